package com.dalvitro.dalvitro.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.PriceEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(),
    ProductDetailView {
    private var currentVariant: VariantEntity? = null

    class ProductAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var headBinding: ProductHeadViewBinding? = null
        internal var productViewModule: ProductViewModule? = null
        private var currentVariant: VariantEntity? = null

        private var num = 0

        private fun getEarlyBirdDiscount(price: PriceEntity): String {
            val maxPrice = productViewModule?.productEntity?.maxPrice()
            val sale1 = maxPrice?.amount?.toFloat()!!
            // The discount is measured against the product's highest price and rounded to a whole
            // percent, e.g. max 50 and price 40 give (50 - 40) / 50 * 100 = 20, shown as "20%
            // OFF".
            return java.lang.Math.round(((sale1 - price.amount!!.toFloat()) / sale1) * 100)
                .toString() + "% OFF"
        }

        /**
         * Applies a typed quantity: empty or zero resets to 1, otherwise it is capped by the
         * variant's stock (or by 10000 when stock is not tracked).
         */
        internal fun handlerNum(s: String?) {
            if (TextUtils.isEmpty(s)) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                // Selection 1 puts the cursor after the single character "1".
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                num = 1
                return
            }
            // Non-numeric or out-of-range Int text throws NumberFormatException here.
            val temNum = s!!.toInt()
            if (temNum == 0) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                num = 1
                return
            }
            num = temNum
            // With no variant selected, the typed value is kept with no stock or 10000 cap.
            if (currentVariant == null) return

            // Domestic delivery stock takes priority over the variant's own inventory.
            if (currentVariant!!.domesticDelivery.enabled) {
                if (num > currentVariant!!.domesticDelivery.inventory) {
                    headBinding!!.includeVariantSelect.etProductQty.setText(
                        currentVariant!!.domesticDelivery.inventory.toString()
                    )
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(
                        headBinding!!.includeVariantSelect.etProductQty.text.length
                    )
                    headBinding!!.includeVariantSelect.tvNumLeft.text =
                        "Only ${currentVariant!!.domesticDelivery.inventory} left"
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
                } else {
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                }
            } else {
                // Variant inventory limits the quantity only for auto-inventory products;
                // otherwise the 10000 cap applies.
                if (productViewModule!!.productEntity.isAutoInventory && num > currentVariant!!.inventory) {
                    headBinding!!.includeVariantSelect.etProductQty.setText(
                        currentVariant!!.inventory.toString()
                    )
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(
                        headBinding!!.includeVariantSelect.etProductQty.text.length
                    )
                    headBinding!!.includeVariantSelect.tvNumLeft.text =
                        "Only ${currentVariant!!.inventory} left"
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
                } else {
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                    if (num > 10000) {
                        num = 10000
                        headBinding!!.includeVariantSelect.etProductQty.setText(num.toString())
                        // 5 is the length of "10000", so the cursor lands at the end.
                        headBinding!!.includeVariantSelect.etProductQty.setSelection(5)
                        return
                    }
                }
                // Only negative input reaches this check, since zero already returned above.
                if (num < 1) {
                    headBinding!!.includeVariantSelect.etProductQty.setText("1")
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(1)
                } else {
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(
                        headBinding!!.includeVariantSelect.etProductQty.text.length
                    )
                }
            }
        }

        internal fun desCount() {
            // The quantity never goes below 1 from here; addCount has no upper cap.
            if (num == 1) return
            num--
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
        }

        internal fun addCount() {
            num++
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
        }
    }
}

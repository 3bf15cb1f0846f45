package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.VariantEntity
import com.google.android.flexbox.FlexboxLayout

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    private var currentVariant: VariantEntity? = null

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface OnVariantSelectListener {

            fun onPromotionSwitch(type: Int)

            fun onVariantSelect(variant: VariantEntity?)

            fun showDescription(html: String)

            fun showModelStature(modle: ModelInfoStature)

            fun simpleMessageFree()

            fun addNotifyBuy(flag: Boolean)

            fun showCoupons(coupons: List<Coupons>)

            fun webviewShowDialog(url: String)
        }

        private var sizePopWindow: ListPopupWindow? = null
        var headBinding: ProductHeadViewBinding? = null
        var context: Context? = null
        var productViewModule: ProductViewModule? = null
        private var sizes: MutableList<String>? = null
        private var currentVariant: VariantEntity? = null

        private var currentSizeIndex: Int = 0//当前尺码索引

        private var onVariantSelectListener: OnVariantSelectListener? = null

        /**
         * Rebuilds the size views for the current size list, marks the view at index as selected,
         * sets up the size chart title and popup, then selects the variant at the same index and
         * updates the buy and cart buttons. Size i maps directly to variants[i].
         */
        private fun switchSize(index: Int, isChildClicked: Boolean) {
            // Without a size list the first variant is used
            if (sizes == null) {
                // The variant list must not be empty here; get(0) throws otherwise.
                currentVariant = productViewModule!!.productEntity.variants.get(0)
                onVariantSelectListener?.onVariantSelect(currentVariant)
                // Buying is allowed only when the product status is 1 and the variant has
                // inventory. Otherwise the buy button shows the arrival notice text.
                if (currentVariant != null && productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory()) {
                    headBinding?.btBuy!!.isEnabled = true
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                    headBinding?.btBuy!!.text = context!!.resources.getString(R.string.buy_now)
                    headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                    headBinding?.btAddToCart!!.isEnabled = true
                    updatePrice(currentVariant)
                    selectWareHouse(currentVariant)
                } else {
                    headBinding?.btBuy!!.text = context!!.resources.getString(R.string.arrival_notice)
                    headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)
                    headBinding?.btAddToCart!!.isEnabled = false
                    // A cached value under the variant id disables the arrival notice button; with
                    // no entry it stays enabled.
                    if (ACache.get(context).getAsString(currentVariant!!.id) == null) {
                        headBinding?.btBuy!!.isEnabled = true
                        headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                    } else {
                        headBinding?.btBuy!!.isEnabled = false
                        headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                    }
                    updatePrice(currentVariant)
                    selectWareHouse(currentVariant)
                }
                return;
            }
            // The size layout holds one extra child after the size views
            val number = headBinding?.includeVariantSelect?.flexSize?.childCount!!-1
            // Surplus size views are removed from index sizes.size on. For example, 6 views and 4
            // sizes removes 2 views starting at index 4.
            if (number > sizes!!.size) {
                headBinding?.includeVariantSelect?.flexSize?.removeViews(
                    sizes!!.size,
                    number - sizes!!.size
                )
            } else {
                val sizeHeight = context!!.resources.getDimension(R.dimen.x60).toInt()
                val sizeWidth = context!!.resources.getDimension(R.dimen.x110).toInt()
                val lp = FlexboxLayout.LayoutParams(sizeWidth, sizeHeight)
                // Missing views are inserted at their own index, so they land before the trailing
                // child. For example, 3 views and 5 sizes adds views at 3 and 4.
                for (i in number until sizes!!.size) {
                    val size = createSizeView(i)
                    size.layoutParams = lp
                    headBinding?.includeVariantSelect?.flexSize?.addView(size, i)
                }
            }
            // childCount - 2 is the last size view, so the trailing child is never cast to
            // TextView or styled.
            for (i in 0..headBinding?.includeVariantSelect?.flexSize?.childCount!! - 2) {
                val view = headBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (i == index) {
                    view.setTextColor(context!!.resources.getColor((R.color.color_222222)))
                    view.setBackgroundResource(R.drawable.bg_rect_black)
                } else {
                    view.setBackgroundResource(R.drawable.bg_black_rect2)
                    view.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                }
                // A child click keeps the same size list, so texts are only rewritten when the
                // list may have changed.
                if (!isChildClicked) {
                    view.text = sizes!![i]
                }
            }
            if (productViewModule!!.productEntity.sizeChart2 != null) {
                val supportCountries =
                    productViewModule!!.productEntity.sizeChart2.supportCountries
                // This is -1 when the default country is not in the list, and that value is still
                // passed to changeSizeChart.
                val indexOf =
                    supportCountries.indexOf(productViewModule!!.productEntity.sizeChart2.defaultCountry)
                // The popup is built once. Later calls only swap its adapter, so the anchor,
                // width, title and click listener come from the first call.
                if (sizePopWindow == null) {
                    sizePopWindow = ListPopupWindow(context!!);
                    val adapter = ArrayAdapter(
                        context!!,
                        android.R.layout.simple_list_item_1,
                        supportCountries as MutableList<String>?
                    )
                    sizePopWindow?.setAdapter(adapter)
                    sizePopWindow?.setModal(true)
                    sizePopWindow?.setWidth(context!!.resources.getDimension(R.dimen.x200).toInt())
                    sizePopWindow?.setAnchorView(headBinding?.includeVariantSelect?.tvSize)
                    // setDropDownGravity needs API 19 (KITKAT) or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        sizePopWindow?.setDropDownGravity(Gravity.BOTTOM)
                    }
                    headBinding?.includeVariantSelect?.tvSize?.text =
                        context!!.resources.getString(R.string.size) + "(" + productViewModule!!.productEntity.sizeChart2.defaultCountry + ")"
                    sizePopWindow?.setOnItemClickListener { parent, view, position, id ->
                        headBinding?.includeVariantSelect?.tvSize?.text =
                            context!!.resources.getString(R.string.size) + "(" + supportCountries[position] + ")"
                        changeSizeChart(position);
                    }
                    changeSizeChart(indexOf);
                } else {
                    val adapter = ArrayAdapter(
                        context!!,
                        android.R.layout.simple_list_item_1,
                        supportCountries as MutableList<String>?
                    )
                    sizePopWindow?.setAdapter(adapter)
                }
            } else {
                // Without a size chart there is nothing to pick, so all compound drawables are
                // cleared from the size title.
                headBinding?.includeVariantSelect?.tvSize?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                headBinding?.includeVariantSelect?.tvSize?.text =
                    context!!.resources.getString(R.string.size)


            }
            // The index is stored before the range check, so an index of -1 or one past the
            // variants is still recorded. In that case the variant and the buttons keep their
            // previous state.
            currentSizeIndex = index;
            if (currentSizeIndex == -1 || currentSizeIndex >= productViewModule!!.productEntity.variants.size) return
            currentVariant = productViewModule!!.productEntity.variants.get(currentSizeIndex)

            onVariantSelectListener?.onVariantSelect(currentVariant)
            if (currentVariant != null && productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory()) {
                headBinding?.btBuy!!.isEnabled = true
                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.buy_now)
                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                headBinding?.btAddToCart!!.isEnabled = true
                selectWareHouse(currentVariant)
                updatePrice(currentVariant)
                updateSizeDec(currentVariant)
            } else {
                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.arrival_notice)
                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)
                headBinding?.btAddToCart!!.isEnabled = false
                if (ACache.get(context).getAsString(currentVariant!!.id) == null) {
                    headBinding?.btBuy!!.isEnabled = true
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                } else {
                    headBinding?.btBuy!!.isEnabled = false
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                }
                selectWareHouse(currentVariant)
                updatePrice(currentVariant)
                updateSizeDec(currentVariant)
            }
        }
    }
}

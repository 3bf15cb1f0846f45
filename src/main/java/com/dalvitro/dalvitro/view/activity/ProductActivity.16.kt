package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.adapter.ProductListColorAdapter
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity

/**
 * Product detail screen. It is opened through navigator(), whose extra keys name the fields below.
 */
class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    private var productId: String? = null
    lateinit var currency: String
    private var utm_source: String? = null
    private var utm_campaign: String? = null
    private var utm_medium: String? = null
    private var position: String?= null
    private var imageUrls:ArrayList<String>?=null
    private var fromPage: String? = null
    private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null

    companion object {
        /**
         * JvmOverloads gives Java callers overloads that leave off trailing optional arguments,
         * and JvmStatic lets them call navigator as a static method.
         */
        @JvmOverloads
        @JvmStatic
        fun navigator(context: Context, productId: String, imageUrls: ArrayList<String>? = null,
                      fromPage: String? = null, utm_source: String? = null, utm_campaign: String? = null, utm_medium: String? = null): Intent {
            // The extra keys here must match the keys read back when the screen starts. Null
            // optional values are still put, under their keys.
            return Intent(context, ProductActivity::class.java)
                    .putExtra("productId", productId)
                    .putExtra("utm_source", utm_source)
                    .putExtra("utm_campaign", utm_campaign)
                    .putExtra("utm_medium", utm_medium)
                    .putExtra("fromPage", fromPage)
                    .putStringArrayListExtra("imageUrls", imageUrls)
        }

    }


    /**
     * Adapter for the product detail list. It holds a head row, product item rows and a footer
     * row.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var height: Int = 0
        private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
        lateinit var context: Context
        var productViewModule: ProductViewModule?= null


        /**
         * Callbacks for variant, promotion and info actions raised from the detail rows.
         */
        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)
            fun onPromotionSwitch(type: Int)
            fun addNotifyBuy(flag: Boolean)
            fun showModelStature(modle: ModelInfoStature)
            fun simpleMessageFree()
            fun showDescription(html: String)
            fun showCoupons(coupons: List<Coupons>)
            fun webviewShowDialog(url: String)
        }


        /**
         * Callbacks for the screen-level buttons: close, save, buy, share and login.
         */
        interface OnButtonClickListener {
            fun onFinish()
            fun onSave(position: Int, id: String, like: Boolean )
            fun onBuy(productEntity: ProductEntity, position: Int)
            fun onShare()
            fun onLogin()
        }
        inner class HeadViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Builds the payment-messaging page for this product. It requires
             * klarnaOrAfterpayModule and productViewModule to be non-null, because the !! calls
             * throw otherwise.
             */
            fun getHtmlData(): String? {
                var html = "<!doctype html>\n" +
                        "<html>\n" +
                        "  <head>\n" +
                        "   <script\n" +
                        "       src=\"https://js.afterpay.com/afterpay-1.x.js\"\n" +
                        "       async>\n" +
                        "   </script>\n" +
                        "   <script\n" +
                        "        async\n" +
                        "        src=\"https://naxx-library.klarnaservices.com/lib.js\"\n" +
                        "        data-client-id=\"00000000-0000-0000-0000-xxxxxx\"\n" +
                        "    ></script>\n" +
                        "    <style >\n" +
                        "      afterpay-placement {\n" +
                        "        --logo-badge-width: 65px;\n" +
                        "        font-family: SlatePro,\"Open Sans\",Arial,\"Helvetica Neue\",Helvetica,sans-serif;\n" +
                        "        margin-top: 0;\n" +
                        "        margin-bottom: 0;\n" +
                        "      }\n" +
                        "    </style>\n" +
                        "  </head>\n" +
                        "  <body style=\"background-color:#f7f7f7;\">\n" +
                        "   \n" +
                        "    <!-- Placement v2 -->\n" +
                        "    <klarna-placement\n" +
                        "        data-key=\"credit-promotion-auto-size\"\n" +
                        "        data-locale=\"en-USv1\"\n" +
                        "        data-purchase-amount=\"purchasexxxx\"\n" +
                        "    ></klarna-placement>\n" +
                        "    <!-- end Placement -->\n" +
                        "    <!-- Afterpay Messaging Placement-->\n" +
                        "    <afterpay-placement\n" +
                        "     data-locale=\"en_USxx\"\n" +
                        "     data-currency=\"currencyxxx\"\n" +
                        "     data-amount=\"amountxxxx\"\n" +
                        "     data-logo-type=\"lockup\"\n" +
                        "     data-size=\"xs\">\n" +
                        "     </afterpay-placement>\n" +
                        "\n" +
                        "  </body>\n" +
                        "</html>"
                // The Afterpay values are filled in only when the Afterpay block and its locale
                // are present. Otherwise those template tokens stay as written.
                if (klarnaOrAfterpayModule!!.afterpay != null && klarnaOrAfterpayModule!!.afterpay.locale != null) {
                    // The replace calls match literal token text in the template, so any edit to
                    // the template must keep these strings identical.
                    html = html.replace("en_USxx", klarnaOrAfterpayModule!!.afterpay.locale).replace("amountxxxx", productViewModule!!.productEntity.minPrice.amount).replace("currencyxxx", productViewModule!!.productEntity.minPrice().currency)
                }
                if (klarnaOrAfterpayModule!!.klarna != null && klarnaOrAfterpayModule!!.klarna.clientId != null && klarnaOrAfterpayModule!!.klarna.locale != null && klarnaOrAfterpayModule!!.klarna.region != null) {
                    // Klarna takes the amount in minor units, so "25.50" becomes 2550. toInt
                    // truncates any fraction left by the float multiply. "naxx" is replaced inside
                    // the script host, so the region selects the Klarna library domain.
                    html = html.replace("00000000-0000-0000-0000-xxxxxx", klarnaOrAfterpayModule!!.klarna.clientId).replace("purchasexxxx", (productViewModule!!.productEntity.minPrice.amount.toFloat() * 100).toInt().toString()).replace("en-USv1", klarnaOrAfterpayModule!!.klarna.locale).replace("naxx", klarnaOrAfterpayModule!!.klarna.region)
                }
                Log.e("klarnahtml", html)
                return html
            }
        }
        inner class ItemProductViewHolder internal constructor(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(productEntity: ProductEntity, position: Int) {
                val module = ProductListViewModule(productEntity)
                binding.product = module

                // The image size comes from the module, so the cell has its final dimensions
                // before the image loads.
                val params = binding.ivProduct.layoutParams
                params.width = module.getItemWidth()
                params.height = module.getItemHeight()
                binding.ivProduct.layoutParams = params

                binding.root.setOnClickListener(ProductClickListener(this, productEntity, position))
                binding.ivBuy.setOnClickListener(BuyClickListener(this,productEntity, position))
//               颜色款式
                val differentProductAdapterChange = ProductListColorAdapter()
                // The colour strip is filled only when there are at least two variants. A single
                // variant has nothing to switch between.
                if (productEntity.differentColorStyleVariants != null && productEntity.differentColorStyleVariants.size > 1) {
                    differentProductAdapterChange.setProductEntities(productEntity.differentColorStyleVariants)
                    binding.recyclerColor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.recyclerColor.adapter = differentProductAdapterChange
                    // A negative selection index means no swatch is selected, and it is passed on
                    // as -1.
                    if (productEntity.getselectDifferent() >= 0) {
                        differentProductAdapterChange.setSelect(productEntity.getselectDifferent())
                        // When the last swatch is selected, the list scrolls straight to it. Past
                        // index 2, it scrolls to two swatches earlier so some neighbours stay
                        // visible: selected 5 scrolls to 3. Indices 0 to 2 need no scroll.
                        if (productEntity.getselectDifferent() == productEntity.differentColorStyleVariants.size - 1) {
                            binding.recyclerColor.scrollToPosition(productEntity.getselectDifferent())
                        } else if (productEntity.getselectDifferent() > 2) {
                            binding.recyclerColor.scrollToPosition(productEntity.getselectDifferent() - 2)
                        }
                    } else {
                        differentProductAdapterChange.setSelect(-1)
                    }
                    binding.ivViewmore.setOnClickListener(ViewMoreClickListener(this, productEntity))

                    if (module.isViewMore()) {
                        binding.recyclerColor.addOnScrollListener(ColorScrollListener(this,productEntity))
                    } else {
                        binding.ivViewmore.visibility = View.GONE
                    }
                    differentProductAdapterChange.setOnItemClickListener(ColorItemClickListener(this,productEntity,  position))
                }else {
                    // Holders are recycled, so a fresh adapter with no entities replaces any
                    // swatches set while binding an earlier item.
                    binding.recyclerColor.adapter = differentProductAdapterChange
                }
            }

        }

        /**
         * Footer row. It shows either the no-data text or the loading progress bar.
         */
        private class FooterViewHolder internal constructor(footerView: View) : RecyclerView.ViewHolder(footerView) {
            val tv_no_data: TextView = footerView.findViewById(R.id.tv_no_data)
            val pb_load: ProgressBar = footerView.findViewById(R.id.pb_load)
        }

    }

}

/*
 * Header click handler that builds the instalment plan address for the product and asks
 * onVariantSelectListener to show it in a web view dialog.
 */
package com.dalvitro.dalvitro.view.activity

internal class HeadVariantSelectClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // host without the trailing slash
        var mAppHost: String = "https://www.storefront.example/".substring(0, 30)
        // The address is the host, then instalments.href, then the minimum price as total, so href
        // /plan with amount string 12.50 gives host/plan?total=12.50.
        holder.adapter.onVariantSelectListener!!.webviewShowDialog(mAppHost + holder.adapter.productViewModule!!.productEntity.instalments.href + "?total=" + holder.adapter.productViewModule!!.productEntity.minPrice().toAmountString())
    }

}

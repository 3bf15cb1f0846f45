/*
 * Header click handler that opens the shipping policy page in WebActivity, titled with the
 * shipping_information string; the adapter's context must be non-null for navigator.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.R

internal class HeadShippingPolicyClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        holder.adapter!!.context?.startActivity(WebActivity.navigator(holder.adapter!!.context!!, "https://www.storefront.example/fs/shipping-policy", holder.adapter!!.context?.getString(R.string.shipping_information)))
    }

}

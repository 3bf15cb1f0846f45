/*
 * Click handler on the head view that passes the product's description2 text to the adapter's
 * variant-select listener for display.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

class HeadDescriptionClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Both non-null assertions throw if the listener or view module is unset when tapped.
        holder.adapter.onVariantSelectListener!!.showDescription(holder.adapter.productViewModule!!.productEntity.description2)
    }
}

/*
 * Header click handler that calls the holder's adapter addToCart with true; the clicked view is
 * not used.
 */
package com.dalvitro.dalvitro.view.activity

internal class HeadAddToCartTrueClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        holder.adapter.addToCart(true)
    }

}

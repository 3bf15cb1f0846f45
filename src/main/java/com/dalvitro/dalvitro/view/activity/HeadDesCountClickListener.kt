/*
 * Header click handler that calls the adapter's desCount; the clicked view itself is not used.
 */
package com.dalvitro.dalvitro.view.activity

internal class HeadDesCountClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        holder.adapter.desCount()
    }

}

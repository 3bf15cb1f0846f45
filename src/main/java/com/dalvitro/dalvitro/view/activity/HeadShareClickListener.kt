/*
 * Head-view click handler that asks the adapter's button listener to share; with no listener
 * attached, taps do nothing.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

class HeadShareClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.onButtonClickListener?.onShare()
    }
}

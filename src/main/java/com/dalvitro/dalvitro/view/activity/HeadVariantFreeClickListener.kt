/*
 * Head-view click handler that has the adapter's variant-select listener show its free-variant
 * message.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

class HeadVariantFreeClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.onVariantSelectListener!!.simpleMessageFree()
    }
}

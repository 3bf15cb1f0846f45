/*
 * Click handler for the product head view that forwards every tap to its adapter's addCount.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View

class HeadAddCountClickListener(private val holder: ProductActivity.ProductAdapter.HeadViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.addCount()
    }
}

/*
 * Forwards buy clicks from the match-with product list to the header adapter's
 * onButtonClickListener, and does nothing while that listener is unset.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.adapter.ProductMatchWithAdapter
import com.garrivan.domain.entity.ProductEntity

class HeadMatchWithClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : ProductMatchWithAdapter.OnMatchWithClickListener {
    override fun onBuy(item: ProductEntity?, position: Int) {
        if (holder.adapter.onButtonClickListener != null) {
            // The item must be non-null here, because a null item throws before onBuy is reached.
            holder.adapter.onButtonClickListener!!.onBuy(item!!, position)
        }
    }

}

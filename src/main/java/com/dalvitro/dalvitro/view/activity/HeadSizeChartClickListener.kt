/*
 * Header click handler that opens the product's size chart in WebActivity, titled with the
 * size_chart string, and skips the click while the adapter has no context.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.R

internal class HeadSizeChartClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        if (holder.adapter.context != null)
            // The product id is appended as a query, so sizeChart X with id 42 gives
            // X?productId=42; productViewModule must be set.
            holder.adapter.context!!.startActivity(WebActivity.navigator(holder.adapter.context!!, holder.adapter.productViewModule!!.productEntity.sizeChart + "?productId=" + holder.adapter.productViewModule!!.productEntity.id, holder.adapter.context!!.resources.getString(R.string.size_chart)))
    }

}

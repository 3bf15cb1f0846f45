/*
 * Toggles the like state of a CrazyZoneAdapter product item, but only when the adapter's
 * checkLogin check passes.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CrazyZoneLikeClickListener(
    private val holder: CrazyZoneAdapter.ItemProductViewHolder,
    private val viewModule: ProductListViewModule,
    private val position: Int,
    private val product: ProductEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (holder.adapter.checkLogin()) {
            // The icon and the callback both get the inverse of isWishlist, e.g. false gives a
            // liked icon and onLike(position, id, true).
            holder.binding.ibLike.isLike = !viewModule.isWishlist
            holder.adapter.onButtonClickListener?.onLike(position, product.id, !viewModule.isWishlist)
        }
        // This sits outside the login check, so clicks are tracked even when checkLogin fails.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

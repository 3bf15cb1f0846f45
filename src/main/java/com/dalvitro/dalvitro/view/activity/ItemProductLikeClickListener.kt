/*
 * Forwards a like tap on a product row to the adapter's listener through onLikeHead with an index,
 * then reports the click.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ItemProductLikeClickListener(private val holder: VoteShowActivity.ProductAdapter.ItemProductViewHolder, private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (holder.adapter.onButtonClickListener != null) {
            // Uses the same offset of 2 as the row click, so adapter position 2 arrives as index
            // 0.
            holder.adapter.onButtonClickListener!!.onLikeHead(position - 2)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Forwards a like tap on the head view to the adapter's listener through onLikeHead with no
 * position, then reports the click to the auto-track helper.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class HeadLikeClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (holder.adapter.onButtonClickListener != null) {
            holder.adapter.onButtonClickListener!!.onLikeHead()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

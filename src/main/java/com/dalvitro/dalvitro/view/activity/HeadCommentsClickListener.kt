/*
 * Forwards a tap on the head view's comments control to the adapter's onButtonClickListener, when
 * one is set, and then reports the click to the Sensors Data auto-track helper.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class HeadCommentsClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (holder.adapter.onButtonClickListener != null) {
            holder.adapter.onButtonClickListener!!.onComments()
        }
        // The click is reported whether or not a listener was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Handles a tap on the head view's follow control. Users who are not logged in are sent to the
 * login screen, and logged-in users have the tap forwarded to the adapter's listener.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.view.BaseApplication
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class HeadFollowClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (!BaseApplication.mSession.hasLogin()) {
            // A guest tap only opens login and is never forwarded to onFollows.
            PackNameIntent.startActivityLogin(holder.adapter.context!!)
        } else if (holder.adapter.onButtonClickListener != null) {
            // Passes the current followed state, so reqShowingDetailInfo must already be loaded or
            // the !! throws.
            holder.adapter.onButtonClickListener!!.onFollows(holder.adapter.reqShowingDetailInfo!!.followed)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * On click, toggles the like state of an outfit row, or sends a signed-out user to a login screen
 * chosen by the app's package name. When the user is signed in, the row's liked flag and like
 * count are flipped locally and the list is redrawn before the adapter's setLike call, so the
 * change shows at once. The click is reported in either case.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Intent
import android.view.View
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity
import com.garrivan.domain.entity.OutfitsProductModle
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListBindListener5 constructor(
    private val holder: OutFitsListAdapter.OrderListViewHolder,
    private val orderHistoryEntity: OutfitsProductModle.ResultBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (!BaseApplication.mSession.hasLogin()) {
            // An exact match on this package name opens LoginActivity. Any other package opens
            // LoginBtfeelActivity.
            if (holder.adapter.context!!.getPackageName() == "com.geeko.ivrose") {
                val intent = Intent(holder.adapter.context, LoginActivity::class.java)
                holder.adapter.context!!.startActivity(intent)
            } else {
                val intent = Intent(holder.adapter.context, LoginBtfeelActivity::class.java)
                holder.adapter.context!!.startActivity(intent)
            }
        } else {
            // Carries the new state to setLike. For example, likeNum 10 with isLiked false becomes
            // 11 with isLiked true, and setLike receives true.
            var mIsLiked = false
            if (orderHistoryEntity.isLiked) {
                val i = orderHistoryEntity.collection.likeNum
                orderHistoryEntity.collection.likeNum = i - 1
                orderHistoryEntity.isLiked = false

            } else {
                orderHistoryEntity.isLiked = true
                val i = orderHistoryEntity.collection.likeNum
                orderHistoryEntity.collection.likeNum = i + 1
                mIsLiked = true
            }
            holder.adapter.notifyDataSetChanged()
            holder.adapter.setLike(
                mIsLiked,
                orderHistoryEntity.collection.id,
                holder.adapter.context
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

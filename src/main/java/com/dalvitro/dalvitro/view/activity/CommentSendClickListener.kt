/*
 * Handles a tap on the send button of the comment popup. A user who isn't logged in is sent to a
 * login screen chosen by the app's package name, and an empty comment box does nothing. Otherwise
 * the typed text is posted as JSON together with the activity's showingId. The result goes to
 * CommentSubmitCallback, which reaches back through this listener's activity, contentView and
 * popupWindow.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ShowingComment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import okhttp3.MediaType
import okhttp3.RequestBody

class CommentSendClickListener(val activity:VoteShowActivity,val contentView: View,val popupWindow: PopupWindow) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (!BaseApplication.mSession.hasLogin()) {
            if (activity.getPackageName().equals("com.geeko.ivrose")) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, LoginBtfeelActivity::class.java))
            }
        } else {
            // The check is an exact match with "", so text made only of spaces is still sent; the
            // early return still records the click for tracking.
            if ((contentView.findViewById(R.id.ed_comment) as EditText).getText().toString().equals("")) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            var comment = ShowingComment()

            comment.showingId = activity.showingId
            comment.comments = (contentView.findViewById(R.id.ed_comment) as EditText).getText().toString()
            var body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            JsonSerializerUtil().serialize(comment))
            // The request is asynchronous, so the popup stays open and the text stays in the box
            // until the callback handles the reply.
            ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                    .getShowingAddComment(body).enqueue(CommentSubmitCallback(this))
        }
        // Runs after both the login branch and the submit branch, so every tap that isn't an empty
        // comment is tracked once here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

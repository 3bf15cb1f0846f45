/*
 * Handles the reply to a posted comment. On success it updates the screen; when the call fails
 * outright it shows a "Failed" toast.
 */
package com.dalvitro.dalvitro.view.activity

import android.widget.EditText
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentSubmitCallback(val listener:CommentSendClickListener) :Callback<BaseResponse<Any>> {
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        // isSuccessful only checks for an HTTP 2xx status, and the BaseResponse body is not read.
        // A non-2xx reply gives no feedback, leaving the popup and its text in place.
        if (response.isSuccessful()) {
            KeyBoardUtils.closeKeybord(listener.contentView.findViewById(R.id.ed_comment) as EditText, listener.activity)
            (listener.contentView.findViewById(R.id.ed_comment) as EditText).getText().clear()
            // The comment count is raised locally so the adapter item at position 1 shows it at
            // once, without fetching the detail again.
            listener.activity.reqShowingDetailInfo!!.commentNum++
            listener.activity.mAdapter!!.notifyItemChanged(1)
            UIUitls.showToast("Succeed")
            listener.popupWindow.dismiss()
            listener.activity.getCommentsByShowingIdUrl()//after comments make it update

        }
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        UIUitls.showToast("Failed")
    }

}

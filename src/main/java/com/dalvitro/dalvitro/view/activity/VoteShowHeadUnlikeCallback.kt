/*
 * Handles the server reply to unliking the show in the vote screen's header, mirroring the like
 * callback. Either outcome hides the loading indicator. Only a successful HTTP response removes
 * the show id from the shared liked-id string and saves it, lowers the like count by one, clears
 * the like flag and redraws adapter row 1.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.module.BaseResponse
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoteShowHeadUnlikeCallback : Callback<BaseResponse<Any>> {
    private var activity : VoteShowActivity
    // Ids of liked shows, concatenated into one stored string
    private var jsonWelcome: Ref.ObjectRef<String>

    constructor(activity: VoteShowActivity, jsonWelcome: Ref.ObjectRef<String>) {
        this.activity = activity
        this.jsonWelcome= jsonWelcome
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        activity.hideIndicator()
    }

    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        activity.hideIndicator()
        if (response.isSuccessful) {
            // String.replace drops every occurrence of the id, so "a1b2" without "b2" becomes
            // "a1". The new value goes back into the shared Ref box for the caller.
            jsonWelcome.element = jsonWelcome.element.replace(activity.showingId!!, "");
            SPUtils.saveInfo(activity,"showids","showidsJsons",jsonWelcome.element)
            activity.reqShowingDetailInfo!!.showing.likeNum =  activity.reqShowingDetailInfo!!.showing.likeNum - 1;
            activity.reqShowingDetailInfo!!.like = false;
            activity.mAdapter!!.notifyItemChanged(1);
            UIUitls.showToast("Succeed");
        }
    }
}

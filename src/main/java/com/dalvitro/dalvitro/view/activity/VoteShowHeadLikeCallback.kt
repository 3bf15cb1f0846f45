/*
 * Handles the server reply to liking the show in the vote screen's header. Either outcome hides
 * the activity's loading indicator. Only a successful HTTP response marks the show liked, appends
 * its id to the shared liked-id string and saves it, adds one to the like count and redraws
 * adapter row 1.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.module.BaseResponse
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoteShowHeadLikeCallback : Callback<BaseResponse<Any>> {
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
            activity.reqShowingDetailInfo!!.like = true;
            // Ids are joined with no separator, so "a1" plus "b2" gives "a1b2". Because the string
            // sits in a shared Ref box, the caller sees the new value too.
            jsonWelcome.element = jsonWelcome.element +activity.showingId;
            SPUtils.saveInfo(activity, "showids", "showidsJsons", jsonWelcome.element);
            activity.reqShowingDetailInfo!!.showing.likeNum = activity.reqShowingDetailInfo!!.showing.likeNum + 1;
            activity.mAdapter!!.notifyItemChanged(1);
            UIUitls.showToast("Succeed");
        }
    }
}

/*
 * Handles the server reply to unliking one show in the vote list. Either outcome hides the loading
 * indicator. On a successful HTTP response the id of item.element is stripped from the shared
 * liked-id string and saved. The entry at data[position] then loses its like flag and one from its
 * count, and its row is redrawn.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.ShowrealityMoudle
import com.garrivan.domain.module.BaseResponse
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoteShowItemUnlikeCallback : Callback<BaseResponse<Any>> {

    private var activity:VoteShowActivity
    // Ids of liked shows, concatenated into one stored string
    private var jsonWelcome:Ref.ObjectRef<String>
    private var item: Ref.ObjectRef<ShowrealityMoudle>
    private var position : Int

    /**
     * The parameter order differs from the like callback, with position passed last here.
     */
    constructor(activity: VoteShowActivity, jsonWelcome: Ref.ObjectRef<String>, item: Ref.ObjectRef<ShowrealityMoudle>, position: Int) {
        this.activity=activity
        this.jsonWelcome=jsonWelcome
        this.item=item
        this.position=position
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        activity.hideIndicator()
    }

    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        activity.hideIndicator()
        if (response.isSuccessful) {
            // replace removes each occurrence of the id, so "a1b2" without "b2" leaves "a1".
            jsonWelcome.element = jsonWelcome.element.replace(item.element.id!!, "");
            SPUtils.saveInfo(activity, "showids", "showidsJsons", jsonWelcome.element);
            (activity.mAdapter!!.data[position] as ShowrealityMoudle).like = false;
            (activity.mAdapter!!.data[position] as ShowrealityMoudle).numberOfLike = (activity.mAdapter!!.data[position] as ShowrealityMoudle).numberOfLike - 1
            // The adapter shows two header rows before the items
            activity.mAdapter!!.notifyItemChanged(position + 2);
            // For example, data index 3 is redrawn as adapter row 5.
            UIUitls.showToast("Succeed");

        }
    }
}

/*
 * Handles the server reply to liking one show in the vote list. Either outcome hides the
 * activity's loading indicator. On a successful HTTP response the matching adapter entry gets its
 * like flag set and its count raised by one. The id of item.element is then appended to the shared
 * liked-id string, which is saved, and only that list row is redrawn before a success toast is
 * shown.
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

class VoteShowItemLikeCallback : Callback<BaseResponse<Any>> {

    private var activity : VoteShowActivity
    private var position : Int
    // Ids of liked shows, concatenated into one stored string
    private var jsonWelcome: Ref.ObjectRef<String>
    private var item:Ref.ObjectRef<ShowrealityMoudle>


    /**
     * position is an index into mAdapter.data, not an adapter row. item is a shared Ref box whose
     * element supplies the id that gets stored.
     */
    constructor(activity: VoteShowActivity, position: Int, jsonWelcome: Ref.ObjectRef<String>, item: Ref.ObjectRef<ShowrealityMoudle>) {
        this.activity = activity
        this.position = position
        this.jsonWelcome = jsonWelcome
        this.item = item
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
        activity.hideIndicator()
    }

    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        activity.hideIndicator();
        // The flag and count change on the entry at data[position], while the saved id comes from
        // item.element. The two must refer to the same show for the stored list to match the
        // screen.
        if (response.isSuccessful) {
            (activity.mAdapter!!.data[position] as ShowrealityMoudle).like = true;
            (activity.mAdapter!!.data[position] as ShowrealityMoudle).numberOfLike =
                (activity.mAdapter!!.data[position] as ShowrealityMoudle).numberOfLike + 1
            jsonWelcome.element = jsonWelcome.element + item.element.id;
            SPUtils.saveInfo(activity, "showids", "showidsJsons", jsonWelcome.element);
            // The adapter shows two header rows before the items
            activity.mAdapter!!.notifyItemChanged(position + 2);
            // For example, data index 0 is redrawn as adapter row 2.
            UIUitls.showToast("Succeed");

        }
    }

}

/*
 * Routes the button taps from the vote show screen's adapter to login screens, network calls or
 * other screens. Likes are tracked in two places: on the server through like and unlike calls, and
 * locally as a comma-separated string of show ids stored by SPUtils under
 * "showids"/"showidsJsons". Each like callback reads that string before its request and writes it
 * back after the response. Header actions use activity.reqShowingDetailInfo, while list actions
 * use the ShowrealityMoudle at the tapped position. Both assume the detail info and mAdapter are
 * non-null, because they use !!.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.net.Uri
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.utils.RxBus
import com.dalvitro.dalvitro.utils.ShowToas
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ShareShowsBottomDialog
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.EventAddToCartEntiy
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShowrealityMoudle
import com.garrivan.domain.entity.lineofcredit
import com.garrivan.domain.module.BaseResponse
import com.facebook.share.model.ShareLinkContent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Subscriber

internal class VoteShowButtonClickListener(val activity: VoteShowActivity) : VoteShowActivity.ProductAdapter.OnButtonClickListener{
    override fun onLikeHead() {
        // The header version chooses between like and unlike from the server's like flag in
        // reqShowingDetailInfo. The list version chooses by whether the id appears in the saved
        // string.
        if(BaseApplication.mSession.hasLogin()){
            // This value is read once, before the request, and the response handler edits this
            // copy. If two requests overlap, the last one to save wins.
            var showId = SPUtils.getStringInfo(activity, "showids", "showidsJsons")
            if(BaseApplication.mSession.customer != null&&activity.reqShowingDetailInfo!!.like){//unlike
                activity.showIndicator()
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).showingUnLikeUrlV2(activity.showingId).enqueue(object :Callback<BaseResponse<Any>>{
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        activity.hideIndicator()
                    }

                    // Retrofit calls onResponse for any HTTP status, so the flag and the saved
                    // string change even when the server returns an error code.
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        activity.hideIndicator()
                        activity.reqShowingDetailInfo!!.like = false
                        // Removing only the id leaves its comma behind. For example, unliking b in
                        // "a,b,c" saves "a,,c". The substring test also matches an id that is part
                        // of a longer saved id. If the id is absent, every comma is stripped
                        // instead.
                        if (showId.contains(activity.reqShowingDetailInfo!!.showing.id)) {
                            showId = showId.replace(activity.reqShowingDetailInfo!!.showing.id, "")
                        } else {
                            showId = showId.replace(",", "")
                        }
                        SPUtils.saveObjectInfo(activity, "showids", "showidsJsons", showId)
                        // The header's like count is not changed locally; it is loaded again from
                        // the server.
                        activity.getShowId()//we request to get like number
                    }

                })
            }else{
                activity.showIndicator()//like
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).showingLikeUrlV2(activity.showingId).enqueue(object :Callback<BaseResponse<Any>>{
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        activity.hideIndicator()
                    }

                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        activity.hideIndicator()
                        activity.reqShowingDetailInfo!!.like = true
                        // Adds a comma only when the string already has entries. For example, ""
                        // becomes "a", and "a" becomes "a,b".
                        showId += if (showId == "") {
                            activity.reqShowingDetailInfo!!.showing.id
                        } else {
                            "," + activity.reqShowingDetailInfo!!.showing.id
                        }
                        SPUtils.saveObjectInfo(activity, "showids", "showidsJsons", showId)
                        activity.getShowId()//we request to get like number
                    }

                })
            }
        }else{
            PackNameIntent.startActivityLogin(activity)
        }
    }

    override fun onLike(position: Int, id: String, like: Boolean) {
             activity.likeProduct(position,id,like)
    }

    override fun onLikeHead(position: Int) {
        // The cast throws if the item at this position is not a ShowrealityMoudle.
        val data = activity.mAdapter!!.data[position] as ShowrealityMoudle
        if (BaseApplication.mSession.hasLogin()) {
            var showId= SPUtils.getStringInfo(activity, "showids", "showidsJsons")
            // The like state comes from the saved string, not from data.like, so the two can
            // disagree if the string is stale.
            if (showId.contains(data.id)) {//unlike
                activity.showIndicator()
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).showingUnLikeUrlV2(data!!.id).enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        activity.hideIndicator()
                    }

                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        activity.hideIndicator()
                        data!!.like = false
                        // The count is changed locally and only this row is redrawn. The list
                        // version does not call getShowId.
                        data!!.numberOfLike--
                        activity.mAdapter!!.notifyItemChanged(position)
                        // Same removal as in the header version. Only the id is removed, so its
                        // comma stays, and all commas are stripped when the id is missing.
                        if (showId!!.contains(data!!.id)) {
                            showId = (showId!!.replace(data.id, ""));
                        } else {
                            showId = (showId!!.replace(",", ""));
                        }
                        SPUtils.saveObjectInfo(activity, "showids", "showidsJsons", showId);
                    }

                })
            } else {
                activity.showIndicator()//like
                ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).showingLikeUrlV2(data.id).enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        activity.hideIndicator()
                    }

                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        activity.hideIndicator()
                        data.like = true
                        data.numberOfLike++
                        activity.mAdapter!!.notifyItemChanged(position)
                        // Same joining rule as in the header version: a comma goes in only when
                        // the saved string is not empty.
                        showId += if (showId.equals("")) {
                            data.id
                        } else {
                            "," + data.id
                        }
                        SPUtils.saveObjectInfo(activity, "showids", "showidsJsons", showId);
                    }

                })
            }
        } else {
            PackNameIntent.startActivityLogin(activity)
        }
    }

    override fun onFollows(isFollow: Boolean) {
        // When isFollow is true, the activity's dialog takes over. Otherwise the state is set to
        // followed, and the success toast shows, before the follow request is even sent.
        // InitDataFollowsCallback handles the reply, and nothing here waits for it.
        if (isFollow) {
            activity.showDialog()
        } else {
            activity.reqShowingDetailInfo!!.followed = (true)
            UIUitls.showToast(activity.resources.getString(R.string.successfully))
            activity.mAdapter!!.notifyItemChanged(1)
            ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).followId(activity.reqShowingDetailInfo!!.showing.customerId).enqueue(InitDataFollowsCallback())
        }
    }


    override fun onComments() {
        activity.showPopwindow()//comment dialog
    }


    override fun onShare() {
        // The share URL is built from showingId and stored on the detail info before the dialog is
        // created, because the dialog is built from that object.
        activity.reqShowingDetailInfo!!.showing.shareUrl = ("https://www.shop.example//i/sharejump?id=" + activity.showingId + "&share_type=gal")
        activity.shareBottomDialog = ShareShowsBottomDialog.shareProduct(activity.reqShowingDetailInfo!!)
        // The share target the user picks is passed to VoteShowShareListener.
        activity.shareBottomDialog?.onShareSelect = VoteShowShareListener(activity)
        activity.shareBottomDialog?.show(activity.supportFragmentManager.beginTransaction(), "shareDialog")
    }

    override fun OnItent(position: Int) {
        // The tapped position is stored on the activity before another VoteShowActivity is started
        // for a result with request code 200.
        activity.selectPosition = position
        val data: ShowrealityMoudle = activity.mAdapter!!.data[position] as ShowrealityMoudle
        val intent=Intent(activity,VoteShowActivity::class.java)
        intent.putExtra("showingId", data.id)
        intent.putExtra("numberOfLike", data.numberOfLike)
        intent.putExtra("views", data.views)
        intent.putExtra("recommend_belongs_contentID", data.id)
        intent.putExtra("recommend_belongs_contentname", data.title)
        intent.putExtra("content_position", position)
        // theme_name and entrance_content are copied from this screen's intent, so the nested
        // screen gets the same values, or null if they were absent.
        intent.putExtra("theme_name", activity.intent.getStringExtra("theme_name"))
        intent!!.putExtra("entrance_content", activity.intent.getStringExtra("entrance_content"))
        activity.startActivityForResult(intent, 200)
    }

    /**
     * Picks the login screen by package name, the same way CommentSendClickListener does. The like
     * handlers use PackNameIntent.startActivityLogin instead.
     */
    override fun onLogin() {
        if (activity.packageName.equals("com.geeko.ivrose")) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, LoginBtfeelActivity::class.java))
        }
    }

    /**
     * Fetches the product detail; InitDataBuyCallback then opens the variant sheet and adds the
     * chosen variant to the bag.
     */
    override fun onBuy(productEntity: ProductEntity, position: Int) {
        // The indicator is shown here and left for InitDataBuyCallback to handle. The detail
        // request uses the non-Rx client and passes null as its second argument.
        activity.showIndicator()
        ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).productDetail2(productEntity.id, null)
                .enqueue(InitDataBuyCallback(this, productEntity))
    }

    /**
     * The overload that takes a position, id and like flag is an empty handler, so taps routed to
     * it do nothing.
     */
    override fun onLikeHead(position: Int, id: String, like: Boolean) {
    }

}

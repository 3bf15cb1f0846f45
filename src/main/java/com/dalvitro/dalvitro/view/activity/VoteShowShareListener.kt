/*
 * Reacts to the share method picked in the show's share bottom sheet. Each choice first reports a
 * share event with the show id, title and channel name. Facebook sharing shows the activity's
 * share dialog and closes the sheet. Instagram sharing downloads the show image on a new thread
 * and passes the file to UrlParamFetcher.sharedToIns.
 */
package com.dalvitro.dalvitro.view.activity

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.customview.ShareShowsBottomDialog
import com.facebook.share.model.ShareLinkContent

class VoteShowShareListener : ShareShowsBottomDialog.OnSelectShareMethod {
    private var activity : VoteShowActivity

    constructor(activity: VoteShowActivity) {
        this.activity = activity
    }

    override fun onFacebookShare(shareLink: ShareLinkContent) {
        activity?.shareDialog?.show(shareLink)
        activity?.shareBottomDialog?.dismissAllowingStateLoss()
        // The event is sent after the dialog calls. It needs reqShowingDetailInfo to be set,
        // because the title is read through !!.
        AmazonEventNameUtils.SensorscShareClick(activity?.showingId,
                activity?.reqShowingDetailInfo!!.showing.title,"facebook")
    }

    override fun onInstagramShare(imageUrl: String) {
        AmazonEventNameUtils.SensorscShareClick(activity?.showingId,
                activity?.reqShowingDetailInfo!!.showing.title,"instagram")
        // Download the show image off the main thread, then hand the file to Instagram
        Thread(Runnable {
            try {
                // downloadOnly asks Glide for a 500 by 500 file, and future.get() blocks this
                // background thread until the file is ready.
                val future = Glide.with(activity!!).load(UrlMapper.getImageUrl(UrlMapper.getShoingMediumImageUrl(activity?.showingId))).downloadOnly(500,500)
                val imageFile2 = future.get()
                UrlParamFetcher.sharedToIns(activity, imageFile2)
            } catch (e: Exception) {
                // A failed download or share is only printed, so the user gets no feedback.
                e.printStackTrace()
            }
        }).start()
    }
}

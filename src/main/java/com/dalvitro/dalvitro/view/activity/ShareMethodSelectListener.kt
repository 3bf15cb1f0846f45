package com.dalvitro.dalvitro.view.activity

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.facebook.share.model.ShareLinkContent

/**
 * Share target chosen in the product page's share sheet: Facebook shows the activity's share
 * dialog with the link; Instagram downloads the product image and hands the file to Instagram.
 */
class ShareMethodSelectListener(private val listener: InitEventListener) : ShareBottomDialog.OnSelectShareMethod {

    override fun onFacebookShare(shareLink: ShareLinkContent) {
        listener.productActivity.shareDialog?.show(shareLink)
        listener.productActivity.shareBottomDialog?.dismissAllowingStateLoss()
    }

    override fun onInstagramShare(imageUrl: String) {
        val activity = listener.productActivity
        listener.productActivity.shareBottomDialog?.dismissAllowingStateLoss()
        // The download blocks until the file is ready, so it runs off the main thread.
        Thread {
            try {
                val file = Glide.with(activity).load(imageUrl).downloadOnly(500, 500).get()
                UrlParamFetcher.sharedToIns(activity, file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}

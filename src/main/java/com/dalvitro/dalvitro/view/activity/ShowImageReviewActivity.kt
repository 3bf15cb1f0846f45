package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.mapper.UrlMapper

/**
 * Full-screen pager of a review's photos, opened on the one tapped; tapping a photo or the close
 * button goes back. Extras: "urlList" (the review's image names), "currentPosition".
 */
class ShowImageReviewActivity : ShowImageProductActivity() {

    override fun imageUrls(extra: List<String>): List<String> = extra.map { UrlMapper.getOriginalBitmapUrlNone(it) }
}

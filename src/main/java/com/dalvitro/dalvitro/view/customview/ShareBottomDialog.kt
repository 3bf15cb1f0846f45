/*
 * Offers a bottom sheet with Facebook and Instagram buttons for sharing one product, which
 * shareProduct stores in the fragment arguments. Neither button shares anything itself: each
 * builds its payload and hands it to onShareSelect, so a tap does nothing when no listener is set.
 * The Instagram path passes the product's medium image URL. The Facebook path encrypts a product
 * and customer token in decUrl, fills it into the session's share message template and wraps the
 * result in a ShareLinkContent.
 */
package com.dalvitro.dalvitro.view.customview

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.ProductEntity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.MessageFormat

class ShareBottomDialog : BottomSheetDialogFragment() {
    companion object {
        fun shareProduct(productEntity: ProductEntity): ShareBottomDialog {
            val shareBottomDialog = ShareBottomDialog()
            val bundle = Bundle()
            bundle.putSerializable("product", productEntity)
            shareBottomDialog.arguments = bundle
            return shareBottomDialog
        }
    }

    interface OnSelectShareMethod {
        fun onFacebookShare(shareLink: ShareLinkContent)
        fun onInstagramShare(imageUrl: String)
    }

    /**
     * Receives the built share payload; the caller does the actual posting.
     */
    var onShareSelect: OnSelectShareMethod? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_share_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.ib_facebook).setOnClickListener { facebookShare() }
        requireView().findViewById<ImageButton>(R.id.ib_instagram).setOnClickListener { instagramShare() }
    }

    private fun instagramShare() {
        (arguments?.get("product") as ProductEntity).let { productEntity ->
            onShareSelect?.apply {
                onInstagramShare(UrlMapper.getMediumBitmapUrl(productEntity.id))
            }
        }
    }

    private fun facebookShare() {
        // The "f" tag becomes the last field of the encrypted token.
        val appLinkUrl = decUrl("f")

        val shareMessageEntity = BaseApplication.mSession.shareMessage.get("RE006")
        var url = " "

        if (shareMessageEntity != null) {
            // MessageFormat puts the token in place of {0} in the template, so a template of
            // share/{0} and a token abc give the base server URL followed by share/abc.
            url = BaseApplication.mSession.appConfig.baseServerUrl + MessageFormat.format(shareMessageEntity.shareUrl, appLinkUrl)
        }

        // Nothing is shared when the Facebook dialog can't show link content or the RE006 message
        // is absent from the session.
        if (ShareDialog.canShow(ShareLinkContent::class.java) && shareMessageEntity != null) {
            val linkContent = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .build()
            onShareSelect?.apply {
                onFacebookShare(linkContent)
            }
        }
    }

    private fun decUrl(type: String): String {
        var encryptDES = ""
        val productEntity = arguments?.getSerializable("product") as ProductEntity
        // A logged-in customer with an id gives plaintext such as 123#45#f for product 123 and
        // customer 45; otherwise the plaintext is 123#f.
        if (BaseApplication.mSession.customer != null && !TextUtils.isEmpty(BaseApplication.mSession.customer.id)) {
            try {
                encryptDES = DesUtil.encryptDES(productEntity.id + "#" + BaseApplication.mSession.customer.id + "#" + type, "DES_KEY_PLACEHOLDER")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                encryptDES = DesUtil.encryptDES(productEntity.id + "#" + type, "DES_KEY_PLACEHOLDER")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // URL-safe form: swap '+' and '/' and drop the '=' padding
        return encryptDES.replace("+", "-").replace("/", "_").replace("=", "")
    }
}

/*
 * Handles a tap on the sheet's like button: a signed-out user is sent to a login screen chosen by
 * the app's package name, and a signed-in user toggles the product's like state. Whether the
 * product id is in the session's allWannalistIds set decides between the unlike and like requests.
 * The request runs asynchronously, and its callback updates the button and the set, so this
 * listener keeps no state of its own.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class EditVariantOutFitsClickListener(val sheet: EditVariantOutFitsBottomSheet) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (!BaseApplication.mSession.hasLogin()) {
            if (sheet.activity!!.packageName.equals("com.geeko.ivrose")) {
                val intent = Intent(sheet.activity, LoginActivity::class.java)
                sheet.startActivity(intent)
            } else {
                val intent = Intent(sheet.activity, LoginBtfeelActivity::class.java)
                sheet.startActivity(intent)
            }
        } else {
            // The share-click event is sent only for products that have a content id; a null or
            // empty id skips it.
            if (!TextUtils.isEmpty(sheet.product!!.belongs_contentid)) {
                AmazonEventNameUtils.SensorscShareClick(sheet.product!!.belongs_contentid, sheet.product!!.belongs_contentname, "facebook")
            }
            val allWannalistIds = BaseApplication.mSession.allWannalistIds
            val product = sheet.product!!
            // The set changes only when a callback returns, so a second tap before then sends the
            // same request again.
            if (allWannalistIds.contains(product.product.id)) {
                val appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                appApi.unlikeProductEdit(sheet.product!!.product.id).enqueue(EditVariantOutFitsUnlikeCallback(this))
            } else {
                val appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                appApi.likeProductEdit(sheet.product!!.product.id).enqueue(EditVariantOutFitsLikeCallback(this))
            }
        }
        // This runs on every path, the login redirect included, so every tap is recorded whether
        // or not a request was sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

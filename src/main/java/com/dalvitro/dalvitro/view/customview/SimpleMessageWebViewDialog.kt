/*
 * Opens the URL passed as the message in a JavaScript-enabled WebView inside a dialog that only
 * its close icon can dismiss. The request carries headers for language, currency, session and
 * device. forMessage stores the URL under the "message" argument, and onViewCreated sets up the
 * window and calls initData. initData builds the header map from BaseApplication's session and the
 * device locale, then passes the map to loadUrl.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DeviceUtils
import kotlinx.android.synthetic.main.dialog_simple_web_view.*
import java.util.Currency
import java.util.Locale

class SimpleMessageWebViewDialog : DialogFragment() {
    private var headers: MutableMap<String, String> ?= null

    companion object {
        fun forMessage(message: String): SimpleMessageWebViewDialog {
            val simpleMsgFragment = SimpleMessageWebViewDialog()
            val args = Bundle()
            args.putString("message", message)
            simpleMsgFragment.arguments = args
            return simpleMsgFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_simple_web_view, container, false)
    }
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        initData()
    }

    private fun initData() {
        wb_message.settings.javaScriptEnabled = true
        wb_message.settings.domStorageEnabled = true
        var message = arguments.get("message") as String
        headers = HashMap()
        headers?.apply {
            put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        }
        // A logged-in user's currency comes from their customer profile. Otherwise it is the code
        // of the default locale's currency: en_US gives "USD". A default locale without a country
        // makes Currency.getInstance throw IllegalArgumentException.
        if (BaseApplication.mSession.hasLogin()) {
            headers?.apply {
                put("currency", BaseApplication.mSession.customer.currency.value)
            }
        }else {
            headers?.apply {
                put("currency", "${Currency.getInstance(Locale.getDefault())}")
            }
        }
        // The access token header is sent only for a logged-in session.
        if (BaseApplication.mSession.hasLogin()) {
            headers?.apply {
                put("accessToken", BaseApplication.mSession.accessToken)
            }
        }
        // The device id header is added whether or not the user is logged in.
        headers?.apply{
            put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))
        }
        wb_message.loadUrl(message, headers)
        iv_close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}

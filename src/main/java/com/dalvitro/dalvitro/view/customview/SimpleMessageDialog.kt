/*
 * Shows a non-cancelable dialog whose text is the HTML string given to forMessage, rendered by
 * Html.fromHtml. If the string contains an anchor tag, tapping the text passes the first link's
 * href to DeepLinkUtils. The close icon dismisses the dialog.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.DeepLinkUtils

import kotlinx.android.synthetic.main.dialog_simple_view.view.*

import org.jsoup.Jsoup

class SimpleMessageDialog : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_simple_view, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        isCancelable = false
        initData()
    }

    companion object {
        fun forMessage(message: String): SimpleMessageDialog {
            val dialog = SimpleMessageDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun initData() {
        var message = arguments.get("message") as String
        view.tv_message.text = Html.fromHtml(message)
        Log.e("Html.fromHtml", message)
        // This is a plain substring test. The click handler re-parses the message with Jsoup and
        // returns without acting when no a element is found.
        if (message.contains("<a")) {
            view.tv_message.setOnClickListener {
                // Only the first anchor is used; any later links in the message are ignored.
                val urls = Jsoup.parse(message).select("a").first() ?: return@setOnClickListener
                DeepLinkUtils.getInstance().deepLink(activity, urls.attr("href"))
            }
        }
        view.iv_close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}

/*
 * Shows a title and an HTML message in a dialog that only its close icon can dismiss; when the
 * message contains an anchor tag, tapping the message follows that link. forMessage packs both
 * strings into the fragment arguments. onViewCreated removes the window title, blocks cancelling
 * and calls initData, which reads the strings back, fills and reveals the title, and wires the
 * click handlers.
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
import kotlinx.android.synthetic.main.dialog_simple_view.*
import org.jsoup.Jsoup

class SimpleMessageTitleDialog : DialogFragment() {
    companion object {
        fun forMessage(message: String, title: String): SimpleMessageTitleDialog {
            val simpleMsgFragment = SimpleMessageTitleDialog()
            val args = Bundle()
            args.putString("message", message)
            args.putString("title", title)
            simpleMsgFragment.arguments = args
            return simpleMsgFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_simple_view, container, false)
    }
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        initData()
    }

    private fun initData() {
        var message = arguments.get("message") as String
        tv_message.text = Html.fromHtml(message)
        tv_title.text = arguments.get("title") as String
        tv_title.visibility=View.VISIBLE
        Log.e("Html.fromHtml", message)
        // This is a plain substring test, so text such as "<abbr" also installs the listener. That
        // tap handler then finds no anchor element and returns without navigating.
        if (message.contains("<a")) {
            // Clicking the message opens the first link's href through the deep link handler
            tv_message.setOnClickListener {
                val doc = Jsoup.parse(message)
                val url = doc.select("a").first()?.attr("href") ?: return@setOnClickListener
                DeepLinkUtils.getInstance().deepLink(activity, url)
            }
        }
        iv_close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}

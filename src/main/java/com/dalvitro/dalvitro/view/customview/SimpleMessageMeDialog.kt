/*
 * Shows a caller-supplied HTML string in a dialog with no title bar that back presses and outside
 * taps cannot close, so only the close icon dismisses it. forMessage stores the text in the
 * fragment arguments, and onViewCreated sets up the window and then calls initData, which reads
 * the argument back and renders it.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dalvitro.dalvitro.R
import kotlinx.android.synthetic.main.dialog_simple_me_view.*

class SimpleMessageMeDialog : DialogFragment() {
    companion object {
        fun forMessage(message: String): SimpleMessageMeDialog {
            val simpleMsgFragment = SimpleMessageMeDialog()
            val args = Bundle()
            args.putString("message", message)
            simpleMsgFragment.arguments = args
            return simpleMsgFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_simple_me_view, container, false)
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
        iv_close.setOnClickListener {
            // dismissAllowingStateLoss still closes the dialog after the host activity has saved
            // its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}

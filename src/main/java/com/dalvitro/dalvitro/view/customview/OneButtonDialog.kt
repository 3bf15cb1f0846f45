package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A message (HTML) with a single OK button. The button closes the dialog, or, when a listener is
 * set, leaves that to the listener.
 */
class OneButtonDialog : DialogFragment() {

    interface OnBottomBottonClickListener {
        fun onClick()
    }

    private var onBottomBottonClickListener: OnBottomBottonClickListener? = null

    fun setOnBottomBottonClickListener(listener: OnBottomBottonClickListener?) {
        onBottomBottonClickListener = listener
    }

    companion object {
        fun forMessage(message: String?): OneButtonDialog {
            val dialog = OneButtonDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(padding, padding, padding, padding)

        val message = TextView(context)
        message.setTextColor(Color.parseColor("#222222"))
        message.text = Html.fromHtml(arguments?.getString("message") ?: "")
        root.addView(message)

        val ok = TextView(context)
        ok.text = context.getString(android.R.string.ok)
        ok.gravity = Gravity.CENTER
        ok.setTextColor(Color.WHITE)
        ok.setBackgroundColor(Color.parseColor("#222222"))
        ok.setPadding(padding, padding / 2, padding, padding / 2)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = padding
        ok.setOnClickListener {
            if (onBottomBottonClickListener != null) {
                onBottomBottonClickListener?.onClick()
            } else {
                dismissAllowingStateLoss()
            }
        }
        root.addView(ok, params)
        return root
    }
}

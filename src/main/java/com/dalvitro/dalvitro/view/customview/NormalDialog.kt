package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A message with an optional title and two buttons: ok and cancel, each reported to the
 * OnButtonClickListener (which decides whether to dismiss).
 */
class NormalDialog : DialogFragment() {

    interface OnButtonClickListener {
        fun onOkClick()
        fun onCancelClick()
    }

    private var onButtonClickListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        onButtonClickListener = listener
    }

    companion object {
        fun newInstance(message: String?, title: String?, okText: String?, cancelText: String?): NormalDialog {
            val dialog = NormalDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("title", title)
            bundle.putString("ok", okText)
            bundle.putString("cancel", cancelText)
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

        val title = arguments?.getString("title")
        if (!TextUtils.isEmpty(title)) {
            val titleView = TextView(context)
            titleView.text = title
            titleView.setTextColor(Color.parseColor("#222222"))
            titleView.gravity = Gravity.CENTER
            root.addView(titleView)
        }
        val message = TextView(context)
        message.setTextColor(Color.parseColor("#666666"))
        message.text = Html.fromHtml(arguments?.getString("message") ?: "")
        message.setPadding(0, padding / 2, 0, padding)
        root.addView(message)

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = TextView(context)
        cancel.text = arguments?.getString("cancel")
        cancel.gravity = Gravity.CENTER
        cancel.setTextColor(Color.parseColor("#999999"))
        cancel.setOnClickListener { onButtonClickListener?.onCancelClick() }
        buttons.addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val ok = TextView(context)
        ok.text = arguments?.getString("ok")
        ok.gravity = Gravity.CENTER
        ok.setTextColor(Color.parseColor("#222222"))
        ok.setOnClickListener { onButtonClickListener?.onOkClick() }
        buttons.addView(ok, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        return root
    }
}

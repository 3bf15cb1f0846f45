/*
 * Builds its whole layout in code when the dialog is created: a padded white vertical column
 * holding the HTML message and a row of two equal-width text buttons. The buttons only forward
 * taps to the current ClickListener. Neither button dismisses the dialog, so the listener decides
 * whether it closes. T serves only to type the listener the caller passes.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Dialog with a message (HTML) and two buttons, cancel and ok; the ClickListener typed by T is
 * told which one was tapped.
 */
class BagExitDialog<T>(context: Context, private val message: String?) : Dialog(context) {

    interface ClickListener<T> {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * May be null or set after the dialog is shown; each tap reads it at that moment, so with no
     * listener a tap does nothing.
     */
    private var clickListener: ClickListener<T>? = null

    fun setClickListener(listener: ClickListener<T>?) {
        clickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 16 dp converted to pixels, e.g. 32 px at density 2.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(padding, padding, padding, padding)

        val messageView = TextView(context)
        messageView.setTextColor(Color.parseColor("#222222"))
        // A null message shows as empty text.
        messageView.text = Html.fromHtml(message ?: "")
        messageView.setPadding(0, 0, 0, padding)
        root.addView(messageView)

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = TextView(context)
        cancel.text = context.getString(android.R.string.cancel)
        cancel.gravity = Gravity.CENTER
        cancel.setTextColor(Color.parseColor("#999999"))
        cancel.setOnClickListener { clickListener?.onCancel() }
        // Width 0 with weight 1 on both buttons splits the row into equal halves.
        buttons.addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val ok = TextView(context)
        ok.text = context.getString(android.R.string.ok)
        ok.gravity = Gravity.CENTER
        ok.setTextColor(Color.parseColor("#222222"))
        ok.setOnClickListener { clickListener?.onConfirm() }
        buttons.addView(ok, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
    }
}

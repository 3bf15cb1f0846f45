/*
 * Builds a title-less white dialog in code, with a centred message above a row of two equal text
 * buttons: "no" on the left, "yes" on the right. Each tap goes to the ClickListener that was set
 * last. Neither tap closes the dialog here, so the listener has to dismiss it.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvitro.dalvitro.R

/**
 * Asks the user to confirm deleting the account; the ClickListener gets the confirm or cancel tap.
 */
class SelectDelectUserDialog(context: Context) : Dialog(context) {

    interface ClickListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * The listener is read at tap time, so it can be set before or after show(). While it is null,
     * taps do nothing.
     */
    private var clickListener: ClickListener? = null

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView below, because a window feature cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Converts 16 dp to pixels and truncates the result: a density of 2.0 gives 32 px, and 1.5
        // gives 24 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(padding, padding, padding, padding)

        val message = TextView(context)
        message.setText(R.string.delete_account_confirm)
        message.setTextColor(Color.parseColor("#222222"))
        message.gravity = Gravity.CENTER
        message.setPadding(0, 0, 0, padding)
        root.addView(message)

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        val cancel = TextView(context)
        cancel.setText(R.string.no)
        cancel.gravity = Gravity.CENTER
        cancel.setTextColor(Color.parseColor("#999999"))
        cancel.setOnClickListener { clickListener?.onCancel() }
        // A width of 0 with weight 1 on both buttons splits the row evenly between them.
        buttons.addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val ok = TextView(context)
        ok.setText(R.string.yes)
        ok.gravity = Gravity.CENTER
        ok.setTextColor(Color.parseColor("#222222"))
        ok.setOnClickListener { clickListener?.onConfirm() }
        buttons.addView(ok, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
    }
}

package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvitro.dalvitro.R

/**
 * One line of an order summary: a label, an optional info icon and a value, with an optional
 * divider above it. Tapping the icon hands the line's explanation (asker) to the listener.
 */
class OrderDisplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    interface OnSelectShareMethod {
        fun onFacebookShare(facebook: String)
    }

    private var listener: OnSelectShareMethod? = null
    private val line = View(context)
    private val labelView = TextView(context)
    private val askerView = ImageView(context)
    private val valueView = TextView(context)

    init {
        orientation = VERTICAL
        val dp = resources.displayMetrics.density
        line.setBackgroundColor(Color.parseColor("#EEEEEE"))
        line.visibility = View.GONE
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, dp.toInt().coerceAtLeast(1)))

        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(0, (4 * dp).toInt(), 0, (4 * dp).toInt())
        labelView.setTextColor(Color.parseColor("#666666"))
        valueView.setTextColor(Color.parseColor("#222222"))
        valueView.gravity = Gravity.END
        askerView.setImageResource(R.drawable.ic_des)
        askerView.visibility = View.GONE
        row.addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val iconSize = (14 * dp).toInt()
        val iconParams = LayoutParams(iconSize, iconSize)
        iconParams.leftMargin = (4 * dp).toInt()
        row.addView(askerView, iconParams)
        row.addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows the label and the value (both may hold HTML); a non-empty asker shows the info icon.
     */
    fun setDisplayText(label: String?, value: String?, asker: String?, context: Context) {
        labelView.text = if (label == null) "" else Html.fromHtml(label)
        valueView.text = if (value == null) "" else Html.fromHtml(value)
        if (TextUtils.isEmpty(asker)) {
            askerView.visibility = View.GONE
            askerView.setOnClickListener(null)
        } else {
            askerView.visibility = View.VISIBLE
            askerView.setOnClickListener { listener?.onFacebookShare(asker!!) }
        }
    }

    fun setLineVisibility(visibility: Int) {
        line.visibility = visibility
    }

    /**
     * Typeface style (Typeface.NORMAL, BOLD, ...) and size in pixels of the label.
     */
    fun setLabelTextAppearance(style: Int, textSizePx: Int) {
        labelView.setTypeface(Typeface.DEFAULT, style)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
    }

    fun setValueTextAppearance(style: Int, textSizePx: Int) {
        valueView.setTypeface(Typeface.DEFAULT, style)
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
    }

    fun setOnSelectShareMethodListener(listener: OnSelectShareMethod?) {
        this.listener = listener
    }
}

package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The discount tag of a product cell (e.g. "-25%"): white text on a red rounded badge. It hides
 * the badge while the text is empty.
 */
class SaleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E64545") }
    private val rect = RectF()

    init {
        setTextColor(Color.WHITE)
    }

    override fun onDraw(canvas: Canvas) {
        if (!text.isNullOrEmpty()) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            val radius = height / 6f
            canvas.drawRoundRect(rect, radius, radius, badgePaint)
        }
        super.onDraw(canvas)
    }
}

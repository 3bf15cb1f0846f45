package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * Horizontal progress bar whose filled part is a red-to-orange gradient over a grey rounded track
 * (the pre-sale progress of a product).
 */
class GradientProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }
    // Callers write both `progress = x` and `setProgress(x)`; the setter gets another JVM name so
    // the two do not clash.
    var progress: Int = 0
        @JvmName("updateProgress")
        set(value) {
            field = value
            invalidate()
        }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    /**
     * Progress as a fraction of max, e.g. 0.4f fills 40%.
     */
    fun setProgress(fraction: Float) {
        progress = (fraction * max).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (max <= 0 || progress <= 0) return
        val filled = width * progress.coerceAtMost(max) / max.toFloat()
        progressPaint.shader = LinearGradient(0f, 0f, filled, 0f,
                Color.parseColor("#E64545"), Color.parseColor("#FF9A3C"), Shader.TileMode.CLAMP)
        rect.set(0f, 0f, filled, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}

package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalvitro.dalvitro.view.FlowLayout

/**
 * A FlowLayout that also reports how many lines it used and how many children fit on the first
 * two lines, and tells an OnTagClickListener which child was tapped.
 */
class ZFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FlowLayout(context, attrs, defStyleAttr) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int)
    }

    private var onTagClickListener: OnTagClickListener? = null

    /**
     * Number of lines used by the last layout pass.
     */
    var lineCount = 0
        private set

    /**
     * Number of children placed on the first two lines by the last layout pass.
     */
    var twoLineViewCount = 0
        private set

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        onTagClickListener = listener
    }

    /**
     * Replaces the children with the given views, each tappable as a tag at its index.
     */
    fun setChildren(views: List<View>) {
        removeAllViews()
        views.forEachIndexed { index, view ->
            view.setOnClickListener { onTagClickListener?.onTagClick(it, index) }
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        var lines = if (childCount > 0) 1 else 0
        var inTwoLines = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (lineWidth + w > maxWidth && lineWidth > 0) {
                totalHeight += lineHeight
                lines++
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
            if (lines <= 2) inTwoLines++
        }
        totalHeight += lineHeight
        lineCount = lines
        twoLineViewCount = inTwoLines
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }
}

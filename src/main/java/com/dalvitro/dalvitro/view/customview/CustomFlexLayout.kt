/*
 * Shows one button per FilterSelectionEntity in a flexbox and tracks the selected positions in
 * currentSelected. addAllView inflates the buttons and paints each one red with white text if its
 * entry hasSelected, or gray otherwise, seeding currentSelected to match. A button click goes to
 * onItemClick, which repaints buttons and updates currentSelected by mode. In single mode one
 * position stays selected; in multi mode a click toggles the clicked position. Positions are used
 * directly as child indices, so the buttons must be this layout's children in order from index 0.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.FilterSelectionEntity
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CustomFlexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Each value is both an index into the list given to addAllView and a child index;
     * getSelectItems hands out this same list.
     */
    var currentSelected = ArrayList<Int>()
    /**
     * 多选模式标志符 true表示只能单选 false标志可以多选
     */
    var isSingleClick = true
    /**
     * Total buttons added over all addAllView calls; single-mode clicks repaint children 0 until
     * this count.
     */
    var childSize = 0
    /**
     * Call before addAllView, because addAllView reads the mode to seed currentSelected; switching
     * later leaves the list as it is.
     */
    fun setClickModel(type: Boolean) {
        isSingleClick = type
    }

    /**
     * Uses the first num entries of selections, so the list needs at least num items; a null
     * layoutParams adds each view with default params.
     */
    fun addAllView(selections: List<FilterSelectionEntity>, num: Int, layoutParams: LayoutParams?) {
        childSize += num
        for (i in 1..num) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_filter_selection, null)
            view.findViewById<Button>(R.id.bt_filter_selection).text = selections[i - 1].label
            // A fixed copy for the click lambda, so each button reports its own position.
            val position = i - 1
            view.findViewById<Button>(R.id.bt_filter_selection).setOnClickListener {
                onItemClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
                val filter = selections[i - 1]
                if (filter.hasSelected) {
                    view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_red))
                    view.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.white))
                    // In single mode each preselected entry replaces the previous one, so with
                    // several hasSelected entries all are drawn red but only the last position is
                    // kept.
                    if (isSingleClick) {
                        currentSelected.clear()
                        currentSelected.add(position)
                    } else if (!currentSelected.contains(position)) {
                        currentSelected.add(position)
                    }
                } else {
                    view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_gray_bound))
                    view.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.color_999999))
                    // Removes the position if an earlier state left it in the list.
                    var index = -1
                    for (j in currentSelected.indices) {
                        if (currentSelected[j] == position) {
                            index = j
                            break
                        }
                    }
                    if (index != -1) {
                        currentSelected.removeAt(index)
                    }
                }
            if (layoutParams == null) {
                addView(view)
            } else {
                addView(view, layoutParams)
            }
        }
    }

    /**
     * 点击某一项时更新选中状态和样式
     */
    private fun onItemClick(position: Int) {
        // Every child is repainted, with the clicked one red and the rest gray; clicking the
        // already selected button keeps it selected.
        if (isSingleClick) {

            for (i in 0 until childSize){
                val view = getChildAt(i)
                if (position == i){
                    view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_red))
                    view.findViewById<Button>(R.id.bt_filter_selection). setTextColor(resources.getColor(R.color.white))
                }else{
                    view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rectangle_gray_bound))
                    view.findViewById<Button>(R.id.bt_filter_selection).setTextColor(resources.getColor(R.color.color_999999))
                }
                currentSelected?.clear()
                currentSelected?.add(position)
            }
        } else {
            // Multi mode toggles the clicked position. Example: with [0, 2], clicking 2 gives [0]
            // and turns it gray, while clicking 3 gives [0, 3].
            val view = getChildAt(position)
            view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundResource(R.drawable.bg_rectangle_red)
            view.findViewById<Button>(R.id.bt_filter_selection). setTextColor(resources.getColor(R.color.white))
            if (!currentSelected!!.contains(position)) {
                currentSelected!!.add(position)
            } else {
                var index = -1
                for (j in currentSelected!!.indices) {
                    if (currentSelected!![j] == position!!) {
                        index = j
                        break
                    }
                }
                if (index != -1) {
                    currentSelected!!.removeAt(index)
                }

                // Replaces the red paint applied a few lines above, so a deselected button ends up
                // gray.
                view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                view.findViewById<Button>(R.id.bt_filter_selection). setTextColor(resources.getColor(R.color.color_999999))
            }
        }
    }
    /**
     * 获取当前选中项的下标集合
     */
    fun getSelectItems(): ArrayList<Int> {
        // Returns the live list rather than a copy, so changes by the caller also change this
        // view's state.
        return currentSelected
    }

    fun clearSelectAll() {
        // With nothing selected there is nothing to repaint.
        if (currentSelected!!.size == 0) {
            return
        }
        if (isSingleClick) {
            // Single mode keeps at most one position, so only that child is repainted.
            var j = currentSelected!![0]
            var view = getChildAt(j)
            view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
            view.findViewById<Button>(R.id.bt_filter_selection). setTextColor(resources.getColor(R.color.color_999999))
        } else {
            var k = 0
            val l = currentSelected!!.size
            while (k < l) {
                val j = currentSelected!![k]
                val view = getChildAt(j)
                view.findViewById<Button>(R.id.bt_filter_selection).setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                view.findViewById<Button>(R.id.bt_filter_selection). setTextColor(resources.getColor(R.color.color_999999))
                k++
            }
        }
        // Cleared only after the loop, because the loop reads the positions to find the children
        // to repaint.
        currentSelected!!.clear()
    }
}

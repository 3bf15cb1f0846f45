/*
 * On a tap, passes the FilterSelectionEntity captured at construction to the
 * ColorCollectionAdapter's enterSearchResultPage through the holder, and afterwards records the
 * click with the analytics helper.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.FilterSelectionEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ColorCollectionItemClickListener(
    private val holder: ColorCollectionAdapter.ItemViewHolder,
    private val selection: FilterSelectionEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.enterSearchResultPage(selection)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

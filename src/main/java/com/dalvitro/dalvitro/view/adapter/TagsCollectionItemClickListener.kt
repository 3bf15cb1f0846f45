/*
 * Forwards a tap on a TagsCollectionAdapter item to its adapter's enterSearchResultPage with the
 * bound FilterSelectionEntity, then records the click with the analytics click tracker.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.FilterSelectionEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TagsCollectionItemClickListener(private val holder: TagsCollectionAdapter.ItemViewHolder, private val s: FilterSelectionEntity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        holder.adapter.enterSearchResultPage(s)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

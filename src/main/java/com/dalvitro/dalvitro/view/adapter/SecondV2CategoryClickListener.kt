/*
 * Handles a tap on a SecondV2CategoryAdapter tile. It writes the entity's styledTitle into the
 * deep link params and navigates using the context held by the holder's adapter, then reports the
 * click to the analytics tracker.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.garrivan.domain.entity.CategoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SecondV2CategoryClickListener(private val holder: SecondV2CategoryAdapter.ViewHolder, private val categoryEntity: CategoryEntity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Put the styled title into the second deep link param
        val deepLink = categoryEntity.deepLink
        if (deepLink != null) {
            val params = deepLink.params
            // Changes the shared params list in place: index 1 is overwritten when present, and a
            // single-element list gets the styled title appended.
            if (params != null && params.size >= 2) {
                params[1] = categoryEntity.styledTitle
            } else if (params != null && params.size == 1) {
                params.add(categoryEntity.styledTitle)
            }

            // Relies on the adapter having captured its context before any tile can be tapped.
            NavigatorUtils.navigate(deepLink, holder.adapter.context!!)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Forwards a row click to that holder's adapter, passing the FilterSelectionEntity captured when
 * the listener was built.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.FilterSelectionEntity

internal class HotSelectCollectionBindClickListener(
    private val holder: HotSelectCollectionAdapter.ItemViewHolder,
    private val s: FilterSelectionEntity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.adapter.enterSearchResultPage(s)
    }
}

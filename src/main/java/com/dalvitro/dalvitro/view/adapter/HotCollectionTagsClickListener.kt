/*
 * Passes a click on the view it is set on to HotCollectionTagsAdapter.enterSearchResultPage, with
 * the tag it was built for.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.FilterSelectionEntity

internal class HotCollectionTagsClickListener(
    private val adapter: HotCollectionTagsAdapter,
    private val s: FilterSelectionEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.enterSearchResultPage(s)
    }

}

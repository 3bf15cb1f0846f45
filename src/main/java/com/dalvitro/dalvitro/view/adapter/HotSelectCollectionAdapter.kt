/*
 * Builds multi-choice tag chips on the shared tag adapter with singleChoice set to false, so tags
 * toggle independently. Each row gets a HotSelectCollectionBindClickListener made from its holder
 * and its tag.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

/**
 * Tag chips of a collection filter; several tags can be chosen.
 */
class HotSelectCollectionAdapter(tags: List<FilterSelectionEntity>) : CollectionTagsAdapter<HotSelectCollectionAdapter.ItemViewHolder>(tags, false) {

    override fun newHolder(binding: ItemCollectionSelectBinding) = ItemViewHolder(binding)

    override fun clickListener(holder: ItemViewHolder, s: FilterSelectionEntity): View.OnClickListener = HotSelectCollectionBindClickListener(holder, s)

    /**
     * A holder whose adapter property leads back to this adapter, for code that is given only the
     * holder.
     */
    inner class ItemViewHolder(binding: ItemCollectionSelectBinding) : CollectionTagsAdapter.TagViewHolder(binding) {
        val adapter: HotSelectCollectionAdapter
            get() = this@HotSelectCollectionAdapter
    }
}

/*
 * Binds filter tags through CollectionTagsAdapter, passing true to its constructor, and supplies
 * the holder type and a TagsCollectionItemClickListener built from each holder and its tag.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

/**
 * Tag chips of a collection filter; at most one tag is chosen.
 */
class TagsCollectionAdapter(tags: List<FilterSelectionEntity>) : CollectionTagsAdapter<TagsCollectionAdapter.ItemViewHolder>(tags, true) {

    override fun newHolder(binding: ItemCollectionSelectBinding) = ItemViewHolder(binding)

    override fun clickListener(holder: ItemViewHolder, s: FilterSelectionEntity): View.OnClickListener = TagsCollectionItemClickListener(holder, s)

    inner class ItemViewHolder(binding: ItemCollectionSelectBinding) : CollectionTagsAdapter.TagViewHolder(binding) {
        // Gives code that holds only the holder, such as the click listener, a way back to this
        // adapter.
        val adapter: TagsCollectionAdapter
            get() = this@TagsCollectionAdapter
    }
}

/*
 * Builds single-choice tag chips. Passing true for singleChoice makes a new tap clear any earlier
 * tag. Each row uses the plain base holder, and its clicks go to a HotCollectionTagsClickListener
 * made from this adapter and the tag.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

/**
 * Hot tag chips of a collection; at most one tag is chosen.
 */
class HotCollectionTagsAdapter(tags: List<FilterSelectionEntity>) : CollectionTagsAdapter<CollectionTagsAdapter.TagViewHolder>(tags, true) {

    override fun newHolder(binding: ItemCollectionSelectBinding) = CollectionTagsAdapter.TagViewHolder(binding)

    override fun clickListener(holder: CollectionTagsAdapter.TagViewHolder, s: FilterSelectionEntity): View.OnClickListener = HotCollectionTagsClickListener(this, s)
}

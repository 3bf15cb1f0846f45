/*
 * Builds colour chips on the shared tag-chip adapter. It passes false for singleChoice, so colours
 * are added and removed independently. Each row is wired to a ColorCollectionItemClickListener
 * made from the holder and the tag.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

/**
 * Colour chips of a collection filter; several colours can be chosen.
 */
class ColorCollectionAdapter(tags: List<FilterSelectionEntity>) : CollectionTagsAdapter<ColorCollectionAdapter.ItemViewHolder>(tags, false) {

    override fun newHolder(binding: ItemCollectionSelectBinding) = ItemViewHolder(binding)

    override fun clickListener(holder: ItemViewHolder, s: FilterSelectionEntity): View.OnClickListener = ColorCollectionItemClickListener(holder, s)

    /**
     * The adapter property leads back to this adapter from code that is given only the holder.
     */
    inner class ItemViewHolder(binding: ItemCollectionSelectBinding) : CollectionTagsAdapter.TagViewHolder(binding) {
        val adapter: ColorCollectionAdapter
            get() = this@ColorCollectionAdapter
    }
}

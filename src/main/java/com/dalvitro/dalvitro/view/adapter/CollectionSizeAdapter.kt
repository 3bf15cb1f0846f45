/*
 * Shows one chip per size and lets the user toggle each one. The choice is kept in each entity's
 * hasSelected flag, not in the adapter, so the list handed in carries the selections. Binding
 * draws a chip from that flag, and a tap flips the flag and asks for that row to be bound again.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

/**
 * Size chips of a collection filter; tapping a size selects it (hasSelected) or clears it again.
 */
class CollectionSizeAdapter(private val sizes: List<FilterSelectionEntity>) :
        RecyclerView.Adapter<CollectionSizeAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = sizes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(ItemCollectionSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(sizes[position], position)
    }

    inner class ItemViewHolder(val binding: ItemCollectionSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(size: FilterSelectionEntity, position: Int) {
            binding.tvTag.text = size.label
            val resources = binding.root.resources
            // Both branches set both the background and the text colour, because a recycled row
            // keeps whatever an earlier bind left. Chosen chips get the highlighted background and
            // dark text; the others get the plain background and grey text.
            if (size.hasSelected) {
                binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
                binding.tvTag.setTextColor(resources.getColor(R.color.color_222222))
            } else {
                binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
                binding.tvTag.setTextColor(resources.getColor(R.color.color_9b9b9b))
            }
            // The listener is replaced on every bind, so it acts on the entity this row shows now.
            // notifyItemChanged runs bind again, which redraws the chip from the flipped flag.
            binding.root.setOnClickListener {
                size.hasSelected = !size.hasSelected
                notifyItemChanged(position)
            }
        }
    }
}

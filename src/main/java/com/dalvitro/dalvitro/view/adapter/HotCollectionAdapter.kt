/*
 * Shows filter tags as tappable chips, drawing tags in the selection list with bg_hot_select and
 * dark text and all others with bg_select_item and grey text. A tap toggles its tag: a selected
 * tag is removed, and an unselected one replaces the whole selection, so after a tap at most one
 * tag is selected. Each tap redraws every row and then calls the registered
 * updataProductFilterColltion, if one is set. The context saved in onCreateViewHolder supplies the
 * text colours used in bind.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

import java.util.ArrayList

class HotCollectionAdapter : RecyclerView.Adapter<HotCollectionAdapter.ItemViewHolder> {
    /**
     * Tags to display, set in the constructor; their count is the item count.
     */
    private var tags:List<FilterSelectionEntity>?
    private var context: Context?= null
    private var selectionEntity:ArrayList<FilterSelectionEntity> = ArrayList()
    constructor(tags:List<FilterSelectionEntity>) {
        this.tags = tags
    }

    /**
     * Callback run after each tap has changed the selection.
     */
    interface updataProductFilterColltion{
        fun updateProduct()
    }
    private var onupdateProduct: updataProductFilterColltion? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        return ItemViewHolder(ItemCollectionSelectBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false))
    }

    /**
     * Returns the selection list object itself, so later taps change what the caller holds.
     */
    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> {
        return selectionEntity
    }

    fun setEntityArrayList(selectionEntity: List<FilterSelectionEntity>) {
        // The list must be an ArrayList at runtime or the cast throws ClassCastException, and
        // later taps add to and remove from that same object.
        this.selectionEntity = selectionEntity as ArrayList<FilterSelectionEntity>
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(tags?.get(position)  ?: throw NullPointerException())
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    inner class ItemViewHolder(var binding: ItemCollectionSelectBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(s: FilterSelectionEntity) {
            binding.tvTag.text = s.label
            if (selectionEntity.size>0) {
                // Matching uses FilterSelectionEntity's equals, so an equal but distinct object
                // counts as selected.
                val check = selectionEntity.contains(s)
                if (check) {
                    binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
                    binding.tvTag.setTextColor(context?.resources?.getColor(R.color.color_222222)?: throw NullPointerException())
                } else {
                    binding.tvTag.setTextColor(context?.resources?.getColor(R.color.color_9b9b9b)?: throw NullPointerException())
                    binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
                }
            } else {
                binding.tvTag.setTextColor(context?.resources?.getColor(R.color.color_9b9b9b)?: throw NullPointerException())
                binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
            }
            binding.root.setOnClickListener {
                enterSearchResultPage(s)
            }
        }
    }

    /**
     * For example, with selection [A], tapping A empties it and tapping B leaves [B].
     */
    internal fun enterSearchResultPage(s: FilterSelectionEntity) {
        if (selectionEntity.contains(s)) {
            selectionEntity.remove(s)
        } else {
            selectionEntity.clear()
            selectionEntity.add(s)
        }
        notifyDataSetChanged()
        if (onupdateProduct!=null) {
            onupdateProduct?.updateProduct()
        }
    }

    fun setOnButtonClickListener(onupdateProduct: updataProductFilterColltion?) {
        this.onupdateProduct = onupdateProduct
    }

}

/*
 * Shows filter tags as a list of chips that can be switched on and off. The selection is kept in
 * selectionEntity, apart from the displayed tags. Binding highlights a chip when selectionEntity
 * contains its item. A click flips that membership, redraws every row and then calls the
 * registered updataProductFilterColltion listener. setEntityArrayList and getEntityArrayList share
 * one list object with the caller, so selections made by clicks show up in the caller's list too.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

class HotCollectionV2Adapter(private var tags: List<FilterSelectionEntity>) :
    RecyclerView.Adapter<HotCollectionV2Adapter.ItemViewHolder>() {
    /**
     * Selected items, matched by FilterSelectionEntity equality. The list starts empty, so no chip
     * is highlighted until something is added.
     */
    private var selectionEntity: ArrayList<FilterSelectionEntity> = arrayListOf()
    private var onupdateProduct: updataProductFilterColltion? = null
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Kept for bind, which reads the text colours from this context.
        context = parent.context
        val binding =
            ItemCollectionSelectBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(tags?.let { it[position] } ?: throw NullPointerException())
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    fun setEntityArrayList(selectionEntity: List<FilterSelectionEntity>) {
        // The cast keeps the caller's own list instead of copying it, so the argument must really
        // be an ArrayList or this throws ClassCastException. notifyDataSetChanged then redraws
        // every chip against the new selection.
        this.selectionEntity = selectionEntity as ArrayList<FilterSelectionEntity>
        this.notifyDataSetChanged()
    }

    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> {
        return this.selectionEntity
    }

    inner class ItemViewHolder(var binding: ItemCollectionSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: FilterSelectionEntity) {
            binding.tvTag.text = s.label
            // The else branch resets both the colour and the background, so a recycled view never
            // keeps the previous item's highlight.
            if (selectionEntity?.size!! > 0 && selectionEntity.contains(s)) {
                binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
                binding.tvTag.setTextColor(
                    context?.resources?.getColor(R.color.color_222222)
                        ?: throw NullPointerException()
                )
            } else {
                binding.tvTag.setTextColor(
                    context?.resources?.getColor(R.color.color_9b9b9b)
                        ?: throw NullPointerException()
                )
                binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
            }
            binding.root.setOnClickListener {
                enterSearchResultPage(s)
            }
        }
    }

    interface updataProductFilterColltion {
        fun updateProduct()
    }

    /**
     * 切换选中状态并通知更新
     */
    internal fun enterSearchResultPage(s: FilterSelectionEntity) {
        // Clicking a selected chip removes it, and clicking an unselected one adds it. The whole
        // list is redrawn, and then the listener, if one is set, is told the selection changed.
        if (selectionEntity?.contains(s)!!) {
            selectionEntity?.remove(s)
        } else {
            selectionEntity?.add(s)
        }
        this.notifyDataSetChanged()
        if (onupdateProduct != null) {
            onupdateProduct!!.updateProduct()
        }
    }

    fun setOnButtonClickListener(onupdateProduct: updataProductFilterColltion?) {
        this.onupdateProduct = onupdateProduct
    }
}

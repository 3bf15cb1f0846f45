/*
 * Renders FilterSelectionEntity tags as tappable rows, highlighting those in a shared selection
 * list. onCreateViewHolder stores the parent Context that bind later reads to resolve colors. A
 * row tap goes to enterSearchResultPage, which edits the selection, redraws every row and then
 * calls the registered updataProductFilterColltion.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

class LookbookTagsAdapter(tags: List<FilterSelectionEntity>) :
    RecyclerView.Adapter<LookbookTagsAdapter.ItemViewHolder>() {
    private var tags: List<FilterSelectionEntity>? = tags
    /**
     * Matching uses equals of FilterSelectionEntity; getEntityArrayList hands out this same
     * instance, so outside edits appear on the next redraw.
     */
    private var selectionEntity: ArrayList<FilterSelectionEntity> = ArrayList()
    private var context: Context? = null

    private var onupdateProduct: updataProductFilterColltion? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val binding =
            ItemCollectionSelectBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> {
        return selectionEntity
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = tags?.get(position) ?: throw NullPointerException()
        holder.bind(item)
    }

    fun setEntityArrayList(selectionEntity: List<FilterSelectionEntity>) {
        // The cast keeps the caller's list instance without copying and throws ClassCastException
        // when the List passed is not an ArrayList.
        this.selectionEntity = selectionEntity as ArrayList<FilterSelectionEntity>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (tags == null) 0 else tags!!.size
    }

    internal fun enterSearchResultPage(s: FilterSelectionEntity) {
        // Tapping the selected tag deselects it; any other tag becomes the only selection
        if ((selectionEntity).contains(s)) {
            // Example: selection [A] and a tap on A leaves it empty, so every row renders
            // unselected.
            selectionEntity.remove(s)
        } else {
            // Example: selection [A] and a tap on B gives [B]; several tags set through
            // setEntityArrayList also collapse to one here.
            selectionEntity.clear()
            selectionEntity.add(s)
        }
        notifyDataSetChanged()
        // Called after the redraw is queued, so the receiver sees the updated selection; nothing
        // runs if no listener is set.
        if (null != onupdateProduct) {
            onupdateProduct!!.updateProduct()
        }

    }

    fun setOnButtonClickListener(onupdateProduct: updataProductFilterColltion?) {
        this.onupdateProduct = onupdateProduct
    }


    inner class ItemViewHolder(var binding: ItemCollectionSelectBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(s: FilterSelectionEntity) {
            binding.tvTag.text = s.title
            // An empty selection gets the same unselected style as a tag that is not selected.
            if (selectionEntity.size > 0) {
                // Check if X contains y
                if (selectionEntity.contains(s)) {
                    binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
                    binding.tvTag.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding.tvTag.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    binding.tvTag.setTextColor(context!!.resources.getColor(R.color.color_666666))
                    binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
                    binding.tvTag.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            } else {
                binding.tvTag.setTextColor(context!!.resources.getColor(R.color.color_666666))
                binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
                binding.tvTag.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // Reassigned on every bind so a recycled holder reports the tag now at its position.
            binding.root.setOnClickListener {
                enterSearchResultPage(s)
            }
        }
    }

    /**
     * Takes no arguments, so a receiver reads the new selection through getEntityArrayList.
     */
    interface updataProductFilterColltion {
        fun updateProduct()
    }
}

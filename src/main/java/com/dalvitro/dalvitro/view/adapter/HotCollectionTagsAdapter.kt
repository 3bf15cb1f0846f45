package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

/**
 * Hot tag chips of a collection; at most one tag is chosen. The chosen tags are drawn highlighted, and the listener is told after every change.
 */
class HotCollectionTagsAdapter(private val tags: List<FilterSelectionEntity>) : RecyclerView.Adapter<HotCollectionTagsAdapter.ItemViewHolder>() {

    var context: Context? = null
    private var selectionEntity: ArrayList<FilterSelectionEntity> = ArrayList()
    private var onupdateProduct: HotCollectionAdapter.updataProductFilterColltion? = null

    fun setOnButtonClickListener(onupdateProduct: HotCollectionAdapter.updataProductFilterColltion?) {
        this.onupdateProduct = onupdateProduct
    }

    /**
     * The chosen tags (the live list).
     */
    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> = selectionEntity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        return ItemViewHolder(ItemCollectionSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun getItemCount(): Int = tags.size

    inner class ItemViewHolder(val binding: ItemCollectionSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: HotCollectionTagsAdapter
            get() = this@HotCollectionTagsAdapter

        fun bind(s: FilterSelectionEntity) {
            binding.tvTag.text = s.label
            val resources = binding.root.resources
            if (selectionEntity.contains(s)) {
                binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
                binding.tvTag.setTextColor(resources.getColor(R.color.color_222222))
            } else {
                binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
                binding.tvTag.setTextColor(resources.getColor(R.color.color_9b9b9b))
            }
            binding.root.setOnClickListener(HotCollectionTagsClickListener(this@HotCollectionTagsAdapter, s))
        }
    }

    /**
     * Toggles the tag, redraws the rows, then tells the listener.
     */
    internal fun enterSearchResultPage(s: FilterSelectionEntity) {
        if (selectionEntity.contains(s)) {
            selectionEntity.remove(s)
        } else {
            selectionEntity.clear()
            selectionEntity.add(s)
        }
        notifyDataSetChanged()
        onupdateProduct?.updateProduct()
    }
}

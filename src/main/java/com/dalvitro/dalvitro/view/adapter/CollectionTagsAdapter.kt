package com.dalvitro.dalvitro.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBinding
import com.garrivan.domain.entity.FilterSelectionEntity

/**
 * Tag chips of a collection filter. The chosen tags are drawn highlighted, a tap toggles a tag
 * (with singleChoice, choosing one drops the others), and the listener is told after every change.
 * Subclasses give the row holder and its click listener.
 */
abstract class CollectionTagsAdapter<VH : CollectionTagsAdapter.TagViewHolder>(
        private val tags: List<FilterSelectionEntity>,
        private val singleChoice: Boolean
) : RecyclerView.Adapter<VH>() {

    private var selectionEntity: ArrayList<FilterSelectionEntity> = ArrayList()
    private var onupdateProduct: HotCollectionAdapter.updataProductFilterColltion? = null

    fun setOnButtonClickListener(onupdateProduct: HotCollectionAdapter.updataProductFilterColltion?) {
        this.onupdateProduct = onupdateProduct
    }

    /**
     * The chosen tags (the live list).
     */
    fun getEntityArrayList(): ArrayList<FilterSelectionEntity> = selectionEntity

    protected abstract fun newHolder(binding: ItemCollectionSelectBinding): VH

    protected abstract fun clickListener(holder: VH, s: FilterSelectionEntity): View.OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return newHolder(ItemCollectionSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val s = tags[position]
        val binding = holder.binding
        binding.tvTag.text = s.label
        val resources = binding.root.resources
        if (selectionEntity.contains(s)) {
            binding.linearSolid.setBackgroundResource(R.drawable.bg_hot_select)
            binding.tvTag.setTextColor(resources.getColor(R.color.color_222222))
        } else {
            binding.linearSolid.setBackgroundResource(R.drawable.bg_select_item)
            binding.tvTag.setTextColor(resources.getColor(R.color.color_9b9b9b))
        }
        binding.root.setOnClickListener(clickListener(holder, s))
    }

    override fun getItemCount(): Int = tags.size

    /**
     * Toggles the tag, redraws the rows, then tells the listener.
     */
    internal fun enterSearchResultPage(s: FilterSelectionEntity) {
        if (selectionEntity.contains(s)) {
            selectionEntity.remove(s)
        } else {
            if (singleChoice) selectionEntity.clear()
            selectionEntity.add(s)
        }
        notifyDataSetChanged()
        onupdateProduct?.updateProduct()
    }

    open class TagViewHolder(val binding: ItemCollectionSelectBinding) : RecyclerView.ViewHolder(binding.root)
}

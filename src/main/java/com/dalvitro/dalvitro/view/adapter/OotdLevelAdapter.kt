/*
 * Holds a list of strings as row data for a RecyclerView, inflating one ItemOotdLevelBinding per
 * created holder and reporting zero rows when tags is null. A separate ArrayList of selected
 * strings can be replaced with setEntityArrayList, which redraws all rows, and read back as the
 * same instance with getEntityArrayList.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ItemOotdLevelBinding

class OotdLevelAdapter(tags: List<String>) :
    RecyclerView.Adapter<OotdLevelAdapter.ItemViewHolder>() {
    private var tags: List<String>? = tags
    private var selectionEntity: ArrayList<String> = ArrayList()
    private var context: Context? = null

    /**
     * Stored by setOnButtonClickListener; passing null clears it.
     */
    private var onupdateProduct: updataProductFilterColltion? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val binding =
            ItemOotdLevelBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    fun getEntityArrayList(): ArrayList<String> {
        return selectionEntity
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = tags?.get(position) ?: throw NullPointerException()
        holder.bind(item)
    }

    fun setEntityArrayList(selectionEntity: List<String>) {
        // The cast stores the caller's list without copying and throws ClassCastException when it
        // is not an ArrayList.
        this.selectionEntity = selectionEntity as ArrayList<String>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (tags == null) 0 else tags!!.size
    }

    private fun enterSearchResultPage(s: String) {
    }

    fun setOnButtonClickListener(onupdateProduct: updataProductFilterColltion?) {
        this.onupdateProduct = onupdateProduct
    }


    inner class ItemViewHolder(var binding: ItemOotdLevelBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(s: String) {
        }
    }

    interface updataProductFilterColltion {
        fun updateProduct()
    }
}

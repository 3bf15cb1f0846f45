/*
 * Fills a category grid from the children of the adapter's category, one row per child. The row
 * count and every bind read the category field at the moment they run, so a caller that replaces
 * it must notify the adapter itself. Each ViewHolder resets its views on every bind and hands
 * itself and the child to a SecondV2CategoryClickListener.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCategoryBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.garrivan.domain.entity.CategoryEntity

/**
 * Grid of a category's children (image and styled title); tapping one opens its deep link with
 * the styled title as the page title.
 */
class SecondV2CategoryAdapter : RecyclerView.Adapter<SecondV2CategoryAdapter.ViewHolder>() {

    var category: CategoryEntity? = null
    /**
     * Set from the parent each time a holder is created; stays null until the first row is made.
     */
    var context: Context? = null

    /**
     * A null category or a null children list gives zero rows, so onBindViewHolder, which
     * dereferences category with !!, is not reached while category is null.
     */
    override fun getItemCount(): Int = category?.children?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(category!!.children[position])
    }

    inner class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets code that holds only the holder, such as the click listener, reach this adapter.
         */
        val adapter: SecondV2CategoryAdapter
            get() = this@SecondV2CategoryAdapter

        fun bind(entity: CategoryEntity) {
            // Visibility is set on every bind, not once, so a recycled row never keeps a state set
            // by an earlier bind.
            binding.ivHead.visibility = View.GONE
            binding.ivCategory.visibility = View.VISIBLE
            val glide = Glide.with(binding.root.context)
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the bundled
            // background drawable, which has no placeholder.
            if (!TextUtils.isEmpty(entity.imageUrl)) {
                glide.load(UrlMapper.getImageUrl(entity.imageUrl)).centerCrop()
                        .placeholder(R.color.color_dddddd).into(binding.ivCategory)
            } else {
                glide.load(R.drawable.img_backgroud_all).fitCenter().into(binding.ivCategory)
            }
            if (entity.styledTitle != null) {
                binding.tvCategory.visibility = View.VISIBLE
                binding.tvCategory.text = Html.fromHtml(entity.styledTitle)
            } else {
                binding.tvCategory.visibility = View.GONE
            }
            binding.root.setOnClickListener(SecondV2CategoryClickListener(this, entity))
        }
    }
}

/*
 * Shows collection spotlight entries as cards, each with a large image, a title image and a
 * description. Tapping a card opens CollectionActivity for that entry. getItemCount and
 * onBindViewHolder read only the list passed to the constructor; selectionEntity is just stored
 * and returned. The context is captured in onCreateViewHolder and then used by bind and
 * enterSearchResultPage, so these must run after at least one holder has been created.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCollectionVendorsBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.garrivan.domain.entity.CollectionsSpotlightModule

class VendorsCollecionAdapter  (tags: List<CollectionsSpotlightModule>) :
    RecyclerView.Adapter<VendorsCollecionAdapter.ItemViewHolder>() {
    /**
     * Null until onCreateViewHolder runs, so every !! on it assumes a holder already exists.
     */
    private var context: Context? = null
    private var selectionEntity: ArrayList<CollectionsSpotlightModule> =
        arrayListOf()



    /**
     * Rows come from this list; if it is null, getItemCount reports 0 and nothing is bound.
     */
    private var tags: List<CollectionsSpotlightModule>? = tags
    private var onupdateProduct: updataProductFilterColltion? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val binding = ItemCollectionVendorsBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ItemViewHolder(binding)
    }


    inner class ItemViewHolder(var binding: ItemCollectionVendorsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: CollectionsSpotlightModule) {
            val layoutParams = binding.ivPcImage.layoutParams as LinearLayout.LayoutParams
            val margin = BaseApplication.getContext().resources.getDimension(R.dimen.x30).toInt()
            // Card image height is half the screen width minus both margins, times 1.25. For
            // example, a width of 1080 and a margin of 40 give (1080-80)/2*1.25 = 625 px.
            layoutParams.height = ((ScreenUtils.getScreenWidth() - margin * 2) / 2 * 1.25).toInt()

            binding.ivPcImage.layoutParams = layoutParams
            Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlColletion(s.pcImage))
                .into(binding.ivPcImage)


            val layoutParamsTitle = binding.ivTitle.layoutParams as LinearLayout.LayoutParams
            // Uses the same column width at 0.23, so the example's 500 gives a title height of 115
            // px.
            layoutParamsTitle.height =
                ((ScreenUtils.getScreenWidth() - margin * 2) / 2 * 0.23).toInt()

            binding.ivTitle.layoutParams = layoutParamsTitle
            Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlColletion(s.mobileImage))
                .into(binding.ivTitle)




            binding.tvDescription.text = s.description


            // A tap anywhere on the card opens that entry's collection.
            binding.root.setOnClickListener {
                enterSearchResultPage(s)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The !! holds for any position the view requests, because a null tags makes the count 0.
        holder.bind(tags?.get(position)!!)
    }

    fun getEntityArrayList(): ArrayList<CollectionsSpotlightModule> {
        return selectionEntity
    }

    fun setEntityArrayList(selectionEntity: List<CollectionsSpotlightModule>) {
        // The argument must really be an ArrayList, or the cast throws ClassCastException. The
        // list is stored as is, not copied.
        this.selectionEntity = selectionEntity as ArrayList<CollectionsSpotlightModule>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tags?.size?:0
    }

    /**
     * Starts CollectionActivity with the entry's id and name, using the context captured at holder
     * creation.
     */
    internal fun enterSearchResultPage(s: CollectionsSpotlightModule) {
        context!!.startActivity(
            CollectionActivity.navigator(
                context!!,
                s.id,
                s.name
            )
        )

    }


    fun setOnButtonClickListener(onupdateProduct: updataProductFilterColltion?) {
        this.onupdateProduct = onupdateProduct


    }

    /**
     * Callback type accepted by setOnButtonClickListener; the caller implements updateProduct.
     */
    interface updataProductFilterColltion {
        fun updateProduct()
    }
}

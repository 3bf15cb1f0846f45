/*
 * Shows a preview list. The first row is a full-width image pager, and each later row shows the
 * customer name, an optional message and a nested grid of products. The row count comes from data,
 * but the rows draw their content from products, personalImages, message and height, so callers
 * set those fields before the list binds. onCreateViewHolder keeps the parent's context for the
 * pager's image adapter. onViewAttachedToWindow stretches both row kinds across every span when
 * the list uses a staggered grid.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.databinding.HeadShowPreviewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.utils.TextUtils

/**
 * 预览页面加载界面
 *
 */
class PreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_HEAD: Int = 1
    /**
     * Row 0 gets this type, and every other position gets VIEW_TYPE_HEAD.
     */
    private var VIEW_TYPE_IMAGES = 0

    var products: List<ProductEntity>? = null
    var personalImages: ArrayList<String>? = arrayListOf<String>();
    private var context: Context? = null
    private var imageAdapter: ProductShowImageAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Multiplier applied to the screen width to get the pager height. For example, the default
     * 1.25 on a 1080 px screen gives 1350 px.
     */
    var height: Float = 1.25F;
    var message: String? = null
    /**
     * Only its size is read, to set how many rows the list shows. Its elements are never bound.
     */
    var data: ArrayList<Any> = arrayListOf()


    var mAdapter: ProductCollectionShowAdapter? = null




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored so that ImagesViewHolder can build its image adapter with it.
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        if (viewType == VIEW_TYPE_IMAGES) {
            val binding = ViewViewPagerBinding.inflate(layoutInflater, parent, false)
            return ImagesViewHolder(binding)
        }
        val binding = HeadShowPreviewBinding.inflate(layoutInflater, parent, false)
        return HeadViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_IMAGES) {
            (holder as ImagesViewHolder).bind()
        } else {
            (holder as HeadViewHolder).bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_IMAGES
        } else VIEW_TYPE_HEAD
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams
        // Both row types span every column, so neither is squeezed into one cell of a staggered
        // grid.
        if ((holder.itemViewType == VIEW_TYPE_HEAD || holder.itemViewType == VIEW_TYPE_IMAGES) && params is StaggeredGridLayoutManager.LayoutParams) {
            (params as StaggeredGridLayoutManager.LayoutParams).setFullSpan(true)
        }
    }

    private inner class HeadViewHolder(var binding: HeadShowPreviewBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind() {
            // Each bind builds a new product adapter and layout manager, so a recycled head row
            // shows the current products.
            mAdapter = ProductCollectionShowAdapter()
            layoutManager = RecyclerViewHelper.StaggeredLayoutV1Display(binding.rcvPreOrder, mAdapter)

            if (null != mAdapter) {

                // Products must be non-null and an ArrayList when a head row binds. Otherwise the
                // !! or the cast throws.
                mAdapter?.products = products!! as ArrayList<ProductEntity>
            }
            binding.rcvPreOrder.adapter = mAdapter
            if (mAdapter != null) {
                mAdapter!!.isBuy = true
            }
            // The title keeps its layout text unless a customer is logged in and has a name.
            if (BaseApplication.mSession.hasLogin() && BaseApplication.mSession.customer.name != null && BaseApplication.mSession.customer.name.toString() != null) {
                binding.tvTitle.text = BaseApplication.mSession.customer.name.toString()
            }
            // An empty or missing message hides the message view instead of leaving stale text in
            // a recycled row.
            if(!TextUtils.isEmpty(message)) {
                binding.tvMessage.text =message
                binding.tvMessage.visibility = View.VISIBLE
            }else{
                binding.tvMessage.visibility = View.GONE
            }

        }
    }

    private inner class ImagesViewHolder(var binding: ViewViewPagerBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind() {

            // personalImages must be non-null when row 0 binds, or the !! throws.
            var list01 = personalImages!!;

            // An empty list leaves the pager without an adapter and keeps its layout size.
            if (list01.size > 0) {

                imageAdapter = ProductShowImageAdapter(context, list01)
                binding.vpProductImage.adapter = imageAdapter

                val layoutParams = binding.vpProductImage.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Both branches give the screen width times the multiplier. The else branch uses
                // the literal default of 1.25.
                if (height != 1.25F) {
                    layoutParams.height = (ScreenUtils.getScreenWidth() * height).toInt()
                } else {
                    layoutParams.height = (ScreenUtils.getScreenWidth() * 1.25).toInt()
                }
                binding.vpProductImage.layoutParams = layoutParams
                binding.executePendingBindings()
            }
        }
    }
}

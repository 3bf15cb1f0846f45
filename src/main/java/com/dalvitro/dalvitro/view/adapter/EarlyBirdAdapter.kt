/*
 * Shows pre-order products in a RecyclerView and adds one footer row after them for load status.
 * getItemCount and getItemViewType reserve the slot just past the last product for the footer.
 * onCreateViewHolder stores the parent context and the footer holder in fields. bind,
 * enterProductPage and setFooterStatus read those fields later, so they depend on holders having
 * been created first. Tapping a product goes through enterProductPage, which opens the product
 * page and logs a click event when collectionID is set.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemEarlyBirdListBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 提前预购商品列表适配器
 */
class EarlyBirdAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes. Which type a row gets depends only on its position, through
     * getItemViewType.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1
    private var context: Context? = null
    var fromPage: String? = null // /事件统计用来标识页面--入口
    /**
     * 每个item代表的商品
     */
    var products: ArrayList<ProductEntity> = ArrayList()
    var collectionID: String? = null//关联ID
    var collectionString: String? = null //collectionID 标识的实体名 例如  collection
    var noMoreData = false
    override fun getItemCount(): Int {
        // An empty list gives 0 rows, so no footer appears either. For example, 3 products give 4
        // rows: positions 0 to 2 are items and position 3 is the footer.
        return if (products.isEmpty()) 0 else products.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored so that bind and enterProductPage can use it; both dereference it with !!.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_FOOTER) {
            val mView = inflater.inflate(R.layout.view_load_footer, parent, false)
            // Only the most recently created footer holder is kept, and it is the one
            // setFooterStatus updates.
            footerViewHolder = FooterViewHolder(mView)
            footerViewHolder!!
        } else {
            val binding = ItemEarlyBirdListBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams ?: return
        // In a staggered grid the footer spans every column, so it sits alone under the products.
        if (holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has no product data; only setFooterStatus changes its views.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) return
        val adapter = holder as ItemViewHolder
        val productEntity = products[position]
        adapter.bind(productEntity)
    }

    override fun getItemViewType(position: Int): Int {
        // position == products.size is the one slot after the last product.
        return if (position == products.size) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    /**
     * 单个商品视图
     */
    inner class ItemViewHolder(var binding: ItemEarlyBirdListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(productEntity: ProductEntity) {
            val viewModule = ProductListViewModule(productEntity)
            binding!!.viewModule = viewModule
            binding!!.executePendingBindings()

            val layoutParams: ViewGroup.LayoutParams = binding!!.ivProduct.layoutParams
            layoutParams.width = viewModule.getItemWidth()
            layoutParams.height = viewModule.getItemHeight()
            binding!!.ivProduct.layoutParams = layoutParams

            // The bar's max is the item width in pixels, so progress is in the same units. For
            // example, width 300 and getPreProgress 0.5 give progress 150.
            binding!!.gradientProgressBar.max = viewModule.getItemWidth()

            // The returned position picks which of tv3, tv4 or tv5 gets the dark color_222222
            // while the other two use color_999999. Any value other than 0, 1 or 2 changes none of
            // these views.
            when (viewModule.getRedColorTextPosition()) {
                0
                -> {
                    binding!!.tv3.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding!!.tv4.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding!!.tv5.setTextColor(context!!.resources.getColor(R.color.color_999999))

                    binding!!.line2.visibility = View.GONE
                    binding!!.tv5.visibility = View.GONE

                    binding!!.gradientProgressBar.setProgress((viewModule.getPreProgress() * viewModule.getItemWidth()).toInt())
                }
                1
                -> {
                    binding!!.tv3.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding!!.tv4.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    binding!!.tv5.setTextColor(context!!.resources.getColor(R.color.color_999999))

                    binding!!.line2.visibility = View.GONE
                    binding!!.tv5.visibility = View.GONE
                    binding!!.gradientProgressBar.setProgress((viewModule.getPreProgress() * viewModule.getItemWidth()).toInt())
                }
                2
                -> {
                    binding!!.tv3.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding!!.tv4.setTextColor(context!!.resources.getColor(R.color.color_999999))
                    binding!!.tv5.setTextColor(context!!.resources.getColor(R.color.color_222222))

                    binding!!.line2.visibility = View.GONE
                    binding!!.tv5.visibility = View.VISIBLE
                    // Here the bar is fixed at 80% of the width instead of using getPreProgress;
                    // for example, width 300 gives 240. tv5 is also shown.
                    binding!!.gradientProgressBar.setProgress((viewModule.getItemWidth() * 0.8).toInt())
                }
            }

            // A tap first opens the product page, then reports the click to the Sensors analytics
            // helper.
            binding!!.root.setOnClickListener { view ->
                enterProductPage(viewModule)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }

    /**
     * 进入商品详情页
     */
    internal fun enterProductPage(viewModule: ProductListViewModule) {
        // "pre_order" is passed as the source. The frompage and relatedId3 extras carry fromPage
        // and collectionID, and either may be null.
        val intent = ProductActivity.navigator(context!!, viewModule.productEntity.id, viewModule.productMainImages, "pre_order")
                .putExtra("frompage", fromPage)
                .putExtra("relatedId3", collectionID)
        context?.startActivity(intent)
        // The event is logged only when collectionID is set. In that case collectionString must
        // also be non-null, or the !! throws.
        if (collectionID != null) {
            AmazonEventNameUtils.PRODUCT_CLICK(viewModule.productEntity.id, collectionID!!, collectionString!!, fromPage)
        }
    }

    /**
     * Holds the loading spinner and the no-more-data text from the footer layout.
     */
    private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            tv_no_data = footer_view.findViewById(R.id.tv_no_data)
            pb_load = footer_view.findViewById(R.id.pb_load)
        }
    }

    /**
     * Null until the footer row has been created, so status changes made before then update only
     * noMoreData.
     */
    private var footerViewHolder: FooterViewHolder? = null

    /**
     * 0: loading, 1: no more data, 2: footer hidden
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0 -> {
                footerViewHolder?.let {
                    footerViewHolder!!.pb_load.visibility = View.VISIBLE
                    footerViewHolder!!.tv_no_data.visibility = View.GONE
                }
            }
            2 -> {
                footerViewHolder?.let {
                    footerViewHolder!!.pb_load.visibility = View.GONE
                    footerViewHolder!!.tv_no_data.visibility = View.GONE
                }

            }
            1 -> {
                // This is set even when no footer holder exists yet, so callers can still read it.
                noMoreData = true
                footerViewHolder?.let {
                    footerViewHolder!!.pb_load.visibility = View.GONE
                    footerViewHolder!!.tv_no_data.visibility = View.VISIBLE
                }
            }
        }
    }
}

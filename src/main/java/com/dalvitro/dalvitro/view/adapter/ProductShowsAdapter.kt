/*
 * Feeds a RecyclerView with one card per ProductEntity, followed by a single footer row that shows
 * either a loading spinner or a "no more data" text. Product rows are bound through
 * ItemProductViewBinding with a ProductListViewModule, which also supplies the image size. Tapping
 * the image opens ProductActivity, and tapping the buy icon goes to the listener. The noMoreData
 * flag and the last created footer holder are shared between setFooterStatus and
 * onCreateViewHolder, so a newly inflated footer still shows the latest status.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity

class ProductShowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by setFooterStatus(0) and setFooterStatus(1), and read again whenever a footer holder is
     * inflated.
     */
    var noMoreData: Boolean = false
    var products: ArrayList<ProductEntity> = ArrayList()
    private lateinit var recyclerView: RecyclerView
    var context: Context? = null
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1
    /**
     * Only the most recently inflated footer is kept here, so setFooterStatus changes that one
     * footer only; until a footer exists, a status call just updates noMoreData.
     */
    private var footerViewHolder: FooterViewHolder? = null
    var onButtonClickListener:OnButtonClickListener?=null

    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {

        //绑定数据
        fun bind(product: ProductEntity, position: Int) {
            val productModule = ProductListViewModule(product)
            binding.product = productModule
            /***动态设置商品图片尺寸***/
            val layoutParams = binding.ivProduct.layoutParams as FrameLayout.LayoutParams
            // The size comes from the view module for each product, so each card's image can have
            // its own height in the grid.
            layoutParams.width = productModule.itemWidth
            layoutParams.height = productModule.itemHeight
            binding.ivProduct.layoutParams = layoutParams

            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, productModule)
            }

            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product)
                AmazonEventNameUtils.productBuy(product.id)
            }
            // Binds at once so that a recycled holder does not show the previous product's data
            // for a frame.
            binding.executePendingBindings()
        }
    }


    /**
     * 页脚ViewHolder
     */
    private inner class FooterViewHolder constructor(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        // When the list is empty, getItemCount is 0, so this guard only stops a bind that arrives
        // during a data change.
        if (products.size == 0) return

        if (viewType == VIEW_TYPE_ITEM) {
            val itemViewHolder = holder as ItemProductViewHolder
            itemViewHolder.bind(products[position],position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        if (viewType == VIEW_TYPE_ITEM) {
            //页面展示的view
            val binding = ItemProductViewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(binding)
        }

        // A new footer replaces the stored reference, so later status calls act on this view.
        footerViewHolder = FooterViewHolder(inflater.inflate(R.layout.view_load_footer, parent, false))

        // Puts back the "no more data" state if it was set before this footer was created.
        if (noMoreData) {
            setFooterStatus(1)
        }

        return footerViewHolder as FooterViewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The position just after the last product is the footer; with 10 products, positions 0–9
        // are items and position 10 is the footer.
        return if (position == products.size) {
            VIEW_TYPE_FOOTER
        } else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even the footer; otherwise there is one extra
        // row for the footer.
        return if (products.size == 0) 0 else products.size + 1
    }

    /**
     * 页脚状态：0 加载中，1 没有更多数据，2 全部隐藏
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        // Any status other than 0–2 changes nothing. Status 2 hides both views but leaves
        // noMoreData as it was.
        when (status) {
            0 -> {
                noMoreData = false
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        //瀑布流中页脚占满整行
        val itemParams = holder.itemView.layoutParams
        // The footer spans the whole width only under StaggeredGridLayoutManager. Other layout
        // managers leave its layout params unchanged.
        if (itemParams != null && holder.itemViewType == VIEW_TYPE_FOOTER
                && itemParams is StaggeredGridLayoutManager.LayoutParams) {
            //设置当前项目在整个跨度中占据的跨度
            itemParams.isFullSpan = true
        }
    }

    private fun checkLogin():Boolean {
        if (BaseApplication.mSession.hasLogin()) {
            return true
        } else {
            onButtonClickListener?.onLogin()
            return false
        }
    }
    /**
     *  进入商品详情
     */
    fun enterProductDetail(product:ProductEntity,viewModule: ProductListViewModule){
        // context is set in onCreateViewHolder, so it is non-null once a holder exists, which has
        // to happen before any click.
        ProductActivity.navigator(context!!, product.id, viewModule.productMainImages,"collection").let {
            context?.startActivity(it)
        }
    }

    interface OnButtonClickListener {
        fun onLike(position: Int,id:String,like:Boolean)
        fun onBuy(product: ProductEntity)
        fun onLogin()
    }
}

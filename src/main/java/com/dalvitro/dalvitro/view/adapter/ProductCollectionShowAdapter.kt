/*
 * Shows at most three entries of `products` as data-bound item rows, each with an image tap that
 * opens ProductActivity and a buy icon that reports to OnButtonClickListener. Callers fill
 * `products`, set the listener and may call setBuyView; `context` is captured in
 * onCreateViewHolder and later used by enterProductDetail. A footer view type is kept for a
 * load-state row, whose progress bar and text setFooterStatus toggles through the most recently
 * created FooterViewHolder.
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
import com.dalvitro.dalvitro.databinding.ItemShowsProductBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity

class ProductCollectionShowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_ITEM: Int = 0
    private val VIEW_TYPE_FOOTER = 1
    /**
     * Null until the first onCreateViewHolder call, which stores the parent's context;
     * enterProductDetail dereferences it with !!.
     */
    var context: Context? = null
    private var recyclerView: RecyclerView? = null
    private var footerViewHolder: FooterViewHolder? = null
    var products: ArrayList<ProductEntity> = arrayListOf()
    /**
     * Set by setFooterStatus(1) and checked when a footer holder is created, so a newly created
     * footer starts in the no-more-data state.
     */
    var noMoreData = false
    /**
     * When true, each bind hides the buy icon; setBuyView does not notify the adapter, so a change
     * only shows on rows bound afterwards.
     */
    var isBuy: Boolean = false

    var onButtonClickListener: OnButtonClickListener? = null

    interface OnButtonClickListener {
        fun onLogin()
        fun onBuy(product: ProductEntity, position: Int)
        fun onLike(position: Int, id: String, like: Boolean)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val itemViewType = getItemViewType(position)
        // An empty list binds nothing, whatever view type the position maps to.
        if (products.size == 0) return
        if (itemViewType == VIEW_TYPE_ITEM) {
            (holder as ItemProductViewHolder).bind(products[position], position)
        }
    }


    fun setBuyView(isBuys: Boolean) {
        isBuy = isBuys
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding: ItemShowsProductBinding =
                ItemShowsProductBinding.inflate(inflater, parent, false)
            ItemProductViewHolder(binding)
        } else {
            val view = inflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(view)
            if (noMoreData) {
                setFooterStatus(1)
            }
            footerViewHolder!!
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position products.size is the slot just after the last product.
        return if (position == products.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        //最多显示3个商品
        var items = if (products.size == 0) 0 else 3
        // Five products give 3 from the line above; two products give 2 here; zero stays 0.
        if (products.size <= 3) items = products.size
        return items
    }

    /**
     * 改变加载状态
     * @param status 0 加载中, 1 没有更多数据, 2 隐藏
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0 -> {
                //显示进度
                footerViewHolder?.pb_load?.setVisibility(View.VISIBLE)
                footerViewHolder?.tv_no_data?.setVisibility(View.GONE)
            }
            1 -> {
                // Remembered so onCreateViewHolder can reapply status 1 to a later footer holder.
                noMoreData = true
                //隐藏进度
                footerViewHolder?.pb_load?.setVisibility(View.GONE)
                footerViewHolder?.tv_no_data?.setVisibility(View.VISIBLE)
            }
            2 -> {
                footerViewHolder?.pb_load?.setVisibility(View.GONE)
                footerViewHolder?.tv_no_data?.setVisibility(View.GONE)
            }
        }
    }

    private class FooterViewHolder(footer_view: View) :
        RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView =
            footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar =
            footer_view.findViewById(R.id.pb_load)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.itemView
        if (view != null) {
            val lp = view.layoutParams
            // In a staggered grid the footer is set to full span so it stretches across all
            // columns instead of taking one cell.
            if (lp != null && holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
                val p = lp as StaggeredGridLayoutManager.LayoutParams
                p.isFullSpan = true
            }
        }
    }

    inner class ItemProductViewHolder(var binding: ItemShowsProductBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Holders are recycled, so each bind builds a fresh ProductListViewModule and replaces
         * both click listeners; `position` is the value captured at bind time.
         */
        fun bind(product: ProductEntity, position: Int) {
            val module = ProductListViewModule(product)
            binding.product = module
            binding.ivProduct.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    enterProductDetail(product, module)
                }
            })
            if(isBuy){
                binding.ivBuy.visibility= View.GONE
            }else{
                binding.ivBuy.visibility= View.VISIBLE

            }
            binding.ivBuy.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onButtonClickListener?.onBuy(product, position)
                    // The analytics event fires even when no listener is set.
                    AmazonEventNameUtils.productBuy(product.id)
                }
            })

            // Applies the new binding values now, so a recycled row does not briefly show the
            // previous product.
            binding.executePendingBindings()
        }
    }

    /**
     * Returns true when the session reports a login; otherwise asks the listener, if any, to start
     * login and returns false.
     */
    private fun checkLogin(): Boolean {
        return if (BaseApplication.mSession.hasLogin()) {
            true
        } else {
            if (onButtonClickListener != null) {
                onButtonClickListener!!.onLogin()
            }
            false
        }
    }

    internal fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        // Passes the product id, the main images from the bound module, and "collection" as the
        // source tag.
        val intent = ProductActivity.navigator(
            context!!, product.id, viewModule.productMainImages, "collection"
        )

        context?.startActivity(intent)
    }

}

/*
 * Shows up to three showcase products in a RecyclerView. Each row binds a ProductListViewModule
 * into a data-binding layout: tapping the image opens the product detail screen, and tapping the
 * buy button calls the listener and logs an event. The adapter keeps the product list, the
 * listener and the context it takes in onCreateViewHolder, which enterProductDetail needs later. A
 * footer type with a progress bar and a no-data text is also defined, and setFooterStatus and the
 * noMoreData flag set what it shows.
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
import com.garrivan.domain.entity.ProductShowCaseModule

class ProductPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var recyclerView: RecyclerView
    var products = ArrayList<ProductShowCaseModule>()
    var context: Context? = null
    var onButtonClickListener: OnButtonClickListener? = null

    /**
     * Only setFooterStatus(1) sets this to true. It is read when a footer holder is created, so a
     * footer made afterwards starts in the no-data state.
     */
    var noMoreData: Boolean = false
    /**
     * This holds the most recently created footer holder. setFooterStatus changes only this holder
     * and does nothing while it is null.
     */
    private var footerViewHolder: FooterViewHolder? = null

    /**
     * When true, bind hides the buy button. Rows that are already bound keep their state until
     * they are bound again.
     */
    var isBuy = false

    private val VIEW_TYPE_FOOTER = 1
    private val VIEW_TYPE_ITEM = 0

    fun setBuyView(isBuys:Boolean){
        this.isBuy = isBuys
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // With an empty list nothing is bound, so the holder keeps whatever it last showed.
        if(products.size==0) return
        if (viewType == VIEW_TYPE_ITEM) {
            val itemProductViewHolder = holder as ItemProductViewHolder
            itemProductViewHolder.bind(products[position],position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemShowsProductBinding.inflate(layoutInflater, parent, false)
            return ItemProductViewHolder(binding)
        }
        val itemView = layoutInflater.inflate(R.layout.view_load_footer, parent, false)
        footerViewHolder = FooterViewHolder(itemView)
        if (noMoreData) {
            setFooterStatus(1)
        }
        return footerViewHolder as FooterViewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The footer type belongs to the slot one past the last product. With 4 products, position
        // 4 is the footer.
        return if (position == products.size) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // This caps the count at three. Size 0 gives 0, size 2 gives 2, and size 5 gives 3.
        var count = if(products.size==0) 0 else 3
        if (products.size<=3)  count = products.size
        return count
    }

    // 上拉加载更多，设置Footer状态
    @Synchronized
    fun setFooterStatus(status: Int) {
        // The lock is the adapter instance. Values other than 0, 1 and 2 do nothing, and status 0
        // or 2 leaves noMoreData set.
        when (status) {
            // 加载中
            0 -> {
                footerViewHolder?.let {
                    it.pb_load?.visibility = View.VISIBLE
                }
                footerViewHolder?.let {
                    it.tv_no_data?.visibility = View.GONE
                }
            }

            // 没有更多数据
            1 -> {
                noMoreData = true
                footerViewHolder?.let {
                    it.pb_load?.visibility = View.GONE
                }
                footerViewHolder?.let {
                    it.tv_no_data?.visibility = View.VISIBLE
                }
            }

            // 隐藏
            2 -> {
                footerViewHolder?.let {
                    it.pb_load?.visibility = View.GONE
                }
                footerViewHolder?.let {
                    it.tv_no_data?.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This is lateinit, so reading it before the adapter is attached throws.
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        itemView.let {
            val layoutParams = itemView.layoutParams
            // In a staggered grid this makes the footer span every column. Other layout managers
            // are left as they are.
            if (layoutParams != null && holder.itemViewType == VIEW_TYPE_FOOTER && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // Footer spans all columns
                layoutParams.isFullSpan = true
            }
        }
    }

    inner class ItemProductViewHolder(var binding:ItemShowsProductBinding) :  RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductShowCaseModule,position: Int) {
            // Each bind creates a new view module, and the image click uses that same instance for
            // its main images.
            val productViewModule = ProductListViewModule(product.product)
            binding.product = productViewModule
            binding.ivProduct.setOnClickListener {
                enterProductDetail(product.product, productViewModule)
            }

            if(isBuy) binding.ivBuy.visibility = View.GONE
            else  binding.ivBuy.visibility = View.VISIBLE
            // The listener receives the position from bind time. The event is logged with the
            // product id even when no listener is set.
            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product.product,position)
                AmazonEventNameUtils.productBuy(product.product.id)
            }
            binding.executePendingBindings()
        }
    }

    private fun checkLogin(): Boolean {
        // This returns true for a logged-in session. Otherwise it asks the listener to handle
        // login and returns false.
        if (BaseApplication.mSession.hasLogin()) return true else {
            onButtonClickListener?.onLogin()
            return false
        }
    }

    fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        // This uses the context captured in onCreateViewHolder and tags the navigation as coming
        // from "collection".
        val intent = ProductActivity.navigator(
            context!!, product.id, viewModule.productMainImages, fromPage = "collection"
        )
        context?.startActivity(intent)
    }

    private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
//        状态 0: 加载中，显示进度条
//        状态 1: 没有更多数据，显示提示
//        状态 2: 全部隐藏
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        /**
         * Both views are looked up once when the holder is created, and setFooterStatus only
         * toggles their visibility.
         */
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }

    /**
     * The host implements this to handle buy taps and login requests. bind only ever calls onBuy.
     */
    interface OnButtonClickListener {
        fun onBuy(product: ProductEntity,position: Int)
        fun onLogin()
        fun onLike(position: Int, id: String, like: Boolean)
    }

}

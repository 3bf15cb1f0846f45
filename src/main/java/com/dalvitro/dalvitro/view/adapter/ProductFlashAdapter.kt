/*
 * Feeds a product list into a RecyclerView and appends one footer row after the products whenever
 * the list is non-empty. Product rows wrap each entry in a ProductListViewModule, size the image,
 * and send taps either to detail navigation or to the buy callback. The footer shows a progress
 * bar or a no-data text, set through setFooterStatus. The noMoreData flag outlives footer holders,
 * so a footer inflated after the end was reached still shows that state. The context field is
 * filled in onCreateViewHolder, and enterProductDetail depends on that having happened.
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
import com.dalvitro.dalvitro.databinding.ItemProductflashViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ProductFlashAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten each time a holder is created; it stays null until the first one is, and
     * enterProductDetail dereferences it with !!.
     */
    var context: Context? = null

    var products = arrayListOf<ProductEntity>()
    /**
     * Set only by setFooterStatus(1) and read when a footer holder is created.
     */
    var noMoreData = false

    var filter: FilterEntity? = null
    /**
     * Whenever this is non-null, enterProductDetail also dereferences collectionString with !!, so
     * the two must be set together.
     */
    var collectionID: String? = null
    var collectionString: String? = null
    var fromPage: String? = null

    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1

    private var recyclerView: RecyclerView? = null
    /**
     * Only the most recently created footer holder is kept; setFooterStatus changes nothing before
     * one exists.
     */
    private var footerViewHolder: FooterViewHolder? = null

    override fun getItemViewType(position: Int): Int {
        // With 3 products, positions 0 to 2 are items and position 3, one past the last product,
        // is the footer.
        return if (position == products.count()) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // 3 products give 4 rows; an empty list gives 0, so no footer appears either.
        val count = if (products.size == 0) 0 else products.size + 1
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (products.size == 0) return
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val itemHolder: ItemProductViewHolder = holder as ItemProductViewHolder
                // Only positions below products.size are item rows, so this index is in range.
                val product = products.get(position)
                itemHolder.bind(product, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context!!)
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding: ItemProductflashViewBinding =
                    ItemProductflashViewBinding.inflate(inflater, parent, false)
                return ItemProductViewHolder(binding)
            }

            else -> {
                val view = inflater.inflate(R.layout.view_load_footer, parent, false)
                footerViewHolder = FooterViewHolder(view)
                // Restores the end state on a freshly inflated footer, since setFooterStatus may
                // have run before it existed.
                if (noMoreData) setFooterStatus(1)
                return footerViewHolder!!
            }
        }
    }

    /**
     * Status 0 shows the bar and hides the text, 1 does the reverse and latches noMoreData, 2
     * hides both, any other value is ignored; 0 and 2 leave noMoreData unchanged.
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0 -> {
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

            else -> {}
        }
    }

    interface OnButtonClickListener {
        fun onBuy(product: ProductEntity)
        fun onLogin()
        fun onLike(position: Int, id: String, like: Boolean)
    }

    var onButtonClickListener: OnButtonClickListener? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        val itemView = holder.itemView
        // Rows without layout params are left as they are.
        val params = itemView.layoutParams ?: return
        when (holder.itemViewType) {
            VIEW_TYPE_FOOTER -> {
                if (params is StaggeredGridLayoutManager.LayoutParams) {
                    // Makes the footer span every column of a staggered grid, so it sits as a
                    // full-width row below the products.
                    params.isFullSpan = true
                }
            }
        }
    }

    inner class ItemProductViewHolder(
        var binding: ItemProductflashViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductEntity, position: Int) {
            val viewModule = ProductListViewModule(product)
            binding.product = viewModule

            val layoutParams =
                binding.ivProduct.layoutParams as FrameLayout.LayoutParams
            // A collection-flagged product after the first takes the previous product's image
            // size; at position 0 there is no previous product, so it uses its own.
            if (viewModule.isCollectionFlag && position > 0) {
                // take the image size from the previous item
                val collectionViewModule = ProductListViewModule(products[position - 1])
                layoutParams.width = collectionViewModule.itemWidth
                layoutParams.height = collectionViewModule.itemHeight
            } else {
                layoutParams.width = viewModule.itemWidth
                layoutParams.height = viewModule.itemHeight
            }
            // Assigning the params back makes the view request a new layout; changing the object's
            // fields alone does not.
            binding.ivProduct.layoutParams = layoutParams

            // click product det-page
            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, viewModule, position)

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // click buy img
            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product)
                AmazonEventNameUtils.productBuy(product.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Applies the binding at once, so the row already holds its data when RecyclerView
            // measures it.
            binding.executePendingBindings()

        }
    }

    private fun checkLogin(): Boolean {
        return when (BaseApplication.mSession.hasLogin()) {
            true -> {
                true
            }

            false -> {
                onButtonClickListener?.onLogin()
                false
            }

            else -> {
                false
            }
        }

    }

    /**
     * Picks one destination in order: the deep link if present, then the collection screen,
     * otherwise the product page; the click events are recorded only in the product-page branch.
     */
    fun enterProductDetail(
        product: ProductEntity,
        viewModule: ProductListViewModule,
        position: Int
    ) {
        val deepLink = product.deepLink
        if (deepLink != null) {
            NavigatorUtils.navigate(deepLink, context!!)
        } else if (product.isCollection) {
            context!!.startActivity(CollectionActivity.navigator(context!!, product.id, ""))
        } else {
            //// 列表 --- item
            val intent = ProductActivity.navigator(
                context!!, product.id, viewModule.productMainImages, "collection"
            ).putExtra("frompage", fromPage).putExtra(
                "relatedId3", collectionID
            )

            context?.startActivity(intent)

            // 统计点商品event--自设
            if (collectionID != null)
                // Recorded only when collectionID is set; collectionString is forced non-null
                // here.
                AmazonEventNameUtils.PRODUCT_CLICK(
                    product.id,
                    collectionID!!,
                    collectionString!!,
                    fromPage
                )

            // sensors
            if (filter != null) {
                // Sends the filter's sorter and list attribute together with the row position as
                // text.
                AmazonEventNameUtils.SensorsHomeProductListClick(
                    filter!!.sorter,
                    filter!!.listAttribute,
                    position.toString(),
                    product.id,
                    collectionString
                )
            }
        }
    }

    /**
     * Holds the footer's two views, whose visibility setFooterStatus switches.
     */
    private class FooterViewHolder(footer_view: View) :
        RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }
}

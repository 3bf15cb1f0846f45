/*
 * Shows a product list in a RecyclerView, with a loading footer after the last product and two
 * kinds of tile: single products, and groups of four recommended collections. The item type comes
 * from the entity, and the footer's position comes from `products.size`. Binding a tile sends one
 * exposure event per entity and sizes the tile from its neighbours. Clicks open a deep link, a
 * collection or the product page, and each one also sends analytics tagged with
 * `collectionString`. Callers fill `products` and the other public fields, then drive the footer
 * through `setFooterStatus` and `noMoreData`.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductCollectionBinding
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.ProductEntity
import org.json.JSONObject

/**
 * A single adapter serves all three view types, picking the holder by the value that
 * `getItemViewType` returns.
 */
class ProductCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_FOOTER = 1
    private val VIEW_TYPE_COLLECTIONS = 2
    private var VIEW_TYPE_ITEM = 0
    /**
     * The adapter neither copies nor diffs this list, so callers must notify the adapter after
     * changing it; the view holders also change its entities in place.
     */
    var products = arrayListOf<ProductEntity>()
    /**
     * Set from the parent in `onCreateViewHolder`, and the `!!` uses in the click handlers rely on
     * that, which holds once any holder exists.
     */
    var context: Context? = null
    var jsonObject: JSONObject? = null
    /**
     * Sent with every analytics call and passed to the product page as the "fromPage" extra.
     */
    var collectionString: String? = null
    /**
     * Passed to the product page as "relatedId3", and the product click event is sent only when it
     * is non-null.
     */
    var collectionID: String? = null
    var page_content: String? = null
    /**
     * Kept so that `setFooterStatus` can reach the footer views; it stays null until the footer is
     * first created.
     */
    private var footerViewHolder: FooterViewHolder? = null
    var onButtonClickListener: OnButtonClickListener? = null
    var fromPage: String? = null
    var relatedId3: String? = null
    private var recyclerView: RecyclerView? = null
    /**
     * When set, its sorter and listAttribute go into the product page intent and the list click
     * event.
     */
    var filter: FilterEntity? = null


    /**
     * The footer position needs no binding, since its state is pushed through `setFooterStatus`
     * instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (products.size == 0) {
            return
        }

        if (type == VIEW_TYPE_ITEM) {
            val viewHolder = holder as ItemProductViewHolder
            val product = products[position]
            viewHolder.bind(product, position)
        } else if (type == VIEW_TYPE_COLLECTIONS) {
            val viewHolder = holder as ItemCollectionViewHolder
            val product = products[position]
            viewHolder.bind(product, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder creation overwrites `context` with the parent's context, which the click
        // handlers use later.
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemProductViewBinding.inflate(layoutInflater, parent, false)
            return ItemProductViewHolder(binding)
        } else if (viewType == VIEW_TYPE_COLLECTIONS) {
            val binding = ItemProductCollectionBinding.inflate(layoutInflater, parent, false)
            return ItemCollectionViewHolder(binding)
        } else {
            val footer_view = layoutInflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(footer_view)
            // The footer may be created after `setFooterStatus(1)` has already run against a null
            // holder, so the recorded flag is applied to the new footer here.
            if (noMoreData) {
                setFooterStatus(1)
            }

            return footerViewHolder as FooterViewHolder
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Checked before indexing `products`, because the footer's position is one past the last
        // product.
        if (position == products.size) {
            return VIEW_TYPE_FOOTER
        }
        if (products[position].isCollectionGroup) {
            return VIEW_TYPE_COLLECTIONS
        }
        return VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer; otherwise one extra row holds the
        // footer, so 10 products give a count of 11.
        if (products.size == 0) {
            return 0
        } else {
            return products.size + 1
        }
    }

    // status: 0 shows the progress bar, 1 shows the "no more data" text, 2 hides both
    @Synchronized fun setFooterStatus(status: Int) {
        // With no footer yet, every branch only touches null-safe calls, and status 1 still
        // records `noMoreData`; statuses 0 and 2 leave the flag as it is.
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
        }
    }

    /**
     * Read in `onCreateViewHolder` so that a footer made after the list ran out still shows the
     * "no more data" text.
     */
    var noMoreData = false

    private inner class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            tv_no_data = footer_view.findViewById(R.id.tv_no_data)
            pb_load = footer_view.findViewById(R.id.pb_load) as ProgressBar
        }
    }


    override fun onAttachedToRecyclerView(recycleView: RecyclerView) {
        super.onAttachedToRecyclerView(recycleView)
        recyclerView = recycleView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView?.run {
            layoutParams?.let {
                // In a staggered grid the footer is made full span so it stretches across all
                // columns below the products.
                if (holder.itemViewType == VIEW_TYPE_FOOTER && it is StaggeredGridLayoutManager.LayoutParams) {
                    it.isFullSpan = true
                }
            }
        }
    }

    /**
     * True once the visible extent plus the scroll offset reaches the total scroll range.
     */
    private fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        return recyclerView?.let {
            (it.computeVerticalScrollExtent() + it.computeVerticalScrollOffset()
                    >= it.computeVerticalScrollRange())
        } ?: false
    }

    interface OnButtonClickListener {
        fun onLogin()
        fun onLike(position: Int, id: String, like: Boolean)
        fun onBuy(product: ProductEntity, position: Int)
    }


    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductEntity, position: Int) {
            // `isSensors` is stored on the entity itself, so rebinding or recycling does not
            // repeat the exposure event for the same object.
            if ((product.deepLink != null || product.isCollection) && !product.isSensors) {
                product.isSensors = true
                if (product.deepLink != null) {
                    // Positions are reported 1-based, so the tile at index 0 is sent as "1", and
                    // the label is the deep link's type and first parameter joined by "@".
                    AmazonEventNameUtils.SensorsHomePitPositionExposureV1(
                            AmazonEventNameUtils.EventBusAdapter("${position + 1}", "listing-collection",
                                    "${product.deepLink.typeString}@${product.deepLink.params[0]}", ""), collectionString)
                } else if (product.isCollection) {
                    AmazonEventNameUtils.SensorsHomePitPositionExposureV1(
                            AmazonEventNameUtils.EventBusAdapter("${position + 1}", "listing-collection",
                                    "collection@${product.id}", ""), collectionString)
                }
            }
            val productVM = ProductListViewModule(product)
            binding.product = productVM

            val binMain = binding.ivProduct.layoutParams
            val layoutParams = binMain as FrameLayout.LayoutParams
            // Plain products use their own size, while deep-link and collection tiles take the
            // size of the item before them; at index 0 they fall back to their own size.
            if (productVM.productEntity.deepLink == null && !productVM.isCollectionFlag) {
                layoutParams.width = productVM.itemWidth
                layoutParams.height = productVM.itemHeight
            } else {
                // size the tile like the preceding product
                val previousVM = if (position > 0) ProductListViewModule(products[position - 1]) else productVM
                layoutParams.width = previousVM.itemWidth
                layoutParams.height = previousVM.itemHeight
            }
            binding.ivProduct.layoutParams = layoutParams

            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, productVM, position)
            }

            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product, position)
                AmazonEventNameUtils.productBuy(product.id)
            }
            // Listeners from the product this recycled holder showed before are removed, so they
            // do not pile up or hide the view-more button for the wrong item.
            binding.recyclerColor.clearOnScrollListeners()
            var recyclerColor = ProductListColorAdapter()
            // Swatches appear only when there are at least two variants.
            if (product.differentColorStyleVariants != null && product.differentColorStyleVariants.size > 1) {
                recyclerColor.setProductEntities(product.differentColorStyleVariants)
                binding.recyclerColor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerColor.adapter = recyclerColor
                // A negative selection means no swatch is picked; 0 to 2 need no scroll, the last
                // index scrolls to itself, and for example selection 5 scrolls to 3.
                if (product.getselectDifferent() >= 0) {
                    recyclerColor.select = product.getselectDifferent()
                    if (product.getselectDifferent() == product.differentColorStyleVariants.size - 1) {
                        binding.recyclerColor.scrollToPosition(product.getselectDifferent())
                    } else if (product.getselectDifferent() > 2) {
                        binding.recyclerColor.scrollToPosition(product.getselectDifferent() - 2)
                    }
                } else {
                    recyclerColor.select = -1
                }
                binding.ivViewmore.setOnClickListener {
                    binding.recyclerColor.scrollToPosition(product.differentColorStyleVariants.size - 1)
                }

                // When view-more applies, the button is hidden only while the last swatch is fully
                // visible, and it comes back after the user scrolls away from it.
                if (productVM.isViewMore) {
                    binding.recyclerColor.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            val manager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val lastVisableItem = manager.findLastCompletelyVisibleItemPosition()
                            if (lastVisableItem == product.differentColorStyleVariants.size - 1) {
                                binding.ivViewmore.visibility = View.GONE
                            } else {
                                binding.ivViewmore.visibility = View.VISIBLE
                            }
                        }
                    })
                } else {
                    binding.ivViewmore.visibility = View.GONE
                }

                // Picking a swatch changes the shared entity's image and id, then rebinds this
                // position, so later taps open the chosen variant; `position` is the one captured
                // at bind time.
                recyclerColor.setOnItemClickListener(object : ProductListColorAdapter.OnItemClickListener {
                    override fun onItemClick(positionColor: Int) {
                        product.pcMainImage = product.differentColorStyleVariants[positionColor].mainImage
                        product.id = product.differentColorStyleVariants[positionColor].productId
                        notifyItemChanged(position)
                    }
                })
            } else {
                // An empty swatch adapter clears any swatches the recycled holder still showed.
                binding.recyclerColor.adapter = recyclerColor
            }
            // Applies the data binding now instead of on the next frame, so the tile shows the new
            // product before it is laid out.
            binding.executePendingBindings()
        }
    }

    inner class ItemCollectionViewHolder(var binding: ItemProductCollectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ProductEntity, position: Int) {
            // One exposure event goes out for the group, then one for each of the first four
            // collections, so `recommendCollections` must hold at least four entries or these
            // calls throw.
            if (!product.isSensors) {
                product.isSensors = true
                AmazonEventNameUtils.SensorsHomePitPositionExposureV1(
                        AmazonEventNameUtils.EventBusAdapter("${position + 1}", "listing-collections",
                                "Listing Collections", ""), collectionString)
                AmazonEventNameUtils.SensorsHomePitPositionExposureV1(
                        AmazonEventNameUtils.EventBusAdapter("${position + 1}", "listing-collections",
                                "collection${product.recommendCollections[0].collectionId}", ""), collectionString)
                AmazonEventNameUtils.SensorsHomePitPositionExposureV1(
                        AmazonEventNameUtils.EventBusAdapter("${position + 1}", "listing-collections",
                                "collection${product.recommendCollections[1].collectionId}", ""), collectionString)
                AmazonEventNameUtils.SensorsHomePitPositionExposureV1(
                        AmazonEventNameUtils.EventBusAdapter("${position + 1}", "listing-collections",
                                "collection${product.recommendCollections[2].collectionId}", ""), collectionString)
                AmazonEventNameUtils.SensorsHomePitPositionExposureV1(
                        AmazonEventNameUtils.EventBusAdapter("${position + 1}", "listing-collections",
                                "collection${product.recommendCollections[3].collectionId}", ""), collectionString)
            }
            val productVM = ProductListViewModule(product)
            binding.product = productVM

            val binMain = binding.linerCollecion.layoutParams
            val layoutParams = binMain as LinearLayout.LayoutParams
            // size the group like the following product
            if (position + 1 < products.size) {
                // The group takes the size of the product after it, or of the one before it when
                // it is the last item.
                val nextVM = ProductListViewModule(products[position + 1])
                // For example, a group at index 4 of 10 takes the size of index 5, while a group
                // at index 9 takes the size of index 8.
                layoutParams.width = nextVM.itemWidth
                layoutParams.height = nextVM.itemHeight
            } else {
                val nextVM = if (position > 0) ProductListViewModule(products[position - 1]) else productVM
                layoutParams.width = nextVM.itemWidth
                layoutParams.height = nextVM.itemHeight
            }
            binding.linerCollecion.layoutParams = layoutParams


            // The four image views map one-to-one to collections 0 through 3.
            binding.iv01.setOnClickListener {
                enterCollectionList(product.recommendCollections[0])
            }
            binding.iv02.setOnClickListener {
                enterCollectionList(product.recommendCollections[1])

            }
            binding.iv03.setOnClickListener {
                enterCollectionList(product.recommendCollections[2])

            }
            binding.iv04.setOnClickListener {
                enterCollectionList(product.recommendCollections[3])

            }


            binding.executePendingBindings()
        }
    }


    /**
     * Returns true for a logged-in session; otherwise it asks the listener to show the login flow
     * and returns false.
     */
    private fun checkLogin(): Boolean {
        if (BaseApplication.mSession.hasLogin()) {
            return true
        }
        onButtonClickListener?.onLogin()
        return false
    }

    /**
     * Records the click under "listing-collections", then opens the collection page for that
     * collection's id with an empty second argument.
     */
    internal fun enterCollectionList(recommendColfection: ProductEntity.RecommendColfection) {
        AmazonEventNameUtils.SensorsHomePitPositionClick("", "listing-collections",
                "collection@${recommendColfection.collectionId}", collectionString)
        AmazonEventNameUtils.EventBusData(AmazonEventNameUtils.EMPTY, "listing-collections",
                "collection@${recommendColfection.collectionId}", collectionString)
        context!!.startActivity(CollectionActivity.navigator(context!!, recommendColfection.collectionId, ""))

    }

    internal fun enterProductDetail(product: ProductEntity, productVM: ProductListViewModule, position: Int) {

        // The checks run in a fixed order: a deep link wins even on a collection tile, and only
        // entities with neither a deep link nor the collection flag reach the product page.
        if (product.deepLink != null) {
            NavigatorUtils.navigate(product.deepLink, context!!)
            AmazonEventNameUtils.SensorsHomePitPositionClick("", "listing-collection",
                    "${product.deepLink.typeString}@${product.deepLink.params[0]}", collectionString)
            AmazonEventNameUtils.EventBusData(AmazonEventNameUtils.EMPTY, "listing-collection",
                    "${product.deepLink.typeString}@${product.deepLink.params[0]}", collectionString)
        } else if (product.isCollection) {
            context!!.startActivity(CollectionActivity.navigator(context!!, product.id, ""))
            AmazonEventNameUtils.EVENTS_ENENT(product.id, "collection", "collection")
            AmazonEventNameUtils.SensorsHomePitPositionClick("", "listing-collection", "collection@${product.id}", collectionString)
            AmazonEventNameUtils.EventBusData(AmazonEventNameUtils.EMPTY, "listing-collection", "collection@${product.id}", collectionString)
        } else {
            // Extra keys are case-sensitive, so "frompage" carries `fromPage` and "fromPage"
            // carries `collectionString`; the second `putExtra` for "relatedId3" overwrites the
            // first with the same value.
            var intent = ProductActivity.navigator(context!!, product.id, productVM.productMainImages, collectionString).putExtra("frompage", fromPage).putExtra("relatedId3", collectionID)
            intent.putExtra("fromPage", collectionString)
            intent.putExtra("relatedId3", collectionID)
            if (filter != null) {
                intent.putExtra("sorter", filter!!.sorter)
                intent.putExtra("listAttribute", filter!!.listAttribute)
            }
            // The position is sent as a 0-based string here, unlike the 1-based value in the
            // analytics call below.
            intent.putExtra("position", position.toString())
            context?.startActivity(intent)
            if (collectionID != null) {
                // `collectionString` must be non-null whenever `collectionID` is set, or this line
                // throws.
                AmazonEventNameUtils.PRODUCT_CLICK(product.id, collectionID!!, collectionString!!, fromPage)
            }
            if (filter != null) {
                AmazonEventNameUtils.SensorsHomeProductListClickV1(filter!!.sorter, filter!!.listAttribute,
                        (position + 1).toString(), product.id, collectionString, page_content)
            }
        }

    }

}

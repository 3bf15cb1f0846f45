/*
 * Shows a list of OttdsListModule entries in a RecyclerView, followed by one footer row that
 * reports loading state, with image sizes derived from the screen width. The caller fills
 * products. getItemCount and getItemViewType then add a footer at index products.size, and
 * onCreateViewHolder inflates either a data-bound item or that footer. The newest footer holder is
 * kept so setFooterStatus can change it, and noMoreData persists so a footer created later still
 * shows the end state. When an item is bound, its missing products are fetched by id, stored on
 * the entry, and the row is rebound.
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

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemOodtsViewBinding
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OttdsListModule
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductOddtdsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_TYPE_FOOTER = 1
    private var VIEW_TYPE_ITEM = 0
    /**
     * Must be set before any item is tapped, because the click handler dereferences it with !!.
     */
    var onButtonClickListener: ProductOddtdsAdapter.OnButtonClickListener? = null
    var context: Context? = null
    var products: ArrayList<OttdsListModule> = ArrayList()
    /**
     * Set only by setFooterStatus(1) and never cleared here. onCreateViewHolder reads it to
     * restore the end state on a newly inflated footer.
     */
    var noMoreData: Boolean = false
    /**
     * Holds only the most recently created footer, so setFooterStatus affects that one alone and
     * does nothing before any footer exists.
     */
    private var footerViewHolder: FooterViewHolder? = null
    private lateinit var recyclerView: RecyclerView
    var fromPage: String? = null
    var collectionString: String? = null
    var collectionID: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = this.getItemViewType(position)
        // A non-empty list is required before products is indexed. getItemCount already returns 0
        // for an empty list, so this only matters for calls made directly.
        if (products.size == 0) {
            return
        }
        // Footer positions bind nothing. Their look comes only from setFooterStatus.
        if (viewType == this.VIEW_TYPE_ITEM) {
            val pickTuijian = products[position]
            (holder as ItemProductViewHolder).bind(pickTuijian!!, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captured here because bind later passes it to Glide and ApiConnection, so an item must
        // be created before it is bound.
        this.context = parent.context
        val mInflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_ITEM) {
            val binding: ItemOodtsViewBinding = ItemOodtsViewBinding.inflate(mInflater, parent, false)
            return this.ItemProductViewHolder(binding)
        } else {
            val view = mInflater.inflate(R.layout.view_load_footer, parent, false)

            footerViewHolder = FooterViewHolder(view)
            // A setFooterStatus(1) call made before this footer existed only set the flag, so the
            // end state is applied again here.
            if (this.noMoreData) {
                this.setFooterStatus(1)
            }
            return footerViewHolder!!
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 products, positions 0 to 2 are items and position 3 is the footer.
        return if (position == products.size) this.VIEW_TYPE_FOOTER else this.VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list shows no footer at all. Otherwise the footer adds one row.
        return if (products.size == 0) 0 else products.size + 1
    }

    @Synchronized
    fun setFooterStatus(status: Int) {
        // 0 shows the spinner, 1 shows the no-data text and sets noMoreData, and 2 hides both.
        // Other values change nothing, and only 1 touches the flag.
        when (status) {
            0 -> {
                this.footerViewHolder?.pb_load?.visibility = View.VISIBLE
                this.footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                this.noMoreData = true
                this.footerViewHolder?.pb_load?.visibility = View.GONE
                this.footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                this.footerViewHolder?.pb_load?.visibility = View.GONE
                this.footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Makes the footer span every column of a staggered grid so it sits alone below the items.
        if (lp != null && holder.itemViewType == this.VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
            val p = lp as StaggeredGridLayoutManager.LayoutParams?
            p!!.isFullSpan = true
        }
    }

    /**
     * This is recomputed on every read. For example, with a screen width of 1080 and a margin of
     * 30, a phone gives (1080 − 90) / 2 = 495 and a pad gives (1080 − 120) / 3 = 320.
     */
    val itemWidth: Int
        get() {
            val margin = BaseApplication.getContext().resources.getDimension(R.dimen.x30).toInt()
            val width = ScreenUtils.getScreenWidth()
            return if (DeviceUtils.isPad(BaseApplication.getContext())) {
                (width - margin * 4) / 3
            } else {
                (width - margin * 3) / 2
            }
        }

    private inner class FooterViewHolder// constructor
    /**
     * Looks up the spinner and the text view once, so setFooterStatus can toggle them without
     * searching again.
     */
    internal constructor(footer_view: View) : RecyclerView.ViewHolder(footer_view) {

        ///footer
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            this.tv_no_data = footer_view.findViewById(R.id.tv_no_data)
            this.pb_load = footer_view.findViewById(R.id.pb_load)
        }
    }

    inner class ItemProductViewHolder(var binding: ItemOodtsViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: OttdsListModule, position: Int) {
            binding.pick = product
            binding.executePendingBindings()

            // iv1 is made a square of side itemWidth.
            val layoutParams = binding.iv1.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height=itemWidth
            val margin = BaseApplication.getContext().resources.getDimension(R.dimen.x10).toInt()
            // iv2 to iv5 each get a quarter of itemWidth after margins. With itemWidth 495 and
            // margin 10, the width is (495 − 40) / 4 = 113.
            val spanCount = 4
            val layoutParams2 = binding.iv2.layoutParams
            layoutParams2.width = (itemWidth - margin * spanCount) / spanCount
            // Height is itemWidth / 4 divided by the configured aspectRatio, using 0.8 when there
            // is no config or the ratio is zero. Because itemWidth / 4 is integer division, 495
            // gives 123, and 123 / 0.8 = 153.75 truncates to 153. The same rule repeats for iv3,
            // iv4 and iv5.
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio.toDouble() != 0.0) {
                    layoutParams2.height = (itemWidth / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    layoutParams2.height = (itemWidth / 4 / 0.8).toInt()
                }
            } else {
                layoutParams2.height = (itemWidth / 4 / 0.8).toInt()
            }
            val layoutParams3 = binding.iv3.layoutParams
            layoutParams3.width = (itemWidth - margin * spanCount) / spanCount
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio.toDouble() != 0.0) {
                    layoutParams3.height = (itemWidth / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    layoutParams3.height = (itemWidth / 4 / 0.8).toInt()
                }
            } else {
                layoutParams3.height = (itemWidth / 4 / 0.8).toInt()
            }
            val layoutParams4 = binding.iv4.layoutParams
            layoutParams4.width = (itemWidth - margin * spanCount) / spanCount
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio.toDouble() != 0.0) {
                    layoutParams4.height = (itemWidth / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    layoutParams4.height = (itemWidth / 4 / 0.8).toInt()
                }
            } else {
                layoutParams4.height = (itemWidth / 4 / 0.8).toInt()
            }
            val layoutParams5 = binding.iv5.layoutParams
            layoutParams5.width = (itemWidth - margin * spanCount) / spanCount
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio.toDouble() != 0.0) {
                    layoutParams5.height = (itemWidth / 4 / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    layoutParams5.height = (itemWidth / 4 / 0.8).toInt()
                }
            } else {
                layoutParams5.height = (itemWidth / 4 / 0.8).toInt()
            }

            // The image load is skipped when the URL is empty.
            if (!TextUtils.isEmpty(product.image)) {
                Glide.with(context!!).load(product.image).into(binding.iv1)

            }
            // Reassigning the params makes the square size take effect.
            binding.iv1.setLayoutParams(layoutParams)
            // Reports the entry and the position captured at bind time.
            binding.root.setOnClickListener {
                onButtonClickListener!!.onShop(product, position)
            }

            // Load the products for the listed ids when they are not present yet
            if (product.products == null && product.productIds != null && product.productIds!!.size > 0) {
                // Joins the ids with a trailing comma, which the substring call below drops, so
                // [7, 9] becomes "7,9".
                var productIds = ""
                for (s in product.productIds!!) {
                    productIds += "$s,"
                }
                if (TextUtils.isEmpty(productIds)) {
                    return
                }
                // A request is made on each bind of an entry whose products is still null. Once a
                // result is stored, later binds skip it.
                val service = ApiConnection.getInstance(context).createApi(AppApi::class.java)
                service.getProductIds(productIds.substring(0, productIds.length - 1))
                        .enqueue(object : Callback<BaseResponse<List<ProductEntity>>> {
                            override fun onResponse(call: Call<BaseResponse<List<ProductEntity>>>, response: Response<BaseResponse<List<ProductEntity>>>) {
                                // Only a successful response with a non-empty result is stored.
                                // Any other outcome leaves products null, so the next bind
                                // requests again.
                                if (response.isSuccessful() && response.body()!!.success && response.body()!!.result != null && response.body()!!.result.size > 0) {
                                    product.products = response.body()!!.result
                                    // Rebinding this row runs bind with products now set, which
                                    // avoids a second request.
                                    notifyItemChanged(position)
                                }
                            }

                            // Failures are ignored and products stays null, so the fetch is
                            // retried on the next bind.
                            override fun onFailure(call: Call<BaseResponse<List<ProductEntity>>>?, t: Throwable) {

                            }
                        })
            }


        }
    }


    /**
     * Callback through which the host receives item taps. The adapter calls onShop from each
     * item's click handler.
     */
    interface OnButtonClickListener {

        fun onShop(product: OttdsListModule, pos: Int)
    }


}

/*
 * Shows a product list in a RecyclerView, with one extra footer row after the last product that
 * shows either a loading spinner or a no-more-data message. The list grows from the products
 * array, and the footer sits at index products.size. It appears only when the list is not empty.
 * setFooterStatus switches the footer's two views, and the noMoreData flag is replayed whenever a
 * new footer holder is created. Each item row sizes one main image and four smaller images from
 * the screen width and the session's aspect ratio, and sends clicks to onButtonClickListener.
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
import com.dalvitro.dalvitro.databinding.ItemGalsViewBinding
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.PruductsGalsModule
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ProductGalsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var recyclerView: RecyclerView
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * getItemViewType returns only these two values, so any viewType other than VIEW_TYPE_ITEM is
     * inflated as the footer.
     */
    private val VIEW_TYPE_FOOTER = 1
    private var VIEW_TYPE_ITEM = 0
    /**
     * Latest footer holder created. setFooterStatus acts only on this holder, so before a footer
     * exists a status call changes nothing visible.
     */
    private var footerViewHolder: FooterViewHolder? = null
    /**
     * Once status 1 sets this, no code here resets it to false.
     */
    var noMoreData: Boolean = false
    var products: ArrayList<PruductsGalsModule> = arrayListOf()

    var collectionID: String? = null

    var fromPage: String? = null
    var context: Context? = null

    var collectionString: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // Guards against an empty list. Footer positions fall through without binding because only
        // item rows need data.
        if (products.size == 0) return
        if (itemViewType == VIEW_TYPE_ITEM) {
            val itemVH = holder as ItemProductViewHolder
            itemVH.bind(products[position], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemGalsViewBinding.inflate(layoutInflater, parent, false)
            ItemProductViewHolder(binding)
        } else {
            val footView =
                layoutInflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(footView)
            // Reapplies "no more data" when it was set before this footer holder existed.
            if (noMoreData) {
                setFooterStatus(1)
            }
            footerViewHolder!!
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer always takes the index just past the last product: with 10 products it is
        // position 10.
        if (position == products.size) {
            return VIEW_TYPE_FOOTER
        }
        return VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even a footer. 10 products give 11 rows.
        return if (products.size == 0) 0 else products.size + 1
    }

    // 0: loading, 1: no more data, 2: footer hidden
    @Synchronized
    fun setFooterStatus(status: Int) {
        // Statuses other than 0, 1 and 2 are ignored.
        when (status) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }

            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }

            1 -> {
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept in a lateinit field, which is only set once the adapter is attached.
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        var params = holder.itemView.layoutParams
        // Only footer rows with existing layout params are adjusted.
        if (params == null || holder.itemViewType != VIEW_TYPE_FOOTER) {
            return
        }
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            // In a staggered grid the footer spans every column, so it sits below all items.
            params.isFullSpan = true
        }
    }

    /**
     * Splits the screen width into columns with padding between them: three columns on a pad, two
     * otherwise. If x30 resolves to 30px on a 1080px phone, the result is (1080-90)/2 = 495. On a
     * 1200px pad it is (1200-120)/3 = 360.
     */
    fun getItemWidth(): Int {
        val padding =
            BaseApplication.getContext().resources.getDimension(R.dimen.x30).toInt()
        val widthPx = ScreenUtils.getScreenWidth()
        return if (DeviceUtils.isPad(BaseApplication.getContext())) {
            (widthPx - (padding * 4)) / 3
        } else {
            (widthPx - (padding * 3)) / 2
        }
    }

    private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }

    inner class ItemProductViewHolder(var binding: ItemGalsViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: PruductsGalsModule, position: Int) {
            binding.pick = product
            // Pushes the bound product into the views immediately, before the sizes below are set.
            binding.executePendingBindings()

            // The main image height is width divided by the configured aspect ratio. It falls back
            // to 0.8 when there is no config or the ratio is 0, which avoids dividing by zero:
            // 495/0.8 = 618.
            val params2 = binding.iv1.layoutParams
            params2.width = getItemWidth()
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    params2.height =(getItemWidth()/BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    params2.height = (getItemWidth() / 0.8).toInt()
                }
            } else {
                params2.height = (getItemWidth() / 0.8).toInt()
            }

            val padding10 = BaseApplication.getContext().resources.getDimension(R.dimen.x10).toInt()
            val params3 = binding.iv2.layoutParams
            // Each small image width is a quarter of the item width after taking four x10 paddings
            // away. If x10 is 10px, that gives (495-40)/4 = 113.
            params3.width = (getItemWidth() - padding10 * 4) / 4
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    // The height uses the unpadded width divided by 4 as an integer first. So
                    // 495/4 = 123, and 123/0.8 gives 153.
                    params3.height =(getItemWidth()/4/BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    params3.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                params3.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            val params4 = binding.iv3.layoutParams
            params4.width = (getItemWidth() - padding10 * 4) / 4
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    params4.height =(getItemWidth()/4/BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    params4.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                params4.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            val params5 = binding.iv4.layoutParams
            params5.width = (getItemWidth() - padding10 * 4) / 4
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    params5.height =(getItemWidth()/4/BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    params5.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                params5.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            val params6 = binding.iv5.layoutParams
            params6.width = (getItemWidth() - padding10 * 4) / 4
            if (BaseApplication.mSession.appConfig != null) {
                if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                    params6.height =(getItemWidth()/4/BaseApplication.mSession.appConfig.aspectRatio).toInt()
                } else {
                    params6.height = (getItemWidth() / 4 / 0.8).toInt()
                }
            } else {
                params6.height = (getItemWidth() / 4 / 0.8).toInt()
            }

            // Reassigning iv1's changed params requests a new layout for it. The four small images
            // have their params changed in place.
            binding.iv1.setLayoutParams(params2)

            // Passes the bound product and its adapter position to the listener, then reports the
            // click to the analytics helper. The listener must be set before any click, since the
            // !! throws on null.
            binding.root.setOnClickListener { view ->
                onButtonClickListener!!.onShop(product, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * Implemented by the screen hosting the list to react when a product row is tapped.
     */
    interface OnButtonClickListener {
        fun onShop(product: PruductsGalsModule, position: Int)
    }
}

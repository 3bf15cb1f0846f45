/*
 * Adapter for an order detail list: position 0 is a header describing the whole order, the middle
 * positions show product cards from data, and the last position is a loading footer. The header
 * binds order through OrderDetailViewModule, sends its button clicks to onButtonClickListener, and
 * either shows one order-level status or builds a tab per logistics package. Choosing a tab
 * updates selectPosition and rebuilds that package's item rows through addOrderItems. context is
 * captured in onCreateViewHolder, so getTabView, addOrderItems and the click handlers only work
 * after at least one holder exists. order must be set before the header binds.
 */
package com.dalvitro.dalvitro.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.OrderDetailHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.dalvitro.dalvitro.view.activity.LogisticsTrackingActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ProductRateActivity
import com.dalvitro.dalvitro.view.activity.SelfSupportActivity
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderItem
import com.garrivan.domain.entity.ProductEntity
import com.google.android.material.tabs.TabLayout

/**
 * Headers and footers span the full width under a staggered grid, and product positions are offset
 * by one because of the header.
 */
class OrderDetailAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Read with !! in the header bind and in addOrderItems, so it must be non-null before the
     * header is bound.
     */
    var order: OrderHistoryEntity? = null
    /**
     * Null until onCreateViewHolder runs. It is then overwritten with the parent's context on
     * every holder creation.
     */
    private var context: Context? = null
    /**
     * Adapter position p shows data[p - 1]. The header and footer are not stored here.
     */
    var data: ArrayList<ProductEntity> = ArrayList()
    /**
     * Index into order.logistics.packages for the package whose items and status are shown. It is
     * shared by the header bind and the tab listener, so a rebind keeps the chosen package.
     */
    var selectPosition: Int = 0
    /**
     * Replaced on every header bind. The payment button handler reads the latest instance when
     * clicked, not the one from its own bind.
     */
    var viewModule: OrderDetailViewModule? = null
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_REFRESH_FOOTER = 2
    /**
     * Head type 0, item 1 and footer 2 keep the three row kinds distinct in getItemViewType.
     */
    private var VIEW_TYPE_HEAD = 0
    /**
     * Holds the most recently created footer holder so setFooterStatus can reach it without a
     * position lookup.
     */
    private var footerViewHolder: FooterViewHolder? = null
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * An empty message sends the contact button to SelfSupportActivity, and a non-empty one sends
     * it to ContactSupportActivity.
     */
    var message = ""

    /**
     * Two extra rows for header and footer. For example, 3 products give 5 rows: 0 header, 1 to 3
     * products, 4 footer. Empty data still gives 2 rows.
     */
    override fun getItemCount() = data.size + 2

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders without layout params yet are skipped, since there is nothing to mark full-span.
        val lp = holder.itemView?.layoutParams ?: return
        val type = holder.itemViewType
        // Only staggered grid params carry a span setting. Under other layout managers the header
        // and footer are left untouched.
        if ((type == VIEW_TYPE_HEAD || type == VIEW_TYPE_REFRESH_FOOTER) && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.setFullSpan(true)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The footer has nothing to bind here. Its visibility state comes only from
        // setFooterStatus.
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_HEAD) {
            (holder as HeaderViewHolder).bind()
        } else if (viewType == VIEW_TYPE_REFRESH_FOOTER) {

        } else {
            (holder as ItemProductViewHolder).bind(data[position - 1], position - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Captured here because several helpers below use the adapter-level context instead of a
        // view's own.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_HEAD) {
            return HeaderViewHolder(OrderDetailHeadViewBinding.inflate(inflater, parent, false))
        } else if (viewType == VIEW_TYPE_REFRESH_FOOTER) {
            // Kept so setFooterStatus can change its views later. A newly created footer replaces
            // the previous reference.
            footerViewHolder = FooterViewHolder(inflater.inflate(R.layout.view_load_footer, parent, false))
            return footerViewHolder!!
        } else {
            return ItemProductViewHolder(ItemProductViewBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * With 3 products, position 0 is the head, 4 is the footer, and 1 to 3 are items. With no
     * products, position 1 is already the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEAD
        } else if (position == data.size + 1) {
            return VIEW_TYPE_REFRESH_FOOTER
        } else {
            return VIEW_TYPE_ITEM
        }
    }

    /**
     * Status 0 shows the progress bar, 1 shows the no-data text, and 2 hides both. Other values
     * change nothing. If no footer has been created yet, every branch is a no-op through the safe
     * calls.
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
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
     * Returns milliseconds until endTime, clamped at zero. An endTime 5000 ms ahead gives 5000,
     * and one already past gives 0.
     */
    fun leftTime(endTime: Long): Long {
        val remaining = endTime - System.currentTimeMillis()
        return if (remaining <= 0L) 0L else remaining
    }

    /**
     * @Description:  设置消息内容
     */
    fun getLastMessge(lastmessge: String) {
        // Rebinding everything lets the header pick up the new text in tvMessage, and
        // enterContactPage pick up the new destination choice.
        this.message = lastmessge
        notifyDataSetChanged()
    }

    /**
     * 获取tab的view
     */
    @SuppressLint("InflateParams")
    internal fun getTabView(position: Int, packages: List<OrderHistoryEntity.LogisticsMoudle.packagesModule>): View {
        // Inflated without a parent, so the root's layout params from XML are not applied. This
        // requires context to be set.
        val view = LayoutInflater.from(this.context).inflate(R.layout.view_custom_tab, null)
        val title = view.findViewById<TextView>(R.id.tv_tab_title)
        // The first tab starts black and the rest grey. Later selection changes are repainted by
        // the tab listener in the header bind.
        if (position == 0) {
            title.setTextColor(this.context!!.resources.getColor(R.color.black))
        } else {
            title.setTextColor(context!!.resources.getColor(R.color.color_666666))
        }
        title.text = packages[position].name

        return view
    }

    private fun enterContactPage() {
        // Both destinations receive the current order, so order should be set before the contact
        // button or message row is tapped.
        if (!message.equals("")) {
            val intent = ContactSupportActivity.navigator(this.context!!, order)
            context?.startActivity(intent)
        } else {
            val intent = SelfSupportActivity.navigator(context!!, order)
            this.context?.startActivity(intent)
        }
    }

    fun addOrderItems(orderItem: List<OrderItem>, liearView: LinearLayout) {
        // Clears old rows first, so switching packages replaces the rows instead of appending. An
        // empty list leaves the container empty.
        liearView.removeAllViews()
        for (i in orderItem.indices) {
            val orderItemEntity = orderItem[i]
            val view = LayoutInflater.from(context).inflate(R.layout.item_order_view_product, null)
            Glide.with(context!!).load(orderItem[i].imageURL).into(view.findViewById<ImageView>(R.id.iv_product))
            view.findViewById<TextView>(R.id.textView3).text = orderItem[i].name
            // Status 5 shows the review string, status 4 shows the repurchase string, and any
            // other status hides the link. The click handler below branches on the same two
            // values.
            if (order!!.status == 5) {
                view.findViewById<TextView>(R.id.tv_review).paint.flags = Paint.UNDERLINE_TEXT_FLAG
                view.findViewById<TextView>(R.id.tv_review).text = context!!.resources.getString(R.string.review)
                view.findViewById<TextView>(R.id.tv_review).visibility = View.VISIBLE
            } else if (order!!.status == 4) {
                view.findViewById<TextView>(R.id.tv_review).text = context!!.resources.getString(R.string.repurchase)
                view.findViewById<TextView>(R.id.tv_review).paint.flags = Paint.UNDERLINE_TEXT_FLAG
                view.findViewById<TextView>(R.id.tv_review).visibility = View.VISIBLE
            } else {
                view.findViewById<TextView>(R.id.tv_review).visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.textSku).text = orderItemEntity.sku
            // Lets the user select and copy the SKU text.
            view.findViewById<TextView>(R.id.textSku).setTextIsSelectable(true)
            val stringBuilder = StringBuilder()
            // For example, color "Red", size "M" and qty 2 give "Red;M   X 2". With both empty,
            // only the quantity is shown: "X 2".
            if (!TextUtils.isEmpty(orderItemEntity.color) && !TextUtils.isEmpty(orderItemEntity.size)) {
                stringBuilder.append(orderItemEntity.color).append(";").append(orderItemEntity.size)
                stringBuilder.append("   X " + orderItemEntity.qty)
            } else if (!TextUtils.isEmpty(orderItemEntity.color) && TextUtils.isEmpty(orderItemEntity.size)) {
                stringBuilder.append(orderItemEntity.color)
                stringBuilder.append("   X " + orderItemEntity.qty)
            } else if (TextUtils.isEmpty(orderItemEntity.color) && !TextUtils.isEmpty(orderItemEntity.size)) {
                stringBuilder.append(orderItemEntity.size)
                stringBuilder.append("   X " + orderItemEntity.qty)
            } else {
                stringBuilder.append("X " + orderItemEntity.qty)
            }

            // The price is shown as the raw toString of the value, with no currency formatting
            // applied here.
            view.findViewById<TextView>(R.id.tv_price).text = orderItemEntity.price.toString()
            view.findViewById<TextView>(R.id.textView5).text = stringBuilder
            // The status is re-read when clicked, not when the row was built. Status 5 opens the
            // rating screen with the item and order id, and status 4 asks the host to add the item
            // to the bag.
            view.findViewById<TextView>(R.id.tv_review).setOnClickListener {
                if (order!!.status == 5) {
                    context!!.startActivity(ProductRateActivity.navigator(this.context!!, orderItemEntity, order!!.id))
                } else if (order!!.status == 4) {
                    // The listener is dereferenced with !!, so it must be set before a status-4
                    // order's link is tapped.
                    onButtonClickListener!!.addBag(orderItemEntity)
                }
            }
            liearView.addView(view)
        }
    }

    /**
     * Opens the product page with the product id, its main images from the view module, and the
     * source label "order_detail".
     */
    private fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        val intent = ProductActivity.navigator(context!!, product.id, viewModule.getProductMainImages(), "order_detail")
        this.context?.startActivity(intent)
    }

    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : ViewHolder(binding.root) {
        /**
         * The index i is accepted but not read. The product comes from data[position - 1], passed
         * in by onBindViewHolder.
         */
        fun bind(product: ProductEntity, i: Int) {
            val viewModule = ProductListViewModule(product)
            binding.setProduct(viewModule)
            // The cast requires the image's parent in the layout to be a FrameLayout. The size
            // comes from the view module, so each card's image can differ.
            val lp = binding.ivProduct.layoutParams as FrameLayout.LayoutParams
            lp.width = viewModule.getItemWidth()
            lp.height = viewModule.getItemHeight()
            binding.ivProduct.layoutParams = lp
            binding.ivProduct.setOnClickListener {
                enterProductDetail(product, viewModule)
            }
            // Notifies the host first, then records the buy event for the product id through
            // AmazonEventNameUtils.
            binding.ivBuy.setOnClickListener {
                onButtonClickListener?.onBuy(product)
                AmazonEventNameUtils.productBuy(product.id)
            }
            // Applies binding changes immediately, so a recycled holder does not briefly show the
            // previous product.
            binding.executePendingBindings()
        }
    }


    inner class HeaderViewHolder(var binding: OrderDetailHeadViewBinding) : ViewHolder(binding.root) {
        fun bind() {
            // Each bind builds a fresh view module from the current order and context, and stores
            // it in the adapter field that the button handlers read.
            viewModule = OrderDetailViewModule(order, context)
            binding.orderModule = viewModule
            binding.btOrderConfirm.setOnClickListener {
                onButtonClickListener?.onConfirm()

            }
            binding.btCancel.setOnClickListener {
                onButtonClickListener?.onCancel()
            }
            binding.btHasReturnLabel.setOnClickListener {
                onButtonClickListener?.onhasReturnLabel(order!!.id)
            }
            binding.btLogistics.setOnClickListener {
                onButtonClickListener?.onLogistics()
            }
            binding.btContact.setOnClickListener {
                enterContactPage()
            }
            // Makes any links inside tv5's text respond to taps.
            binding.tv5.movementMethod = LinkMovementMethod.getInstance()
            binding.llMessage.setOnClickListener {
                enterContactPage()
            }
            // Pending binding expressions are applied before the manual text and visibility
            // changes below.
            binding.executePendingBindings()

            binding.tvMessage.text = message
            // The return-label button is shown only when the view module reports a return label.
            // Its handler passes the order id to the host.
            if (viewModule!!.gethasReturnLabel()) {
                binding.btHasReturnLabel.visibility = View.VISIBLE
            } else {
                binding.btHasReturnLabel.visibility = View.GONE

            }
            binding.btLmprimirBoleto.setOnClickListener {
                // The boleto URL is used only while order status is 0. Otherwise the mercadopago
                // URL opens if present. If neither applies, the tap does nothing.
                if (viewModule!!.orderHistoryEntity.boletoPayCodeURL != null && viewModule!!.orderHistoryEntity.status == 0) {
                    val customtabsIntent = CustomTabsIntent.Builder()
                        .setToolbarColor(context!!.resources.getColor(R.color.trans_80_black)).build()
                    customtabsIntent.launchUrl(context!!, Uri.parse(viewModule!!.orderHistoryEntity.boletoPayCodeURL))
                } else if (viewModule!!.orderHistoryEntity.mercadopagoPayURL != null) {
                    val customtabsIntent = CustomTabsIntent.Builder()
                        .setToolbarColor(context!!.resources.getColor(R.color.trans_80_black)).build()
                    customtabsIntent.launchUrl(context!!, Uri.parse(viewModule!!.orderHistoryEntity.mercadopagoPayURL))
                }
            }

            // With exactly one package, tabs are hidden and the order-level statusView is shown.
            // Its color is keyed by order.status 0 to 5, and other values keep the current color.
            if (order!!.logistics.packages != null && order!!.logistics.packages.size == 1) {
                binding.tabIndicator.visibility = View.GONE
                binding.tvOrderStatus.text = order!!.statusView
                when (this@OrderDetailAdapter.order!!.status) {
                    0 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.yellow))
                    1 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_f9a646))
                    2 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_f9a646))
                    3 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                    4 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_db5156))
                    5 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_a4a4a7))
                }
            } else {
                // If tabs already exist from an earlier bind, this returns early. That also skips
                // registering the listener and the addOrderItems call below, so the earlier bind's
                // rows and listener remain.
                if (binding.tabIndicator.getTabAt(0) != null) {
                    return
                }
                // A supplier website URL takes priority over a tracking id. Only when both are
                // null is the logistics link hidden.
                if (order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL != null) {
                    binding.tvLogistics.visibility = View.VISIBLE
                    binding.tvLogistics.setOnClickListener {
                        val customtabsIntent = CustomTabsIntent.Builder()
                            .setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                            .build()
                        // selectPosition is read at click time, so the link follows whichever
                        // package is selected then.
                        customtabsIntent.launchUrl(
                            context!!,
                            Uri.parse(order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL)
                        )
                    }
                } else if (order!!.logistics.packages[selectPosition].trackingId != null) {
                    binding.tvLogistics.visibility = View.VISIBLE
                    binding.tvLogistics.setOnClickListener {
                        context!!.startActivity(
                            LogisticsTrackingActivity.navigator(
                                context!!,
                                order!!.id,
                                order,
                                order!!.logistics.packages[selectPosition]
                            )
                        )
                    }
                } else {
                    binding.tvLogistics.visibility = View.GONE
                }

                binding.tabIndicator.visibility = View.VISIBLE
                // One tab per package, tagged with its index. onTabSelected casts the tag back to
                // Int to find the package.
                for (i in 0 until order!!.logistics.packages.size) {
                    val tab = binding.tabIndicator.newTab()
                    tab.customView = getTabView(i, order!!.logistics.packages)
                    tab.tag = i
                    binding.tabIndicator.addTab(tab)
                }
                // This runs before the listener below is added, so this initial selection does not
                // trigger that listener's handler.
                binding.tabIndicator.getTabAt(selectPosition)!!.select()
                binding.tvOrderStatus.text = order!!.logistics.packages[selectPosition].statusView
                // Package status 0 to 2 picks the color. Any other package status keeps the
                // current color.
                when (order!!.logistics.packages[selectPosition].status) {
                    0 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_db5156))
                    1 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                    2 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                }
            }
            // Tab changes repaint the titles and redo the whole package-dependent part of the
            // header for the new index.
            binding.tabIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                // Resets the title color of the tab that lost selection.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val customView = tab.customView
                    if (customView != null) {
                        customView.findViewById<TextView>(R.id.tv_tab_title)
                            .setTextColor(context!!.resources.getColor(R.color.color_666666))
                    }
                }

                // Tabs without a custom view are ignored. Every tab built above has one.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.customView != null) {
                        val customView: View = tab.customView!!
                        val position = tab.tag as Int
                        customView.findViewById<TextView>(R.id.tv_tab_title)
                            .setTextColor(context!!.resources.getColor(R.color.black))
                        // Updated before the reads below, so the rows, the status and the
                        // logistics link all refer to the newly chosen package.
                        selectPosition = position
                        val products = order!!.logistics.packages[selectPosition].products
                        addOrderItems(products, binding.linerOrderItems)
                        binding.tvOrderStatus.text = order!!.logistics.packages[position].statusView
                        if (order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL != null) {
                            binding.tvLogistics.visibility = View.VISIBLE
                            binding.tvLogistics.setOnClickListener {
                                val customtabsIntent = CustomTabsIntent.Builder()
                                    .setToolbarColor(context!!.resources.getColor(R.color.trans_80_black))
                                    .build()
                                customtabsIntent.launchUrl(
                                    context!!, Uri.parse(
                                        order!!.logistics.packages[selectPosition].logisticsSupplierWebsiteURL
                                    )
                                )
                            }
                        } else if (order!!.logistics.packages[selectPosition].trackingId != null) {
                            binding.tvLogistics.visibility = View.VISIBLE
                            binding.tvLogistics.setOnClickListener {
                                context!!.startActivity(
                                    LogisticsTrackingActivity.navigator(
                                        context!!,
                                        order!!.id,
                                        order,
                                        order!!.logistics.packages[selectPosition]
                                    )
                                )
                            }
                        } else {
                            binding.tvLogistics.visibility = View.GONE
                        }
                        // position equals selectPosition here, so the color matches the package
                        // whose status text was just set.
                        when (order!!.logistics.packages[position].status) {
                            0 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_db5156))
                            1 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                            2 -> binding.tvOrderStatus.setTextColor(context!!.resources.getColor(R.color.color_d088e6))
                        }
                    }
                }
            })

            // Builds the item rows for the current package on every bind that reaches this line.
            // With one package, selectPosition is expected to be 0.
            addOrderItems(order!!.logistics.packages[selectPosition].products, binding.linerOrderItems)
        }
    }

    /**
     * Holds the footer's two views so setFooterStatus can switch between the progress bar and the
     * no-data text.
     */
    private class FooterViewHolder(footer_view: View) : ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar = footer_view.findViewById(R.id.pb_load)
    }


    /**
     * Implemented by the screen hosting the adapter. The header buttons, the buy icon and the
     * repurchase link call into it. Each call is skipped with ?. when no listener is set, except
     * addBag.
     */
    interface OnButtonClickListener {
        fun onSave(position: Int, id: String, like: Boolean)
        fun onBuy(productEntity: ProductEntity)
        fun onCancel()
        fun onConfirm()
        /**
         * Receives the order id of the order shown in the header.
         */
        fun onhasReturnLabel(order: String)
        fun onLogistics()
        /**
         * Receives the order line whose repurchase link was tapped.
         */
        fun addBag(order: OrderItem)
    }
}

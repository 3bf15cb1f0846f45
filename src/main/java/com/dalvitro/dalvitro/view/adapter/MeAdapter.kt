/*
 * Feeds a RecyclerView with a profile header at position 0, one product card per entry of products
 * at positions 1 to n, and a loading footer at position n+1. getItemCount, getItemViewType and
 * onBindViewHolder all share this offset of one, so the product shown at adapter position p is
 * products[p-1]. The header's bind wires account shortcuts. Each shortcut opens an activity when
 * BaseApplication.mSession reports a login and otherwise calls onButtonListener. TYPECHAGE and
 * feeds, set from outside, drive the unpaid label and the order badge counts. context is only
 * captured in onCreateViewHolder, so the navigation methods rely on at least one holder having
 * been created first.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.HeaderMeFragmentBinding
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.BrowHistoryActivity
import com.dalvitro.dalvitro.view.activity.LoginProtectionActivity
import com.dalvitro.dalvitro.view.activity.OrdersActivity
import com.dalvitro.dalvitro.view.activity.PostActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity
import com.dalvitro.dalvitro.view.activity.SupportAllActivity
import com.dalvitro.dalvitro.view.activity.WalletActivity
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.dalvitro.dalvitro.view.activity.WishListActivity
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.garrivan.domain.entity.FeedsEntity
import com.garrivan.domain.entity.ProductEntity

/**
 * Serves three view types, distinguished only by position, so callers never tell the adapter where
 * the header or footer is.
 */
class MeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The footer index is derived from this list's size, so after replacing or growing it the
     * caller must notify the adapter or the footer position goes stale.
     */
    var products: ArrayList<ProductEntity> = ArrayList()
    private var VIEW_TYPE_HEAD = 0
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_REFRESH_FOOTER = 2
    /**
     * When null, taps that need a login and buy taps do nothing.
     */
    var onButtonListener:OnButtonListener? =null
    private var recyclerView: RecyclerView? = null
    /**
     * Stays null until the first view holder is created, because it is taken from the parent in
     * onCreateViewHolder.
     */
    var context:Context?=null
    /**
     * Holds only the most recently created footer holder, and setFooterStatus acts on that one;
     * before any footer exists, the safe calls make status changes no-ops.
     */
    private var footerViewHolder: FooterViewHolder? = null
    /**
     * When null, every order badge is reset to 0 on the next header bind.
     */
    var feeds: FeedsEntity? = null
    /**
     * A count used in two places: for the unpaid label, and to force order navigation to type 1
     * whenever it is above 0.
     */
    private var TYPECHAGE = 0

    inner class ItemProductViewHolder(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

        /**
         * Sizes the product image to the width and height computed by ProductListViewModule before
         * attaching click handlers, so staggered cells get their height from the data rather than
         * from image loading.
         */
        fun bind(product: ProductEntity, position:Int) {
            val viewModule = ProductListViewModule(product)
            binding.product = viewModule
            val mImage = binding.ivProduct
            // The cast assumes ivProduct sits directly inside a FrameLayout in the item layout.
            val layoutParams = mImage.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = viewModule.itemWidth
            layoutParams.height = viewModule.itemHeight
            binding.ivProduct.layoutParams = layoutParams


            binding.ivProduct.setOnClickListener {
                enterProductDetail(product,viewModule)
            }
            binding.ivBuy.setOnClickListener {
                onButtonListener?.onBuy(product)
            }
            // Applies the data binding immediately, so a recycled holder does not briefly show the
            // previous product.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        // Two extra slots for the header and footer; an empty list still yields 2 items, the
        // header at 0 and the footer at 1.
        return products.size + 2
    }

    /**
     * In a staggered grid, the header and footer are made full-span here so they stretch across
     * every column instead of taking one cell.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null) {
            val type = holder.itemViewType
            if (type == VIEW_TYPE_HEAD ||
                type == VIEW_TYPE_REFRESH_FOOTER
            ) {
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
            }
        }
    }

    /**
     * Status 0 shows the spinner, 1 shows the no-data text, and 2 hides both; any other value
     * leaves the footer unchanged.
     */
    @Synchronized
    fun setFooterStatus(status:Int) {

        when (status) {
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Stores the count and rebinds only position 0, so the header label refreshes without
     * rebinding the product cells.
     */
    fun NotichangePositon(TYPECHAGE: Int) {
        this.TYPECHAGE=TYPECHAGE
        notifyItemChanged(0)

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context=parent.context
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE_HEAD -> {
                val binding = HeaderMeFragmentBinding.inflate(inflater, parent, false)
                return HeadViewHolder(binding)
            }
            VIEW_TYPE_REFRESH_FOOTER -> {
                val footer_view = inflater.inflate(R.layout.view_load_footer, parent, false)
                // Overwritten each time RecyclerView creates a footer holder, so the adapter keeps
                // a handle for setFooterStatus.
                footerViewHolder = FooterViewHolder(footer_view)
                return footerViewHolder as FooterViewHolder
            }
            else -> {
                val binding = ItemProductViewBinding.inflate(inflater, parent, false)
                return ItemProductViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so the same offsets as getItemViewType decide
        // which holder cast applies.
        val viewType = getItemViewType(position)
        // The footer binds nothing. Products shift by one: with 3 products, position 3 binds
        // products[2] and position 4 is the footer.
        if (viewType == VIEW_TYPE_HEAD) {
            (holder as HeadViewHolder).bind()
        }  else if (viewType != VIEW_TYPE_REFRESH_FOOTER) {
            (holder as ItemProductViewHolder).bind(products[position -1],position -1)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEAD
        }
        // With 3 products, position 4 equals size + 1 and becomes the footer; positions 1 to 3 are
        // items.
        return if (position == this.products.size + 1) {
            VIEW_TYPE_REFRESH_FOOTER
        } else VIEW_TYPE_ITEM
    }

    private inner class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {

        var tv_no_data: TextView = footer_view.findViewById<View>(R.id.tv_no_data) as TextView
        var pb_load: ProgressBar = footer_view.findViewById<View>(R.id.pb_load) as ProgressBar

    }



    /**
     * The binding is declared nullable, but the constructor dereferences it with !!, so a non-null
     * binding is required.
     */
    inner class HeadViewHolder(var binding: HeaderMeFragmentBinding?) : RecyclerView.ViewHolder(binding!!.root) {

        fun bind() {
            // The label is empty when logged out or when TYPECHAGE is 0; with TYPECHAGE 2 it reads
            // the unpaid string followed by "(2)".
            if (BaseApplication.mSession.hasLogin() ){
                if (TYPECHAGE==0){
                    binding?.tvUnpaid?.text = ""
                }else{
                    binding?.tvUnpaid?.text ="${BaseApplication.getContext().getString(R.string.taxt_unpaid)}"+"("+TYPECHAGE+")"


                }

            }else{
                binding?.tvUnpaid?.text = ""

            }

            // Both entries are looked up by key in the session's message map; a missing entry
            // leaves tvVerify's previous text in place.
            val customProtection= BaseApplication.mSession.allMessages["M1179"]//M1179
            val referCustomFriends= BaseApplication.mSession.allMessages["M1180"]//M1180

            if (customProtection!=null&& customProtection.message!=null)
            {
                binding?.tvVerify!!.text =  Html.fromHtml(customProtection.message)
            }
            // The friend banner needs both a message and an image URL. Otherwise only the title is
            // hidden and the image view keeps whatever it last showed.
            if (referCustomFriends!=null&& referCustomFriends.message!=null&& referCustomFriends.imageUrl!=null)
            {
                binding?.tvFriendTitle!!.text = Html.fromHtml(referCustomFriends.message)
                Glide.with(context!!).load( referCustomFriends.imageUrl).into(binding!!.ivFriend)
                binding?.tvFriendTitle!!.visibility=View.VISIBLE
            }
            else
            {
                binding?.tvFriendTitle!!.visibility=View.GONE
            }


            // The verify row is shown only when the user is logged in, the email is unconfirmed,
            // and the protection message exists; every other combination hides it.
            if (checkLoginIn()){
                if (BaseApplication.mSession.customer.isConfirmEmail){
                    binding!!.rlVerify.visibility=View.GONE

                }else{

                    if (customProtection!=null&& customProtection.message!=null)
                    {
                        binding!!.rlVerify.visibility=View.VISIBLE
                    }
                    else
                    {
                        binding!!.rlVerify.visibility=View.GONE
                    }


                }

            }else{
                binding!!.rlVerify.visibility=View.GONE

            }

            // Listeners are reassigned on every bind and check the login state at click time, so a
            // login after binding still takes effect without a rebind.
            binding?.rlVerify?.setOnClickListener {
                if (checkLoginIn()){
                    context?.startActivity(Intent(context,
                        LoginProtectionActivity::class.java))
                }else{
                    onButtonListener?.onLogin()
                }

            }
            binding?.rlFriend?.setOnClickListener {
                if (checkLoginIn()){
                    context?.startActivity(Intent(context,
                        ReferfriendActivity::class.java))
                }else{
                    onButtonListener?.onLoginReferfriend()
                }
            }
            // The posts row is visible only when the running app's package name equals this
            // literal.
            if (context!!.getPackageName() == "com.amour.chicme"){
                binding!!.rlShows.visibility=View.VISIBLE
            }else{
                binding!!.rlShows.visibility=View.GONE
            }
            binding?.rlShows?.setOnClickListener {

                if (BaseApplication.mSession.hasLogin()) {
                     context!!.startActivity(Intent(context, PostActivity::class.java))

                } else {
                    onButtonListener?.onLogin()

                }
            }
            //order
            binding?.rlOrder?.setOnClickListener {
                // Types 0 to 4 select the tab passed to OrdersActivity.navigator;
                // enterOrderListPage may replace them with 1.
                enterOrderListPage(0)
            }
            binding?.llOrderProcessing?.setOnClickListener {
                enterOrderListPage(1)
            }
            binding?.llOrderShipped?.setOnClickListener {
                enterOrderListPage(2)
            }
            binding?.llOrderReview?.setOnClickListener {
                enterOrderListPage(3)
            }
            binding?.llOrderCancel?.setOnClickListener {
                enterOrderListPage(4)
            }
            binding?.rlWishList?.setOnClickListener {
                enterWishListPage()
            }
            binding?.rlCredit?.setOnClickListener {
                enterCreditAndCouponPage()
            }
            binding?.rlCoupon?.setOnClickListener {
                enterSupport()
            }
            binding?.rlHistory?.setOnClickListener {
                enterHistoryPage()
            }

            // Badge counts come straight from the feeds entity's order counters.
            if (feeds!=null){
                binding?.nvProcessing?.setNotificationNum(feeds!!.awaitingDeliveryCount)
                binding?.nvShipped?.setNotificationNum(feeds!!.orderShippedCount)
                binding?.nvReviewed?.setNotificationNum(feeds!!.orderAwaitingReviewCount)
                binding?.nvCancel?.setNotificationNum(feeds!!.orderCancelCount)

            }else{
                binding?.nvProcessing?.setNotificationNum(0)
                binding?.nvShipped?.setNotificationNum(0)
                binding?.nvReviewed?.setNotificationNum(0)
                binding?.nvCancel?.setNotificationNum(0)
            }
        }
    }

    /**
     * onLogin is used for most login-gated taps, and onLoginReferfriend only for the referral row.
     */
    interface  OnButtonListener{
        fun  onLogin()
        fun  onLoginReferfriend()
        fun onSave(position:Int, id:String,like:Boolean)


        fun onBuy(product : ProductEntity)
    }

    /**
     * Logged in with a context opens browsing history; logged in without a context does nothing;
     * logged out defers to onLogin.
     */
    fun  enterHistoryPage(){
        if (checkLoginIn()){
            if (context!=null){
                context?.startActivity(Intent(context,
                    BrowHistoryActivity::class.java))
            }
        }else{
            onButtonListener?.onLogin()
        }
    }

    /**
     * Follows the same login gate as enterHistoryPage but opens WalletActivity.
     */
    fun  enterCreditAndCouponPage(){
        if (checkLoginIn()){
            if (context!=null){
                context?.startActivity(Intent(context,
                    WalletActivity::class.java))
            }
        }else{
            onButtonListener?.onLogin()
        }
    }




    /**
     * No login check is applied here. For the two listed package names, the FAQ opens in
     * WebActivity; for every other app, SupportAllActivity opens.
     */
    fun  enterSupport(){
          if (this.context!!.packageName == "com.geeko.ladifit" || this.context!!.packageName== "com.geeko.joyshoetique" ) {
             var intent = WebActivity.navigator(this.context!!, "https://www.shop.example/fs/faq-app", "FAQ")
              context!!.startActivity(intent)
          } else if(context!=null){
              context?.startActivity(Intent(context,
                  SupportAllActivity::class.java))
          }

    }

    /**
     * Login-gated like the other entry points; it opens WishListActivity.
     */
    fun  enterWishListPage(){
        if (checkLoginIn()){
            if (context!=null){
                context?.startActivity(Intent(context,
                    WishListActivity::class.java))
            }
        }else{
            onButtonListener?.onLogin()
        }
    }

    /**
     * The parameter is shadowed so it can be overridden: with TYPECHAGE 3, tapping the cancel
     * entry (type 4) still opens type 1.
     */
    fun enterOrderListPage( type:Int){
        var  type = type
        if (checkLoginIn()) {
            if (TYPECHAGE> 0) {
                type=1

            }
            if (context != null) {
                context?.startActivity(
                    OrdersActivity.navigator(
                        context!!,
                        type
                    )
                )
            }
            // The analytics event is recorded after navigation has started, and any exception
            // while building or recording it is discarded, so the tap's navigation is unaffected.
            try {
                BaseApplication.analytics.getEventClient()
                    .createEvent(
                        AmazonEventName.ORDERS
                    ).withAttribute(
                        "customerId",
                        BaseApplication.mSession.customer.id
                    )
                    .withAttribute(
                        "ip",
                        BaseApplication.mSession.configInfo.ip
                    )
                    .withAttribute(
                        "currentPage",
                        ChicMePage.MAIN_ME
                    )
                    .let {
                        BaseApplication.recordAmazonEvent(
                            it
                        )
                    }
            } catch (e: Exception) {
            }
        }else{
            onButtonListener?.onLogin()
        }
    }


    /**
     * The single login test shared by every gated entry point.
     */
    fun checkLoginIn() = BaseApplication.mSession.hasLogin()


    /**
     * Passes the product id, its main images and the source tag "me" to ProductActivity.navigator.
     */
    fun enterProductDetail(product: ProductEntity,viewModule: ProductListViewModule) {
        var intent: Intent =ProductActivity.navigator(
            this.context!!,
            product.id,
            viewModule.productMainImages,
            "me"
        )
        if (context!=null){
            context?.startActivity(intent)
        }

    }
}

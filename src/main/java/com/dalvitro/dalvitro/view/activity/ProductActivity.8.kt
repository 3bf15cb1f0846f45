package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewPreOrderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.TextViewLinkHandler
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var firstOrder = false
    private var price: String? = null

    /**
     * Holds the product header bindings and the lazily inflated countdown and pre-order views. It
     * forwards user actions through onVariantSelectListener.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private var productDetail: ProductDetailEntity? = null
        private var context: Context? = null

        private var headBinding: ProductHeadViewBinding? = null
        private var viewPreOrderBinding: ViewPreOrderBinding? = null

        /**
         * This copy is read by handlerPromotion and is kept separate from the activity's own
         * firstOrder.
         */
        private var firstOrder = false
        private var flashDealView: View? = null
        private var cv_pre: ClockView? = null
        private var cv_sale: ClockView? = null
        private var productViewModule: ProductViewModule? = null


        private var onVariantSelectListener: OnVariantSelectListener? = null

        /**
         * Sets up the header's coupon, first-order, instalment and promotion views from
         * productDetail and productViewModule. When a promotion has started it returns early after
         * the promotion-type switch. Otherwise the tail hides any inflated countdown or pre-order
         * views and reports -1 to the listener.
         */
        private fun handlerPromotion() {
            if (productDetail!!.coupon!=null) {
                // The instalment row is hidden here, but the started-promotion block below can
                // show it again.
                headBinding!!.linerAging.visibility = View.GONE
                val couponMessage = productDetail!!.coupon
                headBinding!!.relativeCoupons.visibility = View.VISIBLE
                headBinding!!.tvCouponAll.setOnClickListener {
                    if (this.onVariantSelectListener != null) {
                        this.onVariantSelectListener!!.showCoupons(couponMessage!!.coupons)
                    }
                }
                var i = 0
                // Only the first two coupons that have both a description and a code are shown.
                // Skipped entries do not use up a slot, and any coupons beyond two are ignored.
                for (coupons in couponMessage!!.coupons!!) {
                    if (com.garrivan.domain.utils.TextUtils.isEmpty(coupons.description) || com.garrivan.domain.utils.TextUtils.isEmpty(coupons.code)) {
                        continue
                    }
                    val string = SpannableString(coupons.description + "    " + coupons.code)
                    // The description is sized at 15dp. The second span starts at the
                    // description's end, so it covers the four spaces and the code at 16dp.
                    string.setSpan(AbsoluteSizeSpan(15, true), 0, coupons.description.length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    string.setSpan(AbsoluteSizeSpan(16, true), coupons.description.length, (coupons.description + "    " + coupons.code).length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    if (i == 0) {
                        headBinding!!.tvCoupon01.text = string
                    }
                    if (i == 1) {
                        headBinding!!.tvCoupon02.text = string

                    }
                    i++
                }
            } else {
                // Message "M1131" is shown only for a first order and only when the session holds
                // it with a non-null message.
                if (firstOrder) {
                    val entity = BaseApplication.mSession.allMessages["M1131"]
                    if (entity != null && entity.message != null) {
                        headBinding!!.lineFirst.visibility = View.VISIBLE
                        headBinding!!.tvFirst.text = entity.message
                    } else {
                        headBinding!!.lineFirst.visibility = View.GONE
                    }

                } else {
                    headBinding!!.linerAging.visibility = View.GONE
                    headBinding!!.lineFirst.visibility = View.GONE
                }
                headBinding!!.relativeCoupons.visibility = View.GONE
            }
            if (productViewModule != null) {
                if (productViewModule!!.promotionStart()) {
                    if (!com.garrivan.domain.utils.TextUtils.isEmpty(productViewModule!!.productEntity.icon1)) {
                        // The image load needs a context, but the view is made visible whether or
                        // not the load ran.
                        if (context != null)
                            Glide.with(context!!).load(productViewModule!!.productEntity.icon1).into(headBinding!!.ivPromotion)
                        headBinding!!.ivPromotion.visibility = View.VISIBLE
                    } else {
                        headBinding!!.ivPromotion.visibility = View.GONE
                    }
                    // isClearance is checked for null before it is used as a Boolean.
                    if (productViewModule!!.productEntity.promotion.isClearance != null && productViewModule!!.productEntity.promotion.isClearance
                            && productViewModule!!.productEntity.promotion.clearanceMsg != null) {
                            headBinding!!.tvClearanceMsg.visibility = View.VISIBLE
                            headBinding!!.tvClearanceMsg.text = Html.fromHtml(productViewModule!!.productEntity.promotion.clearanceMsg)
                            headBinding!!.tvClearanceMsg.movementMethod = object : TextViewLinkHandler() {
                                override fun onLinkClick(url: String) {
                                    if (!TextUtils.isEmpty(url))
                                        DeepLinkUtils.getInstance().deepLink(context, url)
                                }
                            }

                    } else {
                        headBinding!!.tvClearanceMsg.visibility = View.GONE
                    }

                    if (productViewModule!!.productEntity.instalments != null &&
                            productViewModule!!.productEntity.instalments.href != null &&
                            productViewModule!!.productEntity.instalments.text != null) {
                        // Assigning the flags replaces every paint flag with the underline flag
                        // alone.
                        headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        headBinding!!.linerAging.visibility = View.VISIBLE
                        headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
                        Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon).into(headBinding!!.imgAgingView)
                        headBinding!!.tvAging.visibility = View.VISIBLE

                        headBinding!!.linerAging.setOnClickListener {
                            // substring(0, 30) keeps the origin without its trailing slash, and
                            // href is appended right after it. The total query value comes from
                            // the product's minPrice() at click time, not when the listener is
                            // set.
                            onVariantSelectListener!!.webviewShowDialog("https://www.storefront.example/".substring(0, 30) +
                                    productViewModule!!.productEntity.instalments.href+"?total="+productViewModule!!.productEntity.minPrice().toAmountString())
                        }
                    } else {
                        headBinding!!.tvAging.visibility = View.GONE
                        headBinding!!.linerAging.visibility = View.GONE
                    }
                    // The listener hears the promotion type before the views for that type are
                    // switched.
                    if (onVariantSelectListener != null)
                        onVariantSelectListener!!.onPromotionSwitch(productViewModule!!.productEntity.promotion.type)
                    when (productViewModule!!.productEntity.promotion.type) {
                        1 -> {
                            // A ViewStub inflates only once. Later calls reuse flashDealView and
                            // just make it visible again.
                            if (!headBinding!!.vsFlash.isInflated) {
                                headBinding!!.vsFlash.viewStub!!.layoutResource = R.layout.view_countdown
                                flashDealView = headBinding!!.vsFlash.viewStub!!.inflate()
                                cv_sale = flashDealView?.findViewById(R.id.cv_sale)
                            } else {
                                if (flashDealView != null) {
                                    flashDealView!!.visibility = View.VISIBLE
                                }
                            }
                            cv_sale?.setTime(productViewModule!!.leftTime(), "timer_flash_deal")
                            viewPreOrderBinding?.root?.visibility = View.GONE
                        }
                        4 -> {
                            if (flashDealView != null) {
                                flashDealView!!.visibility = View.GONE
                            }
                            // The pre-order stub is inflated and bound once. Afterwards the
                            // existing binding's root is shown again.
                            if (!headBinding!!.vsPre.isInflated) {
                                headBinding!!.vsPre.viewStub!!.layoutResource = R.layout.view_pre_order
                                viewPreOrderBinding = DataBindingUtil.bind(headBinding!!.vsPre.viewStub!!.inflate())
                                cv_pre = viewPreOrderBinding?.cvPre
                            } else {
                                if (viewPreOrderBinding != null) {
                                    if (viewPreOrderBinding!!.root != null) {
                                        viewPreOrderBinding!!.root?.visibility = View.VISIBLE
                                    }
                                }
                            }
                            val entity = BaseApplication.mSession.allMessages["M1212"]
                            if (entity != null && entity.message != null) {
                               // The trimmed message is also read back later as the title of the
                               // rules page.
                               viewPreOrderBinding?.tvPreOrder!!.setText(entity.message.toString().trim())
                            }
                            cv_pre?.setTime(productViewModule!!.leftTime(), "timer_pre")
                            // Only exactly three or exactly two phases fill the labels, bar, rules
                            // link and times. Any other count leaves the pre-order view as it was.
                            if(productViewModule?.productEntity?.promotion?.presellPhases!=null&&productViewModule?.productEntity?.promotion?.presellPhases!!.size==3){
                                viewPreOrderBinding?.tvNum2?.text = productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum.toString()
                                viewPreOrderBinding?. tvNum3?.text = productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum.toString()
                                viewPreOrderBinding?.tvNum4?.text = productViewModule?.productEntity?.promotion?.presellPhases!!.get(2).endOrderNum.toString()
                                viewPreOrderBinding?.tvRules?.setOnClickListener{
                                   if(context!=null){
                                       context!!.startActivity(WebActivity.navigator(context!!, "https://www.storefront.example/fs/preorder_policy_mobile", viewPreOrderBinding?.tvPreOrder!!.text.toString()))
                                   }
                                }
                                viewPreOrderBinding?.tvOff1?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![0].price)
                                viewPreOrderBinding?.tvOff2?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![1].price)
                                viewPreOrderBinding?.tvOff3?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![2].price)

                                // Three-phase progress: each phase owns one third of the bar. max
                                // is the screen width, so progress is a fraction times that width.
                                // Below phase 1's end the bar sits at 0.8/3 (about 27%) until more
                                // than 8 orders exist. After that it is orderNum/end0/3. For
                                // example, end0 = 10 and orderNum = 9 gives 0.3 of the width.
                                if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum){
                                    var num:Float = 0.8f/3;
                                    // Black marks the discount label of the phase the order count
                                    // is currently in.
                                    viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black));
                                    if(productViewModule?.productEntity?.promotion?.orderNum!!>8){
                                        num = productViewModule?.productEntity?.promotion?.orderNum!!*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum*1.0f/3
                                    }
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();
                                }else  if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum){
                                    val num:Float = (productViewModule?.productEntity?.promotion?.orderNum!!-10)*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum*1.0f/3+1.0f/3
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();

                                    viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black));
                                }else{
                                    val num:Float = (productViewModule?.productEntity?.promotion?.orderNum!!-50)*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![2].endOrderNum*1.0f/3+2.0f/3
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();
                                    viewPreOrderBinding?.tvOff3?.setTextColor(context!!.resources.getColor(R.color.black));
                                }
                                viewPreOrderBinding?.let {
                                    // Shown as "start-end" from the entity's promotion times.
                                    it.tvPreOrderTime?.text = this.productViewModule!!.productEntity?.promotionStartTime+"-"+this.productViewModule!!.productEntity?.promotionEndTime
                                    it.tvShipTime?.text = this.productViewModule!!.productEntity?.promotionShipTime
                                }
                            }else if(productViewModule?.productEntity?.promotion?.presellPhases!=null&&productViewModule?.productEntity?.promotion?.presellPhases!!.size==2){
                                viewPreOrderBinding?.tvNum2?.text = productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum.toString()
                                viewPreOrderBinding?. tvNum3?.text = productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum.toString()
                                viewPreOrderBinding?.tvRules?.setOnClickListener{
                                    if(context!=null){
                                        context!!.startActivity(WebActivity.navigator(context!!, "https://www.storefront.example/fs/preorder_policy_mobile", viewPreOrderBinding?.tvPreOrder!!.text.toString()))
                                    }
                                }
                                viewPreOrderBinding?.tvOff1?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![0].price)
                                viewPreOrderBinding?.tvOff2?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![1].price)
                                // The two-phase layout hides the third column's divider, count and
                                // discount.
                                viewPreOrderBinding?.sp01?.visibility=View.GONE
                                viewPreOrderBinding?.tvNum4?.visibility=View.GONE
                                viewPreOrderBinding?.tvOff3?.visibility=View.GONE

                                // Two-phase progress: below phase 1's end the bar starts at 0.8/3.
                                // Past 8 orders it becomes orderNum/end0/3 + 0.33. For example,
                                // end0 = 10 and orderNum = 9 gives 0.3 + 0.33 = 0.63 of the width.
                                if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum){
                                    var num:Float = 0.8f/3;
                                    viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black));
                                    if(productViewModule?.productEntity?.promotion?.orderNum!!>8){
                                        num = productViewModule?.productEntity?.promotion?.orderNum!!*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum*1.0f/3+0.66f/2
                                    }
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();
                                }else  if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum){
                                    val curOrderNum = productViewModule?.productEntity?.promotion?.orderNum!!
                                    val totalOrderNum = productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (screenWidth*0.8).toInt()

                                    viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black));
                                }
                                viewPreOrderBinding?.let {
                                    it.tvPreOrderTime?.text = this.productViewModule!!.productEntity?.promotionStartTime+"-"+this.productViewModule!!.productEntity?.promotionEndTime
                                    it.tvShipTime?.text = this.productViewModule!!.productEntity?.promotionShipTime
                                }
                            }


                        }
                        // Type 6 hides both the countdown and the pre-order views. Other types
                        // leave whatever views are already visible.
                        6 -> {
                            if (flashDealView != null) {
                                flashDealView!!.visibility = View.GONE
                            }
                            if (viewPreOrderBinding != null) {
                                if (viewPreOrderBinding!!.root != null) {
                                    viewPreOrderBinding!!.root?.visibility = View.GONE
                                }
                            }
                        }

                        else -> {
                        }
                    }
                    // Skips the tail below, so the "-1" switch is reported only when no promotion
                    // has started.
                    return
                }
            }
            if (headBinding!!.vsFlash.isInflated) {
                if (flashDealView != null) {
                    flashDealView!!.visibility = View.GONE
                }
            }
            if (headBinding!!.vsPre.isInflated) {
                if (viewPreOrderBinding != null) {
                    if (viewPreOrderBinding!!.root != null) {
                        viewPreOrderBinding!!.root?.visibility = View.GONE
                    }
                }
            }
            if (onVariantSelectListener != null)
                onVariantSelectListener!!.onPromotionSwitch(-1)

        }

        /**
         * Callbacks from the header to its host: variant choice, dialogs, coupon lists and
         * promotion-type changes. A type of -1 means no started promotion.
         */
        interface OnVariantSelectListener {

            fun onVariantSelect(variant: VariantEntity?)

            fun showDescription(html: String)

            fun showModelStature(modle: ModelInfoStature)

            fun addNotifyBuy(flag: Boolean)

            fun simpleMessageFree()

            fun showCoupons(coupons: List<Coupons>)

            fun onPromotionSwitch(type: Int)

            fun webviewShowDialog(url: String)
        }

    }
}

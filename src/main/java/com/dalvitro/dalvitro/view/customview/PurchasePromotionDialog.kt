/*
 * Shows a modal, non-cancelable promotion dialog for one product. The forPurchase factory stores
 * the ProductEntity in the arguments, and initData reads it back in onViewCreated to fill in the
 * price, description, image and a one-hour countdown; onActivityCreated then sets the window
 * width. The continue button is the only way out: it closes the dialog, stops the countdown and
 * then calls onDismissListener if one is set.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.garrivan.domain.entity.ProductEntity
import kotlinx.android.synthetic.main.dialog_purchase_promotion.*
import java.math.BigDecimal

/**
 * 优惠购买弹窗
 */
class PurchasePromotionDialog : DialogFragment() {

    interface OnDismissListener {
        fun dismiss()
    }

    /**
     * Called after the continue button closes the dialog; when it is null, nobody is told.
     */
    var onDismissListener: OnDismissListener? = null

    companion object {

        fun forPurchase(productDetailInfo: ProductEntity): PurchasePromotionDialog {
            val orderDetailDialog = PurchasePromotionDialog()
            val bundle = Bundle()
            bundle.putSerializable("productDetailInfo", productDetailInfo)
            orderDetailDialog.arguments = bundle
            return orderDetailDialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_purchase_promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancelling turned off, back presses and outside taps don't close the dialog, so the
        // continue button is the only exit.
        isCancelable = false
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.setLayout(resources.getDimension(R.dimen.x500).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initData() {
        // The non-null cast throws if the dialog was not made through forPurchase, because the
        // argument is then missing.
        val productDetailInfo = arguments?.getSerializable("productDetailInfo") as ProductEntity
        val price = productDetailInfo.minPrice()
        // The shown price is the lowest price minus the promotion amount, rounded half-up to two
        // decimals below; for example, 19.99 minus 5.00 gives 14.99, shown after "Now Only" and
        // the unit.
        val now = price.amount.toDouble() - productDetailInfo.limitedTimePurchasePromotion.promotionPrice.amount.toFloat()
        val bigNow = BigDecimal(now)
        val f3 = bigNow.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        tv_price.text = "Now Only ${price.unit}$f3!"
        val partText = "You unlocked <font color = '#e2004f'> ${productDetailInfo.limitedTimePurchasePromotion.promotionPrice}" +
                "</font> This product.This price expires in 1 hour so checkout soon!"
        Glide.with(this).load(UrlMapper.getMediumBitmapUrl(productDetailInfo.id)).into(iv_product)
        tv_description.text = Html.fromHtml(partText)

        // The countdown runs for 3600000 ms, which is the one hour promised in the description
        // text.
        cv_time.setTime(3600000)
        cv_time.setBackGroudDrawable(R.drawable.bg_red_corner_5dp)

        bt_continue.setOnClickListener {
            dismissAllowingStateLoss()
            cv_time.stop()
            onDismissListener?.dismiss()
        }
    }
}

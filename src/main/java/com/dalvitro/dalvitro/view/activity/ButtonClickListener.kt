/*
 * Answers the order detail screen's button callbacks by calling the app API through plain Retrofit
 * callbacks. It hands the results back to OrderDetailActivity, which owns the order, the
 * indicator, error display and addCard. Wishlist taps update the session's wishlist ids before
 * telling the activity. Buying fetches the product detail, opens the variant sheet and passes the
 * chosen variant to addCard, the same path used to re-add an ordered item. Cancel, confirm and
 * tracking act on the activity's current order and do nothing while it is null.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Environment
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.OrderDetailAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.OrderItem
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

/**
 * Buttons of the order detail screen: wish list toggles of the related products, buying one
 * (variant sheet, then bag), cancelling or confirming the order, the return label, the tracking
 * page and re-adding an ordered item to the bag.
 */
class ButtonClickListener(val activity: OrderDetailActivity) : OrderDetailAdapter.OnButtonClickListener {

    /**
     * Only an HTTP success whose body says success changes the session ids. Any other answer makes
     * the activity redraw the row.
     */
    override fun onSave(position: Int, id: String, like: Boolean) {
        val api = ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java)
        val call = if (like) api.likeProductV2(id) else api.unlikeProductV2(id)
        call.enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                if (response.isSuccessful && response.body()?.success == true) {
                    if (like) {
                        // The contains check keeps the id from being added twice.
                        if (!BaseApplication.mSession.allWannalistIds.contains(id)) BaseApplication.mSession.allWannalistIds.add(id)
                    } else {
                        BaseApplication.mSession.allWannalistIds.remove(id)
                    }
                    activity.likeSuccess(like)
                } else {
                    activity.refreshItem(position)
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                // Only a network failure shows a message; a refused answer just redraws the row.
                activity.showError(activity.getString(R.string.net_unavailable))
                activity.refreshItem(position)
            }
        })
    }

    override fun onBuy(productEntity: ProductEntity) {
        activity.showIndicator()
        ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).productDetail2(productEntity.id, null)
                .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                        activity.hideIndicator()
                        // A failed or refused detail answer only hides the indicator; no sheet or
                        // message follows.
                        if (response != null && response.isSuccessful && response.body() != null && response.body()!!.success) {
                            val sheet = EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result)
                            // The commit runs later on the main thread, so the listener set next
                            // is in place before the sheet can report a choice.
                            activity.supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                            sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                override fun onEdit(v: VariantEntity?, num: Int) {
                                    if (v == null) return
                                    val module = ShopthisOutfitModule()
                                    module.variantId = v.id
                                    module.quantity = num
                                    // A one-item list is passed to the activity's addCard, the
                                    // same path addBag uses.
                                    activity.addCard(listOf(module))
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                        activity.hideIndicator()
                        UIUitls.showToast(activity.getString(R.string.net_unavailable))
                    }
                })
    }

    override fun onCancel() {
        // Nothing happens while the order or its id is null.
        activity.order?.id?.let { activity.preCancelOrder(it) }
    }

    override fun onConfirm() {
        activity.order?.id?.let { activity.preConfirmOrder(it) }
    }

    /**
     * Downloads the order's return label into download.pdf on external storage, where
     * PdfLoadingActivity shows it.
     */
    override fun onhasReturnLabel(order: String) {
        // The activity is told about the label before the download starts, whatever the download's
        // result.
        activity.addreturnLabel(order)
        activity.showIndicator()
        ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).downloadPdf(order)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        activity.hideIndicator()
                        val body = response.body()
                        if (!response.isSuccessful || body == null) {
                            UIUitls.showToast(activity.getString(R.string.net_unavailable))
                            return
                        }
                        // The file name is fixed, so each download replaces the previous label.
                        val file = File(Environment.getExternalStorageDirectory().path + "/download.pdf")
                        try {
                            // use closes both streams even when copying throws. PdfLoadingActivity
                            // opens only after the whole file has been written.
                            body.byteStream().use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }
                            activity.startActivity(Intent(activity, PdfLoadingActivity::class.java))
                        } catch (e: Exception) {
                            UIUitls.showToast(e.message)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        activity.hideIndicator()
                        UIUitls.showToast(activity.getString(R.string.net_unavailable))
                    }
                })
    }

    override fun onLogistics() {
        // With no order, the tracking screen is not opened.
        val order = activity.order ?: return
        activity.startActivity(LogisticsTrackingActivity.navigator(activity, order.id, order))
    }

    /**
     * Puts an item of a delivered order back in the bag, with the quantity ordered.
     */
    override fun addBag(order: OrderItem) {
        activity.showIndicator()
        val module = ShopthisOutfitModule()
        module.variantId = order.variantId
        // The quantity is the one ordered, e.g. an item bought twice goes back into the bag as 2.
        module.quantity = order.quantity
        activity.addCard(listOf(module))
    }
}

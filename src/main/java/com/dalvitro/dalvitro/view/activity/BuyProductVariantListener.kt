/*
 * Adds a chosen variant to the cart once the user confirms it in the edit sheet opened by
 * BuyProductCallback. onEdit posts the variant id and quantity as a one-item JSON list to
 * addProductsAll and handles the reply asynchronously. On a successful reply it updates the
 * session cart count and the bag badge. When the callback's flag is set, it also moves the product
 * page to the chosen variant. Every outcome records an add-to-cart analytics event marked "true"
 * or "false".
 */
package com.dalvitro.dalvitro.view.activity

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyProductVariantListener(private val callback: BuyProductCallback, private val productDetailEntity: ProductDetailEntity) : EditVariantOutFitsBottomSheet.OnEditVariantListener {
    override fun onEdit(v: VariantEntity?, num: Int) {
        val temp = ShopthisOutfitModule()
        val shopthisOutfitModules = ArrayList<ShopthisOutfitModule>()
        temp.variantId = v!!.id
        temp.quantity = num
        shopthisOutfitModules.add(temp)
        // The list is serialized to JSON and sent with a UTF-8 JSON media type, so the request
        // body is an array even for one item.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonSerializerUtil().serialize(shopthisOutfitModules))

        ApiConnection.getNoRxjavaInstance(callback.activity).createApi(AppApi::class.java)
                .addProductsAll(body)
                .enqueue(object: Callback<BaseResponse<Any>> {
                    // A transport failure leaves the page and the cart count unchanged, and it
                    // skips the detail event that is sent from onResponse.
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("product", "false", "", "product")
                        UIUitls.showToast(R.string.net_unavailable)
                    }

                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        if (response!!.isSuccessful && response.body() != null) {
                            if (response.body()!!.success) {
                                if (callback.flag) {
                                    callback.activity.mAdapter!!.currentSizeIndex = v.currentSizeIndex
                                    // currentIndex is set before the products lookup below, so the
                                    // lookup uses the variant's index: if v.currentIndex is 2,
                                    // products[2] becomes the shown product.
                                    callback.activity.mAdapter!!.currentIndex = v.currentIndex
                                    callback.activity.mAdapter!!.currentVariant = v
                                    callback.activity.mAdapter!!.productViewModule!!.setProductEntity(productDetailEntity.products[callback.activity.mAdapter!!.currentIndex])
                                    // Rows 0 and 1 are redrawn to show the new variant, then the
                                    // list scrolls to position 2.
                                    callback.activity.mAdapter!!.notifyItemChanged(0)
                                    callback.activity.mAdapter!!.notifyItemChanged(1)
                                    callback.activity.findViewById<RecyclerView>(R.id.rcv_product).scrollToPosition(2)
                                    UIUitls.showToast(R.string.add_to_cart)
                                }
                                callback.activity.addFaceBookBuyEvent(v.id)
                                // The count rises by one per successful request whatever num is,
                                // and the badge is then set from that count.
                                BaseApplication.mSession.shoppingCartItemCount = BaseApplication.mSession.shoppingCartItemCount + 1
                                callback.activity.findViewById<NotificationView>(R.id.ib_bag)!!.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount, true)
                                AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("product", "true", "", "product")
                            } else {
                                AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("product", "false", "", "product")
                            }
                        } else {
                            AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("product", "false", "", "product")
                        }
                        // The detail event is sent for any response, successful or not, but only
                        // when the activity has a non-empty sorter.
                        if (!TextUtils.isEmpty(callback.activity.sorter)) {
                            AmazonEventNameUtils.SensorsHomeAddToCartDetail(callback.activity.sorter, callback.activity.listAttribute, callback.position.toString(), callback.id)
                        }
                    }
                })
    }
}

/*
 * Handles the product-detail reply for a buy. It clears the loading indicator, tags the detail
 * with the current show, and opens a variant bottom sheet. When the user picks a variant and
 * quantity, it posts that single choice to addProductsAll, records an add-to-bag analytics event,
 * and shows a toast. The activity reached through initData supplies the show id, title, fragment
 * manager and context throughout.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class InitDataBuyCallback(private val initData: VoteShowButtonClickListener, private val productEntity: ProductEntity) : Callback<BaseResponse<ProductDetailEntity>> {

    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
        // Hidden before any check, and again in onFailure, so the indicator clears on every
        // outcome.
        initData.activity.hideIndicator()
        if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
            val productDetailEntity = response.body()!!.result
            // Tags the detail with the show it was opened from, so reqShowingDetailInfo must
            // already be loaded.
            productDetailEntity.belongs_contentid = initData.activity.showingId
            productDetailEntity.belongs_contentname = initData.activity.reqShowingDetailInfo!!.showing.title
            val editVariantOutFitsBottomSheet = EditVariantOutFitsBottomSheet.editProduct(productDetailEntity)
            // commitAllowingStateLoss lets the sheet be added even after the activity's state is
            // saved, at the cost of the transaction being lost on restore.
            initData.activity.supportFragmentManager.beginTransaction().add(editVariantOutFitsBottomSheet, "edit").commitAllowingStateLoss()
            // commit only schedules the transaction, so this listener is set before the sheet can
            // deliver a choice.
            editVariantOutFitsBottomSheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                override fun onEdit(v: VariantEntity?, num: Int) {
                    initData.activity.if_click_addtobag = true
                    val shopthisOutfitModule = ShopthisOutfitModule()
                    // Mutates the shared productEntity passed to the constructor, so the caller
                    // sees the chosen variant.
                    productEntity.variantSlelect = v
                    val shopthisOutfitModuleList = ArrayList<ShopthisOutfitModule>()
                    // The variant must be non-null here or the !! throws.
                    shopthisOutfitModule.variantId = v!!.id
                    shopthisOutfitModule.quantity = num
                    shopthisOutfitModuleList.add(shopthisOutfitModule)
                    // Sends a JSON array with one entry. For example, choosing a variant with num
                    // 2 posts a one-element list holding that variant id and quantity 2.
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(shopthisOutfitModuleList))
                    ApiConnection.getNoRxjavaInstance(initData.activity).createApi(AppApi::class.java).addProductsAll(body).enqueue(object : Callback<BaseResponse<Any>> {
                        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                            // Recorded on every HTTP response, before the success check, so
                            // rejected adds are also tracked.
                            AmazonEventNameUtils.SensorscAddToBagDetail(initData.activity.showingId, initData.activity.reqShowingDetailInfo!!.showing.title, productEntity.id)
                            if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                                // A non-success response shows no toast at all.
                                UIUitls.showToast("success")
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                            // Only transport failures reach this toast.
                            UIUitls.showToast("failed")
                        }
                    })
                }
            }
        }
    }

    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
        initData.activity.hideIndicator()
    }
}

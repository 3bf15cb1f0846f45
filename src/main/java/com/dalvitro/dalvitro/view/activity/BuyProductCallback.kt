/*
 * Handles the Retrofit reply to a product-detail request by hiding the owner activity's loading
 * indicator, whether the call succeeds or fails. When the body reports success, it opens an
 * EditVariantOutFitsBottomSheet for the returned product and gives the sheet a listener built from
 * this callback.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyProductCallback(val owner: OrderDetailInitEvent3, val productEntity: ProductEntity) : Callback<BaseResponse<ProductDetailEntity>> {

    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
        owner.activity.hideIndicator()
        val baseResponse = response!!.body()
        // The sheet opens only when the HTTP status is successful, a body was parsed and its
        // success flag is set.
        if (response.isSuccessful && baseResponse != null) {
            if (baseResponse.success) {
                val bottomSheet = EditVariantOutFitsBottomSheet.editProduct(baseResponse.result)
                owner.activity.supportFragmentManager
                        .beginTransaction()
                        .add(bottomSheet, "edit")
                        .commitAllowingStateLoss()

                // The listener is built from this callback, so it can reach owner and
                // productEntity.
                bottomSheet.onEditVariantListener = EditVariantListener(this)
            }
        }
    }

    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
        owner.activity.hideIndicator()
    }
}

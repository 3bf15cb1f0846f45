/*
 * Handles the reply to a product-detail request. The loading indicator is hidden in every case,
 * and a network failure shows the net-unavailable error. A successful reply whose body reports
 * success opens an EditVariantOutFitsBottomSheet for the returned product. Its flag, position and
 * id are read later by BuyProductVariantListener, which this callback passes itself to as the
 * sheet's edit listener.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyProductCallback(val activity: ProductActivity, val flag: Boolean, val position: Int, val id: String) : Callback<BaseResponse<ProductDetailEntity>> {
    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
        activity.hideIndicator()
        activity.showError(activity.getString(R.string.net_unavailable))
    }

    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
        activity.hideIndicator()
        if (response!!.isSuccessful && response.body() != null) {
            if (response.body()!!.success) {
                val productDetailEntity = response.body()!!.result
                // With flag set, the product is marked for add-to-buy and preselects the color the
                // adapter currently shows.
                if (flag) {
                    productDetailEntity.isProductAddbuy = true
                    productDetailEntity.selectColor = activity.mAdapter!!.currentIndex
                }
                val editVariantOutFitsBottomSheet = EditVariantOutFitsBottomSheet.editProduct(productDetailEntity)
                activity.supportFragmentManager.beginTransaction().add(editVariantOutFitsBottomSheet, "edit").commitAllowingStateLoss()
                editVariantOutFitsBottomSheet.onEditVariantListener = BuyProductVariantListener(this, productDetailEntity)
            }
        }
    }
}

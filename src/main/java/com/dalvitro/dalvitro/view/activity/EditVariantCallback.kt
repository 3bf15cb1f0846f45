/*
 * Handles the reply to an edit-variant request. A successful response whose body reports success
 * logs a positive add-to-cart click and opens the shopping cart, and any other response logs a
 * negative click. Every response then logs a cart detail event with the list position and product
 * id.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent

import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditVariantCallback(private val activity: PickDetailActivity, private val productEntity: ProductEntity, private val position: Int) : Callback<BaseResponse<Any>> {
    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
    }
    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
        // The response is asserted non-null, so a null response throws before any event is logged.
        if (response!!.isSuccessful && response.body() != null) {
            if (response.body()!!.success) {
                AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("pickdetail","true",response.message(),"pickDetail")
                activity.startActivity(Intent(activity,ShoppingCartActivity::class.java))
            }else{
                AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("pickdetail","false",response.message(),"pickDetail")
            }
        }else{
            AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("pickdetail","false",response.message(),"pickDetail")
        }
        AmazonEventNameUtils.SensorsHomeAddToCartDetail(AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, position.toString(), productEntity.id)
    }
}

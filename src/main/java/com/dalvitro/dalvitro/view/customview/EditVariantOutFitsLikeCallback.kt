package com.dalvitro.dalvitro.view.customview

import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EditVariantOutFitsLikeCallback(private val listener: EditVariantOutFitsClickListener) : Callback<BaseResponse<Any>> {

    /**
     * Retrofit calls this for any HTTP response, error codes included, so the button turns on
     * only when the response is successful.
     */
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        if (!response.isSuccessful) return
        listener.sheet.mViewBinding!!.ibLike.setLike(true)
        val allWannalistIds = BaseApplication.mSession.allWannalistIds
        // Adds the id to the session set.
        if (!allWannalistIds.contains(listener.sheet.product!!.product.id)) {
            allWannalistIds.add(listener.sheet.product!!.product.id)
        }
    }

    /**
     * A failed request leaves the button and the set unchanged.
     */
    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
    }

}

package com.dalvitro.dalvitro.view.customview

import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EditVariantOutFitsUnlikeCallback(private val listener: EditVariantOutFitsClickListener) : Callback<BaseResponse<Any>> {

    /**
     * Retrofit calls this for any HTTP response, error codes included, so only a successful
     * response turns the button off; the body is not checked.
     */
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        if (!response.isSuccessful) return
        listener.sheet.mViewBinding!!.ibLike.setLike(false)
        val allWannalistIds = BaseApplication.mSession.allWannalistIds
        // Removes the id from the session set.
        if (allWannalistIds.contains(listener.sheet.product!!.product.id)) {
            allWannalistIds.remove(listener.sheet.product!!.product.id)
        }
    }

    /**
     * A failed request leaves the button and the set unchanged.
     */
    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
    }
}

package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of adding a product to the wish list: on success its id joins the session's liked ids.
 */
class LikeCallback(private val id: String) : Callback<BaseResponse<Any>> {

    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        if (response.isSuccessful && response.body()?.success == true && !BaseApplication.mSession.allWannalistIds.contains(id)) {
            BaseApplication.mSession.allWannalistIds.add(id)
        }
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
    }
}

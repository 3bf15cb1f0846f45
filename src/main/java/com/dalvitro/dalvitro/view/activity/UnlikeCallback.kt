package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of removing a product from the wish list: on success its id leaves the session's liked
 * ids.
 */
class UnlikeCallback(private val id: String) : Callback<BaseResponse<Any>> {

    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        if (response.isSuccessful && response.body()?.success == true) {
            BaseApplication.mSession.allWannalistIds.remove(id)
        }
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
    }
}

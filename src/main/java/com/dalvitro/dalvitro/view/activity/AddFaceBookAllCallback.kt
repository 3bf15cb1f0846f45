/*
 * Receives the outcome of a Retrofit call returning BaseResponse; both onFailure and onResponse
 * have empty bodies, so neither result triggers anything.
 */
package com.dalvitro.dalvitro.view.activity

import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddFaceBookAllCallback : Callback<BaseResponse<*>> {
    override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {

    }

    override fun onResponse(call: Call<BaseResponse<*>>?, response: Response<BaseResponse<*>>?) {

    }
}

/*
 * Implements a Retrofit callback for a BaseResponse<Any> call whose response and failure handlers
 * are both empty.
 */
package com.dalvitro.dalvitro.view.activity

import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitDataFollowsCallback : Callback<BaseResponse<Any>> {
    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {

    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {

    }
}

/*
 * Retrofit callback for the bag-clearing request that ignores both outcomes, so no failure or
 * response triggers any further action.
 */
package com.dalvitro.dalvitro.view.activity

import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClearBagItemsCallback : Callback<BaseResponse<Any>> {
    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
    }

    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
    }
}

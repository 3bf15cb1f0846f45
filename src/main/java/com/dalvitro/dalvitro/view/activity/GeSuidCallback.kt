/*
 * Retrofit callback that saves the string form of a response's result into CookiesManager.Cookies.
 * If there is no body or the result is null, the stored value stays as it was, and failures are
 * ignored.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.data.net.CookiesManager
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeSuidCallback internal constructor() : Callback<BaseResponse<Any>> {

    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
        // Retrofit gives a null body for non-2xx responses, so those responses fall through and
        // change nothing.
        if (response.body() != null && response.body()!!.result != null) {
            CookiesManager.Cookies = response.body()!!.result.toString()
        }
    }

    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
    }
}

package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of clearing the whole wish list: on success the session forgets every liked id and the
 * list is reloaded; the indicator is hidden either way.
 */
class ClearProductsCallback(private val activity: WishListActivity) : Callback<BaseResponse<*>> {

    override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
        activity.hideIndicator()
        if (response.isSuccessful && response.body() != null && response.body()!!.success) {
            BaseApplication.mSession.allWannalistIds.clear()
            activity.refresh()
        }
    }

    override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
        activity.hideIndicator()
    }
}

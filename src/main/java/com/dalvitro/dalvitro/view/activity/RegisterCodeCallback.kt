/*
 * Asks whether sign-up needs a security code and shows or hides the code row on
 * SignUpBtFeelActivity to match. It is used as the Retrofit callback that
 * SignUpBtFeelActivity.registerIsCode enqueues, and it writes the result into the activity's
 * public codeFlag, which checkData later reads.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalvitro.dalvitro.R
import com.garrivan.domain.module.BaseResponse
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterCodeCallback(private val activity: SignUpBtFeelActivity) : Callback<BaseResponse<Boolean>> {
    override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {

    }

    /**
     * A missing body, success false or a null result leaves codeFlag at its prior value, which is
     * false on a fresh activity, so the code check in checkData stays off.
     */
    override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
        if (response.body() == null) return
        if (!response.body()!!.success) return
        if (response.body()!!.result != null) {
            activity.codeFlag = response.body()!!.result!!
            // When true, one image request is made at once, and iv_refresh then repeats that
            // request on each tap.
            if (activity.codeFlag == true) {
                activity.findViewById<LinearLayout>(R.id.liner_code).visibility = View.VISIBLE
                activity.registerImaview()
                activity.findViewById<ImageView>(R.id.iv_refresh).setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(v: View) {
                        activity.registerImaview()
                    }
                })
            } else {
                activity.findViewById<LinearLayout>(R.id.liner_code).visibility = View.GONE
            }
        }
    }
}

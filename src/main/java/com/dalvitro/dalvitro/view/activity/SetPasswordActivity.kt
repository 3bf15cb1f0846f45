/*
 * Lets a user set a password for an email passed in by navigator, then logs them in with it.
 * preConfirm checks the two password fields and sends setPassword through execute.
 * SetPasswordSubscriber shows the progress indicator and calls login when the request completes.
 * login caches the email, posts a Retrofit login call, and on a successful body fills
 * HeadInterceptor and the shared BaseApplication.mSession with the returned token, customer and
 * wanna lists before closing with RESULT_OK.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetPasswordActivity : RxActivity<Any>() {

    /**
     * Email comes from the intent in initData and password from preConfirm; login reuses both
     * after the set-password request.
     */
    private var email: String? = null
    private var password: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_password)
        this.window.setBackgroundDrawable(null)
        (findViewById<TextView>(R.id.tv_title)).setText(R.string.set_password)
        initEvent()
        initData()
    }

    private fun initData() {
        val message = intent.getStringExtra("message")
        email = intent.getStringExtra("email")
        (findViewById<TextView>(R.id.tv_email)).setText(email)
        (findViewById<TextView>(R.id.tv_message)).setText(Html.fromHtml(message))
    }

    private fun initEvent() {
        (findViewById<ImageButton>(R.id.ib_back)).setOnClickListener(View.OnClickListener { this.finish() })
        (findViewById<Button>(R.id.bt_confirm)).setOnClickListener {
            preConfirm()
        }
    }


    /**
     * 检测其密码是否合法
     */
    private fun preConfirm() {
        KeyBoardUtils.closeKeybord((findViewById<EditText>(R.id.et_password)), this)
        password = (findViewById<EditText>(R.id.et_password)).getText().toString().trim()
        val confirmPassowrd = (findViewById<EditText>(R.id.et_confirm_password)).getText().toString().trim()
        // The password is trimmed before checking and must be 6 to 20 characters: "abc12" (5) is
        // rejected, while "  abcdef  " trims to 6 and passes.
        if (TextUtils.isEmpty(password) || password!!.length < 6 || password!!.length > 20) {
            showSnackBar(getString(R.string.password_length_invaild))
            return
        }
        // The confirmation gets the same trim, so surrounding spaces in either field do not cause
        // a mismatch.
        if (password != confirmPassowrd) {
            showSnackBar(getString(R.string.password_confirm_false))
            return
        }
        val setPasswordObservable = applicationComponent.api().setPassword(email, password)
        execute(SetPasswordSubscriber(), setPasswordObservable)
    }


    inner class SetPasswordSubscriber : BaseObserver<Any>() {

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
        }

        /**
         * Login starts from onComplete rather than onHandleSuccess, so it runs after the
         * set-password stream finishes; the indicator shown in onStart is hidden in login's
         * callbacks.
         */
        override fun onComplete() {
            super.onComplete()
            login()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }

    }

    private fun login() {
        // The email is cached before the request is sent, so it is stored whatever the login
        // outcome.
        ACache.get(BaseApplication.getContext()).put("email", DesUtil.encryptDES(email))
        val api = applicationComponent.api()
        val loginCall = api.loginNoRxJava(fcmToken, email, password)
        loginCall.enqueue(object : Callback<BaseResponse<LoginInEntity>> {
            override fun onResponse(call: Call<BaseResponse<LoginInEntity>>?, response: Response<BaseResponse<LoginInEntity>>?) {
                // A non-successful HTTP response, or a body whose success flag is false, skips the
                // session update and goes straight to setResult and finish below.
                if (response != null && response.isSuccessful) {
                    val baseResponse = response.body()
                    if (baseResponse!!.success) {
                        val loginInEntity = baseResponse.result
                        HeadInterceptor.setAccessToken(loginInEntity?.accessToken)
                        HeadInterceptor.setUserId(loginInEntity?.customer?.id)


                        ACache.get(BaseApplication.getContext()).put("accessKey", loginInEntity?.accessKey)
                        BaseApplication.mSession.accessToken = loginInEntity?.accessToken
                        BaseApplication.mSession.customer = loginInEntity?.customer
                        BaseApplication.mSession.setCurrentLoginState(true)

                        // Both wanna-list collections are cleared before refilling, so data from
                        // an earlier session does not remain; the id collection is rebuilt from
                        // each list's productIds, skipping lists whose productIds is null.
                        BaseApplication.mSession.allWannalistIds.clear()
                        BaseApplication.mSession.allWannaLists.clear()
                        BaseApplication.mSession.allWannaLists.addAll(loginInEntity!!.wannaLists)
                        ACache.get(BaseApplication.getContext()).put("email", DesUtil.encryptDES(email))
                        ACache.get(BaseApplication.getContext()).put("password", DesUtil.encryptDigest(password))
                        for (entity in loginInEntity.wannaLists) {
                            if (entity.productIds != null) {
                                BaseApplication.mSession.allWannalistIds.addAll(entity.productIds!!)
                            }
                        }
                    }


                }
                // These run after the body handling for every response, so the caller receives
                // RESULT_OK whether or not the login body succeeded.
                setResult(Activity.RESULT_OK)
                finish()
                hideIndicator()
            }

            override fun onFailure(call: Call<BaseResponse<LoginInEntity>>?, t: Throwable?) {
                hideIndicator()
                // An ApiException shows its result in a dialog and closes the screen; any other
                // failure shows the network-unavailable message and leaves the screen open.
                if (t is ApiException) {
                    val dialog = SimpleMessageDialog.forMessage(t.result)
                    dialog.show(fragmentManager, "insuranceMsg")
                    finish()
                } else {
                    showSnackBar(getString(R.string.net_unavailable))
                }
            }
        })
    }

    private val fcmToken: String
        get() {
            // A missing or empty cached token becomes an empty string, so the login call gets ""
            // rather than null.
            var fcmToken = ACache.get(this).getAsString("fcmToken")
            if (android.text.TextUtils.isEmpty(fcmToken)) {
                fcmToken = ""
            }
            return fcmToken
        }

    companion object {


        /**
         * message is the HTML text shown on the screen and email is the account the password is
         * set for; initData reads both keys.
         */
        fun navigator(context: Context, message: String, email: String): Intent {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra("message", message)
            intent.putExtra("email", email)
            return intent
        }
    }
}

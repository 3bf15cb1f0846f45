/*
 * Both sign-in paths end in one inner observer: login (after checkData) and the Facebook callback
 * registered in initFacebookLogin each pass their request to execute with a UserSubscriber. That
 * observer shows a progress dialog, fills the session, headers and cache on success, and in
 * onComplete posts a sticky "login_in" event and finishes only when the session reports a login.
 * The image-code check starts once in onCreate and sets codeFlag, which checkData reads.
 * Facebook's answer only reaches its callback because onActivityResult forwards every result to
 * the callbackManager.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ArrayAdapter

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.EmailAutoTokenizer
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.net.SensorsDataEventName
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.common.collect.Lists
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.view.RxView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sign-in screen of the package that BaseActivity.loginIn sends here (the other packages use
 * LoginBtfeelActivity): e-mail and password, or Facebook, with the server's image code when it
 * asks for one. On success the session and request headers are set, "login_in" is posted and the
 * screen closes. Extras: "email" fills the e-mail field, "isOpen" shows the welcome-gift texts.
 */
class LoginActivity : RxActivity<LoginInEntity>() {

    /**
     * Set from the server's answer in registerIsCode; until that answer arrives it is false, so
     * checkData does not ask for the image code.
     */
    var codeFlag = false

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var dialog: ProgressDialog? = null
    /**
     * Created in initFacebookLogin and fed by onActivityResult, which is how the registered
     * callback gets the Facebook result.
     */
    private var callbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        tv_sign_up.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tv_forgot_password.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // The e-mail field and server texts are set before the listeners take effect, and the
        // image-code request goes out last; its answer can arrive later and then shows or hides
        // the code row.
        initData()
        initEvent()
        initFacebookLogin()
        registerIsCode()
    }

    private fun initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        // A successful result sends the Facebook user id and token (null when absent) with the
        // session's lottery token, and UserSubscriber(true) handles the reply like an e-mail
        // sign-in.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                val accessToken = result?.accessToken?.token
                val userId = result?.accessToken?.userId
                val observable = getApplicationComponent().api().faceBookLogin(userId, accessToken, BaseApplication.mSession.lotteryToken)
                execute(UserSubscriber(true), observable)
                BaseApplication.recordSensorsEvent(SensorsDataEventName.ClickFacebook, JSONObject())
            }

            override fun onCancel() {
                showSnackBar(getString(R.string.cancle_facebook_login))
            }

            override fun onError(error: FacebookException?) {
                showSnackBar(getString(R.string.facebook_login_failed))
            }
        })
    }

    private fun initData() {
        // The last e-mail that signed in is kept encrypted in the cache.
        var asString = ACache.get(this).getAsString("email")
        // An empty cache entry skips decryption, and a value that decrypts to empty text leaves
        // the field as it was.
        if (!TextUtils.isEmpty(asString)) {
            asString = DesUtil.decryptDES(asString)
            if (!TextUtils.isEmpty(asString)) {
                et_email.setText(asString)
            }
        }
        // The "email" extra is applied after the cached address, so it wins when both exist.
        val email = intent.getStringExtra("email")
        if (!TextUtils.isEmpty(email)) {
            et_email.setText(email)
        }
        // Only presence counts: any non-null "isOpen" value, even an empty string, shows the two
        // texts.
        if (intent.getStringExtra("isOpen") != null) {
            tv_give.visibility = View.VISIBLE
            tv_give_body.visibility = View.VISIBLE
        } else {
            tv_give.visibility = View.GONE
            tv_give_body.visibility = View.GONE
        }

        // Completes the domain part of the e-mail from the common mail providers.
        val recommendMailBox: ArrayList<String> = Lists.newArrayList("@gmail.com", "@hotmail.com", "@yahoo.com",
                "@outlook.com", "@icloud.com", "@msn.com", "@aol.com", "@ask.com", "@live.com", "@qq.com",
                "@163.com", "@googlemail.com", "@mail.com", "@aim.com", "@inbox.com", "@yandex.ru",
                "@t-online.de", "@libero.it", "@comcast.net", "@verizon.net", "@bigpond.com", "@rediffmail.com")
        et_email.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, recommendMailBox))
        // The adapter's suggestions complete the part of the text the tokenizer picks out, so a
        // typed name can be finished with a provider domain.
        et_email.setTokenizer(EmailAutoTokenizer())
    }

    private fun initEvent() {
        ib_close.setOnClickListener { finish() }
        // throttleFirst drops further taps within 500 ms of one that passed, so a quick double tap
        // sends one request.
        RxView.clicks(bt_login).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { login() }
        RxView.clicks(fl_facebook).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { facebookLogin() }
        // Leaving the field with 1 to 5 trimmed characters only warns; an empty field gives no
        // toast. For example "abc" (3) warns and "abcdef" (6) does not.
        et_password.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val length = et_password.text.toString().trim().length
                if (length in 1..5) {
                    UIUitls.showToast(getString(R.string.invalid_password))
                }
            }
        }
        tv_sign_up.setOnClickListener { startActivity(Intent(this, SignUpActivity::class.java)) }
        tv_forgot_password.setOnClickListener { startActivity(Intent(this, ResetPasswordActivity::class.java)) }

        // Each server message replaces the layout text only when present; M1072 and M1171 also
        // need a non-null imageUrl, which is not itself used here. Html.fromHtml renders their
        // markup.
        val m1171 = BaseApplication.mSession.allMessages["M1171"]
        val m1173 = BaseApplication.mSession.allMessages["M1173"]
        val m1072 = BaseApplication.mSession.allMessages["M1072"]
        if (m1072 != null && m1072.imageUrl != null && m1072.message != null) {
            tv_m1072.text = Html.fromHtml(m1072.message)
        }
        if (m1171 != null && m1171.imageUrl != null && m1171.message != null) {
            tv_give.text = Html.fromHtml(m1171.message)
        }
        if (m1173 != null && m1173.message != null) {
            tv_give_body.text = Html.fromHtml(m1173.message)
        }
    }

    private fun facebookLogin() {
        // Type "1" marks the Facebook path in both analytics events.
        recordLoginClick("1")
        // The result comes back through onActivityResult into the callback registered in
        // initFacebookLogin.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
    }

    /**
     * type 1 is a Facebook sign-in, 2 an e-mail sign-in; analytics errors are only printed.
     */
    private fun recordLoginClick(type: String) {
        // Any exception from either analytics client is caught here, so a failed event does not
        // stop the sign-in that follows.
        try {
            val attributes = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.LOGIN)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.LOGIN)
                    .withAttribute("type", type)
            BaseApplication.recordAmazonEvent(attributes)

            // The Firebase instance is fetched again on each call and kept in the field.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("currentPage", ChicMePage.LOGIN)
            bundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            bundle.putString("type", type)
            mFirebaseAnalytics!!.logEvent("login", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun login() {
        // Nothing is sent and no analytics are recorded when validation fails; checkData has
        // already shown the reason.
        if (!checkData()) {
            return
        }
        recordLoginClick("2")
        val password = et_password.text.toString().trim()
        val email = et_email.text.toString().trim()
        val observable = getApplicationComponent().api()
                .login(getFcmToken(), email, password, ed_code.text.toString(), BaseApplication.mSession.lotteryToken)
        // false marks the e-mail path, so on success the e-mail and a password digest are cached.
        execute(UserSubscriber(false), observable)

        // Recorded when the request starts; the subscriber records a second Login event with the
        // outcome.
        val params = JSONObject()
        params.put("register_method", "email")
        BaseApplication.recordSensorsEvent(SensorsDataEventName.Login, params)
    }

    private fun getFcmToken(): String {
        return ACache.get(this).getAsString("fcmToken") ?: ""
    }

    /**
     * The e-mail must be valid, the password empty or longer than 5, and the image code filled in
     * when the server asks for one.
     */
    private fun checkData(): Boolean {
        val pwd = et_password.text.toString().trim()
        val email = et_email.text.toString().trim()
        if (!EmailUtils.isEmail(email)) {
            UIUitls.showToast(R.string.invalid_email)
            return false
        }
        // Unlike the focus check, this blocks the request; an empty password still passes.
        if (pwd.length in 1..5) {
            UIUitls.showToast(R.string.invalid_password)
            return false
        }
        // Because codeFlag starts false, a sign-in sent before registerIsCode's answer skips this
        // check.
        if (codeFlag && TextUtils.isEmpty(ed_code.text.toString())) {
            UIUitls.showToast(getString(R.string.toast_invalid_security))
            return false
        }
        return true
    }

    /**
     * Not marked sticky, so a "login_in" posted before this screen registered is not delivered
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInEvent(event: MessageEvent) {
        if (event.message == "login_in") {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects a second register of the same subscriber; onStart can run again after
        // onStop while the unregister only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * facebookLogin chooses the analytics labels and whether the credentials are cached.
     */
    private inner class UserSubscriber(var facebookLogin: Boolean) : BaseObserver<LoginInEntity>() {
        override fun onHandleSuccess(result: LoginInEntity?) {
            // The access token and customer id go to HeadInterceptor so later requests carry them,
            // and the session's login state is set before onComplete asks hasLogin.
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            ACache.get(BaseApplication.getContext()).put("accessKey", result?.accessKey)
            HeadInterceptor.setAccessToken(result?.accessToken)
            HeadInterceptor.setUserId(result?.customer?.id)
            BaseApplication.mSession.setAccessToken(result?.accessToken)
            BaseApplication.mSession.customer = result?.customer
            BaseApplication.mSession.setCurrentLoginState(true)

            if (!facebookLogin) {
                // Only the e-mail path caches the address, encrypted and untrimmed, which initData
                // decrypts into the field next time, and a digest of the trimmed password.
                ACache.get(BaseApplication.getContext()).put("email", DesUtil.encryptDES(et_email.text.toString()))
                ACache.get(BaseApplication.getContext()).put("password", DesUtil.encryptDigest(et_password.text.toString().trim()))
            }

            val params = JSONObject()
            params.put("is_success", "true")
            params.put("register_method", if (facebookLogin) "facebook" else "email")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Login, params)
            SensorsDataAPI.sharedInstance().login(result?.customer?.id)

            try {
                // Customer id and e-mail go to the event service only below API 26 and when both
                // are non-null; any exception, including a null result hitting !!, is swallowed.
                if (Build.VERSION.SDK_INT < 26) {
                    if (result!!.customer.id != null && result.customer.email != null) {
                        BaseApplication.getCriteoEventService().setCustomerId(result.customer.id)
                        BaseApplication.getCriteoEventService().setEmail(result.customer.email)
                    }
                }
            } catch (e: Exception) {
            }

            AmazonEventNameUtils.SensorsSuperProperties(this@LoginActivity)

            try {
                // Skipped when the result carried no customer.
                if (BaseApplication.mSession.customer != null) {
                    val attributes = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.LOGIN_SUCCESS)
                            .withAttribute("type", if (facebookLogin) "1" else "2")
                            .withAttribute("customerId", BaseApplication.mSession.customer.id)
                            .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                            .withAttribute("currentPage", ChicMePage.LOGIN)
                    BaseApplication.recordAmazonEvent(attributes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onStart() {
            super.onStart()
            // Created when the request subscribes; the error handlers and onComplete dismiss it.
            dialog = ProgressDialog(this@LoginActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            dialog?.dismiss()
            // The server's failure text is both shown and sent as fail_reason.
            showSnackBar(e?.result)

            val params = JSONObject()
            params.put("is_success", "false")
            params.put("fail_reason", e?.result)
            params.put("register_method", if (facebookLogin) "facebook" else "email")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Login, params)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun onComplete() {
            dialog?.dismiss()
            // Without a session the screen stays open for another try.
            if (!BaseApplication.mSession.hasLogin()) {
                return
            }
            // Posted sticky so sticky subscribers that register after this screen closes still
            // receive it.
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }
    }

    /**
     * Asks whether sign-in needs the image code; when it does, the code row shows with a fresh
     * image, which the refresh button reloads.
     */
    fun registerIsCode() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                .registerCodeV2()
                .enqueue(object : Callback<BaseResponse<Boolean>> {
                    override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                        // A response without a body, or with a failed or null result, leaves
                        // codeFlag and the code row as they were.
                        val body = response.body() ?: return
                        if (body.success && body.result != null) {
                            // For example true shows the row, loads an image and wires the refresh
                            // button; false hides the row.
                            codeFlag = body.result ?: false
                            if (codeFlag) {
                                liner_code.visibility = View.VISIBLE
                                registerImaview()
                                iv_refresh.setOnClickListener { registerImaview() }
                            } else {
                                liner_code.visibility = View.GONE
                            }
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                        // When the check cannot reach the server the row is shown and an image
                        // requested anyway, while codeFlag keeps its value.
                        liner_code.visibility = View.VISIBLE
                        registerImaview()
                        iv_refresh.setOnClickListener { registerImaview() }
                    }
                })
    }

    fun registerImaview() {
        // Each call sends a new image request, and RegisterImaviewCallback gets this activity to
        // show the answer.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                .registerImaview()
                .enqueue(RegisterImaviewCallback(this))
    }

    companion object {
        @JvmStatic
        fun navigator(context: Context, email: String): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("email", email)
            return intent
        }
    }
}

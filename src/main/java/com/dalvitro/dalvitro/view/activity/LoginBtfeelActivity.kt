/*
 * Runs the sign-in screen, where a user logs in with email and password or through Facebook; both
 * paths end in the same UserSubscriber, which puts the returned tokens and customer into the
 * cache, the request headers and the shared session. onCreate sets things up in a fixed order: it
 * prefills the email, attaches the click handlers, registers the Facebook callback and then asks
 * the server whether a security code is needed. The codeFlag field set by that server answer is
 * what checkData reads later to demand the code. A successful login posts a "login_in" event and
 * closes the screen, and the same event posted elsewhere closes it too.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ArrayAdapter

import com.bumptech.glide.Glide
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
import com.garrivan.domain.entity.RegisterImageEntity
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

import io.reactivex.Observable

import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_loginbtfeel.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each login request goes through the inherited execute with a UserSubscriber, so the progress
 * dialog, the session update and the closing of the screen all happen in that inner class.
 */
class LoginBtfeelActivity : RxActivity<LoginInEntity>() {

    /**
     * Set only from the registerCodeV2 answer, and while it is true checkData rejects an empty
     * code field. It starts false, so no code is required until that answer arrives.
     */
    var codeFlag = false
    /**
     * Suggestion list for the email field, replaced as a whole in initData before it is handed to
     * the adapter.
     */
    var recommendMailBox: ArrayList<String>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loginbtfeel)
        tv_sign_up.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        tv_forgot_password.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        loadBackgroundImage()
        initData()
        initEvent()
        initFacebookLogin()
        // The code requirement is fetched asynchronously, so until its callback runs codeFlag
        // stays false and the code row keeps its layout visibility.
        registerIsCode()
    }

    private var bitmap: Bitmap? = null
    private fun loadBackgroundImage() {
    }

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * A new dialog is created by each UserSubscriber.onStart and dismissed in its completion and
     * error handlers, and only the latest one is referenced here.
     */
    private var dialog: ProgressDialog? = null

    /**
     * Holds the Facebook SDK callback registry, and onActivityResult forwards results to it; that
     * forwarding is how the FacebookCallback registered below gets called after the Facebook login
     * screen returns.
     */
    private var callbackManager: CallbackManager? = null
    private fun initFacebookLogin() {
        val manager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        manager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {

                // Both values are null when the result or its token is null, and they are sent as
                // they are, together with the lottery token from the session.
                val accessToken = result?.accessToken?.token
                val userId = result?.accessToken?.userId
                val observable = getApplicationComponent().api().faceBookLogin(userId, accessToken, BaseApplication.mSession.lotteryToken)
                // true marks a Facebook login, so UserSubscriber does not save email and password
                // and tags its analytics as facebook.
                execute(UserSubscriber(true), observable)

                val params = JSONObject()
                // Recorded with an empty property object as soon as the request starts, not after
                // it succeeds.
                BaseApplication.recordSensorsEvent(SensorsDataEventName.ClickFacebook, params)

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
        // UserSubscriber caches the email DES-encrypted after an email login, so it is decrypted
        // here before display, and an empty result after decryption leaves the field blank.
        var asString = ACache.get(this).getAsString("email")
        if (!TextUtils.isEmpty(asString)) {
            asString = DesUtil.decryptDES(asString)
            if (!TextUtils.isEmpty(asString)) {
                et_email.setText(asString)
            }
        }

        var extra = intent.getStringExtra("email")
        var extra1 = intent.getStringExtra("isOpen")

        // An email passed in the intent, as navigator does, is set after the cached one and so
        // replaces it.
        if (!TextUtils.isEmpty(extra)) {
            et_email.setText(extra)
        }

        // Only whether "isOpen" is present matters, not its value; navigator never sets it, so a
        // screen opened through navigator hides both give texts.
        if (extra1 != null) {
            tv_give.visibility = View.VISIBLE
            tv_give_body.visibility = View.VISIBLE
        } else {
            tv_give.visibility = View.GONE
            tv_give_body.visibility = View.GONE
        }

        // 邮箱后缀自动补全
        recommendMailBox = Lists.newArrayList("@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com",
                "@icloud.com", "@msn.com", "@aol.com", "@ask.com", "@live.com", "@qq.com", "@0355.com",
                "@163.com", "@163.net", "@236.net", "@3721.net",
                "@yeah.net",

                "@googlemail.com",
                "@mail.com",
                "@aim.com",
                "@walla.com",
                "@inbox.com",
                "@hongkong.com",
                "@ctimail.com",
                "@hknet.com",
                "@netvigator.com ",
                "@mail.hk.com",
                "@swe.com.hk ",
                "@ITCCOLP.COM.HK",
                "@BIZNETVIGATOR.COM",
                "@cyber.net.pk ",//pk
                "@omantel.net.om",//om
                "@libero.it ", //it
                "@webmail.co.za ", "@xtra.co.nz ", "@pacific.net.sg", "@FASTMAIL.FM ", "@emirates.net.ae ", "@eim.ae ",//ae
                "@net.sy",                "@scs-net.org",                "@mail.sy ",//sy
                "@ttnet.net.tr ",                "@superonline.com ",//tr
                "@yemen.net.ye ",                "@y.net.ye ",//ye
                "@cytanet.com.cy",
                "@twcny.rr.com",
                "@comcast.net ",
                "@warwick.net ",
                "@cs.com",
                "@verizon.net ",
                "@bigpond.com",
                "@otenet.gr ",
                "@cyber.net.pk",
                "@cal3.vsnl.net.in",
                "@rediffmail.com ",
                "@sancharnet.in",
                "@NDF.VSNL.NET.IN ",
                "@DEL3.VSNL.NET.IN",
                "@yandex.ru",
                "@t-online.de",
                "@NETVISION.NET.IL",
                "@BIGPOND.NET.AU ",
                "@MAIL.RU",
                "@ADSL.LOXINFO.COM ",
                "@QUALITYNET.NET ",
                "@ZAHAV.NET.IL ",
                "@netvision.net.il ",
                "@xx.org.il",
                "@hn.vnn.vn ",
                "@hcm.fpt.vn ",
                "@hcm.vnn.vn ",
                "@candel.co.jp",
                "@zamnet.zm",
                "@amet.com.ar"
        )

        // The field takes a tokenizer, so the view filters these suffixes against the token that
        // EmailAutoTokenizer marks in the typed text rather than against the whole field.
        var adapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, recommendMailBox)
        et_email.setAdapter(adapter)
        et_email.setTokenizer(EmailAutoTokenizer())

    }

    private fun initEvent() {
        // Closes the screen without logging in and sets no result.
        ib_close.setOnClickListener() {
            finish()
        }
        // throttleFirst lets the first tap through and drops any others for 500 ms. For example,
        // taps at 0 ms and 300 ms start one login, and a tap at 600 ms starts another.
        RxView.clicks(bt_login).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            login()
        }
        RxView.clicks(fl_facebook).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            facebookLogin()
        }
        // Runs only when the field loses focus and warns about a trimmed password of 1 to 5
        // characters; it blocks nothing, because checkData does the blocking at submit.
        et_password.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                var pwd = et_password.text.toString().trim()
                var length = pwd.length
                if (1 <= length && 5 >= length) {
                    UIUitls.showToast(getString(R.string.invalid_password))
                }
            }
        }
        tv_sign_up.setOnClickListener {
            startActivity(Intent(this, SignUpBtFeelActivity::class.java))
        }
        tv_forgot_password.setOnClickListener() {
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }
        // These texts come from the server-provided message map in the session, and each view
        // keeps its layout text when its entry is missing or has no message.
        var m1171 = BaseApplication.mSession.allMessages.get("M1171")
        var m1173 = BaseApplication.mSession.allMessages.get("M1173")
        var m1172 = BaseApplication.mSession.allMessages.get("M1072")

        // This entry and M1171 are used only when they also carry an imageUrl, although only the
        // message is shown; M1173 needs just a message.
        if (m1172 != null && m1172.imageUrl != null && m1172.message != null) {
            tv_m1072.text = Html.fromHtml(m1172.message)
        }

        if (m1171 != null && m1171.imageUrl != null && m1171.message != null) {
            tv_give.text = Html.fromHtml(m1171.message)
        }
        if (m1173 != null && m1173.message != null) {
            tv_give_body.text = Html.fromHtml(m1173.message)
        }
    }

    private fun facebookLogin() {
        //埋点 Facebook 登录
        try {
            // Analytics sit inside a try, so a failure in the event client, the session config or
            // Firebase cannot stop the Facebook login below. Type "1" marks Facebook here and in
            // the LOGIN_SUCCESS event.
            var attributes = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.LOGIN)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.LOGIN)
                    .withAttribute("type", "1") //1 Facebook登录 2 注册登录
            BaseApplication.recordAmazonEvent(attributes)

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("currentPage", ChicMePage.LOGIN)
            bundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            bundle.putString("type", "1")
            mFirebaseAnalytics!!.logEvent("login", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Starts the Facebook login flow. Its outcome comes back through onActivityResult to the
        // callback registered in initFacebookLogin, not to this method.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))

    }

    private fun login() {
        // For invalid input checkData shows a toast itself, and the method stops here before any
        // analytics or network call.
        if (!checkData()) {
            return
        }

        //埋点 注册登录
        try {
            // The same event as in facebookLogin but with type "2"; any failure is printed and
            // ignored, so it never blocks the request.
            var attributes = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.LOGIN)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.LOGIN)
                    .withAttribute("type", "2") //1 Facebook登录 2 注册登录
            BaseApplication.recordAmazonEvent(attributes)

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("currentPage", ChicMePage.LOGIN)
            bundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            bundle.putString("type", "2")
            mFirebaseAnalytics!!.logEvent("login", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val password = et_password.text.toString().trim()
        val email = et_email.text.toString().trim()
        // Sends the FCM token, the trimmed email and password, the raw security code text
        // (untrimmed and possibly empty) and the session's lottery token, and runs the request
        // through execute with a non-Facebook subscriber.
        val observable: Observable<BaseResponse<LoginInEntity>> = getApplicationComponent().api()
                .login((getFcmToken()), email, password, ed_code.text.toString(), BaseApplication.mSession.lotteryToken)
        execute(UserSubscriber(false), observable)

        val params = JSONObject()
        params.put("register_method", "email")
        // This Login event is recorded at submission without is_success, and UserSubscriber
        // records a second one that carries the outcome.
        BaseApplication.recordSensorsEvent(SensorsDataEventName.Login, params)

    }

    private fun getFcmToken(): String {
        // Returns the cached push token, or "" when none was stored, so the login call never
        // receives null.
        val asString = ACache.get(this).getAsString("fcmToken") ?: ""
        if (android.text.TextUtils.isEmpty(asString)) {
            return ""
        }
        return asString
    }

    /**
     * Returns false after showing a toast when EmailUtils rejects the email or the trimmed
     * password has 1 to 5 characters, and also when codeFlag is set and the code field is empty.
     * The checks run in that order, so only the first problem is reported. For example, a valid
     * email with "abc" fails on length, while "abcdef" with codeFlag true and no code fails on the
     * code.
     */
    private fun checkData(): Boolean {
        val pwd = et_password.text.toString().trim()
        val email = et_email.text.toString().trim()
        if (!EmailUtils.isEmail(email)) {
            UIUitls.showToast(R.string.invalid_email)
            return false
        }
        var length = pwd.length
        if (1 > length || 5 < length) {
            if (codeFlag) {
                if (TextUtils.isEmpty(ed_code.text.toString())) {
                    UIUitls.showToast(getString(R.string.toast_invalid_security))
                    return false
                }
            }
            return true
        } else {
            UIUitls.showToast(R.string.invalid_password)
            return false
        }
    }

    /**
     * Receives posted MessageEvents on the main thread while registered, from onStart to
     * onDestroy; only "login_in" closes the screen, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInEvent(event: MessageEvent) {
        if (event.message == "login_in") {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, and EventBus throws when a subscriber
        // registers twice, so this check avoids that exception on repeated starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, and because unregistering happens only here, the
        // screen keeps listening while it is stopped in the background.
        EventBus.getDefault().unregister(this)

        if(bitmap != null ){
            if( !bitmap!!.isRecycled){
                bitmap?.recycle()
                bitmap = null
            }
        }

    }

    companion object {
        /**
         * Builds an intent that carries only the email extra, which initData puts into the field
         * over any cached email; no "isOpen" extra is added.
         */
        fun navigator(context: Context, email: String): Intent {
            var intent = Intent(context, LoginBtfeelActivity::class.java)
            intent.putExtra("email", email)
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook login needs this: the SDK delivers its result only through this forward to
        // callbackManager.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles both login paths, and facebookLogin decides whether credentials are cached and which
     * register_method the analytics report. It reads the enclosing activity's dialog and views, so
     * it runs against this activity's state.
     */
    private inner class UserSubscriber(var facebookLogin: Boolean) : BaseObserver<LoginInEntity>() {
        override fun onHandleSuccess(result: LoginInEntity?) {
            ACache.get(BaseApplication.getContext()).put("email_address", "")

            ACache.get(BaseApplication.getContext()).put("accessKey", result?.accessKey)
            // The token and user id go to HeadInterceptor for later requests and to the session,
            // whose login state is set to true only after the customer has been stored.
            HeadInterceptor.setAccessToken(result?.accessToken)
            HeadInterceptor.setUserId(result?.customer?.id)
            BaseApplication.mSession.setAccessToken(result?.accessToken)
            BaseApplication.mSession.customer = result?.customer
            BaseApplication.mSession.setCurrentLoginState(true)

            if (!facebookLogin) {
                // The email is DES-encrypted so that initData can decrypt and prefill it next
                // time, and the password is stored only as the encryptDigest of the trimmed text.
                ACache.get(BaseApplication.getContext()).put("email", DesUtil.encryptDES(et_email.text.toString()))
                ACache.get(BaseApplication.getContext()).put("password", DesUtil.encryptDigest(et_password.text.toString().trim()))
            }

            val params = JSONObject()
            params.put("is_success", "true")
            if (facebookLogin) {
                params.put("register_method", "facebook")
            } else {
                params.put("register_method", "email")
            }

            BaseApplication.recordSensorsEvent(SensorsDataEventName.Login, params)
            // Ties later SensorsData events to the customer id.
            SensorsDataAPI.sharedInstance().login(result?.customer?.id)

            try {
                // Criteo ids are set only below API 26 and only when both id and email exist, and
                // any exception here is swallowed so the rest of the success handling still runs.
                if (Build.VERSION.SDK_INT < 26) {
                    if (result!!.customer.id != null && result.customer.email != null) {
                        BaseApplication.getCriteoEventService().setCustomerId(result.customer.id)
                        BaseApplication.getCriteoEventService().setEmail(result.customer.email)
                    }
                }

            } catch (e: Exception) {
            }

            AmazonEventNameUtils.SensorsSuperProperties(this@LoginBtfeelActivity)

            try {
                //登录成功
                if (BaseApplication.mSession.customer != null) {
                    // Built from the session customer that was just stored. Type "1" is Facebook
                    // and "2" is email, as in the LOGIN event.
                    var attributes = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.LOGIN_SUCCESS)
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
            // Shown when the request is subscribed, before any result arrives, and each call
            // replaces the dialog reference.
            dialog = ProgressDialog(this@LoginBtfeelActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            dialog?.dismiss()
            // The server's result text is shown to the user and is also sent as fail_reason.
            showSnackBar(e?.result)

            val params = JSONObject()
            params.put("is_success", "false")
            params.put("fail_reason", e?.result)
            if (facebookLogin) {
                params.put("register_method", "facebook")
            } else {
                params.put("register_method", "email")
            }

            BaseApplication.recordSensorsEvent(SensorsDataEventName.Login, params)

        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            // A network failure shows a generic message and records no analytics event, unlike a
            // server error.
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun onComplete() {
            dialog?.dismiss()
            // postSticky keeps this event available, so sticky subscribers that register later
            // still receive it, and current subscribers get it right away; this screen then closes
            // itself.
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    fun addEmail() {
        Lists.newArrayList("@gmail.com\"," +
                "\"@yahoo.com\"," +
                "\"@msn.com\"," +
                "\"@hotmail.com\"," +
                "\"@aol.com\"," +
                "\"@ask.com\"," +
                "\"@live.com\"," +
                "\"@qq.com\"," +
                "\"@0355.com\"," +
                "\"@163.com\"," +
                "\"@163.net\"," +
                "\"@236.net\"," +
                "\"@3721.net\"," +
                "\"@yeah.net\"," +
                "\"@googlemail.com\"," +
                "\"@mail.com\"," +
                "\"@aim.com\"," +
                "\"@walla.com\"," +
                "\"@inbox.com\"," +
                "\"@hongkong.com\"," +
                "\"@ctimail.com\"," +
                "\"@hknet.com\"," +
                "\"@netvigator.com \"," +
                "\"@mail.hk.com\"," +
                "\"@swe.com.hk \"," +
                "\"@ITCCOLP.COM.HK\"," +
                "\"@BIZNETVIGATOR.COM\"," +
                "\"@cyber.net.pk \"," +
                "\"@omantel.net.om\"," +
                "\"@libero.it \"," +
                "\"@webmail.co.za \"," +
                "\"@xtra.co.nz \"," +
                "\"@pacific.net.sg\"," +
                "\"@FASTMAIL.FM \"," +
                "\"@emirates.net.ae \"," +
                "\"@eim.ae \"," +
                "\"@net.sy\"," +
                "\"@scs-net.org\"," +
                "\"@mail.sy \"," +
                "\"@ttnet.net.tr \"," +
                "\"@superonline.com \"," +
                "\"@yemen.net.ye \"," +
                "\"@y.net.ye \"," +
                "\"@cytanet.com.cy\"," +
                "\"@twcny.rr.com\"," +
                "\"@comcast.net \"," +
                "\"@warwick.net \"," +
                "\"@cs.com\"," +
                "\"@verizon.net \"," +
                "\"@bigpond.com\"," +
                "\"@otenet.gr \"," +
                "\"@cyber.net.pk\"," +
                "\"@cal3.vsnl.net.in\"," +
                "\"@rediffmail.com \"," +
                "\"@sancharnet.in\"," +
                "\"@NDF.VSNL.NET.IN \"," +
                "\"@DEL3.VSNL.NET.IN\"," +
                "\"@yandex.ru\"," +
                "\"@t-online.de\"," +
                "\"@NETVISION.NET.IL\"," +
                "\"@BIGPOND.NET.AU \"," +
                "\"@MAIL.RU EV\"," +
                "\"@ADSL.LOXINFO.COM \"," +
                "\"@QUALITYNET.NET \"," +
                "\"@ZAHAV.NET.IL \"," +
                "\"@netvision.net.il \"," +
                "\"@xx.org.il\"," +
                "\"@hn.vnn.vn \"," +
                "\"@hcm.fpt.vn \"," +
                "\"@hcm.vnn.vn \"," +
                "\"@candel.co.jp\"," +
                "\"@zamnet.zm\"," +
                "\"@amet.com.ar")
    }

    /**
     * Asks the server whether login needs an image security code. A successful response with a
     * non-null result sets codeFlag and shows or hides the code row, and any other response
     * changes nothing.
     */
    fun registerIsCode() {
        ApiConnection.getInstance(BaseApplication.getContext()).
                createApi(AppApi::class.java).
                registerCodeV2()
                .enqueue(object : Callback<BaseResponse<Boolean>> {
            override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                if (response.body() != null) {
                    if (response.body()!!.success && response.body()!!.result != null) {
                        // The ?: false covers a null boxed result. For example, a result of true
                        // shows the row, loads an image and makes each tap on iv_refresh fetch a
                        // new one.
                        codeFlag = response.body()!!.result?:false
                        if (codeFlag) {
                            liner_code.visibility = View.VISIBLE
                            registerImaview()
                            iv_refresh.setOnClickListener {
                                registerImaview()
                            }
                        } else {
                            liner_code.visibility = View.GONE
                        }
                    }
                }
            }

            // When the request fails, the code row is shown and an image is requested, and
            // codeFlag is not changed here.
            override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                liner_code.visibility = View.VISIBLE
                registerImaview()
                iv_refresh.setOnClickListener {
                    registerImaview()
                }
            }
        })
    }

    /**
     * Each call sends a new image request, and the response goes to RegisterImaviewCallback, which
     * is given this activity.
     */
    fun registerImaview() {
        ApiConnection.getInstance(BaseApplication.getContext()).
                createApi(AppApi::class.java).
                registerImaview()
                .enqueue(RegisterImaviewCallback(this))
    }
}

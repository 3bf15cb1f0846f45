/*
 * Runs an account sign-up screen that ends in a logged-in session, by email form or by Facebook
 * login. onCreate injects the use cases, inflates the layout, wires the listeners and registers
 * the Facebook callback. registerIsCode asks the server whether a security code is needed, and
 * RegisterCodeCallback writes the answer into codeFlag. An email sign-up goes preCreate →
 * checkData → createAccount, and LoginInSubscriber handles the reply. A Facebook result comes back
 * through onActivityResult and is exchanged for a session with UserSubscriber. Both paths store
 * the access token in HeadInterceptor and BaseApplication.mSession, post a sticky "login_in"
 * MessageEvent and finish the activity.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.widget.ArrayAdapter

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerLoginComponent
import com.dalvitro.dalvitro.internal.dl.modules.LoginModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.EmailAutoTokenizer
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.net.SensorsDataEventName
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.CreateAccountUseCase
import com.garrivan.domain.interactor.LoginInUseCase
import com.garrivan.domain.utils.TextUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.common.collect.Lists
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList
import java.util.Arrays

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_sign_upbt.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SignUpBtFeelActivity : RxActivity<LoginInEntity>() {
    // Firebase
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var bigDrawable: Bitmap? = null

    @Inject
    lateinit var loginUseCase: LoginInUseCase
    @Inject
    lateinit var createAccountUseCase: CreateAccountUseCase
    /**
     * A single dialog field is shared by every subscriber. Each onStart or onComplete that builds
     * a new ProgressDialog overwrites it, so a later dismiss reaches only the most recently
     * assigned one.
     */
    private var dialog: ProgressDialog? = null
    /**
     * Created in initFacebookLogin and fed by onActivityResult. It is null until initFacebookLogin
     * has run, hence the safe call there.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * initEvent replaces this list with the domain suffixes before the adapter is built. The
     * adapter therefore holds the replaced list, not this initial empty one.
     */
    var recommendMailBox: ArrayList<String>? = ArrayList<String>()
    /**
     * Written by RegisterCodeCallback and read by checkData. It stays false until the server
     * answers true, so a submit made before that answer skips the code check.
     */
    var codeFlag = false

    /**
     * Injection must run before anything reads loginUseCase or createAccountUseCase.
     * setContentView must run before initEvent, because initEvent touches the synthetic views such
     * as et_email and bt_create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_upbt)
        loadBackgroundDrawable()
        initEvent()
        initFacebookLogin()
    }

    /**
     * Builds a login component from the inherited applicationComponent and injects this activity,
     * which fills both lateinit fields. Reading either field before this call throws
     * UninitializedPropertyAccessException.
     */
    private fun initialInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(applicationComponent)
                .loginModule(LoginModule()).build().inject(this)
    }

    private fun loadBackgroundDrawable() {
    }

    private fun initEvent() {
        // The request is asynchronous. The rest of initEvent carries on at once, and the code row
        // updates whenever the reply arrives.
        registerIsCode()
        //获取注册时输入的邮箱
        val email = intent.getStringExtra("email")
        et_email.setText(email)

        ib_back.setOnClickListener { finish() }
        tv_service.setOnClickListener { enterPolicyPage(getString(R.string.terms_of_service), "https://www.shop.example/fs/term-of-service") }
        tv_privacy.setOnClickListener { enterPolicyPage(getString(R.string.privacy_policy), "https://www.shop.example/fs/privacy-policy") }

        tv_service.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        tv_privacy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        // The create button stays disabled until cb_agree is ticked. checkData checks cb_agree
        // again, so a submit needs the box ticked at click time.
        bt_create.isEnabled = false
        cb_agree.setOnCheckedChangeListener { buttonView, isChecked -> bt_create.isEnabled = isChecked }
        bt_create.setOnClickListener { preCreate() }

        // Starts Facebook login asking for public_profile and email. The outcome arrives through
        // onActivityResult at the callback registered in initFacebookLogin. The Register event is
        // recorded here on the click, before the outcome is known, and recorded again in
        // onSuccess.
        fl_facebook.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(this@SignUpBtFeelActivity, Arrays.asList("public_profile", "email"))
            val properties = JSONObject()
            properties.put("register_method", "facebook")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
        }
        recommendMailBox = Lists.newArrayList(
                "@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com", "@icloud.com", "@msn.com",
                "@aol.com", "@ask.com", "@live.com", "@qq.com", "@0355.com", "@163.com", "@163.net",
                "@236.net", "@3721.net", "@yeah.net", "@googlemail.com", "@mail.com", "@aim.com", "@walla.com", "@inbox.com", "@hongkong.com", "@ctimail.com",
                "@hknet.com", "@netvigator.com ", "@mail.hk.com", "@swe.com.hk ", "@ITCCOLP.COM.HK", "@BIZNETVIGATOR.COM", "@cyber.net.pk ", "@omantel.net.om", "@libero.it ",
                "@webmail.co.za ", "@xtra.co.nz ", "@pacific.net.sg", "@FASTMAIL.FM ", "@emirates.net.ae ", "@eim.ae ", "@net.sy", "@scs-net.org", "@mail.sy ",
                "@ttnet.net.tr ", "@superonline.com ", "@yemen.net.ye ", "@y.net.ye ", "@cytanet.com.cy", "@twcny.rr.com", "@comcast.net ", "@warwick.net ", "@cs.com",
                "@verizon.net ", "@bigpond.com", "@otenet.gr ", "@cyber.net.pk", "@cal3.vsnl.net.in", "@rediffmail.com ", "@sancharnet.in", "@NDF.VSNL.NET.IN ",
                "@DEL3.VSNL.NET.IN", "@yandex.ru", "@t-online.de", "@NETVISION.NET.IL", "@BIGPOND.NET.AU ", "@MAIL.RU", "@ADSL.LOXINFO.COM ",
                "@QUALITYNET.NET ", "@ZAHAV.NET.IL ", "@netvision.net.il ", "@xx.org.il", "@hn.vnn.vn ", "@hcm.fpt.vn ", "@hcm.vnn.vn ", "@candel.co.jp", "@zamnet.zm", "@amet.com.ar"
        )
        // The suffix list backs the drop-down. EmailAutoTokenizer decides which part of the typed
        // text is matched against it.
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, recommendMailBox)
        et_email.setAdapter(adapter)
        et_email.setTokenizer(EmailAutoTokenizer())
    }

    private fun initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        // The callback is registered on the LoginManager singleton, tied to this activity's
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                // A null result gives null for both the token and the user id, and both are passed
                // on to faceBookLogin as they are.
                val accessToken = result?.accessToken?.token
                val accountKit = result?.accessToken?.userId
                val properties = JSONObject()
                properties.put("register_method", "facebook")
                BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
                // The Facebook user id and token are exchanged, together with the session's
                // lotteryToken, for an app login. execute subscribes UserSubscriber, which manages
                // its own progress dialog.
                val observable = applicationComponent.api().faceBookLogin(accountKit, accessToken, BaseApplication.mSession.lotteryToken)
                execute(UserSubscriber(), observable)
            }

            override fun onCancel() {
                showSnackBar("You canceled Facebook login.")
                // 用户取消
            }

            override fun onError(error: FacebookException?) {
                // 登录时出现错误
                showSnackBar(error?.message)
            }
        })
    }

    /**
     * All fields except the confirmation are trimmed here, and the confirmation is trimmed when
     * passed to checkData. The spinner shown by showIndicator is hidden again by LoginInSubscriber
     * on success, on error and on completion.
     */
    private fun preCreate() {
        val firstName = et_firstName.text.toString().trim()
        val lastName = et_lastName.text.toString().trim()
        val email = et_email.text.toString().trim()
        val password = et_password.text.toString().trim()
        val confimpassword = et_confimpassword.text.toString()
        if (checkData(firstName, lastName, email, password, confimpassword.trim())) {
            //埋点 register_method	是	string	注册方式 email ，facebook
            val properties = JSONObject()
            properties.put("register_method", "email")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)

            showIndicator()
            createAccount(firstName, lastName, email, password)
        }
    }

    /**
     * ed_code is sent untrimmed, and it is empty when no code was asked for. The reply goes to
     * LoginInSubscriber, so a successful create is handled as a login with no separate login
     * request.
     */
    private fun createAccount(firstName: String, lastName: String, email: String, password: String) {
        createAccountUseCase.executeCanEmitNull(LoginInSubscriber(), CreateAccountUseCase.Params.create(email, password, firstName, lastName,ed_code.text.toString(), BaseApplication.mSession.lotteryToken))
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. Example:
     * "Ann", "Lee", a valid email and the 5-character password "abc12" pass the name and email
     * checks, then stop at the length check.
     */
    private fun checkData(firstName: String, lastName: String, email: String, password: String, confimpassword: String): Boolean {
        if (TextUtils.isEmpty(firstName)) {
            UIUitls.showToast("Please enter your First name.")
            return false
        }
        if (TextUtils.isEmpty(lastName)) {
            UIUitls.showToast("Please enter your Last name.")
            return false
        }
        if (!EmailUtils.isEmail(email)) {
            UIUitls.showToast(R.string.invalid_email)
            return false
        }
        // A password is accepted from 6 characters after trimming, so "abc123" passes and "  abc1
        // " (4 after trimming) fails.
        if (password.isEmpty() || password.length < 6) {
            UIUitls.showToast(getString(R.string.invalid_password))
            return false
        }
        // Both values are trimmed, so "secret1 " and "secret1" count as equal.
        if (!password.equals(confimpassword)) {
            UIUitls.showToast(getString(R.string.the_password))
            return false
        }
        // A code is required only when the server reported codeFlag true. Only emptiness is
        // checked here; the value itself is checked by the server.
        if (codeFlag) {
            if (TextUtils.isEmpty(ed_code.text.toString())) {
                UIUitls.showToast(getString(R.string.toast_invalid_security))
                return false
            }
        }

        // An unticked box fails without any toast, since the button is disabled in that state
        // anyway.
        if (!cb_agree.isChecked) {
            return false
        }
        return true
    }

    /**
     * Opens WebActivity with the given URL and title.
     */
    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this, url, title))
    }

    /**
     * Handles the Facebook-login session reply. On success it clears the cached "email_address",
     * stores the token and customer in HeadInterceptor and the session, and records analytics. On
     * completion it announces the login and closes the screen.
     */
    private inner class UserSubscriber : BaseObserver<LoginInEntity>() {
        // 真正的处理事务逻辑
        protected override fun onHandleSuccess(t: LoginInEntity?) {
            ACache.get(BaseApplication.getContext()).put("email_address", "")

            HeadInterceptor.setAccessToken(t?.accessToken)
            HeadInterceptor.setUserId(t?.customer?.id)
            BaseApplication.mSession.accessToken = t?.accessToken
            BaseApplication.mSession.customer = t?.customer
            BaseApplication.mSession.setCurrentLoginState(true)
            // Analytics sits inside a try, so a failure there, such as a null configInfo, does not
            // stop the success handler before the Register event below.
            try {
                // Firebase
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@SignUpBtFeelActivity)
                //Amazon Mobile Analytics
                BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", "SIGN_UP")
                        .withAttribute("type", "1"))

                //Firebase
                val firebaseParams = Bundle()
                firebaseParams.putString("currentPage", "SIGN_UP")
                firebaseParams.putString("ip", BaseApplication.mSession.configInfo.ip)
                firebaseParams.putString("type", "1")
                mFirebaseAnalytics!!.logEvent("sign_up", firebaseParams)
            } catch (e: Exception) {

            }

            //登陆成功埋点
            val properties = JSONObject()
            properties.put("register_method", "facebook")
            properties.put("is_success", "true")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
        }

        protected override fun onStart() {
            super.onStart()
            // A new dialog replaces the shared field. onError and onComplete dismiss it through
            // that field.
            dialog = ProgressDialog(this@SignUpBtFeelActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            dialog?.dismiss()
        }

        override fun onComplete() {
            dialog?.dismiss()
            // postSticky keeps the event on EventBus, so a subscriber that registers after this
            // activity finishes still receives "login_in".
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }
    }

    /**
     * Shows a non-cancellable dialog and disables the create button while running. On completion
     * it logs in with the entered email and password through LoginInSubscriber. On a network or
     * server error it dismisses the dialog, shows a snackbar and re-enables the button.
     */
    private inner class CreateAccountSubscriber : BaseObserver<Any>() {
        protected override fun onHandleSuccess(t: Any?) {}

        protected override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@SignUpBtFeelActivity)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setMessage(resources.getString(R.string.loading))
            dialog?.show()
            bt_create.isEnabled = false
        }

        override fun onComplete() {
            super.onComplete()

            // The credentials are read from the fields again at completion time, not from the
            // values checked in preCreate.
            val username = et_email.text.toString().trim()
            val password = et_password.text.toString().trim()

            dialog = ProgressDialog(this@SignUpBtFeelActivity)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setMessage("Loading")
            dialog?.show()

            bt_create.isEnabled = false
            loginUseCase.executeCanEmitNull(LoginInSubscriber(), LoginInUseCase.Params.forUser(username, password))
        }

        protected override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
            bt_create.isEnabled = true
        }

        protected override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            dialog?.dismiss()
            showSnackBar(e?.result)
            bt_create.isEnabled = true
        }
    }

    /**
     * Receives the reply to createAccount. On success it stores tokens and credentials and records
     * analytics. onComplete then posts "login_in" and finishes, while both error paths re-enable
     * the button and show a snackbar.
     */
    private inner class LoginInSubscriber : BaseObserver<LoginInEntity>() {
        protected override fun onHandleSuccess(t: LoginInEntity?) {
            hideIndicator()
            //登陆成功埋点
            val properties = JSONObject()
            properties.put("register_method", "email")
            properties.put("is_success", "true")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
            // The cached "email_address" entry is cleared after a successful registration, the
            // same as in UserSubscriber.
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            bt_create.isEnabled = true
            // A null accessKey is written to ACache as it is.
            val accessKey = t?.accessKey
            var aCache = ACache.get(BaseApplication.getContext())
            aCache.put("accessKey", accessKey)

            HeadInterceptor.setAccessToken(t?.accessToken)
            HeadInterceptor.setUserId(t?.customer?.id)
            BaseApplication.mSession.accessToken = t?.accessToken
            BaseApplication.mSession.customer = t?.customer
            BaseApplication.mSession.setCurrentLoginState(true)
            // The email is stored through DesUtil.encryptDES and the trimmed password through
            // DesUtil.encryptDigest, under the keys "email" and "password", in this activity's
            // ACache.
            ACache.get(this@SignUpBtFeelActivity).put("email", DesUtil.encryptDES(et_email.text.toString()))
            ACache.get(this@SignUpBtFeelActivity).put("password", DesUtil.encryptDigest(et_password.text.toString().trim()))
            try {
                //Amazon Mobile Analytics
                BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", "SIGN_UP")
                        .withAttribute("type", "1"))

            } catch (e: Exception) {

            }
            // Runs after the session and customer are set, so it sees the logged-in state.
            AmazonEventNameUtils.SensorsSuperProperties(this@SignUpBtFeelActivity)
        }

        override fun onComplete() {
            super.onComplete()
            // hideIndicator runs again here, after onHandleSuccess has already hidden it. finish
            // then closes the sign-up screen once the login event is posted.
            hideIndicator()
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }

        protected override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            bt_create.isEnabled = true
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * dialog is also dismissed here, in case a dialog from another subscriber is still
         * showing.
         */
        protected override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            bt_create.isEnabled = true
            hideIndicator()
            dialog?.dismiss()
            showSnackBar(e?.result)
        }

    }


    /**
     * Forwarding to callbackManager is what delivers the Facebook login result. Without it,
     * onSuccess, onCancel and onError never fire.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The bitmap is recycled only while it is not already recycled, and the field is then cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bigDrawable != null) {
            if (!bigDrawable!!.isRecycled) {
                bigDrawable?.recycle()
                bigDrawable = null
            }
        }
    }

    companion object {

        /**
         * Builds the intent that starts this screen, passing the email that initEvent pre-fills
         * into et_email.
         */
        fun navigator(context: Context, email: String): Intent {
            val intent = Intent(context, SignUpBtFeelActivity::class.java)
            intent.putExtra("email", email)
            return intent
        }
    }

    /**
     * Builds the app API from ApiConnection and enqueues the code-requirement check with
     * RegisterCodeCallback, which updates codeFlag and the code row.
     */
    fun registerIsCode() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).registerCode().enqueue(RegisterCodeCallback(this@SignUpBtFeelActivity))
    }

    /**
     * Requests the security-code image with RegisterImaviewCallback. RegisterCodeCallback calls
     * this when a code is required and again on each iv_refresh tap.
     */
    fun registerImaview() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).registerImaview().enqueue(RegisterImaviewCallback(this@SignUpBtFeelActivity))
    }
}

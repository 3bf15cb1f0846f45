/*
 * Runs the account sign-up screen, where a user registers with name, email and password or through
 * Facebook login. onCreate injects the use cases, sets the layout and then wires every view, so
 * each later step can rely on findViewById. It also asks the server whether a security code is
 * needed, which decides if checkData demands the code field. The email path goes preCreate, then
 * checkData, then createAccount, with LoginInSubscriber handling the result. The Facebook path
 * goes through the LoginManager callback to faceBookLogin, handled by UserSubscriber. Both success
 * paths fill the shared session, post a sticky "login_in" MessageEvent and finish the activity.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerLoginComponent
import com.dalvitro.dalvitro.internal.dl.modules.LoginModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.CleanableMultiAutoCompleteTextView
import com.dalvitro.dalvitro.utils.EmailAutoTokenizer
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.ImageUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.net.SensorsDataEventName
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.CreateAccountUseCase
import com.garrivan.domain.interactor.LoginInUseCase
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.Lists
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView

import java.util.Arrays

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subscribers here are inner classes, so they reach this activity's views and the shared dialog
 * field directly.
 */
class SignUpActivity : RxActivity<LoginInEntity>() {

    /**
     * Holds the background bitmap from loadBackgroundDrawable; onDestroy recycles it and clears
     * it, and it stays null if loading gave nothing.
     */
    private var bigDrawable: Bitmap? = null

    @Inject
    lateinit var loginUseCase: LoginInUseCase

    /**
     * Set by initialInjector, which onCreate runs before any listener exists, so createAccount can
     * use it from the create button.
     */
    @Inject
    lateinit var createAccountUseCase: CreateAccountUseCase

    /**
     * One slot shared by every subscriber: each onStart that builds a dialog replaces the previous
     * one, and each dismiss acts on the latest, doing nothing while the field is null.
     */
    private var dialog: ProgressDialog? = null
    /**
     * Created in initFacebookLogin and fed by onActivityResult; the Facebook callback only fires
     * once results reach it.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Assigned only inside UserSubscriber.onHandleSuccess, just before it logs the sign_up event.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Replaced in initEvent by the list of domain suffixes that backs the email field's dropdown.
     */
    var recommendMailBox: ArrayList<String>? = ArrayList()

    /**
     * Stays false until registerIsCode receives a successful response with a true result; while
     * true, checkData refuses an empty code field.
     */
    var codeFlag = false

    /**
     * Injection comes first so the lateinit use cases exist, and setContentView must come before
     * the init calls because each of them looks views up by id.
     */
    override fun onCreate(onSaveInstance: Bundle?) {
        initialInjector()
        super.onCreate(onSaveInstance)
        //隐藏状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_sign_up)
        loadBackgroundDrawable()
        initEvent()
        initFacebookLogin()
        // Starts an asynchronous request; its callback touches views, which exist by now because
        // the layout is already set.
        registerIsCode()

    }

    /**
     * Shows the bitmap only when loading returned one that is not recycled; otherwise the
     * ImageView keeps whatever the layout gives it.
     */
    private fun loadBackgroundDrawable() {
        bigDrawable = ImageUtils.loadBigDrawable(resources, R.drawable.bg_sign_up)
        if (bigDrawable != null && !bigDrawable!!.isRecycled) {
            findViewById<ImageView>(R.id.iv_bg).setImageBitmap(bigDrawable)
        }
    }

    private fun initialInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(applicationComponent)
                .loginModule(LoginModule())
                .build()
                .inject(this)
    }

    private fun initEvent() {

        //获取上个界面传过来的邮箱地址.
        val email = intent.getStringExtra("email")
        // The address comes from the extra that navigator puts under "email".
        findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
                .setText(email)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_service).setOnClickListener {
            enterPolicyPage(getString(R.string.terms_of_service),
                    "https://www.shop.example/fs/term-of-service")
        }

        findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            enterPolicyPage(getString(R.string.privacy_policy),
                    "https://www.shop.example/fs/privacy-policy")
        }

        //下划线
        findViewById<TextView>(R.id.tv_service).paintFlags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tv_privacy).paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // The four watchers below work the same way: skipInitialValue stops an emission at
        // subscribe time, and an error set by checkData is hidden once the field has text again.
        // Clearing the field does not bring the error back.
        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_firstName))
                .skipInitialValue()
                .map {
                    findViewById<TextInputEditText>(R.id.et_firstName).text!!.isNotEmpty()
                }
                .subscribe { isNotEmpty ->
                    if (isNotEmpty) {
                        findViewById<TextInputLayout>(R.id.til_firstName).isErrorEnabled = false
                    }
                }

        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_lastName))
                .skipInitialValue()
                .map {
                    findViewById<TextInputEditText>(R.id.et_lastName).text!!.isNotEmpty()
                }
                .subscribe { isNotEmpty ->
                    if (isNotEmpty) {
                        findViewById<TextInputLayout>(R.id.til_lastName).isErrorEnabled = false
                    }
                }

        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_password))
                .skipInitialValue()
                .map {
                    findViewById<TextInputEditText>(R.id.et_password).text!!.isNotEmpty()
                }
                .subscribe { isNotEmpty ->
                    if (isNotEmpty) {
                        findViewById<TextInputLayout>(R.id.til_password).isErrorEnabled = false
                    }
                }

        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_reType_password))
                .skipInitialValue()
                .map {
                    findViewById<TextInputEditText>(R.id.et_reType_password).text!!.isNotEmpty()
                }
                .subscribe { isNotEmpty ->
                    if (isNotEmpty) {
                        findViewById<TextInputLayout>(R.id.til_reType_password).isErrorEnabled = false
                    }
                }

        // The create button is enabled or disabled along with the checkbox. checkData still checks
        // cb_agree itself, so submitting cannot skip the agreement.
        findViewById<CheckBox>(R.id.cb_agree)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    findViewById<Button>(R.id.bt_create).isEnabled = isChecked
                }

        findViewById<Button>(R.id.bt_create)
                .setOnClickListener {
                    preCreate()
                }

        //facebook login
        findViewById<FrameLayout>(R.id.fl_facebook)
                .setOnClickListener {
                    // The result comes back through onActivityResult into callbackManager and then
                    // to the callback registered in initFacebookLogin.
                    LoginManager.getInstance().logInWithReadPermissions(this@SignUpActivity, Arrays.asList("public_profile", "email"))
                    val properties = JSONObject()
                    // A register event with method facebook is recorded on the tap itself, before
                    // any login result is known.
                    properties.put("register_method", "facebook")
                    BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
                }

        //把邮箱尾缀处理成一个集合
        val array = arrayOf("@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com", "@icloud.com",
                "@msn.com", "@aol.com", "@ask.com", "@live.com", "@qq.com",
                "@0355.com", "@163.com", "@163.net", "@236.net", "@3721.net",
                "@yeah.net", "@googlemail.com", "@mail.com", "@aim.com", "@walla.com",
                "@inbox.com", "@hongkong.com", "@ctimail.com", "@hknet.com", "@netvigator.com "
                , "@mail.hk.com", "@swe.com.hk ", "@ITCCOLP.COM.HK", "@BIZNETVIGATOR.COM",
                "@cyber.net.pk ", "@omantel.net.om", "@libero.it ", "@webmail.co.za ",
                "@xtra.co.nz ", "@pacific.net.sg", "@FASTMAIL.FM ", "@emirates.net.ae ",
                "@eim.ae ", "@net.sy", "@scs-net.org", "@mail.sy ", "@ttnet.net.tr ",
                "@superonline.com ", "@yemen.net.ye ", "@y.net.ye ", "@cytanet.com.cy",
                "@twcny.rr.com", "@comcast.net ", "@warwick.net ", "@cs.com", "@verizon.net ",
                "@bigpond.com", "@otenet.gr ", "@cyber.net.pk", "@cal3.vsnl.net.in", "@rediffmail.com ",
                "@sancharnet.in", "@NDF.VSNL.NET.IN ", "@DEL3.VSNL.NET.IN", "@yandex.ru", "@t-online.de",
                "@NETVISION.NET.IL", "@BIGPOND.NET.AU ", "@MAIL.RU", "@ADSL.LOXINFO.COM ", "@QUALITYNET.NET ",
                "@ZAHAV.NET.IL ", "@netvision.net.il ", "@xx.org.il", "@hn.vnn.vn ", "@hcm.fpt.vn ", "@hcm.vnn.vn ",
                "@candel.co.jp", "@zamnet.zm", "@amet.com.ar")

        // The spread copies the array into a new mutable list, which becomes the adapter's data.
        recommendMailBox = Lists.newArrayList(*array)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, recommendMailBox)
        findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setAdapter(adapter)
        // The tokenizer decides which part of the typed text is matched against the suffixes, so
        // suggestions can complete the part after the user's name.
        findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setTokenizer(EmailAutoTokenizer())
    }

    /**
     * init Facebook Login
     */
    private fun initFacebookLogin() {
        // Registers on the LoginManager singleton, the same instance that the fl_facebook click
        // listener uses to start login.
        val loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                // If result is null, both values become null and are still passed to
                // faceBookLogin.
                val token = result?.accessToken?.token
                val userId = result?.accessToken?.userId
                val properties = JSONObject()
                properties.put("register_method", "facebook")
                // Together with the tap handler and UserSubscriber, a successful Facebook sign-up
                // records three register events with method facebook.
                BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)

                // The server call carries the session's lotteryToken. UserSubscriber stores the
                // returned session and then closes the screen.
                val observable = applicationComponent.api()
                        .faceBookLogin(userId, token, BaseApplication.mSession.lotteryToken)
                execute(UserSubscriber(), observable)
            }

            override fun onCancel() {
                showSnackBar("You canceled Facebook login.")
            }

            override fun onError(error: FacebookException?) {
                showSnackBar(error?.message)
            }

        })
    }

    /**
     * Both password fields are trimmed before comparing, so "abc123 " and "abc123" count as a
     * match and "abc123" is what gets sent.
     */
    private fun preCreate() {
        val firstName = findViewById<TextInputEditText>(R.id.et_firstName).text.toString().trim()
        val lastName = findViewById<TextInputEditText>(R.id.et_lastName).text.toString().trim()
        val email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString().trim()
        val password = findViewById<TextInputEditText>(R.id.et_password).text.toString().trim()
        val remyPassword = findViewById<TextInputEditText>(R.id.et_reType_password).text.toString()
                .trim()
        // The register event is recorded only after validation passes and before the request is
        // made.
        if (checkData(firstName, lastName, email, password, remyPassword)) {
            val properties = JSONObject()
            properties.put("register_method", "email")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
            createAccount(firstName, lastName, email, password)
        }
    }

    /**
     * The request is handled by LoginInSubscriber, which stores the returned session and closes
     * the screen. The security code is sent as the field's raw text even while the code block is
     * hidden.
     */
    private fun createAccount(firstName: String, lastName: String, email: String, password: String) {
        CookiesManager.Cookies = null
        val subscriber = LoginInSubscriber()
        // Params.create takes email before password and the names after them, then the code text
        // and the session's lotteryToken, in that order.
        createAccountUseCase.executeCanEmitNull(subscriber, CreateAccountUseCase.Params
                .create(email, password, firstName, lastName, findViewById<EditText>(R.id.ed_code).text.toString(), BaseApplication.mSession.lotteryToken))
    }

    private inner class CreateAccountSubscriber : BaseObserver<LoginInEntity>() {

        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@SignUpActivity)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setMessage("Loading")
            dialog?.show()
            findViewById<Button>(R.id.bt_create).isEnabled = false
        }

        override fun onHandleSuccess(data: LoginInEntity?) {}

        override fun onComplete() {
            super.onComplete()
            val email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString().trim()
            val password = findViewById<TextInputEditText>(R.id.et_password).text.toString().trim()
            dialog = ProgressDialog(this@SignUpActivity)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setMessage("Loading")
            dialog?.show()
            findViewById<Button>(R.id.bt_create).isEnabled = false
            loginUseCase.executeCanEmitNull(LoginInSubscriber(),
                    LoginInUseCase.Params.forUser(email, password))
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
            findViewById<Button>(R.id.bt_create).isEnabled = true
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            dialog?.dismiss()
            showSnackBar(e?.result)
            findViewById<Button>(R.id.bt_create).isEnabled = true
        }
    }

    /**
     * Handles the create-account result: onHandleSuccess stores the session and onComplete closes
     * the screen. Because RxJava calls onComplete or onError but never both, a failed request
     * leaves the screen open.
     */
    private inner class LoginInSubscriber : BaseObserver<LoginInEntity>() {

        /**
         * Fills the session before onComplete runs, so subscribers to the sticky event posted
         * there find the user already logged in.
         */
        override fun onHandleSuccess(data: LoginInEntity?) {
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            ACache.get(BaseApplication.getContext()).put("accessKey", data?.accessKey)
            val properties = JSONObject()
            properties.put("register_method", "email")
            properties.put("is_success", "true")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
            // The token and customer id go both into HeadInterceptor and into the session; when
            // data is null, each of them receives null.
            HeadInterceptor.setAccessToken(data?.accessToken)
            HeadInterceptor.setUserId(data?.customer?.id)
            BaseApplication.mSession.accessToken = data?.accessToken
            BaseApplication.mSession.customer = data?.customer
            BaseApplication.mSession.setCurrentLoginState(true)
            val aCache = ACache.get(this@SignUpActivity)
            // The email is encrypted untrimmed with encryptDES, while the password is trimmed and
            // passed through encryptDigest, both read back from the fields.
            aCache.put("email", DesUtil.encryptDES(findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString()))
            ACache.get(this@SignUpActivity).put("password", DesUtil.encryptDigest(findViewById<TextInputEditText>(R.id.et_password).text.toString().trim()))

            // Failures in the analytics call are swallowed, so the SensorsSuperProperties call and
            // the button re-enable below still run.
            try {
                // Amazon的事件上传
                BaseApplication.recordAmazonEvent(
                        BaseApplication.analytics.getEventClient()
                                .createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                                .withAttribute("ip", BaseApplication.mSession.configInfo.ip) // ip
                                .withAttribute("currentPage", "SIGN_UP")
                                .withAttribute("type", "1")
                )
            } catch (e: Exception) {
            }
            AmazonEventNameUtils.SensorsSuperProperties(this@SignUpActivity)
            findViewById<Button>(R.id.bt_create).isEnabled = true
        }

        /**
         * Posting sticky lets a subscriber that registers after this activity finishes still
         * receive the "login_in" message.
         */
        override fun onComplete() {
            super.onComplete()
            findViewById<Button>(R.id.bt_create).isEnabled = true
            dialog?.dismiss()
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }

        /**
         * Each error path re-enables the create button and dismisses the dialog, so the user can
         * correct input and submit again.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            findViewById<Button>(R.id.bt_create).isEnabled = true
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)

            findViewById<Button>(R.id.bt_create).isEnabled = true
            dialog?.dismiss()
            showSnackBar(e?.result)
        }
    }

    /**
     * Handles the Facebook login result. onComplete closes the screen only on success, since an
     * error goes to onError instead, which dismisses the dialog and defers to BaseObserver.
     */
    private inner class UserSubscriber : BaseObserver<LoginInEntity>() {
        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@SignUpActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        override fun onComplete() {
            dialog?.dismiss()
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            dialog?.dismiss()
        }

        /**
         * Fills the same session state as LoginInSubscriber but stores no email, password or
         * accessKey in ACache.
         */
        override fun onHandleSuccess(data: LoginInEntity?) {
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            val properties = JSONObject()
            properties.put("register_method", "facebook")
            properties.put("is_success", "true")
            BaseApplication.recordSensorsEvent(SensorsDataEventName.Register, properties)
            HeadInterceptor.setAccessToken(data?.accessToken)
            HeadInterceptor.setUserId(data?.customer?.id)
            BaseApplication.mSession.accessToken = data?.accessToken
            BaseApplication.mSession.customer = data?.customer
            BaseApplication.mSession.setCurrentLoginState(true)

            // Both analytics uploads sit in one try, so an exception in the first one also skips
            // the Firebase sign_up event.
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@SignUpActivity)
                // Amazon的事件上传
                BaseApplication.recordAmazonEvent(
                        BaseApplication.analytics.getEventClient()
                                .createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                                .withAttribute("ip", BaseApplication.mSession.configInfo.ip) // ip
                                .withAttribute("currentPage", ChicMePage.LOGIN)
                                .withAttribute("type", "1")
                )

                // Firebase的事件上传
                val params = Bundle()
                params.putString("currentPage", ChicMePage.LOGIN) // 当前用户所在页面
                params.putString("ip", BaseApplication.mSession.configInfo.ip) // 保存的IP地址
                params.putString("type", "1")
                mFirebaseAnalytics!!.logEvent("sign_up", params)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Checks run in order and the first failure returns, so only one problem is reported at a
     * time. Name, password and retype problems appear as field errors, while email, code and
     * agreement problems appear as toasts.
     */
    private fun checkData(firstName: String, lastName: String, email: String, password: String, remyPassword: String): Boolean {
        if (TextUtils.isEmpty(firstName)) {
            findViewById<TextInputLayout>(R.id.til_firstName).error = "Please enter your First name."
            return false
        }

        if (TextUtils.isEmpty(lastName)) {
            findViewById<TextInputLayout>(R.id.til_lastName).error = "Please enter your Last name."
            return false
        }

        if (!EmailUtils.isEmail(email)) {
            UIUitls.showToast(getString(R.string.invalid_email))
            return false
        }

        // The length is measured after trimming, so "abc12" (5) fails and "abc123" (6) passes.
        if (password.isEmpty() || password.length < 6) {
            findViewById<TextInputLayout>(R.id.til_password).error = getString(R.string.invalid_password)
            return false
        }

        if (password != remyPassword) {
            findViewById<TextInputLayout>(R.id.til_reType_password).error = getString(R.string.password_confirm_false)
            return false
        }
        // The code is required only when registerIsCode has turned codeFlag on; if that request
        // failed, no code is demanded.
        if (codeFlag) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.ed_code).text.toString())) {

                UIUitls.showToast(getString(R.string.toast_invalid_security))
                return false
            }
        }

        if (!findViewById<CheckBox>(R.id.cb_agree).isChecked) {
            UIUitls.showToast(getString(R.string.login_create_have_not_agree))
            return false
        }

        return true
    }

    /**
     * Opens the policy text in WebActivity using the given title and URL.
     */
    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this, url, title))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the FacebookCallback in initFacebookLogin would never receive
        // the login outcome.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Recycling after super.onDestroy frees the bitmap memory, and clearing the field makes a
     * repeated check skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bigDrawable != null && !bigDrawable!!.isRecycled) {
            bigDrawable!!.recycle()
            bigDrawable = null
        }
    }

    /**
     * 按下时若点击位置不在当前获得焦点的输入框内，则隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN goes through Activity.dispatchTouchEvent, which also calls
        // onUserInteraction. Other actions take the same window-then-onTouchEvent route that
        // Activity uses, without that call.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val inputMethodManager = getSystemService(Context
                        .INPUT_METHOD_SERVICE) as InputMethodManager
                // The non-null assertion holds because isShouldHideInput returns true only for a
                // non-null EditText.
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, 0)// 隐藏输入法器
            }
            return super.dispatchTouchEvent(ev)
        }

        // The window gets the event first, and onTouchEvent runs only when no view consumed it.
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    /**
     * 判断touch的位置
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            // 得到左，上
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                false
            } else {
                true
            }
        }
        // 焦点不是EditText时不隐藏
        return false
    }

    /**
     * Asks the server whether sign-up needs a security code. codeFlag and the code block change
     * only on a successful response with a non-null result; a failure is just logged, leaving
     * codeFlag false and the block as the layout defines it.
     */
    fun registerIsCode() {
        val appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        appApi.registerCode().enqueue(object : Callback<BaseResponse<Boolean>> {
            override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                Log.e("tag", call.toString())
            }

            // Retrofit on Android delivers this callback on the main thread, which is why it can
            // change view visibility directly.
            override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                val responseEntity = response.body()
                if (responseEntity != null && responseEntity.success) {
                    if (responseEntity.result != null) {
                        codeFlag = responseEntity.result!!
                        if (codeFlag) {
                            findViewById<LinearLayout>(R.id.liner_code).visibility = View.VISIBLE
                            // Loads the first code image as soon as the block is shown; the
                            // refresh button repeats the same request.
                            registerImaview()
                            findViewById<ImageView>(R.id.iv_refresh).setOnClickListener {
                                registerImaview()
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.liner_code).visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Each call makes a new request and passes the response to RegisterImaviewCallback, which is
     * given this activity.
     */
    fun registerImaview() {
        val appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        appApi.registerImaview().enqueue(RegisterImaviewCallback(this@SignUpActivity))
    }

    companion object {
        /**
         * Builds the intent for this screen, carrying the email that initEvent puts into the email
         * field.
         */
        fun navigator(context: Context, email: String): Intent {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra("email", email)
            return intent
        }
    }
}

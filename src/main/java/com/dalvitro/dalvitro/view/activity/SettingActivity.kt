/*
 * Builds the settings screen: each row gets a click handler that opens another screen, an in-app
 * web page, the store listing, clears the image cache, signs out or starts account deletion. Most
 * web rows go through enterPolicyPage, which opens WebActivity first and then records an analytics
 * event if the session has a customer. Sign-out runs as a chain: preLoginOut asks for
 * confirmation, loginOut sends the request through execute, and LoginOutSubscriber handles the
 * reply. On success it tears down the shared BaseApplication.mSession, the stored password,
 * HeadInterceptor values and the Facebook login. It then posts sticky events and closes the
 * screen.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.SelectDelectUserDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.facebook.login.LoginManager

import org.greenrobot.eventbus.EventBus

class SettingActivity : RxActivity<Any>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.setting)

        // All listeners and the delete-account row's visibility are set once here, so a login
        // change made elsewhere while this screen is open is not reflected until it is recreated.
        initEvent()


    }

    private fun initEvent() {

        // The sign-out row starts hidden; its click listener below is still attached, and loginOut
        // only runs after preLoginOut confirms a logged-in session.
        findViewById<TextView>(R.id.rl_sign_out).visibility = View.GONE

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rl_suggestion).setOnClickListener {
            // Guests are sent to loginIn() instead of the suggestion form, so SuggestionActivity
            // only opens with a logged-in session.
            if (!BaseApplication.mSession.hasLogin()) {

                loginIn()

            } else
                startActivity(Intent(this@SettingActivity, SuggestionActivity::class.java))

        }

        findViewById<RelativeLayout>(R.id.rl_notification).setOnClickListener {
            startActivity(Intent(this@SettingActivity, NotificationSettingActivity::class.java))

        }

        findViewById<RelativeLayout>(R.id.rl_change_currency).setOnClickListener {
            startActivity(Intent(this@SettingActivity, CurrencyChangeActivity::class.java))

        }

        findViewById<RelativeLayout>(R.id.rl_clear_cache).setOnClickListener {
            clearCache()


        }

        findViewById<RelativeLayout>(R.id.rl_rate_app).setOnClickListener {

            rateApp()
        }

        findViewById<TextView>(R.id.rl_sign_out).setOnClickListener {

            preLoginOut()

        }

        findViewById<RelativeLayout>(R.id.rl_contact_support).setOnClickListener {

            enterContactSupportPage()
        }

        findViewById<RelativeLayout>(R.id.rl_faq).setOnClickListener {

            val name = resources.getString(R.string.faq)
            enterPolicyPage(name, "https://www.store.example/fs/faq")
        }

        findViewById<RelativeLayout>(R.id.rl_out_of_stock).setOnClickListener {

            val name = resources.getString(R.string.out_of_stock)
            // Some pages get an extra isApp=1 query parameter appended to the path and others are
            // passed without one, so each row's URL must be kept as written.
            enterPolicyPage(name, "https://www.store.example/fs/out-of-stock"+ "?isApp=1")
        }

        findViewById<RelativeLayout>(R.id.rl_credit_policy).setOnClickListener {

            val name = getString(R.string.credit_policy)

            enterPolicyPage(name, "https://www.store.example/fs/point-policy")
        }

        findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener {

            val name = getString(R.string.about_us)

            enterPolicyPage(name, "https://www.store.example/f/mobile/about-us")
        }


        findViewById<RelativeLayout>(R.id.rl_coupon_policy).setOnClickListener {
            enterPolicyPage(getString(R.string.coupon_policy), "https://www.store.example/fs/coupon_policy")
        }


        findViewById<RelativeLayout>(R.id.rl_pre_policy).setOnClickListener {

            val name = getString(R.string.per_order_policy)

            enterPolicyPage(name, "https://www.store.example/fs/preorder_policy_mobile")

        }

        findViewById<RelativeLayout>(R.id.rl_shipping_policy).setOnClickListener {
            enterPolicyPage(getString(R.string.shipping_policy), "https://www.store.example/fs/shipping-policy")

        }

        findViewById<RelativeLayout>(R.id.rl_term_service).setOnClickListener {

            val name = getString(R.string.terms_of_service)
            enterPolicyPage(name, "https://www.store.example/fs/term-of-service")

        }

        findViewById<RelativeLayout>(R.id.rl_privacy_policy).setOnClickListener {

            val name = getString(R.string.privacy_policy)
            enterPolicyPage(name, "https://www.store.example/fs/privacy-policy")
        }

        findViewById<RelativeLayout>(R.id.rl_return_policy).setOnClickListener {
            val packageName = packageName
            // Two specific application ids get the /fs/ return-policy page; any other package name
            // gets the /policy/ variant with isApp=1.
            if (packageName == "com.example.storeone" || packageName == "com.example.storetwo") {
                enterPolicyPage(getString(R.string.return_policy), "https://www.store.example/fs/return-policy")
            } else {
                enterPolicyPage(getString(R.string.return_policy), "https://www.store.example/policy/return-policy" + "?isApp=1")
            }
        }

        findViewById<RelativeLayout>(R.id.rl_whole_sale).setOnClickListener {

            val name = getString(R.string.wholesale_policy)
            enterPolicyPage(name, "https://www.store.example/fs/wholesale-program")
        }

        findViewById<RelativeLayout>(R.id.rl_intellectual).setOnClickListener {
            packageName
            enterPolicyPage("Intellectual Property Rights", "https://www.store.example/fs/copyright" + "?isApp=1")

        }

        findViewById<RelativeLayout>(R.id.rl_contact_us).setOnClickListener {
            val packageName = packageName
            // Same package-name split as the return-policy row: the two listed ids open the /fs/
            // contact page, all others the /f/mobile/ one.
            if (packageName == "com.example.storeone" || packageName == "com.example.storetwo") {
                enterPolicyPage(getString(R.string.contact_us), "https://www.store.example/fs/contact-us")
            } else {
                enterPolicyPage(getString(R.string.contact_us), "https://www.store.example/" + "/f/mobile/contact_us")
            }
        }



        findViewById<RelativeLayout>(R.id.rl_conditions).setOnClickListener {
            val virtual = "https://www.store.example"
            val packageName = packageName
            // The two listed ids reuse the terms-of-service path for this notice, while other
            // builds get a dedicated terms-conditions-notice page; both carry isApp=1.
            if (packageName == "com.example.storeone" || packageName == "com.example.storetwo") {
                enterPolicyPage("Terms & Conditions Notice", virtual + "/fs/term-of-service" + "?isApp=1")
            } else {
                enterPolicyPage("Terms & Conditions Notice", virtual + "/fs/terms-conditions-notice" + "?isApp=1")
            }
        }

        //删除账号的入口
        if (BaseApplication.mSession.hasLogin()){
            // Only logged-in users see the delete-account row; a successful sign-out hides it
            // again in LoginOutSubscriber.
            findViewById<RelativeLayout>(R.id.rl_delect_user).visibility = View.VISIBLE

        }else{
            findViewById<RelativeLayout>(R.id.rl_delect_user).visibility = View.GONE

        }
        findViewById<RelativeLayout>(R.id.rl_delect_user).setOnClickListener {

            // A new dialog is created on every click; the listener is attached after show() and
            // receives both the activity and the dialog so it can act on and dismiss it.
            var selectDelectUserDialog = SelectDelectUserDialog(this)
            selectDelectUserDialog.show()
            selectDelectUserDialog.setClickListener(DeleteUserClickListener(this, selectDelectUserDialog))

        }


    }

    private fun enterContactSupportPage() {

        // The support page opens in WebActivity with a fixed URL and is not logged as an analytics
        // event, unlike enterPolicyPage.
        startActivity(
                WebActivity.navigator(
                        this,
                        "https://www.store.example/i/e-help",
                        getString(R.string.contact_support)
                )
        )
    }

    /**
     * The title is shown by WebActivity and the URL is loaded there; the same URL is also sent as
     * the event's url attribute.
     */
    private fun enterPolicyPage(title: String, url: String) {
        startActivity(
                WebActivity.navigator(
                        this,
                        url,
                        title
                )
        )

        // Navigation happens before this block, so a failure while building or recording the event
        // is only printed and never blocks the page from opening.
        try {
            // Guests produce no event at all, because the event needs a customer id.
            if (BaseApplication.mSession.customer == null) {
                return

            }

            BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient
                    .createEvent(AmazonEventName.POLICY_CLICK)
                    .withAttribute("url", url)
                    .withAttribute("customerId", BaseApplication.mSession.customer.id)

                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)

                    .withAttribute("currentPage", ChicMePage.SETTING))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun preLoginOut() {

        if (!BaseApplication.mSession.hasLogin())
            return

        androidx.appcompat.app.AlertDialog.Builder(this).setMessage("Are your sure to sign out?")
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    loginOut()
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()
    }

    private fun rateApp() {

        // The market: scheme is tried first so an installed store app handles the listing.
        val uri: Uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)

        } catch (e: ActivityNotFoundException) {
            // Without an app for market: links, startActivity throws ActivityNotFoundException and
            // the same package id is opened as a web Play Store link instead.
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
            )
        }

        try {
            // The rating event is recorded only for a logged-in customer, after the store page has
            // already been launched.
            if (BaseApplication.mSession.customer == null) {
                return

            }

            BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient
                    .createEvent(AmazonEventName.RATE_APP)
                    .withAttribute("customerId", BaseApplication.mSession.customer.id)

                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)

                    .withAttribute("currentPage", ChicMePage.SETTING))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun clearCache() {

        // Glide's disk cache clear runs on a new thread because it does disk work. The message
        // below is shown at once, before that thread has necessarily finished.
        Thread(Runnable { Glide.get(this).clearDiskCache() }).start()
        showSnackBar("Cache has been cleared!")

    }

    private fun loginOut() {
        // The indicator is hidden on success, on a network error or when the server refuses.
        showIndicator()
        // The request is handed to execute with a LoginOutSubscriber, whose callbacks do all
        // follow-up work; nothing here waits for the result.
        var observable = getApplicationComponent().api().loginOut()
        execute(LoginOutSubscriber(), observable)
    }

    /**
     * An inner class, so its callbacks can reach the activity's views, indicator, snackbar and
     * finish().
     */
    inner class LoginOutSubscriber : BaseObserver<Any>() {

        override fun onHandleSuccess(result: Any?) {

            findViewById<TextView>(R.id.rl_sign_out).visibility = View.GONE
            hideIndicator()
            EventBus.getDefault().postSticky(MessageEvent("login_out"))
            // The saved password entry in ACache is overwritten with an empty string rather than
            // removed.
            ACache.get(this@SettingActivity).put("password", "")
            // The customer is read before mSession.clear() so its id is still available for the
            // sign-out event at the end.
            val customer = BaseApplication.mSession.customer
            BaseApplication.mSession.clear()
            BaseApplication.mSession.hasLogin()
            // Access token and user id held by HeadInterceptor are reset to empty alongside the
            // session.
            HeadInterceptor.setAccessToken("")
            HeadInterceptor.setUserId("")
            showSnackBar("Sign Out Success!")

            // The Facebook login session is ended as well, so a later Facebook login does not
            // silently reuse it.
            LoginManager.getInstance().logOut()
            findViewById<RelativeLayout>(R.id.rl_delect_user).visibility = View.GONE


            // Sticky posts stay in EventBus after delivery, so screens that register after this
            // one finishes still receive the currency and login_out notices.
            EventBus.getDefault().postSticky(MessageEvent("change_currency"))
            EventBus.getDefault().postSticky(MessageEvent("login_out"))

            // finish() only schedules the activity to close, so the analytics code below still
            // runs in this callback.
            finish()

            try {
                // If no customer was in the session before clearing, no sign-out event is sent.
                if (customer == null) {
                    return

                }

                BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient
                        .createEvent(AmazonEventName.SIGN_OUT)
                        .withAttribute("customerId", customer.id)

                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)

                        .withAttribute("currentPage", ChicMePage.SETTING))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * On a network failure the session is left untouched; the user sees the unavailable
         * message and the indicator is removed so they can retry.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            hideIndicator()

        }

        /**
         * A server refusal shows the server-provided text from ApiException.result; with a null
         * exception the snackbar gets null.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

    }

    /**
     * Unlike LoginOutSubscriber, this subscriber never shows or hides the indicator, and on
     * success it only writes to shared cookie state.
     */
    inner class getSuidSubscriber : BaseObserver<Any>() {

        override fun onHandleSuccess(result: Any?) {

            Log.e("tag", result.toString())
            // Whatever the call returns is stored as a string in the static
            // CookiesManager.Cookies, replacing any earlier value; a null result becomes the text
            // "null".
            CookiesManager.Cookies = result.toString()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            // Network errors leave CookiesManager.Cookies as it was and only show the unavailable
            // message.
            showSnackBar(getString(R.string.net_unavailable))

        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)

            showSnackBar(e?.result)
        }

    }



}

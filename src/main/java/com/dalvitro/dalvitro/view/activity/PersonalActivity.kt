/*
 * Shows the signed-in customer's account screen, filling name, email, face image and a share
 * message from the session, with each row starting another screen. onCreate wires the views,
 * starts an unpaid-orders request whose count picks the tab the orders screen opens on, and
 * registers for sticky EventBus events. A later "update_profile" event refreshes name, email and
 * image and keeps the image Uri for the edit screen. Signing out asks for confirmation, calls the
 * logout API through execute, and on success clears session, headers, cookies and cached values,
 * posts sticky events and finishes.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.BaseApplication.analytics
import com.dalvitro.dalvitro.view.BaseApplication.mSession
import com.dalvitro.dalvitro.view.BaseApplication.recordAmazonEvent
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.facebook.login.LoginManager

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

class PersonalActivity : RxActivity<Any>() {

    /**
     * Unpaid order count set by getData; it stays 0 until a successful response arrives, so a tap
     * on the orders row before then opens tab 0.
     */
    var unpaid: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal)
        initEvent()
        getData()
        // Registering after initEvent matters: a sticky "update_profile" event already posted is
        // delivered on register, on the main thread, and onProfileChanged then overwrites the
        // values initEvent just set.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Face image Uri taken from the last "update_profile" event; null until one arrives, and then
     * sent as a string extra to the profile editor.
     */
    private var imageUri: Uri? = null

    private fun initEvent() {
        (findViewById<ImageButton>(R.id.ib_back)).setOnClickListener { finish() }
        (findViewById<TextView>(R.id.tv_title)).text = resources.getString(R.string.my_account)
        (findViewById<TextView>(R.id.tv_name)).text = mSession.customer.name.toString()
        (findViewById<TextView>(R.id.tv_email)).text = mSession.customer.email
        //头像
        Glide.with(this)
                .load(UrlMapper.getFaceImageUrl(mSession.customer.id))
                .error(R.drawable.ic_head)
                .fitCenter()
                .into(findViewById<CircleImageView>(R.id.iv_head))
        // The share label keeps its layout text unless the "M1314" entry and its message are both
        // present in the session.
        val entity = mSession.allMessages.get("M1314")
        if (entity != null && entity.message != null) {
            (findViewById<TextView>(R.id.tv_share)).text = entity.message
        }
        (findViewById<ImageView>(R.id.iv_right)).setImageResource(R.mipmap.iv_setttings)
        (findViewById<ImageView>(R.id.iv_right)).setOnClickListener {
            startActivity(Intent(this@PersonalActivity, SettingActivity::class.java))
        }
        (findViewById<LinearLayout>(R.id.linear_login)).setOnClickListener {
            // The login row and the details row build the same intent, adding "image_uri" only
            // once a profile event has supplied an image.
            val intent = Intent(this@PersonalActivity, EditProfileActivity::class.java)
            if (imageUri != null) {
                intent.putExtra("image_uri", imageUri.toString())
            }
            startActivity(intent)
        }
        (findViewById<LinearLayout>(R.id.linear_details)).setOnClickListener {
            val intent = Intent(this@PersonalActivity, EditProfileActivity::class.java)
            if (imageUri != null) {
                intent.putExtra("image_uri", imageUri.toString())
            }
            startActivity(intent)
        }
        (findViewById<LinearLayout>(R.id.linear_my)).setOnClickListener {
            // A positive count picks tab 1, otherwise tab 0; for example unpaid 3 gives 1 and
            // unpaid 0 gives 0.
            startActivity(OrdersActivity.navigator(this@PersonalActivity, if (unpaid > 0) 1 else 0))
            // The event is recorded after navigation has started, and any exception is swallowed
            // so analytics can't affect the tap.
            try {
                recordAmazonEvent(analytics.eventClient.createEvent(AmazonEventName.ORDERS)
                        .withAttribute("customerId", mSession.customer.id)
                        .withAttribute("ip", mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.MAIN_ME))
            } catch (e: Exception) {
                //AWS 统计错误
            }

        }
        (findViewById<LinearLayout>(R.id.linear_coupons)).setOnClickListener {
            // The coupons row passes 0 and the points row below passes 1 to the same navigator.
            val intent = CreditAndCouponActivity.navigator(this@PersonalActivity, 0)
            startActivity(intent)
        }
        (findViewById<LinearLayout>(R.id.linear_ponits)).setOnClickListener {
            val intent = CreditAndCouponActivity.navigator(this@PersonalActivity, 1)
            startActivity(intent)
        }
        (findViewById<LinearLayout>(R.id.linear_track)).setOnClickListener {
            val intent = Intent(this@PersonalActivity, TrackOrderActivity::class.java)
            startActivity(intent)
        }
        (findViewById<LinearLayout>(R.id.linear_wallet)).setOnClickListener {
            val intent = Intent(this@PersonalActivity, MyCreditCardsActivity::class.java)
            startActivity(intent)
        }
        (findViewById<LinearLayout>(R.id.linear_wishlist)).setOnClickListener {
            startActivity(Intent(this@PersonalActivity, WishListActivity::class.java))
        }
        (findViewById<LinearLayout>(R.id.linear_adress)).setOnClickListener {
            startActivity(Intent(this@PersonalActivity, SelectAddressActivity::class.java))
        }
        (findViewById<LinearLayout>(R.id.linear_support)).setOnClickListener {
            startActivity(Intent(this@PersonalActivity, SupportAllActivity::class.java))
        }
        (findViewById<LinearLayout>(R.id.linear_share)).setOnClickListener {
            startActivity(Intent(this@PersonalActivity, ReferfriendActivity::class.java))
        }
        (findViewById<TextView>(R.id.tv_log)).setOnClickListener {
            // Only the positive button calls loginOut; the negative button has no listener and
            // just dismisses the dialog.
            AlertDialog.Builder(this@PersonalActivity)
                    .setMessage("Are your sure to sign out?")
                    .setPositiveButton(getString(R.string.yes), { _: DialogInterface?, _: Int ->
                        loginOut()
                    })
                    .setNegativeButton(getString(R.string.no), null).show()
        }
    }

    fun loginOut() {
        // The indicator stays up until LoginOutSubscriber hides it on success or on either error
        // path.
        showIndicator()
        val api = applicationComponent.api()
        val observable = api.loginOut()
        execute(LoginOutSubscriber(), observable)
    }

    fun getData() {
        // Unlike loginOut, this call is enqueued directly through Retrofit rather than through
        // execute.
        val appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi<AppApi>(AppApi::class.java)
        appApi.unpaidV1.enqueue(object : retrofit2.Callback<BaseResponse<*>> {
            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                val body = response.body()
                // A missing body or success false leaves unpaid unchanged.
                if (body == null || !body.success) return
                body.result?.let {
                    // The result is expected as a Double, e.g. 2.0 becomes 2; any other type
                    // throws at the cast.
                    unpaid = (it as Double).toInt()
                }
            }

            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                // Failure is only logged, so unpaid keeps its previous value.
                Log.e("TAG", t.toString())
            }
        })
    }

    /**
     * Opens the same settings screen as the header's right icon.
     */
    fun startMySeeting() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    /**
     * Receives the logout response; every path hides the indicator shown by loginOut.
     */
    inner class LoginOutSubscriber : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            hideIndicator()
            // "login_out" is posted as sticky both here, before the session is cleared, and again
            // after; sticky posting lets subscribers that register later still receive it.
            EventBus.getDefault().postSticky(MessageEvent("login_out"))
            val mCache = ACache.get(this@PersonalActivity)
            mCache.put("password", "")
            val customer = mSession.customer
            mSession.clear()
            mSession.hasLogin()
            // Empty strings reset the token and user id that HeadInterceptor holds.
            HeadInterceptor.setAccessToken("")
            HeadInterceptor.setUserId("")
            showSnackBar("Sign Out Success!")
            LoginManager.getInstance().logOut()
            EventBus.getDefault().postSticky(MessageEvent("change_currency"))
            EventBus.getDefault().postSticky(MessageEvent("login_out"))
            AmazonEventNameUtils.SensorsSuperProperties(this@PersonalActivity)

            // finish only schedules the activity's end, so the cookie and cached-id resets below
            // still run in this callback.
            finish()

            CookiesManager.Cookies = null
            SPUtils.saveInfo(this@PersonalActivity, "showids", "showidsJsons", "")

            //AWS统计用户注销
            try {
                // The customer is read before mSession.clear(), so the event keeps its id.
                if (customer != null) {
                    recordAmazonEvent(analytics.eventClient.createEvent(AmazonEventName.SIGN_OUT)
                            .withAttribute("customerId", customer.id)
                            .withAttribute("ip", mSession.configInfo.ip)
                            .withAttribute("currentPage", ChicMePage.SETTING))
                }
            } catch (e: Exception) {
                // An analytics failure is only printed; sign-out has already completed.
                e.printStackTrace()
            }
        }

        /**
         * The indicator shown by loginOut is hidden here, on a server error and on success.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            hideIndicator()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            // The snack bar shows the exception's result text; a null exception gives null text.
            showSnackBar(e?.result)
            hideIndicator()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onProfileChanged(event: MessageEvent) {
        // Only "update_profile" is handled here; other messages, such as "login_out", are ignored.
        if (event.message == "update_profile") {
            (findViewById<TextView>(R.id.tv_name)).text = mSession.customer.name.toString()
            (findViewById<TextView>(R.id.tv_email)).text = mSession.customer.email
            // A null option leaves the image and imageUri unchanged; an option that isn't a Uri
            // throws at the cast.
            event.option?.let {
                Glide.with(this)
                        .load(event.option as Uri)
                        .into(findViewById<CircleImageView>(R.id.iv_head))
                imageUri = event.option as Uri
            }
        }
    }


    //得到 Cookies
    inner class getSuidSubscriber : BaseObserver<Any>() {
        /**
         * Stores the result string as cookies; a null result becomes the text "null", since
         * Kotlin's toString on a null Any? returns that.
         */
        override fun onHandleSuccess(result: Any?) {
            Log.e("tag", "$result")
            CookiesManager.Cookies = result.toString()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            // Unlike LoginOutSubscriber, no indicator is hidden on these error paths.
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }
    }

}

/*
 * Runs the launch splash screen and decides when to hand off to MainActivity. Each resume starts
 * several independent requests at once: config info, auto-login, the splash image, the device
 * token and ad attribution. Launch waits on three flags. isTimes is set when the countdown ends,
 * isLoadingAppConfig when config info arrives, and isLogin when auto-login settles. startMain is
 * called from the countdown, the login callbacks and the version check, and launches only when all
 * three flags are true. isFirst, shared with the splash-image click, stops MainActivity from being
 * started twice, and deepLink and adsId hold ad data that startMain uses only if it arrived first.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.GcmNotification
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.dalvitro.data.utils.DesUtils
import com.dalvitro.data.utils.DeviceUtils
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.AppConfigEntity
import com.garrivan.domain.entity.ConfigInfoEntity
import com.garrivan.domain.entity.DeepLinkEntity
import com.garrivan.domain.entity.GoogleAdsMoudle
import com.garrivan.domain.entity.GoogleCampaign
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.entity.SucessEntity
import com.garrivan.domain.entity.WelcomeModule
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.facebook.AccessToken
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_splash.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity:RxActivity<ConfigInfoEntity>() {
    /**
     * Seconds left on the countdown. With 3, the ticks at 1s, 2s and 3s show 2, 1 and 0, and the
     * tick at 4s ends the countdown.
     */
    var recLen = 3
    /**
     * Countdown-finished gate, checked by both startMain and the splash-image click.
     */
    var isTimes = false
    /**
     * Disposable for the countdown interval, disposed when it ends or fails, when the version
     * check blocks, and in onDestroy.
     */
    var subscribe: Disposable? = null
    /**
     * Set by getDeeplink's response. startMain uses it only if it arrived before launch, otherwise
     * it is dropped.
     */
    var deepLink: DeepLinkEntity? = null
    /**
     * URI this activity was started with, forwarded to DeepLinkUtils either right away or after
     * MainActivity starts.
     */
    var appLinkData: Uri? = null
    var adsId: String? = null
    /**
     * One-shot launch guard shared by startMain and the image click, so MainActivity is started at
     * most once per instance.
     */
    var isFirst: Boolean = false

    /**
     * Becomes true only after a non-null config info result, before the countdown starts.
     */
    private var isLoadingAppConfig: Boolean = false
    /**
     * Becomes true once auto-login has settled either way. The paths with no request set it at
     * once.
     */
    private var isLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        appLinkData = intent.data
        // A finish() inside onCreate makes Android go straight to onDestroy without onResume, so
        // none of the startup work runs and any link goes directly to DeepLinkUtils.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {  // Activity was brought to front and not created
            finish()
            if(appLinkData!=null)
            DeepLinkUtils.getInstance().deepLink(this, appLinkData.toString())
            return
        }
        // Fullscreen is requested before setContentView so the layout is inflated without the
        // status bar.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so all the startup requests are sent again
        // whenever the splash returns to the foreground.
        initData()
    }
    /**
     * The tasks below finish in no fixed order, which is why launch is gated by flags rather than
     * by call order.
     */
    private fun initData(){
        getGoogleApi()
        val instance = Calendar.getInstance()
        // Footer text runs from 2016 to the current calendar year.
        tv_year.text = "©2016-${instance.get(Calendar.YEAR)}"+" Sample Labs . Ltd.All rights reserved."
        val api = applicationComponent.api().configInfo()
        // The config info result goes to ConfigSubscriber, which starts the countdown and the
        // version check.
        execute(ConfigSubscriber(), api)
        autoLogin()
        welcomeImgview()
        updateDeviceToken();
        AmazonEventNameUtils.SensorsSuperProperties(this)
        // Records that the guide pager counts as shown.
        SPUtils.saveBoolean(this, "Guidepager", "hasShow", true)
        // The install event fires once per install. The flag is saved before the event is built,
        // so a failed event is never retried.
        if(!SPUtils.getBoolean(this, "appinstall", "isFlag", false)){
            SPUtils.saveBoolean(this, "appinstall", "isFlag", true)
            // Analytics errors are only printed so they cannot stop the splash.
            try {
                BaseApplication.analytics.eventClient.createEvent(AmazonEventName.app_Install)
                        .run { BaseApplication.recordAmazonEvent(this) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Compares the server's minimum version with the installed versionCode. For example, minimum
     * 42 with installed 40 shows the blocking dialog, while installed 42 calls startMain. A null
     * config or null minimum also calls startMain.
     */
    private fun checkAppVersion(configInfo: ConfigInfoEntity?){
        val version = configInfo?.androidAppMinV?.toInt()
        val packageManager = packageManager
        val packInfo = packageManager.getPackageInfo(packageName, 0)
        val versionCode= packInfo.versionCode
        if(version!=null && version>versionCode){
            // Disposing the countdown leaves isTimes false, so neither startMain nor the image
            // click can launch; the user can only update or cancel.
            subscribe?.dispose()
            AlertDialog.Builder(this)
                    .setTitle("Update Version")
                    .setMessage("The current version is not supported,\n Please update!")
                    .setCancelable(false)
                    .setPositiveButton("GO", DialogInterface.OnClickListener {
                        dialog, which ->
                        val uri = Uri.parse("market://details?id=${packageName}")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            startActivity(goToMarket)
                        } catch (e:ActivityNotFoundException){
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")))
                        }
                        dialog?.dismiss()
                    })
                    .setNegativeButton("CANCEL",DialogInterface.OnClickListener { dialog, which ->
                        dialog?.dismiss()
                        finish()
                    })
                    .show()
        }else{
            // At this point the countdown has only just started, so startMain normally returns
            // without launching and a later caller completes the launch.
            startMain()
        }
    }

    private fun fetchAppInfoFromLocal(){
        // Reads app config JSON cached under "configInfo"/"appInfo" and deserializes it into the
        // session.
        val appInfoJson = SPUtils.getStringInfo(this, "configInfo", "appInfo")
        if(appInfoJson==""){//为空就重新网络获取
            fetchAppInfo()
        }else{
            val deserializeToObject = JsonSerializerUtil().deserializeToObject(appInfoJson, AppConfigEntity::class.java)
            BaseApplication.mSession.appConfig = deserializeToObject
        }
    }

    /**
     * Loads app config asynchronously into the session. It does not touch the launch flags, so the
     * splash never waits for it.
     */
    private fun fetchAppInfo(){
        applicationComponent.api().appConfig().enqueue(object : Callback<BaseResponse<AppConfigEntity>> {
            override fun onFailure(call: Call<BaseResponse<AppConfigEntity>>?, t: Throwable?) {
                Log.e("onFailure", "" + call + t)
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<AppConfigEntity>>?, response: Response<BaseResponse<AppConfigEntity>>?) {
                if (response != null)
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body!!.success) {
                            val result = body.result
                            if (result != null) {
                                BaseApplication.mSession.appConfig = result
                                // The address is cached only when the switch equals 1 and the
                                // address is non-empty. Otherwise "" is written, which clears any
                                // earlier address; for example, switch 0 with an address still
                                // stores "".
                                if (result.sensorsSwitch == 1 && !TextUtils.isEmpty(result.sensorsAddress)) {
                                    ACache.get(this@SplashActivity).put("sensorsAddress", result.sensorsAddress)
                                } else {
                                    ACache.get(this@SplashActivity).put("sensorsAddress", "")
                                }
                            }
                        }
                    }
            }
        })
    }

    override fun onDestroy() {
      // Stops the interval so that no tick updates tv_skip or calls startMain on a destroyed
      // activity.
      if(subscribe!=null){
          subscribe?.dispose()
          subscribe=null
      }
        super.onDestroy()
    }
    /**
     * Observer for the config info request. Its success path is the only place the countdown
     * starts and isLoadingAppConfig is set.
     */
    inner class ConfigSubscriber :BaseObserver<ConfigInfoEntity>(){
        override fun onError(e: Throwable) {
            super.onError(e)
            // ApiException carries a server message in result, and other errors get the generic
            // network text. Either way no countdown starts, so the splash does not move on by
            // itself.
            if (e is ApiException) {
                showSnackBar(e.result)
            } else {
                UIUitls.showToast(getString(R.string.net_unavailable))
            }

        }
        override fun onHandleSuccess(t: ConfigInfoEntity?) {
            // A null result shows the network message and closes the splash.
            if (t == null) {
                UIUitls.showToast(getString(R.string.net_unavailable))
                finish()
                return
            }
            // Set before the countdown so that the timer's later startMain call already sees it
            // true.
            isLoadingAppConfig = true
            // The interval emits first after one second, on the io scheduler. Results are observed
            // on the main thread so the tv_skip updates are legal.
            subscribe = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Long> {
                if (recLen > 0) {
                    recLen-- //递减
                    tv_skip.visibility = View.VISIBLE
                    // For example, after the first tick this shows the skip string, two spaces,
                    // then "2s".
                    tv_skip.text = resources.getString(R.string.skip)+"  " + recLen + "s"
                } else {
                    isTimes = true
                    tv_skip.visibility = View.GONE
                    // If login has not settled yet, this call returns without launching, and the
                    // login callback's startMain launches later.
                    startMain()
                    subscribe?.dispose()

                }
            }, Consumer<Throwable> { subscribe?.dispose() })

            // Shows the cached splash image from the previous run immediately, while
            // welcomeImgview fetches the current one.
            val welcomeInfo = SPUtils.getStringInfo(this@SplashActivity, "spwelcome", "appwelcome")
            if(welcomeInfo!=""){
                val welcomeModule = JsonSerializerUtil().deserializeToObject(welcomeInfo, WelcomeModule::class.java)
                if(welcomeModule!=null){
                    setImageUrl(welcomeModule)
                }
            }
            // Stored in the session before the version check and before MainActivity can read it.
            BaseApplication.mSession.configInfo = t
            val appinfoV = SPUtils.getStringInfo(this@SplashActivity, "configInfo", "app-config-v")
            if(!TextUtils.isEmpty(appinfoV)){
                if(appinfoV.toFloat()< t.appConfigV.toFloat()){
                    fetchAppInfo()
                }else{
                    fetchAppInfo()
                }
            }else{
                fetchAppInfo()
            }
            // May launch at once or block with the update dialog.
            checkAppVersion(t)
            try {
                // Launch analytics event carrying the server-reported ip and a page marker.
                // Failures are only printed.
                BaseApplication.analytics.eventClient.createEvent(AmazonEventName.APP_LAUNCH)
                        .withAttribute("ip", t.ip)
                        .withAttribute("currentPage",ChicMePage.LOGIN_ROOT)
                        .run { BaseApplication.recordAmazonEvent(this) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Saved after the comparison above, so the next launch compares against this version.
            SPUtils.saveInfo(this@SplashActivity,"configInfo","app-config-v", t.appConfigV)

        }

        override fun onComplete() {
            super.onComplete()
        }
    }
    /**
     * Loads the splash image, shows it, and caches it as JSON under "spwelcome"/"appwelcome",
     * which ConfigSubscriber reads on the next launch.
     */
    fun welcomeImgview(){
        val welcomeInfo = applicationComponent.api().appSplashImg()
        welcomeInfo.enqueue(object :Callback<BaseResponse<WelcomeModule>>{
            override fun onFailure(call: Call<BaseResponse<WelcomeModule>>?, t: Throwable?) {
                UIUitls.showToast(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<WelcomeModule>>?, response: Response<BaseResponse<WelcomeModule>>?) {
                if(response==null) return
                if(response.isSuccessful){
                    val body = response.body()!!
                    if(body.success){
                        if(body.result!=null){
                            // The image is only displayed when the body reports success and has a
                            // non-null result.
                            setImageUrl(body.result!!)
                            val serialize = JsonSerializerUtil().serialize(body.result, WelcomeModule::class.java)
                            SPUtils.saveInfo(this@SplashActivity, "spwelcome", "appwelcome", serialize)
                        }
                    }
                }
            }
        })
    }
    /**
     * Loads the image center-cropped into iv_splash and makes it a shortcut into MainActivity.
     * Unlike startMain, the click waits for the countdown and config but not for isLogin. Load and
     * listener errors are swallowed.
     */
    fun setImageUrl(welcomeModule:WelcomeModule){
        try {
            Glide.with(this).load(welcomeModule.imageURL).centerCrop().into(iv_splash)
            iv_splash.setOnClickListener {
                if (isTimes && isLoadingAppConfig && !isFirst) {
                    isFirst = true
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    // Passes the notification payload from the launching intent through to
                    // MainActivity.
                    val parcelableExtra = getIntent().getParcelableExtra<GcmNotification>("FcmMessage")
                    if(parcelableExtra!=null)
                    intent.putExtra("FcmMessage", parcelableExtra)
                    startActivity(intent)
                    finish()
                    // Invoked after MainActivity is started, so whatever it opens is launched
                    // after MainActivity.
                    NavigatorUtils.navigate(welcomeModule.deeplink, this@SplashActivity)
                }
            }
        }catch (e:Exception){

        }
    }

    /**
     * Whichever caller arrives last with all three flags set does the launch. For example, if the
     * countdown ends at 4s and login answers at 6s, the timer's call returns and the login
     * callback's call launches.
     */
    fun startMain(){
        if(isTimes && isLoadingAppConfig && isLogin){
            if(isFirst) return
            isFirst = true
            val intent = Intent(this, MainActivity::class.java)
            val parcelableExtra = getIntent().getParcelableExtra<GcmNotification>("FcmMessage")
            if(parcelableExtra!=null)
                intent.putExtra("FcmMessage", parcelableExtra)
            startActivity(intent)
            // The app link from the launching intent is handled after MainActivity starts, so it
            // opens on top of it.
            if(appLinkData!=null)
            DeepLinkUtils.getInstance().deepLink(this, appLinkData.toString())
            // Uses the ad deep link only if getDeeplink finished before this point, and records
            // the ad-service track event with adsId.
            if(deepLink!=null){
                NavigatorUtils.navigate(deepLink, mContext)
                AmazonEventNameUtils.EVENTS_ADSERVICES_TRACK(adsId, "googleadvertisement","splash")
            }
            // Finishing the splash keeps Back from returning to it.
            finish()
        }
    }
    fun updateDeviceToken(){
        // With no token available nothing happens. Otherwise the token is cached as "fcmToken"
        // (read by getFcmToken) and sent to the server, and the response is ignored.
        if (FirebaseInstanceId.getInstance().token != null) {
            ACache.get(this).put("fcmToken",FirebaseInstanceId.getInstance().token )
            applicationComponent.api().UpdateDeviceToken(FirebaseInstanceId.getInstance().token!!).enqueue(object :
                    Callback<BaseResponse<SucessEntity>> {
                override fun onFailure(call: Call<BaseResponse<SucessEntity>>, t: Throwable) {

                }

                override fun onResponse(call: Call<BaseResponse<SucessEntity>>, response: Response<BaseResponse<SucessEntity>>) {
                }
            })
        }
    }

    /**
     * There are three routes. Stored encrypted email and password plus an accessKey trigger an
     * access-key login. Credentials without a key settle at once. No credentials lead to a
     * Facebook login if a token exists, or settle at once otherwise. The decrypted values are only
     * checked for presence.
     */
    private fun autoLogin(){
        val email = ACache.get(this).getAsString("email")
        val password = ACache.get(this).getAsString("password")
        val decryptDES = DesUtil.decryptDES(email)
        val decryptDESpassword = DesUtil.decryptDES(password)
        if (!TextUtils.isEmpty(decryptDES) && !TextUtils.isEmpty(decryptDESpassword)) {
            val accesskey = ACache.get(this).getAsString("accessKey")
            if (!TextUtils.isEmpty(accesskey)) {
                ApiConnection.getNoRxjavaInstance(this)
                        .createApi(AppApi::class.java).loginNoRxJavaV2(accesskey).enqueue(
                                LogInCallBack()
                        )
            }else{
                isLogin=true
            }
        } else {
            // isLogin is already true here, so launch does not wait for the Facebook login below,
            // although its callback still calls startMain.
            isLogin=true
            //facebook
            if(AccessToken.getCurrentAccessToken()==null){
                isLogin=true
            } else {
                val currentAccessToken = AccessToken.getCurrentAccessToken()
                val token = currentAccessToken.token
                val userId = AccessToken.getCurrentAccessToken().userId
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
                    // Sends the Facebook user id and token only when both are non-empty.
                    ApiConnection.getNoRxjavaInstance(this)
                            .createApi(AppApi::class.java).faceBookLoginNoRxJava(userId, token).enqueue(
                                    LogInCallBack()
                            )
                }else{
                    isLogin=true
                }
            }
        }
    }

    /**
     * Shared by both login routes. It always sets isLogin and calls startMain, so a failed login
     * never holds back launch.
     */
    private inner class LogInCallBack: Callback<BaseResponse<LoginInEntity>> {

        override fun onResponse(call: Call<BaseResponse<LoginInEntity>>?, response: Response<BaseResponse<LoginInEntity>>?) {
            isLogin=true
            if(response!=null&&response.isSuccessful){
                val body = response.body()!!
                if (body.success) {
                    val result = body.result
                    val any = result?.customer?.id
                    // The token and user id go into HeadInterceptor for later requests, and the
                    // new accessKey is stored for the next auto-login.
                    HeadInterceptor.setAccessToken(result?.accessToken)
                    HeadInterceptor.setUserId(any)
                    ACache.get(BaseApplication.getContext()).put("accessKey", result?.accessKey)
                  BaseApplication.mSession.setAccessToken(result?.accessToken)
                    BaseApplication.mSession.customer = result?.customer
                    BaseApplication.mSession.setCurrentLoginState(true)
                    // Both wish-list collections are cleared before refilling. allWannalistIds
                    // then gets every product id from every list, so lists [1,2] and [3] give 1, 2
                    // and 3.
                    BaseApplication.mSession.allWannalistIds.clear()
                    BaseApplication.mSession.allWannaLists.clear()
                    if (result!!.wannaLists != null) {
                        BaseApplication.mSession.allWannaLists
                                .addAll(result.wannaLists)
                        for (wannaListEntity in result.wannaLists) {
                            if (wannaListEntity.productIds != null) {
                                BaseApplication.mSession.allWannalistIds.addAll(wannaListEntity.productIds)
                            }
                        }
                    }
                    // Ties analytics to the customer id.
                    SensorsDataAPI.sharedInstance().login(result?.customer?.id)
                    try {
                        // The event service gets the id and email only below API 26, and only when
                        // both are present; errors are ignored.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            if(result?.customer?.id!=null&&result?.customer?.email!=null) {
                                BaseApplication.getCriteoEventService().setCustomerId( result?.customer?.id)
                                BaseApplication.getCriteoEventService().setEmail(result?.customer?.email)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Called after the session is filled so MainActivity starts in the logged-in state.
            startMain()
        }

        override fun onFailure(call: Call<BaseResponse<LoginInEntity>>?, t: Throwable?) {
            isLogin=true
            // startMain runs before the message. For an ApiException the stored accessKey is
            // cleared, so the next autoLogin skips the request and settles at once.
            startMain()
            if (t is ApiException) {
                ACache.get(BaseApplication.getContext()).put("accessKey", "")

                showSnackBar((t as ApiException?)!!.result)
            } else {
                UIUitls.showToast(getString(R.string.net_unavailable))
            }
        }
    }

    /**
     * Returns the cached FCM token, turning a missing or empty value into "".
     */
    private fun getFcmToken(): String{
        val fcmToken = ACache.get(this).getAsString("fcmToken")
        var fcmToken1 = if (android.text.TextUtils.isEmpty(fcmToken)) "" else fcmToken
        return fcmToken1

    }

    /**
     * DES-encodes "<email>#<14-digit timestamp>#365" and strips newlines from the encoded text.
     * Any exception yields "".
     */
    private fun getXtoken(email: String): String {
        var xtoken: String? = ""
        try {
            xtoken = DesUtils.encode("LOGIN_KEY_PLACEHOLDER", email + "#" + getNow() + "#365")
            xtoken = xtoken!!.replace("\n".toRegex(), "")
        } catch (e: Exception) {
            e.printStackTrace()
            xtoken = ""
        }

        return xtoken ?: ""
    }
    /**
     * Formats the current local time as the 14-digit yyyyMMddHHmmss string. Both branches produce
     * the same format.
     */
    fun getNow(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val now = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            return now
        } else {
            val instance = Calendar.getInstance()
            return SimpleDateFormat("yyyyMMddHHmmss").format(instance.time)
        }

    }

    /**
     * Asks the ad-services conversion endpoint about a first_open event, using the dev token and
     * link id from resources, the device id, the app version, the OS release and a timestamp in
     * seconds (1,000,000,123 ms becomes 1,000,000). The first ad event's campaign id is then
     * passed to getDeeplink. Errors are ignored.
     */
    fun getGoogleApi(){
        val dev_token = resources.getString(R.string.dev_token)
        val link_id = resources.getString(R.string.link_id)
        val requestUrl ="https://www.googleadservices.com//pagead/conversion/app/1.0?dev_token=${dev_token}&link_id=${link_id}&app_event_type=first_open&rdid=${DeviceUtils.getUniqueId(mContext)}&id_type=advertisingid&lat=0&app_version=${DeviceUtils.getVersionName(mContext)}&os_version=${Build.VERSION.RELEASE}&sdk_version=${DeviceUtils.getVersionName(mContext)}&timestamp=${System.currentTimeMillis()/1000}"
        AndroidNetworking.get(requestUrl).build().getAsParsed(object : TypeToken<GoogleCampaign>() {},object :ParsedRequestListener<GoogleCampaign>{
            override fun onResponse(response: GoogleCampaign?) {
                try {
                    // Only the first ad event is used, and only when its ad_event_id is non-null.
                    if(response!=null&&response.ad_events!=null&&response.ad_events!!.size>0){
                        val adEvent = response.ad_events!![0]
                        if(adEvent.ad_event_id!=null){
                            val campaign_id = adEvent.campaign_id
                            getDeeplink(campaign_id)
                        }
                    }
                }catch (e:Exception){

                }

            }

            override fun onError(anError: ANError?) {
            }
        })
    }
    /**
     * Looks up the advertisement for a campaign id. When the result has a deep link, it stores
     * deepLink and adsId for startMain. Failures and exceptions are ignored, so launch simply
     * proceeds without a deep link.
     */
    fun getDeeplink(ids:String){
        ApiConnection.getNoRxjavaInstance(this)
                .createApi(AppApi::class.java).getAdvertisement(ids).enqueue(object :
                        Callback<BaseResponse<GoogleAdsMoudle>> {

                    override fun onFailure(call: Call<BaseResponse<GoogleAdsMoudle>>, t: Throwable) {

                    }

                    override fun onResponse(call: Call<BaseResponse<GoogleAdsMoudle>>, response: Response<BaseResponse<GoogleAdsMoudle>>) {
                        try {
                        if(response.isSuccessful&&response.body()!=null){
                            val body = response.body()!!
                            if(body.result!=null){
                             val result = body.result
                             if(result!!.deepLink!=null){
                                 this@SplashActivity.deepLink=result?.deepLink
                                 adsId=result?.id
                             }
                            }
                        }
                        }catch (e:Exception){

                        }
                    }

                })
    }

}

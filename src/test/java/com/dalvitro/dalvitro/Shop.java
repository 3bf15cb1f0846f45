package com.dalvitro.dalvitro;

import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.dalvitro.dalvitro.view.session.MSession;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.CookiesManager;
import com.dalvitro.data.net.HeadInterceptor;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.WannaListEntity;
import com.garrivan.domain.module.BaseResponse;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import shopserver.ShopServer;

/** The stand-in server for tests, and a signed-in customer as the app's own sign-in leaves one. */
public final class Shop {
    private Shop() {
    }

    /**
     * The JVM's server, back to the data of its files, nobody signed in, and the app's HTTP clients,
     * snackbar queue, session, screen record and event bus made anew for this test's application
     * (the app keeps them for the process's one application).
     */
    public static ShopServer fresh() throws Exception {
        ShopServer server = ShopServer.shared();
        server.reset();
        for (String client : new String[]{"instance", "noRxjavaInstance"}) {
            Field field = ApiConnection.class.getDeclaredField(client);
            field.setAccessible(true);
            field.set(null, null);
        }
        // a snackbar of an earlier test's screen would hold the queue, its timeout gone with that test's looper
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // the session, as a new process starts with it: no configuration, messages, currency,
        // badge counts or bag times of an earlier test
        Constructor<MSession> newSession = MSession.class.getDeclaredConstructor();
        newSession.setAccessible(true);
        MSession session = newSession.newInstance();
        Field only = MSession.class.getDeclaredField("mSession");
        only.setAccessible(true);
        only.set(null, session);
        BaseApplication.mSession = session;
        // the app's record of its screens: none of an earlier test's screens (never stopped or
        // destroyed) is open, so the app is in the background and no checkout is under way
        Field screens = BaseApplication.class.getDeclaredField("activities");
        screens.setAccessible(true);
        ((List<?>) screens.get(null)).clear();
        BaseApplication.activityCount = 0;
        BaseApplication.flagSettle = false;
        BaseApplication.cartNotificationNum = 0;
        MainActivity.isRunning = false;
        // what the last bag and checkout left: the bag's counts and ids, a PayPal order
        BagDataMapper.bagItemCount = 0;
        BagDataMapper.selectProductCount = 0;
        BagDataMapper.selectProduct = 0;
        BagDataMapper.selectAllProduct = 0;
        BagDataMapper.selectUsaProduct = 0;
        BagDataMapper.selectUsaAllProduct = 0;
        BagDataMapper.variantIdALL = "";
        BagDataMapper.variantIdOther = "";
        BagDataMapper.isLogin = false;
        ShoppingCartFragment.numberDouble = 0;
        Field payPalOrder = SettleAccountActivity.class.getDeclaredField("payPalOrderId");
        payPalOrder.setAccessible(true);
        payPalOrder.set(null, null);
        // the screens of earlier tests stay subscribed to the process's event bus and sticky
        // events stay posted: the next getDefault() makes a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        HeadInterceptor.setAccessToken("");
        HeadInterceptor.setUserId("");
        HeadInterceptor.setWebsite("");
        CookiesManager.Cookies = null;
        return server;
    }

    /** fresh(), and the configuration that SplashActivity reads into the session before any other screen. */
    public static ShopServer started() throws Exception {
        ShopServer server = fresh();
        AppApi api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);
        BaseApplication.mSession.configInfo = api.configInfo().blockingFirst().result;
        BaseApplication.mSession.appConfig = api.appConfig().execute().body().result;
        BaseApplication.mSession.shoppingCartItemCount = 0;
        return server;
    }

    /** Signs the customer with the e-mail in through the server's sign-in by saved key. */
    public static LoginInEntity signIn(String email) throws Exception {
        JsonObject customer = ShopServer.shared().store().customerBy("email", email);
        BaseResponse<LoginInEntity> response = ApiConnection.getNoRxjavaInstance(BaseApplication.getContext())
                .createApi(AppApi.class).loginNoRxJavaV2(customer.get("accessKey").getAsString()).execute().body();
        LoginInEntity result = response.result;
        HeadInterceptor.setAccessToken(result.accessToken);
        HeadInterceptor.setUserId(result.customer.id);
        BaseApplication.mSession.setAccessToken(result.accessToken);
        BaseApplication.mSession.customer = result.customer;
        BaseApplication.mSession.setCurrentLoginState(true);
        if (result.wannaLists != null) {
            for (WannaListEntity list : result.wannaLists) {
                BaseApplication.mSession.allWannaLists.add(list);
                if (list.productIds != null) {
                    BaseApplication.mSession.allWannalistIds.addAll(list.productIds);
                }
            }
        }
        return result;
    }

    /**
     * Lets the app's calls still under way end and their answers reach their screens while this
     * test's application is there: an answer posted after the test would run in the next test's
     * start, before its application exists.
     */
    public static void settle() {
        Waits.until(() -> idle("instance") && idle("noRxjavaInstance"), 10000);
        Waits.until(() -> false, 300);
    }

    /** Whether the app's HTTP client of that name has no call under way. */
    private static boolean idle(String client) {
        try {
            Field field = ApiConnection.class.getDeclaredField(client);
            field.setAccessible(true);
            Object connection = field.get(null);
            if (connection == null) {
                return true;
            }
            Field retrofit = ApiConnection.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            OkHttpClient http = (OkHttpClient) ((Retrofit) retrofit.get(connection)).callFactory();
            return http.dispatcher().runningCallsCount() == 0 && http.dispatcher().queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

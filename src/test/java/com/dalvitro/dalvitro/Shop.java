package com.dalvitro.dalvitro;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.CookiesManager;
import com.dalvitro.data.net.HeadInterceptor;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.WannaListEntity;
import com.garrivan.domain.module.BaseResponse;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import shopserver.ShopServer;

/** The stand-in server for tests, and a signed-in customer as the app's own sign-in leaves one. */
public final class Shop {
    private Shop() {
    }

    /**
     * The JVM's server, back to the data of its files, nobody signed in, and the app's HTTP clients
     * and snackbar queue made anew for this test's application (the app keeps them for the process's
     * one application).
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
        BaseApplication.mSession.clear();
        BaseApplication.mSession.allWannaLists.clear();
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
}

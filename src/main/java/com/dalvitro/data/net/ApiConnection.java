package com.dalvitro.data.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvitro.data.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the shop server's API. Each has its own OkHttp client, built the
 * same way: the request headers (HeadInterceptor), token and time refresh (TokenInterceptor) and
 * the server's cookies (one store for both); both read answers through ApiResponseConverterFactory
 * (a refusal stays a body with success false); getInstance() also adapts Observable results,
 * getNoRxjavaInstance() only Call results.
 *
 * The server is BuildConfig.BASE_SERVER_URL unless the setting {@link #SERVER_URL_PROPERTY} (a
 * system property) names another; requests that the app addresses to BuildConfig's own servers by
 * full URL go there too.
 */
public class ApiConnection {
    public static final String SERVER_URL_PROPERTY = "shop.server.url";

    /** The hosts of BuildConfig's own servers, parsed once rather than on every request. */
    private static final String[] BUILD_HOSTS = {
            HttpUrl.get(BuildConfig.BASE_SERVER_URL).host(), HttpUrl.get(BuildConfig.BASE_SAFE_URL).host()};

    private static ApiConnection instance;
    private static ApiConnection noRxjavaInstance;

    private final Retrofit retrofit;

    private ApiConnection(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** The server's base URL: the setting, else BuildConfig.BASE_SERVER_URL. */
    public static String getServerUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        return url == null || url.isEmpty() ? BuildConfig.BASE_SERVER_URL : url;
    }

    public static synchronized ApiConnection getInstance(Context context) {
        if (instance == null) {
            instance = new ApiConnection(retrofit(context, true));
        }
        return instance;
    }

    public static synchronized ApiConnection getNoRxjavaInstance(Context context) {
        if (noRxjavaInstance == null) {
            noRxjavaInstance = new ApiConnection(retrofit(context, false));
        }
        return noRxjavaInstance;
    }

    public <T> T createApi(Class<T> api) {
        return retrofit.create(api);
    }

    private static Retrofit retrofit(Context context, boolean rxjava) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        final HttpUrl server = HttpUrl.get(getServerUrl());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookiesManager())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(toServer(request.url(), server)).build());
                })
                .addInterceptor(new HeadInterceptor(appContext))
                .addInterceptor(new TokenInterceptor(appContext))
                .build();
        // Call callbacks on the main thread, as Retrofit does by itself only on a device's VM
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(new ApiResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create());
        if (rxjava) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        return builder.build();
    }

    /** A URL on one of BuildConfig's servers, moved to the configured server. */
    static HttpUrl toServer(HttpUrl url, HttpUrl server) {
        for (String buildHost : BUILD_HOSTS) {
            if (url.host().equals(buildHost) && !url.host().equals(server.host())) {
                return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            }
        }
        return url;
    }
}

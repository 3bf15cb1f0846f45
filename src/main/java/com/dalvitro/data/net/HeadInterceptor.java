/*
 * Adds the app's standard headers to every outgoing OkHttp request: device and version details, a
 * time-stamped DES-encoded xtoken, a device id, cached currency and campaign values, and an access
 * token. When a user id has been set, it also moves the URL path under the segments L and that id.
 * All settings live in static fields, so a setter affects every instance and the next request
 * through any of them. TokenInterceptor writes the refreshed access token and server time here.
 * setChangeUrl(false) skips the path rewrite for one request only, because intercept sets the flag
 * back to true each time.
 */
package com.dalvitro.data.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalvitro.data.BuildConfig;
import com.dalvitro.data.utils.ACache;
import com.dalvitro.data.utils.DesUtils;
import com.dalvitro.data.utils.DeviceUtils;

import dagger.internal.Preconditions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {

    private final Context context;
    /**
     * Both locale values are read once, when the class loads. A later change of device locale has
     * no effect until setAcceptLanguage or setCountryCode is called.
     */
    private static String acceptLanguage = Locale.getDefault().getLanguage();
    private static String countryCode = Locale.getDefault().getCountry();
    /**
     * While this is empty, no path rewrite happens, whatever changeUrl holds.
     */
    private static String userId = "";
    private static boolean changeUrl = true;
    private static String accessToken = "";
    private static String website = "";

    public static void setChangeUrl(boolean changeUrl) {
        HeadInterceptor.changeUrl = changeUrl;
    }

    public static void setAccessToken(String accessToken) {
        HeadInterceptor.accessToken = accessToken;
    }

    public static void setWebsite(String website) {
        HeadInterceptor.website = website;
    }

    public static String getWebsite(){
        return website;
    }
    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * Takes the server time as epoch milliseconds in text form. The next getXtoken turns it into a
     * clock offset and then clears it, so each value is used only once.
     */
    public static void setTimeUpdate(String timeUpdateDate) {
        timeUpdate = timeUpdateDate;
    }

    public static void setAcceptLanguage(String acceptlanguage) {
        acceptLanguage = acceptlanguage;
    }

    public static void setCountryCode(String countrycode) {
        countryCode = countrycode;
    }

    public static void setUserId(String user_id) {
        userId = user_id;
    }

    public HeadInterceptor(@NonNull Context context) {
        this.context = Preconditions.checkNotNull(context, "Context cannot be null");
    }

    /**
     * Server time minus local time, in milliseconds. It persists across calls and is added to the
     * local clock for every xtoken, and stays 0 until a server time arrives.
     */
    public static long difference;
    public static String timeUpdate = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl.Builder builder = null;
        List<String> pathUrlList = originalRequest.url().pathSegments();
        // The rewrite needs both a user id and the flag. Otherwise builder stays null and the
        // original URL is kept.
        if (!TextUtils.isEmpty(userId) && changeUrl) {
            builder = originalRequest.url()
                    .newBuilder();
            // Puts L and the user id in front of the path by overwriting the first two segments
            // and then re-adding the old ones. For a/b/c, the two sets give L/id/c, the loop puts
            // a in slot 2, and adding b and c gives L/id/a/b/c.
            if (pathUrlList != null && pathUrlList.size() >= 2) {
                builder.setPathSegment(0, "L").setPathSegment(1, userId);
                for (int i = 0; i < pathUrlList.size() - 2; i++) {
                    builder.setPathSegment(i + 2, pathUrlList.get(i));
                }
                builder.addPathSegment(pathUrlList.get(pathUrlList.size() - 2));
                builder.addPathSegment(pathUrlList.get(pathUrlList.size() - 1));
            } else {
                // OkHttp reports a bare host's path as one empty segment, so this branch turns /
                // into /L/id/ and a single segment a into L/id/a.
                if (pathUrlList != null && pathUrlList.size() == 1) {
                    builder.setPathSegment(0, "L").addPathSegment(userId).addPathSegment(pathUrlList.get(0));
                } else {
                    builder.setPathSegment(0, "L").setPathSegment(1, userId);
                }
            }
        }
        // header() replaces any value the caller set under the same name, so these eight headers
        // always override per-call ones.
        Request request = originalRequest.newBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                .header("accept-language", acceptLanguage)
                .header("appVersion", BuildConfig.VERSION_APP)
                .header("countryCode", countryCode)
                .header("deviceSystemVersion", Build.VERSION.RELEASE)
                .header("deviceType", "android")
                .header("xtoken", getXtoken())
                .header("wid", getUniqueId())
                .build();


        // The cached values use addHeader, which appends, so a caller's own currency or utm header
        // is sent alongside them rather than replaced. Missing or empty cache entries are skipped.
        Request.Builder newBuilder = request.newBuilder();
            if (!TextUtils.isEmpty(ACache.get(context).getAsString("currency")))
                newBuilder.addHeader("currency", ACache.get(context).getAsString("currency"));

            if (!TextUtils.isEmpty(ACache.get(context).getAsString("utm_source")))
                newBuilder.addHeader("utm_source", ACache.get(context).getAsString("utm_source"));
            if (!TextUtils.isEmpty(ACache.get(context).getAsString("utm_campaign")))
                newBuilder.addHeader("utm_campaign", ACache.get(context).getAsString("utm_campaign"));
            if (!TextUtils.isEmpty(ACache.get(context).getAsString("utm_medium")))
                newBuilder.addHeader("utm_medium", ACache.get(context).getAsString("utm_medium"));
            if (!TextUtils.isEmpty(website)) {
                newBuilder.header("website", website);
            }
        // The access token is chosen in this order: the static token, then CookiesManager.Cookies
        // without JSESSIONID=, then the text of getCookis() before its first semicolon, with suid=
        // and JSESSIONID= removed. If none of these is present, no accessToken header is added.
        if (!TextUtils.isEmpty(accessToken)) {
            newBuilder.header("accessToken", accessToken);
        } else if (CookiesManager.Cookies != null) {
            newBuilder.header("accessToken", CookiesManager.Cookies.replace("JSESSIONID=", ""));
        } else if (CookiesManager.getCookis() != null) {
            newBuilder.header("accessToken", CookiesManager.getCookis().substring(0, CookiesManager.getCookis().indexOf(";"))
                    .replace("suid=", "").replace("JSESSIONID=", ""));
        }
        if (builder != null) {
            newBuilder.url(builder.build());
        }
        // Resets the one-shot flag before proceeding, so a setChangeUrl(false) made just before a
        // call covers only that request.
        changeUrl = true;
        return chain.proceed(newBuilder.build());
    }

    private String getUniqueId() {
        return DeviceUtils.getUniqueId(context);
    }

    /*
     *
     * 得到应用程序的版本名称
     */
    private String getVersionName() {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes android#<app version>#<device id>#<corrected time> and strips line breaks so the
     * result fits in one header value. With a difference of 600 and a local clock of 500, the time
     * field is 1100. Any failure returns "".
     */
    private String getXtoken() {
        String xtoken = "";
        try {
            if (!TextUtils.isEmpty(timeUpdate)) {
                // The offset is recalculated only when a new server time has arrived, because
                // timeUpdate is cleared right after use.
                difference = Long.valueOf(timeUpdate) - System.currentTimeMillis();
                timeUpdate = "";
            }
            Long currentTime = System.currentTimeMillis() + difference;
            StringBuilder source = new StringBuilder();
            source.append("android").append("#").append(BuildConfig.VERSION_APP).append("#").append(getUniqueId()).append("#").append(currentTime);
            xtoken = DesUtils.encode("YOUR_XTOKEN_DES_KEY", source.toString()).replace("\n", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return xtoken;
    }

}

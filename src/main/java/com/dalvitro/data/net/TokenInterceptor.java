/*
 * Checks every response body for two server codes and recovers by refreshing state and retrying
 * the request once. Code 600 triggers a fetch of a new access token, using stored email
 * credentials or else the current Facebook login. The token goes to HeadInterceptor and is
 * attached as a token header on the retry. Code 310 triggers a fetch of the server time, which
 * goes to HeadInterceptor so later xtokens use a corrected clock. Each refresh is a blocking
 * execute() call on the interceptor's own thread.
 */
package com.dalvitro.data.net;

import android.content.Context;
import android.text.TextUtils;

import com.dalvitro.data.BuildConfig;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.utils.ACache;
import com.dalvitro.data.utils.DesUtil;
import com.dalvitro.data.utils.DesUtils;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.module.BaseResponse;
import com.facebook.AccessToken;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {
    private final Context context;
    /**
     * True while this instance is refreshing the token, so a 600 response that arrives during the
     * refresh is returned unchanged rather than starting another refresh.
     */
    private boolean isRefreshToken;
    private boolean isRefreshTime;
    public TokenInterceptor(Context context) {
           this.context = context;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.defaultCharset();
            Charset charset = null;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.defaultCharset());
            } else {
                charset = UTF8;
            }
            // Reading a clone leaves the buffered bytes in place, so the response returned below
            // can still be read in full. The charset comes from Content-Type, with the platform
            // default as fallback.
            String bodyString= buffer.clone().readString(charset);
            // This is a plain substring test: any body containing "code":600 with no space
            // matches, wherever it appears in the JSON.
            if(bodyString.contains("\"code\":600")){
                 String token;
                 synchronized (this) {
                     // the refresh's own request, made inside this block on this thread
                     if (isRefreshToken) {
                         return response;
                     }
                     isRefreshToken = true;
                     // On failure refreshToken returns "". That empty value is stored in
                     // HeadInterceptor too, which then falls back to cookie values for its
                     // accessToken header.
                     token = refreshToken();
                     HeadInterceptor.setAccessToken(token);
                     isRefreshToken=false;
                 }
                 Request newRequest = request.newBuilder()
                         .header("token", token).build();
                 // The first body is closed before proceed is called again, so its connection is
                 // released before the retry.
                 response.body().close();
                 return chain.proceed(newRequest);
            }
            if(bodyString.contains("\"code\":310")){
                 // Prevents a nested refresh: if the time request itself returns 310 through this
                 // instance, that response is passed back unchanged.
                 if(!isRefreshTime) {
                     isRefreshTime = true;
                     // An empty result leaves HeadInterceptor's clock offset as it was.
                     HeadInterceptor.setTimeUpdate(refreshTime());
                     Request newRequest = request.newBuilder().build();
                     response.body().close();
                     isRefreshTime = false;
                     return chain.proceed(newRequest);
                 }
            }
        return response;
    }

    private String refreshToken() {
        try {
            // The email path comes first, and both cached values must decrypt to non-empty text.
            // The login xtoken is built from the email exactly as cached, not its decrypted form,
            // and setChangeUrl(false) keeps the L/user-id prefix off this request.
            if (!TextUtils.isEmpty(DesUtil.decryptDES(ACache.get(context).getAsString("email"))) &&
                    !TextUtils.isEmpty(DesUtil.decryptDES(ACache.get(context).getAsString("password")))) {
                HeadInterceptor.setChangeUrl(false);
                BaseResponse<String> baseResponse = null;
                baseResponse = ApiConnection.getNoRxjavaInstance(context).createApi(AppApi.class).tokenRefresh(BuildConfig.BASE_SERVER_URL + BuildConfig.INTERFACE_VERSION + "login-customer/anon/get-access-token-by-key", getXtoken(ACache.get(context).getAsString("email"))).execute().body();
                return baseResponse.result;
            } else {
                // Otherwise the current Facebook token and user id are used. Any exception on
                // either path, such as a missing token or response body, is caught and results in
                // "".
                String token = AccessToken.getCurrentAccessToken().getToken();
                String uid = AccessToken.getCurrentAccessToken().getUserId();
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
                    BaseResponse<LoginInEntity> baseResponse = null;
                    baseResponse = ApiConnection.getNoRxjavaInstance(context).createApi(AppApi.class).faceBookLoginNoRxJava(uid, token).execute().body();
                    return  baseResponse.result.accessToken;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    private String refreshTime() {
        try {
            HeadInterceptor.setChangeUrl(false);
            BaseResponse<String> baseResponse = ApiConnection.getNoRxjavaInstance(context).createApi(AppApi.class).timeRefresh().execute().body();
            return baseResponse.result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * DES-encodes userName#<local time as yyyyMMddHHmmss>#365 and strips line breaks. Errors
     * return "".
     */
    private String getXtoken(String userName) {
        String xtoken = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            String currentTime = sdf.format(date);
            StringBuilder source = new StringBuilder();
            source.append(userName).append("#").append(currentTime).append("#").append(365);
            xtoken = DesUtils.encode("YOUR_LOGIN_DES_KEY", source.toString()).replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xtoken;
    }
}

// Stand-in for Fast Android Networking (com.androidnetworking, not served): a GET whose JSON answer
// is parsed with Gson and handed to the listener on the main thread, over the served OkHttp.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AndroidNetworking {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    public static GetRequestBuilder get(String url) {
        return new GetRequestBuilder(url);
    }

    public static class GetRequestBuilder {
        private final String url;

        GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }

    public static class ANRequest {
        private final String url;

        ANRequest(String url) {
            this.url = url;
        }

        public <T> void getAsParsed(final TypeToken<T> typeToken, final ParsedRequestListener<T> listener) {
            Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                mainThread.post(() -> listener.onError(new ANError(e)));
                return;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainThread.post(() -> listener.onError(new ANError(e)));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String body = response.body() == null ? "" : response.body().string();
                        if (!response.isSuccessful()) {
                            // A failing status gives an ANError that only wraps an IOException
                            // naming the code, unlike the library, whose ANError carries the
                            // status code and the response body.
                            ANError error = new ANError(new IOException("HTTP " + response.code()));
                            mainThread.post(() -> listener.onError(error));
                            return;
                        }
                        T parsed = new Gson().fromJson(body, typeToken.getType());
                        mainThread.post(() -> listener.onResponse(parsed));
                    } catch (Exception e) {
                        mainThread.post(() -> listener.onError(new ANError(e)));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}

package com.dalvitro.data.net;

import com.garrivan.domain.exception.ApiException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the server's envelope before Gson reads the result: an answer with "success": false
 * becomes an ApiException with the server's code and message (its "result"), which reaches a
 * Call's onFailure and an Observable's onError; other answers go on to the next converter.
 */
class ApiResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> {
            String json = body.string();
            JsonElement element;
            try {
                element = JsonParser.parseString(json);
            } catch (RuntimeException e) {
                throw new IOException("The server's answer is not JSON", e);
            }
            if (element.isJsonObject()) {
                JsonObject envelope = element.getAsJsonObject();
                JsonElement success = envelope.get("success");
                if (success != null && success.isJsonPrimitive() && !success.getAsBoolean()) {
                    JsonElement code = envelope.get("code");
                    JsonElement result = envelope.get("result");
                    String message = result == null || result.isJsonNull() ? ""
                            : result.isJsonPrimitive() ? result.getAsString() : result.toString();
                    throw new ApiException(code == null || code.isJsonNull() ? 0 : code.getAsInt(), message);
                }
            }
            return next.convert(ResponseBody.create(body.contentType(), json));
        };
    }
}

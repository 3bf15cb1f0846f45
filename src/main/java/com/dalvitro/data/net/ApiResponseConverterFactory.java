package com.dalvitro.data.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the server's envelope before Gson reads the result: an answer with "success": false (a
 * refusal) is handed on as a body with success false, its code, its server's message (its
 * "result") in "message", and that message as its result where the result type can hold it (a
 * String or any object; other types get a null result). So a refusal reaches a Call's onResponse
 * and an Observable's onNext; an answer that is not JSON is an IOException (onFailure, onError).
 */
class ApiResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        final boolean resultHoldsMessage = holdsMessage(type);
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
                    JsonElement result = envelope.get("result");
                    envelope.addProperty("message", result == null || result.isJsonNull() ? ""
                            : result.isJsonPrimitive() ? result.getAsString() : result.toString());
                    if (!resultHoldsMessage) {
                        envelope.remove("result");
                    } else {
                        envelope.add("result", envelope.get("message"));
                    }
                    json = envelope.toString();
                }
            }
            return next.convert(ResponseBody.create(body.contentType(), json));
        };
    }

    /** Whether the result of a BaseResponse of this type is a String or any object (raw, Object, ?). */
    private static boolean holdsMessage(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return true;
        }
        Type result = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (result instanceof WildcardType) {
            result = ((WildcardType) result).getUpperBounds()[0];
        }
        return result == String.class || result == Object.class || result instanceof TypeVariable;
    }
}

package com.dalvitro.data.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns objects into JSON and back with Gson, for what the app keeps in its local stores.
 */
public class JsonSerializerUtil {
    private final Gson gson = new Gson();

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    public String serialize(Object object, Type type) {
        return gson.toJson(object, type);
    }

    public <T> T deserializeToObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** A JSON array as a list of T. */
    public <T> List<T> deserializeToList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}

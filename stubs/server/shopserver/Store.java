// Stand-in for the shop's server (not here): the data it keeps, loaded from the JSON files of a
// folder (stubs/server/data) and kept in memory while it runs.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

public class Store {
    /** The data as loaded and since changed: config, appConfig, welcome, customers, ... */
    public final JsonObject data;
    /** Session tokens handed out at sign-in, to the customer's id. */
    final Map<String, String> sessions = new HashMap<>();
    /** Push tokens by the device id (wid header) that sent them. */
    final Map<String, String> deviceTokens = new HashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    /** The data of every .json file in the folder, each file holding top-level sections of its own. */
    public static Store load(String folder) throws IOException {
        JsonObject data = new JsonObject();
        try (Stream<Path> files = Files.list(Paths.get(folder))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> section : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                    data.add(section.getKey(), section.getValue());
                }
            }
        }
        return new Store(data);
    }

    public JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A section that maps ids (customers, devices, ...) to their own data; made empty when missing. */
    public JsonObject section(String name) {
        if (!data.has(name) || !data.get(name).isJsonObject()) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The item with the id in the array section, or null. */
    public JsonObject byId(String name, String id) {
        return by(name, "id", id);
    }

    /** The customer whose field has the value, or null. */
    public JsonObject customerBy(String field, String value) {
        return by("customers", field, value);
    }

    /** The first item of the array section whose field has the value, or null. */
    public JsonObject by(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : array(name)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && value.equals(item.get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** The customer that a request's session token names, or null. */
    public JsonObject customerOf(String accessToken) {
        String id = accessToken == null ? null : sessions.get(accessToken);
        return id == null ? null : customerBy("id", id);
    }

    /** A new session token for the customer. */
    public String openSession(JsonObject customer) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, customer.get("id").getAsString());
        return token;
    }

    /** Takes the other store's data in place of this one's, and forgets sessions and tokens. */
    void replaceWith(Store other) {
        for (String key : new java.util.ArrayList<>(data.keySet())) {
            data.remove(key);
        }
        for (Map.Entry<String, JsonElement> section : other.data.entrySet()) {
            data.add(section.getKey(), section.getValue());
        }
        sessions.clear();
        deviceTokens.clear();
    }

    /** The product with the id, or null. */
    public JsonObject product(String id) {
        return byId("products", id);
    }

    /** The product and variant of a variant id: [product, variant], or null. */
    public JsonObject[] variant(String variantId) {
        if (variantId == null) {
            return null;
        }
        for (JsonElement p : array("products")) {
            JsonObject product = p.getAsJsonObject();
            if (!product.has("variants")) {
                continue;
            }
            for (JsonElement v : product.getAsJsonArray("variants")) {
                JsonElement id = v.getAsJsonObject().get("id");
                if (id != null && !id.isJsonNull() && variantId.equals(id.getAsString())) {
                    return new JsonObject[]{product, v.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    public String deviceToken(String deviceId) {
        return deviceTokens.get(deviceId);
    }
}

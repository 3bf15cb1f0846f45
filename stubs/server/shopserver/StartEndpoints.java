// Stand-in for the shop's server (not here): what the app asks for when it starts (its
// configuration, the welcome page, the push token, the sign-in by a saved key, and the ad events it
// reports).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

class StartEndpoints {
    private final ShopServer server;

    StartEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "/version/get", this::configInfo);
        server.route("GET", "/appConfiguration/get", request -> section("appConfig"));
        server.route("GET", "/context/anon/get-welcome-page-configs", request -> section("welcome"));
        server.route("POST", "/v9/login-customer/anon/update-device-token", this::updateDeviceToken);
        server.route("POST", "/v9/login-customer/anon/login-by-key", this::loginByKey);
        server.route("POST", "/fb-server-side/anon/event", this::event);
        server.route("GET", "/v9/login-customer/anon/login-by-facebook/{fbId}/{accessToken}",
                request -> server.refuse(300, "Facebook sign-in is not available"));
    }

    private ShopServer.Reply section(String name) {
        JsonObject data = server.store.data;
        if (!data.has(name)) {
            return server.refuse(300, "Not configured: " + name);
        }
        return server.ok(data.get(name));
    }

    /** The app's configuration, with the address that the request came from. */
    private ShopServer.Reply configInfo(ShopServer.Request request) {
        JsonObject data = server.store.data;
        if (!data.has("config")) {
            return server.refuse(300, "The app's configuration is not available");
        }
        JsonObject config = data.getAsJsonObject("config").deepCopy();
        config.addProperty("ip", request.remoteIp());
        return server.ok(config);
    }

    private ShopServer.Reply updateDeviceToken(ShopServer.Request request) {
        String token = request.param("deviceToken");
        if (token == null || token.isEmpty()) {
            return server.refuse(300, "deviceToken is required");
        }
        String device = request.header("wid");
        server.store.deviceTokens.put(device == null ? "" : device, token);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return server.ok(result);
    }

    /** Keeps an ad event that the app reports (a JSON body). */
    private ShopServer.Reply event(ShopServer.Request request) {
        server.store.array("events").add(JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)));
        return server.ok(true);
    }

    /** Signs in the customer whose saved key the app sends, with a new session token. */
    private ShopServer.Reply loginByKey(ShopServer.Request request) {
        JsonObject customer = server.store.customerBy("accessKey", request.param("key"));
        if (customer == null) {
            return server.refuse(300, "The saved sign-in has expired, please sign in again");
        }
        return server.ok(loginResult(customer));
    }

    /** What a sign-in answers: the session token, the key to sign in again, the customer and their wish lists. */
    JsonObject loginResult(JsonObject customer) {
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", server.store.openSession(customer));
        result.addProperty("accessKey", customer.get("accessKey").getAsString());
        JsonObject shown = customer.deepCopy();
        shown.remove("password");
        shown.remove("accessKey");
        shown.remove("wannaLists");
        result.add("customer", shown);
        result.add("wannaLists", customer.has("wannaLists") ? customer.get("wannaLists") : new JsonArray());
        return result;
    }
}

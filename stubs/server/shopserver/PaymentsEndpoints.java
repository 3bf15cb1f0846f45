// Stand-in for the payment provider's service (not here): what the embedded payments SDK fetches
// (its configuration, page and script, with Last-Modified and 304), its analytics events, the
// payment sessions the shop opens and the orders it places, and the payment page's answers to the
// SDK's calls, delivered into the SDK's bridge as the page would (answerPage); and a merchant's own
// page in a web view of the hybrid SDK, talking over the same bridge (postFromPage, readPage).
package shopserver;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class PaymentsEndpoints {
    /** The settings the SDK reads its base urls from. */
    static final String CDN_URL_PROPERTY = "selviren.sdk.cdn.url";
    static final String EVENTS_URL_PROPERTY = "selviren.sdk.events.url";
    static final String EVENTS_STAGING_URL_PROPERTY = "selviren.sdk.events.staging.url";

    /** The JavaScript object of the SDK's bridge in a web view, and the page's receiver name. */
    static final String BRIDGE_NAME = "KlarnaMessageBridge";
    static final String PAGE_RECEIVER = "KlarnaPaymentsWrapper";
    /** The SDK's own receiver on the bridge. */
    static final String NATIVE_RECEIVER = "Native";
    static final List<String> CATEGORIES = Arrays.asList("pay_later", "pay_over_time", "pay_now");
    /** Billing address fields an authorization needs. */
    static final List<String> REQUIRED_FIELDS = Arrays.asList(
            "given_name", "family_name", "email", "street_address", "postal_code", "city", "country");
    static final int KEPT_EVENTS = 200;

    /** The pages playing in the SDK's web views, by their bridge: what each page remembers. */
    private static final Map<Object, JsonObject> PAGES = Collections.synchronizedMap(new WeakHashMap<>());

    private final ShopServer server;
    /** The files' Last-Modified: when this stand-in started, to the second. */
    private final long lastModified = Instant.now().getEpochSecond();

    PaymentsEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "/payments/cdn/sdk-client-configuration/v1/configuration/config.json",
                request -> file(request, "application/json", config().toString()));
        server.route("GET", "/payments/cdn/kp-wrapper/v1/kp-wrapper.html",
                request -> file(request, "text/html", "<!doctype html><title>Payments page (stand-in)</title>"));
        server.route("GET", "/payments/cdn/init-script/v1/init-script.js",
                request -> file(request, "application/javascript", "/* the payment page's bridge script is not served by the stand-in */"));
        server.route("POST", "/payments/events/v1/in-app/{sdk}/{event}", this::event);
        System.setProperty(CDN_URL_PROPERTY, server.url() + "payments/cdn/");
        System.setProperty(EVENTS_URL_PROPERTY, server.url() + "payments/events/");
        System.setProperty(EVENTS_STAGING_URL_PROPERTY, server.url() + "payments/events/");
    }

    /** The SDK's configuration: analytics and the init script on this server. */
    private JsonObject config() {
        JsonObject events = new JsonObject();
        events.addProperty("url", server.url() + "payments/events/v1/in-app");
        JsonObject analytics = new JsonObject();
        analytics.addProperty("level", "info");
        analytics.add("test-endpoint-url", events);
        analytics.add("prod-endpoint-url", events);
        JsonObject script = new JsonObject();
        script.addProperty("url", server.url() + "payments/cdn/init-script/v1/init-script.js");
        JsonObject initialization = new JsonObject();
        initialization.add("init-script-url", script);
        JsonObject sdk = new JsonObject();
        sdk.add("analytics", analytics);
        sdk.add("initialization", initialization);
        JsonObject payments = payments(server.store);
        sdk.add("blacklist-urls", payments.has("blacklist") ? payments.get("blacklist") : new JsonArray());
        JsonObject configuration = new JsonObject();
        configuration.add("klarna-sdk", sdk);
        JsonObject meta = new JsonObject();
        meta.addProperty("version", String.valueOf(lastModified));
        JsonObject config = new JsonObject();
        config.add("configuration", configuration);
        config.add("meta", meta);
        return config;
    }

    /**
     * Answers with the file itself, not in the shop's envelope, or 304 when the SDK's copy
     * (If-Modified-Since) is as new.
     */
    private ShopServer.Reply file(ShopServer.Request request, String type, String body) {
        String since = request.header("If-Modified-Since");
        boolean current = false;
        if (since != null) {
            try {
                current = ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toEpochSecond() >= lastModified;
            } catch (RuntimeException unreadable) {
                current = false;
            }
        }
        request.exchange.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
                .format(ZonedDateTime.ofInstant(Instant.ofEpochSecond(lastModified), ZoneOffset.UTC)));
        return current ? server.raw(304, type + ";charset=UTF-8", null)
                : server.raw(200, type + ";charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Keeps an analytics event the SDK posted (the latest KEPT_EVENTS). */
    private ShopServer.Reply event(ShopServer.Request request) {
        JsonObject event = new JsonObject();
        event.addProperty("name", request.param("event"));
        event.addProperty("iid", request.param("iid"));
        event.addProperty("sid", request.param("sid"));
        event.add("body", JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)));
        JsonArray events = events(server.store);
        events.add(event);
        while (events.size() > KEPT_EVENTS) {
            events.remove(0);
        }
        return server.ok(null);
    }

    /** The analytics events the SDK posted, oldest first. */
    public static JsonArray events(Store store) {
        JsonObject payments = payments(store);
        if (!payments.has("events")) {
            payments.add("events", new JsonArray());
        }
        return payments.getAsJsonArray("events");
    }

    private static JsonObject payments(Store store) {
        return store.section("payments");
    }

    private static JsonObject section(Store store, String name) {
        JsonObject payments = payments(store);
        if (!payments.has(name)) {
            payments.add(name, new JsonObject());
        }
        return payments.getAsJsonObject(name);
    }

    /**
     * Opens a payment session for an order, as the shop asks the provider to; the client token
     * it returns is what the payment view is initialized with.
     */
    public static String createSession(Store store, String orderId, double amount, String currency) {
        synchronized (store) {
            JsonObject session = new JsonObject();
            String clientToken = UUID.randomUUID().toString();
            session.addProperty("client_token", clientToken);
            session.addProperty("session_id", UUID.randomUUID().toString());
            session.addProperty("order_id", orderId);
            session.addProperty("order_amount", amount);
            session.addProperty("purchase_currency", currency);
            JsonArray categories = new JsonArray();
            CATEGORIES.forEach(categories::add);
            session.add("payment_method_categories", categories);
            session.addProperty("status", "created");
            section(store, "sessions").add(clientToken, session);
            return clientToken;
        }
    }

    /**
     * Places the order of an approved authorization, once: the order (with the session's order id
     * and amount), or null when the token is unknown or already used.
     */
    public static JsonObject placeOrder(Store store, String authorizationToken) {
        synchronized (store) {
            JsonObject authorizations = section(store, "authorizations");
            if (authorizationToken == null || !authorizations.has(authorizationToken)) {
                return null;
            }
            JsonObject authorization = authorizations.getAsJsonObject(authorizationToken);
            if (authorization.has("order")) {
                return null;
            }
            JsonObject session = section(store, "sessions").getAsJsonObject(authorization.get("client_token").getAsString());
            JsonObject order = new JsonObject();
            order.addProperty("order_id", UUID.randomUUID().toString());
            order.add("merchant_reference", session.get("order_id"));
            order.add("order_amount", session.get("order_amount"));
            order.add("purchase_currency", session.get("purchase_currency"));
            order.add("billing_address", authorization.get("billing_address"));
            authorization.add("order", order);
            session.addProperty("status", "ordered");
            return order;
        }
    }

    /**
     * Plays the payment page in the SDK's web views under root, as the page's script would over
     * the bridge: the page starts and announces its receiver, then reads the SDK's calls and posts
     * its answers, until no call is left. Answers that make the app call again (initialized, then
     * load) are answered in the same run. Run it on the main thread. Returns the answers given.
     */
    public static int answerPage(ShopServer server, View root) throws Exception {
        int answered = 0;
        for (WebView webView : webViews(root, new ArrayList<>())) {
            Object bridge = shadowOf(webView).getJavascriptInterface(BRIDGE_NAME);
            if (bridge == null) {
                continue;
            }
            Method post = bridge.getClass().getMethod("postMessage", String.class);
            Method read = bridge.getClass().getMethod("readMessages");
            JsonObject page = page(bridge, PAGE_RECEIVER);
            JsonArray calls = JsonParser.parseString((String) read.invoke(bridge)).getAsJsonArray();
            while (calls.size() > 0) {
                for (JsonElement call : calls) {
                    JsonObject answer = answer(server.store, page, call.getAsJsonObject());
                    if (answer != null) {
                        JsonObject body = new JsonObject();
                        body.add("webViewMessage", answer);
                        post.invoke(bridge, bridgeEvent("MessagePosted", body).toString());
                        answered++;
                    }
                }
                calls = JsonParser.parseString((String) read.invoke(bridge)).getAsJsonArray();
            }
        }
        return answered;
    }

    /**
     * A merchant's own page in one of the hybrid SDK's web views, with the provider's script that
     * the SDK runs in it: the page starts and announces its receiver (once), then posts one
     * message to the SDK. Run it on the main thread. Returns what the SDK has sent the page since
     * it last read (readPage).
     */
    public static JsonArray postFromPage(WebView webView, String receiverName, String action, JsonObject params) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(BRIDGE_NAME);
        page(bridge, receiverName);
        JsonObject message = new JsonObject();
        message.addProperty("action", action);
        message.addProperty("sender", receiverName);
        message.addProperty("receiver", NATIVE_RECEIVER);
        message.addProperty("messageId", UUID.randomUUID().toString());
        message.add("params", params);
        JsonObject body = new JsonObject();
        body.add("webViewMessage", message);
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, bridgeEvent("MessagePosted", body).toString());
        return readPage(webView);
    }

    /** The messages that the SDK has sent the page in the web view since it last read, oldest first. */
    public static JsonArray readPage(WebView webView) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(BRIDGE_NAME);
        return JsonParser.parseString((String) bridge.getClass().getMethod("readMessages").invoke(bridge)).getAsJsonArray();
    }

    /** What the page on the bridge remembers; a new page starts its bridge and announces its receiver first. */
    private static JsonObject page(Object bridge, String receiverName) throws Exception {
        JsonObject page = PAGES.get(bridge);
        if (page == null) {
            page = new JsonObject();
            PAGES.put(bridge, page);
            Method post = bridge.getClass().getMethod("postMessage", String.class);
            post.invoke(bridge, bridgeEvent("MessageBridgeWillStart", new JsonObject()).toString());
            JsonObject receiver = new JsonObject();
            receiver.addProperty("receiverName", receiverName);
            post.invoke(bridge, bridgeEvent("ReceiverAdded", receiver).toString());
        }
        return page;
    }

    /** The web views under the view, added to found in layout order. */
    public static List<WebView> webViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                webViews(group.getChildAt(i), found);
            }
        }
        return found;
    }

    private static JsonObject bridgeEvent(String name, JsonObject body) {
        JsonObject event = new JsonObject();
        event.addProperty("eventName", name);
        event.add("eventBody", body);
        return event;
    }

    /**
     * The page's answer to one of the SDK's calls (actionToComponent to the page), from the
     * session its client token opened; null for messages the page doesn't answer. The page
     * remembers the session it was initialized with.
     */
    static JsonObject answer(Store store, JsonObject page, JsonObject call) {
        JsonObject params = call.has("params") ? call.getAsJsonObject("params") : new JsonObject();
        if (!PAGE_RECEIVER.equals(string(call, "receiver")) || !"actionToComponent".equals(string(call, "action"))) {
            return null;
        }
        String action = string(params, "actionType");
        JsonObject result = new JsonObject();
        result.addProperty("actionType", action);
        synchronized (store) {
            JsonObject sessions = section(store, "sessions");
            String clientToken = string(params, "clientToken");
            JsonObject session;
            if ("initialize".equals(action)) {
                session = clientToken == null || !sessions.has(clientToken) ? null : sessions.getAsJsonObject(clientToken);
                if (session == null) {
                    return reply(call, error(result, "InvalidClientTokenError", "The client token is not valid", true));
                }
                if (!session.getAsJsonArray("payment_method_categories").contains(params.get("category"))) {
                    return reply(call, error(result, "InvalidCategoryError", "The session offers no " + string(params, "category"), true));
                }
                session.addProperty("status", "initialized");
                session.add("category", params.get("category"));
                page.addProperty("client_token", clientToken);
                return reply(call, result);
            }
            String pageToken = string(page, "client_token");
            session = pageToken == null ? null : sessions.getAsJsonObject(pageToken);
            if (session == null) {
                return reply(call, error(result, "NotInitializedError", "initialize must be called first", false));
            }
            if (params.has("sessionData")) {
                session.add("session_data", JsonParser.parseString(string(params, "sessionData")));
            }
            String status = session.get("status").getAsString();
            switch (action == null ? "" : action) {
                case "load":
                    session.addProperty("status", "loaded");
                    result.addProperty("showForm", "true");
                    return reply(call, result);
                case "loadPaymentReview":
                    result.addProperty("showForm", String.valueOf(session.has("authorization_token")));
                    return reply(call, result);
                case "authorize":
                case "reauthorize":
                    if ("initialized".equals(status) || "created".equals(status)) {
                        return reply(call, error(result, "NotLoadedError", "load must be called first", false));
                    }
                    if ("reauthorize".equals(action) && !session.has("authorization_token")) {
                        return reply(call, error(result, "NotAuthorizedError", "authorize must be called first", false));
                    }
                    return reply(call, authorize(store, session, result, "authorize".equals(action)
                            && "false".equals(string(params, "autoFinalize"))));
                case "finalize":
                    if (!"finalize_required".equals(status)) {
                        return reply(call, error(result, "FinalizeNotRequiredError", "There is nothing to finalize", false));
                    }
                    return reply(call, authorize(store, session, result, false));
                default:
                    return reply(call, error(result, "UnknownActionError", "Unknown action " + action, false));
            }
        }
    }

    /**
     * Approves when the billing address in the session data has every required field; an
     * approval holds a new authorization token, or asks for finalize first.
     */
    private static JsonObject authorize(Store store, JsonObject session, JsonObject result, boolean finalizeLater) {
        JsonObject address = null;
        if (session.has("session_data") && session.get("session_data").isJsonObject()
                && session.getAsJsonObject("session_data").has("billing_address")
                && session.getAsJsonObject("session_data").get("billing_address").isJsonObject()) {
            address = session.getAsJsonObject("session_data").getAsJsonObject("billing_address");
        }
        for (String field : REQUIRED_FIELDS) {
            String value = address == null ? null : string(address, field);
            if (value == null || value.trim().isEmpty()) {
                result.addProperty("approved", "false");
                result.addProperty("showForm", "true");
                return result;
            }
        }
        result.addProperty("approved", "true");
        result.addProperty("showForm", "true");
        if (finalizeLater) {
            session.addProperty("status", "finalize_required");
            result.addProperty("finalizeRequired", "true");
            return result;
        }
        String token = UUID.randomUUID().toString();
        JsonObject authorization = new JsonObject();
        authorization.add("client_token", session.get("client_token"));
        authorization.add("billing_address", address.deepCopy());
        section(store, "authorizations").add(token, authorization);
        session.addProperty("authorization_token", token);
        session.addProperty("status", "authorized");
        result.addProperty("authToken", token);
        result.addProperty("finalizeRequired", "false");
        return result;
    }

    private static JsonObject error(JsonObject result, String name, String message, boolean fatal) {
        JsonObject error = new JsonObject();
        error.addProperty("name", name);
        error.addProperty("message", message);
        error.addProperty("isFatal", fatal);
        result.addProperty("errorResponse", error.toString());
        return result;
    }

    private static JsonObject reply(JsonObject call, JsonObject params) {
        JsonObject reply = new JsonObject();
        reply.addProperty("action", "actionToNative");
        reply.addProperty("sender", PAGE_RECEIVER);
        reply.addProperty("receiver", string(call, "sender"));
        reply.addProperty("messageId", string(call, "messageId"));
        reply.add("params", params);
        return reply;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}

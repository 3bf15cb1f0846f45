// Stand-in for the shop's server (not here): the message posted when the app is left after a price
// in the bag ran out, and the share templates that the main screen loads (MessageUtils).
package shopserver;

import com.google.gson.JsonObject;

class LinksEndpoints {
    private final ShopServer server;

    LinksEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "/v9/message/anon/exit-app-msg2", request -> exitAppMessage());
        server.route("GET", "/v9/share-message/anon/get-all", request -> server.ok(server.store.array("shareMessages")));
    }

    /** The reminder that the app posts as a notification: the configured text, refused when there is none. */
    private ShopServer.Reply exitAppMessage() {
        JsonObject data = server.store.data;
        if (!data.has("exitAppMessage")) {
            return server.refuse(300, "No message for leaving the app");
        }
        return server.ok(data.get("exitAppMessage"));
    }
}

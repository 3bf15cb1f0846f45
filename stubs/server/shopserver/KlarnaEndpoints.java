// Stand-in for the shop's server (not here): the shop's side of a Klarna payment (session, billing address, authorization).
package shopserver;

import static shopserver.ShopServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class KlarnaEndpoints {
    private final ShopServer server;

    KlarnaEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        // each with the order's id, or without one for the customer's latest order awaiting payment
        server.route("POST", "/v9/klarna/create-session", this::createSession);
        server.route("POST", "/v9/klarna/create-session-by-order", this::createSession);
        server.route("POST", "/v9/klarna/get-order-details", this::billingAddress);
        server.route("POST", "/v9/klarna/get-order-details-by-order", this::billingAddress);
        server.route("POST", "/v9/klarna/authorizations-order", this::authorizations);
        server.route("POST", "/v9/klarna/authorizations-by-order", this::authorizations);
    }

    /**
     * The customer's order awaiting payment (status 0) that orderId names, or without an orderId
     * the latest one; null when there is none.
     */
    private JsonObject unpaidOrder(JsonObject customer, String orderId) {
        JsonObject found = null;
        for (JsonElement element : server.store.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (customer.get("id").equals(order.get("customerId")) && order.get("status").getAsInt() == 0
                    && (orderId == null || orderId.isEmpty() || orderId.equals(order.get("id").getAsString()))) {
                found = order;
            }
        }
        return found;
    }

    /** Opens a payment session with the provider for the order's total; answers its client token. */
    private ShopServer.Reply createSession(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = unpaidOrder(customer, request.param("orderId"));
        if (order == null) {
            return server.refuse(300, "There is no order awaiting payment");
        }
        JsonObject total = order.getAsJsonObject("orderTotal");
        JsonObject result = new JsonObject();
        result.addProperty("client_token", PaymentsEndpoints.createSession(server.store, order.get("id").getAsString(),
                total.get("amount").getAsDouble(), total.get("currency").getAsString()));
        return server.ok(result);
    }

    /**
     * The order's address with the provider's field names: billed to the customer, shipped to the
     * address's addressee.
     */
    private ShopServer.Reply billingAddress(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = unpaidOrder(customer, request.param("orderId"));
        if (order == null) {
            return server.refuse(300, "There is no order awaiting payment");
        }
        JsonObject detail = order.getAsJsonObject("shippingDetail");
        JsonObject name = customer.getAsJsonObject("name");
        String addressee = text(detail, "name").trim();
        int space = addressee.lastIndexOf(' ');
        JsonObject result = new JsonObject();
        result.add("billing_address", address(detail, text(name, "firstName"), text(name, "lastName"), customer));
        result.add("shipping_address", address(detail, space < 0 ? addressee : addressee.substring(0, space),
                space < 0 ? "" : addressee.substring(space + 1), customer));
        return server.ok(result);
    }

    private static JsonObject address(JsonObject detail, String givenName, String familyName, JsonObject customer) {
        JsonObject address = new JsonObject();
        address.addProperty("given_name", givenName);
        address.addProperty("family_name", familyName);
        address.addProperty("email", detail.has("email") ? text(detail, "email") : text(customer, "email"));
        address.addProperty("phone", text(detail, "phoneArea") + text(detail, "phoneNumber"));
        address.add("street_address", detail.get("streetAddress1"));
        address.add("street_address2", detail.get("unit"));
        address.add("postal_code", detail.get("zipCode"));
        address.add("city", detail.get("city"));
        address.add("region", detail.has("state") && detail.get("state").isJsonObject() ? detail.getAsJsonObject("state").get("value") : null);
        address.add("country", detail.has("country") ? detail.getAsJsonObject("country").get("value") : null);
        return address;
    }

    /**
     * Places the provider's order with the authorization token: the shop's order that the session
     * was opened for is then paid. Answers the order's transaction id.
     */
    private ShopServer.Reply authorizations(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = unpaidOrder(customer, request.param("orderId"));
        if (order == null) {
            return server.refuse(300, "There is no order awaiting payment");
        }
        JsonObject placed = PaymentsEndpoints.placeOrder(server.store, request.param("authorizationToken"));
        if (placed == null) {
            return server.refuse(300, "The payment was not authorized");
        }
        if (!order.get("id").equals(placed.get("merchant_reference"))) {
            return server.refuse(300, "The payment was authorized for another order");
        }
        CommerceEndpoints.orderPaid(server.store, order, request.param("payMethod"));
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("transactionId", order.get("transactionId"));
        return server.ok(result);
    }
}

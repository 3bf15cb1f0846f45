// Stand-in for the shop's server (not here): cart, checkout, addresses, coupons, credits, payments and orders.
package shopserver;

import static shopserver.ShopServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntPredicate;

/**
 * The bag of each customer (or of a device, for a guest) with its totals computed from the
 * catalogue's prices and the quantities; the address book, coupons and credits of each customer;
 * placing orders from the bag and paying them; the order lists, cancelling, confirming receipt,
 * tracking; the saved cards. Orders are kept in the "orders" section, one object per order with
 * its customerId and status: 0 unpaid, 1 paid, 2 processing, 3 shipped, 4 canceled, 5 received.
 */
class CommerceEndpoints {
    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int PROCESSING = 2;
    static final int SHIPPED = 3;
    static final int CANCELED = 4;
    static final int RECEIVED = 5;
    private static final String[] STATUS_VIEWS = {"Unpaid", "Paid", "Processing", "Shipped", "Canceled", "Received"};
    private static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);

    private final ShopServer server;

    CommerceEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        // the bag
        server.route("GET", "/v9/shopping-cart/show", this::bagReply);
        server.route("GET", "/v9/order/anon/is-first-order", this::isFirstOrder);
        server.route("POST", "/v9/shopping-cart/get-shopping-cart-recommended-products", this::recommended);
        server.route("POST", "/v9/shopping-cart/add-product", this::addProduct);
        server.route("POST", "/v9/shopping-cart/add-products", this::addProducts);
        server.route("GET", "/v9/shopping-cart/{variantId}/{quantity}/update", this::updateQuantity);
        server.route("POST", "/v9/shopping-cart/save-update", this::saveQuantities);
        server.route("GET", "/v9/shopping-cart/{oldId}/{newId}/{quantity}/change-product", this::changeProduct);
        server.route("POST", "/v9/shopping-cart/remove", this::removeItems);
        server.route("POST", "/v9/shopping-cart/move-to-wish-list", this::moveToWishList);
        server.route("POST", "/v9/shopping-cart/move-to-overseas", this::moveToOverseas);
        server.route("POST", "/v9/shopping-cart/select", this::selectItems);
        server.route("GET", "/v9/shopping-cart/anon/{isChecked}/update-insurance", this::insurance);
        server.route("GET", "/v9/shopping-cart/set-point/{open}", this::usePoints);
        server.route("GET", "/v9/shopping-cart/anon/set-coupon-use", this::useExitCoupon);
        server.route("POST", "/v9/shopping-cart/anon/use-pay-method", this::usePayMethod);
        server.route("GET", "/v9/shopping-cart/anon/{shippingMethodId}/update-shipping-method", this::useShippingMethod);
        // coupons and credits
        server.route("GET", "/v9/coupon/anon/get-coupon-selections", this::couponSelections);
        server.route("GET", "/v9/shopping-cart/anon/use-coupon/{couponId}", this::useCoupon);
        server.route("POST", "/v9/coupon/anon/use-coupon-by-code", this::useCouponCode);
        server.route("GET", "/v9/shopping-cart/anon/unuse-coupon", this::removeCoupon);
        server.route("GET", "/v9/customer/get", this::customerPoints);
        server.route("GET", "/pointsHistory/{skip}/{limit}/{kind}", this::pointsHistory);
        // addresses
        server.route("GET", "/v9/customer/get-shipping-details", this::addresses);
        server.route("GET", "/v9/customer/{id}/set-default-shipping-detail", this::defaultAddress);
        server.route("GET", "/customer/delete-address", this::deleteAddress);
        server.route("POST", "/v9/customer/add-address", request -> saveAddress(request, false));
        server.route("POST", "/customer/update-address", request -> saveAddress(request, true));
        server.route("POST", "/v9/pay/save-address", this::saveGuestAddress);
        server.route("POST", "/v9/order/anon/shipping-detail-update", this::updateOrderAddress);
        // checkout and payment
        server.route("POST", "/v9/pay/place-order", this::placeOrder);
        server.route("POST", "/v9/order/checkout", this::settle);
        server.route("POST", "/v9/order/update-pay-method", this::settlePayMethod);
        server.route("GET", "/v9/pay/client-call/{transactionId}/{isSuccess}", this::clientCall);
        server.route("GET", "/v9/computop/client-call/{transactionId}/{isSuccess}", this::clientCall);
        server.route("GET", "/v9/pay/get-pay-params-by-order", this::payParams);
        server.route("GET", "/computop/decrypt", this::computopResult);
        server.route("GET", "/v9/paypal2/pay-by-order", this::payPalPay);
        server.route("GET", "/v9/paypal2/anon/{token}/client-call", this::payPalReturn);
        server.route("GET", "/v9/paypal2/anon/set-express-checkout", this::setExpressCheckout);
        server.route("POST", "/v9/paypal2/anon/get-express-checkout-details", this::expressCheckoutDetails);
        server.route("POST", "/v9/paypal2/anon/android/do-express-checkout", this::doExpressCheckout);
        server.route("POST", "/v9/pay/pay-by-order", this::localPay);
        server.route("POST", "/v9/pay/pay", this::localPay);
        server.route("POST", "/v9/order/anon/order-confim", this::orderConfirm);
        server.route("GET", "/v9/customer/anon/{customerId}/is-new", this::isNewCustomer);
        server.route("GET", "/v9/anon/get-amount-rate-by-pay-method", this::amountRate);
        server.route("GET", "/v9/pay/get-pay-parameter", this::payLater);
        server.route("POST", "/order/anon/change-communication-email", this::orderEmail);
        server.route("POST", "/v9/order/anon/{skip}/{limit}/get-same-category-products", this::sameCategoryProducts);
        // orders and tracking
        server.route("GET", "/v9/order/{skip}/{limit}/get-orders2", request -> orders(request, s -> true));
        server.route("GET", "/v9/order/{skip}/{limit}/get-unpaid-orders2", request -> orders(request, s -> s == UNPAID));
        server.route("GET", "/v9/order/{skip}/{limit}/get-proccessing-orders", request -> orders(request, s -> s == PAID || s == PROCESSING));
        server.route("GET", "/v9/order/{skip}/{limit}/get-shipped-orders", request -> orders(request, s -> s == SHIPPED));
        server.route("GET", "/v9/order/{skip}/{limit}/get-paid-orders", request -> orders(request, s -> s != UNPAID && s != CANCELED));
        server.route("GET", "/v9/order/{skip}/{limit}/get-receipt-orders", request -> orders(request, s -> s == RECEIVED));
        server.route("GET", "/v9/order/{skip}/{limit}/get-canceled-orders", request -> orders(request, s -> s == CANCELED));
        server.route("POST", "/v9/order/get-order-details", this::orderDetail);
        server.route("POST", "/v9/order/cancel", this::cancelOrder);
        server.route("GET", "/order/{orderId}/receipt", this::confirmReceipt);
        server.route("GET", "/v9/order/report-return-label", this::returnLabel);
        server.route("POST", "/v9/tracking/get-by-order-id", this::orderTracking);
        server.route("POST", "/v9/tracking/get-packages", this::packages);
        server.route("POST", "/v9/tracking/get-by-id", this::packageTracking);
        // saved cards
        server.route("GET", "/quickpay-record/history", request -> cards(request, "cards"));
        server.route("GET", "/mercadopago/get-cards", request -> cards(request, "mercadoCards"));
        server.route("GET", "/quickpay-record/{id}/remove", this::removeCard);
        server.route("POST", "/mercadopago/remove-card", this::removeMercadoCard);
        server.route("POST", "/v9/pay/bind-card", request -> bindCard(request, request.params));
        server.route("GET", "/v9/oceanpayment/bind-card{params}", request -> bindCard(request, query(request.param("params"))));
        server.route("GET", "/v9/oceanpayment-cc-on-bra/bind-card{params}", request -> bindCard(request, query(request.param("params"))));
    }

    // ------------------------------------------------------------------ data

    private JsonObject settings() {
        return server.store.data.getAsJsonObject("commerce");
    }

    private JsonArray listOf(String section, String owner) {
        JsonObject all = server.store.section(section);
        if (!all.has(owner)) {
            all.add(owner, new JsonArray());
        }
        return all.getAsJsonArray(owner);
    }

    /** Whose bag a request works on: the signed-in customer's, or the device's for a guest. */
    private String owner(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer != null) {
            return customer.get("id").getAsString();
        }
        String device = request.header("wid");
        return "guest-" + (device == null ? "" : device);
    }

    private JsonObject cart(String owner) {
        JsonObject carts = server.store.section("carts");
        if (!carts.has(owner)) {
            JsonObject cart = new JsonObject();
            cart.add("items", new JsonArray());
            carts.add(owner, cart);
        }
        JsonObject cart = carts.getAsJsonObject(owner);
        if (!cart.has("items")) {
            cart.add("items", new JsonArray());
        }
        return cart;
    }

    /** Whether the shopper has not paid an order yet (a visitor has not). */
    private ShopServer.Reply isFirstOrder(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer != null) {
            for (JsonElement element : server.store.array("orders")) {
                JsonObject order = element.getAsJsonObject();
                int status = order.get("status").getAsInt();
                if (text(order, "customerId").equals(text(customer, "id")) && status != UNPAID && status != CANCELED) {
                    return server.ok(false);
                }
            }
        }
        return server.ok(true);
    }

    private static boolean inStock(JsonObject variant) {
        return bool(variant, "isInfinity") || stock(variant) > 0;
    }

    private static int stock(JsonObject variant) {
        return variant.has("inventory") ? variant.get("inventory").getAsInt() : 0;
    }

    private static BigDecimal unitPrice(JsonObject[] pv) {
        JsonObject price = pv[1].has("price") ? pv[1].getAsJsonObject("price") : pv[0].getAsJsonObject("price");
        return money(text(price, "amount"));
    }

    // ------------------------------------------------------------------ money

    static BigDecimal money(String amount) {
        if (amount == null || amount.isEmpty()) {
            return ZERO;
        }
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
    }

    private JsonObject price(BigDecimal amount) {
        JsonObject price = new JsonObject();
        price.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        price.addProperty("currency", text(settings(), "currency"));
        price.addProperty("unit", text(settings(), "unit"));
        return price;
    }

    private String shown(BigDecimal amount) {
        return text(settings(), "unit") + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ------------------------------------------------------------------ the bag

    /** One item of a bag, with its product and variant. */
    private static class Line {
        JsonObject item;
        JsonObject product;
        JsonObject variant;
        BigDecimal unit;

        int quantity() {
            return item.get("quantity").getAsInt();
        }

        boolean selected() {
            return !item.has("selected") || item.get("selected").getAsBoolean();
        }

        String warehouse() {
            return item.has("warehouse") && !item.get("warehouse").isJsonNull() ? item.get("warehouse").getAsString() : null;
        }

        boolean buyable() {
            return inStock(variant) && selected();
        }

        BigDecimal total() {
            return unit.multiply(BigDecimal.valueOf(quantity()));
        }
    }

    private List<Line> lines(JsonObject cart) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement element : cart.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject[] pv = server.store.variant(text(item, "variantId"));
            if (pv == null) {
                continue;
            }
            Line line = new Line();
            line.item = item;
            line.product = pv[0];
            line.variant = pv[1];
            line.unit = unitPrice(pv);
            lines.add(line);
        }
        return lines;
    }

    /** What the selected, in-stock items of a bag come to. */
    private class Totals {
        final List<Line> bought = new ArrayList<>();
        BigDecimal items = ZERO;
        BigDecimal overseasItems = ZERO;
        BigDecimal shipping = ZERO;
        BigDecimal overseasShipping = ZERO;
        BigDecimal insurance = ZERO;
        BigDecimal coupon = ZERO;
        JsonObject couponUsed;
        int points;
        int usablePoints;
        /** What the usable points would take off; taken off (pointDiscount) when the bag uses its points. */
        BigDecimal usablePointDiscount = ZERO;
        BigDecimal pointDiscount = ZERO;
        JsonObject method;
        final List<JsonObject> gifts = new ArrayList<>();
        final Map<String, BigDecimal> domesticShipping = new LinkedHashMap<>();

        BigDecimal total() {
            return items.add(shipping).add(insurance).subtract(coupon).subtract(pointDiscount);
        }

        /** Whether the items come to the coupon's minimum spend. */
        boolean reaches(JsonObject coupon) {
            return items.compareTo(money(text(coupon, "minSpend"))) >= 0;
        }
    }

    private Totals totals(String owner, JsonObject cart, List<Line> lines) {
        Totals t = new Totals();
        Map<String, BigDecimal> domesticItems = new LinkedHashMap<>();
        boolean overseas = false;
        for (Line line : lines) {
            if (!line.buyable()) {
                continue;
            }
            t.bought.add(line);
            t.items = t.items.add(line.total());
            if (line.warehouse() != null) {
                domesticItems.merge(line.warehouse(), line.total(), BigDecimal::add);
            } else {
                overseas = true;
                t.overseasItems = t.overseasItems.add(line.total());
            }
        }
        JsonObject domestic = settings().getAsJsonObject("domesticShipping");
        for (Map.Entry<String, BigDecimal> group : domesticItems.entrySet()) {
            BigDecimal fee = group.getValue().compareTo(money(text(domestic, "freeOver"))) >= 0 ? ZERO : money(text(domestic, "price"));
            t.domesticShipping.put(group.getKey(), fee);
            t.shipping = t.shipping.add(fee);
        }
        t.method = shippingMethod(text(cart, "shippingMethodId"));
        if (overseas && t.method != null) {
            t.overseasShipping = methodPrice(t.method, t.overseasItems);
            t.shipping = t.shipping.add(t.overseasShipping);
        }
        if (bool(cart, "insurance") && !t.bought.isEmpty()) {
            t.insurance = money(text(settings().getAsJsonObject("insurance"), "price"));
        }
        JsonObject coupon = server.store.byId("coupons", text(cart, "couponId"));
        if (coupon != null && !t.bought.isEmpty() && t.reaches(coupon)) {
            t.couponUsed = coupon;
            t.coupon = discount(coupon, t.items);
        }
        int perUnit = settings().get("pointsPerUnit").getAsInt();
        if (!owner.startsWith("guest-")) {
            t.points = pointBalance(owner);
            BigDecimal cap = t.items.subtract(t.coupon).multiply(new BigDecimal(text(settings(), "maxPointsShare")))
                    .multiply(BigDecimal.valueOf(perUnit));
            t.usablePoints = Math.max(0, Math.min(t.points, cap.setScale(0, RoundingMode.DOWN).intValue()));
        }
        t.usablePointDiscount = BigDecimal.valueOf(t.usablePoints).divide(BigDecimal.valueOf(perUnit), 2, RoundingMode.DOWN);
        if (bool(cart, "usePoints") && t.usablePoints > 0) {
            t.pointDiscount = t.usablePointDiscount;
        }
        if (settings().has("gifts")) {
            for (JsonElement element : settings().getAsJsonArray("gifts")) {
                JsonObject rule = element.getAsJsonObject();
                if (!t.bought.isEmpty() && t.items.compareTo(money(text(rule, "minTotal"))) >= 0 && server.store.variant(text(rule, "variantId")) != null) {
                    t.gifts.add(rule);
                }
            }
        }
        return t;
    }

    private JsonObject shippingMethod(String id) {
        JsonObject first = null;
        for (JsonElement element : server.store.array("shippingMethods")) {
            JsonObject method = element.getAsJsonObject();
            if (first == null) {
                first = method;
            }
            if (method.get("id").getAsString().equals(id)) {
                return method;
            }
        }
        return first;
    }

    private static BigDecimal methodPrice(JsonObject method, BigDecimal items) {
        if (method.has("freeOver") && items.compareTo(money(text(method, "freeOver"))) >= 0) {
            return ZERO;
        }
        return money(text(method, "price"));
    }

    private static BigDecimal discount(JsonObject coupon, BigDecimal items) {
        BigDecimal off = coupon.has("percent")
                ? items.multiply(BigDecimal.valueOf(coupon.get("percent").getAsInt())).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                : money(text(coupon, "amount"));
        return off.min(items);
    }

    private JsonObject couponEntity(JsonObject coupon) {
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"id", "code", "name", "couponName"}) {
            entity.add(field, coupon.get(field));
        }
        return entity;
    }

    /** The bag as the app reads it (BagEntity). */
    private JsonObject bag(String owner) {
        JsonObject cart = cart(owner);
        List<Line> lines = lines(cart);
        Totals t = totals(owner, cart, lines);
        JsonObject bag = new JsonObject();
        bag.addProperty("serverTime", System.currentTimeMillis());
        JsonObject address = bagAddress(owner, cart);
        bag.add("shippingDetail", address);

        // items: the domestic warehouses' groups, then the overseas group
        JsonArray domesticCases = new JsonArray();
        Map<String, JsonArray> domestic = new LinkedHashMap<>();
        JsonArray overseas = new JsonArray();
        for (Line line : lines) {
            JsonObject entity = lineEntity(line);
            if (line.warehouse() != null) {
                domestic.computeIfAbsent(line.warehouse(), k -> new JsonArray()).add(entity);
            } else {
                overseas.add(entity);
            }
        }
        JsonObject domesticSettings = settings().getAsJsonObject("domesticShipping");
        for (Map.Entry<String, JsonArray> group : domestic.entrySet()) {
            JsonObject deliveryCase = new JsonObject();
            deliveryCase.addProperty("countryCode", group.getKey());
            deliveryCase.addProperty("title", "Ships from the local warehouse (" + group.getKey() + ")");
            deliveryCase.add("domesticDeliveryShippingPrice", price(t.domesticShipping.getOrDefault(group.getKey(), money(text(domesticSettings, "price")))));
            deliveryCase.add("shoppingCartProducts", group.getValue());
            domesticCases.add(deliveryCase);
        }
        bag.add("domesticDeliveryCases", domesticCases);
        JsonObject overseasDelivery = new JsonObject();
        overseasDelivery.addProperty("title", text(settings(), "overseasTitle"));
        JsonArray deliveryItems = new JsonArray();
        if (overseas.size() > 0) {
            JsonObject group = new JsonObject();
            group.add("shoppingCartProducts", overseas);
            deliveryItems.add(group);
        }
        overseasDelivery.add("deliveryItems", deliveryItems);
        overseasDelivery.add("shippingPrice", price(t.overseasShipping));
        bag.add("overseasDelivery", overseasDelivery);
        bag.add("shoppingCartProductsByOverseas", overseas.deepCopy());

        JsonArray gifts = new JsonArray();
        for (JsonObject rule : t.gifts) {
            JsonObject[] pv = server.store.variant(text(rule, "variantId"));
            JsonObject gift = new JsonObject();
            gift.addProperty("variantId", text(pv[1], "id"));
            gift.addProperty("productId", text(pv[0], "id"));
            gift.addProperty("productName", text(pv[0], "name"));
            gift.addProperty("imageUrl", ShopServer.imagePath(pv[1].has("image") ? text(pv[1], "image") : text(pv[0], "mainImage")));
            gift.addProperty("color", text(pv[1], "color"));
            gift.addProperty("size", text(pv[1], "size"));
            gift.addProperty("quantity", 1);
            gift.addProperty("status", 1);
            gift.add("itemPrice", price(unitPrice(pv)));
            gift.add("realPrice", price(ZERO));
            gifts.add(gift);
        }
        bag.add("gifts", gifts);

        JsonArray payMethods = server.store.array("payMethods").deepCopy();
        bag.add("payMethodList", payMethods);
        JsonObject payMethod = payMethod(text(cart, "payMethodId"));
        bag.add("selectedPayMethod", payMethod);
        bag.add("availablePayMethodType", new JsonArray());

        JsonArray methods = new JsonArray();
        for (JsonElement element : server.store.array("shippingMethods")) {
            methods.add(methodEntity(element.getAsJsonObject(), t.overseasItems));
        }
        bag.add("shippingMethodList", methods);
        bag.add("shippingMethod", t.method == null ? null : methodEntity(t.method, t.overseasItems));

        JsonObject insurance = settings().getAsJsonObject("insurance");
        bag.addProperty("insurance", bool(cart, "insurance"));
        bag.addProperty("isShippingInsuranceMust", false);
        bag.add("shippingInsurancePrice2", price(money(text(insurance, "price"))));
        bag.addProperty("shippingInsuranceMsg", text(insurance, "message"));
        bag.addProperty("shippingInsuranceMsg2", text(insurance, "description"));

        bag.add("coupon", t.couponUsed == null ? null : couponEntity(t.couponUsed));
        int usable = 0;
        if (!owner.startsWith("guest-")) {
            for (JsonElement id : listOf("customerCoupons", owner)) {
                JsonObject coupon = server.store.byId("coupons", id.getAsString());
                if (coupon != null && t.reaches(coupon)) {
                    usable++;
                }
            }
        }
        bag.addProperty("canUseCouponCount", usable);
        bag.addProperty("canUsePoints", t.points);
        bag.addProperty("expectedPoints", t.usablePoints);
        bag.add("expectedPointDiscount", price(t.usablePointDiscount));
        bag.addProperty("openPointUse", bool(cart, "usePoints"));

        JsonObject messages = new JsonObject();
        if (t.method != null && t.overseasItems.signum() > 0 && t.method.has("freeOver")) {
            BigDecimal missing = money(text(t.method, "freeOver")).subtract(t.overseasItems);
            messages.addProperty("shippingMsg", missing.signum() > 0
                    ? "Add <b>" + shown(missing) + "</b> more to get FREE " + text(t.method, "title")
                    : "You get <b>FREE</b> " + text(t.method, "title"));
        }
        if (t.couponUsed != null) {
            messages.addProperty("couponMsg", "<b>" + text(t.couponUsed, "couponName") + "</b> saves you " + shown(t.coupon));
        }
        if (!bool(cart, "exitCouponUsed") && !t.bought.isEmpty() && !text(settings(), "exitCoupon").equals(text(cart, "couponId"))) {
            messages.addProperty("exitCouponMsg", text(settings(), "exitCouponMessage"));
        }
        bag.add("messages", messages);
        bag.add("orderSummary", summary(t.items, t.shipping, t.insurance, t.coupon, t.pointDiscount, t.total()));
        return bag;
    }

    private JsonObject lineEntity(Line line) {
        JsonObject entity = new JsonObject();
        entity.addProperty("variantId", text(line.variant, "id"));
        entity.addProperty("productId", text(line.product, "id"));
        entity.addProperty("productName", text(line.product, "name"));
        entity.addProperty("imageUrl", ShopServer.imagePath(line.variant.has("image") ? text(line.variant, "image") : text(line.product, "mainImage")));
        entity.addProperty("color", text(line.variant, "color"));
        entity.addProperty("size", text(line.variant, "size"));
        entity.addProperty("sku", text(line.variant, "id").toUpperCase(Locale.ROOT));
        entity.addProperty("status", inStock(line.variant) ? 1 : 0);
        entity.addProperty("quantity", line.quantity());
        entity.addProperty("inventory", bool(line.variant, "isInfinity") ? 999 : stock(line.variant));
        entity.addProperty("selected", line.selected());
        entity.add("price", price(line.unit));
        entity.add("realPrice", price(line.unit));
        entity.add("itemPrice", price(line.total()));
        entity.add("paymentPrice", price(line.total()));
        if (line.product.has("msrp")) {
            entity.add("msrp", line.product.get("msrp"));
        }
        entity.addProperty("isDomesticDelivery", line.warehouse() != null);
        entity.addProperty("isDomesticDeliveryEnabled", line.warehouse() != null);
        return entity;
    }

    private JsonObject methodEntity(JsonObject method, BigDecimal overseasItems) {
        JsonObject entity = new JsonObject();
        entity.add("id", method.get("id"));
        entity.add("title", method.get("title"));
        entity.add("price", price(methodPrice(method, overseasItems)));
        entity.add("originalPrice", null);
        entity.add("description", method.get("description"));
        entity.add("shippingTime", method.get("shippingTime"));
        entity.add("estimatedTime", method.get("estimatedTime"));
        return entity;
    }

    private JsonObject payMethod(String id) {
        for (JsonElement element : server.store.array("payMethods")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private JsonObject summary(BigDecimal items, BigDecimal shipping, BigDecimal insurance, BigDecimal coupon,
                               BigDecimal points, BigDecimal total) {
        JsonArray display = new JsonArray();
        display.add(display("Subtotal", shown(items)));
        display.add(display("Shipping", shipping.signum() == 0 ? "FREE" : shown(shipping)));
        if (insurance.signum() > 0) {
            display.add(display("Shipping Insurance", shown(insurance)));
        }
        if (coupon.signum() > 0) {
            display.add(display("Coupon", "-" + shown(coupon)));
        }
        if (points.signum() > 0) {
            display.add(display("Credits", "-" + shown(points)));
        }
        display.add(display("Order Total", shown(total)));
        JsonObject summary = new JsonObject();
        summary.add("display", display);
        summary.add("shippingPrice", price(shipping));
        summary.add("couponDiscount", price(coupon));
        summary.add("pointDiscount", price(points));
        summary.add("orderTotal", price(total));
        return summary;
    }

    private static JsonObject display(String label, String value) {
        JsonObject display = new JsonObject();
        display.addProperty("label", label);
        display.addProperty("value", value);
        return display;
    }

    /**
     * The address the bag ships to: the customer's default address, or the one a guest entered;
     * during a PayPal express checkout, PayPal's.
     */
    private JsonObject bagAddress(String owner, JsonObject cart) {
        if (cart.has("payPalAddress")) {
            // the address PayPal gave for the bag's express checkout
            return cart.getAsJsonObject("payPalAddress").deepCopy();
        }
        if (owner.startsWith("guest-")) {
            return cart.has("address") ? cart.getAsJsonObject("address").deepCopy() : null;
        }
        JsonArray book = listOf("addresses", owner);
        for (JsonElement element : book) {
            if (bool(element.getAsJsonObject(), "isDefaultAddress")) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        return book.size() > 0 ? book.get(0).getAsJsonObject().deepCopy() : null;
    }

    private ShopServer.Reply bagReply(ShopServer.Request request) {
        return server.ok(bag(owner(request)));
    }

    private JsonObject item(JsonObject cart, String variantId) {
        for (JsonElement element : cart.getAsJsonArray("items")) {
            if (variantId.equals(text(element.getAsJsonObject(), "variantId"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Products of the categories in the bag that are not in it yet, the most saved first. */
    private ShopServer.Reply recommended(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        List<String> inBag = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        for (Line line : lines(cart)) {
            inBag.add(text(line.product, "id"));
            for (JsonElement category : line.product.getAsJsonArray("productCategoryIds")) {
                categories.add(category.getAsString());
            }
        }
        return server.ok(related(categories, inBag, 0, 10));
    }

    private JsonArray related(List<String> categories, List<String> except, int skip, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store.array("products")) {
            JsonObject product = element.getAsJsonObject();
            if (except.contains(text(product, "id"))) {
                continue;
            }
            boolean same = categories.isEmpty();
            if (product.has("productCategoryIds")) {
                for (JsonElement category : product.getAsJsonArray("productCategoryIds")) {
                    same |= categories.contains(category.getAsString());
                }
            }
            if (same) {
                found.add(product);
            }
        }
        found.sort((a, b) -> Integer.compare(number(b, "numberSaves"), number(a, "numberSaves")));
        JsonArray page = new JsonArray();
        for (int i = skip; i < Math.min(found.size(), skip + limit); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** Puts a quantity of a variant in a bag; null when it could, else the refusal. */
    private ShopServer.Reply add(JsonObject cart, String variantId, int quantity, String warehouse) {
        JsonObject[] pv = server.store.variant(variantId);
        if (pv == null) {
            return server.refuse(300, "This item is no longer available");
        }
        if (quantity < 1) {
            return server.refuse(300, "Please choose a quantity");
        }
        if (!inStock(pv[1])) {
            return server.refuse(300, text(pv[0], "name") + " is sold out");
        }
        JsonObject item = item(cart, variantId);
        int wanted = quantity + (item == null ? 0 : item.get("quantity").getAsInt());
        if (!bool(pv[1], "isInfinity") && wanted > stock(pv[1])) {
            return server.refuse(300, "Only " + stock(pv[1]) + " left in stock");
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("variantId", variantId);
            cart.getAsJsonArray("items").add(item);
        }
        item.addProperty("quantity", wanted);
        item.addProperty("selected", true);
        if (warehouse != null && !warehouse.isEmpty()) {
            item.addProperty("warehouse", warehouse);
        }
        return null;
    }

    private int count(JsonObject cart) {
        int count = 0;
        for (JsonElement element : cart.getAsJsonArray("items")) {
            count += element.getAsJsonObject().get("quantity").getAsInt();
        }
        return count;
    }

    private ShopServer.Reply addProduct(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        String warehouse = request.param("shippedCountryCode");
        ShopServer.Reply refused = add(cart, request.param("variantId"), integer(request.param("quantity"), 1), warehouse);
        return refused != null ? refused : server.ok(count(cart));
    }

    /** Several variants at once, from the JSON list [{variantId, quantity}] of the body. */
    private ShopServer.Reply addProducts(ShopServer.Request request) {
        JsonArray list;
        try {
            list = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            return server.refuse(300, "No items to add");
        }
        JsonObject cart = cart(owner(request));
        JsonObject before = cart.deepCopy();
        for (JsonElement element : list) {
            JsonObject wanted = element.getAsJsonObject();
            ShopServer.Reply refused = add(cart, text(wanted, "variantId"), number(wanted, "quantity"), null);
            if (refused != null) {
                cart.add("items", before.get("items"));
                return refused;
            }
        }
        return server.ok(count(cart));
    }

    private ShopServer.Reply setQuantity(JsonObject cart, String variantId, int quantity) {
        JsonObject item = item(cart, variantId == null ? "" : variantId);
        if (item == null) {
            return server.refuse(300, "This item is not in your bag");
        }
        if (quantity < 1) {
            return server.refuse(300, "The quantity must be at least 1");
        }
        JsonObject[] pv = server.store.variant(variantId);
        if (pv != null && !bool(pv[1], "isInfinity") && quantity > stock(pv[1])) {
            return server.refuse(300, "Only " + stock(pv[1]) + " left in stock");
        }
        item.addProperty("quantity", quantity);
        return null;
    }

    private ShopServer.Reply updateQuantity(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        ShopServer.Reply refused = setQuantity(cart, request.param("variantId"), integer(request.param("quantity"), 0));
        return refused != null ? refused : bagReply(request);
    }

    /** The quantities changed in the edit list, as two parallel comma-separated lists. */
    private ShopServer.Reply saveQuantities(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        String[] ids = split(request.param("variantIds"));
        String[] quantities = split(request.param("quantities"));
        if (ids.length != quantities.length) {
            return server.refuse(300, "Every item needs a quantity");
        }
        JsonObject before = cart.deepCopy();
        for (int i = 0; i < ids.length; i++) {
            ShopServer.Reply refused = setQuantity(cart, ids[i], integer(quantities[i], 0));
            if (refused != null) {
                cart.add("items", before.get("items"));
                return refused;
            }
        }
        return bagReply(request);
    }

    /** Another color or size of the same product in place of an item. */
    private ShopServer.Reply changeProduct(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        JsonObject item = item(cart, request.param("oldId"));
        JsonObject[] old = server.store.variant(request.param("oldId"));
        JsonObject[] chosen = server.store.variant(request.param("newId"));
        if (item == null || chosen == null) {
            return server.refuse(300, "This item is not in your bag");
        }
        if (old != null && !text(old[0], "id").equals(text(chosen[0], "id"))) {
            return server.refuse(300, "Please choose a color or size of the same item");
        }
        int quantity = integer(request.param("quantity"), 1);
        if (!request.param("oldId").equals(request.param("newId"))) {
            JsonObject before = cart.deepCopy();
            cart.getAsJsonArray("items").remove(item);
            ShopServer.Reply refused = add(cart, request.param("newId"), quantity, text(item, "warehouse"));
            if (refused != null) {
                cart.add("items", before.get("items"));
                return refused;
            }
            return bagReply(request);
        }
        ShopServer.Reply refused = setQuantity(cart, request.param("oldId"), quantity);
        return refused != null ? refused : bagReply(request);
    }

    private static int removeFrom(JsonObject cart, List<String> variantIds) {
        JsonArray kept = new JsonArray();
        int removed = 0;
        for (JsonElement element : cart.getAsJsonArray("items")) {
            if (variantIds.contains(text(element.getAsJsonObject(), "variantId"))) {
                removed++;
            } else {
                kept.add(element);
            }
        }
        cart.add("items", kept);
        return removed;
    }

    private ShopServer.Reply removeItems(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        if (removeFrom(cart, List.of(split(request.param("variantIds")))) == 0) {
            return server.refuse(300, "These items are not in your bag");
        }
        return bagReply(request);
    }

    /** The items leave the bag and their products go on the customer's wish list. */
    private ShopServer.Reply moveToWishList(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject cart = cart(owner(request));
        List<String> variantIds = List.of(split(request.param("variantIds")));
        List<String> productIds = new ArrayList<>();
        for (String variantId : variantIds) {
            JsonObject[] pv = server.store.variant(variantId);
            if (pv != null && item(cart, variantId) != null) {
                productIds.add(text(pv[0], "id"));
            }
        }
        if (productIds.isEmpty()) {
            return server.refuse(300, "These items are not in your bag");
        }
        removeFrom(cart, variantIds);
        String customerId = customer.get("id").getAsString();
        List<String> wished = new ArrayList<>(productIds);
        for (String id : CatalogEndpoints.wishedIds(server.store, customerId)) {
            if (!wished.contains(id)) {
                wished.add(id);
            }
        }
        CatalogEndpoints.saveWished(server.store, customer, wished);
        return bagReply(request);
    }

    /** A local-warehouse item ships from overseas instead (with the overseas shipping method). */
    private ShopServer.Reply moveToOverseas(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        JsonObject item = item(cart, request.param("variantId") == null ? "" : request.param("variantId"));
        if (item == null || !item.has("warehouse")) {
            return server.refuse(300, "This item already ships from overseas");
        }
        item.remove("warehouse");
        return bagReply(request);
    }

    private ShopServer.Reply selectItems(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        boolean select = "1".equals(request.param("select"));
        int changed = 0;
        for (String variantId : split(request.param("variantIds"))) {
            JsonObject item = item(cart, variantId);
            if (item != null) {
                item.addProperty("selected", select);
                changed++;
            }
        }
        return changed == 0 ? server.refuse(300, "These items are not in your bag") : bagReply(request);
    }

    private ShopServer.Reply insurance(ShopServer.Request request) {
        cart(owner(request)).addProperty("insurance", "1".equals(request.param("isChecked")));
        return server.ok(true);
    }

    private ShopServer.Reply usePoints(ShopServer.Request request) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        String owner = owner(request);
        JsonObject cart = cart(owner);
        boolean open = "1".equals(request.param("open"));
        if (open && totals(owner, cart, lines(cart)).usablePoints == 0) {
            return server.refuse(300, "You have no credits to use on this order");
        }
        cart.addProperty("usePoints", open);
        return bagReply(request);
    }

    /** The coupon offered when leaving a bag with items; it is offered once. */
    private ShopServer.Reply useExitCoupon(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        if (bool(cart, "exitCouponUsed")) {
            return server.refuse(300, "This offer has been used");
        }
        cart.addProperty("couponId", text(settings(), "exitCoupon"));
        cart.addProperty("exitCouponUsed", true);
        return server.ok(true);
    }

    private ShopServer.Reply usePayMethod(ShopServer.Request request) {
        if (payMethod(request.param("payMethod")) == null) {
            return server.refuse(300, "This payment method is not available");
        }
        cart(owner(request)).addProperty("payMethodId", request.param("payMethod"));
        return bagReply(request);
    }

    private ShopServer.Reply useShippingMethod(ShopServer.Request request) {
        String id = request.param("shippingMethodId");
        JsonObject method = shippingMethod(id);
        if (method == null || !method.get("id").getAsString().equals(id)) {
            return server.refuse(300, "This shipping method is not available");
        }
        cart(owner(request)).addProperty("shippingMethodId", id);
        return server.ok(true);
    }

    // ------------------------------------------------------------------ coupons and credits

    /** The customer's coupons, each with whether the bag can use it now. */
    private ShopServer.Reply couponSelections(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        String owner = owner(request);
        JsonObject cart = cart(owner);
        Totals t = totals(owner, cart, lines(cart));
        JsonArray result = new JsonArray();
        for (JsonElement id : listOf("customerCoupons", owner)) {
            JsonObject coupon = server.store.byId("coupons", id.getAsString());
            if (coupon == null) {
                continue;
            }
            JsonObject selection = new JsonObject();
            selection.add("coupon", couponEntity(coupon));
            selection.addProperty("isAvailable", !t.bought.isEmpty() && t.reaches(coupon));
            result.add(selection);
        }
        return server.ok(result);
    }

    private ShopServer.Reply applyCoupon(ShopServer.Request request, JsonObject coupon) {
        String owner = owner(request);
        JsonObject cart = cart(owner);
        Totals t = totals(owner, cart, lines(cart));
        if (t.bought.isEmpty()) {
            return server.refuse(300, "Please choose the items to check out first");
        }
        if (!t.reaches(coupon)) {
            return server.refuse(300, "This coupon needs an order of " + shown(money(text(coupon, "minSpend"))) + " or more");
        }
        cart.addProperty("couponId", text(coupon, "id"));
        return server.ok(true);
    }

    private ShopServer.Reply useCoupon(ShopServer.Request request) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        String id = request.param("couponId");
        boolean owned = false;
        for (JsonElement element : listOf("customerCoupons", owner(request))) {
            owned |= element.getAsString().equals(id);
        }
        JsonObject coupon = server.store.byId("coupons", id);
        if (!owned || coupon == null) {
            return server.refuse(300, "This coupon is not in your wallet");
        }
        return applyCoupon(request, coupon);
    }

    private ShopServer.Reply useCouponCode(ShopServer.Request request) {
        String code = request.param("code") == null ? "" : request.param("code").trim();
        for (JsonElement element : server.store.array("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (!bool(coupon, "hidden") && text(coupon, "code").equalsIgnoreCase(code)) {
                return applyCoupon(request, coupon);
            }
        }
        return server.refuse(300, "The coupon code " + code + " is not valid");
    }

    private ShopServer.Reply removeCoupon(ShopServer.Request request) {
        cart(owner(request)).remove("couponId");
        return server.ok(true);
    }

    private int pointBalance(String customerId) {
        JsonObject credits = server.store.section("credits");
        int balance = 0;
        if (credits.has(customerId)) {
            for (JsonElement element : credits.getAsJsonObject(customerId).getAsJsonArray("history")) {
                balance += element.getAsJsonObject().get("points").getAsInt();
            }
        }
        return balance;
    }

    private static void addPoints(Store store, String customerId, int points, String description) {
        JsonObject credits = store.section("credits");
        if (!credits.has(customerId)) {
            JsonObject own = new JsonObject();
            own.addProperty("overduePoints", 0);
            own.add("history", new JsonArray());
            credits.add(customerId, own);
        }
        JsonObject record = new JsonObject();
        record.addProperty("description", description);
        record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        record.addProperty("points", points);
        credits.getAsJsonObject(customerId).getAsJsonArray("history").add(record);
    }

    /** The signed-in customer with the credits balance. */
    private ShopServer.Reply customerPoints(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject shown = customer.deepCopy();
        shown.remove("password");
        shown.remove("accessKey");
        String id = customer.get("id").getAsString();
        shown.addProperty("points", pointBalance(id));
        JsonObject credits = server.store.section("credits");
        shown.addProperty("overduePoints", credits.has(id) ? number(credits.getAsJsonObject(id), "overduePoints") : 0);
        return server.ok(shown);
    }

    /** The credit records, newest first: all, those received (getGet) or those used (getUse). */
    private ShopServer.Reply pointsHistory(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        String kind = request.param("kind");
        if (!kind.matches("getAll|getGet|getUse")) {
            return server.refuse(404, "No such list: " + kind);
        }
        JsonObject credits = server.store.section("credits");
        String id = customer.get("id").getAsString();
        List<JsonObject> records = new ArrayList<>();
        if (credits.has(id)) {
            for (JsonElement element : credits.getAsJsonObject(id).getAsJsonArray("history")) {
                int points = element.getAsJsonObject().get("points").getAsInt();
                if ("getAll".equals(kind) || ("getGet".equals(kind) && points > 0) || ("getUse".equals(kind) && points < 0)) {
                    records.add(0, element.getAsJsonObject());
                }
            }
        }
        return server.ok(page(records, request));
    }

    // ------------------------------------------------------------------ addresses

    private ShopServer.Reply addresses(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        return server.ok(listOf("addresses", owner(request)));
    }

    private JsonObject address(JsonArray book, String id) {
        for (JsonElement element : book) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private ShopServer.Reply defaultAddress(ShopServer.Request request) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        JsonArray book = listOf("addresses", owner(request));
        JsonObject chosen = address(book, request.param("id"));
        if (chosen == null) {
            return server.refuse(300, "This address is not in your address book");
        }
        for (JsonElement element : book) {
            element.getAsJsonObject().addProperty("isDefaultAddress", element == chosen);
        }
        return server.ok(true);
    }

    private ShopServer.Reply deleteAddress(ShopServer.Request request) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        JsonArray book = listOf("addresses", owner(request));
        JsonObject address = address(book, request.param("shippingDetailId"));
        if (address == null) {
            return server.refuse(300, "This address is not in your address book");
        }
        book.remove(address);
        if (bool(address, "isDefaultAddress") && book.size() > 0) {
            book.get(0).getAsJsonObject().addProperty("isDefaultAddress", true);
        }
        return server.ok(true);
    }

    /** The address of a form, checked as the app's form checks it; a String is the refusal. */
    private Object addressOf(ShopServer.Request request) {
        String[][] required = {{"name", "name"}, {"streetAddress1", "street address"}, {"city", "city"},
                {"country", "country"}, {"zipCode", "zip code"}, {"phoneNumber", "phone number"}};
        for (String[] field : required) {
            if (empty(request.param(field[0]))) {
                return "Please fill in the " + field[1];
            }
        }
        String countryCode = request.param("country");
        JsonObject country = dictionaryEntry("country", countryCode);
        if (country == null) {
            return "We do not ship to " + countryCode;
        }
        if ("BR".equals(countryCode) && empty(request.param("cpf"))) {
            return "Please fill in the CPF";
        }
        JsonObject address = new JsonObject();
        address.addProperty("name", request.param("name").trim());
        address.addProperty("streetAddress1", request.param("streetAddress1").trim());
        address.addProperty("unit", trim(request.param("unit")));
        address.addProperty("city", request.param("city").trim());
        JsonArray states = server.store.data.has("dictionary-" + countryCode) ? server.store.array("dictionary-" + countryCode) : new JsonArray();
        String stateValue = trim(request.param("state"));
        JsonObject state = dictionaryEntry(countryCode, stateValue);
        if (states.size() > 0 && state == null) {
            return "Please choose the state";
        }
        if (state == null && !stateValue.isEmpty()) {
            state = new JsonObject();
            state.addProperty("label", stateValue);
            state.addProperty("value", stateValue);
        }
        address.add("state", state);
        address.add("country", country);
        address.addProperty("zipCode", request.param("zipCode").trim());
        address.addProperty("phoneArea", trim(request.param("phoneArea")));
        address.addProperty("phoneNumber", request.param("phoneNumber").trim());
        if (!empty(request.param("cpf"))) {
            address.addProperty("cpf", request.param("cpf").trim());
        }
        if (!empty(request.param("email"))) {
            address.addProperty("email", request.param("email").trim());
        }
        return address;
    }

    private JsonObject dictionaryEntry(String typeCode, String value) {
        if (value == null || !server.store.data.has("dictionary-" + typeCode)) {
            return null;
        }
        for (JsonElement element : server.store.array("dictionary-" + typeCode)) {
            if (text(element.getAsJsonObject(), "value").equals(value)) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** Adds an address to the book (answering its id), or saves the one of the form's id. */
    private ShopServer.Reply saveAddress(ShopServer.Request request, boolean update) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        Object checked = addressOf(request);
        if (checked instanceof String) {
            return server.refuse(300, (String) checked);
        }
        JsonObject address = (JsonObject) checked;
        JsonArray book = listOf("addresses", owner(request));
        if (update) {
            JsonObject old = address(book, request.param("id"));
            if (old == null) {
                return server.refuse(300, "This address is not in your address book");
            }
            address.addProperty("id", text(old, "id"));
            address.addProperty("isDefaultAddress", bool(old, "isDefaultAddress"));
            book.set(indexOf(book, old), address);
            return server.ok(text(old, "id"));
        }
        String id = "a" + (System.nanoTime() % 1000000000L);
        address.addProperty("id", id);
        address.addProperty("isDefaultAddress", book.size() == 0);
        book.add(address);
        return server.ok(id);
    }

    private static int indexOf(JsonArray array, JsonElement element) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == element) {
                return i;
            }
        }
        return -1;
    }

    /** A guest's checkout address, with the e-mail the order is confirmed to. */
    private ShopServer.Reply saveGuestAddress(ShopServer.Request request) {
        if (empty(request.param("email")) || !request.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return server.refuse(300, "Please fill in a valid e-mail");
        }
        Object checked = addressOf(request);
        if (checked instanceof String) {
            return server.refuse(300, (String) checked);
        }
        cart(owner(request)).add("address", (JsonObject) checked);
        return server.ok(true);
    }

    /** The address an order ships to, changed while the order is not shipped yet. */
    private ShopServer.Reply updateOrderAddress(ShopServer.Request request) {
        JsonObject order = orderBy("transactionId", request.param("transactionId"), null);
        if (order == null || !ownsOrder(request, order)) {
            return server.refuse(300, "No such order");
        }
        if (order.get("status").getAsInt() >= SHIPPED) {
            return server.refuse(300, "The order has left the warehouse; its address can no longer change");
        }
        Object checked = addressOf(request);
        if (checked instanceof String) {
            return server.refuse(300, (String) checked);
        }
        JsonObject address = (JsonObject) checked;
        if (order.has("shippingDetail") && order.getAsJsonObject("shippingDetail").has("email") && !address.has("email")) {
            address.add("email", order.getAsJsonObject("shippingDetail").get("email"));
        }
        order.add("shippingDetail", address);
        return server.ok(true);
    }

    // ------------------------------------------------------------------ checkout and payment

    /** The selected, in-stock items of the bag become an unpaid order; the bag keeps them until it is paid. */
    private ShopServer.Reply placeOrder(ShopServer.Request request) {
        String owner = owner(request);
        JsonObject customer = server.customer(request);
        JsonObject cart = cart(owner);
        JsonObject payMethod = payMethod(request.param("payMethod"));
        if (payMethod == null) {
            return server.refuse(300, "Please choose a payment method");
        }
        List<Line> lines = lines(cart);
        Totals t = totals(owner, cart, lines);
        if (t.bought.isEmpty()) {
            return server.refuse(300, "Please choose the items to check out");
        }
        for (Line line : t.bought) {
            if (!bool(line.variant, "isInfinity") && line.quantity() > stock(line.variant)) {
                return server.refuse(300, "Only " + stock(line.variant) + " of " + text(line.product, "name") + " left in stock");
            }
        }
        JsonObject address = bagAddress(owner, cart);
        if (address == null || empty(text(address, "streetAddress1"))) {
            return server.refuse(300, "Please add a shipping address");
        }
        address.remove("isDefaultAddress");
        JsonObject order = new JsonObject();
        int number = 1001;
        for (JsonElement element : server.store.array("orders")) {
            number = Math.max(number, integer(text(element.getAsJsonObject(), "id").replaceAll("\\D", ""), 0) + 1);
        }
        order.addProperty("id", "o" + number);
        order.addProperty("customerId", customer == null ? owner : customer.get("id").getAsString());
        order.addProperty("transactionId", "T" + number);
        order.addProperty("status", UNPAID);
        order.addProperty("orderTime", System.currentTimeMillis());
        order.addProperty("payMethod", text(payMethod, "id"));
        order.addProperty("payMethodName", text(payMethod, "name"));
        if (t.method != null) {
            order.addProperty("shippingMethodId", text(t.method, "id"));
            order.addProperty("shippingMethodName", text(t.method, "title"));
        }
        order.add("shippingDetail", address);
        JsonArray items = new JsonArray();
        for (Line line : t.bought) {
            items.add(orderItem(line.product, line.variant, line.quantity(), line.unit));
        }
        for (JsonObject rule : t.gifts) {
            JsonObject[] pv = server.store.variant(text(rule, "variantId"));
            items.add(orderItem(pv[0], pv[1], 1, ZERO));
        }
        order.add("items", items);
        order.add("itemTotal", price(t.items));
        order.add("shippingPrice", price(t.shipping));
        order.add("insurancePrice", price(t.insurance));
        order.add("couponDiscount", price(t.coupon));
        order.add("pointDiscount", price(t.pointDiscount));
        int perUnit = settings().get("pointsPerUnit").getAsInt();
        order.addProperty("pointsUsed", t.pointDiscount.multiply(BigDecimal.valueOf(perUnit)).intValue());
        if (t.couponUsed != null) {
            order.addProperty("couponId", text(t.couponUsed, "id"));
        }
        order.add("orderTotal", price(t.total()));
        server.store.array("orders").add(order);
        JsonObject placed = new JsonObject();
        placed.add("orderId", order.get("id"));
        placed.add("transactionId", order.get("transactionId"));
        return server.ok(placed);
    }

    private JsonObject orderItem(JsonObject product, JsonObject variant, int quantity, BigDecimal unit) {
        JsonObject item = new JsonObject();
        item.addProperty("productId", text(product, "id"));
        item.addProperty("variantId", text(variant, "id"));
        item.addProperty("name", text(product, "name"));
        item.addProperty("sku", text(variant, "id").toUpperCase(Locale.ROOT));
        item.addProperty("color", text(variant, "color"));
        item.addProperty("size", text(variant, "size"));
        item.addProperty("quantity", quantity);
        item.addProperty("qty", String.valueOf(quantity));
        item.add("price", price(unit));
        item.addProperty("imageURL", ShopServer.imagePath(variant.has("image") ? text(variant, "image") : text(product, "mainImage")));
        item.addProperty("productImageUrl", text(product, "mainImage"));
        return item;
    }

    /**
     * An order is paid: the stock is taken, the credits it used are spent, the coupon is used up
     * and its items leave the bag of its customer. Other areas that take payments call this too.
     */
    static void orderPaid(Store store, JsonObject order, String payMethod) {
        order.addProperty("status", PAID);
        order.addProperty("paymentTime", System.currentTimeMillis());
        if (payMethod != null && !payMethod.isEmpty()) {
            order.addProperty("payMethod", payMethod);
        }
        String customerId = text(order, "customerId");
        List<String> variantIds = new ArrayList<>();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            variantIds.add(text(item, "variantId"));
            JsonObject[] pv = store.variant(text(item, "variantId"));
            if (pv != null && !bool(pv[1], "isInfinity")) {
                int left = Math.max(0, stock(pv[1]) - item.get("quantity").getAsInt());
                pv[1].addProperty("inventory", left);
                pv[1].addProperty("inventoryQuantity", left);
            }
        }
        JsonObject carts = store.data.has("carts") ? store.data.getAsJsonObject("carts") : new JsonObject();
        if (carts.has(customerId)) {
            JsonObject cart = carts.getAsJsonObject(customerId);
            removeFrom(cart, variantIds);
            if (order.has("couponId") && order.get("couponId").getAsString().equals(text(cart, "couponId"))) {
                cart.remove("couponId");
            }
            cart.remove("usePoints");
        }
        JsonObject owned = store.data.has("customerCoupons") ? store.data.getAsJsonObject("customerCoupons") : new JsonObject();
        if (order.has("couponId") && owned.has(customerId)) {
            JsonArray kept = new JsonArray();
            for (JsonElement id : owned.getAsJsonArray(customerId)) {
                if (!id.getAsString().equals(order.get("couponId").getAsString())) {
                    kept.add(id);
                }
            }
            owned.add(customerId, kept);
        }
        JsonObject credits = store.data.has("credits") ? store.data.getAsJsonObject("credits") : new JsonObject();
        int used = order.has("pointsUsed") ? order.get("pointsUsed").getAsInt() : 0;
        if (used > 0 && credits.has(customerId)) {
            addPoints(store, customerId, -used, "Used on order " + text(order, "id"));
        }
    }

    /** The unpaid order being paid again, as the settle screen reads it (a bag of the order). */
    private ShopServer.Reply settle(ShopServer.Request request) {
        JsonObject order = orderBy("id", request.param("orderId"), null);
        if (order == null || !ownsOrder(request, order)) {
            return server.refuse(300, "No such order");
        }
        if (order.get("status").getAsInt() != UNPAID) {
            return server.refuse(300, "Order " + text(order, "id") + " is " + STATUS_VIEWS[order.get("status").getAsInt()].toLowerCase(Locale.ROOT) + " and waits for no payment");
        }
        if (expired(order)) {
            return server.refuse(300, "The time to pay order " + text(order, "id") + " is over");
        }
        JsonObject settle = new JsonObject();
        settle.add("shippingDetail", order.get("shippingDetail"));
        settle.add("payMethodList", server.store.array("payMethods").deepCopy());
        settle.add("selectedPayMethod", payMethod(text(order, "payMethod")));
        settle.add("availablePayMethodType", new JsonArray());
        settle.add("orderSummary", summary(money(amount(order, "itemTotal")), money(amount(order, "shippingPrice")),
                money(amount(order, "insurancePrice")), money(amount(order, "couponDiscount")),
                money(amount(order, "pointDiscount")), money(amount(order, "orderTotal"))));
        return server.ok(settle);
    }

    private ShopServer.Reply settlePayMethod(ShopServer.Request request) {
        JsonObject order = orderBy("id", request.param("orderId"), null);
        if (order == null || !ownsOrder(request, order) || order.get("status").getAsInt() != UNPAID) {
            return server.refuse(300, "No unpaid order " + request.param("orderId"));
        }
        JsonObject method = payMethod(request.param("payMethod"));
        if (method == null) {
            return server.refuse(300, "This payment method is not available");
        }
        order.addProperty("payMethod", text(method, "id"));
        order.addProperty("payMethodName", text(method, "name"));
        return settle(request);
    }

    /**
     * What a payment page reports when it comes back to the app: on success the order is paid
     * (and its items leave the bag); otherwise it stays unpaid.
     */
    private ShopServer.Reply clientCall(ShopServer.Request request) {
        JsonObject order = orderBy("transactionId", request.param("transactionId"), null);
        if (order == null) {
            return server.refuse(300, "No such order");
        }
        if (!"true".equals(request.param("isSuccess"))) {
            return server.ok(false);
        }
        if (order.get("status").getAsInt() == UNPAID) {
            orderPaid(server.store, order, null);
        }
        return server.ok(true);
    }

    /**
     * The order's parameters for the provider's hosted payment page (a form posted to payURL),
     * signed with the shop's key; the page returns to returnUrl (success) or cancelUrl.
     */
    private ShopServer.Reply payParams(ShopServer.Request request) {
        JsonObject order = orderBy("id", request.param("orderId"), null);
        if (order == null || !ownsOrder(request, order) || order.get("status").getAsInt() != UNPAID) {
            return server.refuse(300, "No unpaid order " + request.param("orderId"));
        }
        JsonObject address = order.getAsJsonObject("shippingDetail");
        String[] names = text(address, "name").split(" ", 2);
        JsonObject customer = server.customer(request);
        String email = address.has("email") ? text(address, "email") : customer == null ? "" : text(customer, "email");
        String total = amount(order, "orderTotal");
        String currency = text(order.getAsJsonObject("orderTotal"), "currency");
        String transaction = text(order, "transactionId");
        JsonObject params = new JsonObject();
        params.addProperty("merNo", text(settings(), "merchantNo"));
        params.addProperty("gatewayNo", text(settings(), "merchantNo") + "01");
        params.addProperty("paymentMethod", text(payMethod(text(order, "payMethod")), "name"));
        params.addProperty("orderNo", transaction);
        params.addProperty("orderAmount", total);
        params.addProperty("orderCurrency", currency);
        params.addProperty("returnUrl", "https://www.shop.example/geekopay/app-success?transactionId=" + transaction);
        params.addProperty("notifyUrl", "https://www.shop.example/geekopay/notify");
        params.addProperty("cancelUrl", "https://www.shop.example/geekopay/back?orderId=" + text(order, "id"));
        params.addProperty("shopperId", text(order, "customerId"));
        params.addProperty("firstName", names[0]);
        params.addProperty("lastName", names.length > 1 ? names[1] : "");
        params.addProperty("email", email);
        params.addProperty("phone", text(address, "phoneArea") + text(address, "phoneNumber"));
        params.addProperty("country", text(address.getAsJsonObject("country"), "value"));
        params.addProperty("state", address.has("state") && address.get("state").isJsonObject() ? text(address.getAsJsonObject("state"), "value") : "");
        params.addProperty("city", text(address, "city"));
        params.addProperty("address", text(address, "streetAddress1"));
        params.addProperty("zip", text(address, "zipCode"));
        params.addProperty("cpfNumber", text(address, "cpf"));
        params.addProperty("signInfo", sign(text(settings(), "merchantNo") + transaction + currency + total));
        JsonObject result = new JsonObject();
        result.add("orderId", order.get("id"));
        result.add("transactionId", order.get("transactionId"));
        result.addProperty("payURL", "https://secure.pay.example/gateway/service/pay");
        result.add("params", params);
        return server.ok(result);
    }

    private static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The computop return (giropay and others): Data is the result the provider sends, read here
     * as base64 of "transactionId=...&status=OK|FAILED&description=..."; Len is its length.
     */
    private ShopServer.Reply computopResult(ShopServer.Request request) {
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(request.param("Data") == null ? "" : request.param("Data")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return server.refuse(300, "The payment result could not be read");
        }
        if (!String.valueOf(decoded.length()).equals(request.param("Len"))) {
            return server.refuse(300, "The payment result could not be read");
        }
        Map<String, String> fields = query(decoded);
        JsonObject order = orderBy("transactionId", fields.get("transactionId"), null);
        if (order == null) {
            return server.refuse(300, "No such order");
        }
        JsonObject result = new JsonObject();
        boolean ok = "OK".equals(fields.get("status"));
        result.addProperty("success", ok);
        result.add("transactionId", order.get("transactionId"));
        result.addProperty("details", ok ? "" : fields.getOrDefault("description", "The payment was declined"));
        return server.ok(result);
    }

    /** A PayPal page for the order; PayPal hands the customer back with its token. */
    private ShopServer.Reply payPalPay(ShopServer.Request request) {
        JsonObject order = orderBy("id", request.param("orderId"), null);
        if (order == null || !ownsOrder(request, order) || order.get("status").getAsInt() != UNPAID) {
            return server.refuse(300, "No unpaid order " + request.param("orderId"));
        }
        // The token is built from the order's transaction id and no request goes to PayPal; with
        // PayPal itself, the EC token is issued by PayPal in its answer to SetExpressCheckout.
        String token = "EC-" + text(order, "transactionId");
        order.addProperty("payPalToken", token);
        JsonObject result = new JsonObject();
        result.addProperty("url", "https://www.paypal.example/checkoutnow?token=" + token);
        return server.ok(result);
    }

    private ShopServer.Reply payPalReturn(ShopServer.Request request) {
        JsonObject order = orderBy("payPalToken", request.param("token"), null);
        if (order == null) {
            return server.refuse(300, "The PayPal payment was not found");
        }
        if (order.get("status").getAsInt() == UNPAID) {
            orderPaid(server.store, order, "1");
        }
        JsonObject result = new JsonObject();
        result.add("transactionId", order.get("transactionId"));
        return server.ok(result);
    }

    /**
     * PayPal express checkout from the bag: a token for the bag and the PayPal page where the payer
     * signs in; PayPal hands the customer back to the bag (/paypalLogin) with the token and PayerID.
     */
    private ShopServer.Reply setExpressCheckout(ShopServer.Request request) {
        String owner = owner(request);
        JsonObject cart = cart(owner);
        if (totals(owner, cart, lines(cart)).bought.isEmpty()) {
            return server.refuse(300, "Please choose the items to check out");
        }
        // The token is built from the clock and no request goes to PayPal, whereas PayPal itself
        // issues the EC token when the checkout is set up.
        String token = "EC-" + Long.toHexString(System.nanoTime()).toUpperCase(Locale.ROOT);
        cart.addProperty("payPalToken", token);
        cart.remove("payPalAddress");
        JsonObject result = new JsonObject();
        result.addProperty("url", "https://www.paypal.example/checkoutnow?token=" + token);
        return server.ok(result);
    }

    /** The request's bag when its express checkout has the request's token, or null. */
    private JsonObject expressCart(ShopServer.Request request) {
        JsonObject cart = cart(owner(request));
        return !empty(request.param("token")) && request.param("token").equals(text(cart, "payPalToken")) ? cart : null;
    }

    /** The address that PayPal holds for the payer (payPalBuyer) goes on the bag, which then ships there. */
    private ShopServer.Reply expressCheckoutDetails(ShopServer.Request request) {
        JsonObject cart = expressCart(request);
        if (cart == null) {
            return server.refuse(300, "The PayPal checkout was not found");
        }
        // Every payer and token gets the same stored payPalBuyer address here, whereas PayPal's
        // GetExpressCheckoutDetails answers with the details of the payer who signed in.
        JsonObject address = server.store.section("payPalBuyer").deepCopy();
        cart.add("payPalAddress", address);
        return server.ok(address);
    }

    /** The bag's order placed with PayPal to PayPal's address, and paid by the payer. */
    private ShopServer.Reply doExpressCheckout(ShopServer.Request request) {
        JsonObject cart = expressCart(request);
        if (cart == null || !cart.has("payPalAddress") || empty(request.param("PayerID"))) {
            return server.refuse(300, "The PayPal checkout was not found");
        }
        request.params.put("payMethod", "1"); // PayPal
        ShopServer.Reply placed = placeOrder(request);
        if (!placed.success) {
            return placed;
        }
        JsonObject order = orderBy("id", placed.result.getAsJsonObject().get("orderId").getAsString(), null);
        order.addProperty("payPalToken", request.param("token"));
        order.addProperty("payerId", request.param("PayerID"));
        orderPaid(server.store, order, "1");
        cart.remove("payPalToken");
        cart.remove("payPalAddress");
        JsonObject result = new JsonObject();
        result.add("transactionId", order.get("transactionId"));
        return server.ok(result);
    }

    /**
     * A local payment (dLocal) with the card token its form made: the latest unpaid order, or the
     * one named, is paid; a token of "declined" is refused by the provider.
     */
    private ShopServer.Reply localPay(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = null;
        for (JsonElement element : server.store.array("orders")) {
            JsonObject candidate = element.getAsJsonObject();
            if (ownsOrder(request, candidate) && candidate.get("status").getAsInt() == UNPAID
                    && (empty(request.param("orderId")) || text(candidate, "id").equals(request.param("orderId")))) {
                order = candidate;
            }
        }
        if (order == null) {
            return server.refuse(300, "There is no unpaid order to pay");
        }
        JsonObject result = new JsonObject();
        result.add("orderId", order.get("id"));
        result.add("transactionId", order.get("transactionId"));
        if (empty(request.param("token")) && empty(request.param("paymentMethodId"))) {
            result.addProperty("success", false);
            result.addProperty("details", "Please enter the card details");
        } else if ("declined".equals(request.param("token"))) {
            result.addProperty("success", false);
            result.addProperty("details", "The card was declined");
        } else {
            orderPaid(server.store, order, request.param("payMethod"));
            result.addProperty("success", true);
        }
        return server.ok(result);
    }

    /** The placed order, as the confirmation screen reads it. */
    private ShopServer.Reply orderConfirm(ShopServer.Request request) {
        JsonObject order = orderBy("transactionId", request.param("transactionId"), null);
        if (order == null) {
            return server.refuse(300, "No such order");
        }
        JsonObject confirm = orderEntity(order);
        confirm.addProperty("payMethod", integer(text(order, "payMethod"), 0));
        confirm.add("orderItems", order.get("items"));
        confirm.add("buyerId", order.get("customerId"));
        confirm.addProperty("currency", text(order.getAsJsonObject("orderTotal"), "currency"));
        confirm.add("paymentTotalWithUSD", order.get("orderTotal"));
        confirm.add("itemTotalWithUSD", order.get("itemTotal"));
        confirm.add("pointDiscount", order.get("pointDiscount"));
        confirm.add("shippingInsurancePrice", order.get("insurancePrice"));
        return server.ok(confirm);
    }

    private ShopServer.Reply isNewCustomer(ShopServer.Request request) {
        JsonObject customer = server.store.customerBy("id", request.param("customerId"));
        return server.ok(customer == null || !customer.has("password"));
    }

    /**
     * The rate at which the method charges an amount in USD in the request's currency
     * (commerce.json's amountRates, by method and currency); 1 where the method charges in USD.
     */
    private ShopServer.Reply amountRate(ShopServer.Request request) {
        if (payMethod(request.param("payMethod")) == null) {
            return server.refuse(300, "This payment method is not available");
        }
        JsonObject rates = server.store.section("amountRates").getAsJsonObject(request.param("payMethod"));
        String currency = AccountEndpoints.currencyCode(server, request);
        JsonObject result = new JsonObject();
        result.addProperty("result", rates != null && rates.has(currency) ? rates.get(currency).getAsDouble() : 1.0);
        return server.ok(result);
    }

    /**
     * The pay-later offers for an amount in a currency: of each provider (commerce.json's payLater),
     * the terms for that currency whose range holds the amount, or null where it offers none.
     */
    private ShopServer.Reply payLater(ShopServer.Request request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount"));
        } catch (RuntimeException e) {
            return server.refuse(300, "Invalid amount: " + request.param("amount"));
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> provider : server.store.section("payLater").entrySet()) {
            JsonObject offer = null;
            for (JsonElement element : provider.getValue().getAsJsonArray()) {
                JsonObject terms = element.getAsJsonObject();
                if (text(terms, "currency").equals(request.param("currency")) && amount.compareTo(money(text(terms, "minAmount"))) >= 0
                        && amount.compareTo(money(text(terms, "maxAmount"))) <= 0) {
                    offer = terms.getAsJsonObject("params");
                }
            }
            result.add(provider.getKey(), offer);
        }
        return server.ok(result);
    }

    private ShopServer.Reply orderEmail(ShopServer.Request request) {
        JsonObject order = orderBy("transactionId", request.param("transactionId"), null);
        String email = request.param("email");
        if (order == null || !ownsOrder(request, order)) {
            return server.refuse(300, "No such order");
        }
        if (empty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return server.refuse(300, "Please fill in a valid e-mail");
        }
        order.getAsJsonObject("shippingDetail").addProperty("email", email.trim());
        JsonObject customer = server.customer(request);
        if (customer != null) {
            customer.addProperty("communicationEmail", email.trim());
        }
        return server.ok(true);
    }

    /** Products of the order's categories that it does not hold. */
    private ShopServer.Reply sameCategoryProducts(ShopServer.Request request) {
        JsonObject order = orderBy("id", request.param("orderId"), null);
        if (order == null) {
            order = orderBy("transactionId", request.param("orderId"), null);
        }
        List<String> ordered = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        if (order != null) {
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject product = server.store.product(text(element.getAsJsonObject(), "productId"));
                if (product != null) {
                    ordered.add(text(product, "id"));
                    product.getAsJsonArray("productCategoryIds").forEach(c -> categories.add(c.getAsString()));
                }
            }
        }
        return server.ok(related(categories, ordered, integer(request.param("skip"), 0), integer(request.param("limit"), 20)));
    }

    // ------------------------------------------------------------------ orders

    private JsonObject orderBy(String field, String value, String customerId) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : server.store.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (value.equals(text(order, field)) && (customerId == null || customerId.equals(text(order, "customerId")))) {
                return order;
            }
        }
        return null;
    }

    private boolean ownsOrder(ShopServer.Request request, JsonObject order) {
        return owner(request).equals(text(order, "customerId"));
    }

    private long orderTime(JsonObject order) {
        if (order.has("minutesAgo")) {
            return System.currentTimeMillis() - order.get("minutesAgo").getAsLong() * 60000L;
        }
        return order.has("orderTime") ? order.get("orderTime").getAsLong() : 0;
    }

    private long paymentDeadline(JsonObject order) {
        return orderTime(order) + settings().get("paymentHours").getAsLong() * 3600000L;
    }

    private boolean expired(JsonObject order) {
        return paymentDeadline(order) < System.currentTimeMillis();
    }

    /** An order as the lists and the detail read it (OrderHistoryEntity). */
    private JsonObject orderEntity(JsonObject order) {
        int status = order.get("status").getAsInt();
        JsonObject entity = new JsonObject();
        entity.add("id", order.get("id"));
        entity.add("transactionId", order.get("transactionId"));
        entity.addProperty("status", status);
        entity.addProperty("statusView", STATUS_VIEWS[status]);
        entity.addProperty("orderTime", orderTime(order));
        entity.addProperty("expiredPaymentTime", status == UNPAID ? paymentDeadline(order) : 0);
        entity.addProperty("paymentTime", order.has("paymentTime") ? order.get("paymentTime").getAsLong() : 0);
        for (String field : new String[]{"itemTotal", "shippingPrice", "orderTotal", "shippingDetail",
                "shippingMethodName", "payMethodName"}) {
            entity.add(field, order.get(field));
        }
        if (money(amount(order, "couponDiscount")).signum() > 0) {
            entity.add("couponDiscount", order.get("couponDiscount"));
        }
        entity.addProperty("message", text(settings(), "orderMessage"));
        if (status == UNPAID) {
            entity.addProperty("unPayMessage", "Please pay within " + settings().get("paymentHours").getAsInt()
                    + " hours, or the order is canceled");
        }
        entity.addProperty("isCanCanceled", status == UNPAID || status == PAID || status == PROCESSING);
        entity.addProperty("hasReturnLabel", status == RECEIVED);
        entity.addProperty("cancleDate", order.has("cancelDate") ? order.get("cancelDate").getAsLong() : 0);
        entity.add("logistics", logistics(order));
        return entity;
    }

    /** The order's packages: those shipped, or one package of all its items while none is. */
    private JsonObject logistics(JsonObject order) {
        JsonArray packages = new JsonArray();
        JsonArray items = order.getAsJsonArray("items");
        if (order.has("packages")) {
            for (JsonElement element : order.getAsJsonArray("packages")) {
                JsonObject stored = element.getAsJsonObject();
                JsonObject pkg = new JsonObject();
                for (String field : new String[]{"name", "status", "statusView", "logisticsSupplier", "trackingId"}) {
                    pkg.add(field, stored.get(field));
                }
                JsonArray products = new JsonArray();
                List<String> variantIds = new ArrayList<>();
                stored.getAsJsonArray("variantIds").forEach(v -> variantIds.add(v.getAsString()));
                for (JsonElement item : items) {
                    if (variantIds.contains(text(item.getAsJsonObject(), "variantId"))) {
                        products.add(item);
                    }
                }
                pkg.add("products", products);
                pkg.add("trackingPoints", stored.get("trackingPoints"));
                packages.add(pkg);
            }
        } else {
            JsonObject pkg = new JsonObject();
            pkg.addProperty("name", "Package 1");
            int status = order.get("status").getAsInt();
            pkg.addProperty("status", 0);
            pkg.addProperty("statusView", STATUS_VIEWS[status]);
            pkg.add("products", items);
            pkg.add("trackingPoints", new JsonArray());
            packages.add(pkg);
        }
        JsonObject logistics = new JsonObject();
        logistics.add("orderId", order.get("id"));
        logistics.add("packages", packages);
        return logistics;
    }

    /** The customer's orders in the states of a tab, newest first, a page (skip, limit) at a time. */
    private ShopServer.Reply orders(ShopServer.Request request, IntPredicate status) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        String id = customer.get("id").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (id.equals(text(order, "customerId")) && status.test(order.get("status").getAsInt())) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Long.compare(orderTime(b), orderTime(a)));
        JsonArray page = new JsonArray();
        for (JsonObject order : page(found, request)) {
            page.add(orderEntity(order));
        }
        return server.ok(page);
    }

    private ShopServer.Reply orderDetail(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = orderBy("id", request.param("orderId"), customer.get("id").getAsString());
        return order == null ? server.refuse(300, "No such order") : server.ok(orderEntity(order));
    }

    /** Cancels an order that has not shipped; a paid one is refunded in credits' place as money. */
    private ShopServer.Reply cancelOrder(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = orderBy("id", request.param("orderId"), customer.get("id").getAsString());
        if (order == null) {
            return server.refuse(300, "No such order");
        }
        int status = order.get("status").getAsInt();
        if (status != UNPAID && status != PAID && status != PROCESSING) {
            return server.refuse(300, "Order " + text(order, "id") + " can no longer be canceled");
        }
        if (dictionaryEntry("cancel-order-reasons", request.param("cancelReasonCode")) == null) {
            return server.refuse(300, "Please select a reason");
        }
        order.addProperty("status", CANCELED);
        order.addProperty("cancelReason", request.param("cancelReasonCode"));
        order.addProperty("cancelDate", System.currentTimeMillis());
        int used = order.has("pointsUsed") ? order.get("pointsUsed").getAsInt() : 0;
        if (status != UNPAID && used > 0) {
            addPoints(server.store, customer.get("id").getAsString(), used, "Returned from canceled order " + text(order, "id"));
        }
        return server.ok(true);
    }

    private ShopServer.Reply confirmReceipt(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = orderBy("id", request.param("orderId"), customer.get("id").getAsString());
        if (order == null) {
            return server.refuse(300, "No such order");
        }
        int status = order.get("status").getAsInt();
        if (status != PROCESSING && status != SHIPPED) {
            return server.refuse(300, "Order " + text(order, "id") + " is " + STATUS_VIEWS[status].toLowerCase(Locale.ROOT) + "; there is no delivery to confirm");
        }
        order.addProperty("status", RECEIVED);
        order.addProperty("receiptTime", System.currentTimeMillis());
        return server.ok(true);
    }

    /**
     * The return label of a received order of the signed-in customer: a one-page PDF with the
     * order, its sender and the shop's return address (returnAddress). Any other order is refused
     * with an error status, as the label is a file and not an answer in the envelope.
     */
    private ShopServer.Reply returnLabel(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        JsonObject order = customer == null ? null : orderBy("id", request.param("orderId"), customer.get("id").getAsString());
        if (order == null || order.get("status").getAsInt() != RECEIVED) {
            return new ShopServer.Reply(403, 403, false, server.gson.toJsonTree("Order " + request.param("orderId") + " has no return label"));
        }
        JsonObject from = order.getAsJsonObject("shippingDetail");
        List<String> lines = new ArrayList<>();
        lines.add("RETURN LABEL - Order " + text(order, "id") + " (" + text(order, "transactionId") + ")");
        lines.add("");
        lines.add("From: " + text(from, "name"));
        lines.add((text(from, "streetAddress1") + " " + text(from, "unit")).trim());
        lines.add(text(from, "city") + ", " + (from.has("state") && from.get("state").isJsonObject() ? text(from.getAsJsonObject("state"), "value") + " " : "")
                + text(from, "zipCode"));
        lines.add(text(from.getAsJsonObject("country"), "label"));
        lines.add("");
        lines.add("To:");
        lines.addAll(ShopServer.strings(server.store.array("returnAddress")));
        lines.add("");
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            lines.add(item.get("quantity").getAsInt() + " x " + text(item, "name") + " (" + text(item, "sku") + ")");
        }
        return server.raw(200, "application/pdf", pdf(lines));
    }

    /** A PDF of one page that shows the lines in Helvetica, one under the other. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 24 400 Td 14 TL");
        for (String line : lines) {
            String shown = line.replaceAll("[^\\x20-\\xFF]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append(" (").append(shown).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 288 432] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private ShopServer.Reply orderTracking(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        JsonObject order = orderBy("id", request.param("orderId"), customer.get("id").getAsString());
        if (order == null) {
            return server.refuse(300, "No such order");
        }
        if (!order.has("packages")) {
            return server.refuse(300, "Order " + text(order, "id") + " has not shipped yet");
        }
        return server.ok(logistics(order));
    }

    /** Every shipped package of the customer, newest order first, with its latest tracking event. */
    private ShopServer.Reply packages(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        String id = customer.get("id").getAsString();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : server.store.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (id.equals(text(order, "customerId")) && order.has("packages")) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(orderTime(b), orderTime(a)));
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject order : orders) {
            for (JsonElement element : logistics(order).getAsJsonArray("packages")) {
                JsonObject pkg = element.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.add("id", pkg.get("trackingId"));
                bean.addProperty("type", "tracking");
                bean.add("statusView", pkg.get("statusView"));
                JsonArray points = pkg.getAsJsonArray("trackingPoints");
                JsonObject latest = points.size() > 0 ? points.get(0).getAsJsonObject() : null;
                bean.addProperty("message", latest == null ? "" : text(latest, "message"));
                bean.addProperty("time", orderTime(order));
                JsonArray images = new JsonArray();
                for (JsonElement product : pkg.getAsJsonArray("products")) {
                    JsonObject image = new JsonObject();
                    image.add("imageURL", product.getAsJsonObject().get("imageURL"));
                    images.add(image);
                }
                bean.add("products", images);
                beans.add(bean);
            }
        }
        return server.ok(page(beans, request));
    }

    private ShopServer.Reply packageTracking(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        String id = customer.get("id").getAsString();
        for (JsonElement element : server.store.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!id.equals(text(order, "customerId")) || !order.has("packages")) {
                continue;
            }
            for (JsonElement pkg : logistics(order).getAsJsonArray("packages")) {
                if (text(pkg.getAsJsonObject(), "trackingId").equals(request.param("id"))) {
                    return server.ok(pkg);
                }
            }
        }
        return server.refuse(300, "No package with the tracking number " + request.param("id"));
    }

    // ------------------------------------------------------------------ saved cards

    private ShopServer.Reply cards(ShopServer.Request request, String section) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        return server.ok(listOf(section, owner(request)));
    }

    private JsonObject removeCardFrom(JsonArray cards, String field, String value) {
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject();
            if (text(card.getAsJsonObject("quickpayRecord"), field).equals(value)) {
                cards.remove(element);
                return card;
            }
        }
        return null;
    }

    /** Removes a saved card by its record id; answers the cards left. */
    private ShopServer.Reply removeCard(ShopServer.Request request) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        JsonArray cards = listOf("cards", owner(request));
        if (removeCardFrom(cards, "id", request.param("id")) == null) {
            return server.refuse(300, "This card is not saved");
        }
        return server.ok(cards);
    }

    private ShopServer.Reply removeMercadoCard(ShopServer.Request request) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        if (removeCardFrom(listOf("mercadoCards", owner(request)), "quickpayId", request.param("token")) == null) {
            return server.refuse(300, "This card is not saved");
        }
        return server.ok(true);
    }

    /**
     * Saves the card that the card form bound: its fields (quickpay_status 1 when the provider
     * accepted it, quickpay_id, card_number) come as form or query parameters.
     */
    private ShopServer.Reply bindCard(ShopServer.Request request, Map<String, String> form) {
        if (server.customer(request) == null) {
            return server.notSignedIn();
        }
        if (!"1".equals(form.get("quickpay_status"))) {
            return server.refuse(300, "The card was not accepted");
        }
        String number = form.get("card_number");
        String token = form.get("quickpay_id");
        if (empty(number) || empty(token)) {
            return server.refuse(300, "The card details are missing");
        }
        JsonArray cards = listOf("cards", owner(request));
        for (JsonElement element : cards) {
            if (text(element.getAsJsonObject().getAsJsonObject("quickpayRecord"), "quickpayId").equals(token)) {
                return server.refuse(300, "This card is already saved");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "qp" + (System.nanoTime() % 1000000000L));
        record.addProperty("quickpayId", token);
        record.addProperty("payMethod", form.containsKey("payMethod") ? form.get("payMethod") : "2");
        record.addProperty("cardNumber", number);
        JsonObject style = new JsonObject();
        boolean visa = number.startsWith("4");
        style.addProperty("name", visa ? "VISA" : "MasterCard");
        style.addProperty("imageURL", visa ? "/images/cards/visa.png" : "/images/cards/mastercard.png");
        style.addProperty("color", visa ? "#1A1F71" : "#EB001B");
        style.addProperty("fontColor", "#FFFFFF");
        JsonObject card = new JsonObject();
        card.add("quickpayRecord", record);
        card.add("style", style);
        cards.add(card);
        return server.ok(true);
    }

    // ------------------------------------------------------------------ helpers

    /** The fields of "a=1&b=2" (a leading "?" is skipped). */
    private static Map<String, String> query(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null) {
            return fields;
        }
        for (String pair : raw.replaceFirst("^\\?", "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }

    /** The request's page; without skip and limit (a form may leave them out), the first 20. */
    private static <T> List<T> page(List<T> items, ShopServer.Request request) {
        return ShopServer.page(items, integer(request.param("skip"), 0), integer(request.param("limit"), 20));
    }

    private static String amount(JsonObject order, String field) {
        return order.has(field) ? text(order.getAsJsonObject(field), "amount") : "0";
    }

    private static String[] split(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0];
        }
        return list.trim().split("\\s*,\\s*");
    }

    private static int integer(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static int number(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsInt() : 0;
    }

    private static boolean bool(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsBoolean();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }
}

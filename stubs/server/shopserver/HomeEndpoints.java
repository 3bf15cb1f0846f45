// Stand-in for the shop's server (not here): the main screen's tabs (menus, banners, collections, promotions, categories, shop modules, the me tab's counts).
package shopserver;

import static shopserver.CommerceEndpoints.CANCELED;
import static shopserver.CommerceEndpoints.PAID;
import static shopserver.CommerceEndpoints.PROCESSING;
import static shopserver.CommerceEndpoints.RECEIVED;
import static shopserver.CommerceEndpoints.SHIPPED;
import static shopserver.CommerceEndpoints.UNPAID;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.strings;
import static shopserver.ShopServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class HomeEndpoints {
    /** The app-message code whose answer is the list of site tabs. */
    static final String SITES_CODE = "M1333";

    private final ShopServer server;

    HomeEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "/v9/message/anon/app-message/{code}", this::appMessage);
        server.route("GET", "/v9/message/get/{code}", this::message);
        server.route("POST", "/v9/message/get-by-codes", this::messagesByCodes);
        server.route("GET", "/context/anon/get-suid", this::suid);
        server.route("GET", "/v9/collection/anon/theme", this::banners);
        server.route("GET", "/v9/collection/anon/{skip}/{limit}/get", this::collections);
        server.route("GET", "/v9/collection/anon/get-crazy-price-zone", this::crazyZone);
        server.route("GET", "/v9/oversea-filter/anon/get", request -> section("oversea"));
        server.route("GET", "/v9/index-promotion/anon/get2", this::promotions);
        server.route("GET", "/v9/product-menu/anon/get", request -> server.ok(productMenus()));
        server.route("POST", "/v9/product/anon/{skip}/{limit}/{groupNo}/{menuId}/list-by-menu", this::productsOfMenu);
        server.route("POST", "/v9/product/anon/{skip}/{limit}/newin", this::newIn);
        server.route("GET", "/menu/anon/show", this::categoryMenu);
        server.route("GET", "/v9/customer/get-base-info", this::baseInfo);
        server.route("GET", "/v9/customer/anon/{userId}/feed-summary", this::feedSummary);
        server.route("GET", "/v9/order/unpaid-orders-count2", this::unpaidOrders);
        server.route("GET", "/product/1/{skip}/{limit}/show", this::youMayLike);
    }

    private Store store() {
        return server.store;
    }

    private ShopServer.Reply section(String name) {
        JsonObject data = store().data;
        if (!data.has(name)) {
            return server.refuse(300, "Not configured: " + name);
        }
        return server.ok(data.get(name));
    }

    // ---- app messages

    /**
     * A page of the app by its code: the site tabs (M1333), a page's modules (homePages) with
     * the collections, categories and titles they name filled in from the catalogue, or else the
     * message of that code.
     */
    private ShopServer.Reply appMessage(ShopServer.Request request) {
        String code = request.param("code");
        if (SITES_CODE.equals(code)) {
            JsonObject menus = new JsonObject();
            menus.add("android", store().array("sites"));
            return server.ok(menus);
        }
        JsonObject pages = store().data.getAsJsonObject("homePages");
        if (pages != null && pages.has(code)) {
            JsonArray modules = new JsonArray();
            for (JsonElement module : pages.getAsJsonArray(code)) {
                modules.add(resolveModule(module.getAsJsonObject()));
            }
            JsonObject page = new JsonObject();
            page.add("shopView", modules);
            return server.ok(page);
        }
        JsonObject message = findMessage(code);
        return message == null ? server.refuse(300, "No such message: " + code) : server.ok(message);
    }

    private ShopServer.Reply message(ShopServer.Request request) {
        JsonObject message = findMessage(request.param("code"));
        return message == null ? server.refuse(300, "No such message: " + request.param("code")) : server.ok(message);
    }

    /** The messages of the comma-separated codes that exist, in the order asked. */
    private ShopServer.Reply messagesByCodes(ShopServer.Request request) {
        String codes = request.param("codes");
        JsonArray found = new JsonArray();
        if (codes != null) {
            for (String code : codes.split(",")) {
                JsonObject message = findMessage(code.trim());
                if (message != null) {
                    found.add(message);
                }
            }
        }
        return server.ok(found);
    }

    /**
     * A message (id, message, imageUrl, enable) by its code, from any top-level section whose name
     * ends in "Messages" (each area's data file may keep its own, e.g. homeMessages).
     */
    JsonObject findMessage(String code) {
        for (Map.Entry<String, JsonElement> section : store().data.entrySet()) {
            if (!section.getKey().endsWith("Messages") || !section.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement element : section.getValue().getAsJsonArray()) {
                JsonObject message = element.getAsJsonObject();
                if (code.equals(message.get("id").getAsString())) {
                    return message;
                }
            }
        }
        return null;
    }

    /** A module as the app reads it: collectionIds become collections, titles or categories. */
    private JsonObject resolveModule(JsonObject config) {
        JsonObject module = config.deepCopy();
        if (config.has("collectionIds")) {
            module.remove("collectionIds");
            JsonArray collections = new JsonArray();
            JsonArray titles = new JsonArray();
            for (JsonElement id : config.getAsJsonArray("collectionIds")) {
                JsonObject collection = collection(id.getAsString());
                if (collection == null) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("refId", collection.get("id").getAsString());
                entry.addProperty("imageUrl", "/images" + collection.get("mobileImage").getAsString());
                entry.add("deepLink", collectionLink(collection));
                collections.add(entry);
                JsonObject title = new JsonObject();
                title.add("id", collection.get("id"));
                title.add("title", collection.get("name"));
                title.add("refId", collection.get("id"));
                titles.add(title);
            }
            module.add("collections", collections);
            module.add("titles", titles);
        }
        if (config.has("categoryIds")) {
            module.remove("categoryIds");
            JsonArray categories = new JsonArray();
            for (JsonElement id : config.getAsJsonArray("categoryIds")) {
                JsonObject category = category(id.getAsString());
                if (category != null) {
                    JsonObject entry = new JsonObject();
                    entry.add("id", category.get("id"));
                    entry.add("title", category.get("title"));
                    categories.add(entry);
                }
            }
            module.add("categories", categories);
        }
        return module;
    }

    private JsonObject collectionLink(JsonObject collection) {
        JsonObject link = new JsonObject();
        link.addProperty("type", 1);
        JsonArray params = new JsonArray();
        params.add(collection.get("id"));
        params.add(collection.get("name"));
        link.add("params", params);
        return link;
    }

    // ---- catalogue lookups (catalog.json)

    private JsonObject collection(String id) {
        return store().byId("collections", id);
    }

    private JsonObject category(String id) {
        return findCategory(store().array("categories"), id);
    }

    private static JsonObject findCategory(JsonArray categories, String id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (id.equals(category.get("id").getAsString())) {
                return category;
            }
            if (category.has("children") && category.get("children").isJsonArray()) {
                JsonObject child = findCategory(category.getAsJsonArray("children"), id);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Newest first. */
    private List<JsonObject> products(java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store().array("products")) {
            JsonObject product = element.getAsJsonObject();
            if (which.test(product)) {
                found.add(product);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject p) -> p.has("created") ? p.get("created").getAsLong() : 0).reversed());
        return found;
    }

    /** Products as a list shows them: prices in the request's currency, with the server's time. */
    private JsonArray shown(List<JsonObject> products, ShopServer.Request request) {
        JsonArray shown = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject product : products) {
            JsonObject copy = product.deepCopy();
            convert(copy, request);
            if (copy.has("variants")) {
                for (JsonElement variant : copy.getAsJsonArray("variants")) {
                    convert(variant.getAsJsonObject(), request);
                }
            }
            if (copy.has("promotion") && copy.get("promotion").isJsonObject()) {
                JsonObject promotion = copy.getAsJsonObject("promotion");
                if (promotion.has("presellPhases")) {
                    promotion.add("promotionPrice", CatalogEndpoints.currentPhase(promotion).get("price").deepCopy());
                    for (JsonElement phase : promotion.getAsJsonArray("presellPhases")) {
                        convert(phase.getAsJsonObject(), request);
                    }
                }
                convert(promotion, request);
                promotion.addProperty("serverTime", now);
            }
            copy.addProperty("serverTime", now);
            shown.add(copy);
        }
        return shown;
    }

    private void convert(JsonObject holder, ShopServer.Request request) {
        for (String field : Arrays.asList("price", "msrp", "promotionPrice")) {
            if (holder.has(field) && holder.get(field).isJsonObject()) {
                holder.add(field, AccountEndpoints.price(server, request, holder.getAsJsonObject(field)));
            }
        }
    }

    private static boolean inCategories(JsonObject product, List<String> categoryIds) {
        if (categoryIds.isEmpty()) {
            return true;
        }
        if (!product.has("productCategoryIds")) {
            return false;
        }
        for (JsonElement id : product.getAsJsonArray("productCategoryIds")) {
            if (categoryIds.contains(id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- home tab

    /** A new anonymous session id, kept as the session cookie that the app sends back. */
    private ShopServer.Reply suid(ShopServer.Request request) {
        String suid = UUID.randomUUID().toString();
        store().array("suids").add(suid);
        return server.ok("JSESSIONID=" + suid);
    }

    /** The banners of the site that the request names (website header), each with its collection's name. */
    private ShopServer.Reply banners(ShopServer.Request request) {
        String site = siteOf(request);
        JsonArray banners = new JsonArray();
        for (JsonElement element : store().array("banners")) {
            JsonObject config = element.getAsJsonObject();
            JsonObject collection = collection(config.get("collectionId").getAsString());
            if (collection == null || !site.equals(config.get("site").getAsString())) {
                continue;
            }
            JsonObject banner = new JsonObject();
            banner.add("id", collection.get("id"));
            banner.add("name", collection.get("name"));
            banner.add("mobileImage", config.get("mobileImage"));
            banners.add(banner);
        }
        return server.ok(banners);
    }

    /** The site of the request: its website header, or the first site. */
    private String siteOf(ShopServer.Request request) {
        String site = request.header("website");
        if (site == null || site.isEmpty()) {
            JsonArray sites = store().array("sites");
            return sites.size() == 0 ? "" : sites.get(0).getAsJsonObject().get("site").getAsString();
        }
        return site;
    }

    private ShopServer.Reply collections(ShopServer.Request request) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : store().array("collections")) {
            JsonObject collection = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            for (String field : Arrays.asList("id", "name", "description", "mobileImage", "mainImages")) {
                shown.add(field, collection.get(field));
            }
            // the pick lists show a collection's size and its first pictures
            JsonArray productIds = collection.getAsJsonArray("productIds");
            JsonArray pictures = new JsonArray();
            for (int i = 0; i < Math.min(3, productIds.size()); i++) {
                JsonObject product = store().product(productIds.get(i).getAsString());
                if (product != null) {
                    pictures.add(product.get("mainImage"));
                }
            }
            shown.addProperty("productQuantity", productIds.size());
            shown.add("pcImages", pictures);
            all.add(shown);
        }
        return server.ok(page(all, request));
    }

    /** The promotions running now. */
    private ShopServer.Reply promotions(ShopServer.Request request) {
        long now = System.currentTimeMillis();
        JsonArray running = new JsonArray();
        for (JsonElement element : store().array("promotions")) {
            JsonObject promotion = element.getAsJsonObject();
            if (promotion.get("startTime").getAsLong() <= now && now < promotion.get("endTime").getAsLong()) {
                JsonObject shown = new JsonObject();
                shown.add("image", promotion.get("image"));
                shown.add("deepLink", promotion.get("deepLink"));
                running.add(shown);
            }
        }
        return server.ok(running);
    }

    private JsonArray productMenus() {
        JsonArray menus = new JsonArray();
        for (JsonElement element : store().array("productMenus")) {
            JsonObject menu = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("id", menu.get("id"));
            shown.add("name", menu.get("name"));
            shown.add("flag", menu.get("flag"));
            menus.add(shown);
        }
        return menus;
    }

    /** The products of a home product menu (its categories; none means all), newest first, paged. */
    private ShopServer.Reply productsOfMenu(ShopServer.Request request) {
        JsonObject menu = store().byId("productMenus", request.param("menuId"));
        if (menu == null) {
            return server.refuse(300, "No such menu: " + request.param("menuId"));
        }
        List<String> categoryIds = strings(menu.getAsJsonArray("categoryIds"));
        return server.ok(shown(page(products(p -> inCategories(p, categoryIds)), request), request));
    }

    // ---- new-in tab

    /** The newest products of the filter's category (all without one), paged. */
    private ShopServer.Reply newIn(ShopServer.Request request) {
        JsonObject filter = request.jsonBody();
        List<String> categoryIds = new ArrayList<>();
        if (filter.has("categoryId") && !filter.get("categoryId").isJsonNull()) {
            if (category(filter.get("categoryId").getAsString()) == null) {
                return server.refuse(300, "No such category: " + filter.get("categoryId").getAsString());
            }
            categoryIds.add(filter.get("categoryId").getAsString());
        }
        return server.ok(shown(page(products(p -> inCategories(p, categoryIds)), request), request));
    }

    // ---- category tab

    /**
     * The category menu of the request's site: each entry names catalogue categories as its
     * children, which come with their titles, pictures and a link to their product list.
     */
    private ShopServer.Reply categoryMenu(ShopServer.Request request) {
        JsonObject menus = store().data.getAsJsonObject("categoryMenus");
        String site = siteOf(request);
        if (menus == null || !menus.has(site)) {
            return server.refuse(300, "No categories for " + site);
        }
        JsonArray shown = new JsonArray();
        int sort = 0;
        for (JsonElement element : menus.getAsJsonArray(site)) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject menu = new JsonObject();
            menu.add("id", entry.get("id"));
            menu.add("title", entry.get("title"));
            menu.add("styledTitle", entry.get("title"));
            menu.addProperty("sort", sort++);
            if (entry.has("deepLink")) {
                menu.add("deepLink", entry.get("deepLink"));
            }
            if (entry.has("children")) {
                JsonArray children = new JsonArray();
                for (JsonElement id : entry.getAsJsonArray("children")) {
                    JsonObject category = category(id.getAsString());
                    if (category != null) {
                        children.add(categoryNode(category));
                    }
                }
                menu.add("children", children);
            }
            shown.add(menu);
        }
        return server.ok(shown);
    }

    private JsonObject categoryNode(JsonObject category) {
        JsonObject node = new JsonObject();
        node.add("id", category.get("id"));
        node.add("title", category.get("title"));
        node.add("styledTitle", category.get("title"));
        node.add("imageUrl", category.get("imageUrl"));
        node.add("sort", category.get("sort"));
        JsonObject link = new JsonObject();
        link.addProperty("type", 15);
        JsonArray params = new JsonArray();
        params.add(category.get("id"));
        params.add(category.get("title"));
        link.add("params", params);
        node.add("deepLink", link);
        if (category.has("children") && category.getAsJsonArray("children").size() > 0) {
            JsonArray children = new JsonArray();
            for (JsonElement child : category.getAsJsonArray("children")) {
                children.add(categoryNode(child.getAsJsonObject()));
            }
            node.add("children", children);
        }
        return node;
    }

    // ---- shop tab

    /** The crazy-price zone with one tab per collection it names. */
    private ShopServer.Reply crazyZone(ShopServer.Request request) {
        JsonObject config = store().data.getAsJsonObject("crazyZone");
        if (config == null) {
            return server.refuse(300, "No crazy zone");
        }
        JsonObject zone = new JsonObject();
        zone.add("title", config.get("title"));
        zone.add("description", config.get("description"));
        zone.add("imageUrl2", config.get("imageUrl2"));
        JsonArray tabs = new JsonArray();
        for (JsonElement id : config.getAsJsonArray("collectionIds")) {
            JsonObject collection = collection(id.getAsString());
            if (collection == null) {
                continue;
            }
            JsonObject tab = new JsonObject();
            tab.add("collectionId", collection.get("id"));
            tab.add("name", collection.get("name"));
            tab.addProperty("icon", "/images" + collection.get("mobileImage").getAsString());
            tab.add("image", collection.get("mobileImage"));
            tabs.add(tab);
        }
        zone.add("flashDealsTab", tabs);
        return server.ok(zone);
    }

    // ---- me tab and the toolbar's badges

    /** The signed-in customer's unread notifications and the items in their bag. */
    private ShopServer.Reply baseInfo(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(401, "Please sign in");
        }
        JsonObject info = new JsonObject();
        info.addProperty("noReadNotificationCount", unreadNotifications(customer));
        info.addProperty("shoppingCartItemCount", bagCount(customer));
        return server.ok(info);
    }

    /**
     * The counts of a customer's account and profile: orders by state (orders section), usable
     * coupons (customerCoupons), wish list, the shows they liked, followers and following (community
     * data), and whether the signed-in customer follows them.
     */
    private ShopServer.Reply feedSummary(ShopServer.Request request) {
        JsonObject customer = store().customerBy("id", request.param("userId"));
        if (customer == null) {
            return server.refuse(300, "No such customer");
        }
        String id = customer.get("id").getAsString();
        JsonObject feeds = new JsonObject();
        JsonObject name = customer.has("name") && customer.get("name").isJsonObject() ? customer.getAsJsonObject("name") : new JsonObject();
        feeds.addProperty("customerName", (text(name, "firstName") + " " + text(name, "lastName")).trim());
        feeds.addProperty("awaitingDeliveryCount", ordersIn(customer, PAID) + ordersIn(customer, PROCESSING));
        feeds.addProperty("orderShippedCount", ordersIn(customer, SHIPPED));
        feeds.addProperty("orderAwaitingReviewCount", ordersIn(customer, RECEIVED));
        feeds.addProperty("orderCancelCount", ordersIn(customer, CANCELED));
        feeds.addProperty("canUseCouponCount", usableCoupons(id));
        int wished = 0;
        if (customer.has("wannaLists")) {
            for (JsonElement list : customer.getAsJsonArray("wannaLists")) {
                wished += list.getAsJsonObject().getAsJsonArray("productIds").size();
            }
        }
        feeds.addProperty("wannaListNum", wished);
        int liked = 0;
        for (JsonElement element : store().array("shows")) {
            JsonObject show = element.getAsJsonObject();
            if (show.has("likedBy") && strings(show.getAsJsonArray("likedBy")).contains(id)) {
                liked++;
            }
        }
        feeds.addProperty("likeNumOfShowing", liked);
        JsonObject viewer = server.customer(request);
        int followers = 0;
        int following = 0;
        boolean followed = false;
        for (JsonElement element : store().array("follows")) {
            JsonObject follow = element.getAsJsonObject();
            if (id.equals(text(follow, "customerId"))) {
                followers++;
                followed |= viewer != null && viewer.get("id").getAsString().equals(text(follow, "followerId"));
            }
            if (id.equals(text(follow, "followerId"))) {
                following++;
            }
        }
        feeds.addProperty("followedNum", followers);
        feeds.addProperty("followingNum", following);
        feeds.addProperty("followed", followed);
        return server.ok(feeds);
    }

    private ShopServer.Reply unpaidOrders(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(401, "Please sign in");
        }
        return server.ok(ordersIn(customer, UNPAID));
    }

    /** Products the signed-in customer may like: the most saved ones not in their wish list, paged. */
    private ShopServer.Reply youMayLike(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        List<String> wished = new ArrayList<>();
        if (customer != null && customer.has("wannaLists")) {
            for (JsonElement list : customer.getAsJsonArray("wannaLists")) {
                wished.addAll(strings(list.getAsJsonObject().getAsJsonArray("productIds")));
            }
        }
        List<JsonObject> liked = products(p -> !wished.contains(p.get("id").getAsString()));
        liked.sort(Comparator.comparingInt((JsonObject p) -> p.has("numberSaves") ? p.get("numberSaves").getAsInt() : 0).reversed());
        return server.ok(shown(page(liked, request), request));
    }

    /** The customer's orders (orders section, by customerId) in a state. */
    private int ordersIn(JsonObject customer, int status) {
        int count = 0;
        String id = customer.get("id").getAsString();
        for (JsonElement element : store().array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (id.equals(text(order, "customerId")) && order.has("status") && order.get("status").getAsInt() == status) {
                count++;
            }
        }
        return count;
    }

    /** The coupons that the customer holds (customerCoupons) and that still exist. */
    private int usableCoupons(String customerId) {
        JsonObject held = store().data.getAsJsonObject("customerCoupons");
        int count = 0;
        if (held != null && held.has(customerId)) {
            for (JsonElement couponId : held.getAsJsonArray(customerId)) {
                if (store().byId("coupons", couponId.getAsString()) != null) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The customer's notifications (notifications section, by customerId) not yet read. */
    private int unreadNotifications(JsonObject customer) {
        int count = 0;
        String id = customer.get("id").getAsString();
        for (JsonElement element : store().array("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (id.equals(text(notification, "customerId"))
                    && !(notification.has("read") && notification.get("read").getAsBoolean())) {
                count++;
            }
        }
        return count;
    }

    /** The quantities of the lines in the customer's bag (carts section, by customer id). */
    private int bagCount(JsonObject customer) {
        JsonObject carts = store().data.getAsJsonObject("carts");
        String id = customer.get("id").getAsString();
        int count = 0;
        if (carts != null && carts.has(id) && carts.getAsJsonObject(id).has("items")) {
            for (JsonElement element : carts.getAsJsonObject(id).getAsJsonArray("items")) {
                JsonObject line = element.getAsJsonObject();
                count += line.has("quantity") ? line.get("quantity").getAsInt() : 1;
            }
        }
        return count;
    }
}

// Stand-in for the shop's server (not here): product lists, filters, search, wish lists, product detail, size chart pages and reviews.
package shopserver;

import static shopserver.ShopServer.page;
import static shopserver.ShopServer.strings;
import static shopserver.ShopServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The catalogue (catalog.json: products with colour/size variants, categories, collections) and
 * what is kept beside it: reviews, hot words, wish lists and browse history per customer, the
 * out-site review stations and the screenshots sent to them, and notify-me requests.
 */
class CatalogEndpoints {
    private static final String RECOMMENDATION = "amour_sort_001 desc";
    private static final String OVERSEA_RECOMMENDATION = "amour_oversea_sort_001 desc";
    private static final String BEST_SELLER = "pc_best_seller_001 desc";
    private static final String NEW_ARRIVAL = "pc_new_arrival_001 desc";
    private static final String PRICE_LOW_TO_HIGH = "sort_real_price asc";
    private static final String PRICE_HIGH_TO_LOW = "sort_real_price desc";

    private final ShopServer server;
    /** Pictures uploaded with reviews and out-site screenshots, by their name. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int uploadCount;

    CatalogEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        // lists
        server.route("POST", "/v9/product/anon/{skip}/{limit}/w-filter", this::categoryProducts);
        server.route("POST", "/v9/product/anon/{skip}/{limit}/filter", this::categoryProducts);
        server.route("GET", "/product/{skip}/{limit}/{collectionId}/c/show", this::collectionProducts);
        server.route("POST", "/v9/collection/anon/{skip}/{limit}/filter", this::collectionProducts);
        server.route("POST", "/v9/collection/anon/{skip}/{limit}/get-new-product-selling", this::newArrivals);
        server.route("POST", "/v9/product/anon/{skip}/{limit}/get-exclusive", this::exclusive);
        server.route("POST", "/v9/product/anon/{skip}/{limit}/promotion-products-by-engine", this::promotionProducts);
        server.route("POST", "/v9/product/anon/{skip}/{limit}/best-sellers-on-product-category", this::bestSellers);
        server.route("GET", "/v9/product/anon/{skip}/{limit}/get-presell-products",
                request -> server.ok(shown(page(select(p -> flag(p, "presell"), NEW_ARRIVAL), request), request)));
        server.route("GET", "/product/{skip}/{limit}/{productId}/scp/show", this::related);
        server.route("GET", "/v9/collection/anon/get-products-by-main-product-category-id", this::oftenBoughtWith);
        server.route("GET", "/v9/product/anon/get-by-ids", this::productsByIds);
        server.route("GET", "/v9/collection/anon/20/20/get-collections", this::vendorCollections);
        server.route("GET", "/v9/showing/anon/{skip}/{limit}/list", this::gals);
        server.route("GET", "/v9/collection/anon/{skip}/{limit}/get-flash-deals-products2", this::crazyZoneProducts);
        server.route("GET", "/v9/collection/anon/{id}/{skip}/{limit}/get-flash-deals-products", this::crazyZoneProducts);
        // filters and currency
        server.route("GET", "/v9/filter/anon/{id}/get-by-category-id", request -> filterOffer(request, categoryFilter(request.param("id"))));
        server.route("GET", "/v9/filter/anon/{collectionId}/get-by-collection-id", this::collectionFilter);
        server.route("GET", "/v9/filter/anon/get-exclusive-filter", request -> filterOffer(request, p -> flag(p, "exclusive")));
        server.route("GET", "/v9/filter/anon/{menuId}/get-by-menu-id", this::menuFilter);
        server.route("POST", "/v9/filter/anon/{menuId}/get-by-menu-id", this::menuFilter);
        server.route("POST", "/context/anon/get-currency", this::currency);
        server.route("GET", "/context/anon/get-sorters", request -> server.ok(server.store.array("sorters")));
        server.route("GET", "/context/anon/get-sorters2", request -> server.ok(server.store.array("sorters")));
        // search
        server.route("GET", "/v9/search/anon/get-hot-words2", request -> server.ok(server.store.array("hotWords")));
        server.route("POST", "/v9/search/anon/{skip}/{limit}/products", this::search);
        server.route("POST", "/v9/search/anon/simple", this::suggestions);
        // wish list and browse history
        server.route("POST", "/v9/wanna-list/{id}/add-product", this::like);
        server.route("POST", "/v9/wanna-list/remove-products", this::unlike);
        server.route("POST", "/v9/wanna-list/clear-products", this::clearWishList);
        server.route("GET", "/v9/wanna-list/anon/{customerId}/{skip}/{limit}/all-products", this::wishList);
        server.route("GET", "/browseProductHistory/{skip}/{limit}/show", this::browseHistory);
        // product detail
        server.route("GET", "/v9/product/anon/{productId}/show2", this::productDetail);
        server.route("GET", "/v9/product/anon/{productId}/get-product-comment", this::productComment);
        server.route("GET", "/pages/size-chart", this::sizeChart);
        server.route("POST", "/notify-product-back/add", this::notifyMe);
        server.route("POST", "/product/share/success", this::shared);
        // reviews
        server.route("GET", "/comment/{productId}/{skip}/{limit}/show", this::reviews);
        server.route("GET", "/comment/{productId}/get", this::myReview);
        server.route("POST", "/product-comment/add", request -> saveReview(request, false));
        server.route("POST", "/product-comment/update", request -> saveReview(request, true));
        server.route("GET", "/v9/message/getByType/{type}", this::stations);
        server.route("POST", "/outsite-comment/add", this::outsiteReview);
        server.route("GET", "/images/comment/{size}/{name}", this::picture);
    }

    /** The wished product ids of a customer, newest first (other areas read them too). */
    static List<String> wishedIds(Store store, String customerId) {
        JsonObject lists = store.section("wishlists");
        if (!lists.has(customerId)) {
            lists.add(customerId, new JsonArray());
        }
        return strings(lists.getAsJsonArray(customerId));
    }

    // ---- product lists

    /** A category's products (or those of its filter body's category ids), filtered, sorted and paged. */
    private ShopServer.Reply categoryProducts(ShopServer.Request request) {
        JsonObject filter = request.jsonBody();
        Predicate<JsonObject> which = p -> true;
        String categoryId = text(filter, "categoryId");
        if (!categoryId.isEmpty()) {
            if (server.store.byId("categories", categoryId) == null) {
                return server.refuse(300, "No such category: " + categoryId);
            }
            which = categoryFilter(categoryId);
        }
        String categoryIds = text(filter, "productCategoryIds");
        if (!categoryIds.isEmpty()) {
            which = which.and(inCategories(split(categoryIds)));
        }
        String parentSkus = first(request.param("parentSkus"), text(filter, "parentSkus"));
        if (!parentSkus.isEmpty()) {
            List<String> ids = split(parentSkus);
            which = which.and(p -> ids.contains(id(p)));
        }
        return filtered(request, filter, which, null);
    }

    private ShopServer.Reply collectionProducts(ShopServer.Request request) {
        JsonObject filter = request.jsonBody();
        String collectionId = first(request.param("collectionId"), text(filter, "collectionId"));
        JsonObject collection = server.store.byId("collections", collectionId);
        if (collection == null) {
            return server.refuse(300, "No such collection: " + collectionId);
        }
        List<String> ids = strings(collection.getAsJsonArray("productIds"));
        return filtered(request, filter, p -> ids.contains(id(p)), ids);
    }

    /**
     * The newest products (those of the last 30 days before the newest one) of the filter's
     * category if it names one (else of all), filtered.
     */
    private ShopServer.Reply newArrivals(ShopServer.Request request) {
        JsonObject filter = request.jsonBody();
        String categoryId = text(filter, "categoryId");
        Predicate<JsonObject> which = server.store.byId("categories", categoryId) != null ? categoryFilter(categoryId) : p -> true;
        long newest = 0;
        for (JsonObject product : all()) {
            if (which.test(product)) {
                newest = Math.max(newest, product.get("created").getAsLong());
            }
        }
        long since = newest - 30L * 86400000L;
        // the list's own order (the recommendation) is the newest first
        String sorter = sorter(text(filter, "sorter"));
        if (sorter.isEmpty() || sorter.equals(RECOMMENDATION)) {
            filter.addProperty("sorter", NEW_ARRIVAL);
        }
        return filtered(request, filter, which.and(p -> p.get("created").getAsLong() >= since), null);
    }

    private ShopServer.Reply exclusive(ShopServer.Request request) {
        JsonObject filter = request.jsonBody();
        Predicate<JsonObject> which = p -> flag(p, "exclusive");
        String categoryId = first(request.param("categoryId"), text(filter, "categoryId"));
        if (server.store.byId("categories", categoryId) != null) {
            which = which.and(categoryFilter(categoryId));
        }
        return filtered(request, filter, which, null);
    }

    /** Products sold below their list price (msrp), of the given categories if any. */
    private ShopServer.Reply promotionProducts(ShopServer.Request request) {
        JsonObject filter = request.jsonBody();
        Predicate<JsonObject> which = p -> p.has("msrp") && !p.get("msrp").isJsonNull();
        String categoryIds = first(request.param("productCategoryIds"), text(filter, "productCategoryIds"));
        if (!categoryIds.isEmpty()) {
            which = which.and(inCategories(split(categoryIds)));
        }
        return filtered(request, filter, which, null);
    }

    private ShopServer.Reply bestSellers(ShopServer.Request request) {
        String categoryId = request.param("productCategoryId");
        Predicate<JsonObject> which = categoryId == null || categoryId.isEmpty() ? p -> true : categoryFilter(categoryId);
        return server.ok(shown(page(select(which, BEST_SELLER), request), request));
    }

    /** More like this: the other products of the product's categories, best sellers first. */
    private ShopServer.Reply related(ShopServer.Request request) {
        JsonObject product = server.store.product(request.param("productId"));
        if (product == null) {
            return server.refuse(300, "No such product: " + request.param("productId"));
        }
        List<String> categories = strings(product.getAsJsonArray("productCategoryIds"));
        return server.ok(shown(page(select(inCategories(categories).and(p -> !id(p).equals(id(product))), BEST_SELLER), request), request));
    }

    /** Matches for a product: best sellers of the other categories, one per category. */
    private ShopServer.Reply oftenBoughtWith(ShopServer.Request request) {
        JsonObject product = server.store.product(request.param("productId"));
        if (product == null) {
            return server.refuse(300, "No such product: " + request.param("productId"));
        }
        List<String> own = strings(product.getAsJsonArray("productCategoryIds"));
        Set<String> seen = new LinkedHashSet<>(own);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject other : select(p -> true, BEST_SELLER)) {
            String category = strings(other.getAsJsonArray("productCategoryIds")).get(0);
            if (seen.add(category)) {
                matches.add(other);
            }
        }
        return server.ok(shown(matches, request));
    }

    private ShopServer.Reply productsByIds(ShopServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : split(first(request.param("productIds"), ""))) {
            JsonObject product = server.store.product(id);
            if (product != null) {
                found.add(product);
            }
        }
        return server.ok(shown(found, request));
    }

    /**
     * The products of the crazy-price zone (home.json's crazyZone names its collections), or of one
     * of its collections, each in a zone entry.
     */
    private ShopServer.Reply crazyZoneProducts(ShopServer.Request request) {
        List<String> collectionIds = new ArrayList<>();
        if (request.param("id") != null) {
            collectionIds.add(request.param("id"));
        } else if (server.store.data.has("crazyZone")) {
            collectionIds.addAll(strings(server.store.data.getAsJsonObject("crazyZone").getAsJsonArray("collectionIds")));
        }
        List<String> ids = new ArrayList<>();
        for (String collectionId : collectionIds) {
            JsonObject collection = server.store.byId("collections", collectionId);
            if (collection == null) {
                return server.refuse(300, "No such collection: " + collectionId);
            }
            for (String id : strings(collection.getAsJsonArray("productIds"))) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        List<JsonObject> products = select(p -> ids.contains(id(p)), null);
        products.sort(Comparator.comparingInt(p -> ids.indexOf(id(p))));
        JsonArray result = new JsonArray();
        for (JsonElement product : shown(page(products, request), request)) {
            JsonObject entry = new JsonObject();
            entry.add("product", product);
            result.add(entry);
        }
        return server.ok(result);
    }

    /** Customers' looks (community.json's shows) that wear products of the shop, newest first, with those products. */
    private ShopServer.Reply gals(ShopServer.Request request) {
        List<JsonObject> looks = new ArrayList<>();
        for (JsonElement element : server.store.array("shows")) {
            JsonObject show = element.getAsJsonObject();
            if (show.has("productIds") && show.getAsJsonArray("productIds").size() > 0
                    && (!show.has("status") || show.get("status").getAsInt() == 1)) {
                looks.add(show);
            }
        }
        looks.sort(Comparator.comparingLong((JsonObject show) -> show.has("createDate") ? show.get("createDate").getAsLong() : 0).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject show : page(looks, request)) {
            JsonObject gal = new JsonObject();
            gal.add("id", show.get("id"));
            gal.add("customerId", show.get("customerId"));
            gal.add("personalImages", show.has("personalImages") ? show.get("personalImages") : new JsonArray());
            gal.add("customerName", new JsonObject());
            List<JsonObject> products = new ArrayList<>();
            JsonArray productImages = new JsonArray();
            for (String id : strings(show.getAsJsonArray("productIds"))) {
                JsonObject product = server.store.product(id);
                if (product != null) {
                    products.add(product);
                    productImages.add(product.get("pcMainImage"));
                }
            }
            gal.add("productImages", productImages);
            gal.add("products", shown(products, request));
            result.add(gal);
        }
        return server.ok(result);
    }

    /** The collections with their first product's picture, in the spotlight's shape. */
    private ShopServer.Reply vendorCollections(ShopServer.Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement element : server.store.array("collections")) {
            JsonObject collection = element.getAsJsonObject();
            JsonObject spotlight = new JsonObject();
            spotlight.add("id", collection.get("id"));
            spotlight.add("name", collection.get("name"));
            spotlight.add("description", collection.get("description"));
            // the app puts these after the image host's address
            spotlight.add("mobileImage", collection.get("mobileImage"));
            spotlight.add("pcImage", collection.get("mobileImage"));
            result.add(spotlight);
        }
        return server.ok(result);
    }

    /**
     * The products that pass `which` and the filter body: its field selections (any chosen value
     * of a field, every field), its price range in the request's currency (an end of 0 is open)
     * and its sorter; then the page of skip and limit. `order` is the list's own order, used by
     * the recommendation sorter (else the catalogue's).
     */
    private ShopServer.Reply filtered(ShopServer.Request request, JsonObject filter, Predicate<JsonObject> which, List<String> order) {
        Predicate<JsonObject> all = which;
        if (filter.has("filterItems") && filter.get("filterItems").isJsonArray()) {
            for (JsonElement element : filter.getAsJsonArray("filterItems")) {
                JsonObject item = element.getAsJsonObject();
                List<String> values = new ArrayList<>();
                if (item.has("selections") && item.get("selections").isJsonArray()) {
                    for (JsonElement selection : item.getAsJsonArray("selections")) {
                        values.add(text(selection.getAsJsonObject(), "value"));
                    }
                }
                String field = text(item, "fieldName");
                if (!values.isEmpty()) {
                    all = all.and(p -> hasAny(p, field, values));
                }
            }
        }
        boolean usd = filter.has("isUsd") && filter.get("isUsd").getAsBoolean();
        BigDecimal start = number(text(filter, "startPrice"));
        BigDecimal end = number(text(filter, "endPrice"));
        if (start != null && start.signum() > 0) {
            all = all.and(p -> price(p, request, usd).compareTo(start) >= 0);
        }
        if (end != null && end.signum() > 0) {
            all = all.and(p -> price(p, request, usd).compareTo(end) <= 0);
        }
        String sorter = sorter(text(filter, "sorter"));
        List<JsonObject> found = select(all, sorter);
        if (order != null && (sorter.isEmpty() || sorter.equals(RECOMMENDATION))) {
            found.sort(Comparator.comparingInt(p -> order.indexOf(id(p))));
        }
        return server.ok(shown(page(found, request), request));
    }

    /**
     * The sorter a list sends, as one of the five of the sort list (get-sorters): CollectionActivity
     * sends the row of that list as its number, and the recommendation for the overseas option is
     * the recommendation.
     */
    private String sorter(String sent) {
        JsonArray sorters = server.store.array("sorters");
        if (sent.matches("\\d{1,2}") && Integer.parseInt(sent) < sorters.size()) {
            return text(sorters.get(Integer.parseInt(sent)).getAsJsonObject(), "value");
        }
        return sent.equals(OVERSEA_RECOMMENDATION) ? RECOMMENDATION : sent;
    }

    /** The products that pass, in the sorter's order (the catalogue's for none or recommendation). */
    private List<JsonObject> select(Predicate<JsonObject> which, String sorter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : all()) {
            if (product.get("status").getAsInt() == 1 && which.test(product)) {
                found.add(product);
            }
        }
        String by = sorter == null ? "" : sorter;
        switch (by) {
            case BEST_SELLER:
                found.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
                break;
            case NEW_ARRIVAL:
                found.sort(Comparator.comparingLong((JsonObject p) -> p.get("created").getAsLong()).reversed());
                break;
            case PRICE_LOW_TO_HIGH:
                found.sort(Comparator.comparing(p -> new BigDecimal(minPrice(p).get("amount").getAsString())));
                break;
            case PRICE_HIGH_TO_LOW:
                found.sort(Comparator.comparing((JsonObject p) -> new BigDecimal(minPrice(p).get("amount").getAsString())).reversed());
                break;
            default:
                break;
        }
        return found;
    }

    private static boolean hasAny(JsonObject product, String field, List<String> values) {
        if ("color".equals(field) || "size".equals(field)) {
            for (JsonElement variant : product.getAsJsonArray("variants")) {
                JsonObject v = variant.getAsJsonObject();
                if (v.has(field) && values.contains(v.get(field).getAsString())) {
                    return true;
                }
            }
            return false;
        }
        if (product.has(field) && product.get(field).isJsonArray()) {
            for (String value : strings(product.getAsJsonArray(field))) {
                if (values.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- filters

    /** The filter offered for a set of products: colour and size choices of their variants, the top price. */
    private ShopServer.Reply filterOffer(ShopServer.Request request, Predicate<JsonObject> which) {
        List<JsonObject> products = select(which, null);
        Set<String> colors = new LinkedHashSet<>();
        Set<String> sizes = new LinkedHashSet<>();
        BigDecimal top = BigDecimal.ZERO;
        for (JsonObject product : products) {
            for (JsonElement variant : product.getAsJsonArray("variants")) {
                colors.add(variant.getAsJsonObject().get("color").getAsString());
                sizes.add(variant.getAsJsonObject().get("size").getAsString());
            }
            top = top.max(price(product, request, false));
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("currency", AccountEndpoints.currencyCode(server, request));
        filter.addProperty("maxPrice", top.setScale(0, java.math.RoundingMode.CEILING).intValue());
        JsonArray items = new JsonArray();
        items.add(filterItem("color", "Color", colors));
        items.add(filterItem("size", "Size", sizes));
        filter.add("filterItems", items);
        return server.ok(filter);
    }

    private static JsonObject filterItem(String field, String title, Set<String> values) {
        JsonObject item = new JsonObject();
        item.addProperty("fieldName", field);
        item.addProperty("title", title);
        item.addProperty("isDisplay", true);
        JsonArray selections = new JsonArray();
        for (String value : values) {
            JsonObject selection = new JsonObject();
            selection.addProperty("label", value);
            selection.addProperty("value", value);
            selections.add(selection);
        }
        item.add("selections", selections);
        return item;
    }

    private ShopServer.Reply collectionFilter(ShopServer.Request request) {
        JsonObject collection = server.store.byId("collections", request.param("collectionId"));
        if (collection == null) {
            return server.refuse(300, "No such collection: " + request.param("collectionId"));
        }
        List<String> ids = strings(collection.getAsJsonArray("productIds"));
        return filterOffer(request, p -> ids.contains(id(p)));
    }

    /** A home menu's filter (its categories, from home.json's menus), else the whole catalogue's. */
    private ShopServer.Reply menuFilter(ShopServer.Request request) {
        JsonObject menu = server.store.byId("productMenus", request.param("menuId"));
        if (menu != null && menu.has("categoryIds") && menu.getAsJsonArray("categoryIds").size() > 0) {
            return filterOffer(request, inCategories(strings(menu.getAsJsonArray("categoryIds"))));
        }
        return filterOffer(request, p -> true);
    }

    /** The request's currency: its code and unit. */
    private ShopServer.Reply currency(ShopServer.Request request) {
        JsonObject one = new JsonObject();
        one.addProperty("amount", "1");
        one.addProperty("currency", "USD");
        one.addProperty("unit", "$");
        JsonObject converted = AccountEndpoints.price(server, request, one);
        JsonObject result = new JsonObject();
        result.add("currency", converted.get("currency"));
        result.add("value", converted.get("currency"));
        result.add("unit", converted.get("unit"));
        return server.ok(result);
    }

    // ---- search

    /** Products whose name, description, colours or category title hold every word searched. */
    private ShopServer.Reply search(ShopServer.Request request) {
        String value = first(request.param("searchValue"), "").trim().toLowerCase();
        if (value.isEmpty()) {
            return server.refuse(300, "Please enter a keyword");
        }
        return server.ok(shown(page(matching(value), request), request));
    }

    private List<JsonObject> matching(String value) {
        String[] words = value.trim().toLowerCase().split("\\s+");
        return select(p -> {
            String text = searchText(p);
            for (String word : words) {
                if (!text.contains(stem(word))) {
                    return false;
                }
            }
            return true;
        }, null);
    }

    /**
     * What the typed text suggests: hot words and product names that contain it (up to 8, the
     * typed part in bold), and the count and first four of the products it finds.
     */
    private ShopServer.Reply suggestions(ShopServer.Request request) {
        String value = first(request.param("searchValue"), "").trim();
        if (value.isEmpty()) {
            return server.refuse(300, "Please enter a keyword");
        }
        String lower = value.toLowerCase();
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement hot : server.store.array("hotWords")) {
            words.add(text(hot.getAsJsonObject(), "value"));
        }
        for (JsonObject product : all()) {
            words.add(text(product, "name").toLowerCase());
        }
        JsonArray suggested = new JsonArray();
        for (String word : words) {
            int at = word.toLowerCase().indexOf(lower);
            if (at >= 0 && suggested.size() < 8) {
                suggested.add(word.substring(0, at) + "<b>" + word.substring(at, at + lower.length()) + "</b>" + word.substring(at + lower.length()));
            }
        }
        List<JsonObject> found = matching(value);
        JsonObject products = new JsonObject();
        products.addProperty("count", found.size());
        products.add("result", shown(found.subList(0, Math.min(4, found.size())), request));
        JsonObject wordGroup = new JsonObject();
        wordGroup.add("result", suggested);
        JsonObject group = new JsonObject();
        group.add("words", wordGroup);
        group.add("product", products);
        JsonObject result = new JsonObject();
        result.add("groupResult", group);
        return server.ok(result);
    }

    private String searchText(JsonObject product) {
        StringBuilder text = new StringBuilder();
        text.append(text(product, "name")).append(' ').append(text(product, "description"));
        for (JsonElement variant : product.getAsJsonArray("variants")) {
            text.append(' ').append(variant.getAsJsonObject().get("color").getAsString());
        }
        for (String categoryId : strings(product.getAsJsonArray("productCategoryIds"))) {
            JsonObject category = server.store.byId("categories", categoryId);
            if (category != null) {
                text.append(' ').append(text(category, "title"));
            }
        }
        return text.toString().toLowerCase();
    }

    /** A plural searched matches its singular ("dresses" finds "dress"). */
    private static String stem(String word) {
        if (word.endsWith("ses") && word.length() > 4) {
            return word.substring(0, word.length() - 2);
        }
        if (word.endsWith("s") && !word.endsWith("ss") && word.length() > 3) {
            return word.substring(0, word.length() - 1);
        }
        return word;
    }

    // ---- wish list and browse history

    private ShopServer.Reply like(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        String productId = request.param("id");
        if (server.store.product(productId) == null) {
            return server.refuse(300, "No such product: " + productId);
        }
        List<String> ids = wishedIds(server.store, id(customer));
        ids.remove(productId);
        ids.add(0, productId);
        saveWished(server.store, customer, ids);
        return server.ok(ids);
    }

    private ShopServer.Reply unlike(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        List<String> ids = wishedIds(server.store, id(customer));
        ids.removeAll(split(first(request.param("productIds"), "")));
        saveWished(server.store, customer, ids);
        return server.ok(ids);
    }

    private ShopServer.Reply clearWishList(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        saveWished(server.store, customer, new ArrayList<>());
        return server.ok(true);
    }

    /**
     * Keeps a customer's wished ids in this area's section, and in the customer's wannaLists, which
     * the sign-in answer and the me tab's counts are read from (other areas save them through here).
     */
    static void saveWished(Store store, JsonObject customer, List<String> ids) {
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        store.section("wishlists").add(id(customer), array);
        JsonObject list = new JsonObject();
        list.add("productIds", array.deepCopy());
        JsonArray lists = new JsonArray();
        lists.add(list);
        customer.add("wannaLists", lists);
    }

    /** A customer's wished products, newest first, paged; the products still on sale. */
    private ShopServer.Reply wishList(ShopServer.Request request) {
        String customerId = request.param("customerId");
        if (server.store.customerBy("id", customerId) == null) {
            return server.refuse(300, "No such customer: " + customerId);
        }
        List<JsonObject> products = new ArrayList<>();
        for (String id : wishedIds(server.store, customerId)) {
            JsonObject product = server.store.product(id);
            if (product != null) {
                products.add(product);
            }
        }
        return server.ok(shown(page(products, request), request));
    }

    private ShopServer.Reply browseHistory(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        List<JsonObject> products = new ArrayList<>();
        for (String id : viewed(id(customer))) {
            JsonObject product = server.store.product(id);
            if (product != null) {
                products.add(product);
            }
        }
        return server.ok(shown(page(products, request), request));
    }

    private List<String> viewed(String customerId) {
        JsonObject history = server.store.section("browseHistory");
        if (!history.has(customerId)) {
            history.add(customerId, new JsonArray());
        }
        return strings(history.getAsJsonArray(customerId));
    }

    // ---- product detail

    /**
     * A product page: the product, one entry per colour (the colour's variants) for the colour
     * chips, the shipping and return entries; a signed-in customer's view goes into their history.
     */
    private ShopServer.Reply productDetail(ShopServer.Request request) {
        JsonObject product = server.store.product(request.param("productId"));
        if (product == null) {
            return server.refuse(300, "This product is no longer available");
        }
        JsonObject customer = server.customer(request);
        if (customer != null) {
            List<String> ids = viewed(id(customer));
            ids.remove(id(product));
            ids.add(0, id(product));
            JsonArray array = new JsonArray();
            ids.forEach(array::add);
            server.store.section("browseHistory").add(id(customer), array);
        }
        JsonObject shown = shown(product, request);
        if (product.has("measurements")) {
            // the app opens it with "?productId=" and the product's id after it
            shown.addProperty("sizeChart", server.url() + "pages/size-chart");
        }
        JsonArray byColor = new JsonArray();
        if (product.get("status").getAsInt() == 1) {
            Map<String, JsonArray> variants = new java.util.LinkedHashMap<>();
            for (JsonElement variant : shown.getAsJsonArray("variants")) {
                variants.computeIfAbsent(variant.getAsJsonObject().get("color").getAsString(), c -> new JsonArray()).add(variant);
            }
            for (JsonArray colorVariants : variants.values()) {
                JsonObject one = shown.deepCopy();
                one.add("variants", colorVariants);
                byColor.add(one);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("product", shown);
        detail.add("products", byColor);
        detail.add("selectedProductId", product.get("id"));
        detail.add("groupId", product.get("id"));
        JsonObject page = server.store.section("productPage");
        for (String field : new String[]{"freeShippingMsg", "easyReturnMsg", "freeShippingTitle"}) {
            if (page.has(field)) {
                detail.add(field, page.get(field));
            }
        }
        for (String field : new String[]{"shippingInfo", "returnPolicy"}) {
            if (page.has(field)) {
                JsonObject link = new JsonObject();
                link.addProperty("link", server.url() + text(page.getAsJsonObject(field), "link").substring(1));
                detail.add(field, link);
            }
        }
        return server.ok(detail);
    }

    /** The size chart page of a product (?productId=): its measurements by size, as a table. */
    private ShopServer.Reply sizeChart(ShopServer.Request request) {
        JsonObject product = server.store.product(first(request.param("productId"), ""));
        if (product == null || !product.has("measurements")) {
            return null;
        }
        JsonObject measurements = product.getAsJsonObject("measurements");
        JsonArray sizes = measurements.getAsJsonArray("sizes");
        StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>Size chart</title></head><body><h1>")
                .append(text(product, "name").replace("&", "&amp;").replace("<", "&lt;"))
                .append("</h1><p>Measurements in ").append(text(measurements, "unit")).append("</p><table><tr>");
        for (String column : sizes.get(0).getAsJsonObject().keySet()) {
            html.append("<th>").append(Character.toUpperCase(column.charAt(0))).append(column.substring(1)).append("</th>");
        }
        html.append("</tr>");
        for (JsonElement size : sizes) {
            html.append("<tr>");
            for (Map.Entry<String, JsonElement> value : size.getAsJsonObject().entrySet()) {
                html.append("<td>").append(value.getValue().getAsString()).append("</td>");
            }
            html.append("</tr>");
        }
        html.append("</table></body></html>");
        return server.raw(200, "text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The product's review summary: star counts, fit counts and the newest three reviews. */
    private ShopServer.Reply productComment(ShopServer.Request request) {
        String productId = request.param("productId");
        if (server.store.product(productId) == null) {
            return server.refuse(300, "No such product: " + productId);
        }
        List<JsonObject> reviews = reviewsOf(productId);
        int[] stars = new int[6];
        int[] fits = new int[4];
        for (JsonObject review : reviews) {
            stars[Math.max(1, Math.min(5, review.get("score").getAsInt()))]++;
            int fit = review.get("sizingRecommendation").getAsInt();
            if (fit >= 1 && fit <= 3) {
                fits[fit]++;
            }
        }
        JsonObject summary = new JsonObject();
        String[] names = {"", "oneStar", "twoStar", "threeStar", "fourStar", "fiveStar"};
        for (int i = 1; i <= 5; i++) {
            summary.addProperty(names[i], stars[i]);
        }
        // 1 too large, 2 good fit, 3 too small, as the review form sends them
        JsonObject sizing = new JsonObject();
        sizing.addProperty("tooLarge", fits[1]);
        sizing.addProperty("goodFit", fits[2]);
        sizing.addProperty("tooSmall", fits[3]);
        JsonArray comments = new JsonArray();
        for (JsonObject review : reviews.subList(0, Math.min(3, reviews.size()))) {
            comments.add(review);
        }
        JsonObject result = new JsonObject();
        result.add("comments", comments);
        result.add("commentSummary", summary);
        result.add("sizingRecommendation", sizing);
        return server.ok(result);
    }

    /** Asks to be told when a sold-out variant is back: kept once per variant and e-mail. */
    private ShopServer.Reply notifyMe(ShopServer.Request request) {
        String variantId = first(request.param("variantId"), "");
        String email = first(request.param("email"), "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return server.refuse(300, "Please enter a valid e-mail");
        }
        if (server.store.variant(variantId) == null) {
            return server.refuse(300, "No such variant: " + variantId);
        }
        JsonArray requests = server.store.array("productNotifications");
        for (JsonElement element : requests) {
            JsonObject kept = element.getAsJsonObject();
            if (text(kept, "variantId").equals(variantId) && text(kept, "email").equalsIgnoreCase(email)) {
                return server.ok(true);
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("variantId", variantId);
        kept.addProperty("email", email);
        kept.addProperty("created", System.currentTimeMillis());
        requests.add(kept);
        return server.ok(true);
    }

    /** Counts a share of the product by where it went. */
    private ShopServer.Reply shared(ShopServer.Request request) {
        JsonObject product = server.store.product(request.param("productId"));
        if (product == null) {
            return server.refuse(300, "No such product: " + request.param("productId"));
        }
        JsonObject shares = product.has("shares") ? product.getAsJsonObject("shares") : new JsonObject();
        String to = first(request.param("shareTo"), "other");
        shares.addProperty(to, (shares.has(to) ? shares.get(to).getAsInt() : 0) + 1);
        product.add("shares", shares);
        return server.ok("Thanks for sharing!");
    }

    // ---- reviews

    private ShopServer.Reply reviews(ShopServer.Request request) {
        String productId = request.param("productId");
        if (server.store.product(productId) == null) {
            return server.refuse(300, "No such product: " + productId);
        }
        JsonArray result = new JsonArray();
        for (JsonObject review : page(reviewsOf(productId), request)) {
            result.add(review);
        }
        return server.ok(result);
    }

    /** The signed-in customer's review of the product, or null. */
    private ShopServer.Reply myReview(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        for (JsonObject review : reviewsOf(request.param("productId"))) {
            if (id(customer).equals(text(review, "customerId"))) {
                JsonObject mine = review.deepCopy();
                mine.addProperty("sizingRecommendation", review.get("sizingRecommendation").getAsString());
                return server.ok(mine);
            }
        }
        return server.ok(null);
    }

    /**
     * A review by the signed-in customer of a variant (new) or of their earlier review (update):
     * score 1 to 5, a text, the fit and measurements, and the pictures of its imageFiles parts.
     */
    private ShopServer.Reply saveReview(ShopServer.Request request, boolean update) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        Map<String, List<AccountEndpoints.Part>> parts = AccountEndpoints.multipart(request);
        String content = part(parts, "content").trim();
        if (content.isEmpty()) {
            return server.refuse(300, "Please share your experience first!");
        }
        int score;
        int fit;
        try {
            score = Integer.parseInt(part(parts, "score").trim());
            fit = Integer.parseInt(part(parts, "sizingRecommendation").trim());
        } catch (NumberFormatException e) {
            return server.refuse(300, "Please rate the product");
        }
        if (score < 1 || score > 5) {
            return server.refuse(300, "Please rate the product");
        }
        JsonObject review;
        if (update) {
            review = null;
            for (JsonElement element : server.store.array("reviews")) {
                JsonObject kept = element.getAsJsonObject();
                if (text(kept, "id").equals(part(parts, "id")) && id(customer).equals(text(kept, "customerId"))) {
                    review = kept;
                }
            }
            if (review == null) {
                return server.refuse(300, "No such review of yours");
            }
        } else {
            JsonObject[] found = server.store.variant(part(parts, "variantId"));
            if (found == null) {
                return server.refuse(300, "No such product: " + part(parts, "variantId"));
            }
            for (JsonObject kept : reviewsOf(id(found[0]))) {
                if (id(customer).equals(text(kept, "customerId"))) {
                    return server.refuse(300, "You have reviewed this product already");
                }
            }
            review = new JsonObject();
            review.addProperty("id", "r" + System.nanoTime());
            review.addProperty("productId", id(found[0]));
            review.addProperty("variantId", id(found[1]));
            review.addProperty("customerId", id(customer));
            JsonObject name = customer.has("name") && customer.get("name").isJsonObject() ? customer.getAsJsonObject("name") : new JsonObject();
            review.addProperty("customerName", (text(name, "firstName") + " " + text(name, "lastName")).trim());
            review.addProperty("color", text(found[1], "color"));
            review.addProperty("size", text(found[1], "size"));
            review.addProperty("orderId", part(parts, "orderId"));
            review.addProperty("created", System.currentTimeMillis());
            server.store.array("reviews").add(review);
        }
        review.addProperty("score", score);
        review.addProperty("sizingRecommendation", fit);
        review.addProperty("content", content);
        for (String field : new String[]{"height", "weight", "bust", "waist", "hips"}) {
            review.addProperty(field, part(parts, field).trim());
        }
        JsonArray images = new JsonArray();
        for (AccountEndpoints.Part image : parts.getOrDefault("imageFiles", new ArrayList<>())) {
            images.add(keep(image));
        }
        if (images.size() > 0 || !update) {
            review.add("images", images);
        }
        summarize(text(review, "productId"));
        return server.ok(true);
    }

    /** The product's review count and average score, from its reviews. */
    private void summarize(String productId) {
        JsonObject product = server.store.product(productId);
        List<JsonObject> reviews = reviewsOf(productId);
        double sum = 0;
        for (JsonObject review : reviews) {
            sum += review.get("score").getAsInt();
        }
        product.addProperty("reviews", reviews.size());
        product.addProperty("reviewAverageScore", reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0);
    }

    /** The review sites of a message type (6: out-site reviews). */
    private ShopServer.Reply stations(ShopServer.Request request) {
        JsonObject stations = server.store.section("outsiteStations");
        String type = request.param("type");
        return server.ok(stations.has(type) ? stations.get(type) : new JsonArray());
    }

    /** Screenshots of reviews left on other sites: kept with the customer who sent them. */
    private ShopServer.Reply outsiteReview(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.notSignedIn();
        }
        List<AccountEndpoints.Part> images = AccountEndpoints.multipart(request).getOrDefault("imageFiles", new ArrayList<>());
        if (images.isEmpty()) {
            return server.refuse(300, "Please add a screenshot");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("customerId", id(customer));
        JsonArray paths = new JsonArray();
        for (AccountEndpoints.Part image : images) {
            paths.add(keep(image));
        }
        kept.add("images", paths);
        kept.addProperty("created", System.currentTimeMillis());
        server.store.array("outsiteComments").add(kept);
        return server.ok(true);
    }

    /** Keeps an uploaded picture under a new name, which the app puts after its comment image paths. */
    private String keep(AccountEndpoints.Part image) {
        String name = "u" + (++uploadCount) + "-" + (image.fileName == null ? "image.png" : image.fileName);
        uploads.put(name, image.data);
        return name;
    }

    /** An uploaded picture as sent (any size); other names fall back to the server's drawn pictures. */
    private ShopServer.Reply picture(ShopServer.Request request) {
        byte[] data = uploads.get(request.param("name"));
        return data == null ? null : server.raw(200, "image/jpeg", data);
    }

    private List<JsonObject> reviewsOf(String productId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store.array("reviews")) {
            if (text(element.getAsJsonObject(), "productId").equals(productId)) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingLong((JsonObject r) -> r.get("created").getAsLong()).reversed());
        return found;
    }

    // ---- helpers

    /** The products as the app reads them: prices in the request's currency. */
    private JsonArray shown(List<JsonObject> products, ShopServer.Request request) {
        JsonArray result = new JsonArray();
        for (JsonObject product : products) {
            result.add(shown(product, request));
        }
        return result;
    }

    private JsonObject shown(JsonObject product, ShopServer.Request request) {
        JsonObject shown = product.deepCopy();
        convert(shown, "price", request);
        convert(shown, "msrp", request);
        for (JsonElement variant : shown.getAsJsonArray("variants")) {
            JsonObject one = variant.getAsJsonObject();
            convert(one, "price", request);
            convert(one, "msrp", request);
            // the text a share of this variant sends: its name, colour, size and page
            one.addProperty("qqShareContent", text(shown, "name") + " (" + text(one, "color") + ", " + text(one, "size") + ") "
                    + server.url() + "product/" + text(shown, "id"));
        }
        if (shown.has("promotion") && shown.get("promotion").isJsonObject()) {
            JsonObject promotion = shown.getAsJsonObject("promotion");
            if (promotion.has("presellPhases")) {
                promotion.add("promotionPrice", currentPhase(promotion).get("price").deepCopy());
                for (JsonElement phase : promotion.getAsJsonArray("presellPhases")) {
                    convert(phase.getAsJsonObject(), "price", request);
                }
            }
            convert(promotion, "promotionPrice", request);
            promotion.addProperty("serverTime", System.currentTimeMillis());
        }
        shown.addProperty("serverTime", System.currentTimeMillis());
        return shown;
    }

    /** The price in the holder's field in the request's currency. */
    private void convert(JsonObject holder, String field, ShopServer.Request request) {
        if (holder.has(field) && holder.get(field).isJsonObject()) {
            holder.add(field, AccountEndpoints.price(server, request, holder.getAsJsonObject(field)));
        }
    }

    /** The price paid, in the request's currency (or in US dollars). */
    private BigDecimal price(JsonObject product, ShopServer.Request request, boolean usd) {
        JsonObject price = minPrice(product);
        return new BigDecimal((usd ? price : AccountEndpoints.price(server, request, price)).get("amount").getAsString());
    }

    /** The price paid in US dollars: a running promotion's (a pre-sale's current phase), else the price. */
    private static JsonObject minPrice(JsonObject product) {
        if (product.has("promotion") && product.getAsJsonObject("promotion").get("enabled").getAsBoolean()) {
            JsonObject promotion = product.getAsJsonObject("promotion");
            if (promotion.has("presellPhases")) {
                return currentPhase(promotion).getAsJsonObject("price");
            }
            if (promotion.has("promotionPrice")) {
                return promotion.getAsJsonObject("promotionPrice");
            }
        }
        return product.getAsJsonObject("price");
    }

    /** A pre-sale's phase that its order count is in (the last one once the count passes them all); its price is the one paid. */
    static JsonObject currentPhase(JsonObject promotion) {
        JsonArray phases = promotion.getAsJsonArray("presellPhases");
        int orders = promotion.get("orderNum").getAsInt();
        JsonObject current = phases.get(phases.size() - 1).getAsJsonObject();
        for (int i = phases.size() - 1; i >= 0; i--) {
            if (orders < phases.get(i).getAsJsonObject().get("endOrderNum").getAsInt()) {
                current = phases.get(i).getAsJsonObject();
            }
        }
        return current;
    }

    private Predicate<JsonObject> categoryFilter(String categoryId) {
        List<String> ids = new ArrayList<>();
        ids.add(categoryId);
        JsonObject category = server.store.byId("categories", categoryId);
        if (category != null && category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                ids.add(child.isJsonObject() ? id(child.getAsJsonObject()) : child.getAsString());
            }
        }
        return inCategories(ids);
    }

    private static Predicate<JsonObject> inCategories(List<String> categoryIds) {
        return p -> {
            for (String id : strings(p.getAsJsonArray("productCategoryIds"))) {
                if (categoryIds.contains(id)) {
                    return true;
                }
            }
            return false;
        };
    }

    private List<JsonObject> all() {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : server.store.array("products")) {
            products.add(element.getAsJsonObject());
        }
        return products;
    }

    private static String part(Map<String, List<AccountEndpoints.Part>> parts, String name) {
        List<AccountEndpoints.Part> found = parts.get(name);
        return found == null || found.isEmpty() ? "" : new String(found.get(0).data, StandardCharsets.UTF_8);
    }

    private static boolean flag(JsonObject product, String name) {
        return product.has(name) && product.get(name).getAsBoolean();
    }

    private static String id(JsonObject item) {
        return item.get("id").getAsString();
    }

    private static String first(String value, String otherwise) {
        return value == null || value.isEmpty() ? otherwise : value;
    }

    private static BigDecimal number(String text) {
        try {
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<String> split(String values) {
        List<String> found = new ArrayList<>();
        for (String value : values.split(",")) {
            if (!value.trim().isEmpty()) {
                found.add(value.trim());
            }
        }
        return found;
    }
}

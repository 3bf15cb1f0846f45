// Stand-in for the shop's server (not here): community shows, likes, comments, follows, lookbook, outfits and videos.
package shopserver;

import static shopserver.ShopServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The community's data (stubs/server/data/community.json): shows ("shows": type 1 a customer's
 * look, 2 a video, 3 an outfit of the day put together from products), their comments, the
 * follows between customers, the vote periods, the titles the lists are filtered by, the outfits
 * and the live shows with their comments. Likes are kept per customer ("likedBy") next to the
 * count. A showcase may name the products of the customer's paid orders (commerce.json).
 */
class CommunityEndpoints {
    private static final int LOOK = 1;
    private static final int VIDEO = 2;
    private static final int OUTFIT = 3;

    private final ShopServer server;
    /** Pictures posted with a showcase, by their image name. */
    private final Map<String, byte[]> postedImages = new HashMap<>();

    CommunityEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
        // shows
        server.route("GET", "/showing/{showingId}/detail", this::detail);
        server.route("GET", "/v9/showing/anon/inc-views", this::addView);
        server.route("GET", "/v9/showing/{showingId}/like", request -> like(request, true));
        server.route("GET", "/v9/showing/{showingId}/unlike", request -> like(request, false));
        server.route("GET", "/v9/showing/anon/get-reality-show-titles", request -> titles("reality"));
        server.route("GET", "/v9/showing/anon/get-collocation-show-titles", request -> titles("collocation"));
        server.route("GET", "/v9/showing/anon/get-video-show-titles", request -> titles("video"));
        server.route("GET", "/v9/showing/anon/get-mix-and-match-show-titles", request -> titles("mix"));
        server.route("POST", "/v9/showing/anon/{skip}/{limit}/get-reality-shows", request -> shows(request, LOOK));
        server.route("GET", "/v9/showing/anon/{skip}/{limit}/get-collocation-shows", request -> shows(request, OUTFIT));
        server.route("GET", "/v9/showing/anon/{skip}/{limit}/get-video-shows", request -> shows(request, VIDEO));
        server.route("GET", "/v9/showing/anon/{skip}/{limit}/get-mix-and-match-shows", this::mixShows);
        server.route("GET", "/v9/showing/anon/range-selections", request -> server.ok(server.store.array("voteRanges")));
        server.route("GET", "/v9/showing/anon/{startDate}/{endDate}/{skip}/{limit}/vote", this::vote);
        server.route("GET", "/v9/showing/anon/{customerId}/{skip}/{limit}/like-list", request -> customerShows(request, true));
        server.route("GET", "/v9/showing/anon/{customerId}/{skip}/{limit}/list", request -> customerShows(request, false));
        server.route("GET", "/showing/{customerId}/1/{skip}/{limit}/me", request -> customerShows(request, false));
        // comments
        server.route("GET", "/showing/{showingId}/{skip}/{limit}/comments", this::comments);
        server.route("POST", "/showing/add/comment", this::addComment);
        server.route("POST", "/showing/inc-number-of-like-on-comment", request -> likeComment(request, "showComments"));
        // posting a showcase
        server.route("GET", "/showing/{skip}/{limit}/products", this::boughtProducts);
        server.route("POST", "/showing/add", this::post);
        server.route("GET", "/images/showing/{size}/{name}", this::postedImage);
        // follows
        server.route("GET", "/v9/follow/{customerId}/follow", request -> follow(request, true));
        server.route("GET", "/v9/follow/{customerId}/un-follow", request -> follow(request, false));
        server.route("GET", "/v9/follow/anon/{customerId}/{skip}/{limit}/follow-list", request -> follows(request, false));
        server.route("GET", "/v9/follow/anon/{customerId}/{skip}/{limit}/be-follow-list", request -> follows(request, true));
        // outfits
        server.route("GET", "/v9/collection/anon/{skip}/{limit}/get-match-clothes", this::outfits);
        server.route("POST", "/v9/collection/like", request -> likeOutfit(request, true));
        server.route("POST", "/v9/collection/unlike", request -> likeOutfit(request, false));
        // live shows
        server.route("GET", "/live-show/anon/{skip}/{limit}/get-list", this::liveShows);
        server.route("POST", "/live-show/anon/get", this::liveShow);
        server.route("POST", "/live-show/inc-number-of-like", this::likeLive);
        server.route("GET", "/live-show/anon/{skip}/{limit}/get-products", this::liveProducts);
        server.route("POST", "/live-show/anon/{skip}/{limit}/get-comments", this::liveComments);
        server.route("POST", "/live-show/add-comment", this::addLiveComment);
        server.route("POST", "/live-show/inc-number-of-like-on-comment", request -> likeComment(request, "liveComments"));
    }

    // ---- shows

    private ShopServer.Reply detail(ShopServer.Request request) {
        JsonObject show = show(request.param("showingId"));
        if (show == null) {
            return server.refuse(300, "This show is no longer available");
        }
        JsonObject viewer = server.customer(request);
        JsonObject result = new JsonObject();
        result.add("showing", showing(show));
        result.addProperty("type", show.get("type").getAsInt());
        result.addProperty("like", likedBy(show, viewer));
        result.addProperty("followed", viewer != null && following(id(viewer), string(show, "customerId")));
        result.addProperty("commentNum", commentsOf(show).size());
        result.add("products", products(show.getAsJsonArray("productIds")));
        return server.ok(result);
    }

    private ShopServer.Reply addView(ShopServer.Request request) {
        JsonObject show = show(request.param("id"));
        if (show == null) {
            return server.refuse(300, "This show is no longer available");
        }
        show.addProperty("views", show.get("views").getAsInt() + 1);
        return server.ok(show.get("views").getAsInt());
    }

    /** Likes or unlikes a show for the signed-in customer; the count follows. */
    private ShopServer.Reply like(ShopServer.Request request, boolean like) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(300, "Please sign in first");
        }
        JsonObject show = show(request.param("showingId"));
        if (show == null) {
            return server.refuse(300, "This show is no longer available");
        }
        toggle(show, "likeNum", id(customer), like);
        return server.ok(show.get("likeNum").getAsInt());
    }

    /** Adds or removes the customer in the item's "likedBy", moving its count when that changed. */
    private static void toggle(JsonObject item, String count, String customerId, boolean like) {
        JsonArray likedBy = item.has("likedBy") ? item.getAsJsonArray("likedBy") : new JsonArray();
        item.add("likedBy", likedBy);
        JsonPrimitive id = new JsonPrimitive(customerId);
        if (like && !likedBy.contains(id)) {
            likedBy.add(id);
            item.addProperty(count, item.get(count).getAsInt() + 1);
        } else if (!like && likedBy.remove(id)) {
            item.addProperty(count, Math.max(0, item.get(count).getAsInt() - 1));
        }
    }

    private ShopServer.Reply titles(String kind) {
        JsonObject titles = server.store.data.getAsJsonObject("showTitles");
        return server.ok(titles == null || !titles.has(kind) ? new JsonArray() : titles.get(kind));
    }

    /** One type of show, newest first, of the tag the "value" names (all of them for none), paged. */
    private ShopServer.Reply shows(ShopServer.Request request, int type) {
        String tag = request.param("value");
        JsonObject viewer = server.customer(request);
        List<JsonObject> found = select(show -> show.get("type").getAsInt() == type && hasTag(show, tag));
        JsonArray result = new JsonArray();
        for (JsonObject show : page(found, request)) {
            result.add(listed(show, viewer));
        }
        return server.ok(result);
    }

    /** The community tab's menus: looks, outfits or videos, or all shows for no menu. */
    private ShopServer.Reply mixShows(ShopServer.Request request) {
        String menu = request.param("value");
        int type = "lookbook".equals(menu) ? LOOK : "outfits".equals(menu) ? OUTFIT : "videos".equals(menu) ? VIDEO : 0;
        JsonObject viewer = server.customer(request);
        JsonArray result = new JsonArray();
        for (JsonObject show : page(select(show -> type == 0 || show.get("type").getAsInt() == type), request)) {
            result.add(listed(show, viewer));
        }
        return server.ok(result);
    }

    /** The shows posted in a vote period, the most liked first. */
    private ShopServer.Reply vote(ShopServer.Request request) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        long start = day.parse(request.param("startDate")).getTime();
        long end = day.parse(request.param("endDate")).getTime() + 24L * 3600 * 1000;
        List<JsonObject> found = select(show -> show.get("type").getAsInt() != VIDEO
                && show.get("createDate").getAsLong() >= start && show.get("createDate").getAsLong() < end);
        found.sort(Comparator.comparingInt((JsonObject show) -> show.get("likeNum").getAsInt()).reversed());
        return server.ok(voteShowings(page(found, request), server.customer(request)));
    }

    /** A customer's posted shows, or the shows they like. */
    private ShopServer.Reply customerShows(ShopServer.Request request, boolean liked) {
        String customerId = request.param("customerId");
        if (server.store.customerBy("id", customerId) == null) {
            return server.refuse(300, "No such customer");
        }
        JsonPrimitive id = new JsonPrimitive(customerId);
        List<JsonObject> found = select(show -> liked
                ? show.has("likedBy") && show.getAsJsonArray("likedBy").contains(id)
                : customerId.equals(string(show, "customerId")));
        return server.ok(voteShowings(page(found, request), server.customer(request)));
    }

    private JsonArray voteShowings(List<JsonObject> shows, JsonObject viewer) {
        JsonArray result = new JsonArray();
        for (JsonObject show : shows) {
            JsonObject item = new JsonObject();
            item.add("showing", showing(show));
            item.addProperty("like", likedBy(show, viewer));
            result.add(item);
        }
        return result;
    }

    // ---- comments

    private ShopServer.Reply comments(ShopServer.Request request) {
        JsonObject show = show(request.param("showingId"));
        if (show == null) {
            return server.refuse(300, "This show is no longer available");
        }
        JsonArray result = new JsonArray();
        for (JsonObject comment : page(commentsOf(show), request)) {
            JsonObject shown = comment.deepCopy();
            shown.add("customerName", name(string(comment, "customerId")));
            result.add(shown);
        }
        return server.ok(result);
    }

    /** The show's comments, newest first. */
    private List<JsonObject> commentsOf(JsonObject show) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store.array("showComments")) {
            if (string(show, "id").equals(string(element.getAsJsonObject(), "showingId"))) {
                found.add(0, element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The comment the app sends as JSON (showingId, comments), by the signed-in customer. */
    private ShopServer.Reply addComment(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(300, "Please sign in first");
        }
        JsonObject sent = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject show = show(string(sent, "showingId"));
        if (show == null) {
            return server.refuse(300, "This show is no longer available");
        }
        String text = string(sent, "comments");
        if (text == null || text.trim().isEmpty()) {
            return server.refuse(300, "Please write a comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", UUID.randomUUID().toString());
        comment.addProperty("showingId", string(show, "id"));
        comment.addProperty("customerId", id(customer));
        comment.addProperty("comments", text);
        comment.addProperty("numberOfLike", 0);
        comment.addProperty("createDate", now());
        server.store.array("showComments").add(comment);
        return server.ok(comment);
    }

    /** Moves a comment's like count by the "num" the app sends (1 or -1). */
    private ShopServer.Reply likeComment(ShopServer.Request request, String section) {
        if (server.customer(request) == null) {
            return server.refuse(300, "Please sign in first");
        }
        JsonObject comment = server.store.byId(section, request.param("commentId"));
        if (comment == null) {
            return server.refuse(300, "No such comment");
        }
        int num = Integer.parseInt(request.param("num"));
        comment.addProperty("numberOfLike", Math.max(0, comment.get("numberOfLike").getAsInt() + Integer.signum(num)));
        return server.ok(comment.get("numberOfLike").getAsInt());
    }

    // ---- posting a showcase

    /** The products the signed-in customer bought, which a showcase may name. */
    private ShopServer.Reply boughtProducts(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(300, "Please sign in first");
        }
        JsonArray result = new JsonArray();
        for (String productId : page(bought(id(customer)), request)) {
            JsonObject item = new JsonObject();
            item.addProperty("productId", productId);
            item.addProperty("selected", false);
            item.add("product", productOut(productId));
            result.add(item);
        }
        return server.ok(result);
    }

    /** The products of the customer's paid orders (commerce.json's orders), newest order first. */
    private List<String> bought(String customerId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement element : server.store.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            int status = order.get("status").getAsInt();
            if (!customerId.equals(string(order, "customerId")) || status == CommerceEndpoints.UNPAID || status == CommerceEndpoints.CANCELED) {
                continue;
            }
            for (JsonElement item : order.getAsJsonArray("items")) {
                String productId = string(item.getAsJsonObject(), "productId");
                if (!ids.contains(productId) && server.store.product(productId) != null) {
                    ids.add(productId);
                }
            }
        }
        return ids;
    }

    /**
     * A showcase posted as multipart: the pictures ("imageFiles"), the message ("comments") and
     * the ids of products the customer bought ("productIds", comma separated). It becomes a look
     * (type 1) of the customer, its first picture the show's picture and all of them its personal
     * images.
     */
    private ShopServer.Reply post(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(300, "Please sign in first");
        }
        Map<String, List<AccountEndpoints.Part>> parts = AccountEndpoints.multipart(request);
        List<AccountEndpoints.Part> images = new ArrayList<>();
        for (AccountEndpoints.Part image : parts.getOrDefault("imageFiles", new ArrayList<>())) {
            if (image.data.length > 0) {
                images.add(image);
            }
        }
        String message = text(parts, "comments");
        String productIds = text(parts, "productIds");
        if (images.isEmpty()) {
            return server.refuse(300, "Please select a photo");
        }
        if (message == null || message.trim().isEmpty()) {
            return server.refuse(300, "Please write a description");
        }
        List<String> mine = bought(id(customer));
        JsonArray products = new JsonArray();
        for (String productId : productIds == null ? new String[0] : productIds.split(",")) {
            if (!productId.trim().isEmpty()) {
                if (!mine.contains(productId.trim())) {
                    return server.refuse(300, "Only products you bought can be shown: " + productId.trim());
                }
                products.add(productId.trim());
            }
        }
        if (products.size() == 0) {
            return server.refuse(300, "Select a product");
        }
        String id = UUID.randomUUID().toString();
        JsonObject show = new JsonObject();
        show.addProperty("id", id);
        show.addProperty("type", LOOK);
        show.addProperty("customerId", id(customer));
        show.addProperty("title", message.length() > 40 ? message.substring(0, 40) : message);
        show.addProperty("description", message);
        show.addProperty("comments", message);
        show.add("tags", new JsonArray());
        show.add("productIds", products);
        show.addProperty("views", 0);
        show.addProperty("likeNum", 0);
        show.add("likedBy", new JsonArray());
        show.addProperty("createDate", System.currentTimeMillis());
        show.addProperty("status", 1);
        int[] size = pngSize(images.get(0).data);
        show.addProperty("imageWidth", size[0]);
        show.addProperty("imageHeight", size[1]);
        JsonArray personal = new JsonArray();
        postedImages.put(id, images.get(0).data);
        for (int i = 0; i < images.size(); i++) {
            String name = id + "-" + (i + 1);
            postedImages.put(name, images.get(i).data);
            personal.add(name);
        }
        show.add("personalImages", personal);
        server.store.array("shows").add(show);
        return server.ok(showing(show));
    }

    /**
     * A picture of a posted show as it was sent (while the show is kept); other show pictures are
     * drawn by the server.
     */
    private ShopServer.Reply postedImage(ShopServer.Request request) {
        String name = request.param("name");
        byte[] image = postedImages.get(name);
        boolean kept = show(name.length() > 36 ? name.substring(0, 36) : name) != null;
        if (image == null || !kept) {
            return null;
        }
        return server.raw(200, pngSize(image)[0] > 0 ? "image/png" : "image/jpeg", image);
    }

    /** Width and height of a PNG, or 0 by 0 for other pictures (the show then has no known size). */
    private static int[] pngSize(byte[] data) {
        if (data.length > 24 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(data, 16, 8);
            return new int[]{header.getInt(), header.getInt()};
        }
        return new int[]{0, 0};
    }

    /** The text of the part of the name (the last one sent), or null. */
    private static String text(Map<String, List<AccountEndpoints.Part>> parts, String name) {
        List<AccountEndpoints.Part> named = parts.get(name);
        return named == null ? null : new String(named.get(named.size() - 1).data, StandardCharsets.UTF_8);
    }

    // ---- follows

    private ShopServer.Reply follow(ShopServer.Request request, boolean follow) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(300, "Please sign in first");
        }
        String followed = request.param("customerId");
        if (server.store.customerBy("id", followed) == null) {
            return server.refuse(300, "No such customer");
        }
        if (followed.equals(id(customer))) {
            return server.refuse(300, "You can't follow yourself");
        }
        JsonArray follows = server.store.array("follows");
        boolean already = following(id(customer), followed);
        if (follow && !already) {
            JsonObject entry = new JsonObject();
            entry.addProperty("followerId", id(customer));
            entry.addProperty("customerId", followed);
            follows.add(entry);
        } else if (!follow && already) {
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject entry = follows.get(i).getAsJsonObject();
                if (id(customer).equals(string(entry, "followerId")) && followed.equals(string(entry, "customerId"))) {
                    follows.remove(i);
                }
            }
        }
        return server.ok(follow);
    }

    /** Whom the customer follows, or (followers) who follows them, by name. */
    private ShopServer.Reply follows(ShopServer.Request request, boolean followers) {
        String customerId = request.param("customerId");
        if (server.store.customerBy("id", customerId) == null) {
            return server.refuse(300, "No such customer");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement element : server.store.array("follows")) {
            JsonObject entry = element.getAsJsonObject();
            if (customerId.equals(string(entry, followers ? "customerId" : "followerId"))) {
                ids.add(string(entry, followers ? "followerId" : "customerId"));
            }
        }
        JsonArray result = new JsonArray();
        for (String id : page(ids, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("customerId", id);
            item.addProperty("customerName", fullName(id));
            result.add(item);
        }
        return server.ok(result);
    }

    private boolean following(String followerId, String customerId) {
        for (JsonElement element : server.store.array("follows")) {
            JsonObject entry = element.getAsJsonObject();
            if (followerId.equals(string(entry, "followerId")) && customerId != null && customerId.equals(string(entry, "customerId"))) {
                return true;
            }
        }
        return false;
    }

    // ---- outfits

    private ShopServer.Reply outfits(ShopServer.Request request) {
        JsonObject viewer = server.customer(request);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : server.store.array("outfits")) {
            all.add(element.getAsJsonObject());
        }
        JsonArray result = new JsonArray();
        for (JsonObject outfit : page(all, request)) {
            JsonObject collection = new JsonObject();
            collection.addProperty("id", string(outfit, "id"));
            collection.addProperty("pcImage", string(outfit, "pcImage"));
            collection.addProperty("likeNum", outfit.get("likeNum").getAsInt());
            JsonObject item = new JsonObject();
            item.add("collection", collection);
            item.add("products", products(outfit.getAsJsonArray("productIds")));
            item.addProperty("isLiked", likedBy(outfit, viewer));
            result.add(item);
        }
        return server.ok(result);
    }

    private ShopServer.Reply likeOutfit(ShopServer.Request request, boolean like) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(300, "Please sign in first");
        }
        JsonObject outfit = server.store.byId("outfits", request.param("collectionId"));
        if (outfit == null) {
            return server.refuse(300, "No such outfit");
        }
        toggle(outfit, "likeNum", id(customer), like);
        return server.ok(outfit.get("likeNum").getAsInt());
    }

    // ---- live shows

    private ShopServer.Reply liveShows(ShopServer.Request request) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : server.store.array("liveShows")) {
            all.add(element.getAsJsonObject());
        }
        all.sort(Comparator.comparingLong((JsonObject live) -> live.get("createDate").getAsLong()).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject live : page(all, request)) {
            result.add(live);
        }
        return server.ok(result);
    }

    private ShopServer.Reply liveShow(ShopServer.Request request) {
        JsonObject live = server.store.byId("liveShows", request.param("id"));
        if (live == null) {
            return server.refuse(300, "This live show is no longer available");
        }
        live.addProperty("numberOfViewers", live.get("numberOfViewers").getAsInt() + 1);
        return server.ok(live);
    }

    /** Adds the "num" likes a viewer sends (each tap of the heart is one). */
    private ShopServer.Reply likeLive(ShopServer.Request request) {
        if (server.customer(request) == null) {
            return server.refuse(300, "Please sign in first");
        }
        JsonObject live = server.store.byId("liveShows", request.param("id"));
        if (live == null) {
            return server.refuse(300, "This live show is no longer available");
        }
        live.addProperty("numberOfLike", live.get("numberOfLike").getAsInt() + Math.max(0, Integer.parseInt(request.param("num"))));
        return server.ok(live.get("numberOfLike").getAsInt());
    }

    /** The products of the live show's collection (catalog.json's collections). */
    private ShopServer.Reply liveProducts(ShopServer.Request request) {
        JsonObject collection = server.store.byId("collections", request.param("collectionId"));
        if (collection == null) {
            return server.refuse(300, "No such collection");
        }
        List<JsonElement> ids = new ArrayList<>();
        collection.getAsJsonArray("productIds").forEach(ids::add);
        JsonArray page = new JsonArray();
        page(ids, request).forEach(page::add);
        return server.ok(products(page));
    }

    private ShopServer.Reply liveComments(ShopServer.Request request) {
        String liveShowId = request.param("liveShowId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store.array("liveComments")) {
            if (liveShowId != null && liveShowId.equals(string(element.getAsJsonObject(), "liveShowId"))) {
                found.add(0, element.getAsJsonObject());
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject comment : page(found, request)) {
            JsonObject shown = comment.deepCopy();
            shown.add("customerName", name(string(comment, "customerId")));
            result.add(shown);
        }
        return server.ok(result);
    }

    private ShopServer.Reply addLiveComment(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return server.refuse(300, "Please sign in first");
        }
        if (server.store.byId("liveShows", request.param("liveShowId")) == null) {
            return server.refuse(300, "This live show is no longer available");
        }
        String text = request.param("comment");
        if (text == null || text.trim().isEmpty()) {
            return server.refuse(300, "Please write a comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", UUID.randomUUID().toString());
        comment.addProperty("liveShowId", request.param("liveShowId"));
        comment.addProperty("customerId", id(customer));
        comment.addProperty("comment", text);
        comment.addProperty("numberOfLike", 0);
        comment.addProperty("createDate", now());
        server.store.array("liveComments").add(comment);
        return server.ok(comment);
    }

    // ---- shapes and helpers

    /** A show as the app's Showing: its fields, the author's name and the comment count. */
    private JsonObject showing(JsonObject show) {
        JsonObject showing = show.deepCopy();
        showing.remove("likedBy");
        showing.remove("productIds");
        showing.add("customerName", name(string(show, "customerId")));
        showing.addProperty("commentNum", commentsOf(show).size());
        return showing;
    }

    /** A show in a grid: its picture, counts, the author's name and (outfits) its products. */
    private JsonObject listed(JsonObject show, JsonObject viewer) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "customerId", "title", "description", "type", "views", "imageWidth", "imageHeight", "productIds"}) {
            item.add(field, show.get(field));
        }
        item.addProperty("numberOfLike", show.get("likeNum").getAsInt());
        item.addProperty("liked", likedBy(show, viewer));
        item.addProperty("numberOfComment", commentsOf(show).size());
        item.addProperty("image", "/images/showing/medium/" + string(show, "id"));
        item.addProperty("customerName", fullName(string(show, "customerId")));
        item.add("products", products(show.getAsJsonArray("productIds")));
        return item;
    }

    /**
     * Catalog products by id as the app reads them in shows: pcMainImage is the picture's name
     * under the image server (UrlMapper puts a size folder before it).
     */
    private JsonArray products(JsonArray ids) {
        JsonArray products = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject product = productOut(id.getAsString());
                if (product != null) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    private JsonObject productOut(String id) {
        JsonObject product = server.store.product(id);
        if (product == null) {
            return null;
        }
        JsonObject copy = product.deepCopy();
        String image = string(product, "mainImage");
        if (!copy.has("pcMainImage") && image != null && image.startsWith("/images/")) {
            copy.addProperty("pcMainImage", image.substring("/images/".length()));
        }
        return copy;
    }

    private JsonObject show(String id) {
        return server.store.byId("shows", id);
    }

    /** The shows that pass the test, newest first. */
    private List<JsonObject> select(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store.array("shows")) {
            if (test.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingLong((JsonObject show) -> show.get("createDate").getAsLong()).reversed());
        return found;
    }

    private static boolean hasTag(JsonObject show, String tag) {
        return tag == null || tag.isEmpty() || (show.has("tags") && show.getAsJsonArray("tags").contains(new JsonPrimitive(tag)));
    }

    private static boolean likedBy(JsonObject item, JsonObject viewer) {
        return viewer != null && item.has("likedBy") && item.getAsJsonArray("likedBy").contains(viewer.get("id"));
    }

    /** The customer's name as the app's Name (first and last), or null for an unknown customer. */
    private JsonObject name(String customerId) {
        JsonObject customer = server.store.customerBy("id", customerId);
        return customer == null || !customer.has("name") ? null : customer.getAsJsonObject("name").deepCopy();
    }

    private String fullName(String customerId) {
        JsonObject name = name(customerId);
        if (name == null) {
            return "";
        }
        String first = string(name, "firstName");
        String last = string(name, "lastName");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    private static String id(JsonObject customer) {
        return customer.get("id").getAsString();
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    /** A time as the comments carry it (read back with Date(String)). */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}

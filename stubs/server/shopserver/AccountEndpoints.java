// Stand-in for the shop's server (not here): sign-in, sign-up, profile, settings, notifications, referral and support.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AccountEndpoints {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Map<String, String> CATEGORIES = new LinkedHashMap<>();

    static {
        CATEGORIES.put("order", "get-order-notifications");
        CATEGORIES.put("promotion", "get-promotion-notifications");
        CATEGORIES.put("other", "get-other-notifications");
    }

    private final ShopServer server;
    /** The sign-in's answer is StartEndpoints' own. */
    private final StartEndpoints start;

    AccountEndpoints(ShopServer server) {
        this.server = server;
        this.start = new StartEndpoints(server);
    }

    void register() {
        // sign-in and sign-up
        server.route("POST", "/v9/login-customer/anon/login", this::login);
        server.route("POST", "/v9/login-customer/anon/use-validate-code", request -> server.ok(setting("signInCodeRequired")));
        server.route("POST", "/v9/customer/anon/use-customer-register-validate-code", request -> server.ok(setting("signUpCodeRequired")));
        server.route("POST", "/v9/customer/anon/register2", this::register2);
        server.route("POST", "/v9/customer/anon/get-change-password-url", this::resetPassword);
        server.route("POST", "/v9/customer/anon/change-pwd", this::setPassword);
        server.route("GET", "/v9/login-customer/logout", this::logout);
        server.route("POST", "/v9/customer/send-confirm-email", this::sendConfirmEmail);
        // profile
        server.route("POST", "/v9/customer/edit", this::editProfile);
        server.route("POST", "/v9/customer/upload-icon", this::uploadIcon);
        server.route("GET", "/images/icon/{customerId}", this::icon);
        server.route("POST", "/v9/customer/send-change-account-email", this::changeRegisteredEmail);
        server.route("POST", "/v9/customer/anon/change-email", this::changeContactEmail);
        server.route("POST", "/v9/customer/update-password", this::updatePassword);
        // settings
        server.route("GET", "/v9/push-notification/settings", this::notificationSettings);
        server.route("GET", "/v9/push-notification/{type}/{open}/set", this::setNotification);
        server.route("GET", "/dictionary/anon/get", this::dictionary);
        server.route("POST", "/v9/customer/update-currency", this::updateCustomerCurrency);
        server.route("POST", "/context/anon/update-currency", this::updateVisitorCurrency);
        // notifications
        server.route("GET", "/notification/{skip}/{limit}/{list}", this::notifications);
        // referral
        server.route("POST", "/v9/customer/get-register-share-key", this::shareKey);
        server.route("POST", "/v9/customer/send-share-via-emails", this::shareViaEmails);
        // support
        server.route("GET", "/csq/anon/get-questions", request -> server.ok(server.store.array("selfHelpQuestions")));
        server.route("GET", "/ticket/platform/get", this::platformTicket);
        server.route("GET", "/ticket/{orderNo}/order/get", this::orderTicket);
        server.route("GET", "/ticket/{ticketId}/get", this::ticket);
        server.route("POST", "/ticket/v2/add", this::createPlatformTicket);
        server.route("POST", "/ticket/v2/reply", this::replyTicket);
        server.route("POST", "/ticket/order/add", this::createOrderTicket);
        server.route("POST", "/ticket/rate-service", this::rateService);
        server.route("POST", "/ticket/add", this::suggestion);
    }

    // ---- prices in the request's currency (for every area) ----

    /**
     * A USD price object ({amount, currency, unit}) in the currency of the request: the signed-in
     * customer's, else the device's ("currency" header, else the one it chose as a visitor), else USD;
     * converted by account.json's rates, two decimals.
     */
    static JsonObject price(ShopServer server, ShopServer.Request request, JsonObject usdPrice) {
        JsonObject currency = currency(server, currencyCode(server, request));
        if (currency == null) {
            currency = currency(server, "USD");
        }
        JsonObject converted = usdPrice.deepCopy();
        BigDecimal amount = new BigDecimal(usdPrice.get("amount").getAsString());
        converted.addProperty("amount", amount.multiply(currency.get("rate").getAsBigDecimal())
                .setScale(2, RoundingMode.HALF_UP).toPlainString());
        converted.addProperty("currency", currency.get("value").getAsString());
        converted.addProperty("unit", currency.get("unit").getAsString());
        return converted;
    }

    /** The code of the currency that the request's prices are shown in. */
    static String currencyCode(ShopServer server, ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer != null && customer.has("currency") && customer.get("currency").isJsonObject()) {
            return customer.getAsJsonObject("currency").get("value").getAsString();
        }
        String header = request.header("currency");
        if (header != null && currency(server, header) != null) {
            return header;
        }
        JsonObject visitors = server.store.section("visitorCurrencies");
        String device = request.header("wid");
        if (device != null && visitors.has(device)) {
            return visitors.get(device).getAsString();
        }
        return "USD";
    }

    private static JsonObject currency(ShopServer server, String code) {
        for (JsonElement element : server.store.array("currencies")) {
            if (element.getAsJsonObject().get("value").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- sign-in and sign-up ----

    private ShopServer.Reply login(ShopServer.Request request) {
        String email = trimmed(request.param("email"));
        String password = request.param("password");
        if (email.isEmpty()) {
            return server.refuse(300, "Please enter your e-mail");
        }
        if (password == null || password.isEmpty()) {
            return server.refuse(300, "Please enter your password");
        }
        JsonObject customer = customerByEmail(email);
        if (customer == null) {
            return server.refuse(300, "No account is registered with this e-mail");
        }
        if (!customer.has("password")) {
            return server.refuse(300, "This account has no password yet: please set one from the e-mail we sent you");
        }
        if (!customer.get("password").getAsString().equals(password)) {
            return server.refuse(300, "The e-mail or password is incorrect");
        }
        return server.ok(start.loginResult(customer));
    }

    private ShopServer.Reply register2(ShopServer.Request request) {
        String email = trimmed(request.param("email"));
        String password = request.param("password");
        String firstName = trimmed(request.param("name.firstName"));
        String lastName = trimmed(request.param("name.lastName"));
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return server.refuse(300, "Please enter your first and last name");
        }
        if (!EMAIL.matcher(email).matches()) {
            return server.refuse(300, "Please enter a valid e-mail");
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            return server.refuse(300, "The password must be 6 to 20 characters");
        }
        if (customerByEmail(email) != null) {
            return server.refuse(300, "This e-mail is already registered, please sign in");
        }
        JsonArray customers = server.store.array("customers");
        String id = "c" + (1001 + customers.size());
        while (server.store.customerBy("id", id) != null) {
            id = "c" + (Integer.parseInt(id.substring(1)) + 1);
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", id);
        customer.addProperty("email", email);
        customer.addProperty("password", password);
        customer.addProperty("accessKey", "key-" + id);
        JsonObject name = new JsonObject();
        name.addProperty("firstName", firstName);
        name.addProperty("lastName", lastName);
        customer.add("name", name);
        customer.addProperty("communicationEmail", email);
        customer.addProperty("isConfirmEmail", false);
        customer.add("currency", dictionaryEntry(currency(server, currencyCode(server, request))));
        JsonArray wannaLists = new JsonArray();
        JsonObject wannaList = new JsonObject();
        wannaList.add("productIds", new JsonArray());
        wannaLists.add(wannaList);
        customer.add("wannaLists", wannaLists);
        customers.add(customer);
        mail(email, "confirm-email", "Welcome! Please confirm your e-mail", null);
        return server.ok(start.loginResult(customer));
    }

    /** Mails a link to set a new password to a registered e-mail. */
    private ShopServer.Reply resetPassword(ShopServer.Request request) {
        String email = trimmed(request.param("email"));
        JsonObject customer = customerByEmail(email);
        if (customer == null) {
            return server.refuse(300, "No account is registered with this e-mail");
        }
        mail(customer.get("email").getAsString(), "reset-password", "Reset your password",
                server.store.data.getAsJsonObject("accountSettings").get("resetPasswordUrl").getAsString()
                        + "?key=" + customer.get("accessKey").getAsString());
        return server.ok(true);
    }

    /** Sets the first password of an account made at a guest checkout (one without a password). */
    private ShopServer.Reply setPassword(ShopServer.Request request) {
        JsonObject customer = customerByEmail(trimmed(request.param("email")));
        String password = request.param("password");
        if (customer == null) {
            return server.refuse(300, "No account is registered with this e-mail");
        }
        if (customer.has("password")) {
            return server.refuse(300, "This account already has a password, please sign in");
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            return server.refuse(300, "The password must be 6 to 20 characters");
        }
        customer.addProperty("password", password);
        return server.ok(true);
    }

    private ShopServer.Reply logout(ShopServer.Request request) {
        String token = request.header("accessToken");
        if (token != null) {
            server.store.sessions.remove(token);
        }
        return server.ok(true);
    }

    /** Mails the link that confirms the account (login protection) to the address given. */
    private ShopServer.Reply sendConfirmEmail(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        String email = trimmed(request.param("email"));
        if (!EMAIL.matcher(email).matches()) {
            return server.refuse(300, "Please enter a valid e-mail");
        }
        mail(email, "confirm-email", "Confirm your account", "/i/confirm-email?customer=" + customer.get("id").getAsString());
        return server.ok(true);
    }

    // ---- profile ----

    private ShopServer.Reply editProfile(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        if (!customer.get("id").getAsString().equals(request.param("id"))) {
            return server.refuse(300, "You can only edit your own profile");
        }
        String firstName = trimmed(request.param("name.firstName"));
        String lastName = trimmed(request.param("name.lastName"));
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return server.refuse(300, "Please enter your first and last name");
        }
        String gender = request.param("gender");
        if (gender != null && !gender.equals("M") && !gender.equals("F")) {
            return server.refuse(300, "Unknown gender: " + gender);
        }
        String birthday = request.param("birthday");
        if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return server.refuse(300, "The birthday must be written yyyy-MM-dd");
        }
        JsonObject name = new JsonObject();
        name.addProperty("firstName", firstName);
        name.addProperty("lastName", lastName);
        customer.add("name", name);
        if (gender != null) {
            customer.addProperty("gender", gender);
        }
        if (birthday != null) {
            customer.addProperty("birthday", birthday);
        }
        return server.ok(true);
    }

    /** Keeps the picture uploaded as the customer's icon, which /images/icon/{id} then serves. */
    private ShopServer.Reply uploadIcon(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        Part icon = first(multipart(request), "icon");
        if (icon == null || icon.data.length == 0) {
            return server.refuse(300, "Please choose a picture");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("contentType", icon.contentType == null ? "image/jpeg" : icon.contentType);
        kept.addProperty("data", Base64.getEncoder().encodeToString(icon.data));
        server.store.section("customerIcons").add(customer.get("id").getAsString(), kept);
        return server.ok(true);
    }

    /** The uploaded icon; without one, the server's drawn picture (no reply here). */
    private ShopServer.Reply icon(ShopServer.Request request) {
        JsonObject icons = server.store.section("customerIcons");
        String id = request.param("customerId");
        if (!icons.has(id)) {
            return null;
        }
        JsonObject icon = icons.getAsJsonObject(id);
        return server.raw(200, icon.get("contentType").getAsString(), Base64.getDecoder().decode(icon.get("data").getAsString()));
    }

    /** The sign-in e-mail changes once the link mailed to the new address is followed. */
    private ShopServer.Reply changeRegisteredEmail(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        String email = trimmed(request.param("email"));
        if (!EMAIL.matcher(email).matches()) {
            return server.refuse(300, "Please enter a valid e-mail");
        }
        if (!customer.has("password") || !customer.get("password").getAsString().equals(request.param("password"))) {
            return server.refuse(300, "The password is incorrect");
        }
        JsonObject owner = customerByEmail(email);
        if (owner != null) {
            return server.refuse(300, owner == customer ? "This is already your e-mail" : "This e-mail is already registered");
        }
        customer.addProperty("pendingEmail", email);
        mail(email, "change-account-email", "Confirm your new e-mail", "/i/change-email?customer=" + customer.get("id").getAsString());
        return server.ok(true);
    }

    /** The e-mail that the shop writes to (orders, support). */
    private ShopServer.Reply changeContactEmail(ShopServer.Request request) {
        JsonObject customer = server.store.customerBy("id", request.param("customerId"));
        JsonObject signedIn = server.customer(request);
        if (customer == null || signedIn != null && signedIn != customer) {
            return server.refuse(300, "No such customer");
        }
        String email = trimmed(request.param("email"));
        if (!EMAIL.matcher(email).matches()) {
            return server.refuse(300, "Please enter a valid e-mail");
        }
        customer.addProperty("communicationEmail", email);
        return server.ok(true);
    }

    private ShopServer.Reply updatePassword(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        String oldPassword = request.param("oldPassword");
        String newPassword = request.param("newPassword");
        if (!customer.has("password") || !customer.get("password").getAsString().equals(oldPassword)) {
            return server.refuse(300, "Your current password is incorrect");
        }
        if (newPassword == null || newPassword.length() < 6 || newPassword.length() > 20) {
            return server.refuse(300, "The password must be 6 to 20 characters");
        }
        customer.addProperty("password", newPassword);
        return server.ok(true);
    }

    // ---- settings ----

    /** Whose push settings a request changes: the signed-in customer's, else the device's. */
    private String settingsOwner(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer != null) {
            return customer.get("id").getAsString();
        }
        String device = request.header("wid");
        return "device:" + (device == null ? "" : device);
    }

    private ShopServer.Reply notificationSettings(ShopServer.Request request) {
        JsonObject chosen = server.store.section("notificationSettings").getAsJsonObject(settingsOwner(request));
        JsonArray result = new JsonArray();
        for (JsonElement element : server.store.array("notificationTypes")) {
            JsonObject type = element.getAsJsonObject().deepCopy();
            String key = type.get("type").getAsString();
            type.addProperty("open", chosen == null || !chosen.has(key) || chosen.get(key).getAsBoolean());
            result.add(type);
        }
        return server.ok(result);
    }

    private ShopServer.Reply setNotification(ShopServer.Request request) {
        String type = request.param("type");
        String open = request.param("open");
        boolean known = false;
        for (JsonElement element : server.store.array("notificationTypes")) {
            known |= element.getAsJsonObject().get("type").getAsString().equals(type);
        }
        if (!known) {
            return server.refuse(300, "Unknown notification type: " + type);
        }
        if (!open.equals("0") && !open.equals("1")) {
            return server.refuse(300, "open must be 0 or 1");
        }
        JsonObject settings = server.store.section("notificationSettings");
        String owner = settingsOwner(request);
        if (!settings.has(owner)) {
            settings.add(owner, new JsonObject());
        }
        settings.getAsJsonObject(owner).addProperty(type, open.equals("1"));
        return server.ok(true);
    }

    /**
     * The dictionary of a type code: the currencies are account.json's; any other type code is the
     * data section "dictionary-<typeCode>" that its area keeps in its own file.
     */
    private ShopServer.Reply dictionary(ShopServer.Request request) {
        String typeCode = request.param("typeCode");
        if (!"currency".equals(typeCode)) {
            JsonElement entries = server.store.data.get("dictionary-" + typeCode);
            return entries == null ? server.refuse(300, "No dictionary " + typeCode) : server.ok(entries);
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : server.store.array("currencies")) {
            result.add(dictionaryEntry(element.getAsJsonObject()));
        }
        return server.ok(result);
    }

    private ShopServer.Reply updateCustomerCurrency(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        JsonObject currency = currency(server, request.param("currency"));
        if (currency == null) {
            return server.refuse(300, "Unknown currency: " + request.param("currency"));
        }
        customer.add("currency", dictionaryEntry(currency));
        return server.ok(true);
    }

    private ShopServer.Reply updateVisitorCurrency(ShopServer.Request request) {
        JsonObject currency = currency(server, request.param("currency"));
        if (currency == null) {
            return server.refuse(300, "Unknown currency: " + request.param("currency"));
        }
        String device = request.header("wid");
        server.store.section("visitorCurrencies").addProperty(device == null ? "" : device, currency.get("value").getAsString());
        return server.ok(true);
    }

    // ---- notifications ----

    /** A page of the customer's notifications of one kind, newest first; what is listed is read. */
    private ShopServer.Reply notifications(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        String category = null;
        for (Map.Entry<String, String> entry : CATEGORIES.entrySet()) {
            if (entry.getValue().equals(request.param("list"))) {
                category = entry.getKey();
            }
        }
        if (category == null) {
            return null;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.store.array("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (notification.get("customerId").getAsString().equals(customer.get("id").getAsString())
                    && notification.get("category").getAsString().equals(category)) {
                mine.add(notification);
            }
        }
        mine.sort((a, b) -> Long.compare(time(b), time(a)));
        JsonArray page = new JsonArray();
        for (JsonObject notification : ShopServer.page(mine, request)) {
            notification.addProperty("read", true);
            JsonObject shown = notification.deepCopy();
            shown.remove("customerId");
            shown.remove("category");
            shown.remove("read");
            page.add(shown);
        }
        return server.ok(page);
    }

    private static long time(JsonObject notification) {
        return notification.getAsJsonObject("model").get("time").getAsLong();
    }

    // ---- referral ----

    /** The customer's referral key, which the shared sign-up link carries. */
    private ShopServer.Reply shareKey(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        if (!customer.has("shareKey")) {
            customer.addProperty("shareKey", "RF-" + customer.get("id").getAsString().toUpperCase());
        }
        return server.ok(customer.get("shareKey").getAsString());
    }

    /** Mails the invitation (subject, note and the sign-up link) to each address of the list. */
    private ShopServer.Reply shareViaEmails(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        String subject = trimmed(request.param("subject"));
        String content = trimmed(request.param("content"));
        if (subject.isEmpty() || content.isEmpty()) {
            return server.refuse(300, "Please enter the subject and the note");
        }
        List<String> emails = new ArrayList<>();
        for (String email : trimmed(request.param("emails")).split(",")) {
            if (!email.trim().isEmpty()) {
                if (!EMAIL.matcher(email.trim()).matches()) {
                    return server.refuse(300, "Not an e-mail: " + email.trim());
                }
                emails.add(email.trim());
            }
        }
        if (emails.isEmpty()) {
            return server.refuse(300, "Please enter at least one e-mail");
        }
        if (!customer.has("shareKey")) {
            customer.addProperty("shareKey", "RF-" + customer.get("id").getAsString().toUpperCase());
        }
        for (String email : emails) {
            JsonObject mail = mail(email, "invitation", subject, "/i/share/register?key=" + customer.get("shareKey").getAsString());
            mail.addProperty("content", content);
            mail.addProperty("from", customer.get("id").getAsString());
        }
        return server.ok(emails.size());
    }

    // ---- support tickets ----

    private ShopServer.Reply platformTicket(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        return server.ok(shownTicket(latestTicket(customer, "platform", null)));
    }

    private ShopServer.Reply orderTicket(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        return server.ok(shownTicket(latestTicket(customer, "order", request.param("orderNo"))));
    }

    private ShopServer.Reply ticket(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        JsonObject ticket = ticketOf(customer, request.param("ticketId"));
        if (ticket == null) {
            return server.refuse(300, "No such ticket");
        }
        return server.ok(shownTicket(ticket));
    }

    private ShopServer.Reply createPlatformTicket(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        Map<String, List<Part>> parts = multipart(request);
        String message = text(parts, "message");
        if (message.isEmpty()) {
            return server.refuse(300, "Please write your message");
        }
        JsonObject ticket = newTicket(customer, "platform", null, text(parts, "subject"));
        addReply(ticket, message, parts);
        return server.ok(ticket.get("id").getAsString());
    }

    private ShopServer.Reply createOrderTicket(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        Map<String, List<Part>> parts = multipart(request);
        String orderId = text(parts, "operaId");
        String message = text(parts, "message");
        if (orderId.isEmpty()) {
            return server.refuse(300, "Which order is this about?");
        }
        if (message.isEmpty()) {
            return server.refuse(300, "Please write your message");
        }
        JsonObject ticket = latestTicket(customer, "order", orderId);
        if (ticket == null) {
            ticket = newTicket(customer, "order", orderId, text(parts, "subject"));
        }
        addReply(ticket, message, parts);
        return server.ok(ticket.get("id").getAsString());
    }

    private ShopServer.Reply replyTicket(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        Map<String, List<Part>> parts = multipart(request);
        JsonObject ticket = ticketOf(customer, text(parts, "id"));
        if (ticket == null) {
            return server.refuse(300, "No such ticket");
        }
        String message = text(parts, "message");
        if (message.isEmpty()) {
            return server.refuse(300, "Please write your message");
        }
        addReply(ticket, message, parts);
        return server.ok(ticket.get("id").getAsString());
    }

    /** The customer's rating of a ticket's service: 5 satisfied ... 1 unsatisfied, and a comment. */
    private ShopServer.Reply rateService(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        JsonObject ticket = ticketOf(customer, request.param("id"));
        if (ticket == null) {
            return server.refuse(300, "No such ticket");
        }
        int rate;
        try {
            rate = Integer.parseInt(request.param("rate"));
        } catch (NumberFormatException e) {
            rate = 0;
        }
        if (rate < 1 || rate > 5) {
            return server.refuse(300, "Please rate our service");
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("rate", rate);
        rating.addProperty("message", trimmed(request.param("message")));
        rating.addProperty("reviewMsg", request.param("reviewMsg"));
        ticket.add("rate", rating);
        return server.ok(true);
    }

    /** A suggestion for the shop: a ticket of its own with the photos attached. */
    private ShopServer.Reply suggestion(ShopServer.Request request) {
        JsonObject customer = server.customer(request);
        if (customer == null) {
            return notSignedIn();
        }
        Map<String, List<Part>> parts = multipart(request);
        String message = text(parts, "message");
        if (message.isEmpty()) {
            return server.refuse(300, "Please write your suggestion");
        }
        JsonObject ticket = newTicket(customer, "suggestion", null, text(parts, "subject"));
        addReply(ticket, message, parts);
        return server.ok(true);
    }

    private JsonObject newTicket(JsonObject customer, String kind, String orderId, String subject) {
        JsonArray tickets = server.store.array("tickets");
        int number = 5001 + tickets.size();
        while (server.store.byId("tickets", "t" + number) != null) {
            number++;
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", "t" + number);
        ticket.addProperty("customerId", customer.get("id").getAsString());
        ticket.addProperty("kind", kind);
        if (orderId != null) {
            ticket.addProperty("orderId", orderId);
        }
        ticket.addProperty("subject", subject);
        ticket.add("replies", new JsonArray());
        tickets.add(ticket);
        return ticket;
    }

    private static void addReply(JsonObject ticket, String message, Map<String, List<Part>> parts) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("fromSupport", false);
        reply.addProperty("time", System.currentTimeMillis());
        int files = 0;
        for (List<Part> named : parts.values()) {
            for (Part part : named) {
                files += part.fileName != null && part.data.length > 0 ? 1 : 0;
            }
        }
        reply.addProperty("attachments", files);
        ticket.getAsJsonArray("replies").add(reply);
    }

    /** The customer's newest ticket of the kind (and order), or null. */
    private JsonObject latestTicket(JsonObject customer, String kind, String orderId) {
        JsonObject latest = null;
        for (JsonElement element : server.store.array("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.get("customerId").getAsString().equals(customer.get("id").getAsString())
                    && ticket.get("kind").getAsString().equals(kind)
                    && (orderId == null || ticket.has("orderId") && ticket.get("orderId").getAsString().equals(orderId))) {
                latest = ticket;
            }
        }
        return latest;
    }

    private JsonObject ticketOf(JsonObject customer, String id) {
        JsonObject ticket = server.store.byId("tickets", id);
        return ticket != null && ticket.get("customerId").getAsString().equals(customer.get("id").getAsString()) ? ticket : null;
    }

    /** The app's shape of a ticket: {ticket: {id, subject, ticketReplies: [{message}]}}, ticket null when none. */
    private static JsonObject shownTicket(JsonObject ticket) {
        JsonObject result = new JsonObject();
        if (ticket == null) {
            result.add("ticket", null);
            return result;
        }
        JsonObject shown = new JsonObject();
        shown.addProperty("id", ticket.get("id").getAsString());
        shown.add("subject", ticket.get("subject"));
        if (ticket.has("orderId")) {
            shown.add("orderId", ticket.get("orderId"));
        }
        JsonArray replies = new JsonArray();
        for (JsonElement element : ticket.getAsJsonArray("replies")) {
            JsonObject reply = new JsonObject();
            reply.add("message", element.getAsJsonObject().get("message"));
            reply.add("fromSupport", element.getAsJsonObject().get("fromSupport"));
            replies.add(reply);
        }
        shown.add("ticketReplies", replies);
        if (ticket.has("rate")) {
            shown.add("rate", ticket.get("rate"));
        }
        result.add("ticket", shown);
        return result;
    }

    // ---- shared ----

    private ShopServer.Reply notSignedIn() {
        return server.refuse(300, "Please sign in first");
    }

    private boolean setting(String name) {
        return server.store.data.getAsJsonObject("accountSettings").get(name).getAsBoolean();
    }

    /** The customer whose sign-in e-mail this is, in any case. */
    private JsonObject customerByEmail(String email) {
        for (JsonElement element : server.store.array("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (customer.has("email") && customer.get("email").getAsString().equalsIgnoreCase(email)) {
                return customer;
            }
        }
        return null;
    }

    /** What the shop mails is kept in the outbox section. */
    private JsonObject mail(String to, String kind, String subject, String link) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("kind", kind);
        mail.addProperty("subject", subject);
        if (link != null) {
            mail.addProperty("link", link);
        }
        server.store.array("outbox").add(mail);
        return mail;
    }

    private static JsonObject dictionaryEntry(JsonObject currency) {
        JsonObject entry = new JsonObject();
        entry.add("label", currency.get("label"));
        entry.add("value", currency.get("value"));
        return entry;
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    // ---- multipart bodies (tickets, icon) ----

    /** One part of a multipart/form-data body. */
    static class Part {
        String fileName;
        String contentType;
        byte[] data;
    }

    /** The parts of the request's multipart body by name; empty when the body is not multipart. */
    static Map<String, List<Part>> multipart(ShopServer.Request request) {
        Map<String, List<Part>> parts = new LinkedHashMap<>();
        String type = request.header("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/") || !boundary.find()) {
            return parts;
        }
        // ISO-8859-1 keeps one char per byte, so files come back unchanged
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        for (String chunk : body.split(Pattern.quote(delimiter))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (chunk.startsWith("--") || headerEnd < 0) {
                continue;
            }
            String headers = chunk.substring(0, headerEnd);
            String content = chunk.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Part part = new Part();
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            part.fileName = fileName.find() ? fileName.group(1) : null;
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            part.contentType = contentType.find() ? contentType.group(1).trim() : null;
            part.data = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.computeIfAbsent(name.group(1), key -> new ArrayList<>()).add(part);
        }
        return parts;
    }

    private static Part first(Map<String, List<Part>> parts, String name) {
        List<Part> named = parts.get(name);
        return named == null || named.isEmpty() ? null : named.get(0);
    }

    private static String text(Map<String, List<Part>> parts, String name) {
        Part part = first(parts, name);
        return part == null ? "" : new String(part.data, StandardCharsets.UTF_8).trim();
    }
}

/*
 * Robolectric tests that place an order on the shop server for a payment method, open the matching
 * payment screen, check the page URL and session header it loads, and then feed the page's return
 * URL straight into the screen's WebViewClient. place() signs in and fills the server, api and
 * context fields that every later helper reads, so it must run first. Success cases end in
 * assertPaid, which checks the confirmation screen, the order status, the bag contents and that
 * the screen finishes. Failure cases check which screen or message follows and that the order
 * stays unpaid.
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BeleBancarioActivity;
import com.dalvitro.dalvitro.view.activity.CreditCardPayActivity;
import com.dalvitro.dalvitro.view.activity.DlocalPayActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.PayActivity;
import com.dalvitro.dalvitro.view.activity.PayAllActivity;
import com.dalvitro.dalvitro.view.activity.PayAllV2Activity;
import com.dalvitro.dalvitro.view.activity.PayAssignActivity;
import com.dalvitro.dalvitro.view.activity.PayBtAllActivity;
import com.dalvitro.dalvitro.view.activity.PayPalActivity;
import com.dalvitro.dalvitro.view.activity.SafeCharge3DActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.CookiesManager;
import com.garrivan.domain.entity.PayMethod;
import com.garrivan.domain.entity.PlaceOrderModule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Base64;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import shopserver.ShopServer;

/**
 * The payment screens: each opens its page for the order, and the page's return (the URLs its
 * WebViewClient watches for, driven here as the page would) pays the order or leads back.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {
    /**
     * Base URL that most expected page URLs and return URLs are built on; the dLocal page and the
     * card and dLocal returns use other hosts.
     */
    private static final String SHOP = "https://www.shop.example/";
    /**
     * Set by place() and read by order(), inBag() and sessionCookie(), so those fail if called
     * before any order is placed.
     */
    private ShopServer server;
    private AppApi api;
    private Context context;

    /** A signed-in customer's order placed from the bag with the method; its items are still in the bag. */
    private PlaceOrderModule place(String payMethod) throws Exception {
        // Each call repeats the start and sign-in and overwrites server, api and context, so one
        // test can place several orders in a row, each for a different method id.
        server = Shop.started();
        Shop.signIn("ann@example.com");
        context = BaseApplication.getContext();
        api = ApiConnection.getInstance(context).createApi(AppApi.class);
        // The placed order's orderId and transactionId are what the screen intents, return URLs
        // and assertions below are built from.
        return api.getOrderId(payMethod).execute().body().result;
    }

    /** The shop's session cookie, which the shop sets on a visitor's first request (the dLocal page reuses it). */
    private void sessionCookie() {
        // Scoping the cookie to the server's own URL saves it for the shop's host, where the
        // dLocal screen's requests can pick it up.
        HttpUrl shop = HttpUrl.get(server.url());
        new CookiesManager().saveFromResponse(shop, Collections.singletonList(Cookie.parse(shop, "suid=" + placedSuid() + "; Path=/")));
    }

    private static String placedSuid() {
        // The nanoTime value in hex after "s-" changes between calls, so each saved session cookie
        // gets its own suid.
        return "s-" + Long.toHexString(System.nanoTime());
    }

    private JsonObject order(String id) {
        // Reads the order's current record from the server store, so repeated calls see status
        // changes made by the screens.
        return server.store().byId("orders", id);
    }

    private boolean inBag(String variantId) {
        // Only cart "c1001" is scanned, which makes this a check on the signed-in customer's bag;
        // an empty item list gives false.
        for (JsonElement item : server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").getAsJsonArray("items")) {
            // Matching is on the exact variantId string, so "p1001-01" does not match other
            // variants of p1001.
            if (item.getAsJsonObject().get("variantId").getAsString().equals(variantId)) {
                return true;
            }
        }
        return false;
    }

    private static WebView web(Activity screen) {
        // Every payment screen here is expected to hold its page in a view with this same id.
        return screen.findViewById(R.id.webView);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so the screen has already
        // loaded its page when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page is the one the screen builds, requested with the customer's session. */
    private static void assertPage(Activity screen, String url) {
        // The screen's class name is the failure message, which tells which of the many screens in
        // one test loaded the wrong page.
        assertEquals(screen.getClass().getSimpleName(), url, shadowOf(web(screen)).getLastLoadedUrl());
        // The page request must carry the current session's access token in the accessToken
        // header.
        assertEquals(BaseApplication.mSession.getAccessToken(), shadowOf(web(screen)).getLastAdditionalHttpHeaders().get("accessToken"));
    }

    /** The page navigates to the URL: the screen's WebViewClient sees it first. */
    private static void pageGoesTo(Activity screen, String url) {
        // The client's return value is ignored; the tests only check what the client does as a
        // side effect (starting screens, toasts, finishing).
        shadowOf(web(screen)).getWebViewClient().shouldOverrideUrlLoading(web(screen), url);
    }

    /** The order is paid, its items left the bag, and the screen moved on to its confirmation. */
    private void assertPaid(Activity screen, PlaceOrderModule placed) {
        // Waits up to 10 seconds for the next activity the screen starts.
        Intent next = Waits.started(screen, 10000);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(placed.transactionId, next.getStringExtra("transactionId"));
        // Status 1 is the paid state here; the failure test expects unpaid orders to stay at 0.
        assertTrue(Waits.until(() -> order(placed.orderId).get("status").getAsInt() == 1, 10000));
        // Both ordered variants must leave the bag, which the server does after payment, so this
        // is polled rather than checked once.
        assertTrue(Waits.until(() -> !inBag("p1001-01") && !inBag("p1007-00"), 10000));
        // the sold-out item was not ordered and stays
        assertTrue(inBag("p1016-10"));
        // The payment screen must finish itself after starting the confirmation, so Back does not
        // return to the payment page.
        assertTrue(Waits.until(screen::isFinishing, 10000));
    }

    /** computop's return: its result (transaction and status) encoded, with the length. */
    private static String computop(String page, PlaceOrderModule placed, String status) {
        // For a transaction "T1" and status "OK" the data is "transactionId=T1&status=OK", 26
        // characters, so Len=26.
        String data = "transactionId=" + placed.transactionId + "&status=" + status;
        // Len counts characters of the plain data, which equals its UTF-8 byte count while the ids
        // stay ASCII; the Base64 text itself is longer.
        return SHOP + page + "?Len=" + data.length() + "&Data=" + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void settle() {
        // Runs after each test, including the ones that leave screens open.
        Shop.settle();
    }

    @Test
    public void eachScreenPaysTheOrderOnItsSuccessUrl() throws Exception {
        // Each block below places a new order with its own method id, so one block's result cannot
        // hide another's.
        PlaceOrderModule placed = place("30");
        Activity screen = open(PayAllActivity.class, PayAllActivity.Companion.forPayUrlV3(context, "30", "Apple Pay / Google Pay", "", "", placed.orderId, placed.transactionId));
        // Method 30 loads the shop's geekopay page with isApp=1 and no order id in the URL.
        assertPage(screen, SHOP + "geekopay/pay?payMethod=30&isApp=1");
        pageGoesTo(screen, SHOP + "geekopay/app-success?transactionId=" + placed.transactionId);
        assertPaid(screen, placed);

        placed = place("8");
        PayMethod banking = new PayMethod();
        banking.id = "8";
        banking.name = "Online Banking";
        screen = open(PayAllV2Activity.class, new Intent(context, PayAllV2Activity.class)
                .putExtra("payResult", api.getSettleAccount(placed.orderId).execute().body().result).putExtra("payMethod", banking));
        // This screen loads no page URL; it runs a JavaScript call that posts the settle-account
        // data to the gateway, so only the call's start is checked.
        assertTrue(shadowOf(web(screen)).getLastLoadedUrl().startsWith("javascript:callJs(\"https://secure.pay.example/gateway/service/pay\""));
        pageGoesTo(screen, SHOP + "geekopay/app-success?transactionId=" + placed.transactionId);
        assertPaid(screen, placed);

        placed = place("12");
        screen = open(PayActivity.class, PayActivity.Companion.forPayUrl(context, "12", "Giropay", "77.98", 77.98, "USD"));
        // The Giropay screen is built from method, amount and currency alone, and its success
        // return is a computop one with status OK.
        assertPage(screen, SHOP + "computoppay/pay?payMethod=12&isapp=1");
        pageGoesTo(screen, computop("computoppay/success", placed, "OK"));
        assertPaid(screen, placed);

        placed = place("12");
        screen = open(PayAssignActivity.class, PayAssignActivity.Companion.forPayUrl(context, "12"));
        // The same computop success return also pays through this screen, although its page is the
        // geekopay one.
        assertPage(screen, SHOP + "geekopay/pay?payMethod=12");
        pageGoesTo(screen, computop("computoppay/success", placed, "OK"));
        assertPaid(screen, placed);

        placed = place("17");
        screen = open(PayBtAllActivity.class, PayBtAllActivity.Companion.forPayUrl(context, "17", "Cartão", "12345678909"));
        // The CPF number given to the screen is appended to the page URL as cpf.
        assertPage(screen, SHOP + "geekopay/pay?payMethod=17&isapp=1&cpf=12345678909");
        pageGoesTo(screen, SHOP + "geekopay/app-success?transactionId=" + placed.transactionId);
        assertPaid(screen, placed);

        placed = place("2");
        screen = open(CreditCardPayActivity.class, CreditCardPayActivity.Companion.forPayUrlCheckOut(context, "Card", placed.orderId));
        assertPage(screen, SHOP + "i/ocean3d?isApp=1&orderId=" + placed.orderId);
        // the card page reports the payment to the shop, then returns to the app
        api.clearpayBagItems(placed.transactionId, true).execute();
        // The return goes to a host outside the shop and carries success=true with the transaction
        // and order ids.
        pageGoesTo(screen, "https://app.com/?success=true&transactionId=" + placed.transactionId + "&orderId=" + placed.orderId);
        assertPaid(screen, placed);

        placed = place("22");
        sessionCookie();
        screen = open(DlocalPayActivity.class, DlocalPayActivity.Companion.forPayUrl(context, "22", "US", "77.98", "USD", "Local payment", placed.orderId));
        // The page is on a different host from SHOP and carries currency, country, amount and
        // method in its query.
        assertPage(screen, "https://www.store.example/i/dlocal?currency=USD&country=US&amount=77.98&isApp=1&payMethodId=22");
        // The return carries the card token, installments, BIN and document; "declined" as the
        // token leads to the failure path in the next test.
        pageGoesTo(screen, "https://app.com/?token=tok-4111&installments=1&bin=411111&document=12345");
        assertPaid(screen, placed);

        placed = place("6");
        screen = open(SafeCharge3DActivity.class, SafeCharge3DActivity.Companion.forPayUrl(context, "Card (SafeCharge)", placed.orderId));
        assertPage(screen, SHOP + "i/safecharge3d?isApp=1&orderId=" + placed.orderId);
        pageGoesTo(screen, SHOP + "geekopay/app-success?transactionId=" + placed.transactionId);
        assertPaid(screen, placed);

        placed = place("16");
        // This screen is given the boleto parameters and bag details fetched first from the API,
        // and no page URL is checked.
        screen = open(BeleBancarioActivity.class, BeleBancarioActivity.Companion.forPayUrl(context, "Boleto Bancario",
                api.getParamsBoleto(placed.orderId).execute().body().result, "77.98", "16", 77.98, "USD", api.bagDetailV1().execute().body().result));
        pageGoesTo(screen, SHOP + "geekopay/app-success?transactionId=" + placed.transactionId);
        assertPaid(screen, placed);

        placed = place("1");
        String payPalPage = api.payPalNormalPayV2(placed.orderId).execute().body().result.url;
        // The screen opens whatever URL the API returned for the PayPal payment, so the check
        // compares against that URL.
        screen = open(PayPalActivity.class, PayPalActivity.Companion.navigator(context, payPalPage, null));
        assertEquals(payPalPage, shadowOf(web(screen)).getLastLoadedUrl());
        pageGoesTo(screen, SHOP + "shoppingcart/pay_result?token=EC-" + placed.transactionId + "&PayerID=P77");
        // PayPal's return does not pay the order here; the screen ends with result code 7 and
        // passes the token back.
        assertEquals(7, shadowOf(screen).getResultCode());
        String token = shadowOf(screen).getResultIntent().getStringExtra("token");
        // PayPal hands the customer back to the bag with the token
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> bagScreen =
                Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity bag = bagScreen.get();
        // The condition is never true, so this spends the full second letting the new bag screen
        // finish loading before the return reaches it.
        Waits.until(() -> false, 1000);
        // The token reaches the bag as a VIEW intent for pay_result, as if the browser opened the
        // app.
        bagScreen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(SHOP + "pay_result?token=" + token)));
        assertPaidFromBag(bag, placed);
    }

    /** The bag took PayPal's token: the order is paid and its confirmation opened. */
    private void assertPaidFromBag(Activity bag, PlaceOrderModule placed) {
        // The bag starts the confirmation with the order's transaction id.
        assertEquals(placed.transactionId, Waits.started(bag, 10000).getStringExtra("transactionId"));
        // Polls until the order's status reaches 1, the paid state.
        Waits.untilEquals(1, () -> order(placed.orderId).get("status").getAsInt(), 10000);
        assertTrue(Waits.until(() -> !inBag("p1001-01"), 10000));
    }

    @Test
    public void aCancelledOrFailedPageLeavesTheOrderUnpaid() throws Exception {
        // One order is reused for every failure below, which works because none of them pays it.
        PlaceOrderModule placed = place("30");
        Activity screen = open(PayAllActivity.class, PayAllActivity.Companion.forPayUrlV3(context, "30", "Apple Pay / Google Pay", "", "", placed.orderId, placed.transactionId));
        // A cancelled status on the pay page leads back to the settle-account screen for the same
        // order.
        pageGoesTo(screen, SHOP + "geekopay/pay?status=CANCELLED");
        Intent settle = Waits.started(screen, 10000);
        assertEquals(SettleAccountActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals(placed.orderId, settle.getStringExtra("orderId"));
        assertEquals(0, order(placed.orderId).get("status").getAsInt());

        screen = open(PayActivity.class, PayActivity.Companion.forPayUrl(context, "12", "Giropay", "77.98", 77.98, "USD"));
        pageGoesTo(screen, computop("computoppay/fail", placed, "FAILED"));
        Activity giropay = screen;
        // A failed computop return shows a dialog fragment tagged "failedMsg" and starts no other
        // screen.
        assertTrue(Waits.until(() -> giropay.getFragmentManager().findFragmentByTag("failedMsg") != null, 10000));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, order(placed.orderId).get("status").getAsInt());

        screen = open(SafeCharge3DActivity.class, SafeCharge3DActivity.Companion.forPayUrl(context, "Card (SafeCharge)", placed.orderId));
        // The errMsg query value is URL-decoded, so %20 becomes a space in the toast.
        pageGoesTo(screen, SHOP + "geekopay/app-fail?errMsg=Card%20declined&orderId=" + placed.orderId);
        Waits.untilEquals("Card declined", ShadowToast::getTextOfLatestToast, 10000);
        // After the toast the SafeCharge screen also returns to the settle-account screen.
        assertEquals(SettleAccountActivity.class.getName(), Waits.started(screen, 10000).getComponent().getClassName());

        // The dLocal screen again needs the session cookie before it opens.
        sessionCookie();
        screen = open(DlocalPayActivity.class, DlocalPayActivity.Companion.forPayUrl(context, "22", "US", "77.98", "USD", "Local payment", placed.orderId));
        pageGoesTo(screen, "https://app.com/?token=declined&installments=1&bin=411111&document=12345");
        Activity dlocal = screen;
        // A declined token makes the dLocal screen finish, show the decline in a toast and leave
        // the order unpaid with its items still in the bag.
        assertTrue(Waits.until(dlocal::isFinishing, 10000));
        Waits.untilEquals("The card was declined", ShadowToast::getTextOfLatestToast, 10000);
        assertEquals(0, order(placed.orderId).get("status").getAsInt());
        assertTrue(inBag("p1001-01"));
    }

    @Test
    public void theCardPageOpenedFromCheckoutIsLeftWithTheBackKey() throws Exception {
        // The checkout variant of the SafeCharge screen is opened here instead of the forPayUrl
        // one.
        PlaceOrderModule placed = place("6");
        org.robolectric.android.controller.ActivityController<SafeCharge3DActivity> page = Robolectric.buildActivity(SafeCharge3DActivity.class,
                SafeCharge3DActivity.Companion.forPayUrlCheckOut(context, "Card (SafeCharge)", placed.orderId)).setup();
        // Back on this screen finishes it instead of navigating back inside the page.
        page.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.get().isFinishing());
        // Ends the remaining lifecycle so the screen is torn down before settle runs.
        page.pause().stop().destroy();
    }

    @Test
    public void payPalsReturnReachesABagTheSystemRecreated() throws Exception {
        PlaceOrderModule placed = place("1");
        // Same PayPal return as in the first test, but the bag is recreated before the return
        // arrives.
        String payPalPage = api.payPalNormalPayV2(placed.orderId).execute().body().result.url;
        Activity screen = open(PayPalActivity.class, PayPalActivity.Companion.navigator(context, payPalPage, null));
        pageGoesTo(screen, SHOP + "shoppingcart/pay_result?token=EC-" + placed.transactionId + "&PayerID=P77");
        String token = shadowOf(screen).getResultIntent().getStringExtra("token");
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> bagScreen =
                Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        Waits.until(() -> false, 1000);
        // the bag was recreated (from its saved state) while PayPal's page was open
        bagScreen.recreate();
        bagScreen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(SHOP + "pay_result?token=" + token)));
        // After recreation the controller holds a new activity, so the check uses bagScreen.get()
        // and not an earlier reference.
        assertPaidFromBag(bagScreen.get(), placed);
    }
}

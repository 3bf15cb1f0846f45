/*
 * Drives the bag screen through checkout under Robolectric against a shop server, then checks the
 * screens the app opens and the JSON the server's store holds afterwards. Before each test the
 * server is started and the customer signed in, and after it the shop is settled. Most tests open
 * the bag, act on its views and poll with Waits until a view or the store reaches the expected
 * state. Screens started for a result are built by hand from the captured intent, and their result
 * is fed back to the bag with receiveResult. Orders are read straight from the store, so
 * assertions check server state rather than only what the app shows.
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.BeleBancarioActivity;
import com.dalvitro.dalvitro.view.activity.CreditCardPayActivity;
import com.dalvitro.dalvitro.view.activity.DlocalPayActivity;
import com.dalvitro.dalvitro.view.activity.KlarnaPayActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.PayActivity;
import com.dalvitro.dalvitro.view.activity.PayAllActivity;
import com.dalvitro.dalvitro.view.activity.PayAllV2Activity;
import com.dalvitro.dalvitro.view.activity.PayBtAllActivity;
import com.dalvitro.dalvitro.view.activity.SafeCharge3DActivity;
import com.dalvitro.dalvitro.view.activity.SelectAddressActivity;
import com.dalvitro.dalvitro.view.activity.SelectShippingMethodActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import shopserver.PaymentsEndpoints;
import shopserver.ShopServer;

/** Checking out: shipping method, payment method, and the order placed from the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CheckoutTest {
    private ShopServer server;
    private ShoppingCartActivity cart;

    @Before
    public void signIn() throws Exception {
        server = Shop.started();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    /**
     * Reads the signed-in customer's bag as the server stores it, so changes the app sends show up
     * here without a screen refresh.
     */
    private JsonObject bagOnServer() {
        return server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001");
    }

    /**
     * Looks an order up by id in the server's store, giving its current state at the moment of the
     * call.
     */
    private JsonObject order(String id) {
        return server.store().byId("orders", id);
    }

    @Test
    public void theOrderIsPlacedWithTheChosenShippingAndOpensItsPayment() {
        cart = Screen.openBag();
        // Tapping the shipping-method row starts the chooser for a result; the intent is captured
        // instead of being run.
        cart.findViewById(R.id.rl_switch_shipping_method).performClick();
        ShadowActivity.IntentForResult methods = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(SelectShippingMethodActivity.class.getName(), methods.intent.getComponent().getClassName());
        // Builds the chooser from the captured intent, as Robolectric would not start it by
        // itself.
        SelectShippingMethodActivity select = Robolectric.buildActivity(SelectShippingMethodActivity.class, methods.intent).setup().get();
        assertTrue("no express shipping", Waits.until(() -> Screen.near(select.getWindow().getDecorView(), "Express Shipping", R.id.rb_method) != null, 10000));
        Screen.near(select.getWindow().getDecorView(), "Express Shipping", R.id.rb_method).performClick();
        assertTrue(Waits.until(select::isFinishing, 10000));
        // Waits for the server to hold the new method before handing the result back, so the bag
        // reloads with express shipping rather than the old method.
        Waits.untilEquals("sm-express", () -> bagOnServer().get("shippingMethodId").getAsString(), 10000);
        // Forwards the chooser's own result intent to the bag, as the system would when the
        // chooser finishes.
        shadowOf(cart).receiveResult(methods.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // $97.97 of items and $14.99 express shipping; the local warehouse ships free over $39
        assertTrue(Waits.until(() -> Screen.total(cart).equals("Total: $112.96"), 10000));

        // the card the bag remembers is the payment method
        cart.findViewById(R.id.bt_checkout).performClick();
        // Checkout places the order on the server first; the intent started next is the payment
        // screen for that order.
        Intent payment = Waits.started(cart, 10000);
        assertEquals(CreditCardPayActivity.class.getName(), payment.getComponent().getClassName());
        // o1006 is the id the new order gets; the test that places no order shows the store
        // starting with five orders.
        assertEquals("o1006", payment.getStringExtra("orderId"));
        JsonObject order = order("o1006");
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("112.96", order.getAsJsonObject("orderTotal").get("amount").getAsString());
        assertEquals("Express Shipping", order.get("shippingMethodName").getAsString());
        // The order holds two items while the bag keeps three, so one bag item is left out of the
        // order.
        assertEquals(2, order.getAsJsonArray("items").size());
        // the bag keeps the items until the order is paid
        assertEquals(3, bagOnServer().getAsJsonArray("items").size());
    }

    @Test
    public void couponAndCreditsGoIntoTheOrderAndAreUsedWhenItIsPaid() throws Exception {
        // The coupon is written into the stored bag before the bag opens, so the bag loads with it
        // already applied.
        bagOnServer().addProperty("couponId", "cp-10off");
        cart = Screen.openBag();
        ((android.widget.CompoundButton) cart.findViewById(R.id.sb_use_point)).setChecked(true);
        // $97.97 of items, $4.99 shipping, $10 coupon, 1200 credits ($12.00)
        assertTrue(Waits.until(() -> Screen.total(cart).equals("Total: $80.96"), 10000));
        cart.findViewById(R.id.bt_checkout).performClick();
        // Only the side effect matters here: the order is placed, and its discounts are then read
        // from the store.
        Waits.started(cart, 10000);
        JsonObject order = order("o1006");
        assertEquals("10.00", order.getAsJsonObject("couponDiscount").get("amount").getAsString());
        assertEquals("12.00", order.getAsJsonObject("pointDiscount").get("amount").getAsString());

        // the payment page reports the order paid: the coupon is used up and the credits spent
        ApiConnection.getInstance(cart).createApi(AppApi.class).clearpayBagItems("T1006", true).execute();
        // `order` was read before the payment call yet now shows status 1, so the store changed
        // that same JSON object in place.
        assertEquals(1, order.get("status").getAsInt());
        // Two coupons remain on the customer after paying.
        assertEquals(2, server.store().data.getAsJsonObject("customerCoupons").getAsJsonArray("c1001").size());
        JsonArray history = server.store().data.getAsJsonObject("credits").getAsJsonObject("c1001").getAsJsonArray("history");
        // The newest credit history entry is the 1200 credits spent on this order.
        assertEquals(-1200, history.get(history.size() - 1).getAsJsonObject().get("points").getAsInt());

        // the confirmation shows the paid order
        OrderConfirmActivity confirmation = Robolectric.buildActivity(OrderConfirmActivity.class,
                OrderConfirmActivity.Companion.navigator(cart, "T1006")).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(confirmation, "o1006"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(confirmation, "Credit / Debit Card"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(confirmation, "12 Harbor Street, Apt 4, Seattle, Washington, 98101, United States"), 10000));
    }

    @Test
    public void eachPaymentMethodOpensItsPaymentScreen() {
        // Each row holds a payMethodId, the label shown next to its radio button, and what
        // checkout is expected to start: an activity class name, or for PayPal the VIEW action.
        String[][] methods = {
                {"2", "Credit / Debit Card", CreditCardPayActivity.class.getName()},
                {"6", "Card (SafeCharge)", SafeCharge3DActivity.class.getName()},
                {"8", "Online Banking", PayAllV2Activity.class.getName()},
                {"12", "Giropay", PayActivity.class.getName()},
                {"16", "Boleto Bancario", BeleBancarioActivity.class.getName()},
                {"17", "Cartão de Crédito (Brasil)", PayBtAllActivity.class.getName()},
                {"22", "Local payment (dLocal)", DlocalPayActivity.class.getName()},
                {"30", "Apple Pay / Google Pay", PayAllActivity.class.getName()},
                {"1", "PayPal", Intent.ACTION_VIEW}};
        cart = Screen.openBag();
        for (String[] method : methods) {
            // method[1] is the failure message, so a missing method names itself.
            assertTrue(method[1], Waits.until(() -> Screen.near(cart.getWindow().getDecorView(), method[1], R.id.rb_pay) != null, 10000));
            Screen.near(cart.getWindow().getDecorView(), method[1], R.id.rb_pay).performClick();
            // Waits for the server bag to record the chosen payMethodId before checking out.
            Waits.untilEquals(method[1], method[0], () -> bagOnServer().get("payMethodId").getAsString(), 10000);
            // The condition never holds, so this only pauses for the 300 ms timeout.
            Waits.until(() -> false, 300);
            cart.findViewById(R.id.bt_checkout).performClick();
            Intent next = Waits.started(cart, 10000);
            // PayPal opens a browser intent with no component, so its action is compared instead
            // of a class name.
            assertEquals(method[1], method[2], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        // one order placed for each method
        assertEquals(5 + methods.length, server.store().array("orders").size());
    }

    @Test
    public void payPalExpressCheckoutPaysTheBagAndShipsItToPayPalsAddress() {
        // The controller is kept so PayPal's return can later be delivered to this same bag
        // through newIntent.
        ActivityController<ShoppingCartActivity> bagScreen = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        cart = bagScreen.get();
        // 97.97 of items plus 4.99 shipping = 102.96.
        assertTrue(Waits.until(() -> Screen.total(cart).equals("Total: $102.96"), 10000));
        cart.findViewById(R.id.iv_paypal_quick).performClick();
        Intent payPal = Waits.started(cart, 10000);
        assertEquals(Intent.ACTION_VIEW, payPal.getAction());
        assertEquals("www.paypal.example", payPal.getData().getHost());
        // The token PayPal's page received is needed to build the return link below.
        String token = payPal.getData().getQueryParameter("token");

        // the payer signs in on PayPal's page, which hands the customer back to the bag
        bagScreen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/paypalLogin?token=" + token + "&PayerID=P77")));
        // The bag now shows the address PayPal returned instead of the customer's own.
        assertTrue(Waits.until(() -> Ui.texts(cart.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("77 Pine Street")), 10000));
        cart.findViewById(R.id.bt_checkout).performClick();
        Intent confirmation = Waits.started(cart, 10000);
        assertEquals(OrderConfirmActivity.class.getName(), confirmation.getComponent().getClassName());
        // Express checkout opens the confirmation with a transactionId extra, so the order is
        // found by that field rather than by id.
        JsonObject order = server.store().by("orders", "transactionId", confirmation.getStringExtra("transactionId"));
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("1", order.get("payMethod").getAsString());
        assertEquals("P77", order.get("payerId").getAsString());
        assertEquals("77 Pine Street", order.getAsJsonObject("shippingDetail").get("streetAddress1").getAsString());
        assertEquals("102.96", order.getAsJsonObject("orderTotal").get("amount").getAsString());
        // the paid items left the bag; the sold-out one stays
        assertTrue(Waits.until(() -> bagOnServer().getAsJsonArray("items").size() == 1, 10000));
    }

    @Test
    public void theConfirmationLogsThePurchaseAtItsPayMethodsRateInTheCustomersCurrency() throws Exception {
        JsonObject euro = new JsonObject();
        euro.addProperty("label", "EUR \u20ac");
        euro.addProperty("value", "EUR");
        // Gives the customer a euro currency so the purchase is logged in euros.
        server.store().customerBy("id", "c1001").add("currency", euro);
        cart = Screen.openBag();
        // Static field the bag fragment fills with the bag total once it loads.
        double bagTotal = ShoppingCartFragment.numberDouble;
        assertEquals(102.96, bagTotal, 0.001);
        // Turns on the SDK's debug logging of app events so the event it creates reaches the log
        // that purchaseLogged reads.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        try {
            // o1004 was paid with PayPal, which charges euros at 0.93 to the dollar
            Robolectric.buildActivity(OrderConfirmActivity.class, OrderConfirmActivity.Companion.navigator(cart, "T1004")).setup();
            assertTrue(Waits.until(() -> purchaseLogged() != null, 10000));
            // The expected value is the bag total times PayPal's rate: 102.96 × 0.93 ≈ 95.75.
            assertEquals(bagTotal * 0.93, purchaseLogged().get("_valueToSum").getAsDouble(), 0.001);
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit the SDK's debug
            // logging.
            FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS);
            FacebookSdk.setIsDebugEnabled(false);
        }
    }

    /** The purchase event that the Facebook logger made, as it logs it. */
    private static JsonObject purchaseLogged() {
        // Scans the Robolectric-captured log for the app-events tag and returns the first purchase
        // event, or null if none is logged yet, which lets Waits poll on it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) {
            String prefix = "Created app event '";
            if (item.msg.startsWith(prefix) && item.msg.contains("fb_mobile_purchase")) {
                // Cuts the message prefix and its last character, leaving the event's JSON object.
                return JsonParser.parseString(item.msg.substring(prefix.length(), item.msg.length() - 1)).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void klarnaOpensItsPaymentViewThatPaysThePlacedOrder() throws Exception {
        cart = Screen.openBag();
        assertTrue(Waits.until(() -> Screen.near(cart.getWindow().getDecorView(), "Klarna Pay later", R.id.rb_pay) != null, 10000));
        Screen.near(cart.getWindow().getDecorView(), "Klarna Pay later", R.id.rb_pay).performClick();
        // 26 is the payMethodId that the order carries in the end.
        Waits.untilEquals("26", () -> bagOnServer().get("payMethodId").getAsString(), 10000);
        Waits.until(() -> false, 300);
        cart.findViewById(R.id.bt_checkout).performClick();
        Intent payment = Waits.started(cart, 10000);
        assertEquals(KlarnaPayActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("o1006", payment.getStringExtra("orderId"));
        // Checkout passes Klarna's pay-later option to its screen as the identifier extra.
        assertEquals("pay_later", payment.getStringExtra("identifier"));

        KlarnaPayActivity klarna = Robolectric.buildActivity(KlarnaPayActivity.class, payment).setup().get();
        // Waits until the screen has loaded its data and the Klarna client token before the page
        // is answered.
        assertTrue(Waits.until(() -> klarna.bean != null && klarna.client_token != null, 10000));
        Waits.until(() -> false, 300);
        // Acts on the Klarna page once before the checkout button shows and once after it is
        // clicked.
        PaymentsEndpoints.answerPage(server, klarna.getWindow().getDecorView());
        View checkout = klarna.findViewById(R.id.bt_normal_checkout);
        Waits.untilEquals(View.VISIBLE, checkout::getVisibility, 10000);
        checkout.performClick();
        PaymentsEndpoints.answerPage(server, klarna.getWindow().getDecorView());
        assertTrue(Waits.until(klarna::isFinishing, 10000));
        // On success the Klarna screen finishes and opens the confirmation.
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(klarna).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, order("o1006").get("status").getAsInt());
        assertEquals("26", order("o1006").get("payMethod").getAsString());
    }

    @Test
    public void withoutAnAddressTheBagAsksForOne() throws Exception {
        // Resets the shop and signs in a second customer, whose bag c1002 is given one selected
        // item.
        Shop.fresh();
        Shop.signIn("bo@example.com");
        server.store().data.getAsJsonObject("carts").getAsJsonObject("c1002").add("items",
                JsonParser.parseString("[{\"variantId\":\"p1004-01\",\"quantity\":1,\"selected\":true}]"));
        cart = Screen.openBag();
        cart.findViewById(R.id.bt_checkout).performClick();

        // The customer has no address, so checkout shows this message instead of placing an order.
        assertTrue(Waits.until(() -> "Please add a shipping address".equals(Ui.snackbar(cart)), 5000));
        Intent next = Waits.started(cart, 10000);
        assertEquals(SelectAddressActivity.class.getName(), next.getComponent().getClassName());
        // Still the five orders the store starts with: no order was placed.
        assertEquals(5, server.store().array("orders").size());
    }
}

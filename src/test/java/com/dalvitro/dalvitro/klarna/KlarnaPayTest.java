/*
 * Robolectric tests of the payment screen for order o1005. Each test opens KlarnaPayActivity with
 * the checkout's extras, lets PaymentsEndpoints.answerPage play the payment page inside the
 * screen's view tree, and checks both the screen and the test server's stored data. The usual flow
 * answers the page once so the load shows the checkout button, clicks it, and answers again for
 * the authorization. The outcome is then read from the store's single payment session, the order
 * and the cart. Shop.fresh and signIn run before every test, and some tests change the stored
 * order before opening the screen to reach the not-approved, stateless-address and refused cases.
 */
package com.dalvitro.dalvitro.klarna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.KlarnaPayActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.PaymentsEndpoints;
import shopserver.ShopServer;

/** KlarnaPayActivity pays an order awaiting payment through the payment view. */
@RunWith(RobolectricTestRunner.class)
public class KlarnaPayTest {
    /**
     * Server from Shop.fresh; its store is read and changed directly by the tests and the helpers
     * below.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void paysTheOrderAndOpensItsConfirmation() throws Exception {
        // A selected line for variant p1003-01 is added to the stored cart; after payment it must
        // be gone while the cart's other three lines stay.
        bag().add(JsonParser.parseString("{\"variantId\":\"p1003-01\",\"quantity\":1,\"selected\":true}"));
        KlarnaPayActivity activity = open(server, "pay_later");
        View checkout = activity.findViewById(R.id.bt_normal_checkout);
        // The checkout button stays hidden until the payment view has loaded.
        assertEquals(View.GONE, checkout.getVisibility());
        // First answer to the page: the load, after which the button must turn visible within 10
        // seconds.
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());
        Waits.untilEquals(View.VISIBLE, checkout::getVisibility, 10000);

        checkout.performClick();
        // Second answer: the authorization that the click started; when approved, the screen
        // finishes.
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());
        assertTrue(Waits.until(activity::isFinishing, 10000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The confirmation screen is given the order's transaction id T1005 as transactionId.
        assertEquals("T1005", next.getStringExtra("transactionId"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The provider's session must now be ordered, with the order's amount and the Seattle
        // billing address.
        JsonObject session = session(server);
        assertEquals("ordered", session.get("status").getAsString());
        assertEquals(77.98, session.get("order_amount").getAsDouble(), 0.001);
        assertEquals("Seattle", session.getAsJsonObject("session_data").getAsJsonObject("billing_address").get("city").getAsString());
        // The order's status, pay method and the cart are each polled for up to 10 seconds rather
        // than read once.
        Waits.untilEquals(1, () -> order(server).get("status").getAsInt(), 10000);
        Waits.untilEquals("klarna", () -> order(server).get("payMethod").getAsString(), 10000);
        Waits.untilEquals(3, () -> bag().size(), 10000); // the order's item left the bag, the others stay
        assertFalse(bag().toString().contains("p1003-01"));
    }

    @Test
    public void anAuthorizationNotApprovedKeepsTheScreen() throws Exception {
        // Removing the zip code from the shipping address makes the authorization come back not
        // approved.
        order(server).getAsJsonObject("shippingDetail").remove("zipCode");
        KlarnaPayActivity activity = open(server, "pay_later");
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());
        activity.findViewById(R.id.bt_normal_checkout).performClick();
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());

        // Nothing changes: no screen is started, this one stays open, the session is still loaded
        // and the order's status is still 0.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("loaded", session(server).get("status").getAsString());
        assertEquals(0, order(server).get("status").getAsInt());
    }

    @Test
    public void anAddressWithoutAStateIsBilledWithoutOne() throws Exception {
        // as the server saves an address of a country without a state list
        order(server).getAsJsonObject("shippingDetail").add("state", JsonNull.INSTANCE);
        KlarnaPayActivity activity = open(server, "pay_later");
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());

        Waits.untilEquals(View.VISIBLE, activity.findViewById(R.id.bt_normal_checkout)::getVisibility, 10000);
        JsonObject billing = session(server).getAsJsonObject("session_data").getAsJsonObject("billing_address");
        assertEquals("Seattle", billing.get("city").getAsString());
        // A null state gives a billing address with no region key at all.
        assertFalse(billing.has("region"));
    }

    @Test
    public void anUnknownCategoryIsAnErrorOfTheViewAndNothingLoads() throws Exception {
        KlarnaPayActivity activity = open(server, "pay_in_parts");
        // With the pay_in_parts category, answerPage returns 0.
        assertEquals(0, PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView()));
        // The view's error shows up as a missingCategory event among the store's logged events,
        // polled for up to 10 seconds.
        assertTrue("the view's error was not logged", Waits.until(() -> {
            for (JsonElement event : PaymentsEndpoints.events(server.store())) {
                if ("missingCategory".equals(event.getAsJsonObject().get("name").getAsString())) {
                    return true;
                }
            }
            return false;
        }, 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.bt_normal_checkout).getVisibility());
        // The session was created but never loaded, so the button stays hidden and the screen
        // stays open.
        assertEquals("created", session(server).get("status").getAsString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedAuthorizationSaysWhyAndCloses() throws Exception {
        KlarnaPayActivity activity = open(server, "pay_now");
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());
        // Setting status 1 after the load and before the click makes the shop refuse the payment
        // once it has been authorized.
        order(server).addProperty("status", 1); // paid meanwhile in another window
        activity.findViewById(R.id.bt_normal_checkout).performClick();
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());

        assertTrue(Waits.until(activity::isFinishing, 10000));
        // The reason appears in a toast and no other screen starts, although the session itself
        // reached authorized.
        Waits.untilEquals("There is no order awaiting payment", ShadowToast::getTextOfLatestToast, 10000);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("authorized", session(server).get("status").getAsString());
    }

    /** The screen as the checkout opens it for Ann's order awaiting payment, once its two calls are back. */
    static KlarnaPayActivity open(ShopServer server, String identifier) {
        // The extras the checkout passes; identifier chooses the payment category, e.g. pay_later,
        // pay_now or pay_in_parts.
        Intent intent = new Intent().putExtra("orderId", "o1005").putExtra("payMethod", "klarna")
                .putExtra("title", "Klarna").putExtra("identifier", identifier);
        KlarnaPayActivity activity = Robolectric.buildActivity(KlarnaPayActivity.class, intent).setup().get();
        // Both the order bean and the client token are set only once the screen's two calls
        // return, so the test polls for them.
        assertTrue(Waits.until(() -> activity.bean != null && activity.client_token != null, 10000));
        // The condition is never true, so this is a fixed 300 ms pause before the caller answers
        // the page.
        Waits.until(() -> false, 300);
        return activity;
    }

    private JsonArray bag() {
        // Cart c1001's items array, read from the store on every call so it reflects the payment's
        // changes.
        return server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").getAsJsonArray("items");
    }

    static JsonObject order(ShopServer server) {
        JsonObject order = server.store().byId("orders", "o1005");
        if (order == null) {
            // Fails with a clear message rather than a NullPointerException further on.
            throw new AssertionError("no order o1005");
        }
        return order;
    }

    /** The payment session that the provider keeps for the order. */
    static JsonObject session(ShopServer server) {
        JsonObject sessions = server.store().data.getAsJsonObject("payments").getAsJsonObject("sessions");
        // Exactly one session must exist, so the first entry is the one for this order.
        assertEquals(1, sessions.size());
        return sessions.entrySet().iterator().next().getValue().getAsJsonObject();
    }
}

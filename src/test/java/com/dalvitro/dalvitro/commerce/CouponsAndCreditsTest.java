/*
 * Checks the bag's coupon and credit discounts and the wallet's lists under Robolectric, against a
 * shop server started and signed into before each test and settled after it. Bag tests open the
 * bag, open the coupon chooser from it, enter or pick a coupon, and poll until both the server's
 * stored bag and the total shown agree. Wallet tests open the wallet, build the screen each row
 * starts from the captured intent, and follow a selected coupon back into the bag. Refusals are
 * checked through the snackbar text and through the stored bag staying free of a couponId.
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity;
import com.dalvitro.dalvitro.view.activity.MyCreditCardsActivity;
import com.dalvitro.dalvitro.view.activity.SelectCouponActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.WalletActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

/** Coupons and credits: applied to the bag and removed, and listed from the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CouponsAndCreditsTest {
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

    private JsonObject bagOnServer() {
        return server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001");
    }

    /** Opens the coupons from the bag's coupon row. */
    private SelectCouponActivity openCoupons(ShadowActivity.IntentForResult[] request) {
        cart.findViewById(R.id.ll_coupon).performClick();
        request[0] = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(SelectCouponActivity.class.getName(), request[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectCouponActivity.class, request[0].intent).setup().get();
    }

    @Test
    public void aCouponCodeIsAppliedToTheBagAndRemoved() {
        cart = Screen.openBag();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SelectCouponActivity coupons = openCoupons(request);
        // The chooser has loaded the customer's coupons once SAVE10 shows.
        assertTrue(Waits.until(() -> Screen.shows(coupons, "SAVE10"), 10000));
        ((TextView) coupons.findViewById(R.id.et_code)).setText("spring15");
        coupons.findViewById(R.id.bt_use).performClick();
        assertTrue(Waits.until(coupons::isFinishing, 10000));
        // The lower-case code is applied on the server as coupon cp-15pct.
        Waits.untilEquals("cp-15pct", () -> bagOnServer().get("couponId").getAsString(), 10000);
        // Hands the bag the chooser's result with code 6 and no data, after which the bag reloads
        // its total.
        shadowOf(cart).receiveResult(request[0].intent, 6, null);
        // 15% off $97.97 of items, with $4.99 shipping
        assertTrue(Waits.until(() -> Screen.total(cart).equals("Total: $88.26"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(cart, "-$14.70"), 10000));

        SelectCouponActivity again = openCoupons(request);
        // Reopening the chooser passes the bag's current coupon id as the id extra.
        assertEquals("cp-15pct", request[0].intent.getStringExtra("id"));
        // Cancel removes the coupon from the bag on the server and closes the chooser.
        again.findViewById(R.id.tv_cancel).performClick();
        assertTrue(Waits.until(again::isFinishing, 10000));
        assertTrue(Waits.until(() -> !bagOnServer().has("couponId"), 10000));
        shadowOf(cart).receiveResult(request[0].intent, Activity.RESULT_OK, null);
        // Without the coupon the total is back to 97.97 + 4.99 = 102.96.
        assertTrue(Waits.until(() -> Screen.total(cart).equals("Total: $102.96"), 10000));
    }

    @Test
    public void aWrongOrTooBigCouponIsRefused() {
        cart = Screen.openBag();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SelectCouponActivity coupons = openCoupons(request);
        // Using an empty code is refused on the screen with the type-a-code message.
        coupons.findViewById(R.id.bt_use).performClick();
        assertTrue(Waits.until(() -> coupons.getString(R.string.type_available_code).equals(Ui.snackbar(coupons)), 5000));
        ((TextView) coupons.findViewById(R.id.et_code)).setText("NOPE");
        coupons.findViewById(R.id.bt_use).performClick();
        assertTrue(Waits.until(() -> "The coupon code NOPE is not valid".equals(Ui.snackbar(coupons)), 10000));
        ((TextView) coupons.findViewById(R.id.et_code)).setText("BIG20");
        coupons.findViewById(R.id.bt_use).performClick();
        // BIG20 needs $200.00, more than the bag's $97.97 of items.
        assertTrue(Waits.until(() -> "This coupon needs an order of $200.00 or more".equals(Ui.snackbar(coupons)), 10000));
        // After each refusal the chooser stays open and the bag keeps no coupon.
        assertFalse(coupons.isFinishing());
        assertFalse(bagOnServer().has("couponId"));
    }

    @Test
    public void creditsPayPartOfTheBag() {
        cart = Screen.openBag();
        ((CompoundButton) cart.findViewById(R.id.sb_use_point)).setChecked(true);
        // 1200 credits are $12.00
        assertTrue(Waits.until(() -> Screen.total(cart).equals("Total: $90.96"), 10000));
        // Turning on the switch also stores usePoints in the server bag.
        assertTrue(Waits.until(() -> bagOnServer().get("usePoints").getAsBoolean(), 10000));
    }

    @Test
    public void theWalletListsCreditsCouponsAndCards() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(com.geeko.bellewholesale.R.id.rl_credit).performClick();
        Intent next = Waits.started(wallet, 10000);
        // The credits row opens the credit-and-coupon screen; it is built from the intent the
        // wallet started.
        CreditAndCouponActivity credits = Robolectric.buildActivity(CreditAndCouponActivity.class, next).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(credits, "Birthday gift"), 10000));
        // the balance and the history come from two requests
        assertTrue(Waits.until(() -> "1200".equals(((TextView) credits.findViewById(R.id.tv_credits)).getText().toString()), 10000));
        assertTrue(Waits.until(() -> Screen.shows(credits, "+500"), 10000));
        // Switching to the used tab replaces the earned entries with the spent ones.
        credits.findViewById(R.id.tv_used).performClick();
        assertTrue(Waits.until(() -> !Screen.shows(credits, "+500"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(credits, "Used on order o0991"), 10000));

        wallet.findViewById(com.geeko.bellewholesale.R.id.rl_coupon).performClick();
        // The coupons row opens the same activity class, and it lists the coupons.
        CreditAndCouponActivity coupons = Robolectric.buildActivity(CreditAndCouponActivity.class, Waits.started(wallet, 10000)).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(coupons, "SPRING15"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(coupons, "BIG20"), 10000));
        // a coupon chosen here goes to the bag (which the app counts as holding 4 items)
        BaseApplication.mSession.shoppingCartItemCount = 4;
        Screen.near(coupons.getWindow().getDecorView(), "SAVE10", R.id.bt_select).performClick();
        // Choosing a coupon in the wallet opens the bag and stores the coupon id on the server
        // bag.
        assertEquals(ShoppingCartActivity.class.getName(), Waits.started(coupons, 10000).getComponent().getClassName());
        Waits.untilEquals("cp-10off", () -> bagOnServer().get("couponId").getAsString(), 10000);

        wallet.findViewById(com.geeko.bellewholesale.R.id.rl_mycredis).performClick();
        // The last row opens the saved-cards screen.
        assertEquals(MyCreditCardsActivity.class.getName(), Waits.started(wallet, 10000).getComponent().getClassName());
    }

    @Test
    public void aWalletCouponTheBagIsTooSmallForIsRefused() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(com.geeko.bellewholesale.R.id.rl_coupon).performClick();
        CreditAndCouponActivity coupons = Robolectric.buildActivity(CreditAndCouponActivity.class, Waits.started(wallet, 10000)).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(coupons, "BIG20"), 10000));
        // Set as in the previous test before a coupon is chosen.
        BaseApplication.mSession.shoppingCartItemCount = 4;
        // $20 off orders over $200, and the bag holds $97.97 of items
        Screen.near(coupons.getWindow().getDecorView(), "BIG20", R.id.bt_select).performClick();
        Waits.untilEquals("This coupon needs an order of $200.00 or more", () -> Ui.snackbar(coupons), 10000);
        // The refused coupon starts no screen and leaves the bag without a coupon.
        assertNull(shadowOf(coupons).peekNextStartedActivity());
        assertFalse(bagOnServer().has("couponId"));
    }
}

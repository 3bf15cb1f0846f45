/*
 * Tests the shopping bag screen against the shop server's "carts" store for customer c1001, which
 * the server recomputes after each change. Tests open the bag with Screen.openBag, act on rows
 * found by product name through inRow, then wait for the shown total and read stored items through
 * item. Some tests first edit the stored cart or addresses directly, so that the bag loads in a
 * given state. Totals are compared as text of the form "Total: $x.yy".
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The bag: its items and totals from the shop, and each change the customer makes recomputed there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CartTest {
    private ShopServer server;
    /**
     * Set by each test before totalIs or inRow is used, since both read it.
     */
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

    private boolean totalIs(String amount) {
        // Polled for up to 10 seconds, because each change is recomputed on the server before the
        // bag redraws its total.
        return Waits.until(() -> Screen.total(cart).equals("Total: " + amount), 10000);
    }

    private View inRow(String product, int id) {
        // Finds the control with this id in the row that shows the product name.
        return Screen.near(cart.getWindow().getDecorView(), product, id);
    }

    /**
     * Searches the stored items on every call and returns the one with this variant id, or null
     * when none matches, which the tests use to check removal.
     */
    private JsonObject item(String variantId) {
        for (JsonElement item : server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variantId").getAsString().equals(variantId)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void quantityDeletionAndWishListAreRecomputedByTheShop() {
        cart = Screen.openBag();
        // a dress from overseas, two blouses from the local warehouse, a sold-out backpack
        assertTrue(totalIs("$102.96"));
        // The sold-out backpack is still listed.
        assertTrue(Waits.until(() -> Screen.shows(cart, "Sold Out"), 10000));

        // One more dress raises the total from $102.96 to $131.96, that is by $29.00, and its
        // stored quantity to 2.
        inRow("Floral Wrap Dress", R.id.img_add).performClick();
        assertTrue(totalIs("$131.96"));
        Waits.untilEquals(2, () -> item("p1001-01").get("quantity").getAsInt(), 10000);

        // Moving the blouse to the wish list removes its bag item and puts product p1007 first in
        // the wish list.
        inRow("Puff Sleeve Blouse", R.id.iv_movewishlist).performClick();
        assertTrue(totalIs("$67.98"));
        assertNull(item("p1007-00"));
        Waits.untilEquals("p1007", () -> server.store().data.getAsJsonObject("wishlists").getAsJsonArray("c1001").get(0).getAsString(), 10000);

        inRow("Floral Wrap Dress", R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the dress is deleted and confirmed, the total falls to $0.00 and its item is gone.
        assertTrue(totalIs("$0.00"));
        assertNull(item("p1001-01"));
    }

    @Test
    public void domesticOrOverseasShippingGiftAndInsuranceChangeTheTotals() {
        // the customer's default address is now the one in Canada, where the local warehouse (US) does not ship
        for (JsonElement address : server.store().data.getAsJsonObject("addresses").getAsJsonArray("c1001")) {
            // Sets the flag on every address, true only for a1002, so exactly one default remains.
            address.getAsJsonObject().addProperty("isDefaultAddress", address.getAsJsonObject().get("id").getAsString().equals("a1002"));
        }
        cart = Screen.openBag();
        // The test waits until tv_reset is visible on the blouse's row before clicking it.
        Waits.untilEquals(View.VISIBLE, () -> inRow("Puff Sleeve Blouse", R.id.tv_reset).getVisibility(), 10000);
        View reset = inRow("Puff Sleeve Blouse", R.id.tv_reset);
        reset.performClick();
        // both items ship from overseas now: $97.97 reaches free standard shipping
        assertTrue(totalIs("$97.97"));
        // After the reset the blouse's item no longer has a warehouse field.
        assertTrue(Waits.until(() -> !item("p1007-00").has("warehouse"), 10000));

        inRow("Floral Wrap Dress", R.id.img_add).performClick();
        assertTrue(totalIs("$131.96"));
        // over $99 the bag holds the gift
        assertTrue(Waits.until(() -> Screen.shows(cart, "Woven Tote Bag"), 5000));

        ((android.widget.CompoundButton) cart.findViewById(R.id.sc_return_insurance)).setChecked(true);
        // Return insurance adds $1.99, taking $131.96 to $133.95, and sets the cart's insurance
        // flag.
        assertTrue(totalIs("$133.95"));
        assertTrue(Waits.until(() -> server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").get("insurance").getAsBoolean(), 10000));
    }

    @Test
    public void moreThanTheStockIsRefused() {
        cart = Screen.openBag();
        // 4 of the dress in beige M are in stock
        for (int quantity = 2; quantity <= 4; quantity++) {
            inRow("Floral Wrap Dress", R.id.img_add).performClick();
            final int expected = quantity;
            assertTrue(Waits.until(() -> item("p1001-01").get("quantity").getAsInt() == expected, 10000));
        }
        // The total is $199.94 with four dresses against $131.96 with two, so each of the last two
        // adds $33.99.
        assertTrue(totalIs("$199.94"));
        // A fifth dress is refused with a stock snackbar, and the quantity and total stay as they
        // were.
        inRow("Floral Wrap Dress", R.id.img_add).performClick();
        assertTrue(Waits.until(() -> "Only 4 left in stock".equals(Ui.snackbar(cart)), 10000));
        assertEquals(4, item("p1001-01").get("quantity").getAsInt());
        assertTrue(totalIs("$199.94"));
    }

    @Test
    public void anEmptyBagShowsItsEmptyState() throws Exception {
        // A new server and the other customer, whose bag is empty. The bag is built directly
        // rather than through openBag.
        Shop.fresh();
        Shop.signIn("bo@example.com");
        cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(Waits.until(() -> cart.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE, 10000));
        // With nothing in the bag, the bottom bar is hidden.
        Waits.untilEquals(View.GONE, () -> cart.findViewById(R.id.ll_bottom).getVisibility(), 10000);
    }

    @Test
    public void leavingWithItemsOffersTheExitCoupon() {
        cart = Screen.openBag();
        cart.onBackPressed();
        // The result is not checked here; assertNotNull below reports a missing popup.
        Waits.until(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000);
        PopupWindow offer = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no exit offer", offer);
        TextView tip = offer.getContentView().findViewById(R.id.tv_leave_cart_tip);
        Waits.untilEquals("Wait! Check out now and take 5% off this order.", () -> String.valueOf(tip.getText()), 10000);
        // Checking out from the offer applies coupon cp-exit to the cart.
        offer.getContentView().findViewById(com.geeko.bellewholesale.R.id.bt_check_out).performClick();
        // 5% off the $97.97 of items
        assertTrue(totalIs("$98.06"));
        Waits.untilEquals("cp-exit", () -> server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").get("couponId").getAsString(), 10000);
        // Back with items in the bag leaves the screen open.
        assertTrue(!cart.isFinishing());
    }

    @Test
    public void selectAllSelectsTheItemsOfEveryLocalWarehouse() {
        // the dress now ships from a second local warehouse; nothing is selected
        item("p1001-01").addProperty("warehouse", "GB");
        // Every stored item is unselected before the bag opens.
        for (JsonElement item : server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").getAsJsonArray("items")) {
            item.getAsJsonObject().addProperty("selected", false);
        }
        cart = Screen.openBag();
        // One item is from GB and the other from the local warehouse, and select all must select
        // both.
        cart.findViewById(R.id.iv_select_all).performClick();
        assertTrue(Waits.until(() -> item("p1001-01").get("selected").getAsBoolean()
                && item("p1007-00").get("selected").getAsBoolean(), 10000));
    }

    @Test
    public void selectAllSelectsTheOneUnselectedLocalItem() {
        // everything is selected but the blouse from the local warehouse
        item("p1007-00").addProperty("selected", false);
        cart = Screen.openBag();
        // Select all with only the blouse unselected must select it and leave the dress selected.
        cart.findViewById(R.id.iv_select_all).performClick();
        assertTrue(Waits.until(() -> item("p1007-00").get("selected").getAsBoolean(), 10000));
        assertTrue(item("p1001-01").get("selected").getAsBoolean());
    }

    @Test
    public void theEditSheetSavesTheItemsOwnSize() {
        cart = Screen.openBag();
        // the dress in the bag is beige M; the product's first size is S
        inRow("Floral Wrap Dress", R.id.linear_edit).performClick();
        // The edit sheet is a child fragment tagged edit_variant of the bag fragment in
        // fragmentContainer. The test waits until its view exists.
        Fragment bag = cart.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(Waits.until(() -> bag.getChildFragmentManager().findFragmentByTag("edit_variant").getView() != null, 10000));
        View sheet = bag.getChildFragmentManager().findFragmentByTag("edit_variant").getView();
        // ib_add raises the quantity to 2, and bt_buy saves it.
        sheet.findViewById(R.id.ib_add).performClick();
        sheet.findViewById(R.id.bt_buy).performClick();
        // The item stays p1001-01 with quantity 2, and no p1001-00 item appears, so the saved size
        // is the item's own.
        Waits.untilEquals(2, () -> item("p1001-01") == null ? 0 : item("p1001-01").get("quantity").getAsInt(), 10000);
        assertNull(item("p1001-00"));
    }
}

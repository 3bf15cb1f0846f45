/*
 * Checks the bottom sheets that pick a colour, size and quantity and put the variant in the
 * signed-in customer's cart. In the first test, buying p1002 with no size chosen opens the variant
 * sheet instead of adding. In the second, a look's products sheet leads to the same variant sheet
 * under the tag "edit". shown waits for a tagged fragment's view, choose clicks chips by index
 * once enough exist, and cartQuantity reads the server cart to confirm the result.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.CollectionGalsActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.customview.EditGalsProductBottomSheet;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/** The variant sheets pick colour, size and quantity for the bag, also when buying with no size chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VariantSheetsTest {
    /**
     * The shop server for each test; its cart and product data are read to check the purchase.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.started();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void buyingWithNoSizeChosenAsksForOneInTheSheetWhichAddsTheChoice() {
        ProductActivity page = Catalog.start(ProductActivity.class, Catalog.intent(ProductActivity.class, "productId", "p1002"));
        // the product is in: its sizes are shown (none chosen)
        assertTrue(Waits.until(() -> page.findViewById(R.id.flex_size) != null
                && page.<ViewGroup>findViewById(R.id.flex_size).getChildCount() > 0, 10000));
        page.findViewById(R.id.bt_buy).performClick();
        // With no size chosen, buy opens the variant sheet under the tag "edit" rather than adding
        // to the cart.
        EditVariantOutFitsBottomSheet sheet = (EditVariantOutFitsBottomSheet) shown(page, "edit");

        // Green, L, two of them
        choose(sheet.getView(), 1, 2);
        // One click on ib_add takes the quantity to 2, the amount then expected in the cart.
        sheet.getView().findViewById(R.id.ib_add).performClick();
        sheet.getView().findViewById(R.id.bt_buy).performClick();
        // Colour index 1 with size index 2 is stored as variant p1002-12.
        assertTrue(Waits.until(() -> cartQuantity("p1002-12") == 2, 10000));
        Waits.untilEquals(1, () -> BaseApplication.mSession.shoppingCartItemCount, 10000);
    }

    @Test
    public void aLooksProductsSheetLeadsToTheVariantSheetAndTheBag() {
        // Opens the looks collection; each row is a look with the products it wears.
        CollectionGalsActivity looks = Catalog.start(CollectionGalsActivity.class, Catalog.intent(CollectionGalsActivity.class, "id", "col-gals", "name", "Gals"));
        RecyclerView list = looks.findViewById(R.id.rcv_product);
        assertTrue(Waits.until(() -> list.getChildCount() > 0, 10000));
        list.getChildAt(0).performClick();
        EditGalsProductBottomSheet products = (EditGalsProductBottomSheet) shown(looks, "edit");
        ListView wearing = products.getView().findViewById(R.id.list_gals);
        assertTrue(Waits.until(() -> wearing.getChildCount() > 0, 5000));
        // Read from the sheet before the click, so the cart check below can find this product's
        // variant.
        String productId = products.getProduct().products.get(0).id;
        wearing.getChildAt(0).findViewById(R.id.tv_shopnow).performClick();

        // The tag "edit" now holds the variant sheet in place of the products sheet, so the wait
        // checks its type and that its view exists.
        assertTrue(Waits.until(() -> looks.getSupportFragmentManager().findFragmentByTag("edit") instanceof EditVariantOutFitsBottomSheet
                && looks.getSupportFragmentManager().findFragmentByTag("edit").getView() != null, 10000));
        View sheet = looks.getSupportFragmentManager().findFragmentByTag("edit").getView();
        choose(sheet, 0, 0);
        sheet.findViewById(R.id.bt_buy).performClick();
        // The test expects colour 0 and size 0 to be the product's first stored variant.
        String variantId = server.store().product(productId).getAsJsonArray("variants").get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(Waits.until(() -> cartQuantity(variantId) > 0, 10000));
    }

    /**
     * Waits until a fragment with this tag is added and has created its view, then returns it.
     */
    private static Fragment shown(FragmentActivity screen, String tag) {
        assertTrue(Waits.until(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 10000));
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The sheet fills its chips after it opens, so each step waits until the zero-based index
     * exists before clicking, and fails with a message if it never does.
     */
    private static void choose(View sheet, int colour, int size) {
        ViewGroup colours = sheet.findViewById(R.id.flex_color);
        assertTrue("no colours", Waits.until(() -> colours.getChildCount() > colour, 10000));
        colours.getChildAt(colour).performClick();
        ViewGroup sizes = sheet.findViewById(R.id.flex_size);
        assertTrue("no sizes", Waits.until(() -> sizes.getChildCount() > size, 10000));
        sizes.getChildAt(size).performClick();
    }

    /**
     * Returns the quantity of the first line in c1001's cart with this variant id, or 0 when there
     * is none.
     */
    private int cartQuantity(String variantId) {
        for (JsonElement item : server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variantId").getAsString().equals(variantId)) {
                return item.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return 0;
    }
}

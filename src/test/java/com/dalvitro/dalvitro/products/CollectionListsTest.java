/*
 * Covers the pick list, vendor collections, collection and exclusive screens, using the shop that
 * Shop.started prepares. The tests click a row, catch the launched intent with Waits.started, and
 * start the next screen with that same intent. They then poll the ProductCollectionAdapter's ids
 * until they equal the expected order. Other tests sort through the popup, check the snackbar for
 * an unknown collection, serve a product flagged as a collection tile, and tap buy on the
 * exclusive list.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PickListActivity;
import com.dalvitro.dalvitro.view.activity.ProductDetailsActivity;
import com.dalvitro.dalvitro.view.activity.VendorsCollectionActivity;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Picks and vendor collections open the collection's products, in its order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CollectionListsTest {

    @Before
    public void freshShop() throws Exception {
        Shop.started();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void picksAndVendorsOpenTheirCollectionsProducts() {
        PickListActivity picks = Catalog.start(PickListActivity.class, Catalog.intent(PickListActivity.class, "title", "Top Picks"));
        RecyclerView pickList = picks.findViewById(R.id.rcv_picks);
        // A row reading "Sale" shows the picks have arrived from the server before any row is
        // clicked.
        assertTrue(Waits.until(() -> Ui.texts(pickList).contains("Sale"), 10000));
        // The first pick must be the col-new collection, as the next assertion checks.
        pickList.getChildAt(0).performClick();
        Intent pick = Waits.started(picks, 10000);
        assertEquals("col-new", pick.getStringExtra("id"));
        // The captured intent is passed on unchanged, so the detail screen gets exactly what the
        // pick list sent.
        PickDetailActivity detail = Catalog.start(PickDetailActivity.class, pick);
        Waits.untilEquals(Arrays.asList("p1016", "p1015", "p1014", "p1013", "p1012", "p1011", "p1010", "p1009"), () -> shown(detail, R.id.rcv_product), 10000);

        VendorsCollectionActivity vendors = Catalog.start(VendorsCollectionActivity.class, Catalog.intent(VendorsCollectionActivity.class, "name", "Vendors"));
        RecyclerView vendorList = vendors.findViewById(R.id.recycler_collections);
        // Exactly three vendor collections are expected before the second one is clicked.
        assertTrue(Waits.until(() -> vendorList.getChildCount() == 3, 10000));
        vendorList.getChildAt(1).performClick();
        Intent trending = Waits.started(vendors, 10000);
        CollectionActivity collection = Catalog.start(CollectionActivity.class, trending);
        Waits.untilEquals(Arrays.asList("p1005", "p1007", "p1015", "p1008", "p1006", "p1013", "p1016", "p1009"), () -> shown(collection, R.id.rcv_product), 10000);
    }

    @Test
    public void anUnknownCollectionIsRefusedWithTheServersMessage() {
        // The navigator builds the intent for an id the server does not know, with an empty last
        // argument.
        CollectionActivity collection = Catalog.start(CollectionActivity.class,
                CollectionActivity.Companion.navigator(org.robolectric.RuntimeEnvironment.getApplication(), "col-gone", "Gone", ""));
        // The snackbar must repeat the server's refusal word for word.
        Waits.untilEquals("No such collection: col-gone", () -> Ui.snackbar(collection), 10000);
    }

    @Test
    public void eachSortRowOrdersTheCollectionAsItsLabelSays() {
        CollectionActivity collection = Catalog.start(CollectionActivity.class,
                CollectionActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "col-trending", "Trending Now", ""));
        // Kept so the last step can show that choosing Recommended again restores the first order.
        List<String> recommended = Arrays.asList("p1005", "p1007", "p1015", "p1008", "p1006", "p1013", "p1016", "p1009");
        Waits.untilEquals(recommended, () -> shown(collection, R.id.rcv_product), 10000);
        // the screen sends the row's number: "Price: High to Low" is 4
        sortBy(collection, "Price: High to Low");
        Waits.untilEquals(Arrays.asList("p1006", "p1009", "p1008", "p1015", "p1005", "p1007", "p1013", "p1016"), () -> shown(collection, R.id.rcv_product), 10000);
        sortBy(collection, "Best Sellers");
        Waits.untilEquals(Arrays.asList("p1007", "p1008", "p1013", "p1009", "p1016", "p1006", "p1005", "p1015"), () -> shown(collection, R.id.rcv_product), 10000);
        sortBy(collection, "New Arrivals");
        Waits.untilEquals(Arrays.asList("p1016", "p1015", "p1013", "p1009", "p1008", "p1007", "p1006", "p1005"), () -> shown(collection, R.id.rcv_product), 10000);
        sortBy(collection, "Recommended");
        Waits.untilEquals(recommended, () -> shown(collection, R.id.rcv_product), 10000);
    }

    /** Opens the sort popup (once the screen has its rows from the server) and picks the row with the label. */
    private static void sortBy(CollectionActivity screen, String label) {
        // The popup present before any click, so the poll can tell when a new popup has been
        // shown.
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The click is repeated inside the poll, because clicks made before the screen has its
        // sort rows do not bring up a new showing popup.
        assertTrue("no sort rows", Waits.until(() -> {
            screen.findViewById(R.id.ll_sort).performClick();
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != before && popup.isShowing();
        }, 10000));
        ListView rows = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_sortby);
        // Each row view is built fresh from the adapter; the matching row's view and index are
        // passed to performItemClick.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (Ui.texts(row).contains(label)) {
                rows.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no sort row " + label);
    }

    private static List<String> shown(android.app.Activity screen, int list) {
        // Reads ids straight from the adapter, so this expects the adapter to be set already.
        return Catalog.ids(((ProductCollectionAdapter) screen.<RecyclerView>findViewById(list).getAdapter()).getProducts());
    }

    @Test
    public void aCollectionTileFirstInTheListIsShown() throws Exception {
        // Marks p1005 as a collection in the shared server's store before the screen loads, so it
        // is served flagged.
        shopserver.ShopServer.shared().store().by("products", "id", "p1005").addProperty("isCollection", true);
        CollectionActivity collection = Catalog.start(CollectionActivity.class,
                CollectionActivity.Companion.navigator(RuntimeEnvironment.getApplication(), "col-trending", "Trending Now", ""));
        RecyclerView list = collection.findViewById(R.id.rcv_product);
        // Waits until position 0 has a bound view holder, so the tile has actually been laid out.
        assertTrue(Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
        // The flagged product stays first, the same place it holds in the recommended order.
        assertEquals("p1005", shown(collection, R.id.rcv_product).get(0));
    }

    @Test
    public void buyingFromTheExclusiveListOpensTheProductAndTakesTheLoadingCoverAway() {
        ExclusiveV2Activity exclusive = Catalog.start(ExclusiveV2Activity.class,
                ExclusiveV2Activity.navigator(RuntimeEnvironment.getApplication(), "col-new", "Members", null));
        RecyclerView list = exclusive.findViewById(R.id.rcv_product);
        assertTrue(Waits.until(() -> list.getChildCount() > 0, 10000));
        ViewGroup content = exclusive.findViewById(android.R.id.content);
        // Counts the content root's children before the tap, because the loading cover is added as
        // an extra child.
        int layers = content.getChildCount();
        // The buy button of the first row, not the row itself, is tapped.
        list.getChildAt(0).findViewById(R.id.iv_buy).performClick();
        Intent detail = Waits.started(exclusive, 10000);
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // the cover shown while the product loads is gone, so the list takes taps again
        Waits.untilEquals(layers, content::getChildCount, 10000);
    }
}

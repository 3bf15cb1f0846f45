/*
 * Checks the new-in screen by adding a NewFragment straight into MainActivity's content view, then
 * reading its category tabs, its module list and its product grid. The second test appends one
 * more module with two category ids to the homePages entry M1388 in the shared store before the
 * activity starts, and expects the tabs to follow that last module. products reports the grid's
 * size, or -1 while nothing is loaded.
 */
package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.adapter.ProductListV2Adapter;
import com.dalvitro.dalvitro.view.fragment.NewFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The new-in tab, hosted in MainActivity (it injects from MainActivityComponent). */
@RunWith(RobolectricTestRunner.class)
public class NewInTabTest {

    @Before
    public void freshShop() throws Exception {
        Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void newInShowsItsModulesAndTheNewestProductsOfEachCategoryTab() {
        MainActivity main = Views.startMain();
        NewFragment newIn = new NewFragment();
        // commitNow adds the fragment at once, so its view exists for the lookups below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newIn).commitNow();

        TabLayout categories = newIn.getView().findViewById(R.id.tab_product);
        RecyclerView grid = newIn.getView().findViewById(R.id.rcv_product_list);
        assertTrue("no category tabs", Waits.until(() -> categories.getTabCount() == 4, 15000));
        // rcv_shop holds two modules, and its adapter is read afresh on every poll rather than
        // once.
        Waits.untilEquals(2, () -> ((RecyclerView) newIn.getView().findViewById(R.id.rcv_shop)).getAdapter().getItemCount(), 10000);
        // With no tab picked yet, the grid holds the first tab's five products.
        assertTrue("no dresses", Waits.until(() -> products(grid) == 5, 10000));

        categories.getTabAt(2).select();
        assertTrue("no shoes", Waits.until(() -> products(grid) == 3, 10000));
        // Tab 2 holds three products, with the newest, p1013, first.
        Waits.untilEquals("p1013", () -> ((ProductListV2Adapter) grid.getAdapter()).getData().get(0).id, 10000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent product = Waits.started(main, 10000);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1013", product.getStringExtra("productId"));
    }

    private static int products(RecyclerView grid) {
        ProductListV2Adapter adapter = (ProductListV2Adapter) grid.getAdapter();
        // Returning -1 when there is no adapter or no data keeps the exact-count waits from
        // passing or throwing too early.
        return adapter == null || adapter.getData() == null ? -1 : adapter.getData().size();
    }

    @Test
    public void withTwoCategoryModulesTheLastOneGivesTheTabs() throws Exception {
        JsonObject more = new JsonObject();
        more.addProperty("type", 27);
        more.addProperty("refId", "new-more-categories");
        JsonArray ids = new JsonArray();
        ids.add("cat-shoes");
        ids.add("cat-bags");
        more.add("categoryIds", ids);
        // Appended after M1388's existing modules, so it comes last, and the store is changed
        // before MainActivity starts.
        ShopServer.shared().store().data.getAsJsonObject("homePages").getAsJsonArray("M1388").add(more);
        MainActivity main = Views.startMain();
        NewFragment newIn = new NewFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newIn).commitNow();

        TabLayout categories = newIn.getView().findViewById(R.id.tab_product);
        RecyclerView grid = newIn.getView().findViewById(R.id.rcv_product_list);
        // Settles before counting the tabs, so a count of two means the appended module's two
        // categories are used rather than the four seen in the first test.
        Shop.settle();
        assertEquals(2, categories.getTabCount());
        // The first tab now gives three products, led by p1013.
        assertTrue("no shoes", Waits.until(() -> products(grid) == 3, 10000));
        Waits.untilEquals("p1013", () -> ((ProductListV2Adapter) grid.getAdapter()).getData().get(0).id, 10000);
    }
}

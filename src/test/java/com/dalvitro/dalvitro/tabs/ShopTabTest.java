/*
 * Robolectric tests of the shop tab. Each test starts MainActivity through Views.startMain, adds a
 * new ShopFragment over the activity's content, and waits for the fragment's module list
 * (rcv_shop) to reach the expected row count. It then scrolls rows into view, checks their texts
 * and lists, and clicks them to check which activity the next started Intent names. The tests that
 * change the module page edit home page M1218 in ShopServer.shared()'s store before the activity
 * starts, and expect one more row than the page has entries.
 */
package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.fragment.ShopFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer;

/** The shop tab, hosted in MainActivity (it injects from MainActivityComponent). */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    @Before
    public void freshShop() throws Exception {
        // Runs before every test, as JUnit's @Before.
        Shop.fresh();
    }

    @After
    public void settle() {
        // Runs after every test, as JUnit's @After, so it also runs when a test has failed.
        Shop.settle();
    }

    @Test
    public void shopShowsItsModulesAndOpensTheirCollections() {
        MainActivity main = Views.startMain();
        ShopFragment shop = new ShopFragment();
        // commitNow runs the transaction synchronously, so shop.getView() already returns the
        // fragment's view on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        RecyclerView modules = shop.getView().findViewById(R.id.rcv_shop);
        // Eight rows with the unedited page; the later tests get nine after adding one entry, and
        // three from a page of two entries.
        assertTrue("no modules", Waits.until(() -> modules.getAdapter().getItemCount() == 8, 15000));

        // the modules' texts, each shown once its module is scrolled to (and its own contents are in)
        Set<String> shown = new HashSet<>();
        // Seven titles against eight rows, so at least one row's texts are not checked here.
        List<String> titles = Arrays.asList("Crazy Zone", "Deals that end soon", "Sale",
                "Collections", "Spotlight", "Our picks of the week", "Pre-order Deals");
        // Each poll sweeps every row again; its result is not asserted here, so the assert below
        // can print every text that was seen when a title is missing.
        Waits.until(() -> {
            for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
                modules.scrollToPosition(i);
                // The condition is never true, so this call only lets the list lay out and bind
                // for 300 ms after the scroll.
                Waits.until(() -> false, 300);
                // The set keeps growing across sweeps, so a title read in an earlier pass still
                // counts.
                shown.addAll(Ui.texts(modules));
            }
            return shown.containsAll(titles);
        }, 15000);
        assertTrue(shown.toString(), shown.containsAll(titles));
        // the pre-order deals count down to the end of their first product's promotion
        modules.scrollToPosition(4);
        assertTrue("no clock", Waits.until(() -> modules.findViewById(R.id.liner_time) != null
                && modules.findViewById(R.id.liner_time).getVisibility() == View.VISIBLE, 5000));

        modules.scrollToPosition(0);
        assertTrue("no View All", Waits.until(() -> Ui.withText(modules, "View All") != null, 10000));
        Ui.withText(modules, "View All").performClick();
        // Waits.started gives the Intent that main starts next, within 10 s.
        Intent boutique = Waits.started(main, 10000);
        assertEquals(CollectionActivity.class.getName(), boutique.getComponent().getClassName());
        assertEquals("col-new", boutique.getStringExtra("id"));

        modules.scrollToPosition(1);
        assertTrue("no flash deal", Waits.until(() -> modules.findViewById(R.id.rl_flash_deal) != null, 10000));
        modules.findViewById(R.id.rl_flash_deal).performClick();
        Intent zone = Waits.started(main, 10000);
        assertEquals(BestCrazyPriceActivity.class.getName(), zone.getComponent().getClassName());
    }

    @Test
    public void theEarlyBirdAndNewArrivalModulesShowTheirTitleAndProductsAndOpenTheirLists() {
        MainActivity main = Views.startMain();
        ShopFragment shop = new ShopFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        RecyclerView modules = shop.getView().findViewById(R.id.rcv_shop);
        assertTrue("no modules", Waits.until(() -> modules.getAdapter().getItemCount() == 8, 15000));

        // the early bird (the pre-sale products) opens the early bird list under its title
        View earlyBird = module(modules, 5, "Early Bird", R.id.rcv_pre_order);
        earlyBird.findViewById(R.id.ll_early_bird).performClick();
        Intent early = Waits.started(main, 10000);
        assertEquals(EarlyBirdActivity.class.getName(), early.getComponent().getClassName());
        assertEquals("Early Bird", early.getStringExtra("title"));

        // the new arrivals (the newest products) open the new arrivals under its title
        View newArrivals = module(modules, 6, "New Arrivals", R.id.rcv_product);
        newArrivals.performClick();
        Intent arrivals = Waits.started(main, 10000);
        assertEquals(NewArrivalActivity.class.getName(), arrivals.getComponent().getClassName());
        assertEquals("New Arrivals", arrivals.getStringExtra("title"));
    }

    @Test
    public void theFeaturedProductsShowAgainWhenTheTabsViewIsMadeAnew() throws Exception {
        // A type 29 module that names the collection "col-new" and the title "Featured", appended
        // to page M1218; it then shows as row 7 of nine.
        JsonObject featured = new JsonObject();
        featured.addProperty("type", 29);
        featured.addProperty("id", "col-new");
        featured.addProperty("title", "Featured");
        ShopServer.shared().store().data.getAsJsonObject("homePages").getAsJsonArray("M1218").add(featured);
        MainActivity main = Views.startMain();
        ShopFragment shop = new ShopFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        RecyclerView modules = shop.getView().findViewById(R.id.rcv_shop);
        assertTrue("no modules", Waits.until(() -> modules.getAdapter().getItemCount() == 9, 15000));
        module(modules, 7, "Featured", R.id.recycler_view_product);

        // Detaching destroys the fragment's view and attaching makes a new one, so the module must
        // be bound again from scratch.
        main.getSupportFragmentManager().beginTransaction().detach(shop).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(shop).commitNow();
        // The list is looked up again because the one held in modules belonged to the destroyed
        // view.
        module(shop.getView().findViewById(R.id.rcv_shop), 7, "Featured", R.id.recycler_view_product);
    }

    @Test
    public void aSecondCrazyZoneShowsItsProductsToo() throws Exception {
        // Two modules of type 2 with no other fields replace the whole page, which then gives
        // three rows; row 1 is the second zone.
        JsonArray page = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject zone = new JsonObject();
            zone.addProperty("type", 2);
            page.add(zone);
        }
        ShopServer.shared().store().data.getAsJsonObject("homePages").add("M1218", page);
        MainActivity main = Views.startMain();
        ShopFragment shop = new ShopFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        RecyclerView modules = shop.getView().findViewById(R.id.rcv_shop);
        assertTrue("no modules", Waits.until(() -> modules.getAdapter().getItemCount() == 3, 15000));
        assertTrue("no products in the second zone", Waits.until(() -> {
            // Scrolling on every poll keeps row 1 laid out, because
            // findViewHolderForAdapterPosition returns null for a position that has no bound
            // holder.
            modules.scrollToPosition(1);
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(1);
            return holder != null && holder.itemView.<RecyclerView>findViewById(R.id.rcv_flash).getChildCount() > 0;
        }, 15000));
    }

    /** The module's row once it shows its title and the products of its list. */
    private static View module(RecyclerView modules, int position, String title, int list) {
        // A one-element array lets the lambda hand the row back, since a lambda can only capture
        // effectively final locals.
        View[] row = new View[1];
        assertTrue("no " + title, Waits.until(() -> {
            modules.scrollToPosition(position);
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            // The row passes only once it shows the title and the nested list with the given id
            // has an adapter with at least one item.
            return row[0] != null && Ui.withText(row[0], title) != null
                    && row[0].<RecyclerView>findViewById(list).getAdapter() != null
                    && row[0].<RecyclerView>findViewById(list).getAdapter().getItemCount() > 0;
        }, 15000));
        // This is the row from the last poll; if that poll failed, the assert above has already
        // thrown.
        return row[0];
    }
}

/*
 * Checks the me tab of MainActivity, reached through the bottom bar by open, for a signed-in and a
 * signed-out customer. Some tests change the server's store directly, either before signing in or
 * while the tab is open, and then drive the fragment's lifecycle or rebuild its view so that it
 * loads again. text reads a TextView's string, so names and counts are compared as the text shown.
 * The server field comes from Shop.fresh() before each test and gives access to the customers and
 * orders in its store.
 */
package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.PersonalActivity;
import com.dalvitro.dalvitro.view.activity.WalletActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.MeAdapter;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The me tab (MainActivity's last page): the sign-in entry, or the customer's name, counts and entries. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void signedInTheTabShowsTheCustomersCountsAndEntries() throws Exception {
        // Her first wish list's productIds array is edited in place before sign-in, so the tab
        // reads the two added ids on its first load.
        JsonArray wished = server.store().customerBy("email", "ann@example.com").getAsJsonArray("wannaLists")
                .get(0).getAsJsonObject().getAsJsonArray("productIds");
        wished.add("p1015");
        wished.add("p1013");
        Shop.signIn("ann@example.com");
        MainActivity main = Views.startMain();
        View me = open(main);
        // Name and wish count are awaited together, and 2 matches the two ids added above.
        assertTrue("no feeds", Waits.until(() -> "Ann Lee".equals(text(me, R.id.tv_name))
                && "2".equals(text(me, R.id.tv_wishlist)), 15000));
        Waits.untilEquals("ann@example.com", () -> text(me, R.id.tv_email), 10000);
        // her orders awaiting review, shipped, cancelled and unpaid (one each), and her three coupons
        assertTrue(Waits.until(() -> "4".equals(text(me, R.id.tv_order)), 5000));
        Waits.untilEquals("3", () -> text(me, R.id.tv_coupons), 10000);
        // products she may like: the most saved ones not in her wish list
        RecyclerView grid = me.findViewById(R.id.rcv_me);
        MeAdapter adapter = (MeAdapter) grid.getAdapter();
        // Fourteen suggestions with p1005 first, both following from the store's saved products
        // and her wish list.
        assertTrue(Waits.until(() -> adapter.getProducts().size() == 14, 10000));
        Waits.untilEquals("p1005", () -> adapter.getProducts().get(0).id, 10000);

        HomeTabTest.assertOpens(main, me.findViewById(R.id.liner_order), OrdersActivity.class);
        HomeTabTest.assertOpens(main, me.findViewById(R.id.liner_wishlist), WishListActivity.class);
        HomeTabTest.assertOpens(main, me.findViewById(R.id.ib_setting), PersonalActivity.class);
        // rl_credit is a row inside the grid, so it is looked up under grid rather than under the
        // page.
        HomeTabTest.assertOpens(main, grid.findViewById(R.id.rl_credit), WalletActivity.class);
    }

    @Test
    public void anOrderPaidElsewhereLeavesTheUnpaidCountWhenTheTabResumes() throws Exception {
        Shop.signIn("ann@example.com");
        MainActivity main = Views.startMain();
        View me = open(main);
        assertTrue(Waits.until(() -> "4".equals(text(me, R.id.tv_order)), 15000));
        // her unpaid order is paid, then the tab pauses and resumes
        server.store().byId("orders", "o1005").addProperty("status", 1);
        MeFragment tab = Views.fragment(main.getSupportFragmentManager(), MeFragment.class);
        // Capping the fragment at STARTED pauses it, and raising the cap back to RESUMED resumes
        // it, which is the resume the test expects to trigger the reload.
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow();
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow();
        // Four orders minus the one now paid leaves three.
        Waits.untilEquals("3", () -> text(me, R.id.tv_order), 10000);
        me.findViewById(R.id.liner_order).performClick();
        // The orders screen must receive position 0, and -1 would mean the extra was missing.
        assertEquals(0, Waits.started(main, 10000).getIntExtra("position", -1));
    }

    @Test
    public void signedOutTheTabOffersTheSignIn() {
        MainActivity main = Views.startMain();
        View me = open(main);
        // Signed out, the wish count reads 0 once the tab has drawn.
        Waits.untilEquals("0", () -> text(me, R.id.tv_wishlist), 10000);
        HomeTabTest.assertOpens(main, me.findViewById(R.id.tv_name), LoginBtfeelActivity.class);
        // Orders also lead to sign-in, and that intent carries isOpen as a string extra whose
        // value is its own name.
        me.findViewById(R.id.liner_order).performClick();
        Intent login = Waits.started(main, 10000);
        assertEquals(LoginBtfeelActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("isOpen", login.getStringExtra("isOpen"));
    }

    @Test
    public void theTabShowsItsRowsAgainWhenItsViewIsMadeAnew() {
        MainActivity main = Views.startMain();
        open(main);
        MeFragment me = Views.fragment(main.getSupportFragmentManager(), MeFragment.class);
        MeAdapter adapter = (MeAdapter) me.getView().<RecyclerView>findViewById(R.id.rcv_me).getAdapter();
        assertTrue("no products", Waits.until(() -> adapter.getProducts().size() > 0, 10000));
        // Detaching destroys the fragment's view and attaching makes a new one, so the grid must
        // be looked up again from me.getView().
        main.getSupportFragmentManager().beginTransaction().detach(me).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(me).commitNow();
        RecyclerView grid = me.getView().findViewById(R.id.rcv_me);
        // The credit row is an adapter row, so finding it shows that rows were laid out in the new
        // grid.
        assertTrue("no rows", Waits.untilDrawn(() -> grid.findViewById(R.id.rl_credit) != null, 10000));
    }

    private static View open(MainActivity main) {
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation_bar)).setCurrentItem(3);
        // Index 3, selected just above, is the me tab, and Views.shown gives its fragment.
        return Views.shown(main.getSupportFragmentManager(), MeFragment.class).getView();
    }

    private static String text(View page, int id) {
        // Throws ClassCastException when the id is not a TextView, so callers pass only text view
        // ids.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}

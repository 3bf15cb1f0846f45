/*
 * Checks the home tab of MainActivity against the shared shop server: its site tabs, the per-site
 * pages found by menu id, the product grid and its menus, the modules list, the toolbar entries
 * and the promotion pop-up. Several tests edit the server's store before MainActivity starts to
 * force a case, such as no sites or product menus whose request fails. changes counts loads by
 * registering an adapter observer, and the settles between steps tie each count to one action.
 * MeTabTest also uses assertOpens to click an entry and check which activity starts next.
 */
package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.adapter.ProductListAdapter;
import com.dalvitro.dalvitro.view.fragment.HomeFragment;
import com.dalvitro.dalvitro.view.fragment.HomeTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import shopserver.ShopServer;

/** The home tab: one page per site from the server, its modules and product grid, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void freshShop() throws Exception {
        Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void homeShowsTheSitesModulesAndProductsAndOpensItsEntries() throws Exception {
        // Signing in gives the toolbar badge counts and the promotion checks below a customer to
        // belong to.
        Shop.signIn("ann@example.com");
        MainActivity main = Views.startMain();
        HomeTabFragment tabs = Views.fragment(main.getSupportFragmentManager(), HomeTabFragment.class);
        TabLayout sites = tabs.getView().findViewById(R.id.tab_home);
        assertTrue("no site tabs", Waits.until(() -> sites.getTabCount() == 2, 15000));
        Waits.untilEquals("Accessories", () -> sites.getTabAt(1).getText().toString(), 10000);

        // M2001 is the first site's page, and page waits until that HomeFragment has a view.
        View women = page(tabs, "M2001");
        RecyclerView grid = women.findViewById(R.id.rcv_product_list);
        // Before any menu is picked, the first site's grid holds all 16 products.
        assertTrue("no products", Waits.until(() -> products(grid) == 16, 15000));
        assertTrue(Waits.until(() -> Ui.withText(women, "Trending Now") != null
                && Ui.withText(women, "Editor's Picks") != null, 5000));
        // the product menus: picking one shows its products, newest first
        TabLayout menus = women.findViewById(R.id.tab_product);
        // There are four menus, and tab 1 is the dresses menu, which holds five products.
        Waits.untilEquals(4, menus::getTabCount, 10000);
        menus.getTabAt(1).select();
        assertTrue("no dresses", Waits.until(() -> products(grid) == 5, 10000));
        // p1005 comes first among the five, which shows the newest-first order.
        Waits.untilEquals("p1005", () -> ((ProductListAdapter) grid.getAdapter()).getData().get(0).id, 10000);

        // the toolbar's badges count her unread notifications and the items in her bag
        assertTrue(Waits.until(() -> BaseApplication.mSession.shoppingCartItemCount == 4
                && BaseApplication.mSession.noReadNotificationCount == 4, 5000));
        // three seconds in (the messages that the main screen asked for at its start are in by then),
        // the running promotion pops up (the ended one doesn't)
        assertTrue("no messages", Waits.until(() -> BaseApplication.mSession.allMessages.containsKey("M1084"), 10000));
        // Advances the main looper's clock by three seconds and runs whatever was posted to be due
        // by then, so the delayed promotion can appear without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The pop-up is a platform fragment, so it is looked up under the tag pro through
        // getFragmentManager rather than the support manager.
        assertTrue("no promotion", Waits.until(() -> main.getFragmentManager().findFragmentByTag("pro") != null, 5000));
        // Exactly one promotion is passed in its arguments: the running one, not the ended one.
        assertEquals(1, ((List<?>) main.getFragmentManager().findFragmentByTag("pro").getArguments()
                .getSerializable("promotions")).size());

        // Position 0 of the dresses grid is p1005, so the product screen receives that id.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent product = Waits.started(main, 10000);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1005", product.getStringExtra("productId"));

        // assertOpens reads the next started intent, so each click here is followed by its own
        // check before the next click.
        assertOpens(main, tabs.getView().findViewById(R.id.ib_bag), ShoppingCartActivity.class);
        assertOpens(main, tabs.getView().findViewById(R.id.ib_search), SearchActivity.class);
        assertOpens(main, tabs.getView().findViewById(R.id.notification_view), NotificationActivity.class);

        // the other site has no product menus: its modules fill the page
        sites.getTabAt(1).select();
        // M2002 is the second site's page, which is made once its tab is selected.
        View accessories = page(tabs, "M2002");
        RecyclerView modules = accessories.findViewById(R.id.rcvshop_all);
        assertTrue(Waits.until(() -> modules.getVisibility() == View.VISIBLE
                && Ui.withText(accessories, "Flash Sale") != null, 10000));
        Waits.untilEquals(2, () -> modules.getAdapter().getItemCount(), 10000);
    }

    @Test
    public void afterACurrencyChangeEachProductMenuShowsOnceAndLoadsItsProductsOnce() {
        MainActivity main = Views.startMain();
        View women = page(Views.fragment(main.getSupportFragmentManager(), HomeTabFragment.class), "M2001");
        TabLayout menus = women.findViewById(R.id.tab_product);
        RecyclerView grid = women.findViewById(R.id.rcv_product_list);
        Waits.untilEquals(4, menus::getTabCount, 10000);
        // Settles the first load so that changes counts only what comes after it.
        Shop.settle();
        // The observer is registered after the first load, so it counts only the changes from the
        // menu pick onward.
        int[] shown = changes(grid);
        menus.getTabAt(1).select();
        Shop.settle();
        // once is the number of whole-data changes that a single menu pick causes, and it is the
        // baseline for the pick after the currency change.
        int once = shown[0];
        assertTrue("no products", once > 0);

        // Posted sticky, so a subscriber that registers later still receives the event.
        EventBus.getDefault().postSticky(new MessageEvent("change_currency"));
        Shop.settle();
        // Still four, because the currency change must not add the menus a second time.
        assertEquals(4, menus.getTabCount());
        // Resets the count in place, since the observer keeps incrementing this same array slot.
        shown[0] = 0;
        menus.getTabAt(2).select();
        Shop.settle();
        // If tab 2's products were loaded twice, shown would reach twice once, for example 2 when
        // once is 1.
        assertEquals(once, shown[0]);
    }

    @Test
    public void whenTheProductMenusFailThePageShowsItsModulesAndStopsAsking() throws Exception {
        // the product menus are not a list: their request fails
        ShopServer.shared().store().data.addProperty("productMenus", "none");
        // MainActivity starts after the store edit, so the very first menus request already fails.
        MainActivity main = Views.startMain();
        View women = page(Views.fragment(main.getSupportFragmentManager(), HomeTabFragment.class), "M2001");
        RecyclerView modules = women.findViewById(R.id.rcvshop_all);
        // With no menus, the four modules fill the page.
        assertTrue(Waits.until(() -> modules.getVisibility() == View.VISIBLE && modules.getAdapter() != null
                && modules.getAdapter().getItemCount() == 4, 10000));
        // Settles before counting so that the first page load is not counted.
        Shop.settle();
        int[] loads = changes(modules);
        Shop.settle();
        // Zero changes across a full settle means nothing reloaded the modules after the failure.
        assertEquals("the page layout is still asked for", 0, loads[0]);
    }

    /** A count, from now on, of the list's whole-data changes (each new list that its adapter is given). */
    private static int[] changes(RecyclerView list) {
        // The one-slot array is the handle the caller reads and may reset, and it stays live
        // because the observer holds it.
        int[] count = new int[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is counted, so range notifications such as inserts go to other
                // callbacks and leave the count alone.
                count[0]++;
            }
        });
        return count;
    }

    @Test
    public void signedOutTheBellAndTheWishListAskToSignIn() {
        MainActivity main = Views.startMain();
        HomeTabFragment tabs = Views.fragment(main.getSupportFragmentManager(), HomeTabFragment.class);
        // This test never calls Shop.signIn, so both the bell and the like icon must lead to
        // sign-in.
        assertOpens(main, tabs.getView().findViewById(R.id.notification_view), LoginBtfeelActivity.class);
        assertOpens(main, tabs.getView().findViewById(R.id.iv_like), LoginBtfeelActivity.class);
    }

    private static View page(HomeTabFragment tabs, String menu) {
        HomeFragment[] found = new HomeFragment[1];
        // Unlike CommunityTabTest's page, this keeps scanning past a matching fragment that has no
        // view yet, so any matching page with a view ends the wait.
        assertTrue("no page " + menu, Waits.until(() -> {
            for (androidx.fragment.app.Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment && menu.equals(((HomeFragment) fragment).getMenuId())
                        && fragment.getView() != null) {
                    found[0] = (HomeFragment) fragment;
                    return true;
                }
            }
            return false;
        }, 10000));
        // found[0] is set only when the wait succeeds, and on a timeout the assertion above has
        // already failed.
        return found[0].getView();
    }

    private static int products(RecyclerView grid) {
        ProductListAdapter adapter = (ProductListAdapter) grid.getAdapter();
        // -1 stands for not loaded, so a wait for an exact count such as 16 does not pass on an
        // empty list and does not throw while the adapter or its data is still null.
        return adapter == null || adapter.getData() == null ? -1 : adapter.getData().size();
    }

    /**
     * Package-private so MeTabTest can reuse it, and the screen is matched by class name from the
     * started intent's component.
     */
    static void assertOpens(MainActivity main, View entry, Class<?> screen) {
        entry.performClick();
        Intent next = Waits.started(main, 10000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aShopWithoutSitesStillOpensTheHomeTab() throws Exception {
        // An empty sites array replaces the site list before MainActivity starts.
        ShopServer.shared().store().data.add("sites", new JsonArray());
        MainActivity main = Views.startMain();
        HomeTabFragment tabs = Views.fragment(main.getSupportFragmentManager(), HomeTabFragment.class);
        Shop.settle();
        // With no site tabs at all, the toolbar must still work, so the bag still opens the cart.
        assertEquals(0, ((TabLayout) tabs.getView().findViewById(R.id.tab_home)).getTabCount());
        assertOpens(main, tabs.getView().findViewById(R.id.ib_bag), ShoppingCartActivity.class);
    }
}

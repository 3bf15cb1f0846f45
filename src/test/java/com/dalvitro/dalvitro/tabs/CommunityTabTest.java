/*
 * Checks the community screen by adding a ClogFragment straight into MainActivity's content view,
 * then waiting for its entry grid, its menu tabs and the page shown for the lookbook menu. The
 * second test edits the shared server's showTitles data before the activity starts, so that two
 * menus carry the same value, and then counts the pages made for that value. page finds a menu's
 * page among the fragment's child fragments by menu id and waits until that page has a view.
 */
package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.LookbookActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.adapter.ProductClogAdapter;
import com.dalvitro.dalvitro.view.fragment.ClogDetaiFragment;
import com.dalvitro.dalvitro.view.fragment.ClogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The community tab, hosted in MainActivity (it injects from MainActivityComponent). */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Before
    public void freshShop() throws Exception {
        Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void communityShowsItsEntriesMenusAndAGridOfShowsPerMenu() {
        MainActivity main = Views.startMain();
        ClogFragment clog = new ClogFragment();
        // commitNow runs the add at once, so clog.getView() is already set on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, clog).commitNow();

        GridView entries = clog.getView().findViewById(R.id.gird_clog);
        TabLayout menus = clog.getView().findViewById(R.id.tab_product);
        // Four entries and three menus come from the server's data, so lower counts mean the loads
        // are not done, and the adapter check keeps the wait going until the grid has been given
        // its data.
        assertTrue("no entries", Waits.until(() -> entries.getAdapter() != null && entries.getChildCount() == 4, 15000));
        assertTrue("no menus", Waits.until(() -> menus.getTabCount() == 3, 15000));
        Waits.untilEquals("Outfits", () -> menus.getTabAt(1).getText().toString(), 10000);
        // The lookbook page is a child fragment made for that menu, and its list is looked up from
        // that page's own view.
        RecyclerView shows = page(clog, "lookbook").getView().findViewById(R.id.rcv_product_list);
        // getData is null until the page's first load, so it is checked before size.
        assertTrue("no shows", Waits.until(() -> ((ProductClogAdapter) shows.getAdapter()).getData() != null
                && ((ProductClogAdapter) shows.getAdapter()).getData().size() > 1, 10000));

        // Position 0 and id 0 both name the first entry, which must open LookbookActivity.
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        Intent lookbook = Waits.started(main, 10000);
        assertEquals(LookbookActivity.class.getName(), lookbook.getComponent().getClassName());
    }

    @Test
    public void twoMenusWithTheSameValueEachShowTheirPage() throws Exception {
        // the shop lists the looks a second time, in the outfits' place
        JsonArray mix = ShopServer.shared().store().data.getAsJsonObject("showTitles").getAsJsonArray("mix");
        // deepCopy gives item 1 its own object equal to item 0, so both menus share a value
        // without sharing one JSON object.
        mix.set(1, mix.get(0).deepCopy());
        // The data is changed before MainActivity starts, so the menus are first requested from
        // the edited store.
        MainActivity main = Views.startMain();
        ClogFragment clog = new ClogFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, clog).commitNow();
        TabLayout menus = clog.getView().findViewById(R.id.tab_product);
        assertTrue("no menus", Waits.until(() -> menus.getTabCount() == 3, 15000));
        // Only pages whose views exist are counted, so both menus must each have a laid-out page
        // of their own.
        assertTrue("not two look pages", Waits.until(() -> clog.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClogDetaiFragment && "lookbook".equals(((ClogDetaiFragment) f).getMenuId()) && f.getView() != null)
                .count() == 2, 10000));
    }

    private static ClogDetaiFragment page(ClogFragment clog, String menu) {
        // A one-slot array lets the lambda below hand the fragment back, because a lambda can
        // capture only effectively final locals.
        ClogDetaiFragment[] found = new ClogDetaiFragment[1];
        assertTrue("no page " + menu, Waits.until(() -> {
            for (Fragment fragment : clog.getChildFragmentManager().getFragments()) {
                // The loop stops at the first fragment with this menu id. If that fragment has no
                // view yet, this round returns false even when a later match has one.
                if (fragment instanceof ClogDetaiFragment && menu.equals(((ClogDetaiFragment) fragment).getMenuId())) {
                    found[0] = (ClogDetaiFragment) fragment;
                    return fragment.getView() != null;
                }
            }
            return false;
        }, 10000));
        return found[0];
    }
}

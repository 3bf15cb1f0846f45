/*
 * Checks the category tab of MainActivity. The top and second-level category lists must load for
 * the first site, a second-level row and a top entry without children must each open their screen
 * with the right id extra, and switching the page's site tab must swap the tree. The second test
 * picks another site and then the first one again in quick succession, and checks that a late
 * answer for one site does not leave its tree under the other. Both tests go through categoryPage,
 * which waits for the home tab's two sites before it switches the bottom bar to the category page.
 */
package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment;
import com.dalvitro.dalvitro.view.fragment.HomeTabFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The category tab (MainActivity's second page): the site's category tree, opening a category. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @Before
    public void freshShop() throws Exception {
        Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void categoriesShowTheSiteTreeAndOpenACategorysProducts() {
        MainActivity main = Views.startMain();
        View page = categoryPage(main);
        ListView tops = page.findViewById(R.id.list_category);
        ListView rows = page.findViewById(R.id.list_category2);
        // The first site has two top entries and two rows, so lower counts mean the lists have not
        // loaded yet.
        assertTrue("no categories", Waits.until(() -> tops.getChildCount() == 2 && rows.getChildCount() == 2, 15000));
        Waits.untilEquals("Clothing", () -> Ui.texts(tops).get(0), 10000);
        assertTrue(Waits.until(() -> Ui.texts(rows).containsAll(Arrays.asList("Dresses", "Tops")), 10000));

        // Row 1 is Tops, and its clickable part is liner_aging, so the click is sent to that child
        // view.
        rows.getChildAt(1).findViewById(R.id.liner_aging).performClick();
        Intent list = Waits.started(main, 10000);
        assertEquals(CategoryDetailJAVAActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("cat-tops", list.getStringExtra("id"));

        // an entry without sub-categories opens what it links to
        tops.performItemClick(tops.getChildAt(1), 1, 1);
        Intent sale = Waits.started(main, 10000);
        assertEquals(CollectionActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("col-sale", sale.getStringExtra("id"));

        // the other site has its own tree
        ((TabLayout) page.findViewById(R.id.tab_home)).getTabAt(1).select();
        assertTrue(Waits.until(() -> Ui.texts(tops).equals(Arrays.asList("Shoes & Bags"))
                && Ui.texts(rows).containsAll(Arrays.asList("Shoes", "Bags")), 10000));
    }

    @Test
    public void aSiteLeftAtOnceForAnotherStillShowsItsOwnCategories() {
        View page = categoryPage(Views.startMain());
        ListView tops = page.findViewById(R.id.list_category);
        Waits.untilEquals("Clothing", () -> Ui.texts(tops).get(0), 15000);

        // the other site is picked and, before its categories come, the first one again
        TabLayout categorySites = page.findViewById(R.id.tab_home);
        // The two selects run back to back with nothing settled between them, so site 1's
        // categories have not come when site 0 is picked again.
        categorySites.getTabAt(1).select();
        categorySites.getTabAt(0).select();
        // After this, the late answer for site 1 has had its chance to land, so Clothing must
        // still lead.
        Shop.settle();
        assertTrue(Waits.untilDrawn(() -> Ui.texts(tops).get(0).equals("Clothing"), 5000));
        // Picking site 1 again must still load its own tree, so nothing left from the quick switch
        // may block it.
        categorySites.getTabAt(1).select();
        assertTrue(Waits.untilDrawn(() -> Ui.texts(tops).equals(Arrays.asList("Shoes & Bags")), 10000));
    }

    /** The category tab, once the home tab's site list has picked the site (its first) that the categories are of. */
    private static View categoryPage(MainActivity main) {
        // The home tab's TabLayout is found through HomeTabFragment, which must already be in the
        // fragment manager when this is called.
        TabLayout sites = Views.fragment(main.getSupportFragmentManager(), HomeTabFragment.class).getView()
                .findViewById(R.id.tab_home);
        assertTrue("no sites", Waits.until(() -> sites.getTabCount() == 2, 15000));
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation_bar)).setCurrentItem(1);
        // Bottom bar index 1 is the category page, and Views.shown gives its fragment, whose view
        // serves as the page root.
        return Views.shown(main.getSupportFragmentManager(), CategoryFragment.class).getView();
    }
}

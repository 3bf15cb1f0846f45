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
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.fragment.ShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The shop tab, hosted in MainActivity (it injects from MainActivityComponent). */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    @Before
    public void freshShop() throws Exception {
        Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void shopShowsItsModulesAndOpensTheirCollections() {
        MainActivity main = Views.startMain();
        ShopFragment shop = new ShopFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        RecyclerView modules = shop.getView().findViewById(R.id.rcv_shop);
        assertTrue("no modules", Waits.until(() -> modules.getAdapter().getItemCount() == 6, 15000));

        // the modules' texts, each shown once its module is scrolled to (and its own contents are in)
        Set<String> shown = new HashSet<>();
        List<String> titles = Arrays.asList("Crazy Zone", "Deals that end soon", "Sale",
                "Collections", "Spotlight", "Our picks of the week", "Pre-order Deals");
        Waits.until(() -> {
            for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
                modules.scrollToPosition(i);
                Waits.until(() -> false, 300);
                shown.addAll(Ui.texts(modules));
            }
            return shown.containsAll(titles);
        }, 15000);
        assertTrue(shown.toString(), shown.containsAll(titles));
        // the pre-order deals count down to the end of their first product's promotion
        assertTrue("no clock", Waits.until(() -> modules.findViewById(R.id.liner_time) != null
                && modules.findViewById(R.id.liner_time).getVisibility() == View.VISIBLE, 5000));

        modules.scrollToPosition(0);
        assertTrue("no View All", Waits.until(() -> Ui.withText(modules, "View All") != null, 10000));
        Ui.withText(modules, "View All").performClick();
        Intent boutique = Waits.started(main, 10000);
        assertEquals(CollectionActivity.class.getName(), boutique.getComponent().getClassName());
        assertEquals("col-new", boutique.getStringExtra("id"));

        modules.scrollToPosition(1);
        assertTrue("no flash deal", Waits.until(() -> modules.findViewById(R.id.rl_flash_deal) != null, 10000));
        modules.findViewById(R.id.rl_flash_deal).performClick();
        Intent zone = Waits.started(main, 10000);
        assertEquals(BestCrazyPriceActivity.class.getName(), zone.getComponent().getClassName());
    }
}

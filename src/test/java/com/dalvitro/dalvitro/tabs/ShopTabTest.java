package com.dalvitro.dalvitro.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The shop tab, hosted in MainActivity (it injects from MainActivityComponent). */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    @Before
    public void freshShop() throws Exception {
        Shop.fresh();
    }

    @Test
    public void shopShowsItsModulesAndOpensTheirCollections() {
        MainActivity main = Views.startMain();
        ShopFragment shop = new ShopFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        RecyclerView modules = shop.getView().findViewById(R.id.rcv_shop);
        assertTrue("no modules", Waits.until(() -> modules.getAdapter().getItemCount() == 6, 15000));

        Set<String> shown = new HashSet<>();
        for (int i = 0; i < modules.getAdapter().getItemCount(); i++) {
            modules.scrollToPosition(i);
            Waits.until(() -> false, 300);
            shown.addAll(Ui.texts(modules));
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Crazy Zone", "Deals that end soon", "Sale",
                "Collections", "Spotlight", "Our picks of the week", "Pre-order Deals")));
        // the pre-order deals count down to the end of their first product's promotion
        assertTrue("no clock", Waits.until(() -> modules.findViewById(R.id.liner_time) != null
                && modules.findViewById(R.id.liner_time).getVisibility() == View.VISIBLE, 5000));

        modules.scrollToPosition(0);
        Waits.until(() -> Views.withText(modules, "View All") != null, 3000);
        Views.withText(modules, "View All").performClick();
        Intent boutique = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), boutique.getComponent().getClassName());
        assertEquals("col-new", boutique.getStringExtra("id"));

        modules.scrollToPosition(1);
        Waits.until(() -> modules.findViewById(R.id.rl_flash_deal) != null, 3000);
        modules.findViewById(R.id.rl_flash_deal).performClick();
        Intent zone = shadowOf(main).getNextStartedActivity();
        assertEquals(BestCrazyPriceActivity.class.getName(), zone.getComponent().getClassName());
    }
}

/*
 * Drives the deals list, the wish list screen, the browse history and the likes screen under
 * Robolectric against a local shop server, and checks both what the screens show and what the
 * server's store records. Each test gets its server from Shop.started() before it runs and calls
 * Shop.settle() after it. The wish list checks read the server's wishlists entry for customer
 * c1001 through wished. They read the order on screen through products and Catalog.ids, so one
 * assertion can compare the store and the screen in the same id order.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.BrowHistoryActivity;
import com.dalvitro.dalvitro.view.activity.LikesActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.ProductListAdapter;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** Liking from a list, the wish list, and the likes and history screens of the me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class WishListTest {
    /**
     * Set anew before each test, and wished reads its store, so any helper that uses it depends on
     * freshShop having run.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.started();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void likingFromAListWhenSignedOutAsksToSignInFirst() {
        // No Shop.signIn comes first, so tapping the heart has to send the customer to sign in
        // instead of saving the like.
        BestCrazyPriceActivity deals = Catalog.start(BestCrazyPriceActivity.class, Catalog.intent(BestCrazyPriceActivity.class));
        RecyclerView list = deals.findViewById(R.id.rcv_products);
        assertTrue(Waits.until(() -> list.getChildCount() > 0, 10000));
        list.getChildAt(0).findViewById(R.id.ib_like).performClick();
        Intent next = Waits.started(deals, 10000);
        assertEquals(LoginBtfeelActivity.class.getName(), next.getComponent().getClassName());
        // wished throws when the store has no array for c1001, so this check also needs that array
        // to exist, still empty after the tap.
        assertEquals(0, wished("c1001").size());
    }

    @Test
    public void likedProductsAreKeptListedAndRemovedFromTheWishList() throws Exception {
        Shop.signIn("ann@example.com");
        BestCrazyPriceActivity deals = Catalog.start(BestCrazyPriceActivity.class, Catalog.intent(BestCrazyPriceActivity.class));
        RecyclerView list = deals.findViewById(R.id.rcv_products);
        // More than two rows are needed because row 2 is tapped below, and the tall screen set in
        // @Config gives room for them to be laid out.
        assertTrue(Waits.until(() -> list.getChildCount() > 2, 10000));
        list.getChildAt(0).findViewById(R.id.ib_like).performClick();
        assertTrue(Waits.until(() -> wished("c1001").size() == 1, 10000));
        list.getChildAt(2).findViewById(R.id.ib_like).performClick();
        assertTrue(Waits.until(() -> wished("c1001").size() == 2, 10000));
        // Likes are appended in the order tapped: row 0 is p1009 and row 2 is p1003, which gives
        // this list.
        assertEquals(Arrays.asList("p1009", "p1003"), wished("c1001"));
        // Only membership is checked for the session's ids, not their order.
        assertTrue(Waits.until(() -> BaseApplication.mSession.allWannalistIds.containsAll(Arrays.asList("p1003", "p1009")), 10000));

        WishListActivity wishList = Catalog.start(WishListActivity.class, Catalog.intent(WishListActivity.class));
        RecyclerView wishes = wishList.findViewById(R.id.rcv_product);
        // The screen lists the same order as the store, earliest like first.
        Waits.untilEquals(Arrays.asList("p1009", "p1003"), () -> products(wishes), 10000);

        // the heart of the first one takes it off the list
        wishes.getChildAt(0).findViewById(R.id.ib_like).performClick();
        // Only p1009, the first row, goes, and p1003 stays.
        assertTrue(Waits.until(() -> wished("c1001").equals(Arrays.asList("p1003")), 10000));
        assertTrue(Waits.until(() -> "Remove from Wishlist".equals(Ui.snackbar(wishList)), 5000));

        // Edit, Remove: the whole list goes
        wishList.findViewById(R.id.tv_right).performClick();
        // With p1003 as the only entry left, an empty list in the store afterwards shows that this
        // last like was removed too.
        wishList.findViewById(R.id.tv_romove).performClick();
        assertTrue(Waits.until(() -> wished("c1001").isEmpty(), 10000));
    }

    @Test
    public void theHistoryListsTheProductsViewedNewestFirstAndLikesTheLikedShows() throws Exception {
        Shop.signIn("ann@example.com");
        for (String id : new String[]{"p1001", "p1005"}) {
            // Each product page is opened and its recorded view is awaited before the next one, so
            // p1001 is stored before p1005. Matching the id inside quotes keeps p1001 from
            // matching inside a longer id such as p10011.
            Catalog.start(ProductActivity.class, Catalog.intent(ProductActivity.class, "productId", id));
            // the product's page records the view on the server
            assertTrue(Waits.until(() -> String.valueOf(server.store().data.get("browseHistory")).contains("\"" + id + "\""), 10000));
        }
        BrowHistoryActivity history = Catalog.start(BrowHistoryActivity.class, Catalog.intent(BrowHistoryActivity.class));
        RecyclerView viewed = history.findViewById(R.id.rcv_history);
        assertTrue(Waits.until(() -> ((ProductCollectionAdapter) viewed.getAdapter()).getProducts().size() == 2, 10000));
        // Newest first, so p1005, which was viewed second, leads.
        assertEquals(Arrays.asList("p1005", "p1001"), Catalog.ids(((ProductCollectionAdapter) viewed.getAdapter()).getProducts()));

        LikesActivity likes = Catalog.start(LikesActivity.class, Catalog.intent(LikesActivity.class));
        // The check is only that the likes screen lists something and shows no snackbar.
        assertTrue(Waits.until(() -> Ui.texts(likes.findViewById(R.id.rcv_show)).size() > 0, 10000));
        assertNull(Ui.snackbar(likes));
    }

    private List<String> wished(String customerId) {
        // getAsJsonArray yields null when c1001 has no entry, and forEach on that null throws, so
        // every caller relies on the array existing.
        JsonArray ids = server.store().data.getAsJsonObject("wishlists").getAsJsonArray(customerId);
        List<String> list = new java.util.ArrayList<>();
        // Copies the ids in store order so the result can be compared with Arrays.asList directly.
        ids.forEach(id -> list.add(id.getAsString()));
        return list;
    }

    private static List<String> products(RecyclerView list) {
        // The list's adapter must be a ProductListAdapter, and the ids keep the adapter's order.
        return Catalog.ids(((ProductListAdapter) list.getAdapter()).getData());
    }
}

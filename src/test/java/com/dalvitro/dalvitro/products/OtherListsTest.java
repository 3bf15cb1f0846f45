/*
 * Opens the ranking, more-like-this, early-bird and new-arrival screens against the shop that
 * Shop.started prepares. Each test polls the screen's adapter for product ids in the expected
 * order. The last test calls the new-arrival screen's filter method directly and checks how it
 * changes the filter it is given. Shop.settle runs after each test.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity;
import com.dalvitro.dalvitro.view.activity.RankingActivty;
import com.dalvitro.dalvitro.view.adapter.EarlyBirdAdapter;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterItemEntity;
import com.garrivan.domain.entity.ProductEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Best sellers of a category, more like a product, and the pre-sale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OtherListsTest {

    @Before
    public void freshShop() throws Exception {
        Shop.started();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void rankingMoreLikeThisAndEarlyBirdListTheirProducts() {
        // The ranking screen takes the category as "productCategoryId" and its heading as "title".
        RankingActivty ranking = Catalog.start(RankingActivty.class,
                Catalog.intent(RankingActivty.class, "productCategoryId", "cat-tops", "title", "Tops"));
        // best sellers first
        Waits.untilEquals(Arrays.asList("p1007", "p1008", "p1010", "p1009", "p1006"), () -> data(ranking, R.id.rcv_product_list), 10000);

        // Products like p1001; p1001 itself is not in the expected list.
        MoreLikeActivty moreLike = Catalog.start(MoreLikeActivty.class, Catalog.intent(MoreLikeActivty.class, "productId", "p1001"));
        Waits.untilEquals(Arrays.asList("p1004", "p1003", "p1002", "p1005"), () -> data(moreLike, R.id.rcv_product_list), 10000);

        // pre-sale products at the price of the phase their orders have reached
        EarlyBirdActivity earlyBird = Catalog.start(EarlyBirdActivity.class, Catalog.intent(EarlyBirdActivity.class, "title", "Early Bird"));
        RecyclerView presale = earlyBird.findViewById(R.id.rcv_product);
        // The early-bird list uses its own EarlyBirdAdapter, so its products are read through that
        // type.
        Waits.untilEquals(Arrays.asList("p1016", "p1014"), () -> Catalog.ids(((EarlyBirdAdapter) presale.getAdapter()).getProducts()), 10000);
        // The wait's result is not checked here; the assertion below does the check and shows
        // every text when it fails.
        Waits.until(() -> Ui.texts(presale).containsAll(Arrays.asList("$15.99", "$29.99")), 10000);
        List<String> texts = Ui.texts(presale);
        assertTrue(texts.toString(), texts.contains("$15.99") && texts.contains("$29.99"));
    }

    @Test
    public void newArrivalsOfACategoryAreItsNewestProducts() {
        NewArrivalV2Activity newIn = Catalog.start(NewArrivalV2Activity.class,
                Catalog.intent(NewArrivalV2Activity.class, "id", "cat-tops", "name", "New in Tops"));
        RecyclerView list = newIn.findViewById(R.id.rcv_product);
        // An unset adapter counts as an empty list, so polling can start before the data arrives.
        Waits.untilEquals(Arrays.asList("p1010", "p1009", "p1008", "p1007", "p1006"), () -> list.getAdapter() == null ? Arrays.asList()
                : Catalog.ids(((ProductCollectionAdapter) list.getAdapter()).getProducts()), 10000);
    }

    @SuppressWarnings("unchecked")
    private static List<String> data(android.app.Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = screen.<RecyclerView>findViewById(list).getAdapter();
        return adapter == null ? Arrays.asList() : Catalog.ids(((LoadMoreAdapter<?, ProductEntity>) adapter).getData());
    }

    @Test
    public void newArrivalsTakeAFilterWithOnlyOneFieldShown() {
        NewArrivalV2Activity newIn = Catalog.start(NewArrivalV2Activity.class,
                Catalog.intent(NewArrivalV2Activity.class, "id", "cat-tops", "name", "New in Tops"));
        // Builds a filter with two items: color marked for display and size not.
        FilterEntity filter = new FilterEntity();
        for (String field : new String[]{"color", "size"}) {
            FilterItemEntity item = new FilterItemEntity();
            item.fieldName = field;
            item.isDisplay = field.equals("color");
            filter.filterItems.add(item);
        }
        // filter is called on the screen directly, and the checks read the same object afterwards.
        newIn.filter(filter);
        // Only the displayed field remains, so the method removed size from the given filter in
        // place.
        assertEquals(1, filter.filterItems.size());
        assertEquals("color", filter.filterItems.get(0).fieldName);
    }
}

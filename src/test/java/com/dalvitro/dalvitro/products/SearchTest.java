/*
 * Walks the search flow with the shop server started and no one signed in. It checks the hot words
 * on the search screen, the suggestions while typing, the search action opening results, the word
 * kept in history for the next search screen, and a search that finds nothing. The test starts
 * each result screen itself from the intent the search screen recorded or from the navigator.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Hot words, suggestions, a search and its history, and a search that finds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchTest {

    @Before
    public void freshShop() throws Exception {
        Shop.started();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void aSearchOpensItsResultsAndIsRememberedAndNoMatchShowsAnEmptyList() {
        SearchActivity search = Catalog.start(SearchActivity.class, Catalog.intent(SearchActivity.class));
        RecyclerView hot = search.findViewById(R.id.rcv_tag);
        // untilEquals compares whole lists, so the hot words must appear in this order and no
        // others.
        Waits.untilEquals(Arrays.asList("dress", "sandals", "cardigan", "bag"), () -> Ui.texts(hot), 10000);

        EditText field = search.findViewById(R.id.et_search);
        field.setText("dress");
        // Typing alone brings suggestions; the suggestion text may appear anywhere in the window.
        assertTrue(Waits.until(() -> Ui.texts(search.getWindow().getDecorView()).contains("linen midi dress"), 10000));
        // Triggers the keyboard's search action, which records the start of the result screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = Waits.started(search, 10000);
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());

        SearchResultActivity found = Catalog.start(SearchResultActivity.class, results);
        // The five products the server returns for "dress", in adapter order.
        Waits.untilEquals(Arrays.asList("p1001", "p1002", "p1003", "p1004", "p1005"), () -> shown(found), 10000);

        // the next search screen offers the word again
        SearchActivity again = Catalog.start(SearchActivity.class, Catalog.intent(SearchActivity.class));
        assertTrue(Waits.until(() -> again.findViewById(R.id.zl_search_history) != null
                && Ui.texts(again.findViewById(R.id.zl_search_history)).contains("dress"), 10000));

        // Starts the result screen for "tuxedo" straight from the navigator intent, without going
        // through the search field.
        SearchResultActivity none = Catalog.start(SearchResultActivity.class, SearchResultActivity.Companion.navigator(again, "tuxedo"));
        // the answer, an empty page, ends the list
        Waits.until(() -> ((ProductCollectionAdapter) none.<RecyclerView>findViewById(R.id.rcv_product).getAdapter()).getNoMoreData(), 10000);
        assertEquals(0, none.<RecyclerView>findViewById(R.id.rcv_product).getAdapter().getItemCount());
    }

    /**
     * Ids of the products in the results adapter, in adapter order.
     */
    private static List<String> shown(SearchResultActivity screen) {
        return Catalog.ids(((ProductCollectionAdapter) screen.<RecyclerView>findViewById(R.id.rcv_product).getAdapter()).getProducts());
    }
}

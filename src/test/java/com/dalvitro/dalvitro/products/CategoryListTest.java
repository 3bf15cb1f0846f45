/*
 * Opens the Dresses category screen in a 400dp by 2000dp window. One test walks the colour filter,
 * the price sort and a drag of the price bar. After each step it polls the list adapter's product
 * ids until they match the expected order. Shop.started runs before the test and Shop.settle after
 * it.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;

import cn.bar.DoubleHeadedDragonBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A category's products, narrowed by the filter drawer, the sort popup and the price bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CategoryListTest {

    @Before
    public void freshShop() throws Exception {
        Shop.started();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void theDrawerTheSortAndThePriceBarChangeWhatTheCategoryShows() {
        // Catalog.intent turns the pairs into string extras: "id" is the category and "name" its
        // title.
        CategoryDetailJAVAActivity screen = Catalog.start(CategoryDetailJAVAActivity.class,
                Catalog.intent(CategoryDetailJAVAActivity.class, "id", "cat-dresses", "name", "Dresses"));
        // the screen keeps its two columns even: of an odd page it shows all but the last
        Waits.untilEquals(Arrays.asList("p1001", "p1002", "p1003", "p1004"), () -> shown(screen), 10000);

        // the drawer offers the colours of the category's variants; Green and Apply
        screen.findViewById(R.id.ll_refine).performClick();
        // The refine click above makes this filter view visible inside the screen.
        View drawer = screen.findViewById(R.id.view_filter);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The colour rows load asynchronously, so their texts are polled before any row is
        // clicked.
        Waits.untilEquals(Arrays.asList("Beige", "Red", "Green", "Black"), () -> Ui.texts(colours(drawer)), 10000);
        RecyclerView colours = colours(drawer);
        // Child 2 in the order just checked is Green.
        colours.getChildAt(2).performClick();
        drawer.findViewById(R.id.tv_apply).performClick();
        // Applying Green drops p1001 and brings p1005 in, again an even count.
        assertTrue(Waits.until(() -> shown(screen).equals(Arrays.asList("p1002", "p1003", "p1004", "p1005")), 10000));

        // sort by price, lowest first
        screen.findViewById(R.id.ll_sort).performClick();
        // The latest popup window the shadow application knows of is the sort popup the click just
        // opened.
        PopupWindow sort = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = sort.getContentView().findViewById(R.id.list_sortby);
        // Row 3's label is checked from a freshly built adapter view before that same position,
        // with id 3, is clicked.
        assertEquals(Arrays.asList("Price Low to High"), Ui.texts(choices.getAdapter().getView(3, null, choices)));
        choices.performItemClick(choices.getChildAt(3), 3, 3);
        // The same four products, now ordered by ascending price.
        assertTrue(Waits.until(() -> shown(screen).equals(Arrays.asList("p1002", "p1005", "p1004", "p1003")), 10000));

        // the price bar's upper thumb dragged to $40
        screen.findViewById(R.id.ll_refine).performClick();
        // The refine click reopens the same drawer, so the bar is looked up inside the view found
        // earlier.
        DoubleHeadedDragonBar bar = drawer.findViewById(R.id.bar_price);
        // The drag points are computed from the bar's width, so the test waits until it has been
        // laid out.
        assertTrue(Waits.until(() -> bar.getWidth() > 0, 5000));
        // The thumb inset is 8dp converted to pixels; the formula below assumes the track runs
        // from one inset to the other.
        float thumb = 8 * bar.getResources().getDisplayMetrics().density;
        // The drag starts at the upper thumb's end position and goes to the pixel for 40. For
        // example, with width 400 px, density 1 and max 200: thumb is 8, and 8 + 40/200 × 384 +
        // 0.5 = 85.3. The extra 0.5 pushes the point past rounding down.
        drag(bar, bar.getWidth() - thumb, thumb + 40f / bar.getMaxValue() * (bar.getWidth() - 2 * thumb) + 0.5f);
        // The drawer's price label should now end in the new upper bound, 40.
        assertTrue(drawer.<TextView>findViewById(R.id.tv_perce_v2).getText().toString().endsWith("40"));
        drawer.findViewById(R.id.tv_apply).performClick();
        // Only the two cheapest of the four remain, in the price order kept from the sort.
        assertTrue(Waits.until(() -> shown(screen).equals(Arrays.asList("p1002", "p1005")), 10000));
    }

    /**
     * Gives an empty list while the adapter is still unset, so polling before the data arrives
     * does not throw.
     */
    private static List<String> shown(CategoryDetailJAVAActivity screen) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.rcv_product)).getAdapter();
        return adapter == null ? Arrays.asList() : Catalog.ids(((ProductCollectionAdapter) adapter).getProducts());
    }

    private static RecyclerView colours(View drawer) {
        // The first filter group in the drawer holds a nested list, rcv_size, whose rows are the
        // colours.
        return ((RecyclerView) drawer.findViewById(R.id.rcv_filter)).getChildAt(0).findViewById(R.id.rcv_size);
    }

    /**
     * Sends a down, move and up sequence along the view's vertical middle, 0, 50 and 100 ms after
     * now, as a finger drag would.
     */
    private static void drag(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }
}

/*
 * Runs the review screens against the shop server. The first test pages through p1001's reviews
 * and opens a review's photos in the viewer; the second writes a review for an ordered item; the
 * third opens the sixth photo of a review. productPage opens a product and waits for its review
 * block, allReviews clicks view-more and starts the activity named in the recorded intent, and
 * reviewsOf filters the server's stored reviews by product. Only the writing test signs in.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.AllReviewActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ProductRateActivity;
import com.dalvitro.dalvitro.view.activity.ShowImageReviewActivity;
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapter;
import com.garrivan.domain.entity.OrderItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import shopserver.ShopServer;

/** Jobs 3 and 4 of product detail: all reviews paged with their photos, and writing a review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ReviewsTest {
    /**
     * The shop server for each test; its store holds the reviews that are read and written.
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
    public void allReviewsArePagedAndAReviewsPhotoOpensItsPhotos() {
        AllReviewActivity reviews = openReviews("p1001");
        RecyclerView list = reviews.findViewById(R.id.rcv_reviews);
        // The first page holds 20 of the product's 23 reviews.
        assertTrue(Waits.until(() -> adapter(list).getProducts().size() == 20, 10000));
        Waits.untilEquals("Ratings(23)", () -> reviews.<TextView>findViewById(R.id.tv_title).getText().toString(), 10000);
        Waits.untilEquals("4.4", () -> reviews.<TextView>findViewById(R.id.tv_ratings).getText().toString(), 10000);

        // scrolled to the end, the last three follow
        list.scrollBy(0, 100000);
        assertTrue(Waits.until(() -> adapter(list).getProducts().size() == 23, 10000));

        // the newest review has three photos; its second opens the viewer on it
        list.scrollToPosition(0);
        // Waits until position 0 is laid out and is the first child, so getChildAt(0) below is the
        // newest review and not some other row.
        assertTrue(Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.getChildAt(0) == list.findViewHolderForAdapterPosition(0).itemView, 5000));
        list.getChildAt(0).findViewById(R.id.iv02).performClick();
        Intent photos = Waits.started(reviews, 10000);
        // iv02 is the second photo, so the viewer opens on position 2 of 3.
        assertEquals(Arrays.asList("r0023-0.png", "r0023-1.png", "r0023-2.png"), photos.getStringArrayListExtra("urlList"));
        ShowImageReviewActivity viewer = Catalog.start(ShowImageReviewActivity.class, photos);
        Waits.untilEquals("2/3", () -> viewer.<TextView>findViewById(R.id.tv_index).getText().toString(), 10000);
    }

    @Test
    public void aReviewNeedsItsTextAndIsKeptAndListedOnceSent() throws Exception {
        Shop.signIn("ann@example.com");
        // The order item is built by hand for order o1001; its colour and size later show on the
        // review row.
        OrderItem item = new OrderItem();
        item.productId = "p1016";
        item.variantId = "p1016-00";
        item.name = "Leather Backpack";
        item.color = "Blue";
        item.size = "One Size";
        item.quantity = 1;
        ProductRateActivity rate = Catalog.start(ProductRateActivity.class,
                ProductRateActivity.Companion.navigator(org.robolectric.RuntimeEnvironment.getApplication(), item, "o1001"));
        // The condition never holds, so this only lets up to a second pass while the screen
        // finishes starting; the result is ignored.
        Waits.until(() -> false, 1000);
        rate.findViewById(R.id.bt_confirm).performClick();
        // Confirming without text only shows the snackbar; the store must still hold no review for
        // the product.
        Waits.untilEquals("Please share your experience first!", () -> Ui.snackbar(rate), 5000);
        assertEquals(0, reviewsOf("p1016").size());

        rate.<TextView>findViewById(R.id.et_commit).setText("Roomy and well made.");
        rate.<TextView>findViewById(R.id.ed_height).setText("168cm");
        rate.findViewById(R.id.bt_confirm).performClick();
        assertTrue(Waits.until(rate::isFinishing, 10000));
        assertTrue(Waits.until(() -> reviewsOf("p1016").size() > 0, 10000));
        JsonObject review = reviewsOf("p1016").get(0).getAsJsonObject();
        assertEquals("Roomy and well made.", review.get("content").getAsString());
        assertEquals("c1001", review.get("customerId").getAsString());
        assertEquals("168cm", review.get("height").getAsString());

        // the product's review preview shows its reviewer, day and text; the all-reviews list the rest too
        String day = new SimpleDateFormat("MMM dd.yyyy").format(new Date(review.get("created").getAsLong()));
        List<String> written = Arrays.asList("Ann Lee", day, "Roomy and well made.");
        ProductActivity page = productPage("p1016");
        View preview = page.findViewById(R.id.ll_review_container);
        Waits.until(() -> Ui.texts(preview).containsAll(written), 10000);
        assertTrue(Ui.texts(preview).toString(), Ui.texts(preview).containsAll(written));
        AllReviewActivity reviews = allReviews(page);
        RecyclerView list = reviews.findViewById(R.id.rcv_reviews);
        assertTrue(Waits.until(() -> adapter(list).getProducts().size() == 1, 10000));
        // The colour and size line comes from the order item, and 168cm is the height typed above.
        List<String> shown = Arrays.asList("Ann Lee", day, "Roomy and well made.", "Color:Blue/ Size:One Size", "168cm");
        Waits.until(() -> Ui.texts(list).containsAll(shown), 10000);
        assertTrue(Ui.texts(list).toString(), Ui.texts(list).containsAll(shown));
    }

    /**
     * Opens the product page, then its all-reviews screen.
     */
    private AllReviewActivity openReviews(String productId) {
        return allReviews(productPage(productId));
    }

    /**
     * Starts the product screen and waits until the view-more button exists and the review
     * container is shown.
     */
    private ProductActivity productPage(String productId) {
        ProductActivity page = Catalog.start(ProductActivity.class, Catalog.intent(ProductActivity.class, "productId", productId));
        assertTrue(Waits.until(() -> page.findViewById(R.id.bt_view_more_review) != null
                && page.findViewById(R.id.ll_review_container).isShown(), 10000));
        return page;
    }

    /**
     * Clicks view-more, checks that the recorded intent names AllReviewActivity and starts that
     * screen from it.
     */
    private AllReviewActivity allReviews(ProductActivity page) {
        page.findViewById(R.id.bt_view_more_review).performClick();
        Intent all = Waits.started(page, 10000);
        assertEquals(AllReviewActivity.class.getName(), all.getComponent().getClassName());
        return Catalog.start(AllReviewActivity.class, all);
    }

    /**
     * Collects, in store order, the stored reviews whose productId matches; the result is a new
     * array, so changes to it don't reach the store.
     */
    private JsonArray reviewsOf(String productId) {
        JsonArray found = new JsonArray();
        server.store().array("reviews").forEach(review -> {
            if (review.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                found.add(review);
            }
        });
        return found;
    }

    /**
     * The reviews list's adapter, cast to ReviewAllAdapter to read the loaded reviews.
     */
    private static ReviewAllAdapter adapter(RecyclerView list) {
        return (ReviewAllAdapter) list.getAdapter();
    }

    @Test
    public void aReviewsSixthPhotoOpensTheViewerOnIt() {
        // Replaces r0023's images with six names so that a sixth thumbnail, iv06, appears; the
        // viewer must open at zero-based position 5.
        JsonArray six = new JsonArray();
        for (int i = 0; i < 6; i++) {
            six.add("r0023-" + i + ".png");
        }
        server.store().by("reviews", "id", "r0023").add("images", six);
        AllReviewActivity reviews = openReviews("p1001");
        RecyclerView list = reviews.findViewById(R.id.rcv_reviews);
        assertTrue(Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.getChildAt(0) == list.findViewHolderForAdapterPosition(0).itemView, 10000));
        list.getChildAt(0).findViewById(R.id.iv06).performClick();
        Intent photos = Waits.started(reviews, 10000);
        assertEquals(6, photos.getStringArrayListExtra("urlList").size());
        assertEquals(5, photos.getIntExtra("currentPosition", -1));
    }
}

/*
 * Drives the showcase composer under Robolectric. Before each test, freshShop gets a ShopServer
 * from Shop.fresh(), writes two blank 300x400 PNGs to the app cache and registers MediaStoreImages
 * under the "media" authority, so the composer's image picker finds those files. compose() fills a
 * ShowCaseActivity with the photos, a message and, optionally, the first bought product from the
 * "edit" bottom sheet, and keeps that product's server record in chosen. The tests then post,
 * preview, or try to post with something missing, and check the server's "shows" array and the
 * toasts.
 */
package com.dalvitro.dalvitro.community;

import static com.dalvitro.dalvitro.community.Screens.await;
import static com.dalvitro.dalvitro.community.Screens.awaitEquals;
import static com.dalvitro.dalvitro.community.Screens.click;
import static com.dalvitro.dalvitro.community.Screens.row;
import static com.dalvitro.dalvitro.community.Screens.rows;
import static com.dalvitro.dalvitro.community.Screens.settle;
import static com.dalvitro.dalvitro.community.Screens.start;
import static com.dalvitro.dalvitro.community.Screens.started;
import static com.dalvitro.dalvitro.community.Screens.text;
import static com.dalvitro.dalvitro.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.view.activity.PostActivity;
import com.dalvitro.dalvitro.view.activity.PreviewActivity;
import com.dalvitro.dalvitro.view.activity.ShowCaseActivity;
import com.dalvitro.dalvitro.view.customview.EditShowCaseBottimDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

/** A showcase from photos of the device, a message and bought products, posted and previewed. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {
    /**
     * Static so that MediaStoreImages, which Robolectric instantiates with no reference to the
     * test, can read it; freshShop clears and refills it before each test, so the cursor never
     * holds files from an earlier test.
     */
    private static final List<File> PHOTOS = new ArrayList<>();
    private ShopServer server;
    /** The bought product ticked in compose(). */
    private JsonObject chosen;

    /** The device's pictures (the image picker reads them from the media store). */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * Returning true reports that the provider loaded, so Robolectric can register it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query the same way, ignoring the URI, selection and sort order: one row
         * per photo with positional values id, file path and MIME type. With two photos the rows
         * are (2, photo2.png path, image/png) then (1, photo1.png path, image/png);
         * MatrixCursor.addRow rejects a row whose length differs from the caller's projection.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Walks the list backwards, so the last photo, which has the highest id, is the first
            // row.
            for (int i = PHOTOS.size() - 1; i >= 0; i--) {
                // Ids start at 1 because i starts at 0; the L makes the id a long.
                cursor.addRow(new Object[]{i + 1L, PHOTOS.get(i).getPath(), "image/png"});
            }
            return cursor;
        }

        /**
         * The remaining operations do nothing: getType and insert return null, and delete and
         * update report zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
        PHOTOS.clear();
        for (int i = 1; i <= 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            // A blank RGB image, 300 wide; the posting test expects imageWidth 300, so that
            // assertion must change together with this width.
            ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", photo);
            PHOTOS.add(photo);
        }
        // "media" is the authority of the platform media store's content URIs, so queries the
        // screen sends there reach MediaStoreImages.
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    /** Picks the device's photos, writes the message and ticks the first bought product (chosen). */
    private ShowCaseActivity compose(String message, boolean product) {
        ShowCaseActivity screen = start(ShowCaseActivity.class);
        GridLayout grid = screen.findViewById(R.id.grid_layout);
        // Clicks the grid's last child to pick photos; the wait then needs one cell per photo plus
        // one more, so 3 cells with the two test photos.
        click(grid.getChildAt(grid.getChildCount() - 1));
        awaitEquals(PHOTOS.size() + 1, grid::getChildCount);
        ((EditText) screen.findViewById(R.id.ed_message)).setText(message);
        if (product) {
            View products = screen.findViewById(R.id.recycler_view);
            // The click is retried inside the wait because row 0 may not be laid out or wired yet;
            // the loop ends once the "edit" fragment exists, and fails after ten seconds.
            await("no bought products", () -> {
                click(row(products, 0).findViewById(R.id.relative_02));
                return screen.getSupportFragmentManager().findFragmentByTag("edit") != null;
            });
            EditShowCaseBottimDialog dialog = (EditShowCaseBottimDialog) screen.getSupportFragmentManager().findFragmentByTag("edit");
            ViewGroup sheet = (ViewGroup) dialog.getView();
            // The sheet's first child lists the bought products; its second child is clicked after
            // a row is ticked.
            View bought = sheet.getChildAt(0);
            await("bought products not listed", () -> rows(bought) > 0);
            // Takes the name shown in the row's second child and looks that product up by name in
            // the server store, so chosen holds the server's record (id, price) for later
            // assertions.
            chosen = server.store().by("products", "name", text(((ViewGroup) row(bought, 0)).getChildAt(1)));
            assertTrue("not from Ann's paid orders", paidFor(chosen.get("id").getAsString()));
            click(row(bought, 0));
            click(sheet.getChildAt(1));
            await("product not chosen", () -> rows(products) == 2);
        }
        return screen;
    }

    /** Whether one of Ann's paid (not unpaid, not cancelled) orders holds the product. */
    private boolean paidFor(String productId) {
        // An order counts only when its customerId is c1001, its status is neither 0 nor 4, and
        // the serialized items contain the exact pair "productId":"<id>". Because Gson's toString
        // writes no spaces, "productId":"p7" matches p7 but not p70.
        for (JsonElement element : server.store().array("orders")) {
            JsonObject order = element.getAsJsonObject();
            int status = order.get("status").getAsInt();
            if (order.get("customerId").getAsString().equals("c1001") && status != 0 && status != 4
                    && order.get("items").toString().contains("\"productId\":\"" + productId + "\"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the final element of "shows", so it expects a new post to be appended; on an empty
     * array, get(-1) throws.
     */
    private JsonObject lastShow() {
        JsonArray shows = server.store().array("shows");
        return shows.get(shows.size() - 1).getAsJsonObject();
    }

    @Test
    public void aShowcaseIsPostedWithItsPhotosMessageAndProductAndListedInMyPosts() throws Exception {
        Shop.signIn("ann@example.com");
        // Counted before composing, so the wait below can require exactly one new show.
        int before = server.store().array("shows").size();
        ShowCaseActivity screen = compose("Weekend in my new dress", true);
        click(screen.findViewById(R.id.tv_post));
        await("showcase not kept", () -> server.store().array("shows").size() == before + 1);
        JsonObject show = lastShow();
        assertEquals("c1001", show.get("customerId").getAsString());
        assertEquals("Weekend in my new dress", show.get("comments").getAsString());
        assertEquals(1, show.getAsJsonArray("productIds").size());
        assertEquals(chosen.get("id"), show.getAsJsonArray("productIds").get(0));
        // Both picked photos are kept, and the stored width is that of the 300-wide test images.
        assertEquals(2, show.getAsJsonArray("personalImages").size());
        assertEquals(300, show.get("imageWidth").getAsInt());
        await("screen not closed", screen::isFinishing);
        awaitEquals("Succeed", ShadowToast::getTextOfLatestToast);

        // the account tab's posts
        PostActivity posts = start(PostActivity.class);
        // Requires more than one row, not just one, because these lists carry one extra row beyond
        // their items (see the footer counts in ShowsTest); row 0 must hold the new post's
        // message.
        await("post not listed", () -> rows(posts.findViewById(R.id.rcv_show)) > 1
                && texts(row(posts.findViewById(R.id.rcv_show), 0)).contains("Weekend in my new dress"));
    }

    @Test
    public void thePreviewShowsTheMessageAndTheChosenProduct() throws Exception {
        Shop.signIn("ann@example.com");
        ShowCaseActivity screen = compose("Off to the market", true);
        click(screen.findViewById(R.id.tv_preview));
        // Robolectric does not launch the next activity itself, so the intent the preview click
        // started is taken with started() and used to build PreviewActivity.
        PreviewActivity preview = start(PreviewActivity.class, started(screen));
        View list = preview.findViewById(R.id.rcv_product);
        // The message, name and price are read from row 1, so the list must have at least two
        // rows.
        await("no preview", () -> rows(list) >= 2 && texts(row(list, 1)).contains("Off to the market"));
        await("no name", () -> texts(row(list, 1)).contains("Ann Lee"));
        JsonObject price = chosen.getAsJsonObject("price");
        // Unit and amount are joined with no space, e.g. unit "$" and amount "25" must appear as
        // "$25".
        await("no price", () -> texts(row(list, 1)).contains(price.get("unit").getAsString() + price.get("amount").getAsString()));
    }

    @Test
    public void missingPhotosOrProductAreRefusedAndNothingIsPosted() throws Exception {
        Shop.signIn("ann@example.com");
        int before = server.store().array("shows").size();
        ShowCaseActivity empty = start(ShowCaseActivity.class);
        ((EditText) empty.findViewById(R.id.ed_message)).setText("No photo");
        click(empty.findViewById(R.id.tv_post));
        // A screen with no photos refuses to post and shows the select-photo string as a toast.
        assertEquals(empty.getString(R.string.show_detail_select_photo), ShadowToast.getTextOfLatestToast());

        ShowCaseActivity noProduct = compose("No product", false);
        click(noProduct.findViewById(R.id.tv_post));
        assertEquals("Select a product", ShadowToast.getTextOfLatestToast());
        // Runs the looper for 1.5 seconds, so any request already sent could reach the server
        // before the shows are counted.
        settle();
        assertEquals(before, server.store().array("shows").size());
        // The refused screen stays open, unlike after a successful post.
        assertFalse(noProduct.isFinishing());
    }
}

/*
 * Drives the out-of-site review screen against a started shop server with a signed-in customer.
 * The test waits for the list of review sites and checks that confirming with no screenshots only
 * raises a toast. It then feeds two generated PNG files through the screen's picker and confirms,
 * and reads the server's stored data to check that one outsiteComments entry carries the customer
 * id and both images.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.OutSizeReviewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import shopserver.ShopServer;

/** The review sites, then screenshots of the reviews sent in one request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OutSizeReviewTest {
    /**
     * The running shop server from Shop.started(), read after the upload to see what it stored.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.started();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void theSitesAreListedAndTwoScreenshotsGoInOneUpload() throws Exception {
        // Granted before the screen starts, so its camera and storage checks find both permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        OutSizeReviewActivity screen = Catalog.start(OutSizeReviewActivity.class, Catalog.intent(OutSizeReviewActivity.class));
        Waits.untilEquals(Arrays.asList("ReviewHub", "ShopTalk"), () -> Ui.texts(screen.findViewById(R.id.ll_web)), 10000);

        // nothing picked yet: nothing is sent
        screen.findViewById(R.id.bt_confirm).performClick();
        assertEquals("Images is empty", ShadowToast.getTextOfLatestToast());

        // Each round clicks the add tile, takes the picker intent the screen recorded and answers
        // it with RESULT_OK and the file URI for screenshot i, as a system picker would.
        for (int i = 0; i < 2; i++) {
            screen.findViewById(R.id.fl_add).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(screenshot(screen, i)));
        }
        // each thumbnail shows its picture once the screenshot is read and queued
        android.view.ViewGroup shots = screen.findViewById(R.id.flex_screenshots);
        // Two thumbnails alone give a child count of two, so the wait also needs a third child,
        // and both thumbnails must have their pictures set.
        assertTrue(Waits.until(() -> shots.getChildCount() > 2 && loaded(shots.getChildAt(0)) && loaded(shots.getChildAt(1)), 10000));
        screen.findViewById(R.id.bt_confirm).performClick();
        assertTrue(Waits.until(screen::isFinishing, 10000));
        Waits.untilEquals("Upload Success!", ShadowToast::getTextOfLatestToast, 10000);
        // Waited for before reading element 0, which would fail on an empty array while the upload
        // is still in flight.
        assertTrue(Waits.until(() -> server.store().data.getAsJsonArray("outsiteComments").size() > 0, 10000));
        JsonObject sent = server.store().data.getAsJsonArray("outsiteComments").get(0).getAsJsonObject();
        assertEquals("c1001", sent.get("customerId").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
    }

    /**
     * A thumbnail counts as loaded only when it has an iv_screenshot view and that view has a
     * drawable.
     */
    private static boolean loaded(android.view.View thumbnail) {
        android.widget.ImageView picture = thumbnail.findViewById(R.id.iv_screenshot);
        return picture != null && picture.getDrawable() != null;
    }

    /**
     * Writes a 120 by 200 bitmap as a PNG into the activity's cache dir and returns its file URI.
     * The index names the file (shot0.png, shot1.png) and is added to the fill colour, so index 1
     * fills with 0xFF33669A and the two images differ in content.
     */
    private static Uri screenshot(Activity screen, int index) throws Exception {
        File file = new File(screen.getCacheDir(), "shot" + index + ".png");
        Bitmap bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699 + index);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}

/*
 * Covers the behind-the-scenes video list and its player, and the live show list and a single live
 * show, each against a ShopServer from Shop.fresh(). The tests start as a guest and check that a
 * like leads to sign-in, then call Shop.signIn and repeat the tap so that the store records it.
 * count() reads a store section to confirm stored comments, and popup() fetches the comment box
 * that the screens open as a PopupWindow. Screens are chained by taking the intent a screen
 * started through started() and building the next activity from it.
 */
package com.dalvitro.dalvitro.community;

import static com.dalvitro.dalvitro.community.Screens.await;
import static com.dalvitro.dalvitro.community.Screens.awaitEquals;
import static com.dalvitro.dalvitro.community.Screens.click;
import static com.dalvitro.dalvitro.community.Screens.row;
import static com.dalvitro.dalvitro.community.Screens.rows;
import static com.dalvitro.dalvitro.community.Screens.start;
import static com.dalvitro.dalvitro.community.Screens.started;
import static com.dalvitro.dalvitro.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.view.activity.BehindcMActivity;
import com.dalvitro.dalvitro.view.activity.FaceBookLiveActivity;
import com.dalvitro.dalvitro.view.activity.LiveVideoActivity;
import com.dalvitro.dalvitro.view.activity.PlayYouteVideoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The behind-the-scenes videos and their player, the live shows and one live. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Compared with JsonArray.contains, which uses equals, so it is a string primitive that
     * matches the id as stored in likedBy.
     */
    private static final JsonPrimitive ANN = new JsonPrimitive("c1001");
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    /**
     * Counts the items of a store section whose field, read as a string, equals value; if an item
     * lacks the field, get() returns null and the call throws.
     */
    private int count(String section, String field, String value) {
        int count = 0;
        for (JsonElement item : server.store().array(section)) {
            count += item.getAsJsonObject().get(field).getAsString().equals(value) ? 1 : 0;
        }
        return count;
    }

    /**
     * Returns the most recently shown popup, so it must be called after the click that opens the
     * comment box.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void behindTheScenesFiltersVideosAndThePlayerKeepsLikesAndComments() throws Exception {
        BehindcMActivity screen = start(BehindcMActivity.class);
        View list = screen.findViewById(R.id.rcv_product_list);
        View tags = screen.findViewById(R.id.recycler_tags);
        // Six videos plus the footer row, and two tag rows.
        await("no videos", () -> rows(list) == 6 + 1);
        await("no tags", () -> rows(tags) == 2);
        click(row(tags, 1));
        // Tag row 1 filters the list down to three videos plus the footer.
        await("not filtered by styling", () -> rows(list) == 3 + 1);
        JsonObject video = server.store().by("shows", "title", "Office capsule");
        awaitEquals("Office capsule", () -> text(row(list, 0).findViewById(R.id.tv_title)));

        // a guest's like asks for sign-in; a signed-in customer's is kept
        click(row(list, 0).findViewById(R.id.relative_like));
        // As a guest, the like must start an activity whose class name contains "Login".
        assertTrue(started(screen).getComponent().getClassName().contains("Login"));
        Shop.signIn("ann@example.com");
        // Two clicks toggle the like: c1001 is added to likedBy, then removed.
        click(row(list, 0).findViewById(R.id.relative_like));
        await("like not kept", () -> video.getAsJsonArray("likedBy").contains(ANN));
        click(row(list, 0).findViewById(R.id.relative_like));
        await("unlike not kept", () -> !video.getAsJsonArray("likedBy").contains(ANN));

        click(row(list, 0));
        Intent play = started(screen);
        // A row click must pass the video's id as the showingId extra; the player is then built
        // from that intent.
        assertEquals(video.get("id").getAsString(), play.getStringExtra("showingId"));
        PlayYouteVideoActivity player = start(PlayYouteVideoActivity.class, play);
        int likes = video.get("likeNum").getAsInt();
        await("no video", () -> text(player.findViewById(R.id.tv_name)).equals("Bo"));
        awaitEquals(String.valueOf(likes), () -> text(player.findViewById(R.id.tv_like)));
        awaitEquals("3", () -> text(player.findViewById(R.id.tv_numer)));
        // The like was removed above, so this click adds c1001 again and the shown count rises by
        // one.
        click(player.findViewById(R.id.liner_like));
        await("like not kept", () -> video.getAsJsonArray("likedBy").contains(ANN));
        awaitEquals(String.valueOf(likes + 1), () -> text(player.findViewById(R.id.tv_like)));

        click(player.findViewById(R.id.liner_message));
        ((EditText) popup().getContentView().findViewById(R.id.ed_comment)).setText("Great tips");
        click(popup().getContentView().findViewById(R.id.iv_send));
        await("comment not kept", () -> count("showComments", "comments", "Great tips") == 1);
        // The video had no comments shown before, so one comment makes the counter "1".
        await("count not shown", () -> text(player.findViewById(R.id.tv_message)).equals("1"));
    }

    @Test
    public void aLiveShowTakesLikesAndCommentsAndListsItsProducts() throws Exception {
        LiveVideoActivity lives = start(LiveVideoActivity.class);
        View list = lives.findViewById(R.id.rcv_product_list);
        // Three live shows plus the footer row.
        await("no live shows", () -> rows(list) == 3 + 1);
        awaitEquals("Summer drop, live", () -> text(row(list, 0).findViewById(R.id.tv_title)));
        click(row(list, 0));
        Intent open = started(lives);
        // The live show's id is passed as the liveShowId extra, not as showingId.
        assertEquals("live-1", open.getStringExtra("liveShowId"));

        FaceBookLiveActivity live = start(FaceBookLiveActivity.class, open);
        JsonObject show = server.store().by("liveShows", "id", "live-1");
        await("no live", () -> text(live.findViewById(R.id.tv_name)).equals("Summer drop, live"));
        // The shown like count starts at 128; after the signed-in like, both the stored
        // numberOfLike and the text must reach 129.
        awaitEquals("128", () -> text(live.findViewById(R.id.tv_praise)));
        // the products of its collection (New Arrivals: 8) and its 2 comments
        await("no products", () -> text(live.findViewById(R.id.tv_numer)).equals("8"));
        await("no comments", () -> text(live.findViewById(R.id.tv_message)).equals("2"));

        click(live.findViewById(R.id.relative_praise));
        // As a guest, tapping praise must start an activity whose class name contains "Login".
        assertTrue(started(live).getComponent().getClassName().contains("Login"));
        Shop.signIn("ann@example.com");
        click(live.findViewById(R.id.relative_praise));
        await("like not kept", () -> show.get("numberOfLike").getAsInt() == 129);
        awaitEquals("129", () -> text(live.findViewById(R.id.tv_praise)));

        click(live.findViewById(R.id.relative_message));
        ((EditText) popup().getContentView().findViewById(R.id.ed_comment)).setText("Is the dress lined?");
        click(popup().getContentView().findViewById(R.id.iv_send));
        // Live comments are kept in "liveComments" under the field "comment", unlike show
        // comments, which use "comments" in "showComments".
        await("comment not kept", () -> count("liveComments", "comment", "Is the dress lined?") == 1);
    }
}

/*
 * Robolectric tests for the community screens: the lookbook paged in twenties and filtered by tag,
 * the outfits of the day grouped in sections with a full list for each, and outfits paged in tens.
 * Each test starts from a fresh shop server and reads its store directly, so likes made through
 * the screens can be checked on the server's records. List counts include one extra footer row,
 * and rows are found by position in the lists.
 */
package com.dalvitro.dalvitro.community;

import static com.dalvitro.dalvitro.community.Screens.await;
import static com.dalvitro.dalvitro.community.Screens.awaitEquals;
import static com.dalvitro.dalvitro.community.Screens.click;
import static com.dalvitro.dalvitro.community.Screens.row;
import static com.dalvitro.dalvitro.community.Screens.rows;
import static com.dalvitro.dalvitro.community.Screens.scrollToEnd;
import static com.dalvitro.dalvitro.community.Screens.settle;
import static com.dalvitro.dalvitro.community.Screens.start;
import static com.dalvitro.dalvitro.community.Screens.started;
import static com.dalvitro.dalvitro.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.view.activity.LookbookActivity;
import com.dalvitro.dalvitro.view.activity.OddtdDetailsActivity;
import com.dalvitro.dalvitro.view.activity.OootdActivity;
import com.dalvitro.dalvitro.view.activity.OutfitsActivity;
import com.dalvitro.dalvitro.view.activity.VoteShowActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The lookbook by tag, the outfits of the day by section, and the outfits paged in tens. */
@RunWith(RobolectricTestRunner.class)
public class LookbookTest {
    /**
     * Set fresh before each test and read to check likes and look up show and outfit ids.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        // A fresh shop for each test keeps like counts from one test out of the next.
        server = Shop.fresh();
    }

    @After
    public void settle() {
        // Runs after each test, once its screens are done.
        Shop.settle();
    }

    @Test
    public void theLookbookPagesAndFiltersByTagAndKeepsALike() throws Exception {
        LookbookActivity screen = start(LookbookActivity.class);
        View list = screen.findViewById(R.id.rcv_product_list);
        View tags = screen.findViewById(R.id.recycler_tags);
        // 26 looks: 20 a page, each page followed by the footer
        await("no first page", () -> rows(list) == 20 + 1);
        scrollToEnd(list);
        // Scrolling to the end loads the last 6 looks, so the list grows to 26 looks plus the
        // footer.
        await("no second page", () -> rows(list) == 26 + 1);

        await("no tags", () -> rows(tags) == 4);
        awaitEquals("Party", () -> text(row(tags, 2).findViewById(R.id.tv_tag)));
        // Tags are found by position: row 2 is Party and row 1 is office.
        click(row(tags, 2));
        await("not filtered by party", () -> rows(list) == 6 + 1);
        click(row(tags, 1));
        await("not filtered by office", () -> rows(list) == 7 + 1);
        // the newest office look first
        JsonObject show = server.store().by("shows", "title", "Late shift");
        awaitEquals(show.get("likeNum").getAsString(), () -> text(row(list, 0).findViewById(R.id.tv_like_number)));

        // a guest is asked to sign in; a signed-in like is kept
        click(row(list, 0).findViewById(R.id.linear_like));
        // A guest's like starts a login screen, and the like count stays unchanged.
        assertTrue(started(screen).getComponent().getClassName().contains("Login"));
        Shop.signIn("ann@example.com");
        int likes = show.get("likeNum").getAsInt();
        // The same row is clicked again once signed in, and the count read just before is the
        // baseline.
        click(row(list, 0).findViewById(R.id.linear_like));
        // The like is stored as customer "c1001" in the show's likedBy array, and its count goes
        // up by exactly one.
        await("like not kept", () -> show.getAsJsonArray("likedBy").contains(new JsonPrimitive("c1001")));
        assertEquals(likes + 1, show.get("likeNum").getAsInt());
        awaitEquals(String.valueOf(likes + 1), () -> text(row(list, 0).findViewById(R.id.tv_like_number)));

        click(row(list, 0));
        Intent opened = started(screen);
        assertEquals(VoteShowActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the look opens its voting screen with the show's id as showingId.
        assertEquals(show.get("id").getAsString(), opened.getStringExtra("showingId"));
    }

    @Test
    public void theOutfitsOfTheDayListSectionsAndASectionListsAllItsOutfits() throws Exception {
        OootdActivity screen = start(OootdActivity.class);
        View sections = screen.findViewById(R.id.rcv_product_list);
        // Three sections plus one more row; row 1 is the WORK section, showing four outfits in its
        // own horizontal list.
        await("no sections", () -> rows(sections) == 3 + 1);
        awaitEquals("WORK", () -> text(row(sections, 1).findViewById(R.id.tv_title)));
        await("no work outfits", () -> rows(row(sections, 1).findViewById(R.id.recycler_ootd)) == 4);

        click(row(sections, 1).findViewById(R.id.tv_viewall));
        // The details screen is built from the intent the view-all link started, so it gets the
        // WORK section.
        OddtdDetailsActivity details = start(OddtdDetailsActivity.class, started(screen));
        assertEquals("WORK", text(details.findViewById(R.id.include_toolbar).findViewById(R.id.tv_title)));
        View list = details.findViewById(R.id.rcv_product_list);
        await("no outfits", () -> rows(list) == 4 + 1);
        click(row(list, 0));
        Intent opened = started(details);
        // The first outfit listed in WORK is the "Desk to dinner" show.
        assertEquals(server.store().by("shows", "title", "Desk to dinner").get("id").getAsString(), opened.getStringExtra("showingId"));
    }

    @Test
    public void outfitsComeInTensAndKeepALikeAndShareTheirLink() throws Exception {
        Shop.signIn("ann@example.com");
        OutfitsActivity screen = start(OutfitsActivity.class);
        View list = screen.findViewById(R.id.rcv_product);
        // Ten outfits a page; scrolling loads the last two, for 12 plus the footer.
        await("no first page", () -> rows(list) == 10 + 1);
        scrollToEnd(list);
        await("no second page", () -> rows(list) == 12 + 1);

        JsonObject outfit = server.store().by("outfits", "id", "outfit-01");
        int likes = outfit.get("likeNum").getAsInt();
        // The row's second child holds the actions: first the like count, then the share button.
        ViewGroup actions = (ViewGroup) ((ViewGroup) row(list, 0)).getChildAt(1);
        awaitEquals(String.valueOf(likes), () -> text(actions.getChildAt(0)));
        click(actions.getChildAt(0));
        // Liking a signed-in customer's outfit raises the stored count by one and records "c1001"
        // in likedBy.
        await("like not kept", () -> outfit.get("likeNum").getAsInt() == likes + 1);
        assertTrue(outfit.getAsJsonArray("likedBy").contains(new JsonPrimitive("c1001")));

        // Facebook's share dialog checks the permission that a device grants at install
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        click(actions.getChildAt(1));
        Intent share = started(screen);
        assertTrue(String.valueOf(share), share != null && share.getComponent().getClassName().startsWith("com.facebook"));
        // Lets the remaining work of the share finish before the test ends.
        settle();
    }
}

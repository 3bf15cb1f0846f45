/*
 * Exercises the community screens against a ShopServer from Shop.fresh(): one show's like, follow
 * and comment; guest taps that must lead to sign-in; a member's page with followers and
 * follow/unfollow; the likes list; and the vote ranking inside MainActivity. Each test starts
 * activities through Screens, acts on rows of their RecyclerViews, then waits until the server
 * store reflects the action, reading store arrays with follows(), likedBy() and comments(). Tests
 * sign in before starting the screens they check as a customer, and the guest test starts a new
 * activity after signing in instead of reusing the guest one. The expected row counts add one row
 * for each list's footer.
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

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.view.activity.ClogPersonageActivity;
import com.dalvitro.dalvitro.view.activity.FollowingActivity;
import com.dalvitro.dalvitro.view.activity.LikesActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.ShowActivity;
import com.dalvitro.dalvitro.view.activity.VoteShowActivity;
import com.dalvitro.dalvitro.view.fragment.VoteFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import shopserver.ShopServer;

/** A show with its likes, comments and author to follow; members' shows, likes and follows. */
@RunWith(RobolectricTestRunner.class)
public class ShowsTest {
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
     * True when some "follows" entry pairs this follower with this followed customer; the
     * member-page test checks it both ways, after a follow and after an unfollow.
     */
    private boolean follows(String followerId, String customerId) {
        for (JsonElement follow : server.store().array("follows")) {
            JsonObject entry = follow.getAsJsonObject();
            if (entry.get("followerId").getAsString().equals(followerId) && entry.get("customerId").getAsString().equals(customerId)) {
                return true;
            }
        }
        return false;
    }

    /** How many shows the customer likes. */
    private int likedBy(String customerId) {
        // Counts the shows whose likedBy array holds the id; JsonArray.contains compares with
        // equals, so the id must be a string primitive and not a number.
        int count = 0;
        for (JsonElement show : server.store().array("shows")) {
            count += show.getAsJsonObject().getAsJsonArray("likedBy").contains(new JsonPrimitive(customerId)) ? 1 : 0;
        }
        return count;
    }

    /**
     * Counts the comments on one show; a null text counts all of them, otherwise only exact
     * matches of the comments field. For example, comments(id, null) taken before and after one
     * post must differ by one.
     */
    private int comments(String showingId, String text) {
        int count = 0;
        for (JsonElement comment : server.store().array("showComments")) {
            JsonObject entry = comment.getAsJsonObject();
            count += entry.get("showingId").getAsString().equals(showingId) && (text == null || entry.get("comments").getAsString().equals(text)) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aShowTakesTheCustomersLikeFollowAndComment() throws Exception {
        Shop.signIn("ann@example.com");
        JsonObject show = server.store().by("shows", "title", "Coffee run");
        String id = show.get("id").getAsString();
        int likes = show.get("likeNum").getAsInt();
        int commentCount = comments(id, null);
        // The show id is passed as the showingId string extra.
        VoteShowActivity screen = start(VoteShowActivity.class, "showingId", id);
        View list = screen.findViewById(R.id.rcv_product);
        // Row 1 holds the show's author, like count and comment count, so every check here reads
        // row 1, not row 0.
        await("no author", () -> texts(row(list, 1)).contains("Bo Chen"));
        awaitEquals(String.valueOf(likes), () -> text(row(list, 1).findViewById(R.id.tv_like_num)));
        awaitEquals(String.valueOf(commentCount), () -> text(row(list, 1).findViewById(R.id.tv_message_num)));
        // The head view is kept for the like click, but later reads call row(list, 1) again, so
        // they see whatever view the list has bound to that position by then.
        View head = row(list, 1);
        // the other weekend looks follow the show, then the footer
        await("no related shows", () -> rows(list) == 2 + 5 + 1);

        // The like must add c1001 to the show's likedBy and raise the shown count by one.
        click(head.findViewById(R.id.iv_like));
        await("like not kept", () -> show.getAsJsonArray("likedBy").contains(new JsonPrimitive("c1001")));
        await("count not shown", () -> text(row(list, 1).findViewById(R.id.tv_like_num)).equals(String.valueOf(likes + 1)));

        // Following from the show must store c1001 as a follower of c1002 and turn the button's
        // text into the unfollow string.
        click(row(list, 1).findViewById(R.id.tv_followed));
        await("follow not kept", () -> follows("c1001", "c1002"));
        awaitEquals(screen.getString(R.string.unfollow), () -> text(row(list, 1).findViewById(R.id.tv_followed)));

        click(screen.findViewById(R.id.linear_comment));
        // The comment box is a PopupWindow outside the activity's views, so it is fetched as the
        // application's latest popup through Robolectric's shadow.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.ed_comment)).setText("Love the colours");
        click(popup.getContentView().findViewById(R.id.iv_send));
        await("comment not kept", () -> comments(id, "Love the colours") == 1);
        await("comment count not shown", () -> text(row(list, 1).findViewById(R.id.tv_message_num)).equals(String.valueOf(commentCount + 1)));
        // After a comment is sent, the popup must close.
        awaitEquals(false, popup::isShowing);
    }

    @Test
    public void signedOutTapsAskForSignInAndAnEmptyCommentIsNotSent() throws Exception {
        JsonObject show = server.store().by("shows", "title", "Coffee run");
        String id = show.get("id").getAsString();
        int likes = show.get("likeNum").getAsInt();
        VoteShowActivity guest = start(VoteShowActivity.class, "showingId", id);
        View list = guest.findViewById(R.id.rcv_product);
        await("no author", () -> texts(row(list, 1)).contains("Bo Chen"));
        // No signIn has happened yet, so both the like and the follow must start an activity whose
        // class name contains "Login".
        click(row(list, 1).findViewById(R.id.iv_like));
        assertTrue(started(guest).getComponent().getClassName().contains("Login"));
        click(row(list, 1).findViewById(R.id.tv_followed));
        assertTrue(started(guest).getComponent().getClassName().contains("Login"));
        settle();
        // After settling, the store's likeNum must still be unchanged by the guest's taps.
        assertEquals(likes, show.get("likeNum").getAsInt());

        Shop.signIn("ann@example.com");
        VoteShowActivity screen = start(VoteShowActivity.class, "showingId", id);
        await("no author", () -> texts(row(screen.findViewById(R.id.rcv_product), 1)).contains("Bo Chen"));
        int before = comments(id, null);
        click(screen.findViewById(R.id.linear_comment));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sends with the comment field left empty; the comment count must not change and the popup
        // must stay open.
        click(popup.getContentView().findViewById(R.id.iv_send));
        settle();
        assertEquals(before, comments(id, null));
        assertTrue(popup.isShowing());
    }

    @Test
    public void aMembersPageListsTheirShowsAndFollowersAndFollowsAndUnfollows() throws Exception {
        Shop.signIn("ann@example.com");
        // the community tab opens the customer's own page
        ClogPersonageActivity mine = start(ClogPersonageActivity.class, "customerId", "c1001");
        await("no posts", () -> rows(mine.findViewById(R.id.rcv_product_list)) > 1);
        awaitEquals(View.GONE, () -> mine.findViewById(R.id.tv_followed).getVisibility());

        click(mine.findViewById(R.id.linear_follows));
        // The followers screen is built from the intent the page started, because Robolectric does
        // not launch it.
        Intent followers = started(mine);
        FollowingActivity following = start(FollowingActivity.class, followers);
        assertEquals(following.getString(R.string.followers), text(following.findViewById(R.id.include_toolbar).findViewById(R.id.tv_title)));
        View list = following.findViewById(R.id.rcv_product_list);
        await("no followers", () -> texts(row(list, 0)).contains("Bo Chen"));
        // One follower plus the footer row.
        awaitEquals(1 + 1, () -> rows(list));

        click(row(list, 0).findViewById(R.id.liner_viewall));
        ClogPersonageActivity bo = start(ClogPersonageActivity.class, started(following));
        View follow = bo.findViewById(R.id.tv_followed);
        // The follow button only gets its click listener once the profile has loaded, so the wait
        // checks hasOnClickListeners before clicking.
        await("no profile", () -> follow.hasOnClickListeners());
        awaitEquals("Bo Chen", () -> text(bo.findViewById(R.id.include_toolbar).findViewById(R.id.tv_title)));
        // Clicking twice toggles: first a follow entry appears and the text becomes unfollow, then
        // the entry goes and the text becomes followed.
        click(follow);
        await("follow not kept", () -> follows("c1001", "c1002"));
        awaitEquals(bo.getString(R.string.unfollow), () -> text(follow));
        click(follow);
        await("unfollow not kept", () -> !follows("c1001", "c1002"));
        awaitEquals(bo.getString(R.string.followed), () -> text(follow));

        // Bo's likes ("Faves"), once his posts (the page's first list) are in
        await("no posts", () -> rows(bo.findViewById(R.id.rcv_product_list)) > 1);
        // The Faves tab switches the same list to the shows c1002 likes, plus the footer row.
        click(bo.findViewById(R.id.tv_faves));
        await("no faves", () -> rows(bo.findViewById(R.id.rcv_product_list)) == likedBy("c1002") + 1);
    }

    @Test
    public void myLikesListTheShowsILikeAndAnUnlikeIsKept() throws Exception {
        Shop.signIn("ann@example.com");
        LikesActivity likes = start(LikesActivity.class);
        View list = likes.findViewById(R.id.rcv_show);
        int count = likedBy("c1001");
        // One row per liked show plus the footer, e.g. three likes give four rows.
        await("no likes", () -> rows(list) == count + 1);
        click(row(list, 0).findViewById(R.id.relative_like));
        await("unlike not kept", () -> likedBy("c1001") == count - 1);
        // The store has already dropped the like, yet the list must keep the unliked show's row,
        // so the row count stays at count + 1.
        assertEquals(count + 1, rows(list));

        // the shows screen's Posts tab lists what Ann posted; a cell opens the show
        ShowActivity mine = start(ShowActivity.class);
        await("no posts", () -> rows(mine.findViewById(R.id.rcv_show)) > 1);
        click(row(mine.findViewById(R.id.rcv_show), 0));
        Intent opened = started(mine);
        // Tapping a cell of the posts list must start VoteShowActivity.
        assertEquals(VoteShowActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theVoteListsThePeriodsShowsMostLikedFirstAndOpensMyShows() throws Exception {
        Shop.signIn("ann@example.com");
        // a page of the main screen (its scrolling hides and shows the bottom navigation)
        MainActivity main = start(MainActivity.class);
        VoteFragment vote = new VoteFragment();
        // commitNow runs the transaction at once, so vote.getView() is ready on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vote).commitNow();
        View list = vote.getView().findViewById(R.id.rcv_shop);
        // June's looks and outfits (videos take no part), 24 a page, then the footer
        await("no shows", () -> rows(list) == 24 + 1);
        // Row 0 must show the like count "18", which is what the test expects at the top of the
        // most-liked-first ranking.
        awaitEquals("18", () -> text(row(list, 0).findViewById(R.id.tv_like_number)));
        click(vote.getView().findViewById(R.id.include_toolbar).findViewById(R.id.iv_like));
        // The toolbar's like icon must start ShowActivity.
        assertEquals(ShowActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aPullLoadsTheVoteOnceItsPeriodsAnswer() throws Exception {
        Shop.signIn("ann@example.com");
        // the periods answer nothing at first
        JsonArray ranges = server.store().data.remove("voteRanges").getAsJsonArray();
        MainActivity main = start(MainActivity.class);
        VoteFragment vote = new VoteFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vote).commitNow();
        SwipeRefreshLayout swipe = vote.getView().findViewById(R.id.swipe_refresh);
        pull(swipe);
        // Even when the periods answer nothing, the spinner must stop after the pull.
        await("spinner left spinning", () -> !swipe.isRefreshing());
        server.store().data.add("voteRanges", ranges);
        pull(swipe);
        // Once the periods are back, a second pull fills the list with 24 shows plus the footer.
        await("no shows", () -> rows(vote.getView().findViewById(R.id.rcv_shop)) == 24 + 1);
        await("spinner left spinning", () -> !swipe.isRefreshing());
    }

    /** What a pull on the list does: the spinner shows and the layout's refresh listener runs. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Fetches SwipeRefreshLayout's private mListener field by reflection and calls its
        // onRefresh, since setRefreshing(true) only shows the spinner and does not call the
        // listener; if the library renames that field, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}

/*
 * Checks the referral screen against the server from Shop.fresh(), with one customer signed in
 * before each test. The test waits for the referral link to load, then opens the share-by-e-mail
 * screen and sends twice. The first send has an invalid address, which must be refused by a toast
 * while the screen stays open. The second has both addresses valid, and after it the server's
 * outbox is read.
 */
package com.dalvitro.dalvitro.account;

import static com.dalvitro.dalvitro.account.Screens.awaitFinish;
import static com.dalvitro.dalvitro.account.Screens.next;
import static com.dalvitro.dalvitro.account.Screens.start;
import static com.dalvitro.dalvitro.account.Screens.tap;
import static com.dalvitro.dalvitro.account.Screens.text;
import static com.dalvitro.dalvitro.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity;
import com.dalvitro.dalvitro.view.activity.ShareViaEmailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The referral link, and invitations by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    private ShopServer server;

    @Before
    public void signedIn() throws Exception {
        server = Shop.fresh();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void theReferralLinkShowsAndInvitationsGoToTheEmailsEntered() throws Exception {
        ReferfriendActivity refer = start(ReferfriendActivity.class);
        Waits.untilEquals("no referral link", "https://www.store.example/i/share/register?key=RF-ANN1001", () -> text(refer, R.id.tv_url), 10000);

        tap(refer, R.id.ll_email);
        Activity share = next(refer);
        assertTrue(share instanceof ShareViaEmailActivity);
        type(share, R.id.id_edit_01, "dee@example.com");
        type(share, R.id.id_edit_02, "not-an-email");
        type(share, R.id.ed_1174, "A gift for you");
        type(share, R.id.ed_1175, "Sign up with my link");
        tap(share, R.id.tv_send);
        // The refusal is checked right after the tap with no waiting, so it has to come from the
        // screen's own check and not from a request's answer.
        assertEquals(share.getString(R.string.invalid_email_none), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());

        type(share, R.id.id_edit_02, "eve@example.com");
        tap(share, R.id.tv_send);
        assertTrue(awaitFinish(share));
        // Two entries are expected, one per address. Index 1 is read as the second address's mail,
        // which relies on the outbox keeping the sending order and holding nothing before.
        Waits.untilEquals(2, () -> server.store().array("outbox").size(), 10000);
        JsonArray outbox = server.store().array("outbox");
        JsonObject second = outbox.get(1).getAsJsonObject();
        assertEquals("eve@example.com", second.get("to").getAsString());
        assertEquals("A gift for you", second.get("subject").getAsString());
        // The stored link is only the path and key, while the screen showed the full address, so
        // this comparison leaves off the host.
        assertEquals("/i/share/register?key=RF-ANN1001", second.get("link").getAsString());
    }
}

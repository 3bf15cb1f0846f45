/*
 * Exercises profile editing, the password change, the e-mail change and signing out against the
 * server from Shop.fresh(), with one customer signed in before each test. Each test drives the
 * screens through Screens (start, type, tap, next). It then polls the screen, the session or the
 * customer's JSON record in the server store until the change shows, because the app's requests
 * answer on other threads. Screens are opened either directly or from the intent an earlier screen
 * started.
 */
package com.dalvitro.dalvitro.account;

import static com.dalvitro.dalvitro.account.Screens.awaitFinish;
import static com.dalvitro.dalvitro.account.Screens.awaitSnackbar;
import static com.dalvitro.dalvitro.account.Screens.next;
import static com.dalvitro.dalvitro.account.Screens.start;
import static com.dalvitro.dalvitro.account.Screens.tap;
import static com.dalvitro.dalvitro.account.Screens.text;
import static com.dalvitro.dalvitro.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ChangeEmailActivity;
import com.dalvitro.dalvitro.view.activity.ChangePasswordActivity;
import com.dalvitro.dalvitro.view.activity.EditProfileActivity;
import com.dalvitro.dalvitro.view.activity.PersonalActivity;
import com.dalvitro.data.net.HeadInterceptor;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The profile, its e-mails and password, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ShopServer server;
    private JsonObject ann;

    @Before
    public void signedIn() throws Exception {
        server = Shop.fresh();
        Shop.signIn("ann@example.com");
        // Fetched once: the later polls read this same object, so they only see changes that the
        // store makes to it in place.
        ann = server.store().customerBy("email", "ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void editingTheProfileSavesTheNameAndShowsItOnTheAccountPage() throws Exception {
        PersonalActivity personal = start(PersonalActivity.class);
        // Waiting for the name first means the account page has loaded before the details row is
        // tapped. The later check on tv_name then sees a refresh, not the first load.
        Waits.untilEquals("Ann Lee", () -> text(personal, R.id.tv_name), 10000);
        tap(personal, R.id.linear_details);
        // next waits for the intent the tap started and builds that activity from it, so the edit
        // screen gets whatever extras the account page put in it.
        Activity edit = next(personal);
        assertTrue(edit instanceof EditProfileActivity);
        Waits.untilEquals("Ann", () -> text(edit, R.id.et_firstName), 10000);

        type(edit, R.id.et_firstName, "Annie");
        tap(edit, R.id.tv_right);
        // The record's first name and the account page's name are polled separately after the
        // screen closes, since each changes at its own time.
        assertTrue(awaitFinish(edit));
        Waits.untilEquals("Annie", () -> ann.getAsJsonObject("name").get("firstName").getAsString(), 10000);
        Waits.untilEquals("Annie Lee", () -> text(personal, R.id.tv_name), 10000);
    }

    @Test
    public void changingThePasswordNeedsTheCurrentOne() {
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // The current password is wrong on the first try. The screen must stay open, and the same
        // screen is reused with only the current field typed again; the new fields keep their
        // text.
        type(change, R.id.current_password, "secret9");
        type(change, R.id.et_new, "newpass1");
        type(change, R.id.et_reType_password, "newpass1");
        tap(change, R.id.tv_right);
        awaitSnackbar(change, "Your current password is incorrect");
        assertFalse(change.isFinishing());

        type(change, R.id.current_password, "secret1");
        tap(change, R.id.tv_right);
        assertTrue(awaitFinish(change));
        Waits.untilEquals("newpass1", () -> ann.get("password").getAsString(), 10000);
    }

    @Test
    public void theContactEmailIsSavedAndTheSignInEmailWaitsForItsLink() throws Exception {
        Activity edit = start(EditProfileActivity.class);
        tap(edit, R.id.rl_change_email);
        Activity change = next(edit);
        assertTrue(change instanceof ChangeEmailActivity);

        type(change, R.id.et_registered_email, "ann.lee@example.com");
        type(change, R.id.et_password, "secret1");
        // bt_send records the new sign-in address as pending and queues a mail to it, and the
        // screen stays open. The contact address is then saved with bt_save, which closes it.
        tap(change, R.id.bt_send);
        awaitSnackbar(change, change.getString(R.string.confirmation_email_has_sent));
        Waits.untilEquals("ann.lee@example.com", () -> ann.get("pendingEmail").getAsString(), 10000);
        Waits.untilEquals("ann.lee@example.com", () -> server.store().array("outbox").get(0).getAsJsonObject().get("to").getAsString(), 10000);

        type(change, R.id.et_contact_email, "ann.mail@example.com");
        tap(change, R.id.bt_save);
        assertTrue(awaitFinish(change));
        Waits.untilEquals("ann.mail@example.com", () -> ann.get("communicationEmail").getAsString(), 10000);
    }

    @Test
    public void signingOutClearsTheSession() {
        // The token is read before signing out, so that afterwards the server can be asked whether
        // it still maps it to a customer.
        String token = HeadInterceptor.getAccessToken();
        PersonalActivity personal = start(PersonalActivity.class);
        tap(personal, R.id.tv_log);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the dialog's positive button, four things are each polled because they finish at
        // different times: the activity closing, the session flag, the emptied header token and
        // the server's lookup of the old token.
        assertTrue(awaitFinish(personal));
        Waits.untilEquals(false, BaseApplication.mSession::hasLogin, 10000);
        Waits.untilEquals("", HeadInterceptor::getAccessToken, 10000);
        Waits.untilEquals("the server still knows the session", null, () -> server.store().customerOf(token), 10000);
    }

    @Test
    public void aWrongPasswordForTheSignInEmailLeavesNoProgressShowing() {
        ChangeEmailActivity change = start(ChangeEmailActivity.class);
        type(change, R.id.et_registered_email, "ann.lee@example.com");
        type(change, R.id.et_password, "wrong1");
        tap(change, R.id.bt_send);
        awaitSnackbar(change, "The password is incorrect");
        // The whole decor view is searched, so a progress bar anywhere in the window counts.
        assertFalse(progressShown(change.getWindow().getDecorView()));
    }

    /**
     * Depth-first search. isShown also needs every ancestor to be visible, so a bar inside a
     * hidden container does not count.
     */
    private static boolean progressShown(View view) {
        if (view instanceof ProgressBar && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (progressShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Drives the two sign-in screens and the password reset against the server from Shop.fresh(), with
 * no one signed in at the start. After a successful sign-in, the tests check that the screen
 * closes, the session's customer, that the header's access token maps to that customer on the
 * server, and what the device cached for signing in again. Failed attempts must leave the screen
 * open, show the server's message and leave no session. The reset flow goes through the screen
 * that the forgot-password link opens and reads the mail the server queued.
 */
package com.dalvitro.dalvitro.account;

import static com.dalvitro.dalvitro.account.Screens.awaitFinish;
import static com.dalvitro.dalvitro.account.Screens.awaitSnackbar;
import static com.dalvitro.dalvitro.account.Screens.next;
import static com.dalvitro.dalvitro.account.Screens.start;
import static com.dalvitro.dalvitro.account.Screens.tap;
import static com.dalvitro.dalvitro.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.ResetPasswordActivity;
import com.dalvitro.data.net.HeadInterceptor;
import com.dalvitro.data.utils.ACache;
import com.dalvitro.data.utils.DesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Signing in with e-mail and password, its errors, and the password reset, and the sign-in screen of the com.geeko.ivrose build. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void aRegisteredEmailAndPasswordSignInAndCloseTheScreen() {
        LoginBtfeelActivity login = start(LoginBtfeelActivity.class);
        type(login, R.id.et_email, "ann@example.com");
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.bt_login);

        // awaitFinish returns false after ten seconds instead of failing, so the message here says
        // what went wrong.
        assertTrue("the sign-in screen stayed open", awaitFinish(login));
        Waits.untilEquals(true, BaseApplication.mSession::hasLogin, 10000);
        Waits.untilEquals("c1001", () -> BaseApplication.mSession.customer.id, 10000);
        Waits.untilEquals("Ann", () -> BaseApplication.mSession.customer.name.firstName, 10000);
        // the requests now carry the session that the server opened for Ann
        Waits.untilEquals("ann@example.com", () -> server.store().customerOf(HeadInterceptor.getAccessToken()).get("email").getAsString(), 10000);
        // the device keeps what signs in again, but no readable copy of the password
        String kept = DesUtil.decryptDES(ACache.get(BaseApplication.getContext()).getAsString("password"));
        // The cached value is decrypted with DesUtil. It must not be empty and must not contain
        // the typed password, so even an encrypted copy of the password fails, because decrypting
        // it would show it.
        assertFalse("nothing kept to sign in again with", kept.isEmpty());
        assertFalse(kept.contains("secret1"));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndKeepsTheScreen() {
        LoginBtfeelActivity login = start(LoginBtfeelActivity.class);
        type(login, R.id.et_email, "ann@example.com");
        type(login, R.id.et_password, "secret9");
        tap(login, R.id.bt_login);

        // The snackbar text is the server's error, polled until it shows; the session must still
        // be signed out afterwards.
        awaitSnackbar(login, "The e-mail or password is incorrect");
        assertFalse(login.isFinishing());
        assertFalse(BaseApplication.mSession.hasLogin());
    }

    @Test
    public void theSignInScreenRefusesAWrongPasswordAndSignsInWithTheRightOne() {
        // the screen that the me tab's Sign In opens in the com.geeko.ivrose build (README)
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, "ann@example.com");
        type(login, R.id.et_password, "secret9");
        tap(login, R.id.bt_login);
        awaitSnackbar(login, "The e-mail or password is incorrect");
        assertFalse(login.isFinishing());
        assertFalse(BaseApplication.mSession.hasLogin());

        type(login, R.id.et_password, "secret1");
        // until with an always-false condition works as a sleep that keeps the main looper idling;
        // it returns false after the 600 ms, and the result is ignored.
        Waits.until(() -> false, 600); // the button takes one tap per half second
        tap(login, R.id.bt_login);
        assertTrue("the sign-in screen stayed open", awaitFinish(login));
        Waits.untilEquals("c1001", () -> BaseApplication.mSession.customer.id, 10000);
        Waits.untilEquals("ann@example.com", () -> server.store().customerOf(HeadInterceptor.getAccessToken()).get("email").getAsString(), 10000);
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.bt_login);
        // An empty e-mail is reported by a toast, while the empty password below is reported in a
        // snackbar, so each is read in its own way.
        Waits.untilEquals(login.getString(R.string.invalid_email), ShadowToast::getTextOfLatestToast, 2000);

        type(login, R.id.et_email, "ann@example.com");
        Waits.until(() -> false, 600); // the button takes one tap per half second
        tap(login, R.id.bt_login);
        awaitSnackbar(login, "Please enter your password");
        assertFalse(BaseApplication.mSession.hasLogin());
    }

    @Test
    public void forgotPasswordMailsTheResetLink() throws Exception {
        LoginBtfeelActivity login = start(LoginBtfeelActivity.class);
        tap(login, R.id.tv_forgot_password);
        Activity reset = next(login);
        assertTrue(reset instanceof ResetPasswordActivity);

        // An unknown address first, then a known one on the same screen; only the second must
        // close it.
        type(reset, R.id.et_email, "nobody@example.com");
        tap(reset, R.id.bt_send);
        awaitSnackbar(reset, "No account is registered with this e-mail");

        type(reset, R.id.et_email, "bo@example.com");
        tap(reset, R.id.bt_send);
        assertTrue(awaitFinish(reset));
        Waits.untilEquals(reset.getString(R.string.confirmation_email_has_sent), ShadowToast::getTextOfLatestToast, 10000);
        // Index 0 is read as the reset mail, so the outbox is expected to hold nothing before this
        // request.
        assertTrue(Waits.until(() -> server.store().array("outbox").size() > 0, 10000));
        JsonObject mail = server.store().array("outbox").get(0).getAsJsonObject();
        assertEquals("bo@example.com", mail.get("to").getAsString());
        assertEquals("reset-password", mail.get("kind").getAsString());
    }
}

/*
 * Tests creating an account, setting the password of a guest's account, and login protection,
 * against the server from Shop.fresh() with no one signed in at the start. signUpForm fills in and
 * submits the sign-up form reached from the sign-in screen; the tests then read the created
 * customer from the store and from the session. SetPasswordActivity is started directly with the
 * intent its navigator builds, to check a mismatch, a success and a refusal. The login-protection
 * tests sign in first, then check either the verification mail or a refused address.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.LoginProtectionActivity;
import com.dalvitro.dalvitro.view.activity.SetPasswordActivity;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Creating an account, setting the password of a guest's account, login protection. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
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
     * Opens the form through the sign-up link, so it starts with the intent the sign-in screen
     * sent. It fills every field, with the same password twice, ticks the agreement box and taps
     * create, then returns without waiting for any answer.
     */
    private static Activity signUpForm(String email) throws Exception {
        LoginBtfeelActivity login = start(LoginBtfeelActivity.class);
        tap(login, R.id.tv_sign_up);
        Activity signUp = next(login);
        assertTrue(signUp instanceof SignUpBtFeelActivity);
        type(signUp, R.id.et_firstName, "Dee");
        type(signUp, R.id.et_lastName, "Ray");
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_password, "abc123");
        type(signUp, R.id.et_confimpassword, "abc123");
        ((CheckBox) signUp.findViewById(R.id.cb_agree)).setChecked(true);
        tap(signUp, R.id.bt_create);
        return signUp;
    }

    @Test
    public void signingUpCreatesTheAccountAndSignsIn() throws Exception {
        Activity signUp = signUpForm("dee@example.com");

        assertTrue("the sign-up screen stayed open", awaitFinish(signUp));
        // The stored password is polled first, because the record may not be there yet when the
        // screen closes. A missing record makes the chained calls throw, which the poll counts as
        // not holding.
        Waits.untilEquals("abc123", () -> server.store().customerBy("email", "dee@example.com").get("password").getAsString(), 10000);
        JsonObject created = server.store().customerBy("email", "dee@example.com");
        assertEquals("Ray", created.getAsJsonObject("name").get("lastName").getAsString());
        Waits.untilEquals(true, BaseApplication.mSession::hasLogin, 10000);
        Waits.untilEquals(created.get("id").getAsString(), () -> BaseApplication.mSession.customer.id, 10000);
    }

    @Test
    public void anEmailAlreadyTakenIsRefused() throws Exception {
        // The customer count is taken first, to show that the refusal adds no record. The address
        // typed differs from a registered one only in the case of its first letter, so the refusal
        // depends on the server ignoring case.
        int customers = server.store().array("customers").size();
        Activity signUp = signUpForm("Bo@example.com");

        awaitSnackbar(signUp, "This e-mail is already registered, please sign in");
        assertFalse(signUp.isFinishing());
        assertFalse(BaseApplication.mSession.hasLogin());
        assertEquals(customers, server.store().array("customers").size());
    }

    @Test
    public void aGuestsAccountGetsItsPasswordAndSignsIn() {
        // OrderConfirmActivity opens it after a guest's order, with the order's e-mail
        SetPasswordActivity setPassword = start(SetPasswordActivity.class,
                SetPasswordActivity.Companion.navigator(BaseApplication.getContext(), "Set a password", "cy@example.com"));
        type(setPassword, R.id.et_password, "cypass1");
        type(setPassword, R.id.et_confirm_password, "cypass2");
        tap(setPassword, R.id.bt_confirm);
        // The two entries differ, so the screen shows its own mismatch message and stays open; the
        // second try changes only the confirmation.
        awaitSnackbar(setPassword, setPassword.getString(R.string.password_confirm_false));

        type(setPassword, R.id.et_confirm_password, "cypass1");
        tap(setPassword, R.id.bt_confirm);
        assertTrue(awaitFinish(setPassword));
        // The result set before the screen finishes must be RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(setPassword).getResultCode());
        Waits.untilEquals("cypass1", () -> server.store().customerBy("email", "cy@example.com").get("password").getAsString(), 10000);
        // The session must end up on the guest's account, whose id is c1003.
        Waits.untilEquals("c1003", () -> BaseApplication.mSession.customer.id, 10000);
    }

    @Test
    public void anAccountThatHasAPasswordGetsNoOtherAndStaysSignedOut() {
        // The address given belongs to an account that already has a password, so the server must
        // refuse it.
        SetPasswordActivity setPassword = start(SetPasswordActivity.class,
                SetPasswordActivity.Companion.navigator(BaseApplication.getContext(), "Set a password", "ann@example.com"));
        type(setPassword, R.id.et_password, "annpass1");
        type(setPassword, R.id.et_confirm_password, "annpass1");
        tap(setPassword, R.id.bt_confirm);
        awaitSnackbar(setPassword, "This account already has a password, please sign in");
        // a refusal ends the request: no sign-in with the refused password follows, which would close the screen
        assertFalse(Waits.until(setPassword::isFinishing, 3000));
        assertFalse(BaseApplication.mSession.hasLogin());
        // The stored password must be unchanged, so the refusal leaves the record as it was.
        assertEquals("secret1", server.store().customerBy("email", "ann@example.com").get("password").getAsString());
    }

    @Test
    public void loginProtectionMailsTheVerificationLink() throws Exception {
        Shop.signIn("bo@example.com");
        LoginProtectionActivity protection = start(LoginProtectionActivity.class);
        // Waiting for the signed-in address to show means the screen has loaded the customer
        // before send is tapped.
        Waits.untilEquals("bo@example.com", () -> Screens.text(protection, R.id.tv_email), 10000);
        tap(protection, R.id.tv_send);

        assertTrue(awaitFinish(protection));
        Waits.untilEquals("A verification link has been sent", ShadowToast::getTextOfLatestToast, 10000);
        // Index 0 is read as the verification mail, so the outbox must hold nothing before this
        // request.
        assertTrue(Waits.until(() -> server.store().array("outbox").size() > 0, 10000));
        JsonObject mail = server.store().array("outbox").get(0).getAsJsonObject();
        assertEquals("bo@example.com", mail.get("to").getAsString());
        assertEquals("confirm-email", mail.get("kind").getAsString());
    }

    @Test
    public void aRefusedAddressLeavesTheScreenOpenWithoutTheIndicator() throws Exception {
        // a shop-domain account types the address the link goes to
        server.store().customerBy("email", "bo@example.com").addProperty("email", "bo@shopapp.example");
        // The record's address is changed in the store before signing in with the new address, so
        // the session belongs to that account.
        Shop.signIn("bo@shopapp.example");
        LoginProtectionActivity protection = start(LoginProtectionActivity.class);
        // A partial address with no domain is what the server must refuse.
        type(protection, R.id.id_edit_03, "bo@");
        // The content root is taken before the tap, so that its child count can be polled
        // afterwards.
        ViewGroup content = protection.findViewById(android.R.id.content);
        tap(protection, R.id.tv_send);
        // the indicator is a second child of the content root while it is shown
        assertTrue("the indicator stayed", Waits.until(() -> content.getChildCount() == 1, 10000));
        assertFalse(protection.isFinishing());
    }
}

/*
 * Drives the customer-support screens under Robolectric against a local shop server, checking both
 * what each screen shows and what the server stores. Each test gets its own server in freshShop
 * and ends with Shop.settle, and tests that need a customer sign in first. Navigation goes through
 * the Screens helpers: tap a view, then next returns the activity it started. The server's effects
 * are read from its "tickets" store through ticketsOf, filtered by customer id. Most checks poll
 * with Waits for up to 10 seconds, because loading and sending finish asynchronously.
 */
package com.dalvitro.dalvitro.account;

import static com.dalvitro.dalvitro.account.Screens.awaitSnackbar;
import static com.dalvitro.dalvitro.account.Screens.next;
import static com.dalvitro.dalvitro.account.Screens.start;
import static com.dalvitro.dalvitro.account.Screens.tap;
import static com.dalvitro.dalvitro.account.Screens.text;
import static com.dalvitro.dalvitro.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ContactActivity;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.SelfAnswerActivity;
import com.dalvitro.dalvitro.view.activity.SelfSupportActivity;
import com.dalvitro.dalvitro.view.activity.SettingActivity;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity;
import com.dalvitro.dalvitro.view.activity.SupportActivity;
import com.dalvitro.dalvitro.view.activity.SupportAllActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** Self-help answers, support tickets, suggestions and the contact page. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Assigned before each test, so ticketsOf reads the store of the server this test talks to.
     */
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
    public void aSelfHelpQuestionOpensItsAnswer() throws Exception {
        SupportAllActivity support = start(SupportAllActivity.class);
        tap(support, R.id.rl_self_service);
        Activity self = next(support);
        assertTrue(self instanceof SelfSupportActivity);
        RecyclerView questions = self.findViewById(R.id.rcv_question);
        // The adapter fills asynchronously, so the test waits until Screens.rows reports all four
        // questions before it clicks a row.
        assertTrue("no questions", Waits.until(() -> Screens.rows(questions) == 4, 10000));

        // Row index 1 is the second question, which the assertions below expect to be about
        // returns.
        questions.getChildAt(1).performClick();
        Activity answer = next(self);
        assertTrue(answer instanceof SelfAnswerActivity);
        Waits.untilEquals("How do I return an item?", () -> text(answer, R.id.tv_question), 10000);
        // Only the opening of the answer is compared, so the rest of its wording is not pinned.
        assertTrue(Waits.until(() -> text(answer, R.id.tv_answer).startsWith("Items can be returned within 30 days"), 10000));
    }

    @Test
    public void theFirstMessageOpensATicketAndAnEmptyOneIsRefused() throws Exception {
        // This customer starts with no ticket, as the visible tv_empty shows, and the ticket it
        // opens is later looked up under c1002.
        Shop.signIn("bo@example.com");
        SupportAllActivity support = start(SupportAllActivity.class);
        tap(support, R.id.rl_contact_support);
        Activity contact = next(support);
        assertTrue(contact instanceof ContactSupportActivity);
        assertTrue(Waits.until(() -> contact.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 10000));

        // Sending with the message box still empty must only show the note_empty snackbar.
        tap(contact, R.id.bt_send);
        awaitSnackbar(contact, contact.getString(R.string.note_empty));

        type(contact, R.id.et_message, "Where is my parcel?");
        tap(contact, R.id.bt_send);
        RecyclerView replies = contact.findViewById(R.id.rcv_ticket);
        // The adapter can be null until the ticket screen has loaded, hence the null check before
        // the count. A count of two is taken as the sent message being on screen.
        assertTrue("the message is not shown", Waits.until(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 2, 10000));
        // The server stores the ticket asynchronously, so the test waits for it before reading
        // index 0.
        assertTrue(Waits.until(() -> ticketsOf("c1002").size() > 0, 10000));
        JsonObject ticket = ticketsOf("c1002").get(0).getAsJsonObject();
        // A ticket opened from this screen has kind "platform", and its first reply holds the
        // typed message.
        assertEquals("platform", ticket.get("kind").getAsString());
        assertEquals("Where is my parcel?", ticket.getAsJsonArray("replies").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void aReplyGoesToTheOpenTicketWhichCanBeRated() throws Exception {
        Shop.signIn("ann@example.com");
        // Started directly from the navigator intent, built with a null second argument, rather
        // than through the support menu.
        ContactSupportActivity contact = start(ContactSupportActivity.class,
                ContactSupportActivity.navigator(org.robolectric.RuntimeEnvironment.getApplication(), null));
        RecyclerView replies = contact.findViewById(R.id.rcv_ticket);
        // This customer's open ticket already fills three rows.
        assertTrue(Waits.until(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 3, 10000));

        type(contact, R.id.et_message, "Thanks, and the shoes?");
        tap(contact, R.id.bt_send);
        // The new reply adds one row on screen, for four, and on the server the ticket's replies
        // grow to three.
        assertTrue(Waits.until(() -> replies.getAdapter().getItemCount() == 4, 10000));
        JsonObject ticket = ticketsOf("c1001").get(0).getAsJsonObject();
        Waits.untilEquals(3, () -> ticket.getAsJsonArray("replies").size(), 10000);

        // the last row rates the service (the list shows its end)
        assertTrue("no rating row", Waits.until(() -> {
            // The rating row is the adapter's last item. The wait holds until the last attached
            // child sits at position itemCount - 1; for example, with 5 items the last shown child
            // must be at position 4.
            int shown = Screens.rows(replies);
            return shown > 0 && replies.getChildAdapterPosition(replies.getChildAt(shown - 1)) == replies.getAdapter().getItemCount() - 1;
        }, 10000));
        // Only once the list shows its end is the last child view the rating row.
        View rate = replies.getChildAt(replies.getChildCount() - 1);
        // Choosing satisfied is stored as a rate of 5 together with the typed comment, as the
        // checks below show.
        rate.findViewById(R.id.linear_satisfied).performClick();
        ((TextView) rate.findViewById(R.id.et_comment)).setText("Quick answer");
        rate.findViewById(R.id.bt_submit).performClick();
        assertTrue(Waits.until(() -> ticket.has("rate"), 10000));
        Waits.untilEquals(5, () -> ticket.getAsJsonObject("rate").get("rate").getAsInt(), 10000);
        assertEquals("Quick answer", ticket.getAsJsonObject("rate").get("message").getAsString());
    }

    @Test
    public void aSuggestionIsSentAndAnEmptyOneIsRefused() throws Exception {
        Shop.signIn("ann@example.com");
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_suggestion);
        Activity suggestion = next(settings);
        assertTrue(suggestion instanceof SuggestionActivity);

        // tv_right is the send action. With no text it must only show the suggestion_empty
        // snackbar.
        tap(suggestion, R.id.tv_right);
        awaitSnackbar(suggestion, suggestion.getString(R.string.suggestion_empty));

        type(suggestion, R.id.et_suggestion, "More sizes please");
        tap(suggestion, R.id.tv_right);
        assertTrue(Waits.until(() -> "Thank you for your suggestion.".equals(Ui.snackbar(suggestion)), 10000));
        // The suggestion is taken as the last of this customer's tickets, after the ones the
        // customer already had.
        JsonArray tickets = ticketsOf("c1001");
        JsonObject sent = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals("suggestion", sent.get("kind").getAsString());
        // The subject is the signed-in customer's email address, and the first reply's message is
        // prefixed with "Suggestion:".
        assertEquals("ann@example.com", sent.get("subject").getAsString());
        assertTrue(sent.getAsJsonArray("replies").get(0).getAsJsonObject().get("message").getAsString()
                .startsWith("Suggestion:More sizes please"));
    }

    @Test
    public void theContactPageShowsTheNumbersAndSendsTicketsFromTheOrders() throws Exception {
        // the support numbers' message, as the app loads its messages at the start
        for (MessageEntity message : ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class)
                .allMessage("M1129").blockingFirst().result) {
            BaseApplication.mSession.allMessages.put(message.id, message);
        }
        SupportActivity support = start(SupportActivity.class);
        tap(support, R.id.rl_contact_us);
        Activity contact = next(support);
        assertTrue(contact instanceof ContactActivity);
        // rl_whatsapp becoming visible shows that the screen read the support numbers from those
        // messages.
        Waits.untilEquals(View.VISIBLE, () -> contact.findViewById(R.id.rl_whatsapp).getVisibility(), 10000);
        tap(contact, R.id.rl_sendticket);
        // Waits.started returns the intent the contact screen starts next, and the ticket entry
        // must lead to the order list.
        assertEquals(OrdersActivity.class.getName(), Waits.started(contact, 10000).getComponent().getClassName());
    }

    /**
     * Returns a new array holding every stored ticket whose customerId equals the argument, in
     * store order. It is empty when none match.
     */
    private JsonArray ticketsOf(String customerId) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : server.store().array("tickets")) {
            if (element.getAsJsonObject().get("customerId").getAsString().equals(customerId)) {
                mine.add(element);
            }
        }
        return mine;
    }
}

/*
 * Checks support tickets through the settings: sending a new ticket with a category, the list and
 * each ticket's state, the message room and replies, and the form's refusals. Tickets that the
 * tests need beforehand are written straight into the stub server's State under its lock. Screen
 * text is gathered by walking the visible view tree in layout order, so only what the user can see
 * is compared, in the order it is laid out.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.settings.support.room.TicketRoomFragment;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.returningUser;

/** Support tickets: the list, a new ticket with its category, a ticket's messages and a reply. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /** Logs in by phone and opens the support screen from the settings, as the user does. */
    private static AppDriver support(String digits) {
        // The support screen opens from settings, and current(...) expects TicketActivity.
        AppDriver app = new AppDriver().logIn(digits).click("setting_layout").click("btn_support");
        app.current(TicketActivity.class);
        return app;
    }

    /**
     * Messages alternate from the user's side: index 0, 2, ... are the user's and 1, 3, ... are
     * support's, all with the ticket's date. The category is the first key the categories map
     * yields. status is a Boolean so that null, true and false can each be set.
     */
    private static State.Ticket ticket(State.User user, String title, Boolean status, String... messagesByUserThenSupport) {
        State state = AppDriver.server().state();
        synchronized (state) {
            State.Ticket t = new State.Ticket();
            t.id = state.newId();
            t.userId = user.id;
            t.categoryId = state.categories.keySet().iterator().next();
            t.title = title;
            t.status = status;
            t.date = State.now();
            for (int i = 0; i < messagesByUserThenSupport.length; i++) {
                State.TicketMessage m = new State.TicketMessage();
                m.id = state.newId();
                m.byUser = i % 2 == 0;
                m.message = messagesByUserThenSupport[i];
                m.date = t.date;
                t.messages.add(m);
            }
            state.tickets.put(t.id, t);
            return t;
        }
    }

    /** Taps, in the list listId, the view tapId of the row whose view textId shows this text. */
    private static void tapRow(AppDriver app, String listId, String textId, String text, String tapId) {
        RecyclerView list = (RecyclerView) app.view(listId);
        // Only rows that are laid out are children of the list, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(AppDriver.id(textId))).getText().toString().equals(text)) {
                row.findViewById(AppDriver.id(tapId)).performClick();
                app.settle();
                return;
            }
        }
        // Reaching here means no laid-out row showed the text.
        throw new AssertionError("no row " + text + " in " + listId);
    }

    private static List<State.Ticket> ticketsOf(String digits) {
        State state = AppDriver.server().state();
        synchronized (state) {
            List<State.Ticket> tickets = new ArrayList<>();
            for (State.Ticket t : state.tickets.values())
                if (t.userId == state.userByPhone("+98" + digits).id)
                    tickets.add(t);
            return tickets;
        }
    }

    /** The texts that the shown views of this id name show, in the order they are laid out. */
    private static List<String> texts(AppDriver app, String idName) {
        List<String> texts = new ArrayList<>();
        // The walk starts at the decor view of the activity in front.
        collect(app.current().getWindow().getDecorView(), AppDriver.id(idName), texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // A view that is not shown hides its whole subtree, so the walk stops there.
        if (!view.isShown())
            return;
        // A view with the id is expected to be a TextView; any other type would fail the cast.
        if (view.getId() == id)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                collect(((android.view.ViewGroup) view).getChildAt(i), id, texts);
    }

    @Test
    public void aNewTicketTakesItsCategoryIsListedOpensWithItsMessageAndShowsAReply() {
        returningUser("9121414101", "Shirin");
        AppDriver app = support("9121414101");

        app.click("btn_send_ticket").untilShown("edt_title");
        app.type("edt_title", "Lost raybon").type("edt_message", "My balance fell by 100.");
        app.click("drop_down_subject").untilShown("rv_subjects");
        // The subjects list uses the id "name" both for the label it matches and for the view it
        // taps.
        tapRow(app, "rv_subjects", "name", "Payments", "name");
        assertEquals("Payments", app.text("selected_subject"));
        app.click("btn_send_ticket").untilShown("item_ticket");
        assertEquals(AppDriver.string(R.string.ticket_send_successfully), app.lastToast());
        assertEquals("Lost raybon", app.text("ticket_title"));
        assertEquals(AppDriver.string(R.string.waiting_for_an_answer), app.text("ticket_status"));
        State.Ticket ticket = ticketsOf("9121414101").get(0);
        // The category chosen in the form is the one stored with the ticket on the server.
        assertEquals("Payments", AppDriver.server().state().categories.get(ticket.categoryId).name);

        tapRow(app, "rv_tickets", "ticket_title", "Lost raybon", "item_ticket");
        // The room is ready once the one message sent with the ticket shows on the user's side.
        app.until("the messages", () -> texts(app, "message_right").size() == 1);
        assertTrue(app.fragmentIn("support_container") instanceof TicketRoomFragment);
        assertEquals("My balance fell by 100.", texts(app, "message_right").get(0));
        app.type("edt_message", "It is still missing.").click("btn_send")
                .until("the reply", () -> texts(app, "message_right").size() == 2);
        // After the reply, index 0 of the user's messages holds the newest, and the input box is
        // emptied.
        assertEquals("It is still missing.", texts(app, "message_right").get(0));
        assertEquals("", app.text("edt_message"));
    }

    @Test
    public void theFormAndTheRoomRefuseWhatIsMissingAndTheListShowsEachTicketsState() {
        State.User user = returningUser("9121414102", "Behrouz");
        State.Ticket answered = ticket(user, "Shirt never came", true, "I bought the shirt last week.", "It is on its way.");
        // A null status is listed as closed and true as answered; the list shows the later ticket
        // first.
        ticket(user, "Old question", null, "How do I rename a team?");
        AppDriver app = support("9121414102").untilShown("item_ticket");

        assertEquals(Arrays.asList("Old question", "Shirt never came"), texts(app, "ticket_title"));
        assertEquals(Arrays.asList(AppDriver.string(R.string.closed), AppDriver.string(R.string.has_been_answered)),
                texts(app, "ticket_status"));

        // The form checks in order title, message, then category, and each refusal is a toast.
        // None of the three sends, so the user still has the two tickets written above.
        app.click("btn_send_ticket").untilShown("edt_title").click("btn_send_ticket");
        assertEquals(AppDriver.string(R.string.type_title), app.lastToast());
        app.type("edt_title", "Card payment").click("btn_send_ticket");
        assertEquals(AppDriver.string(R.string.type_message), app.lastToast());
        app.type("edt_message", "My card was charged twice.").click("btn_send_ticket");
        assertEquals(AppDriver.string(R.string.please_select_category), app.lastToast());
        assertEquals(2, ticketsOf("9121414102").size());

        app.back();
        tapRow(app, "rv_tickets", "ticket_title", "Shirt never came", "item_ticket");
        // The room is ready once support's one answer shows on the left.
        app.until("the messages", () -> texts(app, "message_left").size() == 1);
        assertEquals(Arrays.asList("It is on its way."), texts(app, "message_left"));
        assertEquals(Arrays.asList("I bought the shirt last week."), texts(app, "message_right"));
        // A message of only spaces is refused, and the ticket on the server keeps its two
        // messages.
        app.type("edt_message", "   ").click("btn_send");
        assertEquals(AppDriver.string(R.string.type_message), app.lastToast());
        synchronized (AppDriver.server().state()) {
            assertEquals(2, answered.messages.size());
        }
    }
}

/*
 * Checks the support ticket screen opened from the drawer. After the service list loads, a ticket
 * is filled in and submitted. The request must carry the service code, transaction id and message,
 * and the form must clear. Dismissing the dialog must bring the new ticket into the list. Missing
 * fields are checked in a fixed order, one toast each, and no request may be sent.
 */
package com.galriria.life.fragments;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Raising a support ticket from the drawer and seeing it among the past tickets. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketFragmentTest {

    @Test
    public void raisedTicketReachesTheServerAndIsListed() {
        DashboardActivity home = openHome(USER);
        SupportTicketFragment screen = openTickets(home);
        // nanoTime makes the id unique per run, so the listed ticket found later is the one raised
        // here.
        String txnId = "TXN" + System.nanoTime();

        // Index 2 of the service list is sent to the server as "dmt".
        pick(screen.binding.atvSelectService, 2);
        screen.binding.etTxnId.setText(txnId);
        screen.binding.etMessage.setText("Money not received by the beneficiary");
        Map<String, String> ticket = sent("user-submit-ticket", () -> tap(home, "Submit"));

        assertEquals("dmt", ticket.get("service"));
        assertEquals(txnId, ticket.get("txnid"));
        assertEquals("Money not received by the beneficiary", ticket.get("message"));
        assertEquals("Ticket submitted successfully.", dialogMessage());
        // After success the transaction id field is cleared.
        assertEquals("", screen.binding.etTxnId.getText().toString());

        // Closes the success dialog with its action button, after which the new ticket must appear
        // among the past tickets.
        tapInDialog(R.id.btnAction);
        // anyMatch with contains allows the row to hold more text around the id.
        waitFor(() -> visibleText(home).stream().anyMatch(t -> t.contains(txnId)));
    }

    @Test
    public void ticketNeedsServiceTransactionIdAndMessage() {
        DashboardActivity home = openHome(USER);
        SupportTicketFragment screen = openTickets(home);
        // The last ticket request recorded before the taps; assertSame below proves none of the
        // three taps sent one.
        Map<String, String> before = backend().lastRequest("user-submit-ticket");

        // The checks run service, then transaction id, then message, so each step fills only what
        // the previous toast asked for.
        tap(home, "Submit");
        assertEquals("Please Select Service", ShadowToast.getTextOfLatestToast());
        pick(screen.binding.atvSelectService, 0);
        tap(home, "Submit");
        assertEquals("Please Enter Transaction Id", ShadowToast.getTextOfLatestToast());
        screen.binding.etTxnId.setText("TXN1");
        tap(home, "Submit");
        assertEquals("Please Enter Message", ShadowToast.getTextOfLatestToast());
        assertSame(before, backend().lastRequest("user-submit-ticket"));
    }

    private static SupportTicketFragment openTickets(DashboardActivity home) {
        openDrawerEntry(home, R.id.ll_support_ticket);
        SupportTicketFragment screen = waitForScreen(home, SupportTicketFragment.class);
        waitFor(() -> screen.binding.atvSelectService.getAdapter() != null);
        return screen;
    }
}

package com.galriria.life.fragments;

import static com.galriria.life.fragments.HomeTestSupport.dialogMessage;
import static com.galriria.life.fragments.HomeTestSupport.openDrawerEntry;
import static com.galriria.life.fragments.HomeTestSupport.openHome;
import static com.galriria.life.fragments.HomeTestSupport.sent;
import static com.galriria.life.fragments.HomeTestSupport.tapDialogButton;
import static com.galriria.life.fragments.HomeTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Raising a support ticket from the drawer and seeing it among the past tickets (L2). */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketFragmentTest {

    @Test
    public void raisedTicketReachesTheServerAndIsListed() {
        DashboardActivity home = openHome();
        SupportTicketFragment screen = openTickets(home);
        String txnId = "TXN" + System.nanoTime();

        pick(screen.binding.atvSelectService, 2);
        screen.binding.etTxnId.setText(txnId);
        screen.binding.etMessage.setText("Money not received by the beneficiary");
        Map<String, String> ticket = sent("user-submit-ticket", () -> AppTestSupport.click(home, "Submit"));

        assertEquals("dmt", ticket.get("service"));
        assertEquals(txnId, ticket.get("txnid"));
        assertEquals("Money not received by the beneficiary", ticket.get("message"));
        assertEquals("Ticket submitted successfully.", dialogMessage());
        assertEquals("", screen.binding.etTxnId.getText().toString());

        tapDialogButton();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleText(home).stream().anyMatch(t -> t.contains(txnId)));
    }

    @Test
    public void ticketNeedsServiceTransactionIdAndMessage() {
        DashboardActivity home = openHome();
        SupportTicketFragment screen = openTickets(home);
        Map<String, String> before = AppTestSupport.backend().lastRequest("user-submit-ticket");

        AppTestSupport.click(home, "Submit");
        assertEquals("Please Select Service", ShadowToast.getTextOfLatestToast());
        pick(screen.binding.atvSelectService, 0);
        AppTestSupport.click(home, "Submit");
        assertEquals("Please Enter Transaction Id", ShadowToast.getTextOfLatestToast());
        screen.binding.etTxnId.setText("TXN1");
        AppTestSupport.click(home, "Submit");
        assertEquals("Please Enter Message", ShadowToast.getTextOfLatestToast());
        assertSame(before, AppTestSupport.backend().lastRequest("user-submit-ticket"));
    }

    private static SupportTicketFragment openTickets(DashboardActivity home) {
        openDrawerEntry(home, R.id.ll_support_ticket);
        SupportTicketFragment screen = waitForScreen(home, SupportTicketFragment.class);
        AppTestSupport.waitFor(() -> screen.binding.atvSelectService.getAdapter() != null);
        return screen;
    }

    /** Opens the service dropdown and taps the entry at position. */
    private static void pick(AutoCompleteTextView field, int position) {
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.onCommitCompletion(new CompletionInfo(0, position, null));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

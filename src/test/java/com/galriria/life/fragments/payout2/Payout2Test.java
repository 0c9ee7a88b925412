/*
 * Tests the payout screens under the home tile: adding an account, uploading its documents, asking
 * its status and sending money. openPayout taps the tile, waits for the option list, taps one
 * entry and returns the screen it leads to. accountOnServer prepares state through direct server
 * calls: it adds an account, takes the last entry of the full list as its id, and can upload
 * documents to verify it. pickLast then selects that same last entry in a screen's dropdown.
 * Checks read the backend's recorded requests and its wallet balance.
 */
package com.galriria.life.fragments.payout2;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.enterCode;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.photo;
import static com.galriria.life.AppTestSupport.pick;
import static com.galriria.life.AppTestSupport.serverCall;
import static com.galriria.life.AppTestSupport.takePhoto;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.payout.PayoutTransactionFragment;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Payout to the user's own bank accounts, from the home tile "Payout": adding a payout account,
 * uploading its documents, asking for its status and sending money to a verified one. Accounts
 * a test needs are set up on the server first, the way the app adds them; the newest account is
 * the last entry of each list.
 */
@RunWith(RobolectricTestRunner.class)
public class Payout2Test {

    /** Opens the payout tile and the entry of its list with the given text. */
    private static <T extends Fragment> T openPayout(DashboardActivity home, String entry, Class<T> screen) {
        tap(home, "Payout");
        // Waiting for the option list first makes sure the entry tap lands on that list and not on
        // the home screen.
        waitForScreen(home, Payout2OptionFragment.class);
        tap(home, entry);
        return waitForScreen(home, screen);
    }

    /** Picks the last entry of a dropdown once its list has come from the server. */
    private static void pickLast(AutoCompleteTextView field) {
        // The adapter is set only once the list has come from the server, so picking any earlier
        // would have nothing to index.
        waitFor(() -> field.getAdapter() != null);
        // getCount() - 1 is the last index; with three entries it picks index 2. It needs at least
        // one entry.
        pick(field, field.getAdapter().getCount() - 1);
    }

    /** Adds a payout account on the server, verified (documents uploaded) or not; returns its id. */
    private static String accountOnServer(String number, boolean verified) {
        // Sends the same multipart fields the add-account screen sends, with the action set to
        // addaccount.
        serverCall(USER, "payout-addaccountS", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "addaccount").addFormDataPart("accountnumber", number)
                .addFormDataPart("ifsc", "FCBK0001234").addFormDataPart("beneficiary", "Asha Verma")
                .addFormDataPart("type", "PRIMARY").addFormDataPart("banktype", "bank2").addFormDataPart("bankname", "201").build());
        // The account list is read from upload-documnet with list=all; its data array holds one
        // object per account.
        JsonArray accounts = serverCall(USER, "upload-documnet", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("list", "all").build()).getAsJsonArray("data");
        // The newest account is the last element, and getAsString reads the id whether the JSON
        // holds it as a string or a number.
        String id = accounts.get(accounts.size() - 1).getAsJsonObject().get("id").getAsString();
        if (verified) {
            // One three-byte body labelled image/jpeg is reused for both file parts.
            RequestBody image = RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/jpeg"));
            // The documentup action with PAN and both files is what makes an account verified,
            // which the send-money tests need.
            serverCall(USER, "payout-addaccountS", new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("action", "documentup").addFormDataPart("bankid", id).addFormDataPart("doctype", "PAN")
                    .addFormDataPart("passbook", "passbook.jpg", image).addFormDataPart("pancard", "pan.jpg", image).build());
        }
        return id;
    }

    @Test
    public void addAccountSendsTheAccountWithItsBankAndPipe() {
        DashboardActivity home = openHome(USER);
        AddPayout2AccountFragment form = openPayout(home, "Add Account", AddPayout2AccountFragment.class);
        // The last bank in the list is picked; the request checked below sends it as bankname 203.
        pickLast(form.binding.atvBankAccount);
        form.binding.etAccountNumber.setText("445566778899");
        form.binding.etIFSCCode.setText("LRBK0000777");
        form.binding.etName.setText("Asha Verma");
        // Index 1 of the account-type list is sent as RELATIVE, and index 1 of the bank-type list
        // as bank3.
        pick(form.binding.atvBankAccountType, 1);
        pick(form.binding.atvBankType, 1);
        form.binding.btnProceed.performClick();

        assertEquals("Payout account added. Upload its documents to get it verified.", dialogMessage());
        Map<String, String> sent = backend().lastRequest("payout-addaccountS");
        assertEquals("addaccount", sent.get("action"));
        assertEquals("445566778899", sent.get("accountnumber"));
        assertEquals("203", sent.get("bankname"));
        assertEquals("RELATIVE", sent.get("type"));
        assertEquals("bank3", sent.get("banktype"));
    }

    @Test
    public void uploadingPassbookAndPanPhotosVerifiesTheAccount() {
        // The account is left unverified so it is offered for upload; pickLast selects it because
        // it is the newest.
        String id = accountOnServer("500100100201", false);
        DashboardActivity home = openHome(USER);
        Payout2UploadAccountDocFragment upload = openPayout(home, "Upload Account Document", Payout2UploadAccountDocFragment.class);
        pickLast(upload.binding.atvSelectBank);
        // Document type 0 goes out as PAN, and the passbook and PAN containers are the ones filled
        // for it.
        pick(upload.binding.atvDocType, 0);
        // Each container click starts a camera request that takePhoto answers; the PAN label then
        // confirms a file was taken.
        upload.binding.rlPassbookScreenshotContainer.performClick();
        takePhoto(home, photo(1));
        upload.binding.rlPanCardScreenshotContainer.performClick();
        takePhoto(home, photo(2));
        assertEquals("File selected", upload.binding.tvPanCardFileSelected.getText().toString());
        upload.binding.btnProceed.performClick();

        assertEquals("Documents uploaded. Your payout account is verified.", dialogMessage());
        Map<String, String> sent = backend().lastRequest("payout-addaccountS");
        assertEquals(id, sent.get("bankid"));
        assertEquals("PAN", sent.get("doctype"));
        // The files are recorded by name, and only their .jpg ending is checked.
        assertTrue(sent.get("passbook").endsWith(".jpg") && sent.get("pancard").endsWith(".jpg"));
    }

    @Test
    public void aadhaarDocumentsNeedBothSides() {
        accountOnServer("500100100202", false);
        DashboardActivity home = openHome(USER);
        Payout2UploadAccountDocFragment upload = openPayout(home, "Upload Account Document", Payout2UploadAccountDocFragment.class);
        pickLast(upload.binding.atvSelectBank);
        // Proceeding with no document type chosen is refused first.
        upload.binding.btnProceed.performClick();
        assertEquals("Select Document Type", ShadowToast.getTextOfLatestToast());

        // Type 1 calls for the Aadhaar front and back, and the back-side container appears once it
        // is chosen.
        pick(upload.binding.atvDocType, 1);
        assertTrue(upload.binding.rlAadhaarBScreenshotContainer.isShown());
        upload.binding.rlPassbookScreenshotContainer.performClick();
        takePhoto(home, photo(3));
        upload.binding.rlAadhaarFScreenshotContainer.performClick();
        takePhoto(home, photo(4));
        // Only the front side was given, so the back-side check refuses.
        upload.binding.btnProceed.performClick();
        assertEquals("Please upload the back side image of your Aadhaar card.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountStatusShowsTheServersAnswer() {
        accountOnServer("500100100203", false);
        DashboardActivity home = openHome(USER);
        Payout2AccountStatusFragment status = openPayout(home, "Account Status", Payout2AccountStatusFragment.class);
        pickLast(status.binding.atvSelectBank);
        status.binding.btnProceed.performClick();

        // The message quotes the account number and the server's status for an account without
        // documents.
        assertEquals("Account 500100100203 status: documents pending.", dialogMessage());
    }

    @Test
    public void payoutToAVerifiedAccountAfterTheMpinDebitsTheWallet() {
        // Only a verified account is offered for a payout, so documents are uploaded during setup.
        accountOnServer("500100100204", true);
        DashboardActivity home = openHome(USER);
        Payout2SendMoneyFragment send = openPayout(home, "Payout", Payout2SendMoneyFragment.class);
        pickLast(send.binding.atvSelectBank);
        // The dropdown text ends with the picked account's number.
        assertTrue(send.binding.atvSelectBank.getText().toString().endsWith("500100100204"));
        send.binding.etAmount.setText("150");
        // Type index 0 is recorded as IMPS in the send request.
        pick(send.binding.atvType, 0);
        send.binding.etComment.setText("Shop rent");
        // Read after the setup calls, so only the payout itself is measured.
        BigDecimal before = backend().walletBalance(USER);
        send.binding.btnProceed.performClick();
        enterCode("123456");

        waitForScreen(home, PayoutTransactionFragment.class);
        // Exactly −150.00 with two decimals, because BigDecimal equals also compares scale.
        assertEquals(new BigDecimal("-150.00"), backend().walletBalance(USER).subtract(before));
        assertEquals("IMPS", backend().lastRequest("payout2-sendmoney").get("type"));
        List<String> text = visibleText(home);
        // The visible text is the failure message, so a miss shows everything on screen.
        assertTrue(text.toString(), text.containsAll(List.of("Payment Successful", "A/C No.: 500100100204")));
    }

    @Test
    public void payoutIsRefusedAboveTheWalletBalance() {
        accountOnServer("500100100205", true);
        DashboardActivity home = openHome(USER);
        Payout2SendMoneyFragment send = openPayout(home, "Payout", Payout2SendMoneyFragment.class);
        // Captured before any click for the assertSame check at the end.
        Map<String, String> before = backend().lastRequest("payout2-sendmoney");
        pickLast(send.binding.atvSelectBank);
        // One more than the balance, so a balance of 1000.00 gives 1001.00 and the on-device
        // balance check refuses it.
        send.binding.etAmount.setText(backend().walletBalance(USER).add(BigDecimal.ONE).toPlainString());
        pick(send.binding.atvType, 1);
        send.binding.etComment.setText("Too much");
        send.binding.btnProceed.performClick();
        assertEquals("Your wallet balance is insufficient.", ShadowToast.getTextOfLatestToast());
        // The same recorded map means no send request reached the server.
        assertSame(before, backend().lastRequest("payout2-sendmoney"));
    }
}

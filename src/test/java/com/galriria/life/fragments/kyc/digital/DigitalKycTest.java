/*
 * Drives the digital KYC journey under Robolectric. It opens the drawer entry and lets each
 * verification step load its page through a real HTTP fetch that stands in for the browser engine.
 * It then checks the details form the server fills in, the form's date-of-birth check, the
 * submitted fields and the pending status screen. verify taps a step, waits for the WebView to be
 * shown and hands it to loadPage, so a step's page is served only after the app has made the
 * WebView visible.
 */
package com.galriria.life.fragments.kyc.digital;

import static com.galriria.life.AppTestSupport.backend;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openDrawerEntry;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.pickDate;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.tapInDialog;
import static com.galriria.life.AppTestSupport.visibleText;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.fragments.kyc.EkycShowStatusFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Digital KYC from the drawer: the Aadhaar and PAN checks on the partner's web pages, then
 * the details form the server fills in, for GL3004, who has not done KYC.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalKycTest {

    /**
     * Stands in for the browser engine: fetches the page the WebView was asked to load, reports it
     * loaded, and answers the script that reads the page's text.
     */
    private static void loadPage(WebView web) {
        // The address is whatever the fragment last asked the WebView to load, so this must run
        // after the tap has led to a loadUrl call.
        String url = shadowOf(web).getLastLoadedUrl();
        String text;
        // The page is fetched synchronously with a fresh OkHttpClient, and try-with-resources
        // closes the response. A failed fetch becomes an AssertionError, so the test fails here
        // instead of at a later wait.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            text = page.body().string();
        } catch (IOException e) {
            throw new AssertionError("Cannot load " + url, e);
        }
        // As in a browser, the page is reported finished first. The callback of the last
        // evaluateJavascript call then gets the body as a JSON string literal, because Gson quotes
        // and escapes it the way a WebView returns a string result.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(text));
        // Idling the main looper runs whatever these callbacks posted, so the app has reacted
        // before the next tap or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the step shown in the option list and waits for its verification page. */
    private static void verify(DashboardActivity home, DigitalKycOptionFragment options, String step) {
        tap(home, step);
        // The WebView is shown only once the step is open, so its last loaded URL is read only
        // after that.
        waitFor(() -> options.binding.webView.getVisibility() == View.VISIBLE);
        loadPage(options.binding.webView);
    }

    @Test
    public void aadhaarAndPanChecksLeadToTheFilledDetailsForm() {
        DashboardActivity home = openHome("GL3004");
        openDrawerEntry(home, R.id.ll_kyc_digital);
        DigitalKycOptionFragment options = waitForScreen(home, DigitalKycOptionFragment.class);
        verify(home, options, "Aadhaar Verification");
        // Only the Aadhaar step's address is checked: the backend's website URL with kyc/aadhaar
        // appended.
        assertEquals(backend().websiteUrl() + "kyc/aadhaar", shadowOf(options.binding.webView).getLastLoadedUrl());
        verify(home, options, "PanCard Verification");
        tap(home, "KYC Submit");

        DigitalEkycFormFragment form = waitForScreen(home, DigitalEkycFormFragment.class);
        // The form is filled after it opens, so the test waits for the PAN field to be non-empty
        // before reading the other fields.
        waitFor(() -> form.binding.etPanCardNumber.getText().length() > 0);
        assertEquals("Vikram Rao", form.binding.etFullName.getText().toString());
        // The Aadhaar number comes back masked, with only its last four digits readable.
        assertEquals("XXXXXXXX4321", form.binding.etAadhaarNumber.getText().toString());
        assertEquals("9 Lake Road, Mysuru", form.binding.etUserLocation.getText().toString());
        // No date of birth is set yet, so this click is refused with a toast instead of
        // submitting.
        form.binding.btnProcess.performClick();
        assertEquals("Please enter your date of birth", ShadowToast.getTextOfLatestToast());

        form.binding.etDateOfBirth.performClick();
        // The date picked here comes back in the request as day-month-year, with a two-digit day
        // and month, joined by dashes.
        pickDate(1980, 11, 2);
        form.binding.etOfficeLocation.setText("12 Sayyaji Rao Road, Mysuru");
        form.binding.btnProcess.performClick();
        assertEquals("KYC submitted successfully. Your KYC is under review.", dialogMessage());
        // lastRequest returns the fields of the latest call to that endpoint as the backend
        // recorded them.
        Map<String, String> sent = backend().lastRequest("digitalkyc-submit");
        assertEquals("ABCDE1234F", sent.get("pan_number"));
        assertEquals("02-11-1980", sent.get("dob"));

        // The dialog's action button leads to the status screen, which reports the KYC as pending
        // and offers a recheck.
        tapInDialog(R.id.btnAction);
        waitForScreen(home, EkycShowStatusFragment.class);
        waitFor(() -> visibleText(home).contains("Your KYC verification is pending"));
        assertTrue(visibleText(home).contains("Check Again"));
    }
}

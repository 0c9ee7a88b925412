package com.galriria.life.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.storage.StorageUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Steps the access tests share: typing into a field or the OTP boxes, and a user of its own for a
 * test that changes or deletes the account, so that the seeded users stay as they are.
 */
final class AccessTestSupport {

    private AccessTestSupport() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the digits into the boxes of the OTP entry, one digit a box, clearing the rest. */
    static void enterOtp(Activity activity, String digits) {
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.customOtpEditText)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            ((EditText) row.getChildAt(i)).setText(i < digits.length() ? String.valueOf(digits.charAt(i)) : "");
        }
    }

    /** A 10-digit mobile number no other sign-up of this run has used. */
    static String newMobile() {
        return "8" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
    }

    /**
     * Signs up a new user with this email and the password "old@123" straight at the server, and
     * returns the user id the server gives.
     */
    static String registerUser(String email) throws IOException {
        String form = "first_name=Test&last_name=User&mobile=" + newMobile() + "&password=old@123"
                + "&password_confirmation=old@123&email=" + URLEncoder.encode(email, StandardCharsets.UTF_8.name());
        HttpURLConnection post = (HttpURLConnection) new URL(AppTestSupport.backend().baseUrl() + "register").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher id = Pattern.compile("user id is (\\w+)").matcher(answer);
        assertTrue(answer, id.find());
        return id.group(1);
    }

    /** As AppTestSupport.signIn, for another user: the splash then opens that user's dashboard. */
    static void signInAs(String userId) {
        AppTestSupport.signIn();
        StorageUtil.getInstance(RuntimeEnvironment.getApplication())
                .saveString("api_token", AppTestSupport.backend().signIn(userId));
    }
}

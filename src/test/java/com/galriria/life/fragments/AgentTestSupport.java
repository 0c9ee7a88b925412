package com.galriria.life.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galriria.life.AppTestSupport;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared steps of the agent-service tests (AEPS, payout, KYC, agent onboarding): a signed-in
 * dashboard for any user of the stand-in, the other apps those screens start (the fingerprint
 * RD service, the camera and the crop screen), the date picker, and direct calls to the server
 * that set up what a test needs.
 */
public final class AgentTestSupport {

    /** The RD service's answer to a good capture: PID data with its DeviceInfo. */
    public static final String PID_OK = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" qScore=\"80\"/>"
            + "<DeviceInfo dpId=\"TEST.DP\" rdsId=\"TEST.RD\" rdsVer=\"1.0\" mi=\"FP01\" mc=\"Y2VydA==\"/>"
            + "<Skey ci=\"20300101\">c2tleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlk</Data></PidData>";

    /** The RD service's answer when the finger was not read in time. */
    public static final String PID_TIMEOUT = "<PidData><Resp errCode=\"720\" errInfo=\"Capture timed out\"/></PidData>";

    private AgentTestSupport() {
    }

    /**
     * Signs in as user (a user id of stubs/backend/data.json), opens the dashboard and waits until
     * the home screen has its profile, active services and KYC status.
     */
    public static DashboardActivity openHome(String user) {
        AppTestSupport.signIn();
        StorageUtil storage = StorageUtil.getInstance(RuntimeEnvironment.getApplication());
        storage.saveString("api_token", AppTestSupport.backend().signIn(user));
        storage.saveString("KEY_KYC_USER_ID", user);
        storage.saveString("KEY_KYC_STATUS", "?");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView greeting = dashboard.findViewById(R.id.tvTabUserName);
        AppTestSupport.waitFor(() -> Utility.isServiceInList(dashboard, "aeps") && greeting.getText().toString().startsWith("Hi,")
                && !storage.getString("KEY_KYC_STATUS").equals("?"));
        // The home content shows after a one-second loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dashboard;
    }

    /** Taps the tile or row showing text inside the view with the given id (a grid, a list). */
    public static void tapIn(Activity activity, int containerId, String text) {
        View view = find(activity.findViewById(containerId), text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in the list; the screen shows " + AppTestSupport.visibleText(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the fingerprint capture the screen asked for with the RD service's PID XML. */
    public static void answerFingerprint(Activity activity, String pidXml) {
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        if (capture == null) {
            throw new AssertionError("No fingerprint capture was asked for; the screen shows " + AppTestSupport.visibleText(activity));
        }
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.intent.getAction());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pidXml));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks a photo for the image slot the user just tapped: "Camera" in the source dialog, the
     * camera's thumbnail, then the crop screen, whose result goes back to the app.
     */
    public static void takePhoto(Activity activity, Bitmap thumbnail) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small camera thumbnail of one colour; photos with different i differ. */
    public static Bitmap photo(int i) {
        Bitmap thumbnail = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.rgb(40 * i % 256, 90, 200 - 30 * i % 200));
        return thumbnail;
    }

    /** Waits for the app's alert dialog (CustomAlertDialog) and returns its message. */
    public static String waitForAlert() {
        AppTestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tvMessage) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    /** Sets the date picker shown last to the date (month 1-12) and taps its OK button. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a multipart form to a route of the stand-in server as user, the way the app would, to
     * set up what a test needs; returns the JSON answer.
     */
    public static JsonObject serverCall(String user, String route, MultipartBody form) {
        Request request = new Request.Builder()
                .url(AppTestSupport.backend().baseUrl() + route)
                .header("Authorization", "Bearer " + AppTestSupport.backend().signIn(user))
                .header("Accept", "application/json")
                .post(form)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!response.isSuccessful()) {
                throw new AssertionError("The server refused " + route + ": " + answer);
            }
            return answer;
        } catch (IOException e) {
            throw new AssertionError("No answer from " + route, e);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

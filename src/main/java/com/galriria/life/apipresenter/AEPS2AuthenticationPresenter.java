/*
 * Sends two authenticated requests on the app's 30-second API client: one fetches the user profile
 * and one posts the AEPS2 authentication body. Results go to the attached
 * IAEPS2AuthenticationView. Both methods can show a progress dialog, enqueue the Retrofit call and
 * hide the dialog in whichever callback fires. A successful response goes to the view, a 401 opens
 * LoginActivity, other HTTP errors are shown from the error body, and network failures become a
 * toast or dialog. retryCount is static, shared by every instance and reset to 0 on each response.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAEPS2AuthenticationView;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AEPS2AuthenticationPresenter extends BasePresenter<IAEPS2AuthenticationView> {
    /**
     * Only written in this class, where it is set to 0 whenever a response of any status arrives.
     */
    public static int retryCount = 0;

    /**
     * isProcess controls the progress dialog; both callbacks read the same flag, so the dialog is
     * hidden only if it was shown.
     */
    public void getViewProfile(Activity context, HashMap<String, String> header, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<ProfileDataModel> viewCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header);
        viewCall.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so Back does not return here once LoginActivity opens.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try {
                            // try-with-resources closes the error body after string() reads it; an
                            // IOException from reading ends in the outer catch and is only logged.
                            try (ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    final String responseErrorString = responseBody.string();
                                    Utility.showErrorMessage(context, responseErrorString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts get a fixed slow-connection text; other failures show the throwable's
                // own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }

            }
        });
    }

    /**
     * Same flow as getViewProfile, but it posts requestBody, reports to onBankRegisterSuccess and
     * reads error bodies as JSON before showing them.
     */
    public void aeps2AuthRegister(Activity context, HashMap<String, String> header, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsBankRegisterDataModel> viewCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2Authentication(header, requestBody);
        viewCall.enqueue(new Callback<AepsBankRegisterDataModel>() {
            @Override
            public void onResponse(Call<AepsBankRegisterDataModel> call, Response<AepsBankRegisterDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onBankRegisterSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // Parse error body
                        try {
                            try (ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    // Try to parse error message
                                    JSONObject jObjError;
                                    try {
                                        jObjError = new JSONObject(errorBodyString);
                                    } catch (JSONException je) {
                                        // A body that is not a JSON object is shown as is.
                                        Utility.showErrorMessage(context, errorBodyString);
                                        // Returning here still closes the body, since the return
                                        // leaves the try-with-resources block.
                                        return;
                                    }
                                    // Example: {"message":"Invalid request"} opens a
                                    // CustomAlertDialog with that text and a Retry label, while
                                    // {"error":"x"} goes to showErrorMessage as raw text.
                                    String message = jObjError.has("message") ? jObjError.getString("message") : "";
                                    // A JSON body without a "message" key is shown as is.
                                    if (jObjError.has("message")) {
                                        new CustomAlertDialog(context, message, "Retry", view -> {

                                        });
                                    } else {
                                        Utility.showErrorMessage(context, errorBodyString);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Catches the IOException from string() and any JSONException from
                            // getString; in that case the user sees nothing.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AepsBankRegisterDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Non-timeout failures here open a CustomAlertDialog instead of the toast that
                    // getViewProfile uses.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", view -> {

                    });
                }

            }
        });
    }
}

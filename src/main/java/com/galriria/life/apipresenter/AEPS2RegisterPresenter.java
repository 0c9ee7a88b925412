/*
 * Sends four authenticated requests on the app's 30-second API client: fetching the profile,
 * posting AEPS2 registration, reading onboarding user data for KYC status and posting AEPS2 bank
 * registration. Each successful body goes to a matching IAEPS2View callback. Every method takes
 * isProcess to show a progress dialog that both callbacks hide, and every onResponse resets the
 * static retryCount before branching. A 401 sends the user to LoginActivity. Other HTTP errors
 * show the error body, raw in the first three methods and parsed for a "message" key in
 * aeps2BankRegister. Timeouts show a slow-connection toast.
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
import com.galriria.life.interfaces.IAEPS2View;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.OnboardingUserDataModel;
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

public class AEPS2RegisterPresenter extends BasePresenter<IAEPS2View> {
    /**
     * Static and shared with every instance; this class only resets it to 0 on each response,
     * whatever the status.
     */
    public static int retryCount = 0;

    /**
     * Returns the profile through onViewProfileSuccess, passing the body on as Retrofit gives it.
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
                // Reset before the success check, so error statuses also clear it.
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // finishAffinity finishes this activity and those under it in the task with
                    // the same affinity, so Back cannot return here from LoginActivity.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try {
                            // try-with-resources closes the error body once string() has consumed
                            // it; a failed read reaches the outer catch and is only logged.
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
                // Both TimeoutException and SocketTimeoutException map to the same slow-connection
                // string; any other throwable's message, which may be null, goes into the toast.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }

            }
        });
    }

    /**
     * Posts requestBody to aeps2Registration and reports onRegisterSuccess; unlike
     * aeps2BankRegister, its error body is shown raw without JSON parsing.
     */
    public void aepsRegister(Activity context, HashMap<String, String> header, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsRegisterDataModel> viewCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2Registration(header, requestBody);
        viewCall.enqueue(new Callback<AepsRegisterDataModel>() {
            @Override
            public void onResponse(Call<AepsRegisterDataModel> call, Response<AepsRegisterDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onRegisterSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try {
                            try (ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    final String responseErrorString = responseBody.string();
                                    // The whole error body text goes to showErrorMessage, whatever
                                    // format it has.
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
            public void onFailure(Call<AepsRegisterDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }

            }
        });
    }

    /**
     * Sends only the headers to getOnboardingUserData and reports the result through
     * onAEPSKYCStatusSuccess.
     */
    public void aepsKYCStatus(Activity context, HashMap<String, String> header, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<OnboardingUserDataModel> viewCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().getOnboardingUserData(header);
        // enqueue runs the request off the main thread and, on Android, delivers both callbacks on
        // the main thread, where the dialog and view calls below are made.
        viewCall.enqueue(new Callback<OnboardingUserDataModel>() {
            @Override
            public void onResponse(Call<OnboardingUserDataModel> call, Response<OnboardingUserDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onAEPSKYCStatusSuccess(response.body());
                } else {
                    // Same 401 handling as the other methods: LoginActivity opens and this task's
                    // activities with the same affinity close.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try {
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
            public void onFailure(Call<OnboardingUserDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }

            }
        });
    }

    /**
     * Posts requestBody to aeps2BankRegistration and reports onBankRegisterSuccess. It differs
     * from the other three methods by parsing JSON error bodies and by using a dialog for
     * non-timeout failures.
     */
    public void aeps2BankRegister(Activity context, HashMap<String, String> header, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsBankRegisterDataModel> viewCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2BankRegistration(header, requestBody);
        viewCall.enqueue(new Callback<AepsBankRegisterDataModel>() {
            @Override
            public void onResponse(Call<AepsBankRegisterDataModel> call, Response<AepsBankRegisterDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                // Only 2xx statuses reach here; the body can still be null for a response without
                // content.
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
                                    // Example: a 400 body {"message":"Account not found"} parses,
                                    // has the key and opens a dialog with that text. A plain-text
                                    // body such as Server error fails parsing, becomes an empty
                                    // object and is shown raw.
                                    String errorBodyString = responseBody.string();
                                    // Try to parse error message
                                    JSONObject jObjError;
                                    try {
                                        jObjError = new JSONObject(errorBodyString);
                                    } catch (JSONException parseError) {
                                        // An empty object lets a failed parse continue to the has
                                        // check instead of leaving onResponse.
                                        jObjError = new JSONObject();
                                    }
                                    // A body that is not a JSON object is treated as one without
                                    // the "message" key.
                                    String message = jObjError.has("message") ? jObjError.getString("message") : "";
                                    // A dialog appears when the "message" key exists; otherwise the
                                    // raw error text goes to Utility.showErrorMessage.
                                    if (jObjError.has("message")) {
                                        // The dialog shows only the server's message text, not the
                                        // full body.
                                        new CustomAlertDialog(context, message, "Retry", view -> {

                                        });
                                    } else {
                                        Utility.showErrorMessage(context, errorBodyString);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Catches an IOException from string() or a JSONException from
                            // getString; in either case only a log line is written.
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
                    // Non-timeout failures open a CustomAlertDialog with the throwable's message
                    // instead of a toast.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", view -> {

                    });
                }

            }
        });
    }
}

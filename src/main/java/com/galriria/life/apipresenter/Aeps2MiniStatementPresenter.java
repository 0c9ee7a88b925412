/*
 * Runs the network calls for the AEPS2 mini-statement screen and reports the results to the
 * IAeps2MiniStatementView supplied by BasePresenter. Each public method can show a progress
 * dialog, then enqueues one Retrofit call through AppController's shared API interface. Each
 * callback first hides that dialog and sets the shared retryCount back to zero. A 2xx body goes to
 * the matching view callback, a 401 sends the user to LoginActivity and closes the task's
 * activities, and any other code has its error body shown. Network failures become a slow-internet
 * toast for timeouts, or otherwise a toast or Retry alert carrying the exception message.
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
import com.galriria.life.interfaces.IAeps2MiniStatementView;
import com.galriria.life.models.AEPS2MiniStatementDataModel;
import com.galriria.life.models.Aeps2BankListDataModel;
import com.galriria.life.models.AirtelBankMiniStatementDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Aeps2MiniStatementPresenter extends BasePresenter<IAeps2MiniStatementView> {
    /**
     * Being static, this one counter is shared by every instance of this presenter and can be read
     * from outside. Each onResponse in this class sets it back to 0, while onFailure leaves it
     * unchanged.
     */
    public static int retryCount = 0;

    /**
     * Fetches the user's profile, passing optionsMap through as the call's options. The lambda
     * captures isProcess, so whichever callback Retrofit invokes makes the same decision about
     * hiding the dialog that was made about showing it here.
     */
    public void getViewProfile(Activity context, HashMap<String, String> optionsMap, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        // enqueue returns at once and the callbacks run later. With Retrofit's default Android
        // executor they run on the main thread, which is why they can touch the dialog and the
        // view directly.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(optionsMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                retryCount = 0;
                // isSuccessful is true for any 2xx status, and the parsed body is handed to the
                // view as it is.
                if (response.isSuccessful())
                    getView().onViewProfileSuccess(response.body());
                else if (response.code() == 401) {
                    // A 401 is handled as a lost session. LoginActivity is started and
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // cannot return here.
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    // try-with-resources closes the error body once it has been read, and string()
                    // consumes the body, so it can be read only once. An exception from reading it
                    // or from showErrorMessage is logged below rather than escaping the callback.
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                // Both timeout types map to the localized slow-internet string; any other
                // throwable shows its own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else
                    new CustomToastNotification(context, t.getMessage());
            }
        });
    }

    /**
     * Loads the AEPS2 bank list. Unlike getViewProfile, a non-401 error body is first tried as
     * JSON so that a message supplied by the server can be shown in an alert.
     */
    public void getAeps2BankList(Activity context, HashMap<String, String> optionsMap, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getAEPS2BankList(optionsMap).enqueue(new Callback<Aeps2BankListDataModel>() {
            @Override
            public void onResponse(Call<Aeps2BankListDataModel> call, Response<Aeps2BankListDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                retryCount = 0;
                if (response.isSuccessful())
                    getView().onAepsBankListSuccess(response.body());
                else if (response.code() == 401) {
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String error = responseBody.string();
                            JSONObject jObjError;
                            String message = "";
                            // A body that is not a JSON object, or one without a "message" key,
                            // goes to Utility.showErrorMessage instead.
                            try {
                                jObjError = new JSONObject(error);
                            } catch (Exception jsonException) {
                                // Substituting an empty object means the has() checks below need
                                // no null guard.
                                jObjError = new JSONObject();
                            }
                            // Example: the body {"message":"Bank unavailable"} opens an alert
                            // reading Bank unavailable with a Retry button. An HTML error page
                            // fails to parse and lands on the empty-object path.
                            if (jObjError.has("message"))
                                message = jObjError.getString("message");
                            // The listener passed for Retry runs no code of its own, so no request
                            // is re-sent from this presenter.
                            if (jObjError.has("message"))
                                new CustomAlertDialog(context, message, "Retry", v -> {
                                });
                            else
                                Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<Aeps2BankListDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else
                    new CustomToastNotification(context, t.getMessage());
            }
        });
    }

    /**
     * Submits requestBody along with optionsMap to the AEPS2 mini-statement endpoint. Error bodies
     * are handled as in getAeps2BankList, but a failure that is not a timeout opens a Retry alert
     * instead of a toast.
     */
    public void getAeps2MiniStatementApi(Activity context, HashMap<String, String> optionsMap, RequestBody requestBody, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);

        AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2MiniStatementApi(optionsMap, requestBody).enqueue(new Callback<AEPS2MiniStatementDataModel>() {
            @Override
            public void onResponse(Call<AEPS2MiniStatementDataModel> call, Response<AEPS2MiniStatementDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                retryCount = 0;
                if (response.isSuccessful())
                    getView().onAepsMIniStatementSuccess(response.body());
                else if (response.code() == 401) {
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String error = responseBody.string();
                            JSONObject jObjError;
                            String message = "";
                            try {
                                // This uses the same parse-or-empty fallback: a JSON object with a
                                // message key yields an alert, and anything else is shown raw.
                                jObjError = new JSONObject(error);
                            } catch (Exception jsonException) {
                                jObjError = new JSONObject();
                            }
                            if (jObjError.has("message"))
                                message = jObjError.getString("message");
                            if (jObjError.has("message"))
                                new CustomAlertDialog(context, message, "Retry", v -> {
                                });
                            else
                                Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
 }
                }
            }

            @Override
            public void onFailure(Call<AEPS2MiniStatementDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // The exception text becomes the alert's message, and the Retry handler is
                    // again empty.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", v -> {
                    });
                }
            }
        });
    }

    /**
     * Does the same as getAeps2MiniStatementApi, but calls aeps2AirtelBankMiniStatementApi and
     * delivers AirtelBankMiniStatementDataModel to its own view callback.
     */
    public void getAeps2AirtelBankMiniStatementApi(Activity context, HashMap<String, String> optionsMap,
                                                   RequestBody requestBody, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);

        AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2AirtelBankMiniStatementApi(optionsMap, requestBody).enqueue(new Callback<AirtelBankMiniStatementDataModel>() {
            @Override
            public void onResponse(Call<AirtelBankMiniStatementDataModel> call, Response<AirtelBankMiniStatementDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                retryCount = 0;
                if (response.isSuccessful())
                    getView().onAepsAirtelBankMIniStatementSuccess(response.body());
                else if (response.code() == 401) {
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    // Here the raw error text goes straight to Utility.showErrorMessage, with no
                    // lookup of a message key.
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<AirtelBankMiniStatementDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // A failure that is not a timeout gets a Retry alert, as in
                    // getAeps2MiniStatementApi, rather than the toast used by the profile and
                    // bank-list calls.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", v -> {
                    });
                }
            }
        });
    }
}

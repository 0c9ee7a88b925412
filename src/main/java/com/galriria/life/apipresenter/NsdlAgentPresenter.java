/*
 * Loads the user profile and submits an agent registration for an INSDLAgentView screen, each as
 * an asynchronous call on the API interface from AppController using the caller's header map. Both
 * methods show an optional progress dialog before enqueueing and hide it in whichever callback
 * fires. A 401 sends the user to LoginActivity, and other failures are shown on screen.
 * Registration reports errors differently: a JSON error body with a "message" key, or a network
 * failure other than a timeout, appears in a CustomAlertDialog labelled "Retry", while the profile
 * call uses the generic error display and toasts.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.INSDLAgentView;
import com.galriria.life.models.BaseResponse;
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

public class NsdlAgentPresenter extends BasePresenter<INSDLAgentView> {

    public void getViewProfile(Activity context, HashMap<String, String> headerInfo, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headerInfo).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // This check requires exactly 200, so another 2xx code such as 204 falls to the
                // else branch; it is not 401, and Retrofit gives a successful response a null
                // errorBody, so nothing is shown beyond hiding the dialog.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // The login screen is started before finishAffinity closes this activity and
                    // the activities below it in the task that share its affinity.
                    if (response.code() == 401) {
                        //disconnect user from the device
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // The error body is read once and closed by try-with-resources; failures
                        // while reading it are logged only.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                Utility.showErrorMessage(context, errorResponse);
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Both timeout types show the localized slow-connection string; other failures
                // show the throwable's message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Posts params to the agent registration endpoint; here any 2xx code counts as success, and
     * the BaseResponse goes to onAgentRegisterSuccess.
     */
    public void nsdlAgentRegister(Activity context, HashMap<String, String> headerInfo, RequestBody params, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().agentRegistrationApi(headerInfo, params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onAgentRegisterSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        //disconnect user from the device
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                // A body that is not a JSON object, or one without a "message"
                                // key, goes to Utility.showErrorMessage instead.
                                JSONObject jObjError;
                                // A parse failure is replaced by an empty object so it never
                                // reaches the outer catch; for example, an HTML error page yields
                                // no "message" key, and the raw page text goes to
                                // showErrorMessage.
                                try {
                                    jObjError = new JSONObject(errorResponse);
                                } catch (Exception jsonException) {
                                    jObjError = new JSONObject();
                                }
                                // For a body like {"message":"X"}, the alert shows X; the click
                                // listener passed with "Retry" is empty, so tapping it does not
                                // resend the registration.
                                String message = jObjError.has("message") ? jObjError.getString("message") : "";
                                if (jObjError.has("message")) {
                                    new CustomAlertDialog(context, message, "Retry", view -> {
                                    });
                                } else {
                                    Utility.showErrorMessage(context, errorResponse);
                                }
                            }
                        } catch (Exception e) {
                            // Reached only if reading the body, getString or building the dialog
                            // throws; the error is logged and nothing is shown to the user.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Failures other than timeouts use the alert dialog here rather than a toast,
                    // again with an empty Retry listener.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", view -> {
                    });
                }
            }
        });
    }
}

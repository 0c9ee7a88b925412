/*
 * Backs the AEPS2 operation screen with three Retrofit calls: the user profile, the AEPS2 bank
 * list, and a balance-inquiry request whose parsed result goes to onAepsSuccess. Each method can
 * show a progress dialog before enqueueing, and hides it first thing in whichever callback runs.
 * Responses are then routed: 2xx bodies go to the IAeps2OperationView from BasePresenter, a 401
 * opens LoginActivity and closes the task's activities, and other error bodies are shown to the
 * user. Timeouts produce a slow-internet toast, and other failures show the exception message.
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
import com.galriria.life.interfaces.IAeps2OperationView;
import com.galriria.life.models.Aeps2BalanceEnquiryDataModel;
import com.galriria.life.models.Aeps2BankListDataModel;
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

public class Aeps2OperationPresenter extends BasePresenter<IAeps2OperationView> {

    /**
     * Fetches the profile with optionsMap as the call's options. The error body is shown raw
     * through Utility.showErrorMessage, without any JSON parsing.
     */
    public void getViewProfile(Activity context, HashMap<String, String> optionsMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        // The callbacks run after this method has returned, so the progress dialog stays visible
        // until one of them hides it.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(optionsMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful())
                    getView().onViewProfileSuccess(response.body());
                else if (response.code() == 401) {
                    // On a 401 the login screen opens and finishAffinity removes this activity and
                    // those beneath it in the task, so the user cannot navigate back into this
                    // flow.
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    // Closing the body through try-with-resources releases it after the single
                    // read. A failure while reading it is logged under the JSONError tag, even
                    // though no JSON is parsed on this path.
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
     * Loads the AEPS2 bank list. In this presenter a non-401 error is shown as raw text, with no
     * message-key lookup.
     */
    public void getAeps2BankList(Activity context, HashMap<String, String> optionsMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getAEPS2BankList(optionsMap).enqueue(new Callback<Aeps2BankListDataModel>() {
            @Override
            public void onResponse(Call<Aeps2BankListDataModel> call, Response<Aeps2BankListDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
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
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<Aeps2BankListDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Both timeout exception types produce the same slow-internet toast; any other
                // failure is toasted with its own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Every call goes to aeps2BalanceInquiryApi with the caller's requestBody; the method itself
     * does not pick an endpoint by operation type.
     */
    public void getAeps2CashOrBalanceInquiryApi(Activity context, HashMap<String, String> optionsMap, RequestBody requestBody, boolean isProcess) {
        // This outer try only catches exceptions thrown synchronously while showing the dialog or
        // building and enqueueing the call. Exceptions inside the callbacks occur later and never
        // reach it.
        try {
            if (isProcess) {
                Utils.showProgressDialog(context);
            }
            AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2BalanceInquiryApi(optionsMap, requestBody).enqueue(new Callback<Aeps2BalanceEnquiryDataModel>() {
                @Override
                public void onResponse(Call<Aeps2BalanceEnquiryDataModel> call, Response<Aeps2BalanceEnquiryDataModel> response) {
                    if (isProcess) {
                        Utils.hideProgressDialog();
                    }
                    // A 2xx response hands the Aeps2BalanceEnquiryDataModel body to onAepsSuccess.
                    if (response.isSuccessful())
                        getView().onAepsSuccess(response.body());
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
                                // A non-JSON error body, or one without a "message" key, is passed
                                // to Utility.showErrorMessage instead.
                                try {
                                    jObjError = new JSONObject(error);
                                } catch (Exception jsonException) {
                                    jObjError = new JSONObject();
                                }
                                // Example: {"message":"Insufficient balance"} produces an alert
                                // with that text and a Retry button whose listener runs no code,
                                // while a plain-text body such as Service Unavailable goes to
                                // showErrorMessage unchanged.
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
                public void onFailure(Call<Aeps2BalanceEnquiryDataModel> call, Throwable t) {
                    if (isProcess) {
                        Utils.hideProgressDialog();
                    }
                    // Timeouts become a toast. Any other failure opens an alert with the
                    // exception's message, unlike the toasts used by the two calls above.
                    if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                        new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                    } else {
                        new CustomAlertDialog(context, t.getMessage(), "Retry", v -> {
                        });
                    }
                }
            });
        } catch (Exception e) {
            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
        }
    }
}

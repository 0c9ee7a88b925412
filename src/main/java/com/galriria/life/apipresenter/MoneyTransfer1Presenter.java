/*
 * Runs three asynchronous requests for the first money-transfer screen: loading the user profile,
 * submitting a transfer and checking a transaction's status. Each result goes to the
 * IMoneyTransfer1View returned by getView(). Every request is enqueued on the 30-second-timeout
 * API interface, so each method returns at once and its outcome arrives later in a Callback. All
 * three share one error scheme: HTTP 401 opens LoginActivity and closes this activity's task
 * stack, and other error codes show the server's raw error body. The two transaction calls first
 * try to read a 422 body as a structured failed transaction. Network failures become a toast that
 * singles out timeouts.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IMoneyTransfer1View;
import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields; each method captures its Activity, headers and isProcess flag in its own
 * anonymous Callback, so overlapping calls share no state in this class.
 */
public class MoneyTransfer1Presenter extends BasePresenter<IMoneyTransfer1View> {

    /**
     * Fetches the profile with the given headers. isProcess decides whether a progress dialog is
     * shown here and hidden again in both callbacks, so passing false leaves any dialog handling
     * to the caller.
     */
    public void getViewProfile(Activity context, HashMap<String, String> stringHashMapHeaders, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(stringHashMapHeaders).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                // Hiding first means the dialog is gone before any branch below runs, whether it
                // ends in the view, a login redirect or an error message.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // isSuccessful() covers every 2xx code; a 204 reaches the view with a null body,
                // because Retrofit gives no body for it.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // An expired or rejected session restarts at login; finishAffinity() finishes
                    // this activity and those below it in the task, so Back cannot return to a
                    // screen that needs the old session.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // try-with-resources closes the error body once its text is read; string()
                        // consumes the stream, so the body can be read only this once.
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
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts get the localized slow-connection text; any other Throwable's own
                // message is shown as it is.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }


    /**
     * Submits a transfer through dtmTransactionApi. The success path does not hide the progress
     * dialog, so after a 2xx any dialog shown here stays open. Every error response hides it, even
     * when isProcess was false.
     */
    public void dmtMoneyTransferApi(Activity context, HashMap<String, String> stringHashMapHeaders, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().dtmTransactionApi(stringHashMapHeaders, body).enqueue(new Callback<DmtTransactionDataModel>() {
            @Override
            public void onResponse(Call<DmtTransactionDataModel> call, Response<DmtTransactionDataModel> response) {
                if (response.isSuccessful()) {
                    getView().onMoneyTransferSuccess(response.body());
                } else {
                    // Runs for every non-2xx code, before the 401, 422 and other branches split.
                    Utils.hideProgressDialog();
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                // Only 422 is tried as a structured failure. Example: a 422 whose
                                // JSON parses with a non-null getData() goes to
                                // onTransactionFailed. A 422 without that data, or a 500, shows
                                // the raw body text instead.
                                if (response.code() == 422) {
                                    Gson gson = new Gson();
                                    DmtTransactionDataModel data = null;
                                    // The inner catch takes only JsonParseException, so a
                                    // malformed 422 body still reaches the raw-text fallback below
                                    // instead of dropping to the outer catch.
                                    try {
                                        data = gson.fromJson(errorResponse, DmtTransactionDataModel.class);
                                    } catch (JsonParseException e) {
                                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                    }
                                    if (data != null && data.getData() != null) {
                                        getView().onTransactionFailed(data);
                                    } else {
                                        Utility.showErrorMessage(context, errorResponse);
                                    }
                                } else {
                                    Utility.showErrorMessage(context, errorResponse);
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading the body is only logged.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DmtTransactionDataModel> call, Throwable t) {
                // Unlike the error-response path, the failure path hides the dialog only when
                // isProcess is set.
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
     * Asks dtmTransactionStatusApi for a transaction's status. It never shows a progress dialog,
     * yet every non-2xx response calls hideProgressDialog, and onFailure does so when isProcess is
     * true.
     */
    public void transactionStatusApi(Activity context, HashMap<String, String> stringHashMapHeaders, RequestBody body, boolean isProcess) {
        AppController.getInstance().getApiInterfaceTimeOut30Sec().dtmTransactionStatusApi(stringHashMapHeaders, body).enqueue(new Callback<DmtTransactionDataModel>() {
            @Override
            public void onResponse(Call<DmtTransactionDataModel> call, Response<DmtTransactionDataModel> response) {
                // A status result reaches the same onMoneyTransferSuccess callback as a submitted
                // transfer, so the view handles both through one method.
                if (response.isSuccessful()) {
                    getView().onMoneyTransferSuccess(response.body());
                } else {
                    Utils.hideProgressDialog();
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                // The 422 handling matches dmtMoneyTransferApi: a parsed failure
                                // with data goes to onTransactionFailed, and anything else shows
                                // the raw text.
                                if (response.code() == 422) {
                                    Gson gson = new Gson();
                                    DmtTransactionDataModel data = null;
                                    try {
                                        data = gson.fromJson(errorResponse, DmtTransactionDataModel.class);
                                    } catch (JsonParseException e) {
                                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                    }
                                    if (data != null && data.getData() != null) {
                                        getView().onTransactionFailed(data);
                                    } else {
                                        Utility.showErrorMessage(context, errorResponse);
                                    }
                                } else {
                                    Utility.showErrorMessage(context, errorResponse);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DmtTransactionDataModel> call, Throwable t) {
                // isProcess is used only here, because transactionStatusApi has no matching show
                // call.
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

}

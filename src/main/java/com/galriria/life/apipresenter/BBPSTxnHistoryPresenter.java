/*
 * Fetches the BBPS transaction history, the BBPS service list and the user profile, each as an
 * asynchronous request whose result goes to the IBBPSTxnHistoryView attached through setView.
 * Every method shows an optional progress dialog, enqueues a call on the AppController API client
 * and hides the dialog in whichever callback runs. A successful body goes to the matching view
 * method, and a 401 opens the login screen and finishes the task's activities. Other HTTP errors
 * show the server's error text, and calls with no response become toasts. The three methods share
 * only the view and do not depend on each other's results.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IBBPSTxnHistoryView;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSTransactionHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BBPSTxnHistoryPresenter extends BasePresenter<IBBPSTxnHistoryView> {

    /**
     * Empty. The view must be set via setView before any response arrives, since each success
     * branch calls getView() directly.
     */
    public BBPSTxnHistoryPresenter() {

    }

    /**
     * api for get view profile status.
     * @param context
     * @param headers
     * @param isProcess
     */
    public void getViewProfile(final Activity context, HashMap<String, String> headers, final boolean isProcess) {
        // isProcess controls both this show and the hide in both callbacks, which keeps the two
        // paired.
        if (isProcess) Utils.showProgressDialog(context);
        // Same profile request as in BBPSServicePresenter, but the result goes to this presenter's
        // view type.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // On a 401, LoginActivity starts and finishAffinity removes this activity and
                    // the ones beneath it with the same affinity, so the user cannot navigate back
                    // into the old session.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // string() consumes the body. Closing it in finally frees the
                                // connection even when showing the message fails.
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from reading or showing the error is only logged, so an
                        // unreadable error body leaves the user without a message.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            // Runs when there is no HTTP response at all, or when a successful body cannot be
            // converted into ProfileDataModel.
            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Get Transaction history view
     *
     * @param context   calling activity context
     * @param headers   request headers
     * @param isProcess to show progress dialog
     */
    public void getTxnHistory(final Activity context, HashMap<String, String> headers, final boolean isProcess) {

        if (isProcess) Utils.showProgressDialog(context);
        // Only the headers are passed, so nothing else from this method shapes the history
        // request.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().bbpsTxnHistoryApi(headers).enqueue(new Callback<BBPSTransactionHistoryDataModel>() {
            @Override
            public void onResponse(Call<BBPSTransactionHistoryDataModel> call, Response<BBPSTransactionHistoryDataModel> response) {
                if (isProcess)Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    // Only this branch informs the view. For a 401, other errors and failures the
                    // view gets no call, so any loading state it keeps is not reset from here.
                    getView().onTxnHistorySuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSTransactionHistoryDataModel> call, Throwable t) {
                if (isProcess)Utils.hideProgressDialog();
                // Timeouts map to the fixed slow-internet string; other failures show their own
                // message text.
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * api for bbps service list.
     * @param context
     * @param headers
     * @param isProcess
     */
    public void getBBPSServiceList(final Activity context, HashMap<String, String> headers, final boolean isProcess) {
        if (isProcess) Utils.showProgressDialog(context);
        // Matches getBBPSServiceList in BBPSServicePresenter, except that the list is passed to
        // IBBPSTxnHistoryView.onBBPSServiceListSuccess.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbpsServiceListAPi(headers).enqueue(new Callback<BBPSServiceListDataModel>() {
            @Override
            public void onResponse(Call<BBPSServiceListDataModel> call, Response<BBPSServiceListDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceListSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSServiceListDataModel> call, Throwable t) {
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

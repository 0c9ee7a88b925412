/*
 * Supplies a transaction-history tab implementing ITabFragmentView with the user profile and the
 * transaction list, each fetched by one enqueued Retrofit call on AppController's
 * 30-second-timeout client. Both calls share the same shape. An optional progress dialog is shown
 * before the request and hidden first in either callback, and any 2xx body goes to a
 * request-specific view callback. A 401 redirects to LoginActivity, other HTTP errors are shown
 * from the raw error body, and every transport failure becomes a toast.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.ITabFragmentView;
import com.galriria.life.models.AllTransactionHistoryDataModel;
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

public class TransactionTabFragmentPresenter extends BasePresenter<ITabFragmentView> {

    /**
     * Behaves like the profile call in SupportPresenter, with results arriving through
     * onViewProfileSuccess.
     */
    public void getViewProfile(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Any 2xx counts as success here, unlike the 200-only test in
                // SupportTicketPresenter.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    // Clears this Activity and the ones beneath it in the task that share its
                    // affinity, so Back from the login screen does not lead back into the tab.
                    context.finishAffinity();
                } else {

                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String error = errorBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        // Exceptions while reading or showing the error body are logged and
                        // swallowed.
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
                    // Timeouts get the localized slow-connection text, and every other failure
                    // shows the throwable's message.
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Loads the transaction history. Unlike submitTicketsApi, this signature puts headers before
     * the body, matching the order getAllTransaction receives them; the body is built by the
     * caller and forwarded unchanged.
     */
    public void getHistory(Activity context, HashMap<String, String> headers, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getAllTransaction(headers, requestBody).enqueue(new Callback<AllTransactionHistoryDataModel>() {
            @Override
            public void onResponse(Call<AllTransactionHistoryDataModel> call, Response<AllTransactionHistoryDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // The history goes to onHistorySuccess, separate from the profile callback, so
                    // both calls can run against the same view.
                    getView().onHistorySuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {

                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String error = errorBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        // Only logged, so a failed status with an unreadable body leaves the tab
                        // unchanged and shows no message.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }

                }
            }

            @Override
            public void onFailure(Call<AllTransactionHistoryDataModel> call, Throwable t) {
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

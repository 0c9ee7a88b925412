/*
 * Issues three independent asynchronous requests for a screen that registers a payout bank
 * account: fetch the profile, fetch the bank list, and post the new account details. Each method
 * optionally shows a progress dialog and enqueues its call. When a callback arrives, it hides the
 * dialog and then does one of three things: hands a 2xx body to the matching view method, sends
 * the user to login on 401, or shows the server's error body. Failures without an HTTP response
 * become a toast. Timeouts get a fixed slow-connection text, and other failures get the
 * throwable's own message. Nothing here orders the three calls.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAddPayout2AccountView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2BankDataModel;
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

public class AddPayout2AccountPresenter extends BasePresenter<IAddPayout2AccountView> {

    /**
     * The same isProcess flag controls showing and hiding the dialog, so a caller passing false
     * gets neither.
     */
    public void getViewProfile(Activity context, HashMap<String, String> params, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(params);

        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();

                // Any 2xx counts as success here, unlike the exact-200 check in
                // AddFundUpiPresenter. For a 204, Retrofit gives a null body, and that null is
                // passed to the view as is.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        // The body is closed by try-with-resources after string() consumes it. A
                        // null error body shows nothing.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorString = errorBody.string();
                                Utility.showErrorMessage(context, errorString);
                            }
                        }
                    } catch (Exception e) {
                        // Only logged: if reading the body or showErrorMessage throws, the user
                        // gets no message.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts use the string resource. Every other throwable shows t.getMessage(), so
                // that toast's text comes from the underlying exception.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * The params map goes unchanged to getPayout2BankList, and the result goes to
     * onBankListSuccess. The error handling is identical to getViewProfile.
     */
    public void getBankList(Activity context, HashMap<String, String> params, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<Payout2BankDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getPayout2BankList(params);

        call.enqueue(new Callback<Payout2BankDataModel>() {
            @Override
            public void onResponse(Call<Payout2BankDataModel> call, Response<Payout2BankDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();

                // A 2xx reply, including one with a null body, goes straight to the view.
                if (response.isSuccessful()) {
                    getView().onBankListSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorString = errorBody.string();
                                Utility.showErrorMessage(context, errorString);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<Payout2BankDataModel> call, Throwable t) {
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
     * Here params precedes requestBody in the signature, which is the same order passed to
     * payout2BankAccountApi.
     */
    public void addBankApi(Activity context, HashMap<String, String> params, RequestBody requestBody, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().payout2BankAccountApi(params, requestBody);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) Utils.hideProgressDialog();

                // onAddBankSuccess receives whatever body Retrofit parsed, which is null for a 204
                // reply.
                if (response.isSuccessful()) {
                    getView().onAddBankSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        // Same pattern as the other two methods: the raw error text is passed to
                        // showErrorMessage and the body is closed afterwards.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorString = errorBody.string();
                                Utility.showErrorMessage(context, errorString);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // As in the other two methods, the toast shows the throwable's own message
                    // rather than a fixed resource string.
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

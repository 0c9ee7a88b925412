/*
 * Drives the AEPS wallet-to-wallet screen with two asynchronous calls on the 30-second API client:
 * a profile fetch and a money transfer. Both show an optional progress dialog and hide it when the
 * callback fires. A 2xx body goes to the view, a 401 sends the user to login and clears the task,
 * and transport failures become toasts. For other statuses the transfer adds a special case: a 422
 * body that parses into a BaseResponse with a message is delivered through the same view callback
 * as a completed transfer.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAEPSWalletToWalletView;
import com.galriria.life.models.BaseResponse;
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
import retrofit2.http.Body;

public class AepsWalletToWalletPresenter extends BasePresenter<IAEPSWalletToWalletView> {
    /**
     * Fetches the profile for onViewProfileSuccess. Unlike the AEPS operation presenter, it keeps
     * no retry counter.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // On a 401, LoginActivity opens and finishAffinity clears this activity and
                    // those below it in the task, so the user must sign in again.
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
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                else
                    new CustomToastNotification(context, t.getMessage());
            }

        });
    }

    /**
     * Posts requestBody to aepsWalletTransfer. The view learns the outcome only through
     * onTransferMoneySuccess, an error message or a toast.
     */
    public void transferMoney(final Activity context, HashMap<String, String> header, @Body RequestBody requestBody, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().aepsWalletTransfer(header, requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    // Only status codes 200 through 299 reach this branch.
                    getView().onTransferMoneySuccess(response.body());
                }
                else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        // The error text is read once and reused for both parsing and display, and
                        // a missing error body becomes an empty string.
                        String error = response.errorBody() != null ? response.errorBody().string() : "";
                        // A 422 carries a structured rejection. When it parses into a BaseResponse
                        // with a non-null message, the view receives it through
                        // onTransferMoneySuccess and can show the server's wording. Otherwise the
                        // raw text is shown. For example, a 422 body with a message field reaches
                        // the view, while an empty body gives null from Gson and falls through to
                        // showErrorMessage.
                        if(response.code()==422) {
                            Gson gson = new Gson();
                            // If the JSON is malformed, fromJson throws and the catch below only
                            // logs it, so no message reaches the user for that 422.
                            BaseResponse data = gson.fromJson(error, BaseResponse.class);
                            if(data != null && data.getMessage()!=null){
                                getView().onTransferMoneySuccess(data);
                            }
                            else {
                                Utility.showErrorMessage(context, error);
                            }
                        }
                        else {
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                // Timeouts show the localized slow-connection text, and other failures show the
                // throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                else
                    new CustomToastNotification(context, t.getMessage());
            }
        });
    }
}

/*
 * Sends three asynchronous home-screen requests (profile fetch, logout and KYC data) through the
 * API client and reports each outcome to the attached IHomeView. Every method follows the same
 * path: optionally show a progress dialog, enqueue the call, then hide the dialog first in
 * whichever callback fires. A 2xx response goes to the matching view callback, and any other
 * status code shows the raw error body text. The exception is a 401 on the profile call, which
 * sends the user to LoginActivity instead. Transport failures become a toast, with a fixed
 * slow-network message for timeouts.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IHomeView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.KycDataModal;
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

public class HomePagePresenter extends BasePresenter<IHomeView> {
    /**
     * The isProcess flag controls both showing and hiding the dialog, so a caller passing false
     * never has a dialog opened or closed by this call.
     */
    public void getViewProfile(Activity context, HashMap<String, String> parameterMap, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        // The enqueue call returns at once, and for each call exactly one of onResponse or
        // onFailure runs later.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(parameterMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // A response counts as successful for status codes 200 to 299. The converted
                    // body is passed on as is and can be null, for example on a 204.
                    getView().onViewProfileSuccess(response.body());
                } else {

                    if (response.code()==401){
                        // Session expired: send the user back to login
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity, so Back cannot return to the home screen after
                        // the redirect.
                        context.finishAffinity();
                    }else{
                        try {
                            // The try-with-resources block closes the error body after it is read.
                            // Calling string() drains the whole stream, so the body can be read
                            // only once.
                            try (ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String string = responseBody.string();
                                    // The body text, such as a JSON error object, is handed over
                                    // unparsed. Any exception while reading or showing it ends in
                                    // the log line below instead of escaping the callback.
                                    Utility.showErrorMessage(context, string);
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

                // The dialog is hidden here as well, so a network failure does not leave it on
                // screen.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Both timeout types map to the localized slow-network string. Every other
                // Throwable shows its own message text.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // This is a timeout
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // This is not a timeout
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    public void logoutApi(Activity context, HashMap<String, String> parameterMap, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        // Unlike the profile call, a 401 here gets no special handling and goes through the
        // generic error-body path below.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().logout(parameterMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // The view decides what a successful logout means, because only the server's
                    // response body is passed to it.
                    getView().onCheckLogoutSuccess(response.body());
                } else {
                    try {
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String string = responseBody.string();
                                Utility.showErrorMessage(context, string);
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
                    // This is a timeout
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // This is not a timeout
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    public void getKycData(Activity context, HashMap<String, String> parameterMap, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        // This follows the same flow as logout: the dialog is hidden first, then a 2xx body goes
        // to onKycDataSuccess and anything else shows the raw error text.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getKycData(parameterMap).enqueue(new Callback<KycDataModal>() {
            @Override
            public void onResponse(Call<KycDataModal> call, Response<KycDataModal> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onKycDataSuccess(response.body());
                } else {
                    try {
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String string = responseBody.string();
                                Utility.showErrorMessage(context, string);
                            }
                        }
                    } catch (Exception e) {
                        // Only the log records a read or display failure, so in that case the user
                        // sees nothing for a non-2xx reply.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<KycDataModal> call, Throwable t) {

                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // A timeout produces the same slow-network message that the other two calls use.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // This is a timeout
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // This is not a timeout
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

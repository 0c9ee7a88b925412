/*
 * Fetches the user profile and checks the KYC status through two asynchronous requests on the API
 * interface that AppController supplies, each sending only headers and no body. Both optionally
 * show a progress dialog, enqueue the call, and pass a successful body to a callback on the view
 * from BasePresenter. A 401 reply redirects to LoginActivity, other error bodies go to
 * Utility.showErrorMessage, and network failures become a toast.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IDMTKycStatusView;
import com.galriria.life.models.BaseResponse;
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

public class DmtKYCStatusPresenter extends BasePresenter<IDMTKycStatusView> {


    /**
     * Requests the profile with the caller's headers. When isProcess is true, the dialog shown
     * here is hidden at the start of whichever callback runs.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> headers, final boolean isProcess) {

        if (isProcess)
            Utils.showProgressDialog(context);

        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers);
        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {

                    // After a 401, LoginActivity is started and finishAffinity closes this
                    // activity and those below it in the task.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // The error body is read once with string() and closed by
                        // try-with-resources, and its raw text is what gets shown.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String error = errorBody.string();
                                Utility.showErrorMessage(context, error);
                            }

                        } catch (Exception e) {
                            // A failure while reading or showing the error is only logged, so the
                            // user may see nothing.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));

                } else {
                    new CustomToastNotification(context, t.getMessage());

                }
            }
        });
    }


    /**
     * Asks for the KYC status with headers alone. The returned BaseResponse goes to
     * onDmtKycStatusSuccess, and the view decides what the status means.
     */
    public void dmtKycStatusApi(final Activity context, HashMap<String, String> headers, final boolean isProcess) {

        if (isProcess)
            Utils.showProgressDialog(context);

        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().checkDmtKycStatus(headers);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onDmtKycStatusSuccess(response.body());
                } else {
                    // The error branch hides the dialog again without checking isProcess.
                    Utils.hideProgressDialog();
                    if (response.code() == 401) {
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
                            // Exceptions from reading the body are logged and not shown.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();

                // A timeout of either type gives the localized slow-connection toast, and other
                // failures show the throwable's message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));

                } else {
                    new CustomToastNotification(context, t.getMessage());

                }
            }
        });
    }

}

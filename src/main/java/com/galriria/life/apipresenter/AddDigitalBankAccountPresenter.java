/*
 * Backs the digital bank account screen with three authenticated Retrofit calls: it loads the user
 * profile, sends account details for verification and submits the account, and passes each
 * successful reply to IAddDigitalBankAccountView. Each method may show a progress dialog, enqueues
 * a call built from AppController's 30-second-timeout interface, and hides the dialog in whichever
 * callback finishes the request. Only the profile read sends a 401 to LoginActivity; the verify
 * and add calls show any non-2xx error body as a message. Network failures become toasts, with a
 * fixed text for timeouts. The code itself does not enforce any order between verifying and
 * adding.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAddDigitalBankAccountView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DigitalBankAccountVerifyDataModel;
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

public class AddDigitalBankAccountPresenter extends BasePresenter<IAddDigitalBankAccountView> {

    /*===== view profile API call =====*/
    public void getViewProfile(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        // The show here is paired with the hide calls in onResponse and onFailure through the same
        // final isProcess flag.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<ProfileDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header);

        //calling the api
        call.enqueue(new Callback<ProfileDataModel>() {
            // The callback runs on the Android main thread, so the dialog, the view and
            // startActivity can be used here without switching threads.
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Any 2xx counts as success here, and the view receives response.body() unchanged.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // A rejected token sends the user to login; finishAffinity() also removes the
                    // activities below this one in the task, so they cannot be resumed with Back.
                    Intent i = new Intent(context, LoginActivity.class);
                    context.startActivity(i);
                    context.finishAffinity();
                } else {
                    String errorData = null;
                    try {
                        // Read entire errorBody string first
                        try (ResponseBody errorBody = response.errorBody()) {
                            // A null error body skips the message, so that error ends silently.
                            if (errorBody != null) {
                                // The body stream can be consumed only once, so its text is read
                                // into a local before it is shown, and the resource block then
                                // closes the body.
                                errorData = errorBody.string(); // Store first
                                Utility.showErrorMessage(context, errorData);
                            }
                        }
                    } catch (Exception e) {
                        // The user sees nothing when reading or displaying the error body throws;
                        // only this log entry remains.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                // SocketTimeoutException is what the 30-second client raises when no reply
                // arrives, and both timeout types get the same slow-internet message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Any other failure shows the throwable's message text directly.
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /*===== digital bank account verify API call =====*/
    public void verifyBankAccountApi(final Activity context, RequestBody requestBody, HashMap<String, String> header, final boolean isProcess) {
        // Sends requestBody to the digital verification endpoint; the view is notified only
        // through onDigitalBankVerifySuccess.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<DigitalBankAccountVerifyDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().digitalBankAccountVerify(header, requestBody);

        //calling the api
        call.enqueue(new Callback<DigitalBankAccountVerifyDataModel>() {
            @Override
            public void onResponse(@NonNull Call<DigitalBankAccountVerifyDataModel> call, @NonNull Response<DigitalBankAccountVerifyDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // The parsed verification result goes to the view, which decides what follows.
                if (response.isSuccessful()) {
                    getView().onDigitalBankVerifySuccess(response.body());
                } else {
                    // No 401 branch is present, so an expired session during verification shows
                    // the server's error text rather than redirecting to login.
                    String errorData = null;
                    try {
                        // Read entire errorBody string first
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                errorData = errorBody.string(); // Store first
                                Utility.showErrorMessage(context, errorData);
                            }
                        }
                    } catch (Exception e) {
                        // A failure here leaves the verification result unknown to the view,
                        // because no view callback is made.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DigitalBankAccountVerifyDataModel> call, @NonNull Throwable t) {
                if (isProcess){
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

    /*===== add bank account API call =====*/
    public void addBankAccountApi(final Activity context, RequestBody requestBody, HashMap<String, String> header, final boolean isProcess) {
        // Submits the account with the same header map; its flow matches addBankAccountApi in the
        // plain bank-account presenter.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<BaseResponse> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().addBankAccountApi(header, requestBody);

        //calling the api
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Success is reported through onAddBankSuccess with the BaseResponse body.
                if (response.isSuccessful()) {
                    getView().onAddBankSuccess(response.body());
                } else {
                    String errorData = null;
                    try {
                        // Read entire errorBody string first
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                errorData = errorBody.string(); // Store first
                                Utility.showErrorMessage(context, errorData);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // The timeout message is chosen from the exception type alone and gives no
                    // sign of whether the server stored the account.
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

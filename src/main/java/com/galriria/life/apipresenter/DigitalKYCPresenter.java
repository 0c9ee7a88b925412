/*
 * Sends the digital KYC screen's network requests through the AppController API client and reports
 * each result to an IDigitalKycView. Profile and stored KYC data are read with the caller's map
 * alone, submission also sends a request body, and the two verification calls share one response
 * model. Each method optionally shows a progress dialog, enqueues its call, and hides the dialog
 * in whichever callback runs. Success goes to a matching view method, a 401 opens LoginActivity
 * and finishes the task's activities, other error statuses show the raw error body, and network
 * failures become a toast. No method here parses an error body for a specific status.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IDigitalKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DigitalKycUserDataModel;
import com.galriria.life.models.DigitalKycVerificationDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state of its own; every callback reaches the screen through getView() at the moment the
 * response arrives.
 */
public class DigitalKYCPresenter extends BasePresenter<IDigitalKycView> {

    /**
     * Reads the profile through getUserInfo and hands it to this view's onViewProfileSuccess. The
     * isProcess flag gates both showing and hiding the dialog, so passing false runs the call with
     * no dialog at all.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> hashMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(hashMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // The profile body is passed on without a null check; Retrofit leaves it null
                    // when a successful reply has no content.
                    getView().onViewProfileSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        // finishAffinity runs after startActivity, so the login screen is already
                        // launched when the activities in this task are closed.
                        context.finishAffinity();
                    }else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    // The error body is shown as raw text only if it is non-null;
                                    // a null body leaves the user with no message.
                                    Utility.showErrorMessage(context,errorBodyString);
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
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    // Timeouts of either type show the fixed slow-internet resource instead of the
                    // exception text.
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Like every other call in this class, a 401 here opens the login screen. Other error
     * statuses fall into the error-message path, and the raw body is shown.
     */
    public void createDigitalKyc(final Activity context, HashMap<String, String> hashMap, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        // The map and the request body go to digitalKYCSubmit unchanged; this presenter neither
        // builds nor inspects them.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().digitalKYCSubmit(hashMap, requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // This method uses a flat else-if chain instead of a nested if, but the order is
                // the same as elsewhere: success first, then 401, then the error body.
                if (response.isSuccessful()) {
                    getView().onKYCCreateSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            // Closing the body after one read releases the connection even if
                            // showErrorMessage throws.
                            try (errorBody) { // Automatically closes errorBody
                                String errorBodyString = errorBody.string(); // Read the error body as a string
                                Utility.showErrorMessage(context,errorBodyString);
                            }
                        }
                    } catch (Exception e) {
                        // A failure to read the body or to show the message is only logged, so the
                        // submit screen stays as it was with no visible error.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the stored KYC data through getDigitalKycUserDataApi using only the caller's map and
     * reports it with onDigitalKYCUserDataSuccess.
     */
    public void getDigitalKycUserDataApi(final Activity context, HashMap<String, String> hashMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getDigitalKycUserDataApi(hashMap).enqueue(new Callback<DigitalKycUserDataModel>() {
            @Override
            public void onResponse(Call<DigitalKycUserDataModel> call, Response<DigitalKycUserDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // A successful response whose body is missing reaches the view as null.
                    getView().onDigitalKYCUserDataSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    Utility.showErrorMessage(context,errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<DigitalKycUserDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Despite its general name, this calls digitalKycVerificationAadhaarApi and reports to
     * onDigitalKYCVerificationAadhaarSuccess; the PAN check is the separate method below.
     */
    public void digitalKycVerificationApi(final Activity context, HashMap<String, String> hashMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().digitalKycVerificationAadhaarApi(hashMap).enqueue(new Callback<DigitalKycVerificationDataModel>() {
            @Override
            public void onResponse(Call<DigitalKycVerificationDataModel> call, Response<DigitalKycVerificationDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // This passes the same model type that the PAN call uses, so the view knows
                    // which check answered only from which success method is called.
                    getView().onDigitalKYCVerificationAadhaarSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    Utility.showErrorMessage(context,errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<DigitalKycVerificationDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // The same timeout grouping as the other calls here, so both verification requests
                // show the same slow-network text.
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Uses the same request shape and response model as the Aadhaar call, routed to
     * digitalKycVerificationPanApi and onDigitalKYCVerificationPanSuccess.
     */
    public void digitalKycVerificationPanApi(final Activity context, HashMap<String, String> hashMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().digitalKycVerificationPanApi(hashMap).enqueue(new Callback<DigitalKycVerificationDataModel>() {
            @Override
            public void onResponse(Call<DigitalKycVerificationDataModel> call, Response<DigitalKycVerificationDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onDigitalKYCVerificationPanSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    // Any non-401 error on the PAN check shows the server's raw
                                    // body, with no parsing into the verification model.
                                    Utility.showErrorMessage(context,errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<DigitalKycVerificationDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Any other failure shows the Throwable's message, which can be null.
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

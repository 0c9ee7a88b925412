/*
 * Drives the network calls for AEPS registration: a profile lookup, user registration, a KYC
 * status check and bank registration. Each call goes through the 30-second-timeout API client and
 * is answered through a matching IAEPSView callback. Every method shows an optional progress
 * dialog and enqueues the request. In the callback it hides the dialog, resets the static
 * retryCount and branches on the HTTP status. Successful 2xx bodies go to the view, a 401 sends
 * the user to LoginActivity and clears the task's activities, and other codes show the server's
 * error body through Utility.showErrorMessage. Network failures turn into a toast, and none of the
 * methods relies on another having run first.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAEPSView;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsKYCStatusDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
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

public class AEPSRegisterPresenter extends BasePresenter<IAEPSView> {

    /**
     * Because it is static, all instances share it. Every onResponse in this class resets it to
     * zero regardless of status, and onFailure does not change it.
     */
    public static int retryCount = 0;


    /**
     * Fetches the profile for the headers in hm and hands it to onViewProfileSuccess. Both
     * callbacks capture the isProcess flag, so the dialog is hidden exactly when it was shown.
     */
    public void getViewProfile(Activity context, HashMap<String, String> hm, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<ProfileDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(hm);


        // The call runs asynchronously and this method returns before the response arrives, so the
        // view callback is the only sign of completion.
        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // For example, a 401 starts LoginActivity, and finishAffinity then closes this
                    // activity and the ones below it in the task. A 500 instead falls through to
                    // the error-body branch.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);

                        context.finishAffinity();
                    } else {
                        try {
                            // try-with-resources closes the body stream after string() has read
                            // it. When the error body is null, no message is shown.
                            try (ResponseBody errorBody = response.errorBody()) {
                                if (errorBody != null) {
                                    String errorBodyString = errorBody.string();
                                    Utility.showErrorMessage(context, errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            // Failures while reading the body, and any exception from
                            // showErrorMessage, end up here. They are only logged, which leaves
                            // the user without feedback for that response.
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

                // Timeouts from either API get the localized slow-internet text. For other
                // throwables, getMessage may return null, and that value is passed on as is.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Registers the AEPS user by posting body with headers hm. A 2xx result reaches
     * onRegisterSuccess, with a null body when the server sends no content.
     */
    public void aepsRegister(Activity context, HashMap<String, String> hm, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsRegisterDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().aepsRegister(hm, body);


        call.enqueue(new Callback<AepsRegisterDataModel>() {
            @Override
            public void onResponse(Call<AepsRegisterDataModel> call, Response<AepsRegisterDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onRegisterSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);

                        context.finishAffinity();
                    } else {
                        try {
                            try (ResponseBody errorBody = response.errorBody()) {
                                if (errorBody != null) {
                                    String errorBodyString = errorBody.string();
                                    Utility.showErrorMessage(context, errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AepsRegisterDataModel> call, Throwable t) {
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
     * Asks for the current AEPS KYC status using only the header map, with no request body, and
     * passes the result to onAEPSKYCStatusSuccess.
     */
    public void aepsKYCStatus(Activity context, HashMap<String, String> hm, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsKYCStatusDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getAepsKYCStatus(hm);


        call.enqueue(new Callback<AepsKYCStatusDataModel>() {
            @Override
            public void onResponse(Call<AepsKYCStatusDataModel> call, Response<AepsKYCStatusDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                // Any 2xx status counts, so the view receives whatever body Retrofit parsed, or
                // null when there was none.
                if (response.isSuccessful()) {
                    getView().onAEPSKYCStatusSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);

                        context.finishAffinity();
                    } else {
                        try {
                            try (ResponseBody errorBody = response.errorBody()) {
                                if (errorBody != null) {
                                    String errorBodyString = errorBody.string();
                                    Utility.showErrorMessage(context, errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AepsKYCStatusDataModel> call, Throwable t) {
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
     * Posts body to the bank registration endpoint and reports through onBankRegisterSuccess. Its
     * 401 and error handling follow the same pattern as the other methods here.
     */
    public void aepsBankRegister(Activity context, HashMap<String, String> hm, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsBankRegisterDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().aepsBankRegister(hm, body);


        call.enqueue(new Callback<AepsBankRegisterDataModel>() {
            @Override
            public void onResponse(Call<AepsBankRegisterDataModel> call, Response<AepsBankRegisterDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onBankRegisterSuccess(response.body());
                } else {
                    // The 401 check comes before the error body is read, so a session-expired
                    // response never reaches Utility.showErrorMessage.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);

                        context.finishAffinity();
                    } else {
                        try {
                            try (ResponseBody errorBody = response.errorBody()) {
                                if (errorBody != null) {
                                    String errorBodyString = errorBody.string();
                                    Utility.showErrorMessage(context, errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AepsBankRegisterDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // The dialog is hidden before the toast is created, so it is gone before the
                // message appears.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

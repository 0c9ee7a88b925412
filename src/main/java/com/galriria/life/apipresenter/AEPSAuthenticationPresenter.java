/*
 * Sends the AEPS authentication requests (a profile lookup and two registration variants) through
 * the 30-second-timeout API client and routes each outcome back to the attached
 * IAEPSAuthenticationView. Every method follows the same sequence. It optionally shows a progress
 * dialog and enqueues the call. In the callback it hides the dialog, resets the shared static
 * retryCount and branches on the HTTP result. A 2xx result goes to the view, a 401 sends the user
 * to LoginActivity and closes the task's activities, and any other error code has its raw error
 * body handed to Utility.showErrorMessage. Transport failures become a toast, and timeouts get a
 * localized slow-connection message.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAEPSAuthenticationView;
import com.galriria.life.models.AepsBankRegisterDataModel;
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

public class AEPSAuthenticationPresenter extends BasePresenter<IAEPSAuthenticationView> {

    /**
     * Because it is static, one counter is shared by every instance of this presenter. Each
     * onResponse sets it to zero whether the status was success or error, while onFailure leaves
     * it untouched.
     */
    public static int retryCount = 0;


    /**
     * Fetches the user profile with the header map hm and delivers it to onViewProfileSuccess. The
     * callbacks read the same isProcess flag, so the dialog is hidden only when it was shown.
     */
    public void getViewProfile(Activity context, HashMap<String, String> hm, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<ProfileDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(hm);


        // enqueue returns at once and the result arrives later in one of the two callbacks.
        // Retrofit on Android runs these callbacks on the main thread by default, so the UI calls
        // inside them are made there.
        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                retryCount = 0;
                // isSuccessful covers codes 200 to 299, so a 204 with no content still lands here
                // and passes a null body to the view.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // A 401 first starts LoginActivity, and then finishAffinity closes this
                    // activity and those beneath it in the task, so Back cannot return to these
                    // screens.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);

                        context.finishAffinity();
                    } else {
                        try {
                            // try-with-resources closes the error body after it is read. string()
                            // consumes the stream, so the body can be read only once.
                            try (ResponseBody errorBody = response.errorBody()) {
                                if (errorBody != null) {
                                    String errorBodyString = errorBody.string();
                                    Utility.showErrorMessage(context, errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            // This catches an IOException from reading the body and anything
                            // thrown while showing the message. The error is only logged, so the
                            // user sees nothing for that response.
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

                // Both timeout types get the localized slow-internet text. Any other failure shows
                // the throwable's own message, which can be null for some exceptions.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Posts body with headers hm to the aepsAuthRegister endpoint and reports the parsed result
     * through onBankRegisterSuccess. Error and failure handling match getViewProfile step for
     * step.
     */
    public void aepsAuthRegister(Activity context, HashMap<String, String> hm, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsBankRegisterDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().aepsAuthRegister(hm, body);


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

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as aepsAuthRegister but calls aeps2Authentication. Both variants report to
     * onBankRegisterSuccess, so the view cannot tell from the callback which endpoint answered.
     */
    public void aeps2AuthRegister(Activity context, HashMap<String, String> hm, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<AepsBankRegisterDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2Authentication(hm, body);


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

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

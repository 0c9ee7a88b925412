/*
 * Wraps three asynchronous calls on the 30-second API client for an AEPS screen: the user profile,
 * the AEPS bank list, and a balance or mini-statement request. Every method follows the same
 * pattern. It optionally shows a progress dialog, enqueues the call and hides the dialog once the
 * callback fires. A 2xx body goes to the matching view callback, a 401 sends the user to login and
 * clears the task, and any other status shows the error body text. Transport failures show a
 * toast. The static retryCount is shared by all instances and is reset whenever a response
 * arrives.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAepsOperationView;
import com.galriria.life.models.AepsBankListDataModel;
import com.galriria.life.models.AepsServiceDataModel;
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

public class AepsOperationPresenter extends BasePresenter<IAepsOperationView> {
    /**
     * Because this is static, every presenter instance shares the same value. Each received HTTP
     * response, whatever its status, sets it back to zero, while calls that reach onFailure leave
     * it unchanged.
     */
    public static int retryCount = 0;

    /**
     * Fetches the signed-in user's profile with the given headers, and isProcess decides whether a
     * progress dialog covers the request. The method returns at once. The outcome arrives later
     * through onViewProfileSuccess, a login redirect or an error message.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                // The dialog is hidden before branching, so it is gone on every outcome, including
                // a 401 and an unreadable error body.
                if (isProcess)
                    Utils.hideProgressDialog();
                retryCount = 0;
                // isSuccessful is true for status codes 200 through 299, and only then does the
                // parsed body reach the view.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    // try-with-resources closes the error body after its text is read once. A null
                    // body shows nothing, and if reading or displaying throws, the exception is
                    // only logged, so the user sees no message.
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
                // Both timeout types get the localized slow-connection text, and any other
                // throwable shows its own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                else
                    new CustomToastNotification(context, t.getMessage());
            }

        });
    }

    /**
     * Loads the AEPS bank list for onAepsBankListSuccess, with the same dialog, 401, error-body
     * and failure handling as getViewProfile.
     */
    public void getAepsBankList(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getAEPSBankList(header).enqueue(new Callback<AepsBankListDataModel>() {
            @Override
            public void onResponse(Call<AepsBankListDataModel> call, Response<AepsBankListDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                retryCount = 0;
                if (response.isSuccessful()) {
                    getView().onAepsBankListSuccess(response.body());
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
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<AepsBankListDataModel> call, Throwable t) {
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
     * Sends requestBody to aepsBalanceInquiryApi and hands a 2xx AepsServiceDataModel to
     * onAepsSuccess. Status and failure handling match the other two calls.
     */
    public void getAepsMiniStatementOrBalanceInquiryApi(Activity context, HashMap<String, String> header, RequestBody requestBody, final boolean isProcess) {
        try {
            if (isProcess)
                Utils.showProgressDialog(context);
            AppController.getInstance().getApiInterfaceTimeOut30Sec().aepsBalanceInquiryApi(header, requestBody).enqueue(new Callback<AepsServiceDataModel>() {
                @Override
                public void onResponse(Call<AepsServiceDataModel> call, Response<AepsServiceDataModel> response) {
                    if (isProcess)
                        Utils.hideProgressDialog();
                    retryCount = 0;
                    if (response.isSuccessful()) {
                        getView().onAepsSuccess(response.body());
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
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AepsServiceDataModel> call, Throwable t) {
                    if (isProcess)
                        Utils.hideProgressDialog();
                    if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                        new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                    else
                        new CustomToastNotification(context, t.getMessage());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while showing the dialog or enqueuing the call
            // reach this catch. Exceptions inside the callbacks run later and never arrive here.
            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
        }
    }
}

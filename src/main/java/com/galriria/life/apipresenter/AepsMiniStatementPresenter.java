/*
 * Loads the profile, the AEPS bank list and the AEPS mini statement through Retrofit, and reports
 * each 2xx result to the IAepsMiniStatementView from BasePresenter. All three methods follow one
 * pattern. An optional progress dialog surrounds the call, and every response resets the static
 * retryCount. A 401 opens LoginActivity and calls finishAffinity, and other error bodies go raw to
 * Utility.showErrorMessage. Every failure becomes a toast, using the slow-internet string for
 * timeouts.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAepsMiniStatementView;
import com.galriria.life.models.AEPSMiniStatementDataModel;
import com.galriria.life.models.AepsBankListDataModel;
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

public class AepsMiniStatementPresenter extends BasePresenter<IAepsMiniStatementView> {
    /**
     * This static counter is shared by all instances of this class and is separate from the one in
     * Aeps2MiniStatementPresenter.
     */
    public static int retryCount = 0;

    /**
     * Fetches the profile with optionsMap as the request options. A successful result reaches the
     * view only through onViewProfileSuccess.
     */
    public void getViewProfile(Activity context, HashMap<String, String> optionsMap, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);

        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(optionsMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                // The reset happens before branching, so the counter is zeroed on success, on 401
                // and on error responses alike, but not in onFailure.
                retryCount = 0;
                if (response.isSuccessful())
                    getView().onViewProfileSuccess(response.body());
                else if (response.code() == 401) {
                    // A 401 opens the login screen, and finishAffinity closes this activity and
                    // those below it so the user cannot go back to them.
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    // The error body is read once inside try-with-resources, which closes it. A
                    // read failure or an exception from showErrorMessage is logged instead of
                    // propagating.
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String error = responseBody.string();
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
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else
                    new CustomToastNotification(context, t.getMessage());
            }
        });
    }

    /**
     * Calls getAEPSBankList, not the AEPS2 endpoint, and delivers AepsBankListDataModel to
     * onAepsBankListSuccess.
     */
    public void getAepsBankList(Activity context, HashMap<String, String> optionsMap, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);

        AppController.getInstance().getApiInterfaceTimeOut30Sec().getAEPSBankList(optionsMap).enqueue(new Callback<AepsBankListDataModel>() {
            @Override
            public void onResponse(Call<AepsBankListDataModel> call, Response<AepsBankListDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                retryCount = 0;
                if (response.isSuccessful())
                    getView().onAepsBankListSuccess(response.body());
                else if (response.code() == 401) {
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String error = responseBody.string();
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
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else
                    new CustomToastNotification(context, t.getMessage());
            }
        });
    }

    /**
     * Posts requestBody to aepsMiniStatementApi. Unlike the AEPS2 version, error bodies and
     * transport failures are shown without JSON parsing and without Retry alerts.
     */
    public void getAepsMiniStatementApi(Activity context, HashMap<String, String> optionsMap, RequestBody requestBody, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);

        AppController.getInstance().getApiInterfaceTimeOut30Sec().aepsMiniStatementApi(optionsMap, requestBody).enqueue(new Callback<AEPSMiniStatementDataModel>() {
            @Override
            public void onResponse(Call<AEPSMiniStatementDataModel> call, Response<AEPSMiniStatementDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                retryCount = 0;
                if (response.isSuccessful())
                    getView().onAepsMIniStatementSuccess(response.body());
                else if (response.code() == 401) {
                    Intent newActivity = new Intent(context, LoginActivity.class);
                    context.startActivity(newActivity);
                    context.finishAffinity();
                } else {
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);

 }
                }
            }

            @Override
            public void onFailure(Call<AEPSMiniStatementDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                // For a throwable that is not a timeout, t.getMessage() can be null, and it is
                // passed to CustomToastNotification unchanged.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else
                    new CustomToastNotification(context, t.getMessage());
            }
        });
    }
}

/*
 * Runs three asynchronous requests for the KYC screen: submitting KYC details, fetching stored KYC
 * data and fetching the user profile. Each request goes through the 30-second API client from
 * AppController and reports back to the IUserKycView that getView() returns. Each method can show
 * a progress dialog before it enqueues the call, and it hides that dialog in both onResponse and
 * onFailure, so the dialog closes on every outcome. Successful bodies go to a view callback. Error
 * bodies are shown through Utility.showErrorMessage or reported through the view's onFailed.
 * Transport failures become a toast, and timeouts get a fixed slow-internet message instead of the
 * exception text.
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
import com.galriria.life.interfaces.IUserKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.KycDataModal;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserKycPresenter extends BasePresenter<IUserKycView> {
    /**
     * Sends requestBody with the given headers to createKyc. Pass isProcess as false to run the
     * call without a dialog, for example for a background refresh. The activity is kept by the
     * callback and used later for the dialog, toasts and error text.
     */
    public void userKycDetail(final Activity context, RequestBody requestBody, HashMap<String, String> headers, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        // enqueue returns at once; the result arrives later in one of the two callbacks below. On
        // Android, Retrofit delivers them on the main thread by default, which is where the dialog
        // and view calls run.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().createKyc(requestBody, headers).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // isSuccessful covers any 2xx code. The body is passed on as received, so a 2xx
                // with an empty body reaches the view as null.
                if (response.isSuccessful()) {
                    getView().onUserKycSuccess(response.body());
                } else {
                    // Parse error body
                    try (ResponseBody errorBody = response.errorBody()) {
                        // The try-with-resources closes the error body after string() has consumed
                        // it. A null error body shows nothing. The view gets no callback on this
                        // path, unlike getKycData.
                        if (errorBody != null) {
                            Utility.showErrorMessage(context, errorBody.string());
                        }
                    } catch (Exception e) {
                        // This catches failures while reading the body and anything
                        // showErrorMessage throws. The failure is only logged, so the user sees no
                        // message.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if(isProcess){
                    Utils.hideProgressDialog();
                }
                // OkHttp reports connect and read timeouts as SocketTimeoutException. Any other
                // failure shows t.getMessage() as the toast text, and that text may be null.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context,context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the stored KYC data using only the headers. Any non-2xx code, including 401, goes to
     * onFailed without reading the error body, so the view must choose its own message.
     */
    public void getKycData(final Activity context, HashMap<String, String> headers, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getKycData(headers).enqueue(new Callback<KycDataModal>() {
            @Override
            public void onResponse(Call<KycDataModal> call, Response<KycDataModal> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onKycDataSuccess(response.body());
                } else {
                    getView().onFailed();
                }
            }

            @Override
            public void onFailure(Call<KycDataModal> call, Throwable t) {
                if(isProcess){
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context,context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the profile. A 401 sends the user to LoginActivity, and any other error code shows
     * the server's error body as a message.
     */
    public void getViewProfile(Activity context, HashMap<String, String> headers, final boolean isProcess) {
        // Show a progress dialog if required
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call,
                                   @NonNull Response<ProfileDataModel> response) {
                // Dismiss the progress dialog if it was shown
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // Example: a 401 starts LoginActivity and finishAffinity closes this activity
                    // and those below it in the task, so Back cannot return here. A 500 skips this
                    // branch and shows its error body.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // Parse error body
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                Utility.showErrorMessage(context, errorBody.string());
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if(isProcess){
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context,context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

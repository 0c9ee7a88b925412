/*
 * Sends three separate asynchronous requests through the API interface that AppController
 * supplies: the user's profile, the bank-and-state data, and adding a beneficiary bank. Each
 * method follows the same path. It optionally shows a progress dialog, enqueues the call, and on
 * reply either passes the parsed body to one callback on the view held by BasePresenter or handles
 * the error in place. An HTTP 401 sends the user to LoginActivity, other error replies show the
 * raw error body text, and transport failures become a toast. The presenter keeps no state of its
 * own.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IDMTBeneficiaryView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DmtBankStateDataModel;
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

public class DmtBeneficiaryPresenter extends BasePresenter<IDMTBeneficiaryView> {


    /**
     * Requests the profile with the caller's headers. When isProcess is true, a progress dialog
     * covers the wait and is hidden again in both callbacks, which is why the flag is final and
     * readable inside the anonymous Callback.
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

                // isSuccessful covers status codes 200 to 299, and the parsed ProfileDataModel
                // goes to the view as it is.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {

                    // On a 401, LoginActivity is started and finishAffinity closes this activity
                    // and those below it in the same task, so Back does not lead to the signed-out
                    // screens.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // try-with-resources closes the error body after its text is read.
                        // OkHttp's string() consumes the body, so it can be read only once.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String error = errorBody.string();
                                Utility.showErrorMessage(context, error);
                            }

                        } catch (Exception e) {
                            // A failure while reading or showing the error is only logged, so the
                            // user sees no message in that case.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();

                // Both timeout types show the localized slow-connection message. Any other failure
                // shows the throwable's own message as a toast.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));

                } else {
                    new CustomToastNotification(context, t.getMessage());

                }
            }
        });
    }


    /**
     * Same flow as getViewProfile, but it requests the bank and state data and sends the result to
     * onDmtBankStateSuccess.
     */
    public void dmtBankStateApi(final Activity context, HashMap<String, String> headers, final boolean isProcess) {

        if (isProcess)
            Utils.showProgressDialog(context);

        Call<DmtBankStateDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getDmtBankState(headers);
        call.enqueue(new Callback<DmtBankStateDataModel>() {
            @Override
            public void onResponse(Call<DmtBankStateDataModel> call, Response<DmtBankStateDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onDmtBankStateSuccess(response.body());
                } else {
                    // In the error branch the dialog is hidden again whatever isProcess is, before
                    // the 401 check.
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
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<DmtBankStateDataModel> call, Throwable t) {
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
     * Posts the caller's RequestBody with the headers to add a beneficiary bank. A successful
     * BaseResponse goes to onDmtAddBankSuccess, and errors get the same 401, error-body and
     * failure handling as the other requests.
     */
    public void dmtAddBeneficiaryBankApi(final Activity context, HashMap<String, String> headers, RequestBody body, final boolean isProcess) {

        if (isProcess)
            Utils.showProgressDialog(context);

        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().dmtAddBeneficiaryBankApi(headers, body);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onDmtAddBankSuccess(response.body());
                } else {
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
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }

                    }
                }
            }

            // onFailure is reached without any HTTP status, for example when no connection can be
            // made, so the 401 redirect never applies here.
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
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

}

/*
 * Drives the KYC steps through four asynchronous requests on the API interface that AppController
 * supplies: fetching the profile, submitting KYC data, submitting eKYC data and submitting the
 * eKYC OTP. Each method optionally wraps its call in a progress dialog, enqueues it, and hands a
 * successful body to the matching callback on the view kept by BasePresenter. Error replies with
 * 401 redirect to LoginActivity. Other error bodies go through Utility.showErrorMessage, except in
 * the eKYC request, which pulls a "message" field out of JSON. Transport failures become toasts,
 * or a Retry alert for eKYC.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IDMTKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DmtEkycDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DmtKYCPresenter extends BasePresenter<IDMTKycView> {


    /**
     * Requests the user profile with the caller's headers and passes a successful ProfileDataModel
     * to onViewProfileSuccess on the KYC view.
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

                    // finishAffinity closes this activity and those below it in the task once
                    // LoginActivity is started, so the user cannot navigate back into the KYC flow
                    // after a 401.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // The error body is closed by try-with-resources after string() consumes
                        // it. It must not be read a second time.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String error = errorBody.string();
                                Utility.showErrorMessage(context, error);
                            }

                        } catch (Exception e) {
                            // Reading or display errors are only logged, so no message appears on
                            // screen in that case.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();

                // A timeout of either type shows the localized slow-connection text instead of the
                // raw exception message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));

                } else {
                    new CustomToastNotification(context, t.getMessage());

                }
            }
        });
    }


    /**
     * Posts the KYC RequestBody with the headers. isProcess decides whether a dialog is shown
     * before enqueue and hidden first thing in either callback, and a successful BaseResponse goes
     * to onDmtKycSuccess.
     */
    public void dmtKycApi(final Activity context, HashMap<String, String> headers, RequestBody body, final boolean isProcess) {

        if (isProcess)
            Utils.showProgressDialog(context);

        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().dmtKycApi(headers, body);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onDmtKycSuccess(response.body());
                } else {
                    // The error branch hides the dialog again regardless of isProcess, before
                    // deciding between the 401 redirect and showing the body.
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

            // No status code exists on this path, so only the timeout check decides which text the
            // toast carries.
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


    /**
     * eKYC request. Unlike the other requests, error replies with a "message" appear in a "Retry"
     * alert rather than through Utility.showErrorMessage. The alert's listener does nothing, so
     * retrying is left to the user.
     */
    public void dmtEKycApi(final Activity context, HashMap<String, String> headers, RequestBody body, final boolean isProcess) {

        if (isProcess)
            Utils.showProgressDialog(context);

        // The reply is parsed as DmtEkycDataModel rather than BaseResponse and reaches the view
        // through onDmtEKycSuccess.
        Call<DmtEkycDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().dmtEKycApi(headers, body);
        call.enqueue(new Callback<DmtEkycDataModel>() {
            @Override
            public void onResponse(Call<DmtEkycDataModel> call, Response<DmtEkycDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onDmtEKycSuccess(response.body());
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
                                // A body that is not a JSON object is treated as one with no
                                // "message" key.
                                JSONObject jObjError;
                                try {
                                    jObjError = new JSONObject(error);
                                } catch (Exception parseError) {
                                    jObjError = new JSONObject();
                                }

                                // errorMsg stays empty unless the key exists. getString returns a
                                // non-string value converted to text.
                                String errorMsg = "";
                                if (jObjError.has("message"))
                                    errorMsg = jObjError.getString("message");

                                // With no "message" key, the body goes to Utility.showErrorMessage
                                // like the other requests.
                                if (jObjError.has("message")) {
                                    // For example, the body {"message":"Invalid request"} shows
                                    // "Invalid request" in the alert. A plain-text body such as
                                    // "Bad Gateway" fails parsing, has no key, and is shown whole
                                    // by showErrorMessage.
                                    new CustomAlertDialog(context, errorMsg, "Retry", view -> {});
                                } else {
                                    Utility.showErrorMessage(context, error);
                                }
                            }


                        } catch (Exception e) {
                            // This logs anything thrown while reading the body, reading the key or
                            // building the dialog, and nothing is shown to the user.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DmtEkycDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));

                } else {
                    // Unlike the other requests, a non-timeout failure here also uses the Retry
                    // alert, with the throwable's message as its text.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", view -> {});

                }
            }
        });
    }

    /**
     * OTP step of eKYC: posts the RequestBody with the headers and passes the BaseResponse to
     * onDmtEKycOTPSuccess. Its error replies go to showErrorMessage and failures to a toast, not
     * to the Retry alert.
     */
    public void dmtEKycOTPApi(final Activity context, HashMap<String, String> headers, RequestBody body, final boolean isProcess) {

        if (isProcess)
            Utils.showProgressDialog(context);

        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().dmtEKycOTPApi(headers, body);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess)
                    Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onDmtEKycOTPSuccess(response.body());
                } else {
                    // The dialog is hidden again whatever isProcess is, as in the other requests'
                    // error branches.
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
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();

                // A timeout of either type gives the localized slow-connection toast. Other
                // failures show their own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));

                } else {
                    new CustomToastNotification(context, t.getMessage());

                }
            }
        });
    }

}

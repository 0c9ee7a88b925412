/*
 * Issues each Bharat Bill Payment System request asynchronously through the shared API client from
 * AppController and sends the outcome either to the attached BBPSServiceView or straight to the
 * user. Every method follows the same path: optionally show a progress dialog, enqueue the call,
 * hide the dialog in whichever callback fires, then act on the result. A successful body goes to
 * the view, a 401 goes to the login screen, and any other HTTP error shows the server's error
 * text. Calls that get no HTTP response become toasts, with timeouts mapped to a fixed
 * slow-network message. The view is read through getView() only when a response arrives, and the
 * payment call adds a 422 branch that can report a failed transaction to the view.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.BBPSServiceView;
import com.galriria.life.models.BBPSFetchBillDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceOperatorFieldsDataModel;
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

/**
 * A Bharat Bill Payment System service presenter class.
 */
public class BBPSServicePresenter extends BasePresenter<BBPSServiceView> {

    /**
     * Takes no arguments. The view is attached afterwards through setView, inherited from
     * BasePresenter, and every success branch below depends on that having happened before the
     * response arrives.
     */
    public BBPSServicePresenter() {

    }


    /**
     * api for get view profile status.
     *
     * @param context
     * @param headers
     * @param isProcess
     */
    public void getViewProfile(final Activity context, HashMap<String, String> headers, final boolean isProcess) {
        // Shown only when isProcess is true. Each callback below hides it under the same flag, so
        // a dialog opened here is closed once whether the call succeeds, returns an HTTP error or
        // never gets a response.
        if (isProcess) Utils.showProgressDialog(context);
        // enqueue returns at once while Retrofit runs the request in the background. It later
        // delivers onResponse or onFailure, on the Android main thread by default, so this method
        // returns nothing and reports results only through the callbacks.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                // Hidden before any branch, so the dialog is gone before a new activity starts or
                // an error message appears.
                if (isProcess) Utils.hideProgressDialog();
                // isSuccessful covers codes 200 to 299. The body is passed to the view as is and
                // can be null, for example on a 204 with no content.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // A 401 means the session headers were rejected. The login screen is started,
                    // and finishAffinity closes this activity and those below it in its task, so
                    // back navigation cannot return to screens that used the old session.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        // Any other status, e.g. 400 or 500, lands here. errorBody holds the raw
                        // response text rather than a parsed model.
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // string() reads the whole body once. The finally block closes it
                                // even if showing the message throws, which releases the
                                // underlying connection.
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        // Catches failures from reading the body or from showErrorMessage, so they
                        // are only logged and never rethrown out of the Retrofit callback.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            // Called when no HTTP response was received, such as no network or a timeout, or when
            // a successful body could not be converted into ProfileDataModel.
            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) Utils.hideProgressDialog();
                // A connect or read timeout from OkHttp arrives as SocketTimeoutException and gets
                // the fixed localized string. Any other throwable shows its own message.
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * api for bbps service list.
     *
     * @param context
     * @param headers
     * @param isProcess
     */
    public void getBBPSServiceList(final Activity context, HashMap<String, String> headers, final boolean isProcess) {
        if (isProcess) Utils.showProgressDialog(context);
        // Same flow as getViewProfile, but only the headers are sent, and a successful body goes
        // to onBBPSServiceListSuccess.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbpsServiceListAPi(headers).enqueue(new Callback<BBPSServiceListDataModel>() {
            @Override
            public void onResponse(Call<BBPSServiceListDataModel> call, Response<BBPSServiceListDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceListSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSServiceListDataModel> call, Throwable t) {
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * api for getting bbps service operator.
     *
     * @param context
     * @param headers
     * @param requestBody
     */
    public void getBbpsServiceOperatorAPi(final Activity context, HashMap<String, String> headers, RequestBody requestBody, final boolean show_dialog) {

        if (show_dialog) Utils.showProgressDialog(context); //Only when we need to show the progress dialog
        // The RequestBody is built by the caller and forwarded unchanged. show_dialog plays the
        // part that isProcess plays in the other methods.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbpsServiceOperatorAPi(headers, requestBody).enqueue(new Callback<BBPSServiceOperatorDataModel>() {
            @Override
            public void onResponse(Call<BBPSServiceOperatorDataModel> call, Response<BBPSServiceOperatorDataModel> response) {
                if (show_dialog) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    // Only the success path reaches the view. A 401, other errors and failures are
                    // handled here without notifying it, so the view gets no callback for them.
                    getView().onBBPSServiceOperatorSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSServiceOperatorDataModel> call, Throwable t) {
                if (show_dialog) Utils.hideProgressDialog();
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * api for getting bbps service operator fields.
     *
     * @param context
     * @param headers
     * @param requestBody
     */
    public void getBbpsServiceOperatorFieldAPi(final Activity context, HashMap<String, String> headers, RequestBody requestBody, final boolean isProcess) {
        if (isProcess) Utils.showProgressDialog(context);
        // Forwards the caller's request body; the result reaches the view through
        // onBBPSServiceOperatorFieldsSuccess.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbpsServiceOperatorFieldsAPi(headers, requestBody).enqueue(new Callback<BBPSServiceOperatorFieldsDataModel>() {
            @Override
            public void onResponse(Call<BBPSServiceOperatorFieldsDataModel> call, Response<BBPSServiceOperatorFieldsDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceOperatorFieldsSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSServiceOperatorFieldsDataModel> call, Throwable t) {
                // Same mapping as the other methods: timeouts give the slow-internet text, and
                // other errors give their raw message.
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * api for fetching the bill of a bbps service operator.
     *
     * @param context
     * @param headers
     * @param requestBody
     */
    public void fetchBBPSServiceOperatorBillAPi(final Activity context, HashMap<String, String> headers, RequestBody requestBody, final boolean isProcess) {


        if (isProcess) Utils.showProgressDialog(context);
        // Uses the same client and error handling. Unlike payBBPSBillAPi, a 422 here is treated
        // like any other error and its text is shown.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().fetchBBPSBIll(headers, requestBody).enqueue(new Callback<BBPSFetchBillDataModel>() {
            @Override
            public void onResponse(Call<BBPSFetchBillDataModel> call, Response<BBPSFetchBillDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceBillsSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {

                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorMessage = errorBody.string();
                                Utility.showErrorMessage(context, errorMessage);
                            } finally {
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSFetchBillDataModel> call, Throwable t) {
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * api for getting payment response.
     *
     * @param context
     * @param headers
     * @param requestBody
     * @param isProcess
     */
    public void payBBPSBillAPi(final Activity context, HashMap<String, String> headers, RequestBody requestBody, final boolean isProcess) {
        // This is the one call whose error body can still reach the view, through
        // onTransactionFailed below.
        if (isProcess) Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().payBBPSBIll(headers, requestBody).enqueue(new Callback<BBPSPaymentResponseDataModel>() {
            @Override
            public void onResponse(Call<BBPSPaymentResponseDataModel> call, Response<BBPSPaymentResponseDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSPaymentSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                String errorMessage = errorBody.string();
                                // A 422 is tried as a structured payment result. For example, a
                                // 422 whose JSON parses with a non-null data field goes to
                                // onTransactionFailed, while a 422 with data null, or a 500, shows
                                // the raw body text.
                                if (response.code() == 422) {
                                    Gson gson = new Gson();
                                    // If the body does not parse into this model, or yields null,
                                    // the raw error text is shown instead.
                                    BBPSPaymentResponseDataModel response_model = null;
                                    try {
                                        // Malformed JSON makes Gson throw a JsonParseException
                                        // subtype. It is caught here, so response_model stays null
                                        // and the raw-text path is taken.
                                        response_model = gson.fromJson(errorMessage, BBPSPaymentResponseDataModel.class);
                                    } catch (JsonParseException e) {
                                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                    }

                                    // Requiring getData() to be non-null means a 422 carrying only
                                    // an error message is not reported to the view as a failed
                                    // transaction.
                                    if (response_model != null && response_model.getData() != null) {
                                        getView().onTransactionFailed(response_model);
                                    } else {
                                        Utility.showErrorMessage(context, errorMessage);
                                    }

                                } else {
                                    // Errors other than 422 skip parsing entirely.
                                    Utility.showErrorMessage(context, errorMessage);
                                }

                            } finally {
                                // Closed after both branches, so the text read once above serves
                                // both the parse attempt and the fallback message.
                                errorBody.close();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSPaymentResponseDataModel> call, Throwable t) {
                // The dialog is hidden on failure too. A payment that timed out shows only the
                // slow-network toast, and the view receives no callback.
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException ||
                        t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

/*
 * Drives a bill-payment (BBPS2) screen through five asynchronous calls on the 30-second API
 * client: profile, service list, operators for a service, bill fetch and bill payment. Each call
 * optionally shows a progress dialog and hides it when Retrofit's callback fires. A 2xx body goes
 * to the matching view method, and a 401 opens LoginActivity and clears the task. Other statuses
 * show the error body text, and network failures become toasts. The presenter keeps no state
 * between calls, so the view decides their order and supplies each request body. Only payment
 * treats a 422 specially, so a failed transaction's details can reach onTransactionFailed.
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
import com.galriria.life.interfaces.IBBPS2ServiceView;
import com.galriria.life.models.BBPS2BillFetchDataModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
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

public class BBPS2ServicePresenter extends BasePresenter<IBBPS2ServiceView> {

    /**
     * Fetches the signed-in user's profile for onViewProfileSuccess. The dialog is shown only when
     * isProcess is true, and the callback checks the same flag before hiding it.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // LoginActivity is started, and finishAffinity then closes this activity and
                    // the ones beneath it in the task, so Back cannot return to the bill screens
                    // without signing in.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    // try-with-resources closes the error body after its text is read. A null body
                    // shows nothing, and a failure while reading or showing it is only logged.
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
                // Both Java timeout types get the localized slow-connection message, and any other
                // throwable shows its own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                else
                    new CustomToastNotification(context, t.getMessage());
            }

        });
    }

    /**
     * Loads the list of BBPS services for onBBPSServiceListSuccess. It sends only headers, no
     * request body.
     */
    public void getBBPSServiceList(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbpsServiceListAPi(header).enqueue(new Callback<BBPSServiceListDataModel>() {
            @Override
            public void onResponse(Call<BBPSServiceListDataModel> call, Response<BBPSServiceListDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceListSuccess(response.body());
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
            public void onFailure(Call<BBPSServiceListDataModel> call, Throwable t) {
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
     * Sends requestBody to the BBPS2 operator endpoint and passes a 2xx
     * BBPS2ServiceOperatorDataModel to onBBPSServiceOperatorSuccess. The presenter does not build
     * or check the body, so the caller must supply whatever the endpoint expects.
     */
    public void getBbpsServiceOperatorAPi(final Activity context, HashMap<String, String> header, RequestBody requestBody, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbps2ServiceOperatorAPi(header, requestBody).enqueue(new Callback<BBPS2ServiceOperatorDataModel>() {
            @Override
            public void onResponse(Call<BBPS2ServiceOperatorDataModel> call, Response<BBPS2ServiceOperatorDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceOperatorSuccess(response.body());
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
            public void onFailure(Call<BBPS2ServiceOperatorDataModel> call, Throwable t) {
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
     * Sends requestBody to the BBPS2 bill-fetch endpoint and hands a 2xx BBPS2BillFetchDataModel
     * to onBBPSServiceBillsSuccess. Other statuses follow the shared pattern, with no 422 special
     * case here.
     */
    public void fetchBBPSServiceOperatorBillAPi(final Activity context, HashMap<String, String> header, RequestBody requestBody, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbps2BillFetchAPi(header, requestBody).enqueue(new Callback<BBPS2BillFetchDataModel>() {
            @Override
            public void onResponse(Call<BBPS2BillFetchDataModel> call, Response<BBPS2BillFetchDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceBillsSuccess(response.body());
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
            public void onFailure(Call<BBPS2BillFetchDataModel> call, Throwable t) {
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
     * Submits a bill payment built from requestBody. A 2xx response goes to onBBPSPaymentSuccess
     * and a 401 goes to login. Other statuses are split below so that a structured 422 reaches
     * onTransactionFailed instead of a plain message.
     */
    public void payBBPSBillAPi(final Activity context, HashMap<String, String> header, RequestBody requestBody, final boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbps2BillPayAPi(header, requestBody).enqueue(new Callback<BBPSPaymentResponseDataModel>() {
            @Override
            public void onResponse(Call<BBPSPaymentResponseDataModel> call, Response<BBPSPaymentResponseDataModel> response) {
                if (isProcess)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    // Only status codes 200 through 299 reach the success callback.
                    getView().onBBPSPaymentSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    // The error text is read once into error and then used both for parsing and
                    // for display. try-with-resources closes the body on every path through this
                    // block.
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String error = errorBody.string();
                            // A 422 whose body parses to a BBPSPaymentResponseDataModel with
                            // non-null data goes to onTransactionFailed, so the view receives the
                            // failed transaction's details. A 422 without data or with a body
                            // that cannot be parsed, and any other non-401 status, shows the raw
                            // body text.
                            if(response.code()==422) {
                                // A new Gson instance is created for each 422 response, and the
                                // presenter keeps none between calls.
                                Gson gson = new Gson();
                                BBPSPaymentResponseDataModel data = null;
                                // A JsonParseException is caught here rather than by the outer
                                // catch, so data stays null and the code still reaches
                                // showErrorMessage. Caught by the outer catch instead, it would
                                // produce only a log line.
                                try {
                                    data = gson.fromJson(error, BBPSPaymentResponseDataModel.class);
                                } catch (JsonParseException e) {
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                                // data itself is checked because Gson returns null for an empty
                                // body. For example, an empty 422 body leaves data null, and the
                                // raw text is displayed.
                                if(data!=null && data.getData()!=null){
                                    getView().onTransactionFailed(data);
                                }
                                else {
                                    Utility.showErrorMessage(context, error);
                                }
                            }
                            else {
                                Utility.showErrorMessage(context, error);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions from reading the body text, from showErrorMessage or from the
                        // view callbacks end here and are only logged, so the user sees no
                        // message.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BBPSPaymentResponseDataModel> call, Throwable t) {
                if (isProcess)
                    Utils.hideProgressDialog();
                // Timeouts show the slow-connection message, and other network failures show the
                // throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                else
                    new CustomToastNotification(context, t.getMessage());
            }
        });
    }
}

/*
 * Issues the server calls behind the recharge view. Each public method sends one asynchronous
 * Retrofit request through AppController's API interface and routes the outcome back to the
 * attached IRechargeView. Every method follows the same steps: it optionally shows a progress
 * dialog, enqueues the call and hides the dialog in whichever callback arrives. It then hands a
 * 2xx body to a view callback, sends a 401 to LoginActivity, or shows the error body as a message.
 * The three recharge methods add a 422 branch that decodes the error body into
 * PayRechargeDataModel for a failed-transaction callback, and transport failures become toasts.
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
import com.galriria.life.interfaces.IRechargeView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.OperatorDataListModel;
import com.galriria.life.models.OperatorDataModel;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RechargePlanDataModel;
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
 * Holds no state of its own; the view comes from BasePresenter through getView(), so a view must
 * be attached before any response arrives, because each success path calls it directly.
 */
public class MobileRechargePresenter extends BasePresenter<IRechargeView> {

    /**
     * Requests the operator list and returns at once; the result reaches the view only through
     * onOperatorListSuccess. The headers map is sent unchanged, and isProcess decides whether a
     * progress dialog wraps the call.
     */
    public void getMobileOperatorList(Activity activity, HashMap<String, String> headers,  boolean isProcess) {

        // The same isProcess flag gates the hide in both callbacks, so a dialog opened here is
        // closed once, whichever way the call ends.
        if (isProcess) {
            Utils.showProgressDialog(activity);
        }
        // A fresh Call is built on each invocation, since a Retrofit Call can be executed only
        // once; repeated requests each need their own.
        Call<OperatorDataListModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getMobileRechargeOperator(headers);
        // enqueue returns immediately and runs the request in the background; Retrofit then
        // invokes exactly one of onResponse or onFailure.
        call.enqueue(new Callback<OperatorDataListModel>() {
            @Override
            public void onResponse(Call<OperatorDataListModel> call, Response<OperatorDataListModel> response) {
                if (isProcess) {
                    // The dialog is hidden before any branch, so it is already gone when the view
                    // callback runs or the login redirect starts.
                    Utils.hideProgressDialog();
                }
                // Any 2xx status, for example 200 or 201, counts as success, and the converted
                // body goes straight to the view.
                if (response.isSuccessful()) {
                    getView().onOperatorListSuccess(response.body());
                } else {
                    // A 401 sends the user to LoginActivity, and no error text is read or shown
                    // for it.
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity, so Back from the login screen does not return here;
                        // the login intent is started first, while the activity is still alive.
                        activity.finishAffinity();
                    }
                    else {
                        try {
                            // try-with-resources closes the error body after it is read, which
                            // releases the underlying connection even when showErrorMessage
                            // throws.
                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                // When there is no error body, this branch shows nothing at all.
                                if (responseBody != null) {
                                    // string() reads the whole body into memory and can be
                                    // consumed only once, which is why it is kept in a local.
                                    String errorBodyString = responseBody.string();
                                    // The raw text is passed on unchanged, and how it is
                                    // interpreted is left to showErrorMessage.
                                    Utility.showErrorMessage(activity, errorBodyString);
                                }
                            }
                        } catch (Exception e) {

                            // Reached when reading the body fails or when showErrorMessage itself
                            // throws; the user sees nothing, and only the log receives the
                            // exception.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OperatorDataListModel> call, Throwable t) {
                // Runs for transport-level problems that have no HTTP status, so the 401 redirect
                // can never apply here.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // OkHttp reports connect and read timeouts as SocketTimeoutException, so that
                // check covers the usual slow-network case; both types map to the same fixed
                // resource string.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Any other failure, such as lost connectivity or a converter error while
                    // decoding a 2xx body, shows the throwable's own message.
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }


    /**
     * Loads the user's profile through getUserInfo and passes the ProfileDataModel to
     * onViewProfileSuccess; progress, 401, error-body and failure handling match
     * getMobileOperatorList.
     */
    public void getViewProfile(Activity activity, HashMap<String, String> headers, boolean isProcess)
    {
        if (isProcess) {
            Utils.showProgressDialog(activity);
        }

        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers);
        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response)
            {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // As in every method here, only 401 gets special treatment; other non-2xx
                    // codes, 403 or 422 included, fall through to the raw error text.
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        activity.finishAffinity();
                    }
                    else {
                        try {
                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    Utility.showErrorMessage(activity, errorBodyString);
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
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }


    /**
     * Posts requestBody to getMobileOperator and hands the OperatorDataModel to
     * onOperatorDataSuccess. The body is a prebuilt OkHttp RequestBody whose content type and
     * fields the caller sets.
     */
    public void getMobileOperator(Activity activity, HashMap<String, String> headers,RequestBody requestBody, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(activity);
        }
        // The headers and requestBody are forwarded untouched; this presenter never inspects or
        // adds to them, so any required header must already be in the map.
        Call<OperatorDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getMobileOperator(headers,requestBody);
        call.enqueue(new Callback<OperatorDataModel>() {
            @Override
            public void onResponse(Call<OperatorDataModel> call, Response<OperatorDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onOperatorDataSuccess(response.body());
                } else {
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        activity.finishAffinity();
                    }
                    else {
                        try {
                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    Utility.showErrorMessage(activity, errorBodyString);
                                }
                            }
                        } catch (Exception e) {

                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OperatorDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }


    /**
     * Posts requestBody to getMobileOperatorPlan and hands the RechargePlanDataModel to
     * onOperatorPlanSuccess. Unlike the recharge calls, a 422 here is shown only as raw error
     * text.
     */
    public void getMobileOperatorPlan(Activity activity, HashMap<String, String> headers,RequestBody requestBody, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(activity);
        }
        Call<RechargePlanDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getMobileOperatorPlan(headers,requestBody);
        call.enqueue(new Callback<RechargePlanDataModel>() {
            @Override
            public void onResponse(Call<RechargePlanDataModel> call, Response<RechargePlanDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onOperatorPlanSuccess(response.body());
                } else {
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        activity.finishAffinity();
                    }
                    else {
                        try {
                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    Utility.showErrorMessage(activity, errorBodyString);
                                }
                            }
                        } catch (Exception e) {

                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargePlanDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }


    /**
     * Submits a recharge through mobileRecharge1Api. A 2xx body goes to onRechargeSuccess, and a
     * 422 whose decoded body has data goes to onTransactionFailed, so the view gets both outcomes
     * as the same PayRechargeDataModel type.
     */
    public void mobileRecharge1Api(Activity activity, HashMap<String, String> headers,RequestBody requestBody, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(activity);
        }
        // The three recharge methods differ only in which interface method builds this Call.
        Call<PayRechargeDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().mobileRecharge1Api(headers,requestBody);
        call.enqueue(new Callback<PayRechargeDataModel>() {
            @Override
            public void onResponse(Call<PayRechargeDataModel> call, Response<PayRechargeDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // The successful body reaches onRechargeSuccess as converted, without any
                    // check here on its contents.
                    getView().onRechargeSuccess(response.body());
                } else {
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        activity.finishAffinity();
                    }
                    else {

                        try {

                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    // Only 422 is decoded into the model; any other non-2xx code
                                    // apart from 401, for example 500, shows the raw body through
                                    // showErrorMessage below.
                                    if (response.code() == 422) {
                                        Gson gson = new Gson();
                                        // A body that is empty or does not match the model leaves
                                        // errorResponse null, so the raw body is shown below.
                                        PayRechargeDataModel errorResponse = null;
                                        try {
                                            // Gson reports malformed text as JsonSyntaxException,
                                            // a JsonParseException subclass, so a non-JSON body
                                            // such as an HTML error page lands in the catch below.
                                            errorResponse = gson.fromJson(errorBodyString, PayRechargeDataModel.class);
                                        } catch (JsonParseException e) {
                                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                        }


                                        // Decoding can succeed yet leave getData() null when the
                                        // JSON lacks the matching field. For example, a 422 body
                                        // carrying only an error message fails this test, and its
                                        // raw text is shown instead.
                                        if (errorResponse != null && errorResponse.getData()!=null) {

                                            // The view receives the decoded model rather than the
                                            // raw string, so it can read whatever getData() holds.
                                            getView().onTransactionFailed(errorResponse);
                                        }else {
                                            // This is the fallback for a null or data-less decode:
                                            // the full raw body string, not a parsed field, goes
                                            // to showErrorMessage.
                                            Utility.showErrorMessage(activity, errorBodyString);
                                        }

                                    }else {
                                        Utility.showErrorMessage(activity, errorBodyString);
                                    }

                                }
                            }
                        } catch (Exception e) {

                            // Read errors of the error body are only logged here.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayRechargeDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }

    /**
     * Second recharge endpoint. Request, success, 401, 422 and failure handling are identical to
     * mobileRecharge1Api, so keep all three recharge methods in step when changing one.
     */
    public void mobileRecharge2Api(Activity activity, HashMap<String, String> headers,RequestBody requestBody, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(activity);
        }
        Call<PayRechargeDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().mobileRecharge2Api(headers,requestBody);
        call.enqueue(new Callback<PayRechargeDataModel>() {
            @Override
            public void onResponse(Call<PayRechargeDataModel> call, Response<PayRechargeDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onRechargeSuccess(response.body());
                } else {
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        activity.finishAffinity();
                    }
                    else {
                        try {

                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    if (response.code() == 422) {
                                        // Each 422 creates a new Gson with default settings to
                                        // decode the body.
                                        Gson gson = new Gson();
                                        PayRechargeDataModel errorResponse = null;
                                        try {
                                            errorResponse = gson.fromJson(errorBodyString, PayRechargeDataModel.class);
                                        } catch (JsonParseException e) {
                                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                        }


                                        if (errorResponse != null && errorResponse.getData()!=null) {

                                            getView().onTransactionFailed(errorResponse);
                                        }else {
                                            Utility.showErrorMessage(activity, errorBodyString);
                                        }

                                    }else {
                                        Utility.showErrorMessage(activity, errorBodyString);
                                    }

                                }
                            }
                        } catch (Exception e) {

                            // This catch also receives an exception thrown by onTransactionFailed
                            // inside the try, and such an exception is then only logged.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayRechargeDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }


    /**
     * Third recharge endpoint, calling recharge3 on the interface; handling is the same as in the
     * other two recharge methods.
     */
    public void mobileRecharge3Api(Activity activity, HashMap<String, String> headers,RequestBody requestBody, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(activity);
        }
        Call<PayRechargeDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().recharge3(headers,requestBody);
        call.enqueue(new Callback<PayRechargeDataModel>() {
            @Override
            public void onResponse(Call<PayRechargeDataModel> call, Response<PayRechargeDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // All three recharge endpoints report success through the same
                    // onRechargeSuccess, so the view cannot tell from the callback which endpoint
                    // produced the result.
                    getView().onRechargeSuccess(response.body());
                } else {
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        activity.finishAffinity();
                    }
                    else {
                        try {

                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    if (response.code() == 422) {
                                        Gson gson = new Gson();
                                        PayRechargeDataModel errorResponse = null;
                                        try {
                                            errorResponse = gson.fromJson(errorBodyString, PayRechargeDataModel.class);
                                        } catch (JsonParseException e) {
                                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                        }


                                        if (errorResponse != null && errorResponse.getData()!=null) {

                                            getView().onTransactionFailed(errorResponse);
                                        }else {
                                            Utility.showErrorMessage(activity, errorBodyString);
                                        }

                                    }else {
                                        Utility.showErrorMessage(activity, errorBodyString);
                                    }

                                }
                            }
                        } catch (Exception e) {

                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayRechargeDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }

    /**
     * Posts requestBody to scratchRewardApi and passes the BaseResponse to onScratchRewardSuccess.
     * Errors follow the plain pattern, without the 422 decoding that the recharge calls use.
     */
    public void scratchRewardApi(Activity activity, HashMap<String, String> headers,RequestBody requestBody, boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(activity);
        }
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().scratchRewardApi(headers,requestBody);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // Any 2xx counts as success here, and what the BaseResponse contents mean for
                    // the user is left to the view.
                    getView().onScratchRewardSuccess(response.body());
                } else {
                    if(response.code()==401)
                    {
                        Intent i = new Intent(activity, LoginActivity.class);
                        activity.startActivity(i);
                        // Same redirect as elsewhere: LoginActivity is started before
                        // finishAffinity clears this task's activities.
                        activity.finishAffinity();
                    }
                    else {
                        try {
                            try (
                                    ResponseBody responseBody = response.errorBody()) {
                                if (responseBody != null) {
                                    String errorBodyString = responseBody.string();
                                    Utility.showErrorMessage(activity, errorBodyString);
                                }
                            }
                        } catch (Exception e) {

                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // Same timeout mapping as every other call here; the text comes from resources
                    // through the activity, so it follows the app's locale.
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }

}

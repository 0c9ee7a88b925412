/*
 * Sends the DTH recharge screen's network requests through the AppController API client and
 * reports each result to an IDTHRechargeView. Every method follows the same path. It optionally
 * shows a progress dialog, enqueues one Retrofit call, and hides the dialog in whichever callback
 * runs. It then hands a successful body to a view method, sends a 401 to LoginActivity, or passes
 * the raw error text to Utility.showErrorMessage. Network failures become a toast, and timeouts
 * map to a fixed string resource. Two of the recharge calls also read a 422 error body as a
 * PayRechargeDataModel, so the view can show a failed transaction.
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
import com.galriria.life.interfaces.IDTHRechargeView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DTHOperatorDataModel;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no fields of its own; each callback reaches the screen only through getView() from
 * BasePresenter, which is read when the response arrives rather than when the request is sent.
 */
public class DTHRechargePresenter extends BasePresenter<IDTHRechargeView> {

    /**
     * Fetches the profile with getUserInfo and the caller's map. isProcess decides whether the
     * progress dialog is shown, and the same captured flag gates hiding it in both callbacks.
     * Retrofit invokes exactly one of onResponse or onFailure, so each show is matched by one
     * hide.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> hashMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        // enqueue returns at once and the request runs in the background, so this method returns
        // nothing useful; only the callbacks below deliver the outcome.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(hashMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // isSuccessful covers status 200 to 299. The body goes to the view unchecked, and
                // Retrofit leaves it null for an empty 204 or 205 reply.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // A 401 starts LoginActivity first and then finishAffinity closes this
                    // activity and the ones beneath it in the task, so pressing back does not
                    // return to them; no error text is shown in this case.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }else {
                        try {
                            // An OkHttp response body can be read only once. The
                            // try-with-resources below closes it after string(), so the connection
                            // is released even if showErrorMessage throws.
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    Utility.showErrorMessage(context,errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from this block is only logged and the user sees no
                            // message for that response, whether it is an IOException from
                            // string() or something thrown inside Utility.showErrorMessage.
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
                // Both the java.util.concurrent and socket timeout types map to the slow-internet
                // string. Any other Throwable shows its own message, which can be null when it was
                // created without one.
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Loads the operator list through getDTHOperator and passes it to onOperatorSuccess. Its
     * dialog, 401, error-body and failure handling match getViewProfile step for step.
     */
    public void getMobileOperator(final Activity context, HashMap<String, String> hashMap, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getDTHOperator(hashMap).enqueue(new Callback<DTHOperatorDataModel>() {
            @Override
            public void onResponse(Call<DTHOperatorDataModel> call, Response<DTHOperatorDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onOperatorSuccess(response.body());
                } else {
                    // The 401 check sits inside the non-success branch, so it is reached only
                    // after isSuccessful has returned false.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    Utility.showErrorMessage(context,errorBodyString);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DTHOperatorDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // The same two timeout types are grouped here as in every other onFailure, so a
                // change to the slow-network message affects all calls alike.
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the caller's map and request body to the mobileRecharge1Api endpoint. Unlike the
     * second and third variants it has no 422 branch, so any 422 body is shown as raw text and
     * onTransactionFailed is never called from here.
     */
    public void mobileRecharge1Api(final Activity context, HashMap<String, String> hashMap, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().mobileRecharge1Api(hashMap, requestBody).enqueue(new Callback<PayRechargeDataModel>() {
            @Override
            public void onResponse(Call<PayRechargeDataModel> call, Response<PayRechargeDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // All three recharge variants report success through onRechargeSuccess with the
                // same model type, so the view cannot tell from the callback which endpoint
                // answered.
                if (response.isSuccessful()) {
                    getView().onRechargeSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    Utility.showErrorMessage(context,errorBodyString);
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
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Runs the same flow as mobileRecharge1Api against the mobileRecharge2Api endpoint, with one
     * extra rule for status 422. If the error body parses into a PayRechargeDataModel whose
     * getData() is not null, the view gets onTransactionFailed with that model instead of the raw
     * text.
     */
    public void mobileRecharge2Api(final Activity context, HashMap<String, String> hashMap, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().mobileRecharge2Api(hashMap, requestBody).enqueue(new Callback<PayRechargeDataModel>() {
            @Override
            public void onResponse(Call<PayRechargeDataModel> call, Response<PayRechargeDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onRechargeSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }
                    else
                    {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    // string() consumes the stream, so the body is read into text
                                    // once, before the status check; both the 422 parse and the
                                    // fallback message use this same string.
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    // For example, a 422 whose JSON fills the data part goes to
                                    // onTransactionFailed. A 422 with no data, an empty body, or
                                    // non-JSON text ends in showErrorMessage with the raw string.
                                    // A 400 or 500 skips parsing entirely.
                                    if (response.code() == 422) {
                                        Gson gson = new Gson();

                                        // Gson returns null for an empty body, and a JSON syntax
                                        // error leaves the model null too; either way the raw text
                                        // is shown.
                                        PayRechargeDataModel response1 = null;
                                        try {
                                            response1 = gson.fromJson(errorBodyString, PayRechargeDataModel.class);
                                        } catch (JsonParseException e) {
                                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                        }
                                        // Requiring getData() to be non-null means a body that
                                        // parses but carries no data is treated the same as text
                                        // that could not be parsed.
                                        if (response1 != null && response1.getData() != null) {
                                            getView().onTransactionFailed(response1);
                                        }
                                        else {
                                            Utility.showErrorMessage(context,errorBodyString);
                                        }
                                    }
                                    else
                                    {
                                        // Every error status other than 401 and 422 takes this
                                        // path when the error body is present.
                                        Utility.showErrorMessage(context,errorBodyString);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Only exceptions outside the inner JsonParseException catch reach
                            // this point, such as an IOException from string() or one raised
                            // inside a view or error-message call.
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
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }



    /**
     * Calls recharge3 with the same arguments as the other recharge variants and repeats
     * mobileRecharge2Api's 401, 422 and failure handling; only the endpoint differs.
     */
    public void mobileRecharge3Api(final Activity context, HashMap<String, String> hashMap, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().recharge3(hashMap, requestBody).enqueue(new Callback<PayRechargeDataModel>() {
            @Override
            public void onResponse(Call<PayRechargeDataModel> call, Response<PayRechargeDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onRechargeSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }
                    else
                    {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    // As in the second variant, the status alone is not enough:
                                    // the body must also parse and carry data before
                                    // onTransactionFailed is used.
                                    if (response.code() == 422) {
                                        Gson gson = new Gson();

                                        PayRechargeDataModel response1 = null;
                                        try {
                                            // fromJson is given the string already read rather
                                            // than the ResponseBody, so the closed body is never
                                            // read a second time.
                                            response1 = gson.fromJson(errorBodyString, PayRechargeDataModel.class);
                                        } catch (JsonParseException e) {
                                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                        }
                                        if (response1 != null && response1.getData() != null) {
                                            getView().onTransactionFailed(response1);
                                        }
                                        else {
                                            Utility.showErrorMessage(context,errorBodyString);
                                        }
                                    }
                                    else
                                    {
                                        Utility.showErrorMessage(context,errorBodyString);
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
                // A timeout shows the localized resource string, while other failures show the
                // Throwable's own text.
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Posts the caller's map and body to scratchRewardApi and passes the BaseResponse to
     * onScratchRewardSuccess. It has no 422 parsing, so every non-401 error shows the raw body.
     */
    public void scratchRewardApi(final Activity context, HashMap<String, String> hashMap, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().scratchRewardApi(hashMap, requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // The reward result goes to a view method of its own instead of
                    // onRechargeSuccess, even though the call shares this presenter and its
                    // progress dialog.
                    getView().onScratchRewardSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }else {
                        try {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try (errorBody) { // Automatically closes errorBody
                                    String errorBodyString = errorBody.string(); // Read the error body as a string
                                    // The raw error text is passed on unchanged; how it is turned
                                    // into a message is left to Utility.showErrorMessage.
                                    Utility.showErrorMessage(context,errorBodyString);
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
                // This follows the same failure handling as the recharge calls, so a lost
                // connection during a reward request looks to the user like any other network
                // failure.
                if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

/*
 * Fetches the user's profile and posts an activation request through aeps2FinoBankActive, passing
 * each 2xx body to the attached view. Both response callbacks set the class-wide retryCount to 0
 * whenever an HTTP response arrives, whatever its code; onFailure leaves the counter unchanged.
 * For a non-401 error, the activation call reads the error body as JSON and shows its "message" in
 * an alert labelled "Retry", falling back to the raw body. Non-timeout network failures of that
 * call also use the alert, while the profile call reports all problems through toasts or
 * showErrorMessage.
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
import com.galriria.life.interfaces.IAEPS2ActiveFinoBankView;
import com.galriria.life.models.BaseResponse;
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

public class Aeps2FinoBankPresenter extends BasePresenter<IAEPS2ActiveFinoBankView> {

    /**
     * Being static and public, this one counter is shared by every instance of the presenter and
     * by any other class that reads it. The shown methods assign it only in their onResponse
     * callbacks.
     */
    public static int retryCount = 0; // Maintain retry counter

    public void getViewProfile(Activity context, HashMap<String, String> params, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(params);

        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();

                // Reset retry count once a response arrives
                retryCount = 0;

                // Any 2xx passes, so a 204 reaches the view with a null body.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // On 401, LoginActivity is started and finishAffinity() closes this activity
                    // and those below it with the same affinity.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorString = errorBody.string();
                                Utility.showErrorMessage(context, errorString);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Non-timeout failures show the exception's own message in a toast.
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * requestBody carries the activation payload and is sent with params to aeps2FinoBankActive;
     * the dialog handling matches getViewProfile.
     */
    public void aepsActiveFinoBank(Activity context, HashMap<String, String> params, RequestBody requestBody, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2FinoBankActive(params, requestBody);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) Utils.hideProgressDialog();

                // Reset retry count once a response arrives
                retryCount = 0;

                if (response.isSuccessful()) {
                    getView().onActiveFinoBankSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                // The body is read once into a string so it can be both parsed
                                // and, on fallback, shown raw.
                                String errorResponse = errorBody.string();

                                // A body that is not a JSON object, or one without a "message"
                                // key, goes to Utility.showErrorMessage instead.
                                JSONObject jObjError;
                                // The inner catch turns a parse failure into an empty JSONObject
                                // instead of letting it reach the outer catch. For example, a
                                // plain-text body Bad Gateway becomes {} and is then shown raw.
                                try {
                                    jObjError = new JSONObject(errorResponse);
                                } catch (Exception jsonException) {
                                    jObjError = new JSONObject();
                                }
                                // Example: {"status":false,"message":"Invalid request"} gives
                                // reason "Invalid request" and an alert with that text.
                                // {"error":"x"} has no message key, so the full text {"error":"x"}
                                // is shown.
                                String reason = jObjError.has("message") ? jObjError.getString("message") : "";
                                if (jObjError.has("message")) {
                                    new CustomAlertDialog(context, reason, "Retry", view -> {
                                    });
                                } else {
                                    Utility.showErrorMessage(context, errorResponse);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Reached only if reading the body, building the alert or showErrorMessage
                        // throws. The exception is logged and the user sees nothing.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Unlike getViewProfile, non-timeout failures here use an alert with the
                    // exception's message rather than a toast.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", view -> {
                    });
                }
            }
        });
    }
}

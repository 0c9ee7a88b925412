/*
 * Fetches the user's profile and posts an activation request through aeps2JioBankActive, giving
 * each 2xx body to the attached view via getView(). The flow matches Aeps2FinoBankPresenter except
 * that no retry counter is kept or reset. Each method optionally shows a progress dialog, enqueues
 * its call and hides the dialog in whichever callback runs. A 401 on either call sends the user to
 * LoginActivity. For other error codes, the activation call looks in the body for a JSON "message"
 * and shows it in a "Retry" alert. Its non-timeout network failures use the same alert, while the
 * profile call reports problems through showErrorMessage or toasts.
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
import com.galriria.life.interfaces.IAEPS2ActiveJioBankView;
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

public class Aeps2JioBankPresenter extends BasePresenter<IAEPS2ActiveJioBankView> {

    public void getViewProfile(Activity context, HashMap<String, String> params, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(params);

        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();

                // Any 2xx is success; a 204 passes a null body to the view.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // On 401, the login screen is opened and finishAffinity() closes this activity
                    // and those below it with the same affinity, so no view callback follows.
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
                    // The toast text comes from the throwable itself, not from a string resource.
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * The dialog is gated by isProcess exactly as in getViewProfile, and requestBody is sent with
     * params to aeps2JioBankActive.
     */
    public void aepsActiveJioBank(Activity context, HashMap<String, String> params, RequestBody requestBody, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().aeps2JioBankActive(params, requestBody);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) Utils.hideProgressDialog();

                if (response.isSuccessful()) {
                    getView().onActiveJioBankSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                // The body is read once into a string, which serves both the JSON
                                // parse and the raw fallback.
                                String errorResponse = errorBody.string();

                                // A body that is not a JSON object, or one without a "message"
                                // key, goes to Utility.showErrorMessage instead.
                                JSONObject jObjError;
                                // A parse failure becomes an empty object here, so it cannot reach
                                // the outer catch. For example, the text Service Unavailable
                                // parses as nothing and is shown raw.
                                try {
                                    jObjError = new JSONObject(errorResponse);
                                } catch (Exception jsonException) {
                                    jObjError = new JSONObject();
                                }
                                // Example: {"message":"Account not found"} yields that reason and
                                // an alert. {"code":5} lacks the key, so the text {"code":5} goes
                                // to showErrorMessage.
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
                        // Logged only when reading the body, building the alert or
                        // showErrorMessage throws, so the user then sees nothing.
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
                    // Failures other than timeouts are shown in an alert with the exception's
                    // message, matching the activation call in Aeps2FinoBankPresenter.
                    new CustomAlertDialog(context, t.getMessage(), "Retry", view -> {
                    });
                }
            }
        });
    }
}

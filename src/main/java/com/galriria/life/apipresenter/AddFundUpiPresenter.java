/*
 * Runs two asynchronous Retrofit requests for an add-funds screen: one fetches the user's profile
 * and one posts a request body to the add-fund endpoint. Each success result goes to the attached
 * view through getView(). Both methods follow one sequence: optionally show a progress dialog,
 * enqueue the call, and hide the dialog in whichever callback runs. The outcome then goes to the
 * view, to an error message built from the error body, or to a toast when the request fails
 * without an HTTP response. The class keeps no state between calls.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IAddFundUPIView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayDataModel;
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

public class AddFundUpiPresenter extends BasePresenter<IAddFundUPIView> {

    /**
     * The same isProcess value controls both showing the dialog and hiding it in the callbacks, so
     * a caller passing false gets neither step.
     */
    public void getViewProfile(Activity context, HashMap<String, String> params, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(params);

        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                // Hiding comes before any branch, so the dialog closes on success, on 401 and on
                // an error body alike.
                if (isProcess) Utils.hideProgressDialog();

                // Success needs exactly 200. A 201 or 204 falls through to the last branch, where
                // errorBody() is null for a successful Retrofit response, so nothing is shown to
                // the user.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    try {
                        // The try-with-resources block closes the error body after string() has
                        // read it, and the body can be read only once.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorString = errorBody.string();
                                Utility.showErrorMessage(context, errorString);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from reading the body or from showErrorMessage is only
                        // logged, so the user sees no message in that case.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Both timeout types get the slow-connection text; every other throwable gets the
                // generic resource message rather than its own text.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, context.getString(R.string.msg_something_went_wrong));
                }
            }
        });
    }

    /**
     * requestBody comes before params in this signature, but they are passed to addFundRazorpayApi
     * in the order params, requestBody.
     */
    public void addAmountUpiApi(Activity context, RequestBody requestBody, HashMap<String, String> params, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        Call<RazorpayDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().addFundRazorpayApi(params, requestBody);

        call.enqueue(new Callback<RazorpayDataModel>() {
            @Override
            public void onResponse(Call<RazorpayDataModel> call, Response<RazorpayDataModel> response) {
                if (isProcess) Utils.hideProgressDialog();

                // This method has no 401 branch, so an expired session is treated like any other
                // error code and only its body is shown.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onAddAmountSuccess(response.body());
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
            public void onFailure(Call<RazorpayDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, context.getString(R.string.msg_something_went_wrong));
                }
            }
        });
    }

}

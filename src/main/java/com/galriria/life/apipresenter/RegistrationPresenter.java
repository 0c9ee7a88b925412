/*
 * Submits a registration request and reports success to an IRegisterView. Unlike the other
 * presenters, it takes a prebuilt RequestBody from the caller. On a non-2xx status it decodes the
 * error JSON itself with Gson and shows a single field message as a toast, instead of passing raw
 * text to Utility.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.galriria.life.R;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IRegisterView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ErrorResponse;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationPresenter extends BasePresenter<IRegisterView>{

    /**
     * body is sent as is, so the caller chooses its content type and fields.
     */
    public void getRegistration(Activity activity, RequestBody body, boolean isProcess){
        if (isProcess){
            Utils.showProgressDialog(activity);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().registration(body).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onRegisterSuccess(response.body());
                } else {
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {

                            Gson gson = new Gson();
                            assert response.errorBody() != null;
                            // The error JSON is parsed into ErrorResponse, whose getMessage() maps
                            // keys to lists of messages. For example,
                            // {"message":{"email":[],"phone":["already taken"]}} gives email with
                            // an empty list, which is skipped, and phone, which shows "already
                            // taken".
                            ErrorResponse errorResponse = gson
                                    .fromJson(response.errorBody().string(), ErrorResponse.class);
                            // Show only the first non-empty error message
                            loop:
                            for (Map.Entry<String, List<String>> entry : errorResponse.getMessage().entrySet()) {
                                List<String> errors = entry.getValue();
                                if (errors != null && !errors.isEmpty()) {
                                    String firstError = errors.get(0);
                                    new CustomToastNotification(activity, firstError);
                                    break loop;
                                }
                            }

                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts get the localized slow-network text; any other failure shows the
                // throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }

        });
    }

}

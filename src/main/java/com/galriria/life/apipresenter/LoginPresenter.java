/*
 * Sends a caller-built login request body through the API client and reports a 2xx reply to the
 * attached ILoginView through onLoginSuccess. A non-2xx reply shows the raw error body text, and
 * transport failures become a toast. When isProcess is true, a progress dialog covers the wait and
 * is hidden at the start of both callbacks.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.ILoginView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * The caller builds the RequestBody, so its content type and fields are decided there. This
     * method only sends it.
     */
    public void getLogin(Activity context, RequestBody requestBody, boolean isProcess) {

        if (isProcess){
            Utils.showProgressDialog(context);
        }
        RequestBody body = requestBody;
        AppController.getInstance().getApiInterfaceTimeOut30Sec().login(body).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (isProcess){
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    // No status code, not even 401, triggers a redirect here. Every non-2xx reply
                    // is shown as error text.
                    getView().onLoginSuccess(response.body());
                } else {
                    try {
                        // The error body is closed after one full read. If reading or showing it
                        // throws, the exception is logged and the callback returns normally.
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String errorBody = responseBody.string();
                                Utility.showErrorMessage(context, errorBody);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                // A timeout shows the localized slow-network string, and any other failure shows
                // the Throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // This is a timeout
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // This is not a timeout
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

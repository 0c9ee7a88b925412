/*
 * Runs two password requests, forgetPassword and updateForgotPassword, without any headers, and
 * passes each 2xx body to the view. Both follow one shape: an optional progress dialog around an
 * enqueued call, the raw error body shown for any non-2xx status, and a toast for transport
 * failures. Neither has a 401 branch, so an unauthorized reply is shown like any other error
 * status rather than redirecting to login.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galriria.life.R;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IForgotPasswordView;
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

public class ForgotPasswordPresenter extends BasePresenter<IForgotPasswordView> {
    /**
     * With isProcess true, the dialog shown here is hidden first in whichever callback runs, so it
     * never stays up after the call has ended.
     */
    public void getForgetPassword(Activity context, RequestBody body, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().forgetPassword(body);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onForgetPasswordSuccess(response.body());
                } else {
                    // Every non-2xx status lands here, 401 included. For example, a 422 reply has
                    // its body text read once and shown raw through showErrorMessage. A failure
                    // while reading or showing it is only logged, and the body is closed either
                    // way.
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                    // Timeouts get the slow-internet string resource. Any other failure shows the
                    // throwable's message.
                    if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as getForgetPassword, but it sends to updateForgotPassword and reports success
     * through onUpdatePasswordSuccess.
     */
    public void updateForgotPassword(Activity context, RequestBody body, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().updateForgotPassword(body);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onUpdatePasswordSuccess(response.body());
                }
                else {
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

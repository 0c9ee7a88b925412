/*
 * Sends three profile requests through AppController's Retrofit interfaces: an image upload, a
 * profile fetch and a profile data update. Each parsed success body goes to the view from
 * BasePresenter through a matching callback. Every call is enqueued, so each method returns at
 * once and its result arrives later in onResponse or onFailure. All three share one outcome
 * scheme: a 2xx reply goes to the view, and a 401 opens LoginActivity and finishes the current
 * activities. Any other status has its raw error body shown through Utility.showErrorMessage, and
 * a transport failure becomes a toast.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IEditProfileView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfilePresenter extends BasePresenter<IEditProfileView> {

    /**
     * Uses getApiInterfaceTimeOut15Sec rather than the TimeOut30Sec interface used by the other
     * calls here. It never shows a progress dialog, so the caller gets no busy indicator from this
     * method.
     */
    public void updateProfileImage(final Activity context, HashMap<String, String> headers, MultipartBody.Part uploadedFile) {
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut15Sec().updateProfileImage(headers, uploadedFile);
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers both
        // callbacks on the main thread, which is why they can touch the activity and the view
        // directly.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                // isSuccessful covers any 2xx status. For a 204 or 205 reply Retrofit gives a null
                // body, and that null is passed to the view unchanged.
                if (response.isSuccessful()) {
                    getView().onEditProfileImageSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    // try-with-resources closes the error body even when reading it fails, and
                    // errorBody() can be null, hence the check. For example, a 500 reply has its
                    // whole body text read by string() and handed to showErrorMessage as a raw
                    // string.
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        // Catches anything thrown while reading the body or by showErrorMessage,
                        // whatever the log tag says, and only logs it, so the user then sees no
                        // message.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                // Timeouts show the fixed slow-internet string resource. Every other failure, such
                // as no connection, shows the throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * When isProcess is true, a progress dialog is shown here. It is hidden as the first step of
     * whichever callback runs, so it is gone before any redirect, error message or toast.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> headers, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers);
        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if(isProcess)  Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                }else {
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String err=errorBody.string();
                            Utility.showErrorMessage(context,err);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * The caller builds the request body, and this method only adds the headers. Dialog and
     * outcome handling are the same as in getViewProfile.
     */
    public void updateProfileData(final Activity context, HashMap<String, String> headers,RequestBody body, boolean isProcess) {

        if(isProcess) Utils.showProgressDialog(context);
        Call<BaseResponse> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().updateProfileData(headers, body);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onEditProfileDataSuccess(response.body());
                }
                else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                }
                else {
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context, errorResponse);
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

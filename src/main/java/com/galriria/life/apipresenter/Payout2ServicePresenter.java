/*
 * Loads the current user's profile through the 30-second API client from AppController and passes
 * it to the attached IPayout2ServiceView. A 2xx hands the body to onViewProfileSuccess, and a 401
 * opens LoginActivity and closes the task's activities. Other HTTP errors show the raw error body
 * text, and network failures toast either a slow-connection message on timeout or the throwable's
 * own message.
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
import com.galriria.life.interfaces.IPayout2ServiceView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Payout2ServicePresenter extends BasePresenter<IPayout2ServiceView> {

    /**
     * isProcess decides both whether the dialog is shown now and whether each callback hides it,
     * so the success, error and failure paths dismiss exactly what was shown.
     */
    public void getViewProfile(Activity context, HashMap<String, String> header, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header).
                enqueue(new Callback<ProfileDataModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                        if (isProcess)
                            Utils.hideProgressDialog();
                        if (response.isSuccessful()) {
                            getView().onViewProfileSuccess(response.body());
                        } else {
                            // finishAffinity removes this activity and those beneath it in the
                            // task, leaving LoginActivity as the only screen started here.
                            if (response.code() == 401) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                context.finishAffinity();
                            } else {
                                // The error body is read once by string() and then closed by
                                // try-with-resources; a null error body shows nothing at all.
                                try (ResponseBody errorBody = response.errorBody()) {
                                    if (errorBody != null) {
                                        String errorString = errorBody.string();
                                        Utility.showErrorMessage(context, errorString);
                                    }
                                } catch (Exception e) {
                                    // Failures while reading the body or showing the message are
                                    // only logged, so the user gets no feedback in that case.
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                        if (isProcess)
                            Utils.hideProgressDialog();
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                        } else {
                            new CustomToastNotification(context, t.getMessage());
                        }
                    }
                });
    }

}

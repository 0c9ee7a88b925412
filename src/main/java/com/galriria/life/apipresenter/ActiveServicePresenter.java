/*
 * Loads the user profile and the list of active services through the 30-second-timeout API client
 * and passes each result to the attached IActiveServiceView. Both methods optionally show a
 * progress dialog, enqueue the request asynchronously and hide the dialog in whichever callback
 * fires. A 2xx response goes to the view, and network failures become a toast, with a localized
 * slow-connection message for timeouts. The profile call sends a 401 to LoginActivity, while the
 * service call treats every non-2xx code, 401 included, as an error body to display.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IActiveServiceView;
import com.galriria.life.models.ActiveServiceModel;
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

public class ActiveServicePresenter extends BasePresenter<IActiveServiceView> {


    /**
     * Fetches the profile for the headers in hm and delivers it to onViewProfileSuccess. Unlike
     * the AEPS presenters, this class keeps no retry counter.
     */
    public void getViewProfile(Activity context, HashMap<String, String> hm, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<ProfileDataModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(hm);


        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // On a 401, LoginActivity is started and finishAffinity closes this activity
                    // and those under it in the task, so the user lands on a fresh login screen.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);

                        context.finishAffinity();
                    } else {
                        try {
                            try (ResponseBody errorBody = response.errorBody()) {
                                if (errorBody != null) {
                                    String errorBodyString = errorBody.string();
                                    Utility.showErrorMessage(context, errorBodyString);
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
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Requests the active services with the header map hm and hands the parsed ActiveServiceModel
     * to onActiveServiceSuccess.
     */
    public void getServiceData(Activity context, HashMap<String, String> hm, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        Call<ActiveServiceModel> call;
        call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getActiveServices(hm);


        call.enqueue(new Callback<ActiveServiceModel>() {
            @Override
            public void onResponse(Call<ActiveServiceModel> call, Response<ActiveServiceModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onActiveServiceSuccess(response.body());
                } else {
                    // There is no 401 check here. For example, a 401 and a 500 both have their
                    // error body read and passed to Utility.showErrorMessage, and the user stays
                    // on the current screen.
                    try {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorBodyString = errorBody.string();
                                Utility.showErrorMessage(context, errorBodyString);
                            }
                        }
                    } catch (Exception e) {
                        // Errors from reading the body or showing the message are only logged.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ActiveServiceModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Timeouts get the localized slow-internet string. Other failures show getMessage,
                // which may be null.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

/*
 * Loads the user profile and the recharge commission plan for a screen behind
 * IRechargeCommissionPlanView, using the same show-dialog, enqueue and hide-dialog pattern as the
 * other presenters. The two requests are independent and may be called in either order. Each
 * result reaches its own view callback, and only the profile request treats 401 as a signal to
 * return to login.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IRechargeCommissionPlanView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RechargeCommissionPlan;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeCommissionPlanPresenter extends BasePresenter<IRechargeCommissionPlanView> {


    /**
     * Mirrors ProfilePresenter.getViewProfile: it calls the same getUserInfo endpoint and uses the
     * same 401 redirect, but reports to this screen's view.
     */
    public void getViewProfile(Activity activity, HashMap<String, String> body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(activity);
        }


        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(body).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    activity.finishAffinity();
                } else {
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorBodyString = errorBody.string();
                            Utility.showErrorMessage(activity, errorBodyString);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }

            }
        });
    }

    /**
     * There is no 401 branch here: an unauthorized response is treated like any other non-2xx
     * status and its raw error text is shown.
     */
    public void getRechargeCommissionPlan(Activity activity, HashMap<String, String> body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(activity);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().getRechargeCommissionPlan(body).enqueue(new Callback<RechargeCommissionPlan>() {
            @Override
            public void onResponse(Call<RechargeCommissionPlan> call, Response<RechargeCommissionPlan> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // The parsed plan, or null if the body was empty, goes to onCommissionPlanSuccess.
                if (response.isSuccessful()) {
                    getView().onCommissionPlanSuccess(response.body());
                } else {
                    // The error body is closed by try-with-resources. Read or display exceptions
                    // are only logged.
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorBodyString = errorBody.string();
                            Utility.showErrorMessage(activity, errorBodyString);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargeCommissionPlan> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Timeouts get the localized slow-network text; any other failure shows the
                // throwable's message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });

    }

}

/*
 * Backs a support-ticket screen implementing ISupportTicketView. It loads the user profile, loads
 * the list of ticket services and submits a new ticket, each as one enqueued Retrofit call on
 * AppController's 30-second-timeout client. Each call can wrap itself in the progress dialog,
 * hides it on every outcome, and sends a successful body to a view callback specific to that
 * request. Success here means exactly status 200, not any 2xx. Only the two loading calls redirect
 * to login on 401, and transport failures other than timeouts pass without any message.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.ISupportTicketView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.SupportTicketsDataModel;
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

public class SupportTicketPresenter extends BasePresenter<ISupportTicketView> {

    /**
     * Same profile request as in the other presenters, except that success demands status 200
     * exactly and non-timeout failures are silent.
     */
    public void getViewProfile(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Both tests must hold. A 204, for instance, passes isSuccessful but fails the
                // code check and skips the 401 branch. It reaches the error branch, where Retrofit
                // returns a null errorBody for successful responses, so neither the view nor the
                // user hears anything.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    // The login screen is requested first, then this Activity and the ones beneath
                    // it in the task that share its affinity are finished.
                    context.finishAffinity();
                } else {

                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String error = errorBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        // Read or display failures are only logged.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }

                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Only timeouts produce a toast. Any other failure just dismisses the dialog, and
                // the view receives no callback.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
            }
        });
    }

    /**
     * Fetches the ticket service list, with the same 200-only success test and 401 redirect as
     * getViewProfile.
     */
    public void getTicketServiceList(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getSupportTicketsServiceApi(headers).enqueue(new Callback<SupportTicketsDataModel>() {
            @Override
            public void onResponse(Call<SupportTicketsDataModel> call, Response<SupportTicketsDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful() && response.code() == 200) {
                    // The list goes to onServiceListSuccess, a callback separate from the profile
                    // one, so the view can tell the two results apart.
                    getView().onServiceListSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {

                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String error = errorBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<SupportTicketsDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
            }
        });
    }

    /**
     * Submits a ticket. This signature takes the body before the headers, while submitTicketApi
     * receives headers first; the caller builds requestBody, and it is forwarded untouched.
     */
    public void submitTicketsApi(Activity context, RequestBody requestBody, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().submitTicketApi(headers, requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // There is no 401 branch here. An unauthorized submit goes to the error-body
                // message like any other failed status, and the user stays on this screen.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onSuccess(response.body());
                } else {

                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String error = errorBody.string();
                            Utility.showErrorMessage(context, error);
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

                // As with the other calls in this presenter, non-timeout failures stay silent
                // apart from dismissing the dialog.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
            }
        });
    }
}

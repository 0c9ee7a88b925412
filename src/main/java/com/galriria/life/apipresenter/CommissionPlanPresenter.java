/*
 * Loads the user profile, the commission plan and the commission plan records through the
 * 30-second API client, and passes each parsed body to the ICommissionPlanView from getView().
 * Each request can be covered by a progress dialog that both callbacks dismiss, and each runs
 * without blocking the caller. An HTTP error shows the raw error body and a network-level failure
 * shows a toast. Only getViewProfile answers a 401 by returning to LoginActivity; the two
 * commission calls treat a 401 like any other failed status.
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
import com.galriria.life.interfaces.ICommissionPlanView;
import com.galriria.life.models.CommissionPlanDataModel;
import com.galriria.life.models.CommissionPlanRecordModel;
import com.galriria.life.models.ProfileDataModel;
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

/**
 * Keeps no fields; results reach the screen only through getView(), which each success branch
 * calls without a check.
 */
public class CommissionPlanPresenter extends BasePresenter<ICommissionPlanView> {

    /**
     * Same request and handling as getViewProfile in CertificatePagePresenter, but the result goes
     * to ICommissionPlanView.onViewProfileSuccess.
     */
    public void getViewProfile(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // On 401 the login screen starts, and finishAffinity closes this activity and
                    // those below it in the task, so the user cannot go back to this screen.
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
            public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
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
     * Sends only the headers. There is no 401 branch, so an unauthorized reply shows its error
     * body like any other failed status, and the user stays on this screen.
     */
    public void getCommissionPlan(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getCommissionPlan(headers).enqueue(new Callback<CommissionPlanDataModel>() {
            @Override
            public void onResponse(@NonNull Call<CommissionPlanDataModel> call, @NonNull Response<CommissionPlanDataModel> response) {
                // Dismissed before any branch so the dialog never outlives the request, whatever
                // the status code.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    getView().onCommissionPlanSuccess(response.body());
                } else {
                    // The error body is read once by string() and closed by try-with-resources. A
                    // read or display failure is only logged, so the user sees nothing for that
                    // response.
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
            public void onFailure(@NonNull Call<CommissionPlanDataModel> call, @NonNull Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // SocketTimeoutException does not extend TimeoutException, so both are tested; a
                // timeout shows the slow-internet string, and any other throwable shows its own
                // message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Posts the caller-built requestBody with the headers. This presenter neither builds nor
     * inspects it, so its format is left to the caller and the endpoint.
     */
    public void getCommissionPlanRecord(Activity context, HashMap<String, String> headers, RequestBody requestBody, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getCommissionPlanRecord(headers, requestBody).enqueue(new Callback<CommissionPlanRecordModel>() {
            @Override
            public void onResponse(@NonNull Call<CommissionPlanRecordModel> call, @NonNull Response<CommissionPlanRecordModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    // The parsed body goes to the view unchanged and may be null when the server
                    // sends a success with no content.
                    getView().onCommissionPlanRecordSuccess(response.body());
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
            public void onFailure(@NonNull Call<CommissionPlanRecordModel> call, @NonNull Throwable t) {
                // Also hidden on network failure, so every path that showed the dialog closes it
                // once.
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

}

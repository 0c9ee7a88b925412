/*
 * Fetches the notification list, fetches the user profile and marks notifications read, each as an
 * asynchronous call on the API interface taken from AppController, with the caller's header map
 * passed through unchanged. Every method follows the same path: optionally show a progress dialog,
 * enqueue the call, hide the dialog in whichever callback fires, then hand a 2xx body to the
 * INotificationView returned by getView() or surface the error on screen. The isProcess flag is
 * captured by each callback, so the dialog is hidden only by a request that showed it. The three
 * methods share no state and can be called in any order.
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
import com.galriria.life.interfaces.INotificationView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.NotificationDataModel;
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

public class NotificationPresenter extends BasePresenter<INotificationView> {

    /**
     * isProcess decides whether a progress dialog covers the screen while the request runs;
     * passing false leaves the dialog untouched in both callbacks.
     */
    public void getNotificationData(Activity context, HashMap<String, String> headerInfo, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        // enqueue returns at once, and Retrofit later calls exactly one of onResponse or onFailure
        // for this request, so the dialog is hidden once.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getNotificationData(headerInfo).enqueue(new Callback<NotificationDataModel>() {
            @Override
            public void onResponse(@NonNull Call<NotificationDataModel> call, @NonNull Response<NotificationDataModel> response) {
                // The dialog is hidden before any branching, so the success, 401 and error paths
                // all dismiss it.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // isSuccessful accepts any 2xx code, and the body can be null for an empty reply
                // such as 204; it is passed on as is.
                if (response.isSuccessful()) {
                    getView().onNotificationSuccess(response.body());
                } else {
                    // On a 401, the login screen is started first, and then finishAffinity closes
                    // this activity and those below it in the task that share its affinity, so
                    // back navigation does not return to screens using the rejected session.
                    if (response.code() == 401) {
                        //disconnect user from the device
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // Any other non-2xx code shows the raw error body text; try-with-resources
                        // closes the body after its single string() read, and if reading or
                        // showing throws, the error is only logged and the user sees nothing.
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                Utility.showErrorMessage(context, errorResponse);
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotificationDataModel> call, @NonNull Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Both timeout types map to the localized slow-connection string; any other
                // failure, for example a refused connection, shows the throwable's own message
                // instead.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as getNotificationData, but it requests the user's profile and delivers it through
     * onViewProfileSuccess.
     */
    public void getViewProfile(Activity context, HashMap<String, String> headerInfo, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headerInfo).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        //disconnect user from the device
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                Utility.showErrorMessage(context, errorResponse);
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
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
     * Posts params with the header map to mark notifications read, and the body goes to
     * onNotificationReadSuccess.
     */
    public void setNotificationRead(Activity context, HashMap<String, String> headerInfo, RequestBody params, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().setNotificationReadApi(headerInfo, params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onNotificationReadSuccess(response.body());
                } else {
                    // This method has no 401 branch, so an expired session here shows the server's
                    // error text rather than returning to LoginActivity; a missing error body
                    // shows nothing.
                    try (ResponseBody errorBody = response.errorBody()) {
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
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts and other failures are reported the same way as in the two fetch
                // methods.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

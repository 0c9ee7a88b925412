/*
 * Fetches certificate info, support details and the user profile, each through the same 30-second
 * API client, and hands each parsed result to the view returned by getView(). Each method follows
 * the same path: it can show a progress dialog, then queues the call without waiting for it. Both
 * callbacks hide the dialog again before branching. A success goes to the view, HTTP 401 sends the
 * user to LoginActivity, any other error status shows the raw error body, and a network-level
 * failure shows a toast.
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
import com.galriria.life.interfaces.ICertificateView;
import com.galriria.life.models.CommonSupportResponseDataModel;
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

/**
 * Holds no fields of its own; results reach the screen only through getView(), which each success
 * path calls without a null check.
 */
public class CertificatePagePresenter extends BasePresenter<ICertificateView> {


    /**
     * Returns at once; the headers go to the endpoint unchanged, and isProcess decides whether a
     * progress dialog covers the request until one of the two callbacks runs.
     */
    public void getUserCertificateInfo(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        // enqueue sends the request off the calling thread; with Retrofit on Android the callbacks
        // run on the main thread, which lets them dismiss the dialog and start activities
        // directly.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserCertificateInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                // Hidden first in each callback so that a dialog shown above is dismissed on every
                // outcome, error or not.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    // The body is passed as-is; Retrofit leaves it null for a success with no
                    // content, such as a 204.
                    getView().onCertificateSuccess(response.body());
                } else if (response.code() == 401) {
                    // A 401 opens LoginActivity, and finishAffinity closes this activity together
                    // with those below it in the same task, so Back does not lead to the screens
                    // that got the 401.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                } else {
                    // try-with-resources closes the error body after the read; string() consumes
                    // the whole body at once. If reading or showing it throws, the problem is only
                    // logged under the JSONError tag and the user sees no message.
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
                // Both types are checked because a socket read timeout arrives as
                // SocketTimeoutException, which does not extend TimeoutException. Either one shows
                // the slow-internet string, and any other failure shows the throwable's own
                // message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /*
     *
     * GET SUPPORT DETAIL.......................
     *
     * */
    public void getSupportData(Activity context, HashMap<String, String> headers, boolean isProcess) {
        // Same flow as getUserCertificateInfo, against the support endpoint, with success reported
        // through onSupportDataSuccess.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getSupportInfo(headers).enqueue(new Callback<CommonSupportResponseDataModel>() {
            @Override
            public void onResponse(@NonNull Call<CommonSupportResponseDataModel> call, @NonNull Response<CommonSupportResponseDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    getView().onSupportDataSuccess(response.body());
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
            public void onFailure(@NonNull Call<CommonSupportResponseDataModel> call, @NonNull Throwable t) {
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
     * Calls the user-info endpoint, which also yields ProfileDataModel; a separate view callback,
     * onViewProfileSuccess, keeps this result apart from the certificate result of the same type.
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
}

/*
 * Fetches support content and the user profile for a screen implementing ISupportView, with one
 * asynchronous Retrofit call per public method. Each method can first show a blocking progress
 * dialog. It then enqueues a request with the caller's headers on the 30-second-timeout API client
 * from AppController, and hides the dialog before routing the result. Successful bodies go to the
 * view, HTTP errors hand their raw body to Utility.showErrorMessage, and transport failures become
 * toasts. The support, terms and privacy calls share one model type and the same onSuccess
 * callback, so nothing in the result says which request produced it.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.ISupportView;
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

public class SupportPresenter extends BasePresenter<ISupportView> {

    /**
     * Requests the support information. isProcess decides both whether the dialog is shown here
     * and whether the callbacks hide it, so showing and hiding always pair up; false runs the
     * request with no dialog at all.
     */
    public void getSupportData(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        // enqueue returns at once. The anonymous callback captures the Activity and isProcess and
        // uses them when the response arrives, so the Activity stays referenced until the call
        // completes.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getSupportInfo(headers).enqueue(new Callback<CommonSupportResponseDataModel>() {
            @Override
            public void onResponse(Call<CommonSupportResponseDataModel> call, Response<CommonSupportResponseDataModel> response) {
                // Dismissing before any branching removes the dialog on success and on every
                // failed status alike.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // isSuccessful is true for any 2xx status, and the body is passed on exactly as
                // Retrofit converted it.
                if (response.isSuccessful()) {
                    getView().onSuccess(response.body());
                } else {

                    // The error body is read as a plain string and shown unchanged.
                    // Try-with-resources closes it even when reading or showing throws.
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String error = errorBody.string();
                            Utility.showErrorMessage(context, error);
                        }
                    } catch (Exception e) {
                        // Any exception from reading the body or from showErrorMessage ends up
                        // here and is only logged, so the user sees nothing for that response.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonSupportResponseDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Both the java.util.concurrent and the socket timeout types map to the localized
                // slow-connection string. Any other failure shows the throwable's own message
                // text.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as getSupportData, against the terms-and-conditions endpoint, with the result
     * arriving through the same onSuccess callback.
     */
    public void getTermsConditionInfo(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getTermsConditionInfo(headers).enqueue(new Callback<CommonSupportResponseDataModel>() {
            @Override
            public void onResponse(Call<CommonSupportResponseDataModel> call, Response<CommonSupportResponseDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    getView().onSuccess(response.body());
                } else {

                    // This method has no 401 case, so an unauthorized status falls to this
                    // error-body branch like any other failed status.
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
            public void onFailure(Call<CommonSupportResponseDataModel> call, Throwable t) {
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
     * Same flow again for the privacy policy endpoint, with the same model type and view callback
     * as the two calls above.
     */
    public void getPrivacyPolicyInfo(Activity context, HashMap<String, String> headers, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getPrivacyPolicyInfo(headers).enqueue(new Callback<CommonSupportResponseDataModel>() {
            @Override
            public void onResponse(Call<CommonSupportResponseDataModel> call, Response<CommonSupportResponseDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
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
            public void onFailure(Call<CommonSupportResponseDataModel> call, Throwable t) {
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
     * Loads the user's profile. Unlike the three content calls, it treats a 401 Unauthorized
     * status as a reason to send the user to the login screen.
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

                // isSuccessful covers only 2xx, so this test and the 401 check below never
                // overlap.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    // finishAffinity finishes this Activity and the activities beneath it in the
                    // task that share its affinity, so Back from the login screen cannot return to
                    // them. It runs after startActivity, so the login screen is already requested
                    // before the stack is cleared.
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
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Same timeout mapping as the content calls; results reach the view only through
                // onViewProfileSuccess.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

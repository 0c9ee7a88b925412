/*
 * Sends four account requests (support info, logout, account deletion and profile fetch) through
 * the API interface that AppController provides, and reports each result to the attached
 * IProfileView. Every method follows the same path: it optionally shows a progress dialog,
 * enqueues the call asynchronously, and in the callback hides the dialog again before deciding
 * what to do. A 2xx response goes to the matching view method through getView(). Any other status
 * has its raw error text passed to Utility.showErrorMessage, and a transport failure shows a
 * toast. Only the profile fetch treats 401 specially, by sending the user back to the login
 * screen.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IProfileView;
import com.galriria.life.models.BaseResponse;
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

public class ProfilePresenter extends BasePresenter<IProfileView> {

    /**
     * The map is sent as the request parameters. isProcess is captured by both callbacks, so the
     * dialog is hidden only if this call showed it.
     */
    public void getSupportData(Activity activity, HashMap<String, String> body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(activity);
        }

        // enqueue returns at once; the result arrives later in exactly one of onResponse or
        // onFailure, so the view must be obtainable through getView() by then.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getSupportInfo(body).enqueue(new Callback<CommonSupportResponseDataModel>() {
            @Override
            public void onResponse(Call<CommonSupportResponseDataModel> call, Response<CommonSupportResponseDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // isSuccessful covers any 2xx status; response.body() is handed to the view
                // unchanged.
                if (response.isSuccessful()) {
                    getView().onSuccess(response.body());
                } else {
                    // try-with-resources closes the error body after use. string() reads it fully
                    // and can only be read once, so the text is read a single time and forwarded.
                    // Any exception from reading it or from showErrorMessage is logged under the
                    // JSONError tag and not rethrown, so the user may see nothing.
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
            public void onFailure(Call<CommonSupportResponseDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Only timeouts get the localized slow-network string. Other failures, such as an
                // unreachable host, show the throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }

            }
        });
    }

    /**
     * Same flow as getSupportData, but success goes to onLogOutSuccess. This method clears no
     * local state itself.
     */
    public void logoutApi(Activity activity, HashMap<String, String> body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(activity);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().logout(body).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    getView().onLogOutSuccess(response.body());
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
            public void onFailure(Call<BaseResponse> call, Throwable t) {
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
     * Same pattern; success reaches onDeleteSuccess. Errors and failures are only shown to the
     * user, never reported to the view.
     */
    public void deleteAccountApi(Activity activity, HashMap<String, String> body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(activity);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().deleteAccountAPi(body).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    getView().onDeleteSuccess(response.body());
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
            public void onFailure(Call<BaseResponse> call, Throwable t) {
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
     * Only method in this class with a separate 401 branch. Success goes to onViewProfileSuccess.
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

}

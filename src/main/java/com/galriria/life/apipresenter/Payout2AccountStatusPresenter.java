/*
 * Drives a payout bank-account screen through three asynchronous calls on the API interface from
 * AppController: loading the user profile, loading the user's saved bank list, and posting a bank
 * account status check. Each method optionally shows a progress dialog, enqueues its call with the
 * caller's header map, hides the dialog in whichever callback runs, and passes any 2xx body to the
 * matching IPayout2AccountVerifyView method. Error bodies are shown as raw text, and network
 * failures appear as toasts. A 401 on either fetch call returns the user to LoginActivity. The
 * methods share no state, and each result arrives only through its view callback.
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
import com.galriria.life.interfaces.IPayout2AccountVerifyView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2UserBankDataModel;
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

public class Payout2AccountStatusPresenter extends BasePresenter<IPayout2AccountVerifyView> {

    /**
     * Loads the profile; the body goes to onViewProfileSuccess and can be null for an empty 2xx
     * reply.
     */
    public void getViewProfile(Activity context, HashMap<String, String> headerInfo, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headerInfo).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                // The dialog is hidden only when this request showed it, and before any branching,
                // so every outcome dismisses it.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    // The login screen is started before finishAffinity closes this activity and
                    // those below it in the task that share its affinity, so the user cannot
                    // navigate back into the rejected session.
                    if (response.code() == 401) {
                        //disconnect user from the device
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // Other non-2xx codes show the raw error text; the body is closed after
                        // its one read, and exceptions are logged without any message to the user.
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
                // Both timeout types show the localized slow-connection string; any other
                // throwable shows its own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Loads the bank accounts for the user identified by the header map, with the same progress,
     * 401 and error handling as getViewProfile; the result goes to onBankListSuccess.
     */
    public void getPayout2UserBankList(Activity context, HashMap<String, String> headerInfo, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getPayout2UserBankList(headerInfo).enqueue(new Callback<Payout2UserBankDataModel>() {
            @Override
            public void onResponse(@NonNull Call<Payout2UserBankDataModel> call, @NonNull Response<Payout2UserBankDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Any 2xx code counts as success here, including an empty reply whose body is
                // null.
                if (response.isSuccessful()) {
                    getView().onBankListSuccess(response.body());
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
            public void onFailure(@NonNull Call<Payout2UserBankDataModel> call, @NonNull Throwable t) {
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
     * params comes before headerInfo in this signature, while the API method takes headers first,
     * so callers copying the argument order of other presenters' post methods will not compile.
     */
    public void getBankAccountStatusApi(Activity context, RequestBody params, HashMap<String, String> headerInfo, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().payout2BankAccountApi(headerInfo, params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onVerifyBankStatusSuccess(response.body());
                } else {
                    // There is no 401 check here: an expired session shows the server's error text
                    // instead of redirecting to login.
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
                // Timeouts map to the slow-connection string, and other failures show the
                // throwable's message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

/*
 * Loads the user profile and the user's payout bank entries, and posts a caller-built RequestBody
 * through payout2BankAccountApi, each through the 30-second API client from AppController. All
 * three methods share one pattern. An optional progress dialog is shown before enqueueing and
 * hidden first in each callback. Success bodies go to a matching IPayout2UploadAccountDocView
 * method, and a 401 redirects to LoginActivity while finishing the task's activities. Other HTTP
 * errors show the raw error body text, and network failures become a toast. The calls are
 * independent; nothing here orders them or keeps state between them.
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
import com.galriria.life.interfaces.IPayout2UploadAccountDocView;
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

/**
 * Has no fields; each call captures its Activity and isProcess flag in its own anonymous Callback,
 * so a response acts on the activity that started it.
 */
public class Payout2UploadAccountDocPresenter extends BasePresenter<IPayout2UploadAccountDocView> {

    /**
     * Works like the profile request in the other payout presenters; on a 2xx the body, which is
     * null for an empty response, goes to onViewProfileSuccess.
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
                            // A 401 starts LoginActivity, and finishAffinity closes this activity
                            // and the ones below it in its task.
                            if (response.code() == 401) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                context.finishAffinity();
                            } else {
                                try (ResponseBody errorBody = response.errorBody()) {
                                    if (errorBody != null) {
                                        String errorString = errorBody.string();
                                        Utility.showErrorMessage(context, errorString);
                                    }
                                } catch (Exception e) {
                                    // I/O errors from string() and exceptions from
                                    // showErrorMessage end here and are only logged.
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

    /**
     * Loads the user's bank entries; because isProcess also gates the hide in both callbacks, a
     * call with false never dismisses a dialog that another request showed.
     */
    public void getPayout2UserBankList(Activity context, HashMap<String, String> header,
                                       boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getPayout2UserBankList(header).
                enqueue(new Callback<Payout2UserBankDataModel>() {
                    @Override
                    public void onResponse(@NonNull Call<Payout2UserBankDataModel> call,
                                           @NonNull Response<Payout2UserBankDataModel> response) {
                        if (isProcess)
                            Utils.hideProgressDialog();
                        if (response.isSuccessful()) {
                            getView().onBankListSuccess(response.body());
                        } else {
                            if (response.code() == 401) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                context.finishAffinity();
                            } else {
                                // try-with-resources closes the error body after string() reads it
                                // in full; the raw text is passed on unparsed.
                                try (ResponseBody errorBody = response.errorBody()) {
                                    if (errorBody != null) {
                                        String errorString = errorBody.string();
                                        Utility.showErrorMessage(context, errorString);
                                    }
                                } catch (Exception e) {
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Payout2UserBankDataModel> call, @NonNull Throwable t) {
                        if (isProcess)
                            Utils.hideProgressDialog();
                        // Timeouts map to the localized slow-connection string; any other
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
     * Posts the caller-built body with the header map; no status code gets its body parsed here,
     * so a 422 is shown as raw text like any other error.
     */
    public void uploadBankDocApi(Activity context, HashMap<String, String> header,
                                 RequestBody body, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().payout2BankAccountApi(header, body).
                enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                        // Hidden before any branch, so the dialog is gone whether the upload
                        // succeeds, returns 401 or returns another error.
                        if (isProcess)
                            Utils.hideProgressDialog();
                        if (response.isSuccessful()) {
                            // The view receives the BaseResponse body directly; a 2xx with an
                            // empty body delivers null.
                            getView().onUploadBankDocSuccess(response.body());
                        } else {
                            if (response.code() == 401) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                context.finishAffinity();
                            } else {
                                try (ResponseBody errorBody = response.errorBody()) {
                                    if (errorBody != null) {
                                        String errorString = errorBody.string();
                                        Utility.showErrorMessage(context, errorString);
                                    }
                                } catch (Exception e) {
                                    // Errors from reading the body or from showErrorMessage end
                                    // here and are only logged, with no message for the user.
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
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

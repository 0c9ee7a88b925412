/*
 * Sends three authenticated requests for the add-bank-account screen: it reads the user profile,
 * lists the saved bank accounts and submits a new account, then passes each parsed reply to the
 * attached IAddBankAccountView. Every method follows one pattern. It may show a progress dialog,
 * builds a Retrofit call from the AppController singleton's 30-second-timeout API interface, and
 * enqueues it. The callback hides the dialog and sends the outcome to one of four places: the view
 * on success, LoginActivity on a 401 from the two read calls, Utility.showErrorMessage for other
 * HTTP errors, or a toast for transport failures.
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
import com.galriria.life.interfaces.IAddBankAccountView;
import com.galriria.life.models.AddBankAccountListDataModel;
import com.galriria.life.models.BaseResponse;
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

public class AddBankAccountPresenter extends BasePresenter<IAddBankAccountView> {

    /*===== view profile API call =====*/
    public void getViewProfile(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        // isProcess is final and captured by both callbacks, so the dialog is hidden only when
        // this call showed it, whichever callback ends the request.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<ProfileDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header);

        //calling the api
        call.enqueue(new Callback<ProfileDataModel>() {
            // enqueue runs the request off the main thread, but on Android Retrofit delivers this
            // callback on the main thread, which lets it touch dialogs, views and activities
            // directly.
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // isSuccessful() accepts any 2xx code, and the parsed body is passed to the view
                // as Retrofit returns it.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // A 401 means the session was refused. LoginActivity is started and
                    // finishAffinity() closes this activity and those below it in the task, so
                    // Back cannot return to the bank screens.
                    Intent i = new Intent(context, LoginActivity.class);
                    context.startActivity(i);
                    context.finishAffinity();
                } else {
                    String errorData = null;
                    try {
                        // Read entire errorBody string first
                        try (ResponseBody errorBody = response.errorBody()) {
                            // errorBody() can be null, and then the user sees no message for this
                            // error.
                            if (errorBody != null) {
                                // OkHttp's string() consumes the stream and can be read only once,
                                // which is why the text is captured here; the try-with-resources
                                // block closes the body afterwards.
                                errorData = errorBody.string(); // Store first
                                Utility.showErrorMessage(context, errorData);
                            }
                        }
                    } catch (Exception e) {
                        // This catches an IOException from reading the body or anything thrown
                        // while showing the message; the user then sees nothing and only the log
                        // records it.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                // The 30-second client signals a slow reply as SocketTimeoutException, and both
                // timeout types get the same localized slow-internet text.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Other failures, such as no connectivity, show the throwable's own message
                    // text as-is.
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /*===== bank account list API call =====*/
    public void getBankList(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        // Follows the same flow and 401 handling as getViewProfile but requests the bank account
        // list.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<AddBankAccountListDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().getAddBankAccountList(header);

        //calling the api
        call.enqueue(new Callback<AddBankAccountListDataModel>() {
            @Override
            public void onResponse(@NonNull Call<AddBankAccountListDataModel> call, @NonNull Response<AddBankAccountListDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful()) {
                    // The account list goes to onBankListSuccess.
                    getView().onBankListSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent i = new Intent(context, LoginActivity.class);
                    context.startActivity(i);
                    context.finishAffinity();
                } else {
                    String errorData = null;
                    try {
                        // Read entire errorBody string first
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                errorData = errorBody.string(); // Store first
                                Utility.showErrorMessage(context, errorData);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddBankAccountListDataModel> call, @NonNull Throwable t) {
                if (isProcess){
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

    /*===== add bank account API call =====*/
    public void addBankAccountApi(final Activity context, RequestBody requestBody, HashMap<String, String> header, final boolean isProcess) {
        // Posts requestBody with the caller's headers to the add-account endpoint.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<BaseResponse> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().addBankAccountApi(header, requestBody);

        //calling the api
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // This call has no 401 branch, so an unauthorized submission goes through the
                // error-body path below and the user stays on this screen.
                if (response.isSuccessful()) {
                    getView().onAddBankSuccess(response.body());
                } else {
                    String errorData = null;
                    try {
                        // Read entire errorBody string first
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                errorData = errorBody.string(); // Store first
                                Utility.showErrorMessage(context, errorData);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                // Same failure mapping as the read calls, so a timed-out submission tells the user
                // nothing about whether the account was stored.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

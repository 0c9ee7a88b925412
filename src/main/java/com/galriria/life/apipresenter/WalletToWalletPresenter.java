/*
 * Runs the wallet-to-wallet transfer flow as three asynchronous requests: loading the sender's
 * profile, looking up the recipient from a request body, and performing the transfer. Each one
 * uses the 30-second API client from AppController and reports to the IWalletToWalletView that
 * getView() returns. Each method can show a progress dialog, and both callbacks hide it, so the
 * dialog closes on every outcome. A 401 from any of the three restarts at LoginActivity and clears
 * the task. Other error codes show the server's error body, except that a transfer rejected with
 * 422 can return parsed transaction data to the view. Transport failures become a toast, and
 * timeouts get a fixed slow-internet message.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IWalletToWalletView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.WalletToWalletTransactionDataModel;
import com.galriria.life.models.WalletTransferUserNameData;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;

public class WalletToWalletPresenter extends BasePresenter<IWalletToWalletView> {
    /**
     * Works like the profile fetch in UserKycPresenter, but its result goes to the wallet view's
     * onViewProfileSuccess.
     */
    public void getViewProfile(Activity context, HashMap<String, String> headers, final boolean isProcess) {
        // Show a progress dialog if required
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call,
                                   @NonNull Response<ProfileDataModel> response) {
                // Dismiss the progress dialog if it was shown
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // Parse error body
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                Utility.showErrorMessage(context, errorBody.string());
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if(isProcess){
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context,context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    public void getWalletTransactionUser(Activity context, HashMap<String, String> headers, @Body RequestBody body, final boolean isProcess) {

        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getWalletTransferUser(headers, body)
                .enqueue(new Callback<WalletTransferUserNameData>() {
                    @Override
                    public void onResponse(Call<WalletTransferUserNameData> call,
                            Response<WalletTransferUserNameData> response) {
                        if (isProcess) {
                            Utils.hideProgressDialog();
                        }
                        if (response.isSuccessful()) {
                            getView().onWalletUserSuccess(response.body());
                        } else {
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                context.finishAffinity();
                            } else {
                                try {
                                    assert response.errorBody() != null;
                                    // Unlike the profile fetch, this reads the error body without
                                    // try-with-resources. If errorBody() returns null, calling
                                    // string() throws a NullPointerException, which the catch
                                    // below logs.
                                    Utility.showErrorMessage(context, response.errorBody().string());
                                } catch (Exception e) {
                                    // This only logs, so a failed read or a failure inside
                                    // showErrorMessage leaves the user without a message.
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletTransferUserNameData> call, Throwable t) {
                        if(isProcess){
                            Utils.hideProgressDialog();
                        }
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            new CustomToastNotification(context,context.getString(R.string.msg_internet_seems_slow));
                        } else {
                            new CustomToastNotification(context, t.getMessage());
                        }
                    }
                });
    }

    /**
     * Performs the transfer. A 2xx response goes to onTransferMoneySuccess. A 422 error is given
     * special handling so the view can show a failure screen with transaction details.
     */
    public void transferMoney(Activity context, HashMap<String, String> headers, @Body RequestBody body, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().walletTransfer(headers, body).enqueue(new Callback<WalletToWalletTransactionDataModel>() {
            @Override
            public void onResponse(@NonNull Call<WalletToWalletTransactionDataModel> call,
                    @NonNull Response<WalletToWalletTransactionDataModel> response) {

                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onTransferMoneySuccess(response.body());
                } else {
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try {
                            assert response.errorBody() != null;
                            // A ResponseBody can be consumed only once, so the text is kept in
                            // error. It then serves both the Gson parse and the plain message.
                            String error = response.errorBody().string();

                            // Only 422 gets the parse attempt. Example: a 400 skips straight to
                            // showErrorMessage with the raw body text.
                            if (response.code() == 422) {
                                // A 422 body may carry transaction data for the failure screen
                                WalletToWalletTransactionDataModel errorResponse = null;
                                try {
                                    // Gson throws JsonSyntaxException, a subclass of
                                    // JsonParseException, for malformed JSON, and that exception
                                    // is caught here. Anything else thrown reaches the outer
                                    // catch, where it is only logged.
                                    errorResponse = new Gson().fromJson(error,
                                            WalletToWalletTransactionDataModel.class);
                                } catch (JsonParseException e) {
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                                // A 422 without data falls back to the plain message. An empty
                                // body or one Gson cannot map falls back to it as well.
                                if (errorResponse != null && errorResponse.getData() != null) {
                                    // Example: a 422 whose body has a non-null data field reaches
                                    // onTransactionFailed with the parsed model. A 422 whose body
                                    // parses but has no data field falls to showErrorMessage.
                                    getView().onTransactionFailed(errorResponse);
                                } else {
                                    Utility.showErrorMessage(context, error);
                                }
                            } else {
                                Utility.showErrorMessage(context, error);
                            }
                        } catch (Exception e) {
                            // This catches a failed body read, including a null error body, as
                            // well as errors inside showErrorMessage. In each case the user sees
                            // no message.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WalletToWalletTransactionDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Same failure mapping as the other calls: a timeout shows the slow-internet
                // string, and anything else shows the exception message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context,context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
}

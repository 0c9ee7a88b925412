/*
 * Issues three asynchronous calls through the 30-second API client from AppController and forwards
 * their results to the attached IPayout2SendMoneyView: the user profile, the list of verified
 * payout banks, and a send-money transaction built from a caller-supplied request body. Each
 * method follows the same path. It optionally shows the progress dialog and enqueues the call. On
 * a response it hands the body to the view, sends the user to LoginActivity on a 401, or shows the
 * raw error body text. Network failures become a toast, and timeouts get a fixed slow-connection
 * message. The transaction call differs in two ways: a 422 can reach the view as a failed
 * transaction, and its dialog is hidden only on error paths.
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
import com.galriria.life.interfaces.IPayout2SendMoneyView;
import com.galriria.life.models.Payout2VerifyBankDataModel;
import com.galriria.life.models.PayoutTransactionDataModel;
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
 * Keeps no fields of its own; results reach the view through getView() from BasePresenter, and
 * each view method is called there without a null check.
 */
public class Payout2SendMoneyPresenter extends BasePresenter<IPayout2SendMoneyView> {

    /**
     * isProcess controls both showing the dialog here and hiding it in each callback, so every
     * shown dialog is dismissed on each path, and a false call never hides a dialog that another
     * request showed.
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
                        // isSuccessful covers codes 200 to 299, and the body is passed on
                        // unchanged, so a 2xx response with no body gives the view null.
                        if (response.isSuccessful()) {
                            getView().onViewProfileSuccess(response.body());
                        } else {
                            // A 401 starts LoginActivity, and finishAffinity closes this activity
                            // and the ones below it in the same task, so back navigation cannot
                            // return here.
                            if (response.code() == 401) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                context.finishAffinity();
                            } else {
                                // The error body can be read only once; try-with-resources closes
                                // it after string() reads it, and the raw text, not a parsed
                                // message, goes to Utility.showErrorMessage.
                                try (ResponseBody errorBody = response.errorBody()) {
                                    if (errorBody != null) {
                                        String errorString = errorBody.string();
                                        Utility.showErrorMessage(context, errorString);
                                    }
                                } catch (Exception e) {
                                    // This catch also receives I/O errors from string() and
                                    // anything showErrorMessage throws; those are only logged, and
                                    // no message reaches the user.
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                        if (isProcess)
                            Utils.hideProgressDialog();
                        // Both timeout types get the localized slow-connection string; every other
                        // failure shows the throwable's own message.
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                        } else {
                            new CustomToastNotification(context, t.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the same dialog, 401 and error-body handling as getViewProfile, with the verified-bank
     * model going to onBankListSuccess on a 2xx.
     */
    public void getPayout2VerifyBankList(Activity context, HashMap<String, String> header, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getPayout2VerifyBankList(header).
                enqueue(new Callback<Payout2VerifyBankDataModel>() {
                    @Override
                    public void onResponse(@NonNull Call<Payout2VerifyBankDataModel> call,
                                           @NonNull Response<Payout2VerifyBankDataModel> response) {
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
                    public void onFailure(@NonNull Call<Payout2VerifyBankDataModel> call, @NonNull Throwable t) {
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
     * Sends the caller's body and header map to payout2SendMoneyApi; the progress dialog is hidden
     * in onFailure and on non-2xx responses but not on success, so it is still showing when
     * onPayoutTransactionSuccess runs.
     */
    public void payout2TransactionApi(Activity context, HashMap<String, String> header,
                                      RequestBody body, boolean isProcess) {
        if (isProcess)
            Utils.showProgressDialog(context);
        AppController.getInstance().getApiInterfaceTimeOut30Sec().payout2SendMoneyApi(header, body).
                enqueue(new Callback<PayoutTransactionDataModel>() {
                    @Override
                    public void onResponse(@NonNull Call<PayoutTransactionDataModel> call,
                                           @NonNull Response<PayoutTransactionDataModel> response) {
                        // Only a 2xx reaches onPayoutTransactionSuccess; a 422 may reach
                        // onPayoutTransactionFailed below, so the view has two outcome callbacks
                        // for a request that got an answer.
                        if (response.isSuccessful()) {
                            getView().onPayoutTransactionSuccess(response.body());
                        } else {
                            // Hidden before the 401 branch as well, so the dialog is dismissed
                            // before LoginActivity starts and this activity finishes.
                            if (isProcess)
                                Utils.hideProgressDialog();
                            if (response.code() == 401) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                context.finishAffinity();
                            } else {
                                try (ResponseBody errorBody = response.errorBody()) {
                                    if (errorBody != null) {
                                        String errorBodyString = errorBody.string();
                                        // A 422 carrying transaction data is reported to the view as a failed transaction
                                        if (response.code() == 422) {
                                            // The error text is parsed into the same model type as
                                            // a success body, using a fresh Gson for each
                                            // response.
                                            Gson gson = new Gson();
                                            // An empty body makes fromJson return null, and
                                            // malformed JSON throws. Both cases are treated like
                                            // a 422 without data.
                                            PayoutTransactionDataModel exceptionModel = null;
                                            try {
                                                exceptionModel = gson.fromJson
                                                        (errorBodyString, PayoutTransactionDataModel.class);
                                            } catch (JsonParseException ignored) {
                                            }
                                            // Worked cases: a 422 body that parses to a model with
                                            // a non-null getData() goes to
                                            // onPayoutTransactionFailed, while a 422 body that
                                            // parses with null data, is empty, or is malformed
                                            // shows the raw text like any other error.
                                            if (exceptionModel != null && exceptionModel.getData() != null) {
                                                getView().onPayoutTransactionFailed(exceptionModel);
                                            } else {
                                                Utility.showErrorMessage(context, errorBodyString);
                                            }
                                        } else {
                                            // Any other non-2xx code besides 401 and 422, for
                                            // example 400 or 500, shows the raw body text without
                                            // parsing.
                                            Utility.showErrorMessage(context, errorBodyString);
                                        }
                                    }
                                } catch (Exception e) {
                                    // This also catches exceptions thrown by the view's
                                    // onPayoutTransactionFailed, because that call sits inside the
                                    // same try, along with I/O errors from reading the body; all
                                    // of these are only logged.
                                    Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PayoutTransactionDataModel> call, @NonNull Throwable t) {
                        if (isProcess)
                            Utils.hideProgressDialog();
                        // Uses the same timeout mapping as the other two calls; the dialog was
                        // already hidden just above, whatever the failure type.
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                        } else {
                            new CustomToastNotification(context, t.getMessage());
                        }
                    }
                });
    }

}

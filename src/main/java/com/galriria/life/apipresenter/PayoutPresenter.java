/*
 * Drives the payout screens by sending profile, bank-list, add-bank, payout and payout-status
 * requests through the shared API client and handing each parsed reply to the attached
 * IPayoutView. Every method follows the same path: it optionally shows a progress dialog, enqueues
 * the call, and hides the dialog when the reply or failure arrives. It then sends a 2xx body to a
 * view callback, sends a 401 to the login screen, and passes any other error body to
 * Utility.showErrorMessage as raw text. Network failures become a toast, with timeouts mapped to a
 * slow-internet message, and only the payout request decodes 422 bodies into its model.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galriria.life.R;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IPayoutView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.PayoutBankListDataModel;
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
 * Holds no state of its own; each callback reaches the screen through getView() from BasePresenter
 * at the moment the reply arrives, not when the request was sent.
 */
public class PayoutPresenter extends BasePresenter<IPayoutView> {
    /**
     * Fetches the user's profile with the given headers; the final isProcess flag is captured by
     * both callbacks so the dialog is hidden only when this call showed it.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> headerMap, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        // enqueue returns at once, and the callbacks run later on Android's main thread under
        // Retrofit's default executor, which is why they can touch the dialog and start activities
        // directly.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headerMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                // Hiding before branching means the dialog is gone whichever branch follows,
                // including the 401 redirect.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // isSuccessful covers every code from 200 to 299; the body can still be null, for
                // example on a 204, and is passed on as is.
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                }
                else {
                    // A 401 is treated as a rejected session: the login screen is started, and
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity, so Back does not return here.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }
                    else {
                        // try-with-resources closes the error body after it is read; string()
                        // consumes the stream, so it can be read only once.
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String errorResponse = responseBody.string(); // Read error body as a string
                                Utility.showErrorMessage(context, errorResponse); // Display the error message
                            }
                        } catch (Exception e) {
                            // Any exception from reading or displaying the error lands here, not
                            // only JSON problems, and is only logged, so the user sees no message
                            // in that case.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts get a localized slow-connection text; any other failure, such as an
                // unknown host, shows the throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Uses the same flow as getViewProfile, but loads the payout bank list and reports it through
     * onBankListSuccess.
     */
    public void getBankList(final Activity context, HashMap<String, String> headerMap, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().getPayoutBank(headerMap).enqueue(new Callback<PayoutBankListDataModel>() {
            @Override
            public void onResponse(Call<PayoutBankListDataModel> call, Response<PayoutBankListDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onBankListSuccess(response.body());
                }
                else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }
                    else {
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String errorResponse = responseBody.string(); // Read error body as a string
                                Utility.showErrorMessage(context, errorResponse); // Display the error message
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayoutBankListDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
                else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Submits a new payout bank account described by the caller-built requestBody; a 2xx reply
     * goes to onAddBankSuccess.
     */
    public void addBankApi(final Activity context, HashMap<String, String> headerMap, RequestBody requestBody, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().addPayoutBankAccount(headerMap, requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onAddBankSuccess(response.body());
                }
                else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }
                    else {
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String errorResponse = responseBody.string(); // Read error body as a string
                                Utility.showErrorMessage(context, errorResponse); // Display the error message
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
                else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Starts a payout. It differs from the other calls in two ways: the dialog is hidden only on
     * the error path, and a 422 body is decoded so the view can show a structured failure.
     */
    public void payoutTransactionApi(final Activity context, HashMap<String, String> headerMap, RequestBody requestBody, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().payoutTransactionApi(headerMap, requestBody).enqueue(new Callback<PayoutTransactionDataModel>() {
            @Override
            public void onResponse(Call<PayoutTransactionDataModel> call, Response<PayoutTransactionDataModel> response) {
                // The progress dialog shown above is not hidden on this branch; it is still
                // showing when onPayoutTransactionSuccess receives the body.
                if (response.isSuccessful()) {
                    getView().onPayoutTransactionSuccess(response.body());
                }
                else {
                    // Hidden before the 401 check, so the redirect and every error message appear
                    // without the dialog over them.
                    if (isProcess) {
                        Utils.hideProgressDialog();
                    }
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }
                    else {
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String errorResponse = responseBody.string(); // Read error body as a string
                                // A 422 is expected to carry a body in the transaction model's
                                // shape. For example, a 422 whose JSON parses with a non-null
                                // getData() goes to onPayoutTransactionFailed, while a 422 that
                                // parses with null data, or a 400, shows the raw text instead.
                                if (response.code() == 422){
                                    Gson gson = new Gson();
                                    // Malformed JSON or an empty body leaves the model null, and
                                    // the raw text is shown.
                                    PayoutTransactionDataModel productPurchaseModel = null;
                                    try {
                                        // On malformed text fromJson throws JsonSyntaxException, a
                                        // JsonParseException subclass, which the inner catch turns
                                        // into a null model.
                                        productPurchaseModel = gson.fromJson(errorResponse, PayoutTransactionDataModel.class);
                                    } catch (JsonParseException e) {
                                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                    }
                                    // Both checks are needed because a syntactically valid body,
                                    // such as an empty JSON object, still yields a model whose
                                    // getData() is null.
                                    if (productPurchaseModel != null && productPurchaseModel.getData() != null) {
                                        getView().onPayoutTransactionFailed(productPurchaseModel);
                                    }
                                    else {
                                        Utility.showErrorMessage(context, errorResponse);
                                    }
                                }
                                else {
                                    Utility.showErrorMessage(context, errorResponse);
                                }
                            }
                        } catch (Exception e) {
                            // Also catches exceptions thrown from onPayoutTransactionFailed, since
                            // that view call sits inside this try, and logs them under the same
                            // tag.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayoutTransactionDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
                else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Queries the state of a payout and reuses onPayoutTransactionSuccess for a 2xx, so the
     * callback alone does not tell the view whether a start or a status check produced the body.
     * Here a 422 gets no special decoding.
     */
    public void payoutTransactionStatusApi(final Activity context, HashMap<String, String> headerMap, RequestBody requestBody, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().payoutTransactionStatusApi(headerMap, requestBody).enqueue(new Callback<PayoutTransactionDataModel>() {
            @Override
            public void onResponse(Call<PayoutTransactionDataModel> call, Response<PayoutTransactionDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onPayoutTransactionSuccess(response.body());
                }
                else {
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    }
                    else {
                        try (ResponseBody responseBody = response.errorBody()) {
                            if (responseBody != null) {
                                String errorResponse = responseBody.string(); // Read error body as a string
                                Utility.showErrorMessage(context, errorResponse); // Display the error message
                            }
                        } catch (Exception e) {
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PayoutTransactionDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
                else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

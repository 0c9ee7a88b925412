/*
 * Drives a money-transfer screen through five asynchronous requests: the user profile, bank state
 * data, a beneficiary lookup, an OTP request and the transfer itself. Each success is handed to a
 * matching callback on the IMoneyTransfer2View returned by getView(). All requests are enqueued on
 * the 30-second-timeout API interface, so every method returns immediately and its outcome arrives
 * later in a Callback. Error handling is shared. HTTP 401 opens LoginActivity and finishes this
 * activity's task stack, and other error codes show the server's raw error body. Only the transfer
 * call first tries to read a 422 body as a structured failed transaction. Network failures become
 * a toast that treats timeouts separately.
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
import com.galriria.life.interfaces.IMoneyTransfer2View;
import com.galriria.life.models.DmtBankBeneficiaryDataModel;
import com.galriria.life.models.DmtBankStateDataModel;
import com.galriria.life.models.DmtGetOtpDataModel;
import com.galriria.life.models.DmtTransactionDataModel;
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
 * Keeps no fields; each request's Activity, headers and isProcess flag live only in its own
 * anonymous Callback, so several requests may be in flight without sharing state here.
 */
public class MoneyTransfer2Presenter extends BasePresenter<IMoneyTransfer2View> {

    /**
     * Same profile request as the first transfer screen. isProcess pairs the show call here with
     * the hide calls in both callbacks, so passing false keeps this method from touching the
     * dialog at all.
     */
    public void getViewProfile(Activity context, HashMap<String, String> stringHashMapHeaders, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(stringHashMapHeaders).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                // Hiding before the branch guarantees that success, the login redirect and the
                // error message all run with the dialog already closed.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else {
                    if (response.code() == 401) {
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
            public void onFailure(Call<ProfileDataModel> call, Throwable t) {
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
     * The request actually sent is getDmtBankState, and a success is delivered to
     * onDmtBankStateSuccess.
     */
    public void getDmtBankBeneficiary(Activity context, HashMap<String, String> stringHashMapHeaders, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getDmtBankState(stringHashMapHeaders).enqueue(new Callback<DmtBankStateDataModel>() {
            @Override
            public void onResponse(Call<DmtBankStateDataModel> call, Response<DmtBankStateDataModel> response) {
                // When isProcess is true, an error response hides the dialog twice: here and again
                // in the unconditional call below.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onDmtBankStateSuccess(response.body());
                } else {
                    // This unconditional hide means an error response closes a dialog even when
                    // isProcess was false, for example one opened by another request.
                    Utils.hideProgressDialog();
                    // finishAffinity() finishes this activity and those beneath it in the task, so
                    // the user cannot navigate back into screens that relied on the rejected
                    // session.
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        // The try-with-resources block closes the error body after its single
                        // read; string() consumes the stream, so it cannot be read again.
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
            public void onFailure(Call<DmtBankStateDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Both TimeoutException and SocketTimeoutException map to the localized
                // slow-internet string. Other throwables show their own message, which Throwable
                // allows to be null.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Posts the given body to dmtBankFetchBeneficiaryApi and passes a success to
     * onDmtBankBeneficiarySuccess. Its error handling matches getDmtBankBeneficiary: no 422
     * parsing, just the raw error text.
     */
    public void getDmtBankBeneficiaryDetail(Activity context, HashMap<String, String> stringHashMapHeaders, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().dmtBankFetchBeneficiaryApi(stringHashMapHeaders, body).enqueue(new Callback<DmtBankBeneficiaryDataModel>() {
            @Override
            public void onResponse(Call<DmtBankBeneficiaryDataModel> call, Response<DmtBankBeneficiaryDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // Any 2xx is a success, so a 204 hands the view a null body, since Retrofit
                    // supplies none for that code.
                    getView().onDmtBankBeneficiarySuccess(response.body());
                } else {
                    // As in the other requests, every non-2xx response hides the dialog whatever
                    // isProcess says.
                    Utils.hideProgressDialog();
                    if (response.code() == 401) {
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
            public void onFailure(Call<DmtBankBeneficiaryDataModel> call, Throwable t) {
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
     * Requests an OTP with the given body through dmtGetOtpApi; the view receives a success in
     * onDmtOTPSuccess. Errors show raw text, with no structured 422 handling.
     */
    public void getDmtOtp(Activity context, HashMap<String, String> stringHashMapHeaders, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().dmtGetOtpApi(stringHashMapHeaders, body).enqueue(new Callback<DmtGetOtpDataModel>() {
            @Override
            public void onResponse(Call<DmtGetOtpDataModel> call, Response<DmtGetOtpDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // The body is handed over unchecked; a null body on a 2xx reaches the view as
                    // null.
                    getView().onDmtOTPSuccess(response.body());
                } else {
                    Utils.hideProgressDialog();
                    if (response.code() == 401) {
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
            public void onFailure(Call<DmtGetOtpDataModel> call, Throwable t) {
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
     * Submits the transfer through dmtMoneyTransfer. On a 2xx response this method hides the
     * dialog when isProcess is true. Error responses hide it regardless, and a 422 may come back
     * as a structured failed transaction.
     */
    public void dmtMoneyTransferApi(Activity context, HashMap<String, String> stringHashMapHeaders, RequestBody body, boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().dmtMoneyTransfer(stringHashMapHeaders, body).enqueue(new Callback<DmtTransactionDataModel>() {
            @Override
            public void onResponse(Call<DmtTransactionDataModel> call, Response<DmtTransactionDataModel> response) {
                // Runs before the success check, so onMoneyTransferSuccess always sees the dialog
                // closed when isProcess was true.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onMoneyTransferSuccess(response.body());
                } else {
                    // Second hide for error codes; it covers the case where isProcess was false
                    // but a dialog is open.
                    Utils.hideProgressDialog();
                    if (response.code() == 401) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finishAffinity();
                    } else {
                        try (ResponseBody errorBody = response.errorBody()) {
                            if (errorBody != null) {
                                String errorResponse = errorBody.string();
                                // Example: a 422 whose JSON parses into a DmtTransactionDataModel
                                // with a non-null getData() goes to onTransactionFailed. A 400 or
                                // 500 skips parsing and shows the body as it came.
                                if (response.code() == 422) {
                                    Gson gson = new Gson();
                                    DmtTransactionDataModel data = null;
                                    // Only JsonParseException is caught here, so a bad 422 body
                                    // stays inside this branch and reaches the raw-text fallback
                                    // below rather than the outer handler.
                                    try {
                                        data = gson.fromJson(errorResponse, DmtTransactionDataModel.class);
                                    } catch (JsonParseException e) {
                                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                    }
                                    // Both checks are needed: data is null when parsing failed,
                                    // and getData() is null when the JSON parsed but carried no
                                    // transaction detail.
                                    if (data != null && data.getData() != null) {
                                        getView().onTransactionFailed(data);
                                    } else {
                                        Utility.showErrorMessage(context, errorResponse);
                                    }
                                } else {
                                    Utility.showErrorMessage(context, errorResponse);
                                }
                            }
                        } catch (Exception e) {
                            // A malformed or empty 422 body falls back to the raw error text above.
                            // A body that cannot be read is logged and nothing is shown.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DmtTransactionDataModel> call, Throwable t) {
                // Unlike the error-response path, a network failure hides the dialog only when
                // isProcess is true.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeout failures show the slow-connection string; any other failure shows the
                // throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

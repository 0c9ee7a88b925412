/*
 * Drives the add-fund screen through five authenticated Retrofit calls: it loads the user profile,
 * a scanner image, the fund history and the Razorpay payment history, and it submits a fund
 * request. Each result goes to its own IAddFundView callback. Each method may show a progress
 * dialog, enqueues a call from AppController's 30-second-timeout interface, and hides the dialog
 * in whichever callback ends the request. Here success is stricter than in the bank presenters and
 * requires exactly HTTP 200. Of the non-200 replies, a 401 on the four read calls sends the user
 * to LoginActivity, and other errors show the server's error body. Transport failures show either
 * a slow-internet message or a generic localized error, never the exception text.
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
import com.galriria.life.interfaces.IAddFundView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.FundHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayHistoryDataModel;
import com.galriria.life.models.ScannerImageResponseDataModel;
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
 * Holds no fields; every call carries its own Activity, headers and isProcess flag, so concurrent
 * requests share no presenter state.
 */
public class AddFundPresenter extends BasePresenter<IAddFundView> {

    /*===== view profile API call =====*/
    public void getViewProfile(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        // Every hide in the callbacks checks this same isProcess flag, so a request started with
        // false never touches the dialog.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<ProfileDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(header);

        //calling the api
        call.enqueue(new Callback<ProfileDataModel>() {
            // Retrofit calls this on the Android main thread, which allows dialog, view and
            // activity work here.
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Only 200 counts as success. A 204 passes isSuccessful() but fails this check and
                // then misses the 401 test, so it falls to the error branch; Retrofit's
                // errorBody() is null for 2xx replies, so nothing is shown and no view callback
                // runs.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    // A 401 opens LoginActivity, and finishAffinity() closes this activity and
                    // those below it in the task, so the user cannot go back to the fund screens.
                    Intent i = new Intent(context, LoginActivity.class);
                    context.startActivity(i);
                    context.finishAffinity();
                } else {
                    String errorData = null;
                    try {
                        // Read entire errorBody string first
                        try (ResponseBody errorBody = response.errorBody()) {
                            // With no error body, this branch ends without any message.
                            if (errorBody != null) {
                                // The body text is read once into a local because the stream
                                // cannot be re-read, and the resource block closes it afterwards.
                                errorData = errorBody.string(); // Store first
                                Utility.showErrorMessage(context, errorData);
                            }
                        }
                    } catch (Exception e) {
                        // Failures while reading or showing the error body are only logged, and
                        // the user gets no message.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                // The 30-second client reports a missing reply as SocketTimeoutException, and both
                // timeout types map to the slow-internet text.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Other failures show a fixed localized message, so the user never sees raw
                    // exception text in this presenter.
                    new CustomToastNotification(context, context.getString(R.string.msg_something_went_wrong));
                }
            }
        });
    }

    /*===== scanner image API call =====*/
    public void getScannerImage(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        // Loads the scanner image data; its 200-only success and 401 handling match
        // getViewProfile.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<ScannerImageResponseDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().getScannerImage(header);

        //calling the api
        call.enqueue(new Callback<ScannerImageResponseDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ScannerImageResponseDataModel> call, @NonNull Response<ScannerImageResponseDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                if (response.isSuccessful() && response.code() == 200) {
                    // The parsed image reply goes to onScannerImageSuccess.
                    getView().onScannerImageSuccess(response.body());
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
            public void onFailure(@NonNull Call<ScannerImageResponseDataModel> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, context.getString(R.string.msg_something_went_wrong));
                }
            }
        });
    }

    /*===== fund history API call =====*/
    public void getFundHistory(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        // Requests the fund history with the caller's headers and shows the dialog only when
        // isProcess is true.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<FundHistoryDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().getFundHistory(header);

        //calling the api
        call.enqueue(new Callback<FundHistoryDataModel>() {
            @Override
            public void onResponse(@NonNull Call<FundHistoryDataModel> call, @NonNull Response<FundHistoryDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Exactly 200 reaches onFundHistorySuccess; for example, a 200 calls the view, a
                // 401 redirects to login, and a 500 shows its error body.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onFundHistorySuccess(response.body());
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
            public void onFailure(@NonNull Call<FundHistoryDataModel> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, context.getString(R.string.msg_something_went_wrong));
                }
            }
        });
    }

    /*===== Razorpay fund history API call =====*/
    public void getRazorpayFundHistory(final Activity context, HashMap<String, String> header, final boolean isProcess) {
        // Fetches the Razorpay payment history, which is separate from the fund history above and
        // reported through its own view callback.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<RazorpayHistoryDataModel> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().getRazorpayHistoryApi(header);

        //calling the api
        call.enqueue(new Callback<RazorpayHistoryDataModel>() {
            @Override
            public void onResponse(@NonNull Call<RazorpayHistoryDataModel> call, @NonNull Response<RazorpayHistoryDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // The Razorpay history is sent to onRazorpayFundHistorySuccess only on a 200
                // reply.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onRazorpayFundHistorySuccess(response.body());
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
            public void onFailure(@NonNull Call<RazorpayHistoryDataModel> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, context.getString(R.string.msg_something_went_wrong));
                }
            }
        });
    }

    /*===== add fund API call =====*/
    public void addFundApi(final Activity context, RequestBody requestBody, HashMap<String, String> header, final boolean isProcess) {
        // Submits a fund request. The interface method takes requestBody before header, which is
        // the reverse of the bank presenters' add call, so the argument order follows addFundApi's
        // signature.
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        //Defining the call
        Call<BaseResponse> call =  AppController.getInstance().getApiInterfaceTimeOut30Sec().addFundApi(requestBody, header);

        //calling the api
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }

                // Only a 200 reply confirms the submission to the view, and a 201 would take the
                // error branch and show nothing.
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onAddFundSuccess(response.body());
                } else {
                    // This call has no 401 branch, so an unauthorized submission shows the
                    // server's error text and the user stays on this screen.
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
                        // The view is not told when displaying the error fails, so the screen
                        // keeps its pre-submission state.
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (isProcess){
                    Utils.hideProgressDialog();
                }
                // A timeout only shows the slow-internet message and cannot tell the user whether
                // the fund request was recorded.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    // Non-timeout failures, such as no connectivity, show the generic error text.
                    new CustomToastNotification(context, context.getString(R.string.msg_something_went_wrong));
                }
            }
        });
    }
}

/*
 * Verifies one-time codes and requests a fresh code; each method sends its request body through
 * the shared API client and passes a 2xx reply to its own IOtpView callback. All three methods
 * share one pattern: an optional progress dialog, enqueue, hiding the dialog on reply or failure,
 * raw error text for unsuccessful replies and a toast for network failures. Unlike the payout and
 * product presenters, this presenter gives a 401 no login redirect; it is shown like any other
 * error.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IOtpView;
import com.galriria.life.models.BaseResponse;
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

public class PinOtpVerifyPresenter extends BasePresenter<IOtpView> {
    /**
     * Checks the code in the forgot-password flow. Success needs both isSuccessful and exactly
     * 200, so a 201 or 204 falls to the error branch, where Retrofit provides no error body for a
     * 2xx and nothing is shown.
     */
    public void getForgotPasswordOtpVerify(final Activity context, RequestBody requestBody, HashMap<String, String> headerMap, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().forgotPasswordOtpVerify(headerMap, requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful() && response.code() == 200) {
                    getView().onForgotPassOtpSuccess(response.body());
                } else {
                    // The error body is closed by try-with-resources after one read; a failure
                    // while reading or displaying it is only logged.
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

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts map to the slow-internet string; other failures show the throwable's
                // own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Verifies the code in the sign-in flow; unlike the forgot-password check, any 2xx code counts
     * as success here.
     */
    public void getOtpVerify(final Activity context, RequestBody requestBody, HashMap<String, String> headerMap, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().otpVerify(headerMap, requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Hidden before branching, so the dialog never stays up over an error message.
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onOtpSuccess(response.body());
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

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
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
     * Requests a new code by sending requestBody to the login endpoint again, with no headers, and
     * reports the 2xx reply through onResendOtpSuccess. The body must therefore be whatever the
     * login request expects.
     */
    public void resendOtp(final Activity context, RequestBody requestBody, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().login(requestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onResendOtpSuccess(response.body());
                }
                else {
                    try (ResponseBody responseBody = response.errorBody()) {
                        if (responseBody != null) {
                            String errorResponse = responseBody.string(); // Read error body as a string
                            Utility.showErrorMessage(context, errorResponse); // Display the error message
                        }
                    } catch (Exception e) {
                        // An error reply with no body, or one that fails to read, leaves the user
                        // with no message.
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
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

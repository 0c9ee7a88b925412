/*
 * Loads a home screen's data: operators for a given body, a service list, news, active services,
 * banners, other services and the user profile. Each one uses its own enqueued Retrofit call, and
 * its 2xx body goes to a matching view method. The methods share no state and can be called in any
 * order. Each one shows an optional progress dialog before its call and hides it in its own
 * callback. Error handling differs per method. Only the operator list, service list and profile
 * calls redirect to LoginActivity on 401. News, active services and profile let some outcomes pass
 * without any message.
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
import com.galriria.life.interfaces.IHomeFragmentView;
import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BannerDataModel;
import com.galriria.life.models.NewsDataModel;
import com.galriria.life.models.OtherServiceDataModel;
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

public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView> {

    /**
     * Posts body to getBbps2ServiceOperatorAPi with the headers and passes the parsed result to
     * onBBPS2ServiceOperatorSuccess. A 401 restarts at LoginActivity, other error statuses show
     * their raw body, and every transport failure toasts.
     */
    public void getBbpsServiceOperatorAPi(final Activity context, HashMap<String, String> headers, RequestBody body, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<BBPS2ServiceOperatorDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getBbps2ServiceOperatorAPi(headers, body);
        call.enqueue(new Callback<BBPS2ServiceOperatorDataModel>() {
            @Override
            public void onResponse(@NonNull Call<BBPS2ServiceOperatorDataModel> call, @NonNull Response<BBPS2ServiceOperatorDataModel> response) {
                // Hidden before branching, so the dialog is gone on the success, redirect and
                // error paths alike.
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPS2ServiceOperatorSuccess(response.body());
                }
                else if (response.code() == 401) {
                    // The new LoginActivity starts before finishAffinity closes this activity and
                    // the ones below it in the task, so the app is not left with no screen.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                }
                else {
                    // errorBody() can be null, hence the check, and try-with-resources closes it
                    // after the single string() read. Any exception from the read or from
                    // showErrorMessage is only logged.
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BBPS2ServiceOperatorDataModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }
    /**
     * Sends only the headers to getBBPS2Service. Outcome handling matches
     * getBbpsServiceOperatorAPi, including the 401 redirect.
     */
    public void getBBPSServiceList(final Activity context, HashMap<String, String> headers,  boolean isProcess) {

        if(isProcess) Utils.showProgressDialog(context);
        Call<BBPSServiceListDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getBBPS2Service(headers);
        call.enqueue(new Callback<BBPSServiceListDataModel>() {
            @Override
            public void onResponse(@NonNull Call<BBPSServiceListDataModel> call, @NonNull Response<BBPSServiceListDataModel> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBBPSServiceListSuccess(response.body());
                }

                else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                }
                else {
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BBPSServiceListDataModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Only a 2xx reply reaches the view. Any other status, 401 included, is ignored after the
     * dialog is hidden. For example, a 500 reply leaves the view with no callback and the user
     * with no message.
     */
    public void getNewsData(final Activity context, HashMap<String, String> headers, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<NewsDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getNewsData(headers);
        call.enqueue(new Callback<NewsDataModel>() {
            @Override
            public void onResponse(@NonNull Call<NewsDataModel> call, @NonNull Response<NewsDataModel> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onNewsSuccess(response.body());
                }
            }
            @Override
            public void onFailure(@NonNull Call<NewsDataModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                // Only timeouts are reported. Any other failure, such as a refused connection,
                // ends without a toast.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
            }
        });
    }

    /**
     * A non-2xx status, 401 included, shows its raw error body rather than redirecting.
     */
    public void getServiceData(final Activity context, HashMap<String, String> headers, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<ActiveServiceModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getActiveServices(headers);
        call.enqueue(new Callback<ActiveServiceModel>() {
            @Override
            public void onResponse(@NonNull Call<ActiveServiceModel> call, @NonNull Response<ActiveServiceModel> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onActiveServiceSuccess(response.body());
                }
                else {
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<ActiveServiceModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                // As in getNewsData, only timeouts produce a toast here, and other failures end
                // silently.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }
            }
        });
    }

    /**
     * A 401 is shown through showErrorMessage like any other error status instead of redirecting
     * to login. Every transport failure toasts, either the slow-internet string or the throwable's
     * message.
     */
    public void getBanner(final Activity context, HashMap<String, String> headers, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<BannerDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getBanner(headers);
        call.enqueue(new Callback<BannerDataModel>() {
            @Override
            public void onResponse(@NonNull Call<BannerDataModel> call, @NonNull Response<BannerDataModel> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onBannerSuccess(response.body());
                }
                else {
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BannerDataModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Posts body to getOtherService with the headers. Handling matches getBanner: the raw error
     * body for any non-2xx status, with no 401 redirect, and a toast for every failure.
     */
    public void getOtherService(final Activity context, HashMap<String, String> headers, RequestBody body, boolean isProcess) {

        if(isProcess) Utils.showProgressDialog(context);
        Call<OtherServiceDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getOtherService(headers, body);
        call.enqueue(new Callback<OtherServiceDataModel>() {
            @Override
            public void onResponse(@NonNull Call<OtherServiceDataModel> call, @NonNull Response<OtherServiceDataModel> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onOtherServiceSuccess(response.body());
                }
                else {
                    try (okhttp3.ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorResponse = errorBody.string();
                            Utility.showErrorMessage(context,errorResponse);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<OtherServiceDataModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Makes the same getUserInfo request as EditProfilePresenter.getViewProfile but reports to
     * this screen's view. A non-2xx status other than 401 gives no message and no view callback;
     * only the dialog is hidden.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> headers, boolean isProcess) {
        if(isProcess) Utils.showProgressDialog(context);
        Call<ProfileDataModel> call = AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headers);
        call.enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(@NonNull Call<ProfileDataModel> call, @NonNull Response<ProfileDataModel> response) {
                if(isProcess) Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                } else if (response.code() == 401) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ProfileDataModel> call, @NonNull Throwable t) {
                if(isProcess) Utils.hideProgressDialog();
                // Timeouts show the slow-internet string resource. Other failures show the
                // throwable's own message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException){
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                }else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }


}

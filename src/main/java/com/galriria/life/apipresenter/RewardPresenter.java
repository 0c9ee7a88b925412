/*
 * Fetches the rewards list and gives it to an IRewardView. It uses the shared presenter flow: an
 * optional progress dialog, an asynchronous call, then the view callback on a 2xx status. Any
 * other status shows the raw error text, and a transport failure shows a toast.
 */
package com.galriria.life.apipresenter;

import android.app.Activity;
import android.util.Log;

import com.galriria.life.R;
import com.galriria.life.apis.AppController;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.interfaces.IRewardView;
import com.galriria.life.models.RewardsListDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardPresenter extends BasePresenter<IRewardView>{

    /**
     * isProgress decides whether a progress dialog is shown. Both callbacks read the same flag, so
     * the dialog is hidden only when it was shown.
     */
    public void getRewardData(Activity activity, HashMap<String,String> body, boolean isProgress){
        if (isProgress){
            Utils.showProgressDialog(activity);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getAllReward(body).enqueue(new Callback<RewardsListDataModel>() {
            @Override
            public void onResponse(Call<RewardsListDataModel> call, Response<RewardsListDataModel> response) {
                // The braceless if guards only the hide call. The success check below always runs.
                if (isProgress)
                    Utils.hideProgressDialog();
                if (response.isSuccessful()){
                    getView().onSuccess(response.body());
                }else {
                    // The error body is closed after one full read. Exceptions are logged under
                    // JSONError and the view is not told.
                    try (ResponseBody errorBody = response.errorBody()) {
                        if (errorBody != null) {
                            String errorBodyString = errorBody.string();
                            Utility.showErrorMessage(activity,errorBodyString);
                        }
                    } catch (Exception e) {
                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                    }
                }
            }

            @Override
            public void onFailure(Call<RewardsListDataModel> call, Throwable t) {
                if (isProgress)
                    Utils.hideProgressDialog();
                // Only timeouts get the localized slow-network string. Other failures show the
                // throwable's message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(activity, activity.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(activity, t.getMessage());
                }
            }
        });
    }


}

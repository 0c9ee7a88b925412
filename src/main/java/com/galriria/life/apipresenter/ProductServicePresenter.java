/*
 * Backs the product screens by loading the user profile and the product list and by submitting a
 * purchase, each through the shared API client, with replies handed to the attached IProductView.
 * Every call optionally shows a progress dialog and hides it once the reply or failure arrives. It
 * then sends a 2xx body to a view callback, redirects a 401 to the login screen and shows other
 * error bodies as raw text. The purchase call also decodes 422 bodies into its model so the view
 * can show a failed transaction in detail; network failures become toasts, with timeouts mapped to
 * a slow-connection message.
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
import com.galriria.life.interfaces.IProductView;
import com.galriria.life.models.ProductListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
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
 * Keeps no fields of its own; each callback reaches the screen through getView() when the reply
 * arrives, which may be well after the request was sent.
 */
public class ProductServicePresenter extends BasePresenter<IProductView> {
    /**
     * Sends the same profile request with the same handling as the payout presenter, reported
     * through IProductView.onViewProfileSuccess.
     */
    public void getViewProfile(final Activity context, HashMap<String, String> headerMap, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        // The call runs asynchronously, and its callbacks come back on Android's main thread under
        // Retrofit's default executor, so they may hide dialogs and start activities directly.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserInfo(headerMap).enqueue(new Callback<ProfileDataModel>() {
            @Override
            public void onResponse(Call<ProfileDataModel> call, Response<ProfileDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onViewProfileSuccess(response.body());
                }
                else {
                    // A 401 means the session is no longer accepted: the login screen opens, and
                    // finishAffinity closes this activity and those below it that share its
                    // affinity.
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
                            // Reached for any exception while reading or showing the error, not
                            // only JSON issues; the user then sees nothing.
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
     * Loads the product list; a 2xx body, which is null for a 204, goes to onProductListSuccess.
     */
    public void getProductList(final Activity context, HashMap<String, String> headerMap, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }

        AppController.getInstance().getApiInterfaceTimeOut30Sec().getProductList(headerMap).enqueue(new Callback<ProductListDataModel>() {
            @Override
            public void onResponse(Call<ProductListDataModel> call, Response<ProductListDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    getView().onProductListSuccess(response.body());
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
            public void onFailure(Call<ProductListDataModel> call, Throwable t) {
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
     * Buys a product using the caller-built requestBody. Unlike payoutTransactionApi in the payout
     * presenter, it hides the dialog before branching, so the dialog is also gone on success.
     */
    public void productBuyApi(final Activity context, HashMap<String, String> headersMap, RequestBody requestBody, final boolean isProcess) {
        if (isProcess) {
            Utils.showProgressDialog(context);
        }
        AppController.getInstance().getApiInterfaceTimeOut30Sec().productBuyApi(headersMap, requestBody).enqueue(new Callback<ProductPurchaseDataModel>() {
            @Override
            public void onResponse(Call<ProductPurchaseDataModel> call, Response<ProductPurchaseDataModel> response) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                if (response.isSuccessful()) {
                    // The success callback is the plain onSuccess, so the view's onSuccess is
                    // where purchase replies are handled.
                    getView().onSuccess(response.body());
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
                                // A 422 is expected to carry the purchase model. For example, a
                                // 422 whose JSON yields a non-null getProductPurchaseData() goes
                                // to onTransactionFailed, while a 422 that parses without that
                                // data, or a 500, shows the raw body text.
                                if (response.code() == 422){
                                    Gson gson = new Gson();
                                    // If the 422 body is not valid JSON for this model, or is
                                    // empty, the model stays null and the raw text is shown.
                                    ProductPurchaseDataModel productPurchaseModel = null;
                                    try {
                                        // Malformed text makes fromJson throw JsonSyntaxException,
                                        // a JsonParseException subclass, which is caught below so
                                        // the model stays null.
                                        productPurchaseModel = gson.fromJson(errorResponse, ProductPurchaseDataModel.class);
                                    } catch (JsonParseException e) {
                                        Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                                    }
                                    // The data check matters because a valid body such as an empty
                                    // JSON object parses to a model with null purchase data.
                                    if (productPurchaseModel != null && productPurchaseModel.getProductPurchaseData() != null) {
                                        getView().onTransactionFailed(productPurchaseModel);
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
                            // Catches failures from reading the body and from onTransactionFailed,
                            // which sits inside this try, and logs them under the same tag.
                            Log.e("JSONError", "Failed to parse JSON: " + e.getMessage(), e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductPurchaseDataModel> call, Throwable t) {
                if (isProcess) {
                    Utils.hideProgressDialog();
                }
                // Timeouts get the slow-internet text; other failures show the throwable's own
                // message.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    new CustomToastNotification(context, context.getString(R.string.msg_internet_seems_slow));
                } else {
                    new CustomToastNotification(context, t.getMessage());
                }
            }
        });
    }

}

/*
 * Extends IView with the BBPS2 flow callbacks; it reuses BBPSServiceListDataModel and
 * BBPSPaymentResponseDataModel but takes BBPS2 models for operators and bills, and has no
 * operator-fields callback.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BBPS2BillFetchDataModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IBBPS2ServiceView extends IView {

    void onBBPSServiceListSuccess(BBPSServiceListDataModel model);

    void onBBPSServiceOperatorSuccess(BBPS2ServiceOperatorDataModel model);

    void onBBPSServiceBillsSuccess(BBPS2BillFetchDataModel model);

    /**
     * Success and failure share one model type, so which method runs tells the outcome.
     */
    void onBBPSPaymentSuccess(BBPSPaymentResponseDataModel model);

    void onTransactionFailed(BBPSPaymentResponseDataModel model);

    void onViewProfileSuccess(ProfileDataModel model);

    void onSuccess(ProductPurchaseDataModel model);
}

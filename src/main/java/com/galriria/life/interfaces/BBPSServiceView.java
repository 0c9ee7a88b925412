/*
 * Declares the callbacks an IView implementer adds for the BBPS flow, one per result model:
 * service list, operators, operator fields, fetched bills, payment, failure, profile and product
 * purchase.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BBPSFetchBillDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceOperatorFieldsDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface BBPSServiceView extends IView {

    void onBBPSServiceListSuccess(BBPSServiceListDataModel model);

    void onBBPSServiceOperatorSuccess(BBPSServiceOperatorDataModel model);

    void onBBPSServiceOperatorFieldsSuccess(BBPSServiceOperatorFieldsDataModel model);

    void onBBPSServiceBillsSuccess(BBPSFetchBillDataModel model);

    /**
     * Takes the same type as onTransactionFailed, so the outcome is told by which of the two is
     * called, not by the model.
     */
    void onBBPSPaymentSuccess(BBPSPaymentResponseDataModel model);

    void onTransactionFailed(BBPSPaymentResponseDataModel model);

    void onViewProfileSuccess(ProfileDataModel model);

    /**
     * Takes ProductPurchaseDataModel rather than a BBPS model.
     */
    void onSuccess(ProductPurchaseDataModel model);
}

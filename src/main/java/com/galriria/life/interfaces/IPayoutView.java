/*
 * Extends IView with callbacks for the PayoutBankListDataModel bank list, profile, payout outcome
 * and add-bank response.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.PayoutBankListDataModel;
import com.galriria.life.models.PayoutTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IPayoutView extends IView{
    void onBankListSuccess(PayoutBankListDataModel model);
    void onViewProfileSuccess(ProfileDataModel model);
    void onPayoutTransactionSuccess(PayoutTransactionDataModel model);
    /**
     * Same model type as the success callback; which method runs marks the outcome.
     */
    void onPayoutTransactionFailed(PayoutTransactionDataModel model);
    void onAddBankSuccess(BaseResponse response);
}

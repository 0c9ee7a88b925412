/*
 * Extends IView with callbacks for profile, payout success and failure, and the bank list.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.Payout2VerifyBankDataModel;
import com.galriria.life.models.PayoutTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IPayout2SendMoneyView extends IView {

    void onViewProfileSuccess(ProfileDataModel model);

    void onPayoutTransactionSuccess(PayoutTransactionDataModel model);

    void onPayoutTransactionFailed(PayoutTransactionDataModel model);

    /**
     * Takes Payout2VerifyBankDataModel, while the other Payout2 interfaces' onBankListSuccess take
     * Payout2UserBankDataModel or Payout2BankDataModel.
     */
    void onBankListSuccess(Payout2VerifyBankDataModel model);
}

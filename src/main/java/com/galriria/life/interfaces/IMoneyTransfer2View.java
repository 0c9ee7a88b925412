/*
 * Extends IView with callbacks for profile, bank state, beneficiaries, OTP and the transfer
 * outcome.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.DmtBankBeneficiaryDataModel;
import com.galriria.life.models.DmtBankStateDataModel;
import com.galriria.life.models.DmtGetOtpDataModel;
import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IMoneyTransfer2View extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onDmtBankStateSuccess(DmtBankStateDataModel model);

    void onDmtBankBeneficiarySuccess(DmtBankBeneficiaryDataModel model);

    void onDmtOTPSuccess(DmtGetOtpDataModel model);

    /**
     * Success and failure share DmtTransactionDataModel and match IMoneyTransfer1View's
     * signatures, so one class can serve both interfaces.
     */
    void onMoneyTransferSuccess(DmtTransactionDataModel model);

    void onTransactionFailed(DmtTransactionDataModel model);
}

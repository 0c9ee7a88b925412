/*
 * Extends IView with callbacks for profile, bank state and the add-bank response;
 * onDmtBankStateSuccess matches IMoneyTransfer2View's signature.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DmtBankStateDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IDMTBeneficiaryView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onDmtBankStateSuccess(DmtBankStateDataModel model);

    void onDmtAddBankSuccess(BaseResponse model);
}

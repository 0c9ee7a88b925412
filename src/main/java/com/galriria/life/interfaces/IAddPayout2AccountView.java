/*
 * Extends IView with callbacks for two kinds of bank list, the add-bank result and the profile.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2BankDataModel;
import com.galriria.life.models.Payout2UserBankDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAddPayout2AccountView extends IView{
    void onBankListSuccess(Payout2BankDataModel model);

    void onAddBankSuccess(BaseResponse model);

    void onViewProfileSuccess(ProfileDataModel model);

    /**
     * Overloads onBankListSuccess by parameter type; calls bind by the argument's static type, so
     * a bare null argument would not compile because it fits both.
     */
    void onBankListSuccess(Payout2UserBankDataModel model);
}

/*
 * Extends IView with callbacks for the bank list, the profile and two mini-statement results.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AEPS2MiniStatementDataModel;
import com.galriria.life.models.Aeps2BankListDataModel;
import com.galriria.life.models.AirtelBankMiniStatementDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAeps2MiniStatementView extends IView {

    void onAepsBankListSuccess(Aeps2BankListDataModel model);

    void onViewProfileSuccess(ProfileDataModel model);

    void onAepsMIniStatementSuccess(AEPS2MiniStatementDataModel model);

    /**
     * Kept apart from onAepsMIniStatementSuccess because it takes
     * AirtelBankMiniStatementDataModel, so implementers handle both statement shapes separately.
     */
    void onAepsAirtelBankMIniStatementSuccess(AirtelBankMiniStatementDataModel model);
}

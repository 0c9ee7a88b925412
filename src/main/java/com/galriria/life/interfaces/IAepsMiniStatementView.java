/*
 * Extends IView with callbacks for bank list, profile and mini-statement; the types differ from
 * IAeps2MiniStatementView's, so shared names become overloads in a class implementing both.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AEPSMiniStatementDataModel;
import com.galriria.life.models.AepsBankListDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAepsMiniStatementView extends IView{
    void onAepsBankListSuccess(AepsBankListDataModel model);

    void onViewProfileSuccess(ProfileDataModel model);

    void onAepsMIniStatementSuccess(AEPSMiniStatementDataModel model);
}

/*
 * Extends IView with callbacks for the Aeps2BankListDataModel bank list, the profile and the
 * operation result.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.Aeps2BalanceEnquiryDataModel;
import com.galriria.life.models.Aeps2BankListDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAeps2OperationView extends IView {
    void onAepsBankListSuccess(Aeps2BankListDataModel model);

    void onViewProfileSuccess(ProfileDataModel model);

    /**
     * Takes Aeps2BalanceEnquiryDataModel as its only result type.
     */
    void onAepsSuccess(Aeps2BalanceEnquiryDataModel model);
}

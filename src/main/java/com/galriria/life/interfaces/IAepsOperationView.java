/*
 * Extends IView with callbacks for bank list, profile and operation result; onAepsSuccess takes
 * AepsServiceDataModel, unlike IAeps2OperationView's balance-enquiry type.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AepsBankListDataModel;
import com.galriria.life.models.AepsServiceDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAepsOperationView extends IView {
    void onAepsBankListSuccess(AepsBankListDataModel model);

    void onViewProfileSuccess(ProfileDataModel model);

    void onAepsSuccess(AepsServiceDataModel model);
}

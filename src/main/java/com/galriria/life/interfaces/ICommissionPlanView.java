/*
 * Extends IView with callbacks for the profile, a CommissionPlanRecordModel and a
 * CommissionPlanDataModel, each result arriving through its own method with its own type.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.CommissionPlanDataModel;
import com.galriria.life.models.CommissionPlanRecordModel;
import com.galriria.life.models.ProfileDataModel;

public interface ICommissionPlanView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onCommissionPlanRecordSuccess(CommissionPlanRecordModel model);

    void onCommissionPlanSuccess(CommissionPlanDataModel model);
}

/*
 * Declares the two callbacks a screen implements to receive the user's profile and the recharge
 * commission plan.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RechargeCommissionPlan;

public interface IRechargeCommissionPlanView extends IView{

    void onViewProfileSuccess(ProfileDataModel profileDataModel);
    void onCommissionPlanSuccess(RechargeCommissionPlan rechargeCommissionPlan);
}

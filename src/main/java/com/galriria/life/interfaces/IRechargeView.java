/*
 * Declares the callbacks a recharge screen implements: the profile, the operator list, one
 * operator's data, its plans, the outcome of paying a recharge, and a scratch-reward response.
 * Success and failed transaction both carry a PayRechargeDataModel, so the screen can read payment
 * details either way.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.OperatorDataListModel;
import com.galriria.life.models.OperatorDataModel;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RechargePlanDataModel;

public interface IRechargeView extends IView {

    void onViewProfileSuccess(ProfileDataModel profileDataModel);

    void onOperatorListSuccess(OperatorDataListModel operatorDataListModel);

    void onOperatorDataSuccess(OperatorDataModel operatorDataModel);

    void onOperatorPlanSuccess(RechargePlanDataModel operatorPlanDataModel);

    void onRechargeSuccess(PayRechargeDataModel payRechargeDataModel);

    void onTransactionFailed(PayRechargeDataModel payRechargeDataModel);

    void onScratchRewardSuccess(BaseResponse baseResponse);
}

/*
 * Extends IView with callbacks for the DTH operator list, scratch reward, profile and recharge
 * outcome.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DTHOperatorDataModel;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IDTHRechargeView extends IView{

    void onOperatorSuccess(DTHOperatorDataModel model);

    void onScratchRewardSuccess(BaseResponse model);

    void onViewProfileSuccess(ProfileDataModel model);

    void onRechargeSuccess(PayRechargeDataModel model);

    /**
     * Shares PayRechargeDataModel with onRechargeSuccess; the method chosen, not the type, tells
     * the outcome.
     */
    void onTransactionFailed(PayRechargeDataModel model);
}

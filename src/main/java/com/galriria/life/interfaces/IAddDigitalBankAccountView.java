/*
 * Extends IView with callbacks for profile, add-bank and digital account verification.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DigitalBankAccountVerifyDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAddDigitalBankAccountView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    /**
     * Same signature as IAddBankAccountView's onAddBankSuccess, so a class implementing both
     * shares one method.
     */
    void onAddBankSuccess(BaseResponse model);

    void onDigitalBankVerifySuccess(DigitalBankAccountVerifyDataModel model);
}

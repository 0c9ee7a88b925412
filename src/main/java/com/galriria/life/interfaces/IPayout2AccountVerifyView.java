/*
 * Extends IView with callbacks for profile, user bank list and the verify-status response;
 * onBankListSuccess matches IPayout2UploadAccountDocView's signature.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2UserBankDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IPayout2AccountVerifyView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onBankListSuccess(Payout2UserBankDataModel model);

    void onVerifyBankStatusSuccess(BaseResponse response);
}

/*
 * Extends IView with callbacks for profile, KYC user data, KYC creation and two verification
 * results.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DigitalKycUserDataModel;
import com.galriria.life.models.DigitalKycVerificationDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IDigitalKycView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onDigitalKYCUserDataSuccess(DigitalKycUserDataModel model);

    void onKYCCreateSuccess(BaseResponse model);

    /**
     * Aadhaar and Pan verification share DigitalKycVerificationDataModel, so only the method
     * called tells which verification a result belongs to.
     */
    void onDigitalKYCVerificationAadhaarSuccess(DigitalKycVerificationDataModel model);
    void onDigitalKYCVerificationPanSuccess(DigitalKycVerificationDataModel model);
}

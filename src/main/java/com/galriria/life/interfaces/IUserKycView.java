/*
 * Declares callbacks for a KYC screen: the profile, stored KYC data, the response to a KYC
 * submission, and a failure signal that carries no data.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.KycDataModal;
import com.galriria.life.models.ProfileDataModel;

public interface IUserKycView extends IView {

    void onViewProfileSuccess(ProfileDataModel profileDataModel);

    void onKycDataSuccess(KycDataModal kycDataModal);

    void onUserKycSuccess(BaseResponse baseResponse);

    void onFailed();
}

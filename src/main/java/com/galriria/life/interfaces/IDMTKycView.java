/*
 * Extends IView with callbacks for profile, KYC, e-KYC and e-KYC OTP results, plus a failure
 * callback.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DmtEkycDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IDMTKycView extends IView {

    void onViewProfileSuccess(ProfileDataModel model);

    void onDmtKycSuccess(BaseResponse model);

    void onDmtEKycSuccess(DmtEkycDataModel model);

    void onDmtEKycOTPSuccess(BaseResponse model);

    /**
     * Takes no argument, so no response model reaches the implementer on this path.
     */
    void onTransactionFailed();
}

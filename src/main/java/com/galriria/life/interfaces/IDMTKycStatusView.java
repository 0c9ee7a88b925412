/*
 * Extends IView with a profile callback and a KYC-status callback that gets a plain BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;

public interface IDMTKycStatusView extends IView {

    void onViewProfileSuccess(ProfileDataModel model);

    void onDmtKycStatusSuccess(BaseResponse model);
}

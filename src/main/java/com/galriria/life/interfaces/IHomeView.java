/*
 * Extends IView with callbacks for the profile, the KycDataModal result and a logout-check
 * BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.KycDataModal;
import com.galriria.life.models.ProfileDataModel;

public interface IHomeView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onKycDataSuccess(KycDataModal model);

    void onCheckLogoutSuccess(BaseResponse model);
}

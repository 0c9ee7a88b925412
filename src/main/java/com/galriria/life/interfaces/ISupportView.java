/*
 * Declares callbacks for a support screen: the profile, then a support response routed to
 * onSuccess or onFailed, both carrying the same model type.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface ISupportView extends IView {
    public void onViewProfileSuccess(ProfileDataModel profileDataModel);
    void onSuccess(CommonSupportResponseDataModel baseResponse);
    void onFailed(CommonSupportResponseDataModel baseResponse);
}

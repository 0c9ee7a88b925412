/*
 * Declares the callbacks a profile screen implements to receive the loaded profile, a support
 * response as success or failure, and the responses to logout and account deletion.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IProfileView extends IView {
    void onViewProfileSuccess(ProfileDataModel profileDataModel);

    void onSuccess(CommonSupportResponseDataModel supportResponseDataModel);

    void onFailed(CommonSupportResponseDataModel supportResponseDataModel);

    void onLogOutSuccess(BaseResponse baseResponse);

    void onDeleteSuccess(BaseResponse baseResponse);
}

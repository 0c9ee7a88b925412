/*
 * Extends IView with a profile callback and separate data and image edit callbacks, each receiving
 * a plain BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;

public interface IEditProfileView extends IView{

    void onViewProfileSuccess(ProfileDataModel model);

    void onEditProfileDataSuccess(BaseResponse model);

    void onEditProfileImageSuccess(BaseResponse model);

}

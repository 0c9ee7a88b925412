/*
 * Extends IView with a profile callback and a Jio bank activation callback that gets only a plain
 * BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;

public interface IAEPS2ActiveJioBankView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onActiveJioBankSuccess(BaseResponse response);
}

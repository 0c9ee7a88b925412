/*
 * Extends IView with a profile callback and a Fino bank activation callback that gets only a plain
 * BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;

public interface IAEPS2ActiveFinoBankView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onActiveFinoBankSuccess(BaseResponse response);
}

/*
 * Extends IView with a profile callback and an agent-register callback receiving BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;

public interface INSDLAgentView extends IView{

    void onViewProfileSuccess(ProfileDataModel model);

    void onAgentRegisterSuccess(BaseResponse model);
}

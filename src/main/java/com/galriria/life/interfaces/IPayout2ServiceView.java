/*
 * Extends IView with only a profile callback.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ProfileDataModel;

public interface IPayout2ServiceView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);
}

/*
 * Declares the single callback that hands a loaded profile to a user-detail screen.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ProfileDataModel;

public interface IUserDetailView extends IView{
    public void onViewProfileSuccess(ProfileDataModel profileDataModel);
}

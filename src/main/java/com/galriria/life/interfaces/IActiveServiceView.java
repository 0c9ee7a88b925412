/*
 * Extends IView with callbacks for the ActiveServiceModel result and the profile; the first has
 * the same signature as IHomeFragmentView's.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.models.ProfileDataModel;

public interface IActiveServiceView extends IView {
    void onActiveServiceSuccess(ActiveServiceModel model);

    void onViewProfileSuccess(ProfileDataModel profileDataModel);
}

/*
 * Extends IView with callbacks for profile, certificate and support data.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface ICertificateView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    /**
     * Takes ProfileDataModel like onViewProfileSuccess, so both results share one model type.
     */
    void onCertificateSuccess(ProfileDataModel model);

    void onSupportDataSuccess(CommonSupportResponseDataModel model);
}

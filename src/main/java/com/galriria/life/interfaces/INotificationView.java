/*
 * Extends IView with callbacks for the profile, the NotificationDataModel result and the
 * mark-as-read BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.NotificationDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface INotificationView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onNotificationSuccess(NotificationDataModel model);

    void onNotificationReadSuccess(BaseResponse model);
}

/*
 * Extends IView with callbacks for profile, banners, the BBPS service list, operators from both
 * BBPS flows, active services, other services and news.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSServiceOperatorDataModel;
import com.galriria.life.models.BannerDataModel;
import com.galriria.life.models.NewsDataModel;
import com.galriria.life.models.OtherServiceDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IHomeFragmentView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onBannerSuccess(BannerDataModel model);

    void onBBPSServiceListSuccess(BBPSServiceListDataModel model);
    /**
     * BBPS and BBPS2 operator results use distinct models and method names, so each flow's
     * operators are handled separately.
     */
    void onBBPSServiceOperatorSuccess(BBPSServiceOperatorDataModel model);
    void onBBPS2ServiceOperatorSuccess(BBPS2ServiceOperatorDataModel model);

    /**
     * Same signature as IActiveServiceView's, so one implementation satisfies both.
     */
    void onActiveServiceSuccess(ActiveServiceModel model);

    void onOtherServiceSuccess(OtherServiceDataModel model);

    void onNewsSuccess(NewsDataModel model);
}

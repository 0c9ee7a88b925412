/*
 * Extends IView with a profile callback and an add-amount callback carrying a RazorpayDataModel.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayDataModel;

public interface IAddFundUPIView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onAddAmountSuccess(RazorpayDataModel model);
}

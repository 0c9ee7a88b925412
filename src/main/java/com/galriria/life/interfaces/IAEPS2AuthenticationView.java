/*
 * Extends IView with profile and bank-register callbacks; these match IAEPSAuthenticationView
 * signature for signature, so one class can satisfy both.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAEPS2AuthenticationView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onBankRegisterSuccess(AepsBankRegisterDataModel model);
}

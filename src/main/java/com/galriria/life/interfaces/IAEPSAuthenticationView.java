/*
 * Extends IView with a profile callback and a bank-register callback, the same signatures
 * IAEPS2AuthenticationView declares.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAEPSAuthenticationView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onBankRegisterSuccess(AepsBankRegisterDataModel model);
}

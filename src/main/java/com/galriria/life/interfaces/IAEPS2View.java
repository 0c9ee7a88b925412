/*
 * Extends IView with four callbacks, each taking one model: profile, register, bank register and
 * KYC status.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.OnboardingUserDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAEPS2View extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onRegisterSuccess(AepsRegisterDataModel model);

    void onBankRegisterSuccess(AepsBankRegisterDataModel model);

    /**
     * Takes OnboardingUserDataModel, while IAEPSView's method of this name takes
     * AepsKYCStatusDataModel, so a class implementing both gets two overloads.
     */
    void onAEPSKYCStatusSuccess(OnboardingUserDataModel model);
}

/*
 * Extends IView with four callbacks, each taking one model: profile, register, bank register and
 * KYC status.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsKYCStatusDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IAEPSView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onRegisterSuccess(AepsRegisterDataModel model);

    void onBankRegisterSuccess(AepsBankRegisterDataModel model);

    /**
     * Overload partner of IAEPS2View's method of the same name, which takes
     * OnboardingUserDataModel instead of this type.
     */
    void onAEPSKYCStatusSuccess(AepsKYCStatusDataModel model);
}

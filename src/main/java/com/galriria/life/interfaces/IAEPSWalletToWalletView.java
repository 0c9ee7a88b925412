/*
 * Extends IView with a profile callback and a money-transfer callback that gets only a
 * BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;

public interface IAEPSWalletToWalletView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onTransferMoneySuccess(BaseResponse response);
}

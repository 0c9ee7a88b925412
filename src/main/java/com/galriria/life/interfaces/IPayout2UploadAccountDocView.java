/*
 * Extends IView with callbacks for profile, user bank list and the document-upload BaseResponse.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2UserBankDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IPayout2UploadAccountDocView extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onBankListSuccess(Payout2UserBankDataModel model);

    void onUploadBankDocSuccess(BaseResponse response);
}

/*
 * Extends IView with callbacks for the bank list, the add-bank result and the profile.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AddBankAccountListDataModel;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;

public interface IAddBankAccountView extends IView{
    void onBankListSuccess(AddBankAccountListDataModel model);

    /**
     * Gets a plain BaseResponse, with no bank-specific model.
     */
    void onAddBankSuccess(BaseResponse model);

    void onViewProfileSuccess(ProfileDataModel model);
}

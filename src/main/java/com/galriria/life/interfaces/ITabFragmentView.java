/*
 * Declares callbacks for a tabbed screen that receives the user's profile and the full transaction
 * history model.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.AllTransactionHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface ITabFragmentView extends IView {
    public void onViewProfileSuccess(ProfileDataModel profileDataModel);

    public void onHistorySuccess(AllTransactionHistoryDataModel allTransactionHistoryDataModel);
}

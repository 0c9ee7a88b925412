/*
 * Extends IView with a profile callback and transfer success and failure callbacks that both take
 * DmtTransactionDataModel.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.DmtTransactionDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IMoneyTransfer1View extends IView{
    void onViewProfileSuccess(ProfileDataModel model);

    void onMoneyTransferSuccess(DmtTransactionDataModel model);

    void onTransactionFailed(DmtTransactionDataModel model);
}

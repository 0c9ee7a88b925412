/*
 * Extends IView with callbacks for profile, the service list and transaction history; the
 * service-list signature matches BBPSServiceView's.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSTransactionHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;

public interface IBBPSTxnHistoryView extends IView {
    void onViewProfileSuccess(ProfileDataModel model);

    void onBBPSServiceListSuccess(BBPSServiceListDataModel model);

    void onTxnHistorySuccess(BBPSTransactionHistoryDataModel model);
}

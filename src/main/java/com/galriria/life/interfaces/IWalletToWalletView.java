/*
 * Declares callbacks for a wallet-to-wallet transfer screen: the user's profile, the looked-up
 * recipient name data, and the transfer outcome. Success and failure both carry a
 * WalletToWalletTransactionDataModel, so details are readable either way.
 */
package com.galriria.life.interfaces;

import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.WalletToWalletTransactionDataModel;
import com.galriria.life.models.WalletTransferUserNameData;

public interface IWalletToWalletView extends IView {
    void onViewProfileSuccess(ProfileDataModel profileDataModel);

    void onTransferMoneySuccess(WalletToWalletTransactionDataModel walletToWalletTransactionDataModel);

    void onTransactionFailed(WalletToWalletTransactionDataModel walletToWalletTransactionDataModel);

    void onWalletUserSuccess(WalletTransferUserNameData walletTransferUserNameData);
}

package com.galriria.life.models;

/**
 * Reply type of the wallet-transfer history route. No screen reads the reply, so it has no fields.
 */
public class WalletTransferHistoryDataModel {
}

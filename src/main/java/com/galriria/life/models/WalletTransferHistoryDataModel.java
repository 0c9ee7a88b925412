package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the wallet-transfer history route. No screen reads it yet; the fields give the
 * shape of the reply.
 */
public class WalletTransferHistoryDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
}

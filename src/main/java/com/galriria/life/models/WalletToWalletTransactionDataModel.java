package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a wallet-to-wallet transfer. The result screen shows data, which the transfer
 * screens also build from a fixed JSON sample with the same keys.
 */
public class WalletToWalletTransactionDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    WalletToWalletData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public WalletToWalletData getData() {
        return data;
    }

    /**
     * The transfer record. Serializable because it goes to the result screen in a Bundle.
     */
    public static class WalletToWalletData implements Serializable {
        @SerializedName("sender_id")
        int senderId;
        @SerializedName("receiver_id")
        int receiverId;
        @SerializedName("receiver_name")
        String receiverName;
        @SerializedName("receiver_mobile")
        String receiverMobile;
        @SerializedName("txnId")
        String txnId;
        @SerializedName("amount")
        String amount;
        @SerializedName("status")
        String status;
        @SerializedName("message")
        String message;
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("updated_at")
        String updatedAt;

        /**
         * Used by Gson when it parses a response.
         */
        public WalletToWalletData() {
        }

        public WalletToWalletData(int senderId, int receiverId, String receiverName, String receiverMobile, String txnId, String amount, String status, String message, String createdAt, String updatedAt) {
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.receiverName = receiverName;
            this.receiverMobile = receiverMobile;
            this.txnId = txnId;
            this.amount = amount;
            this.status = status;
            this.message = message;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getTxnId() {
            return txnId;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}

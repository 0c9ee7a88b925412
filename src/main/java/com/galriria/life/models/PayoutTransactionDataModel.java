package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a payout, of its status check and of a payout-2 send. data goes to the result
 * screen.
 */
public class PayoutTransactionDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    PayoutTransactionData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PayoutTransactionData getData() {
        return data;
    }

    /**
     * The payout record. Serializable because it goes to the result screen in a Bundle. The status
     * check compares status with "success" and "failed".
     */
    public static class PayoutTransactionData implements Serializable {
        @SerializedName("username")
        String username;
        @SerializedName("account")
        String account;
        @SerializedName("txnId")
        String txnId;
        @SerializedName("amount")
        String amount;
        @SerializedName("status")
        String status;
        @SerializedName("created_at")
        String createdAt;

        public String getUsername() {
            return username;
        }

        public String getAccount() {
            return account;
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

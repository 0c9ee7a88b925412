package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a mobile or DTH recharge. data goes to the result screen; rewardData, when present,
 * offers a scratch card first.
 */
public class PayRechargeDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    TransactionData data;
    /**
     * Null when the recharge earns no reward.
     */
    @SerializedName("rewardData")
    RewardData rewardData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TransactionData getData() {
        return data;
    }

    public RewardData getRewardData() {
        return rewardData;
    }

    /**
     * The recharge record. Serializable because it goes to the result screen in a Bundle.
     */
    public static class TransactionData implements Serializable {
        @SerializedName("user_id")
        int userId;
        @SerializedName("account")
        String account;
        @SerializedName("operator")
        String operator;
        @SerializedName("txnId")
        String txnId;
        @SerializedName("amount")
        String amount;
        @SerializedName("type")
        String type;
        @SerializedName("mode")
        String mode;
        @SerializedName("status")
        String status;
        @SerializedName("message")
        String message;
        @SerializedName("updated_at")
        String updatedAt;
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("id")
        int id;

        /**
         * Used by Gson when it parses a response.
         */
        public TransactionData() {
        }

        public TransactionData(int userId, String account, String operator, String txnId, String amount, String type, String mode, String status, String message, String updatedAt, String createdAt, int id) {
            this.userId = userId;
            this.account = account;
            this.operator = operator;
            this.txnId = txnId;
            this.amount = amount;
            this.type = type;
            this.mode = mode;
            this.status = status;
            this.message = message;
            this.updatedAt = updatedAt;
            this.createdAt = createdAt;
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public String getOperator() {
            return operator;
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

    /**
     * A scratch-card reward. reward_id is sent back when the card is scratched.
     */
    public static class RewardData {
        @SerializedName("reward_id")
        int rewardId;
        @SerializedName("reward_amount")
        String rewardAmount;

        public int getRewardId() {
            return rewardId;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }
    }
}

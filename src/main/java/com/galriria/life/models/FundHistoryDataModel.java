package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the fund-request history.
 */
public class FundHistoryDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<AddFundHistoryData> data;

    public boolean isStatus() {
        return status;
    }

    public List<AddFundHistoryData> getData() {
        return data;
    }

    /**
     * One fund request. status is matched in lower case: "success" or "approved" shows green.
     */
    public static class AddFundHistoryData {
        @SerializedName("txnId")
        String txnId;
        @SerializedName("type")
        String type;
        @SerializedName("amount")
        String amount;
        @SerializedName("status")
        String status;
        @SerializedName("created_at")
        String createdAt;
        /**
         * Must not be null: the list reads its name and mobile on every row.
         */
        @SerializedName("user")
        User user;

        public String getTxnId() {
            return txnId;
        }

        public String getType() {
            return type;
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

        public User getUser() {
            return user;
        }
    }

    public static class User {
        @SerializedName("name")
        String name;
        @SerializedName("mobile")
        String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}

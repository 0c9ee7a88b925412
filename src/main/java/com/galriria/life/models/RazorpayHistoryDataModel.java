package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the payment-gateway fund history.
 */
public class RazorpayHistoryDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<RazorpayHistoryData> data;

    public boolean getStatus() {
        return status;
    }

    public List<RazorpayHistoryData> getData() {
        return data;
    }

    /**
     * One gateway payment. status is matched in lower case, as in the fund history.
     */
    public static class RazorpayHistoryData {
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
    }
}

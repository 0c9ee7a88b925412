/*
 * Holds the BBPS payment list as Gson parses it: a single data array whose rows are
 * BBPSTransactionHistoryData records of text fields, with no top-level status or message mapped.
 * Any key absent from a row leaves that field null.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the BBPS payment history.
 */
public class BBPSTransactionHistoryDataModel {
    @SerializedName("data")
    List<BBPSTransactionHistoryData> data;

    /**
     * Null when the reply has no data key, so a caller must check before iterating.
     */
    public List<BBPSTransactionHistoryData> getData() {
        return data;
    }

    /**
     * One payment. category is matched, ignoring case, against the category names for the filter.
     */
    public static class BBPSTransactionHistoryData {
        @SerializedName("txnId")
        String txnId;
        @SerializedName("category")
        String category;
        @SerializedName("operator")
        String operator;
        @SerializedName("canumber")
        String canumber;
        @SerializedName("amount")
        String amount;
        @SerializedName("status")
        String status;
        @SerializedName("created_at")
        String createdAt;

        public String getTxnId() {
            return txnId;
        }

        public String getCategory() {
            return category;
        }

        public String getOperator() {
            return operator;
        }

        public String getCanumber() {
            return canumber;
        }

        /**
         * The amount is text; parse it before any arithmetic.
         */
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

/*
 * Maps a money-transfer reply. Gson fills status, message and one transfer record, and the record
 * is Serializable, so it can travel to another screen inside a Bundle. The record can also be
 * built by hand through the full constructor, which copies each of its sixteen values into the
 * matching field. Only seven of those fields have getters.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a money transfer and of its status check. data goes to the result screen.
 */
public class DmtTransactionDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * Null when the reply carries no data object, since Gson leaves absent keys at their default.
     */
    @SerializedName("data")
    DmtTransactionData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DmtTransactionData getData() {
        return data;
    }

    /**
     * The transfer record. Serializable because it goes to the result screen in a Bundle. The
     * status check compares status with "success" and "failed".
     */
    public static class DmtTransactionData implements Serializable {
        @SerializedName("user_id")
        int userId;
        @SerializedName("account_number")
        String accountNumber;
        @SerializedName("account_holder")
        String accountHolder;
        @SerializedName("ifsc_code")
        String ifscCode;
        @SerializedName("type")
        String type;
        @SerializedName("amount")
        String amount;
        /**
         * Unlike amount, which stays text, this is an int. A missing key leaves 0, and a value
         * with a fractional part makes Gson fail the whole parse rather than round it.
         */
        @SerializedName("total_amount")
        int totalAmount;
        @SerializedName("txnId")
        String txnId;
        @SerializedName("comments")
        String comments;
        @SerializedName("status")
        String status;
        /**
         * Separate from the outer message. A reply can carry one at each level, and only this one
         * travels inside the record.
         */
        @SerializedName("message")
        String message;
        @SerializedName("updated_at")
        String updatedAt;
        @SerializedName("created_at")
        String createdAt;
        /**
         * The record's own id, distinct from userId. Both default to 0 when their keys are absent.
         */
        @SerializedName("id")
        int id;
        @SerializedName("mobile")
        String mobile;
        @SerializedName("mode")
        String mode;

        /**
         * Used by Gson when it parses a response.
         */
        public DmtTransactionData() {
        }

        /**
         * Builds a record without Gson. Arguments follow field order, and because many adjacent
         * parameters are Strings, swapping two of them still compiles.
         */
        public DmtTransactionData(int userId, String accountNumber, String accountHolder, String ifscCode, String type, String amount, int totalAmount, String txnId, String comments, String status, String message, String updatedAt, String createdAt, int id, String mobile, String mode) {
            this.userId = userId;
            this.accountNumber = accountNumber;
            this.accountHolder = accountHolder;
            this.ifscCode = ifscCode;
            this.type = type;
            this.amount = amount;
            this.totalAmount = totalAmount;
            this.txnId = txnId;
            this.comments = comments;
            this.status = status;
            this.message = message;
            this.updatedAt = updatedAt;
            this.createdAt = createdAt;
            this.id = id;
            this.mobile = mobile;
            this.mode = mode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAmount() {
            return amount;
        }

        public String getTxnId() {
            return txnId;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}

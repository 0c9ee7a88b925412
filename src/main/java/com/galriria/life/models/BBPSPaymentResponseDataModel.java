/*
 * Holds a bill-payment reply as Gson parses it: status and message at the top, and data as a
 * BBPSPaymentData record of the payment. The record can also be built directly through its full
 * constructor. Either way fills the same fields, which are then exposed only through getters.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a bill payment in either BBPS flow. data goes to the result screen.
 */
public class BBPSPaymentResponseDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    BBPSPaymentData data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BBPSPaymentData getData() {
        return data;
    }

    /**
     * The payment record. Serializable because it goes to the result screen in a Bundle.
     */
    public static class BBPSPaymentData implements Serializable {
        /**
         * userId, message, updatedAt and id are set by Gson or the constructor but have no getter.
         */
        @SerializedName("user_id")
        int userId;
        @SerializedName("category")
        String category;
        @SerializedName("operator")
        String operator;
        @SerializedName("txnId")
        String txnId;
        @SerializedName("amount")
        String amount;
        @SerializedName("canumber")
        String canumber;
        @SerializedName("status")
        String status;
        @SerializedName("message")
        String message;
        @SerializedName("updated_at")
        String updatedAt;
        @SerializedName("created_at")
        String createdAt;
        /**
         * A JSON number: a fractional value fails the parse, and an absent key leaves 0, which
         * cannot be told apart from a real id of 0.
         */
        @SerializedName("id")
        int id;

        /**
         * Used by Gson when it parses a response.
         */
        public BBPSPaymentData() {
        }

        /**
         * Arguments follow the field order, and several String arguments sit side by side, so
         * swapping two of them still compiles without warning.
         */
        public BBPSPaymentData(int userId, String category, String operator, String txnId, String amount, String canumber, String status, String message, String updatedAt, String createdAt, int id) {
            this.userId = userId;
            this.category = category;
            this.operator = operator;
            this.txnId = txnId;
            this.amount = amount;
            this.canumber = canumber;
            this.status = status;
            this.message = message;
            this.updatedAt = updatedAt;
            this.createdAt = createdAt;
            this.id = id;
        }

        public String getCategory() {
            return category;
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

        public String getCanumber() {
            return canumber;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}

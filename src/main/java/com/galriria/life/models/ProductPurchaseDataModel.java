package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a product purchase. data goes to the result screen.
 */
public class ProductPurchaseDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    ProductPurchaseData productPurchaseData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProductPurchaseData getProductPurchaseData() {
        return productPurchaseData;
    }

    /**
     * The purchase record. Serializable because it goes to the result screen in a Bundle. The
     * amount key is "amounts".
     */
    public static class ProductPurchaseData implements Serializable {
        @SerializedName("date")
        String date;
        @SerializedName("name")
        String name;
        @SerializedName("txnid")
        String txnid;
        @SerializedName("status")
        String status;
        @SerializedName("item")
        String item;
        @SerializedName("support")
        String support;
        @SerializedName("amounts")
        String amount;

        /**
         * Used by Gson when it parses a response.
         */
        public ProductPurchaseData() {
        }

        public ProductPurchaseData(String date, String name, String txnid, String status, String item, String support, String amount) {
            this.date = date;
            this.name = name;
            this.txnid = txnid;
            this.status = status;
            this.item = item;
            this.support = support;
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public String getTxnid() {
            return txnid;
        }

        public String getStatus() {
            return status;
        }

        public String getItem() {
            return item;
        }
    }
}

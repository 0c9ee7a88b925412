/*
 * Holds the reply to a commission-slab request: Gson fills the top-level status and message and a
 * list of slab records from the data array, and each getter returns its field unchanged. All six
 * slab values arrive as text, so any arithmetic on amounts or percentages has to parse them first.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the commission slabs of one service.
 */
public class CommissionPlanRecordModel {
    /**
     * Gson leaves this false when the key is absent.
     */
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * Stays null when the reply has no data key, because Gson leaves absent fields at their
     * default; an empty array gives an empty list instead.
     */
    @SerializedName("data")
    List<CommissionPlanRecordData> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CommissionPlanRecordData> getData() {
        return data;
    }

    /**
     * One slab. price_from must be a number as text: the search parses it with Double.parseDouble.
     */
    public static class CommissionPlanRecordData {
        @SerializedName("price_from")
        String priceFrom;
        @SerializedName("price_to")
        String priceTo;
        @SerializedName("commission_amount")
        String commissionAmount;
        @SerializedName("type")
        String type;
        @SerializedName("gst_percentage")
        String gstPercentage;
        @SerializedName("tds_percentage")
        String tdsPercentage;

        public String getPriceFrom() {
            return priceFrom;
        }

        public String getPriceTo() {
            return priceTo;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getType() {
            return type;
        }

        public String getGstPercentage() {
            return gstPercentage;
        }

        public String getTdsPercentage() {
            return tdsPercentage;
        }
    }
}

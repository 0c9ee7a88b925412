package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Gson model of the plans of an operator. data.plans maps a group name, shown as a tab, to its
 * plans. A data.status of "Alert" with an error means no plans could be fetched.
 */
public class RechargePlanDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    RechargeData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RechargeData getData() {
        return data;
    }

    /**
     * Plans show when status is set and is not "Alert"; a null or empty status shows the message
     * instead.
     */
    public static class RechargeData {
        @SerializedName("status")
        String status;
        @SerializedName("error")
        String error;
        /**
         * Public because MobileRechargeFragment reads the field directly. Tabs follow the order
         * Gson keeps, which is the order of the JSON keys.
         */
        @SerializedName("plans")
        public Map<String, List<PlanItem>> plans;

        public String getStatus() {
            return status;
        }

        public String getError() {
            return error;
        }
    }

    /**
     * One plan. price is whole rupees; it fills the amount field and is compared with the amount
     * typed in the plan filter.
     */
    public static class PlanItem {
        @SerializedName("price")
        int price;
        @SerializedName("name")
        String name;
        @SerializedName("data")
        String data;
        @SerializedName("validity")
        String validity;
        @SerializedName("talktime")
        String talktime;
        @SerializedName("description")
        String description;

        public int getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getData() {
            return data;
        }

        public String getValidity() {
            return validity;
        }

        public String getTalktime() {
            return talktime;
        }

        public String getDescription() {
            return description;
        }
    }
}

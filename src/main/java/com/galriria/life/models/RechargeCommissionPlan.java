package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the recharge commission plan: one row per operator.
 */
public class RechargeCommissionPlan {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<RechargePlanData> data;

    public boolean getStatus() {
        return status;
    }

    public List<RechargePlanData> getData() {
        return data;
    }

    /**
     * One operator's commission. A commission_type of "percentage" (any case) adds a % sign to the
     * amount; when the amount is empty, type decides between "0 %" and "0".
     */
    public static class RechargePlanData {
        @SerializedName("name")
        String name;
        @SerializedName("commission_amount")
        String commissionAmount;
        @SerializedName("commission_type")
        String commissionType;
        @SerializedName("type")
        String type;

        public String getName() {
            return name;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getType() {
            return type;
        }
    }
}

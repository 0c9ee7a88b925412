package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the mobile-recharge operators. label is the code sent with a recharge, name the
 * text shown.
 */
public class OperatorDataListModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<OperatorListData> operatorListData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OperatorListData> getOperatorListData() {
        return operatorListData;
    }

    public static class OperatorListData {
        @SerializedName("name")
        String name;
        @SerializedName("label")
        String label;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }
    }
}

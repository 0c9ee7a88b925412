package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the DTH operators. label is the code sent with a recharge, name the text shown.
 */
public class DTHOperatorDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<DTHOperatorData> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DTHOperatorData> getData() {
        return data;
    }

    public static class DTHOperatorData {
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

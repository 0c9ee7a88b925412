package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the operator lookup for a mobile number. The operator name is matched, in lower
 * case, against the operator list to preselect it.
 */
public class OperatorDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    OperatorData operatorData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OperatorData getOperatorData() {
        return operatorData;
    }

    public static class OperatorData {
        @SerializedName("operator_name")
        String operatorName;

        public String getOperatorName() {
            return operatorName;
        }
    }
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the input fields a biller asks for. One text field is added per entry, in order;
 * with no list, a single CA number field is shown.
 */
public class BBPSServiceOperatorFieldsDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    BBPSServiceOperatorData bbpsServiceOperatorData;

    public boolean isStatus() {
        return status;
    }

    public BBPSServiceOperatorData getBbpsServiceOperatorData() {
        return bbpsServiceOperatorData;
    }

    public static class BBPSServiceOperatorData {
        @SerializedName("data")
        List<BBPSServiceOperatorFieldsData> data;

        public List<BBPSServiceOperatorFieldsData> getData() {
            return data;
        }
    }

    /**
     * One field. labels is its hint; a date label also carries its date pattern.
     */
    public static class BBPSServiceOperatorFieldsData {
        @SerializedName("labels")
        String labels;

        public String getLabels() {
            return labels;
        }
    }
}

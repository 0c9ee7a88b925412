package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the bill-payment categories (electricity, FASTag and so on), used by both BBPS
 * flows.
 */
public class BBPSServiceListDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<BBPSServiceDataList> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BBPSServiceDataList> getData() {
        return data;
    }

    /**
     * One category. label is the value sent as the category of a bill; image is a path relative to
     * the BBPS image URL. Serializable because it goes between screens in a Bundle.
     */
    public static class BBPSServiceDataList implements Serializable {
        @SerializedName("name")
        String name;
        @SerializedName("label")
        String label;
        @SerializedName("image")
        String image;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getImage() {
            return image;
        }
    }
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the billers of a category in the second BBPS flow.
 */
public class BBPS2ServiceOperatorDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<BBPS2ServiceOperatorData> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BBPS2ServiceOperatorData> getData() {
        return data;
    }

    /**
     * One biller. id is sent as the operator of a bill. category "FASTAG" asks for an amount.
     * Serializable because it goes between screens in a Bundle.
     */
    public static class BBPS2ServiceOperatorData implements Serializable {
        @SerializedName("id")
        String id;
        @SerializedName("name")
        String name;
        @SerializedName("category")
        String category;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }
    }
}

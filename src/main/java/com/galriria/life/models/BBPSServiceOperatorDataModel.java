package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the billers of a BBPS category.
 */
public class BBPSServiceOperatorDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("operator")
    List<Opretor> operator;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Opretor> getOperator() {
        return operator;
    }

    /**
     * One biller. id is sent as the operator of a bill. category "FASTAG" asks for an amount.
     * Serializable because it goes between screens in a Bundle.
     */
    public static class Opretor implements Serializable {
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

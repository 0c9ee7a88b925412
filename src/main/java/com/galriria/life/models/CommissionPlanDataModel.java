package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the services that have a commission plan; they fill the service drop-down.
 */
public class CommissionPlanDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<CommissionPlanService> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CommissionPlanService> getData() {
        return data;
    }

    /**
     * A service. id is numeric text; it is sent as the service of the record request.
     */
    public static class CommissionPlanService {
        @SerializedName("id")
        String id;
        @SerializedName("name")
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the services switched on for the user. The home screen saves the list, and the
 * service screens check it before they open.
 */
public class ActiveServiceModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<ActiveServiceData> data;

    public boolean isStatus() {
        return status;
    }

    public List<ActiveServiceData> getData() {
        return data;
    }

    /**
     * One service. The active-services screen drops entries whose active_services is null or empty.
     * service_img is an image path relative to the website URL.
     */
    public static class ActiveServiceData {
        @SerializedName("name")
        String name;
        @SerializedName("active_services")
        String activeServices;
        @SerializedName("service_img")
        String serviceImg;

        public String getName() {
            return name;
        }

        public String getActiveServices() {
            return activeServices;
        }

        public String getServiceImg() {
            return serviceImg;
        }
    }
}

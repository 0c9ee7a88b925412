package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of an other-services group (loans, cards, accounts and the like). The home screen
 * passes data on as JSON, and OtherServiceFragment reads it back as a list of OtherServiceData.
 */
public class OtherServiceDataModel {
    @SerializedName("data")
    List<OtherServiceData> data;
    @SerializedName("message")
    String message;

    public List<OtherServiceData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One service tile. link opens in an outside viewer once KYC is completed; picture is an image
     * path relative to the website URL.
     */
    public static class OtherServiceData {
        @SerializedName("name")
        String name;
        @SerializedName("picture")
        String picture;
        @SerializedName("link")
        String link;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getLink() {
            return link;
        }
    }
}

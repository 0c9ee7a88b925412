package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the Aadhaar and PAN verification routes. url is the page the app opens in its web
 * view to carry on the verification.
 */
public class DigitalKycVerificationDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("url")
    String url;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}

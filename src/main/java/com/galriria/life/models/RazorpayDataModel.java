package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a payment-gateway fund request. url is the payment page the app loads in its web
 * view.
 */
public class RazorpayDataModel {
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

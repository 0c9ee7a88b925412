package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the UPI add-fund routes. No screen reads it yet; the fields give the shape of the
 * reply.
 */
public class AddFundUpiDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the digital KYC PAN check. No screen reads it yet; the fields give the shape of the
 * reply.
 */
public class DigitalKycVerifyPanDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
}

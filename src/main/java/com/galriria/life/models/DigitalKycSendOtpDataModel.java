package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the digital KYC send-OTP route. No screen reads it yet; the fields give the shape
 * of the reply.
 */
public class DigitalKycSendOtpDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the OTP request before a money transfer. stateresp and txnId are sent back with the
 * OTP to complete the transfer.
 */
public class DmtGetOtpDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("stateresp")
    String stateResp;
    @SerializedName("txnId")
    String txnId;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getStateResp() {
        return stateResp;
    }

    public String getTxnId() {
        return txnId;
    }
}

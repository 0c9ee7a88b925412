package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the AEPS bank registration and daily authentication replies.
 */
public class AepsBankRegisterDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * Only checked for null: the registration screens move on when status is true and data is
     * present, so any JSON value will do.
     */
    @SerializedName("data")
    Object data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}

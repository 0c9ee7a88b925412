package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the plain reply most POST routes give: a boolean status and a message. Login also
 * sends the session token here, and the app stores it as api_token.
 */
public class BaseResponse {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * Only the login reply carries it; null elsewhere.
     */
    @SerializedName("token")
    String token;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an AEPS onboarding request. data.redirecturl is the page where the user carries on
 * the registration.
 */
public class AepsRegisterDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    AepsRegisterData data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AepsRegisterData getData() {
        return data;
    }

    public static class AepsRegisterData {
        @SerializedName("redirecturl")
        String redirecturl;

        public String getRedirecturl() {
            return redirecturl;
        }
    }
}

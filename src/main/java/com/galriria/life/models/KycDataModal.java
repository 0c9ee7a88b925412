package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the KYC status reply. data.status is saved as KEY_KYC_STATUS, which the service
 * screens compare with "completed" and "pending". A false top-level status clears the saved value.
 */
public class KycDataModal {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    KycData data;

    public boolean getStatus() {
        return status;
    }

    public KycData getData() {
        return data;
    }

    public static class KycData {
        @SerializedName("status")
        String status;

        public String getStatus() {
            return status;
        }
    }
}

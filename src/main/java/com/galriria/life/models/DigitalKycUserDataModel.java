/*
 * Maps the reply that returns a user's stored KYC details. Gson fills status, message and one
 * nested record of five plain strings taken from the JSON as sent. Nothing is checked or
 * reformatted here, so the date of birth and the ID numbers reach the form in whatever format the
 * reply uses.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the details a digital KYC already holds for the user. They prefill the KYC form.
 */
public class DigitalKycUserDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * Null when the reply has no data object, so check it before reading any detail.
     */
    @SerializedName("data")
    DigitalKycUserData data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DigitalKycUserData getData() {
        return data;
    }

    public static class DigitalKycUserData {
        @SerializedName("full_name")
        String fullName;
        @SerializedName("aadhaar_number")
        String aadhaarNumber;
        @SerializedName("pan_number")
        String panNumber;
        @SerializedName("dob")
        String dob;
        @SerializedName("user_address")
        String userAddress;

        public String getFullName() {
            return fullName;
        }

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public String getPanNumber() {
            return panNumber;
        }

        public String getDob() {
            return dob;
        }

        public String getUserAddress() {
            return userAddress;
        }
    }
}

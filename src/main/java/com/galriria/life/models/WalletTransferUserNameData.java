package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the receiver lookup before a wallet transfer: data.name is the account holder of
 * the mobile number entered.
 */
public class WalletTransferUserNameData {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    UserNameData data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserNameData getData() {
        return data;
    }

    public static class UserNameData {
        @SerializedName("name")
        String name;

        public String getName() {
            return name;
        }
    }
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the banks a payout-2 account can be added for.
 */
public class Payout2BankDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<Payout2BankData> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Payout2BankData> getData() {
        return data;
    }

    /**
     * One bank. bankid is sent as the bankname of the new account.
     */
    public static class Payout2BankData {
        @SerializedName("bankid")
        int bankid;
        @SerializedName("bank_name")
        String bankName;

        public int getBankid() {
            return bankid;
        }

        public String getBankName() {
            return bankName;
        }
    }
}

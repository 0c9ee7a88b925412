package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a bank-account check. When data.status is "Success", the holder name and bank name
 * fill the form and are locked.
 */
public class DigitalBankAccountVerifyDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    BankAccountData bankAccountData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BankAccountData getBankAccountData() {
        return bankAccountData;
    }

    public static class BankAccountData {
        /**
         * Compared with the exact text "Success".
         */
        @SerializedName("status")
        String status;
        @SerializedName("name_at_bank")
        String nameAtBank;
        @SerializedName("bank_name")
        String bankName;

        public String getStatus() {
            return status;
        }

        public String getNameAtBank() {
            return nameAtBank;
        }

        public String getBankName() {
            return bankName;
        }
    }
}

/*
 * Holds the parsed reply of the bank-account list. Gson fills the outer status and the data list
 * by reflection from each @SerializedName key, and each BankAccountListData row carries one
 * account's details as text. Nothing is set in code, so a key missing from the reply leaves its
 * field at the Java default: false for status, and null for the list and the strings.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the bank accounts the user has added for fund requests.
 */
public class AddBankAccountListDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<BankAccountListData> data;

    public boolean getStatus() {
        return status;
    }

    public List<BankAccountListData> getData() {
        return data;
    }

    /**
     * One bank account. status is shown as sent and coloured by its text.
     */
    public static class BankAccountListData {
        @SerializedName("name")
        String name;
        @SerializedName("account_number")
        String accountNumber;
        @SerializedName("ifsc_code")
        String ifscCode;
        @SerializedName("bank_name")
        String bankName;
        /**
         * Text here, while the reply's outer status under the same key name is a boolean.
         */
        @SerializedName("status")
        String status;
        @SerializedName("created_at")
        String createdAt;

        public String getName() {
            return name;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the user's payout bank accounts.
 */
public class PayoutBankListDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    List<TransactionBankListData> data;

    public boolean isStatus() {
        return status;
    }

    public List<TransactionBankListData> getData() {
        return data;
    }

    /**
     * One account. id is sent as the bank_account of a payout.
     */
    public static class TransactionBankListData {
        @SerializedName("id")
        int id;
        @SerializedName("account_number")
        String accountNumber;

        public int getId() {
            return id;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}

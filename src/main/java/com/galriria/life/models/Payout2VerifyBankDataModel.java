package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the verified payout-2 accounts that money can be sent to. The list sits one level
 * down, under data.data.
 */
public class Payout2VerifyBankDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    Payout2VerifyBankData data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Payout2VerifyBankData getData() {
        return data;
    }

    public static class Payout2VerifyBankData {
        @SerializedName("data")
        List<Payout2VerifyBankDataList> payout2VerifyBankDataLists;

        public List<Payout2VerifyBankDataList> getPayout2VerifyBankDataLists() {
            return payout2VerifyBankDataLists;
        }
    }

    /**
     * One account. beneid is sent as the bene_id of a transfer.
     */
    public static class Payout2VerifyBankDataList {
        @SerializedName("beneid")
        int beneid;
        @SerializedName("bankname")
        String bankname;

        public int getBeneid() {
            return beneid;
        }

        public String getBankname() {
            return bankname;
        }
    }
}

package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the payout-2 accounts the user has added.
 */
public class Payout2UserBankDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<Payout2UserBankData> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Payout2UserBankData> getData() {
        return data;
    }

    /**
     * One account. id is sent when uploading its documents, bene_id when checking its status.
     */
    public static class Payout2UserBankData {
        @SerializedName("id")
        int id;
        @SerializedName("bene_id")
        int beneId;
        @SerializedName("bank_name")
        String bankName;

        public int getId() {
            return id;
        }

        public int getBeneId() {
            return beneId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}

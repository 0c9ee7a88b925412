package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the account lookup in money transfer. The first entry fills and locks the IFSC,
 * bank name and holder name.
 */
public class DmtBankBeneficiaryDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    List<DmtBankBeneficiaryData> dmtBankBeneficiaryData;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DmtBankBeneficiaryData> getDmtBankBeneficiaryData() {
        return dmtBankBeneficiaryData;
    }

    public static class DmtBankBeneficiaryData {
        @SerializedName("name")
        String name;
        @SerializedName("ifsc")
        String ifsc;
        @SerializedName("bankname")
        String bankname;

        public String getName() {
            return name;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getBankname() {
            return bankname;
        }
    }
}

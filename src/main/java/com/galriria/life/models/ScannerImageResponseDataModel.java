package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the add-fund details. When the user has account details, the admin bank account to
 * pay into is shown; without them the add-fund form stays hidden.
 */
public class ScannerImageResponseDataModel {
    /**
     * The user's own account details. Only checked for null, so any JSON value will do.
     */
    @SerializedName("acount_det")
    Object acountDet;
    @SerializedName("adminbank_det")
    AdminbankDet adminbankDet;

    public Object getAcountDet() {
        return acountDet;
    }

    public AdminbankDet getAdminbankDet() {
        return adminbankDet;
    }

    /**
     * The admin bank account that funds are sent to.
     */
    public static class AdminbankDet {
        @SerializedName("name")
        String name;
        @SerializedName("account")
        String account;
        @SerializedName("ifsc")
        String ifsc;
        @SerializedName("bankname")
        String bankname;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getBankname() {
            return bankname;
        }
    }
}

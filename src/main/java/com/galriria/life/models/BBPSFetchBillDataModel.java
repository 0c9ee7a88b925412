package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a fetched bill. It goes to the payment screen in a Bundle and is sent back, as
 * JSON, in the bill_fetch field of the payment, so every level is Serializable.
 */
public class BBPSFetchBillDataModel implements Serializable {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    BBPSBillDataModel data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BBPSBillDataModel getData() {
        return data;
    }

    /**
     * The biller's answer. status "failed" shows mess and stops; any other status goes on when data
     * has a due date.
     */
    public static class BBPSBillDataModel implements Serializable {
        @SerializedName("status")
        String status;
        @SerializedName("mess")
        String mess;
        @SerializedName("data")
        BBPSBillData data;

        public String getStatus() {
            return status;
        }

        public String getMess() {
            return mess;
        }

        public BBPSBillData getData() {
            return data;
        }

        /**
         * The bill. Empty fields leave the form as it is.
         */
        public static class BBPSBillData implements Serializable {
            @SerializedName("customername")
            String customername;
            @SerializedName("dueamount")
            String dueamount;
            @SerializedName("billdate")
            String billdate;
            @SerializedName("duedate")
            String duedate;

            public String getCustomername() {
                return customername;
            }

            public String getDueamount() {
                return dueamount;
            }

            public String getBilldate() {
                return billdate;
            }

            public String getDuedate() {
                return duedate;
            }
        }
    }
}

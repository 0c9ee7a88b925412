/*
 * Describes a bill fetch response for Gson: a message and a boolean status at the top, a data
 * object with the bill summary, and inside it an optional bill_fetch object with the biller's own
 * details. The same facts appear under differently cased keys at each level, so each casing has
 * its own field and getter. No constructor parses JSON here, and every value is filled by Gson
 * from the annotation keys or set through the setters.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BBPS2BillFetchDataModel implements Serializable {
    @SerializedName("message")
    String message;
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    BBPS2BillFetchData bbps2BillFetchData;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public BBPS2BillFetchData getBbps2BillFetchData() {
        return bbps2BillFetchData;
    }

    public void setBbps2BillFetchData(BBPS2BillFetchData bbps2BillFetchData) {
        this.bbps2BillFetchData = bbps2BillFetchData;
    }

    public class BBPS2BillFetchData implements Serializable {

        @SerializedName("response_code")
        int responseCode;
        @SerializedName("status")
        boolean status;
        /**
         * Gson matches keys by exact case, so BillDate and billdate are two separate fields, and a
         * response may fill either, both or neither, leaving callers to choose which getter to
         * read.
         */
        @SerializedName("BillDate")
        String BillDate;
        @SerializedName("billdate")
        String billdate;
        /**
         * Amounts are strings here, so they keep whatever decimal text the server sends.
         */
        @SerializedName("amount")
        String amount;
        @SerializedName("name")
        String name;
        @SerializedName("duedate")
        String duedate;
        @SerializedName("message")
        String message;
        @SerializedName("bill_fetch")
        BillFetch billFetch;

        /**
         * isStatus and getStatus below read the same field, so either can be used.
         */
        public boolean isStatus() {
            return status;
        }

        public String getDuedate() {
            return duedate;
        }

        public void setDuedate(String duedate) {
            this.duedate = duedate;
        }

        public String getBillDate() {
            return BillDate;
        }

        /**
         * Assigns without this because the parameter name differs from the field only in case.
         */
        public void setBillDate(String billDate) {
            BillDate = billDate;
        }

        public String getBilldate() {
            return billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean getStatus() {
            return status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setBillFetch(BillFetch billFetch) {
            this.billFetch = billFetch;
        }

        public BillFetch getBillFetch() {
            return billFetch;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public class BillFetch implements Serializable {
        /**
         * An int here, unlike the boolean status flags at the outer levels, so it is compared as a
         * number.
         */
        @SerializedName("status")
        int status;
        @SerializedName("Duedate")
        String Duedate;
        @SerializedName("Billdate")
        String Billdate;
        @SerializedName("Billamount")
        String Billamount;
        @SerializedName("CustomerName")
        String CustomerName;

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setBillamount(String Billamount) {
            this.Billamount = Billamount;
        }

        public String getBillamount() {
            return Billamount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the capitalised Billdate field of this object, not the data object's billdate.
         */
        public String getBilldate() {
            return Billdate;
        }

        public void setBilldate(String billdate) {
            Billdate = billdate;
        }

        public String getDuedate() {
            return Duedate;
        }

        public void setDuedate(String duedate) {
            Duedate = duedate;
        }
    }
}

/*
 * Holds a balance-enquiry response parsed by hand from a JSONObject. The constructor reads status
 * and message, then builds an Aeps2ServiceData only when the data key holds an object, so
 * getAeps2ServiceData returns null otherwise. Aeps2ServiceData copies thirteen keys with opt
 * methods, which do not throw, so missing values become 0, false or an empty string. It is an
 * inner, not static, class, so each instance is tied to the enclosing model that created it.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Aeps2BalanceEnquiryDataModel implements Serializable {

    @SerializedName("status")
    boolean status;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    Aeps2ServiceData aeps2ServiceData;

    /**
     * Data given as a string or array instead of an object also leaves aeps2ServiceData null,
     * since optJSONObject returns null for the wrong type.
     */
    public Aeps2BalanceEnquiryDataModel(JSONObject dataObject) throws JSONException {
        this.status = dataObject.optBoolean("status");

        this.message = dataObject.optString("message");

        JSONObject paymentDetailsObject = dataObject.optJSONObject("data");
        if (paymentDetailsObject != null) {
            aeps2ServiceData = new Aeps2ServiceData(paymentDetailsObject);
        }
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Null when the response carried no data object, so check before reading balance fields.
     */
    public Aeps2ServiceData getAeps2ServiceData() {
        return aeps2ServiceData;
    }

    public void setAeps2ServiceData(Aeps2ServiceData aeps2ServiceData) {
        this.aeps2ServiceData = aeps2ServiceData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Its own status and message come from inside data and can differ from the outer status and
     * message of the same response.
     */
    public class Aeps2ServiceData {

        @SerializedName("clientrefno")
        String clientrefno;

        @SerializedName("last_aadhar")
        String lastAadhar;

        @SerializedName("name")
        String name;

        @SerializedName("response_code")
        int responseCode;

        @SerializedName("status")
        boolean status;

        @SerializedName("message")
        String message;

        @SerializedName("ackno")
        int ackno;

        /**
         * Amount is an int while balanceamount is text: optInt truncates, so 150.75 becomes 150,
         * and a non-numeric value gives 0.
         */
        @SerializedName("amount")
        int amount;

        @SerializedName("balanceamount")
        String balanceamount;

        @SerializedName("bankrrn")
        String bankrrn;

        @SerializedName("bankiin")
        String bankiin;

        @SerializedName("mobile")
        String mobile;

        /**
         * The error code is read from errorcode, without an underscore, unlike response_code and
         * last_aadhar in this same object.
         */
        @SerializedName("errorcode")
        String errorcode;

        /**
         * For a non-null object every read is independent and none throws, so each field is set
         * even when others are missing, and the order of reads does not matter.
         */
        public Aeps2ServiceData(JSONObject paymentDetailsObject) throws JSONException {
            // optInt also parses numeric strings, so "0" and 0 both give responseCode 0; a missing
            // key also gives 0, so 0 cannot tell absent from zero.
            this.responseCode = paymentDetailsObject.optInt("response_code");
            this.status = paymentDetailsObject.optBoolean("status");
            this.message = paymentDetailsObject.optString("message");
            this.ackno = paymentDetailsObject.optInt("ackno");
            this.amount = paymentDetailsObject.optInt("amount");
            this.balanceamount = paymentDetailsObject.optString("balanceamount");
            this.bankrrn = paymentDetailsObject.optString("bankrrn");
            this.bankiin = paymentDetailsObject.optString("bankiin");
            this.mobile = paymentDetailsObject.optString("mobile");
            this.errorcode = paymentDetailsObject.optString("errorcode");
            this.clientrefno = paymentDetailsObject.optString("clientrefno");
            this.lastAadhar = paymentDetailsObject.optString("last_aadhar");
            this.name = paymentDetailsObject.optString("name");
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getAckno() {
            return ackno;
        }

        public void setAckno(int ackno) {
            this.ackno = ackno;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getBalanceamount() {
            return balanceamount;
        }

        public void setBalanceamount(String balanceamount) {
            this.balanceamount = balanceamount;
        }

        public String getBankiin() {
            return bankiin;
        }

        public void setBankiin(String bankiin) {
            this.bankiin = bankiin;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBankrrn() {
            return bankrrn;
        }

        public void setBankrrn(String bankrrn) {
            this.bankrrn = bankrrn;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }

        public String getClientrefno() {
            return clientrefno;
        }

        public void setClientrefno(String clientrefno) {
            this.clientrefno = clientrefno;
        }

        public String getLastAadhar() {
            return lastAadhar;
        }

        public void setLastAadhar(String lastAadhar) {
            this.lastAadhar = lastAadhar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}

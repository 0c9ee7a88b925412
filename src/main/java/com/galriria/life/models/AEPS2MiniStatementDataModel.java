/*
 * Holds a mini-statement response built by hand from an org.json JSONObject, while the
 * SerializedName annotations name the same keys for Gson. The outer constructor reads status and
 * message, then builds the nested Aeps2MiniStatementData only when the data key holds an object.
 * That nested constructor turns each object in its ministatement array into one AEPS2Ministatement
 * line. All reads use opt methods, so missing keys give false, 0 or an empty string instead of
 * throwing, and callers must check getAeps2MiniStatementData for null before reading details.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AEPS2MiniStatementDataModel implements Serializable {

    @SerializedName("status")
    boolean status;

    @SerializedName("message")
    String message;

    @SerializedName("data")
    Aeps2MiniStatementData aeps2MiniStatementData;

    /**
     * If data is absent or not an object, optJSONObject returns null and aeps2MiniStatementData
     * stays null; for example {"status":false,"message":"x"} gives status false, message x and no
     * nested data.
     */
    public AEPS2MiniStatementDataModel(JSONObject jsonObject) throws JSONException {

        // optBoolean also maps the string "true" to true; a missing or unrecognised value gives
        // false.
        this.status = jsonObject.optBoolean("status");
        this.message = jsonObject.optString("message");

        JSONObject paymentDetailsObject = jsonObject.optJSONObject("data");
        if (paymentDetailsObject != null) {
            aeps2MiniStatementData = new Aeps2MiniStatementData(paymentDetailsObject);
        }
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns null when the response had no data object.
     */
    public Aeps2MiniStatementData getAeps2MiniStatementData() {
        return aeps2MiniStatementData;
    }

    public void setAeps2MiniStatementData(Aeps2MiniStatementData aeps2MiniStatement) {
        this.aeps2MiniStatementData = aeps2MiniStatement;
    }


    /**
     * Payload of the data object. Its error code is read from the key error_code, and
     * response_code and ackno are read as ints, so a missing or non-numeric value gives 0.
     */
    public static class Aeps2MiniStatementData implements Serializable {

        @SerializedName("status")
        boolean status;

        @SerializedName("ackno")
        int ackno;

        @SerializedName("datetime")
        String datetime;

        @SerializedName("balanceamount")
        String balanceamount;

        @SerializedName("bankrrn")
        String bankrrn;

        @SerializedName("bankiin")
        String bankiin;

        @SerializedName("message")
        String message;

        @SerializedName("error_code")
        String errorCode;

        @SerializedName("response_code")
        int responseCode;

        /**
         * Statement lines in the order they appear in the JSON array.
         */
        @SerializedName("ministatement")
        List<AEPS2Ministatement> ministatement;

        public boolean isStatus() {
            return status;
        }

        public Aeps2MiniStatementData(JSONObject dataObject) throws JSONException {
            status = dataObject.optBoolean("status");
            // optInt also accepts a numeric string, so "42" and 42 both give ackno 42.
            ackno = dataObject.optInt("ackno");
            datetime = dataObject.optString("datetime");
            // Balance is kept as text, not parsed as a number.
            balanceamount = dataObject.optString("balanceamount");
            bankrrn = dataObject.optString("bankrrn");
            bankiin = dataObject.optString("bankiin");
            message = dataObject.optString("message");
            errorCode = dataObject.optString("error_code");
            responseCode = dataObject.optInt("response_code");
            // The list is created before parsing, so after construction getMinistatement returns a
            // list, empty when the key is missing, unless a setter later replaces it.
            ministatement = new ArrayList<>();
            JSONArray miniStatementArray = dataObject.optJSONArray("ministatement");
            if (miniStatementArray != null) {
                // Walks the array by index; items that are not JSON objects give null from
                // optJSONObject and are skipped, so [{...}, 5, {...}] yields two lines.
                for (int i = 0; i < miniStatementArray.length(); i++) {
                    JSONObject miniStatementObject = miniStatementArray.optJSONObject(i);
                    if (miniStatementObject != null) {
                        ministatement.add(new AEPS2Ministatement(miniStatementObject));
                    }
                }
            }
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setAckno(int ackno) {
            this.ackno = ackno;
        }

        public int getAckno() {
            return ackno;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setBalanceamount(String balanceamount) {
            this.balanceamount = balanceamount;
        }

        public String getBalanceamount() {
            return balanceamount;
        }

        public void setBankrrn(String bankrrn) {
            this.bankrrn = bankrrn;
        }

        public String getBankrrn() {
            return bankrrn;
        }

        public void setBankiin(String bankiin) {
            this.bankiin = bankiin;
        }

        public String getBankiin() {
            return bankiin;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setMinistatement(List<AEPS2Ministatement> ministatement) {
            this.ministatement = ministatement;
        }

        public List<AEPS2Ministatement> getMinistatement() {
            return ministatement;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public int getResponseCode() {
            return responseCode;
        }

        /**
         * One statement line. amount is kept as the text the bank sent, so 12.5 stays 12.5.
         */
        public static class AEPS2Ministatement implements Serializable {

            @SerializedName("date")
            String date;

            @SerializedName("amount")
            String amount;

            @SerializedName("txnType")
            String txnType;

            @SerializedName("narration")
            String narration;

            /**
             * Each of the four fields falls back to an empty string when its key is missing.
             */
            public AEPS2Ministatement(JSONObject jsonObject) throws JSONException {
                this.date = jsonObject.optString("date");
                this.amount = jsonObject.optString("amount");
                this.txnType = jsonObject.optString("txnType");
                this.narration = jsonObject.optString("narration");
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDate() {
                return date;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAmount() {
                return amount;
            }

            public void setTxnType(String txnType) {
                this.txnType = txnType;
            }

            public String getTxnType() {
                return txnType;
            }

            public void setNarration(String narration) {
                this.narration = narration;
            }

            public String getNarration() {
                return narration;
            }

        }

    }

}

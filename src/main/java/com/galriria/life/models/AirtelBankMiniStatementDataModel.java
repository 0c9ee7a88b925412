/*
 * Parses a mini statement response from an org.json JSONObject into a top-level status plus an
 * optional data object. The data constructor copies the scalar fields, turns the ministatement
 * array into a list of strings, and, when a ministatementlist object is present, builds a
 * Ministatementlist whose npcidata list comes from the parseNpcidataArray helper. The nested
 * classes are inner, not static, so they are created inside the outer constructor, which supplies
 * the enclosing instance. The Gson annotations name the same keys as the manual parsing.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirtelBankMiniStatementDataModel implements Serializable {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    AirtelBankMiniStatementData airtelBankMiniStatementData;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns null when the response had no data object.
     */
    public AirtelBankMiniStatementData getAirtelBankMiniStatementData() {
        return airtelBankMiniStatementData;
    }

    public void setAirtelBankMiniStatementData(AirtelBankMiniStatementData airtelBankMiniStatementData) {
        this.airtelBankMiniStatementData = airtelBankMiniStatementData;
    }

    /**
     * A missing data key, or one holding a value that is not an object, leaves the data field null
     * instead of building an empty record.
     */
    public AirtelBankMiniStatementDataModel(JSONObject jsonObject) throws JSONException {
        status = jsonObject.optBoolean("status");
        JSONObject dataObj = jsonObject.optJSONObject("data");
        if(dataObj != null) {
            airtelBankMiniStatementData = new AirtelBankMiniStatementData(dataObj);
        }
    }

    /**
     * Inner class, so each instance belongs to an outer model, and because it is Serializable it
     * is written together with that enclosing model.
     */
    public class AirtelBankMiniStatementData implements Serializable {

        @SerializedName("status")
        boolean status;
        @SerializedName("ackno")
        int ackno;
        @SerializedName("datetime")
        String datetime;
        @SerializedName("bankrrn")
        String bankrrn;
        @SerializedName("bankiin")
        String bankiin;
        @SerializedName("message")
        String message;
        @SerializedName("errorcode")
        String errorcode;
        @SerializedName("ministatement")
        List<String> ministatement;
        /**
         * Nested object whose only content is the npcidata string list.
         */
        @SerializedName("ministatementlist")
        Ministatementlist ministatementlist;
        @SerializedName("pipe")
        String pipe;
        /**
         * Read with optInt, so a missing code is stored as 0.
         */
        @SerializedName("response_code")
        int responseCode;
        @SerializedName("last_aadhar")
        String lastAadhar;
        @SerializedName("name")
        String name;
        @SerializedName("clientrefno")
        String clientrefno;

        /**
         * Every scalar uses an opt getter, so absent keys give false, 0 or an empty string rather
         * than an exception.
         */
        public AirtelBankMiniStatementData(JSONObject jsonObject) throws JSONException {
            status = jsonObject.optBoolean("status");
            ackno = jsonObject.optInt("ackno");
            datetime = jsonObject.optString("datetime");
            bankrrn = jsonObject.optString("bankrrn");
            bankiin = jsonObject.optString("bankiin");
            message = jsonObject.optString("message");
            errorcode = jsonObject.optString("errorcode");

            // The list is created before the array is read, so getMinistatement() returns an empty
            // list, not null, when the key is missing, and an array of three entries gives a list
            // of size three in the same order.
            ministatement = new ArrayList<>();
            JSONArray miniArray = jsonObject.optJSONArray("ministatement");
            if (miniArray != null) {
                for (int i = 0; i < miniArray.length(); i++) {
                    String item = miniArray.optString(i);
                    if (item != null) {
                        ministatement.add(item);
                    }
                }
            }
            // ministatementlist stays null when the key is missing, but when it is present its
            // npcidata is always a list, possibly empty.
            JSONObject ministatementlistObj = jsonObject.optJSONObject("ministatementlist");
            if (ministatementlistObj != null) {
                ministatementlist = new Ministatementlist();
                ministatementlist.setNpcidata(parseNpcidataArray(ministatementlistObj.optJSONArray("npcidata")));
            }
            pipe = jsonObject.optString("pipe");
            responseCode = jsonObject.optInt("response_code");
            lastAadhar = jsonObject.optString("last_aadhar");
            name = jsonObject.optString("name");
            clientrefno = jsonObject.optString("clientrefno");
        }

        /**
         * Copies each array element as a string, in order, and a null array gives an empty list,
         * so callers never get null from this helper.
         */
        private List<String> parseNpcidataArray(JSONArray array) {
            List<String> list = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String item = array.optString(i);
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
            return list;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean getStatus() {
            return status;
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

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public void setMinistatement(List<String> ministatement) {
            this.ministatement = ministatement;
        }

        public List<String> getMinistatement() {
            return ministatement;
        }

        public void setMinistatementlist(Ministatementlist ministatementlist) {
            this.ministatementlist = ministatementlist;
        }

        public Ministatementlist getMinistatementlist() {
            return ministatementlist;
        }

        public void setPipe(String pipe) {
            this.pipe = pipe;
        }

        public String getPipe() {
            return pipe;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setLastAadhar(String lastAadhar) {
            this.lastAadhar = lastAadhar;
        }

        public String getLastAadhar() {
            return lastAadhar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setClientrefno(String clientrefno) {
            this.clientrefno = clientrefno;
        }

        public String getClientrefno() {
            return clientrefno;
        }
    }

    /**
     * Inner class holding a single list, filled from JSON by the data constructor above.
     */
    public class Ministatementlist implements Serializable {
        @SerializedName("npcidata")
        List<String> npcidata;

        public void setNpcidata(List<String> npcidata) {
            this.npcidata = npcidata;
        }

        public List<String> getNpcidata() {
            return npcidata;
        }
    }
}

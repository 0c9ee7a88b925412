/*
 * Describes a bank-list response as three nested layers: the top object carries status, message
 * and a banks object, that object adds a response code and a banklist, and the banklist holds the
 * list of bank entries under the key data. Gson fills each field from the JSON key named in its
 * annotation, so a key renamed on the wire must be changed in the annotation, not in the field
 * name. Every class here is a plain holder with setters and getters and no checks.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Aeps2BankListDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * Unlike the flat list in AepsBankListDataModel, this is a single object, and the entries are
     * reached through getBanks().getBanklist().getAeps2Data().
     */
    @SerializedName("banks")
    Aeps2Banks banks;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setBanks(Aeps2Banks banks) {
        this.banks = banks;
    }

    public Aeps2Banks getBanks() {
        return banks;
    }

    public boolean isStatus() {
        return status;
    }

    public class Aeps2Banks {
        @SerializedName("message")
        String message;
        @SerializedName("status")
        boolean status;
        /**
         * Numeric, unlike the string flags kept in each bank entry below.
         */
        @SerializedName("response_code")
        int responseCode;
        @SerializedName("banklist")
        Banklist banklist;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setBanklist(Banklist banklist) {
            this.banklist = banklist;
        }

        public Banklist getBanklist() {
            return banklist;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public class Banklist {

        @SerializedName("status")
        boolean status;
        @SerializedName("message")
        String message;
        /**
         * The wire key is data while the Java name is aeps2Data, and a key that is absent from the
         * response leaves this list null.
         */
        @SerializedName("data")
        List<Aeps2Data> aeps2Data;

        public boolean isStatus() {
            return status;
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

        public List<Aeps2Data> getAeps2Data() {
            return aeps2Data;
        }

        public void setAeps2Data(List<Aeps2Data> aeps2Data) {
            this.aeps2Data = aeps2Data;
        }
    }

    /**
     * One bank entry, where every value, including id and activeFlag, is kept as the string
     * received, so callers compare activeFlag as text.
     */
    public class Aeps2Data {

        @SerializedName("iinno")
        String iinno;
        @SerializedName("id")
        String id;
        @SerializedName("bankName")
        String bankName;
        @SerializedName("activeFlag")
        String activeFlag;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setIinno(String iinno) {
            this.iinno = iinno;
        }

        public String getIinno() {
            return iinno;
        }

        public void setActiveFlag(String activeFlag) {
            this.activeFlag = activeFlag;
        }

        public String getActiveFlag() {
            return activeFlag;
        }
    }
}

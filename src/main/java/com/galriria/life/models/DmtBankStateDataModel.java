/*
 * Holds one JSON reply that carries three lists at once: bank entries under "bank", saved
 * beneficiary accounts under "data" and states under "state", plus a top-level boolean "status"
 * and a "message". Gson fills the fields by matching the @SerializedName keys, so a Java field can
 * be renamed freely but changing a key string stops that value from being read. A key absent from
 * the reply leaves its list null rather than empty and leaves status false, so callers check for
 * null before iterating. The three element types are inner classes of this model and hold only
 * plain values behind getters and setters.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DmtBankStateDataModel {

    @SerializedName("bank")
    List<DMTBank> dmtBank;

    @SerializedName("data")
    List<DMTBankAccountData> dmtBankAccountData;
    @SerializedName("state")
    List<DMTState> dmtState;

    /**
     * Reply-level success flag, kept as a primitive boolean so a missing key reads as false. It is
     * separate from the String status inside each account entry.
     */
    @SerializedName("status")
    boolean status;

    @SerializedName("message")
    String message;

    public List<DMTBankAccountData> getDmtBankAccountData() {
        return dmtBankAccountData;
    }

    public void setDmtBankAccountData(List<DMTBankAccountData> dmtBankAccountData) {
        this.dmtBankAccountData = dmtBankAccountData;
    }

    public List<DMTBank> getDmtBank() {
        return dmtBank;
    }

    public void setDmtBank(List<DMTBank> dmtBank) {
        this.dmtBank = dmtBank;
    }

    /**
     * These accessors are named State while the field is dmtState. Both refer to the list read
     * from the "state" key, not to any single account's state string.
     */
    public List<DMTState> getState() {
        return dmtState;
    }

    public void setState(List<DMTState> state) {
        this.dmtState = state;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-static inner class, so code that builds one by hand needs an enclosing model, as
     * model.new DMTBank(). It holds a row id and a separate bankid, and both int fields default to
     * 0 when their key is missing.
     */
    public class DMTBank {

        @SerializedName("id")
        int id;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        @SerializedName("bankid")
        int bankid;

        public void setBankid(int bankid) {
            this.bankid = bankid;
        }

        public int getBankid() {
            return bankid;
        }

        @SerializedName("bank_name")
        String bankName;

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankName() {
            return bankName;
        }

        /**
         * Timestamps are kept as the raw strings received; nothing in this class parses them.
         */
        @SerializedName("created_at")
        String createdAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        @SerializedName("updated_at")
        String updatedAt;

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

    }

    /**
     * One state entry: a GST state code and the state name, both strings taken from the reply as
     * they are. It is also an inner class, so building one by hand needs an enclosing model
     * instance.
     */
    public class DMTState {

        @SerializedName("gst_state_code")
        String gstStateCode;

        public void setGstStateCode(String gstStateCode) {
            this.gstStateCode = gstStateCode;
        }

        public String getGstStateCode() {
            return gstStateCode;
        }

        @SerializedName("state")
        String state;

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

    }

    /**
     * One saved beneficiary account. The ids and bankid are ints, while flags such as verified and
     * status are Strings, so comparisons must use the exact text the server sends.
     */
    public class DMTBankAccountData {

        @SerializedName("id")
        int id;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        @SerializedName("user_id")
        int userId;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        @SerializedName("bene_id")
        int beneId;

        public void setBeneId(int beneId) {
            this.beneId = beneId;
        }

        public int getBeneId() {
            return beneId;
        }

        @SerializedName("benename")
        String benename;

        public void setBenename(String benename) {
            this.benename = benename;
        }

        public String getBenename() {
            return benename;
        }

        @SerializedName("bankid")
        int bankid;

        public void setBankid(int bankid) {
            this.bankid = bankid;
        }

        public int getBankid() {
            return bankid;
        }

        @SerializedName("bank_name")
        String bankName;

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankName() {
            return bankName;
        }

        @SerializedName("accno")
        String accno;

        public void setAccno(String accno) {
            this.accno = accno;
        }

        public String getAccno() {
            return accno;
        }

        /**
         * The account number and IFSC code are Strings, which keeps any leading zeros that a
         * numeric type would drop.
         */
        @SerializedName("ifsccode")
        String ifsccode;

        public void setIfsccode(String ifsccode) {
            this.ifsccode = ifsccode;
        }

        public String getIfsccode() {
            return ifsccode;
        }

        @SerializedName("verified")
        String verified;

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public String getVerified() {
            return verified;
        }
        @SerializedName("gst_state")
        String gstState;

        public void setGstState(String gstState) {
            this.gstState = gstState;
        }

        public String getGstState() {
            return gstState;
        }

        /**
         * Holds the account's own state under the key "state", the same name the top-level list
         * uses. The two do not clash because Gson matches keys within each JSON object separately.
         */
        @SerializedName("state")
        String state;

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        @SerializedName("pincode")
        String pincode;

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getPincode() {
            return pincode;
        }

        @SerializedName("status")
        String status;

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Date of birth, like the two timestamps after it, is a plain string, so its format is
         * whatever the server sends.
         */
        @SerializedName("dob")
        String dob;
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("updated_at")
        String updatedAt;

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

    }
}

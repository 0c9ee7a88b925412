/*
 * Wraps a JSON reply whose "data" key holds a single object rather than a list, next to a boolean
 * "status" and a "message", all filled by Gson through the @SerializedName keys. When "data" is
 * absent, getDmtEkycData returns null, so check status or null before reading the inner fields.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

public class DmtEkycDataModel {

    @SerializedName("data")
    DmtEkycData dmtEkycData;

    @SerializedName("status")
    boolean status;

    @SerializedName("message")
    String message;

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

    public DmtEkycData getDmtEkycData() {
        return dmtEkycData;
    }

    /**
     * Non-static inner class carrying the mobile, ekyc_id and stateresp strings; building one by
     * hand needs an enclosing model, as model.new DmtEkycData().
     */
    public class DmtEkycData {

        @SerializedName("mobile")
        String mobile;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        @SerializedName("ekyc_id")
        String ekycId;

        public void setEkycId(String ekycId) {
            this.ekycId = ekycId;
        }

        public String getEkycId() {
            return ekycId;
        }

        @SerializedName("stateresp")
        String stateResp;

        public void setStateResp(String stateResp) {
            this.stateResp = stateResp;
        }

        public String getStateResp() {
            return stateResp;
        }

    }

    public void setDmtEkycData(DmtEkycData dmtEkycData) {
        this.dmtEkycData = dmtEkycData;
    }
}

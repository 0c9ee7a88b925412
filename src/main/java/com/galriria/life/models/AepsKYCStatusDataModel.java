/*
 * Holds a status response as sent by the server: a boolean status, a message, and one data record
 * describing a merchant account. Gson maps each field from the key in its annotation, and the
 * record keeps its two ids as ints while every flag and timestamp stays a raw string. Callers
 * reach the record through getData() and must handle null when the response has no data key.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

public class AepsKYCStatusDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * A single object, not a list, whose getters return the raw strings, so any meaning given to
     * those values is decided by the caller.
     */
    @SerializedName("data")
    AEPSBankDataData data;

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

    public void setData(AEPSBankDataData data) {
        this.data = data;
    }

    public AEPSBankDataData getData() {
        return data;
    }

    public class AEPSBankDataData {
        /**
         * Numeric on the wire, and a missing key leaves the default 0, which cannot be told apart
         * from an actual id of 0.
         */
        @SerializedName("id")
        int id;
        @SerializedName("user_id")
        int userId;
        @SerializedName("mobile")
        String mobile;
        @SerializedName("merchantcode")
        String merchantcode;
        @SerializedName("email")
        String email;
        @SerializedName("firm")
        String firm;
        /**
         * This and the following flags are strings rather than booleans, so checks on them compare
         * text values chosen by the server.
         */
        @SerializedName("is_new")
        String isNew;
        @SerializedName("onboard_pending_status")
        String onboardPendingStatus;
        /**
         * Separate from the outer boolean status, this is the record's own string status, returned
         * by the inner getStatus.
         */
        @SerializedName("status")
        String status;
        /**
         * The two per-bank approval flags are separate fields, so another one would need its own
         * field, key and accessors.
         */
        @SerializedName("is_approved_bank2")
        String isApprovedBank2;
        @SerializedName("is_approved_bank3")
        String isApprovedBank3;
        /**
         * Timestamps are left unparsed, so their format and time zone are whatever the server
         * sends.
         */
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("updated_at")
        String updatedAt;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMerchantcode(String merchantcode) {
            this.merchantcode = merchantcode;
        }

        public String getMerchantcode() {
            return merchantcode;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public String getFirm() {
            return firm;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setOnboardPendingStatus(String onboardPendingStatus) {
            this.onboardPendingStatus = onboardPendingStatus;
        }

        public String getOnboardPendingStatus() {
            return onboardPendingStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setIsApprovedBank2(String isApprovedBank2) {
            this.isApprovedBank2 = isApprovedBank2;
        }

        public String getIsApprovedBank2() {
            return isApprovedBank2;
        }

        public void setIsApprovedBank3(String isApprovedBank3) {
            this.isApprovedBank3 = isApprovedBank3;
        }

        public String getIsApprovedBank3() {
            return isApprovedBank3;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}

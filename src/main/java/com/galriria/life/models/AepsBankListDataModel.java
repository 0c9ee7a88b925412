/*
 * Holds a bank-list response whose banks key is a flat JSON array, and Gson maps each element onto
 * a Banks entry with an IIN number, an id, a name and two string flags. The status is read through
 * getStatus rather than an is-prefixed getter, and nothing is validated, so absent keys leave
 * fields null or false.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AepsBankListDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    @SerializedName("banks")
    List<Banks> banks;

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

    public void setBanks(List<Banks> banks) {
        this.banks = banks;
    }

    public List<Banks> getBanks() {
        return banks;
    }

    /**
     * Static, so an entry can be created without an enclosing model instance, unlike the inner
     * classes of the other models here.
     */
    public static class Banks {

        @SerializedName("iinno")
        String iinno;
        @SerializedName("id")
        String id;
        @SerializedName("bankName")
        String bankName;
        @SerializedName("activeFlag")
        String activeFlag;
        /**
         * Read from the snake_case key cd_flag, while the other keys in this entry are camelCase.
         */
        @SerializedName("cd_flag")
        String cdFlag;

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

        public void setCdFlag(String cdFlag) {
            this.cdFlag = cdFlag;
        }

        public String getCdFlag() {
            return cdFlag;
        }
    }
}

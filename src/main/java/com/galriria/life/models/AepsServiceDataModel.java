/*
 * Turns a transaction response into three nested objects by reading an org.json JSONObject by
 * hand. The top level holds a boolean status and a data object, BaseData holds code, status and
 * mess plus another data object, and AepsData holds the transaction details. Each constructor
 * builds the next level from the data key at its own level, so the whole tree is built top to
 * bottom in one pass. The Gson annotations name the same keys, and all three classes implement
 * Serializable so an instance can go through Java serialization.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AepsServiceDataModel implements Serializable {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    BaseData baseData;

    /**
     * optBoolean yields false when status is absent or not a boolean, and the data object fetched
     * with optJSONObject is passed as it is to BaseData, whose constructor reads its fields.
     */
    public AepsServiceDataModel(JSONObject jsonObject) throws JSONException {
        status = jsonObject.optBoolean("status");
        baseData = new BaseData(jsonObject.optJSONObject("data"));
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public BaseData getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseData baseData) {
        this.baseData = baseData;
    }

    /**
     * Static nested, so it holds no reference to the outer model and serializes on its own.
     */
    public static class BaseData implements Serializable {
        @SerializedName("code")
        String code;
        @SerializedName("status")
        String status;
        /**
         * At this level the key is mess, not message.
         */
        @SerializedName("mess")
        String mess;
        @SerializedName("data")
        AepsData aepsData;

        /**
         * optString returns an empty string for a missing key, so code, status and mess are never
         * null after this constructor, and checks on them should test for emptiness.
         */
        public BaseData(JSONObject jsonObject) throws JSONException {
            code = jsonObject.optString("code");
            status = jsonObject.optString("status");
            mess = jsonObject.optString("mess");
            aepsData = new AepsData(jsonObject.optJSONObject("data"));
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setMess(String mess) {
            this.mess = mess;
        }

        public String getMess() {
            return mess;
        }

        public AepsData getAepsData() {
            return aepsData;
        }

        public void setAepsData(AepsData aepsData) {
            this.aepsData = aepsData;
        }

        /**
         * response_code, ackno and amount are ints, while the balance and every reference and code
         * stay strings, so a balance keeps its exact decimal text.
         */
        public static class AepsData implements Serializable {
            @SerializedName("response_code")
            int responseCode;
            @SerializedName("status")
            boolean status;
            @SerializedName("message")
            String message;
            @SerializedName("ackno")
            int ackno;
            /**
             * The initializer is overwritten by the JSON constructor, which stores whatever optInt
             * returns.
             */
            @SerializedName("amount")
            int amount = 0;
            @SerializedName("balanceamount")
            String balanceamount;
            @SerializedName("bankrrn")
            String bankrrn;
            @SerializedName("bankiin")
            String bankiin;
            @SerializedName("mobile")
            String mobile;
            @SerializedName("errorcode")
            String errorcode;
            @SerializedName("clientrefno")
            String clientrefno;
            @SerializedName("last_aadhar")
            String lastAadhar;
            @SerializedName("name")
            String name;

            /**
             * These three keys use mixed case and the field names copy them; key lookup is
             * case-sensitive, so orderid would not match OrderID.
             */
            @SerializedName("OrderID")
            String OrderID;
            @SerializedName("STID")
            String STID;
            @SerializedName("Commission")
            String Commission;

            /**
             * Each opt call supplies a default instead of throwing: a missing int becomes 0, a
             * missing boolean false and a missing string an empty string. optInt also coerces
             * values, so an amount of 12.75 or "12.75" is stored as 12, and a non-numeric amount
             * is stored as 0.
             */
            public AepsData(JSONObject jsonObject) throws JSONException {
                responseCode = jsonObject.optInt("response_code");
                status = jsonObject.optBoolean("status");
                message = jsonObject.optString("message");
                ackno = jsonObject.optInt("ackno");
                amount = jsonObject.optInt("amount");
                balanceamount = jsonObject.optString("balanceamount");
                bankrrn = jsonObject.optString("bankrrn");
                bankiin = jsonObject.optString("bankiin");
                mobile = jsonObject.optString("mobile");
                errorcode = jsonObject.optString("errorcode");
                clientrefno = jsonObject.optString("clientrefno");
                lastAadhar = jsonObject.optString("last_aadhar");
                name = jsonObject.optString("name");
                OrderID = jsonObject.optString("OrderID");
                STID = jsonObject.optString("STID");
                Commission = jsonObject.optString("Commission");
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

            public void setMessage(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }

            public void setAckno(int ackno) {
                this.ackno = ackno;
            }

            public int getAckno() {
                return ackno;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getAmount() {
                return amount;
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

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile() {
                return mobile;
            }

            public void setErrorcode(String errorcode) {
                this.errorcode = errorcode;
            }

            public String getErrorcode() {
                return errorcode;
            }

            public void setClientrefno(String clientrefno) {
                this.clientrefno = clientrefno;
            }

            public String getClientrefno() {
                return clientrefno;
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

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public String getOrderID() {
                return OrderID;
            }

            public void setSTID(String STID) {
                this.STID = STID;
            }

            public String getSTID() {
                return STID;
            }

            public void setCommission(String Commission) {
                this.Commission = Commission;
            }

            public String getCommission() {
                return Commission;
            }
        }
    }
}

/*
 * Parses a mini-statement response nested three levels deep: the outer object holds status and
 * data, BaseData holds code, status and mess plus another data object, and AepsMiniData holds
 * transaction details and statement lines. Each level builds the next only when its data key holds
 * a JSON object, so any level below the outer one may be null. Every constructor here catches its
 * own exceptions and prints the stack trace instead of throwing, so a parse problem yields a
 * partly filled object rather than an error.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AEPSMiniStatementDataModel implements Serializable {

    /**
     * The outer flag is a boolean, while BaseData.status is a string and AepsMiniData.status a
     * boolean again.
     */
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    BaseData baseData;

    /**
     * A null jsonObject makes optBoolean throw NullPointerException, which the catch absorbs,
     * leaving status false and baseData null.
     */
    public AEPSMiniStatementDataModel(JSONObject jsonObject) {
        try {
            this.status = jsonObject.optBoolean("status");

            // baseData stays null when data is missing or not an object, so {"status":true} gives
            // status true and no BaseData.
            JSONObject baseObject = jsonObject.optJSONObject("data");
            if (baseObject!=null)
            {
                baseData = new BaseData(baseObject);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the outer flag; a true value does not mean BaseData or AepsMiniData exists.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public BaseData getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseData baseData) {
        this.baseData = baseData;
    }


    /**
     * Middle layer; code and status are kept as strings exactly as sent, not converted to numbers
     * or booleans.
     */
    public static class BaseData implements Serializable {

        @SerializedName("code")
        String code;
        @SerializedName("status")
        String status;
        @SerializedName("mess")
        String mess;
        @SerializedName("data")
        AepsMiniData aepsMiniData;

        /**
         * Reads the three strings first, so they are set even when the inner data object is
         * absent; a null baseObject is caught and leaves all four fields null.
         */
        public BaseData(JSONObject baseObject) {
            try {
                this.code = baseObject.optString("code");
                this.status = baseObject.optString("status");
                this.mess = baseObject.optString("mess");

                // As at the outer level, the inner object is parsed only when data holds a JSON
                // object; otherwise aepsMiniData stays null.
                JSONObject jsonObjectRtData = baseObject.optJSONObject("data");
                if (jsonObjectRtData!=null)
                {
                    aepsMiniData = new AepsMiniData(jsonObjectRtData);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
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

        public AepsMiniData getAepsMiniData() {
            return aepsMiniData;
        }

        public void setAepsMiniData(AepsMiniData aepsMiniData) {
            this.aepsMiniData = aepsMiniData;
        }


        /**
         * Transaction details. Beside the structured ministatement list it keeps
         * ministatementlist, a plain list of strings, and reads its error code from the key
         * errorcode, not error_code.
         */
        public static class AepsMiniData implements Serializable {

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
            @SerializedName("errorcode")
            String errorcode;
            @SerializedName("ministatement")
            List<Ministatement> ministatement;
            @SerializedName("pipe")
            String pipe;
            /**
             * Raw string entries from the ministatementlist array, separate from the parsed
             * Ministatement objects.
             */
            @SerializedName("ministatementlist")
            List<String> ministatementlist;
            @SerializedName("response_code")
            int responseCode;
            @SerializedName("last_aadhar")
            String lastAadhar;
            @SerializedName("name")
            String name;
            @SerializedName("clientrefno")
            String clientrefno;
            /**
             * OrderID, STID and Commission keep the capitalised key names used in the response;
             * the lookups are case-sensitive, so a key spelled orderid would not match.
             */
            @SerializedName("OrderID")
            String OrderID;
            @SerializedName("STID")
            String STID;
            @SerializedName("Commission")
            String Commission;

            /**
             * Fields are read in a fixed order inside one try block, so an exception stops parsing
             * at that point: everything already read keeps its value and everything after stays at
             * its default.
             */
            public AepsMiniData(JSONObject jsonObjectRtData) {
                try {
                    status = jsonObjectRtData.optBoolean("status");
                    ackno = jsonObjectRtData.optInt("ackno");
                    datetime = jsonObjectRtData.optString("datetime");
                    balanceamount = jsonObjectRtData.optString("balanceamount");
                    bankrrn = jsonObjectRtData.optString("bankrrn");
                    bankiin = jsonObjectRtData.optString("bankiin");
                    message = jsonObjectRtData.optString("message");
                    errorcode = jsonObjectRtData.optString("errorcode");

                    // Both lists are created before their keys are checked, and before any step
                    // that can throw, so they are non-null after construction even when the
                    // response has neither key.
                    ministatement = new ArrayList<>();
                    if (jsonObjectRtData.has("ministatement")) {
                        // optJSONArray and optJSONObject return null when the value has the wrong
                        // type. A null or non-array value leaves the list empty, and entries that
                        // are not objects are skipped.
                        JSONArray ministatementArray = jsonObjectRtData.optJSONArray("ministatement");
                        for (int i = 0; ministatementArray != null && i < ministatementArray.length(); i++) {
                            JSONObject ministatementObject = ministatementArray.optJSONObject(i);
                            if (ministatementObject != null) {
                                ministatement.add(new Ministatement(ministatementObject));
                            }
                        }
                    }

                    pipe = jsonObjectRtData.optString("pipe");

                    ministatementlist = new ArrayList<>();
                    if (jsonObjectRtData.has("ministatementlist")) {
                        // Unlike the ministatement branch, this uses getJSONArray, which throws
                        // JSONException when the value is not an array; the catch then leaves
                        // every field read after this step null or 0. For example
                        // "ministatementlist":"none" gives an empty list, responseCode 0 and a
                        // null name.
                        JSONArray ministatementlistArray = jsonObjectRtData.getJSONArray("ministatementlist");
                        for (int i = 0; i < ministatementlistArray.length(); i++) {
                            ministatementlist.add(ministatementlistArray.getString(i));
                        }
                    }

                    // response_code is read as an int, so "200" and 200 both give 200, and a
                    // missing value gives 0.
                    responseCode = jsonObjectRtData.optInt("response_code");
                    lastAadhar = jsonObjectRtData.optString("last_aadhar");
                    name = jsonObjectRtData.optString("name");
                    clientrefno = jsonObjectRtData.optString("clientrefno");
                    OrderID = jsonObjectRtData.optString("OrderID");
                    STID = jsonObjectRtData.optString("STID");
                    Commission = jsonObjectRtData.optString("Commission");
                } catch (JSONException e) {
                    // Only JSONException is caught here, unlike the catch-all blocks of the other
                    // constructors, so a null argument still throws NullPointerException out of
                    // this constructor.
                    e.printStackTrace();
                }
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * Returns the boolean status of the transaction details, separate from the string
             * status in BaseData.
             */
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

            public void setErrorcode(String errorcode) {
                this.errorcode = errorcode;
            }

            public String getErrorcode() {
                return errorcode;
            }

            public void setMinistatement(List<Ministatement> ministatement) {
                this.ministatement = ministatement;
            }

            /**
             * List positions may not match array indices because non-object entries were dropped:
             * [{...}, 5, {...}] gives positions 0 and 1 for indices 0 and 2.
             */
            public List<Ministatement> getMinistatement() {
                return ministatement;
            }

            public void setPipe(String pipe) {
                this.pipe = pipe;
            }

            public String getPipe() {
                return pipe;
            }

            public void setMinistatementlist(List<String> ministatementlist) {
                this.ministatementlist = ministatementlist;
            }

            /**
             * Returns the raw strings in array order; empty, not null, when the key was missing.
             */
            public List<String> getMinistatementlist() {
                return ministatementlist;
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


            /**
             * One statement line. Its constructor swallows errors, and missing keys give empty
             * strings. The amount is kept as the text the bank sent.
             */
            public static class Ministatement implements Serializable {

                @SerializedName("date")
                String date;
                @SerializedName("amount")
                String amount;
                @SerializedName("txnType")
                String txnType;
                @SerializedName("narration")
                String narration;

                /**
                 * A null ministatementObject leaves all four fields null, because the
                 * NullPointerException from the first read is caught.
                 */
                public Ministatement(JSONObject ministatementObject) {
                    try {
                        date = ministatementObject.optString("date");
                        amount = ministatementObject.optString("amount");
                        txnType = ministatementObject.optString("txnType");
                        narration = ministatementObject.optString("narration");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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


}

/*
 * Holds one tab's transaction list as Gson parses it: the outer status, message and data array,
 * with each element a TxnHistoryData row whose nested objects under user, receiver, bank_account,
 * product and service become the small static classes below. Every field is filled by reflection
 * from its @SerializedName key, with no setters or checks. A key that a row does not send leaves a
 * String or nested object null and bankAccountNumber 0, so readers must null-check before use.
 */
package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the transaction history of one tab (wallet, AEPS, DMT, BBPS, payout, recharge,
 * fund, product or wallet-to-wallet). Each tab reads its own fields of TxnHistoryData, and the
 * fields a row lacks stay null.
 */
public class AllTransactionHistoryDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("message")
    String message;
    /**
     * The JSON key is data, while the field and getter say txnHistoryData; the field can be
     * renamed freely as long as the annotation keeps data.
     */
    @SerializedName("data")
    List<TxnHistoryData> txnHistoryData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null, not an empty list, when the reply lacks the data key, so check before iterating.
     */
    public List<TxnHistoryData> getTxnHistoryData() {
        return txnHistoryData;
    }

    /**
     * One transaction row. Amounts and balances are text. status and order_status show green when
     * they contain "success", txn_category when it contains "credit"; the match is case-sensitive.
     */
    public static class TxnHistoryData {
        @SerializedName("txnId")
        String txnId;
        @SerializedName("type")
        String type;
        @SerializedName("category")
        String category;
        @SerializedName("txn_category")
        String txnCategory;
        /**
         * Parse before any arithmetic; a blank or non-numeric string sent here would make that
         * parse throw.
         */
        @SerializedName("amount")
        String amount;
        @SerializedName("com_amount")
        String comAmount;
        /**
         * Opening and closing balances are separate keys and are not checked against each other or
         * against amount here.
         */
        @SerializedName("opening_balance")
        String openingBalance;
        @SerializedName("closing_balance")
        String closingBalance;
        /**
         * status and order_status are distinct keys read into separate fields, so a row may carry
         * one, both or neither.
         */
        @SerializedName("status")
        String status;
        @SerializedName("order_status")
        String orderStatus;
        @SerializedName("payment_mode")
        String paymentMode;
        @SerializedName("mode")
        String mode;
        @SerializedName("operator")
        String operator;
        @SerializedName("canumber")
        String canumber;
        @SerializedName("account")
        String account;
        @SerializedName("account_holder")
        String accountHolder;
        @SerializedName("account_number")
        String accountNumber;
        /**
         * Payout rows only. 0, also when absent, hides the row.
         */
        @SerializedName("bank_account_number")
        long bankAccountNumber;
        @SerializedName("ifsc_code")
        String ifscCode;
        @SerializedName("mobile")
        String mobile;
        @SerializedName("aeps_bank_name")
        String aepsBankName;
        @SerializedName("aeps_aadhaar_number")
        String aepsAadhaarNumber;
        @SerializedName("product_txn_id")
        String productTxnId;
        /**
         * Read as "yyyy-MM-dd HH:mm:ss" or as an ISO time by the date filter.
         */
        @SerializedName("created_at")
        String createdAt;
        /**
         * The nested objects stay null when their key is absent or JSON null, so check them before
         * calling getName or the other getters.
         */
        @SerializedName("user")
        User user;
        @SerializedName("receiver")
        Receiver receiver;
        @SerializedName("bank_account")
        BankAccount bankAccount;
        @SerializedName("product")
        Product product;
        @SerializedName("service")
        Service service;

        public String getTxnId() {
            return txnId;
        }

        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public String getTxnCategory() {
            return txnCategory;
        }

        public String getAmount() {
            return amount;
        }

        public String getComAmount() {
            return comAmount;
        }

        public String getOpeningBalance() {
            return openingBalance;
        }

        public String getClosingBalance() {
            return closingBalance;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getMode() {
            return mode;
        }

        public String getOperator() {
            return operator;
        }

        public String getCanumber() {
            return canumber;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        /**
         * Held as a long, so the leading zeros of an account number are not kept, and a number
         * beyond the long range, or text that is not a number, fails the whole parse.
         */
        public long getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Spelled getAEPSBankName in capitals, unlike getAepsAadhaarNumber, so callers must use
         * this exact name.
         */
        public String getAEPSBankName() {
            return aepsBankName;
        }

        public String getAepsAadhaarNumber() {
            return aepsAadhaarNumber;
        }

        public String getProductTxnId() {
            return productTxnId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public User getUser() {
            return user;
        }

        public Receiver getReceiver() {
            return receiver;
        }

        public BankAccount getBankAccount() {
            return bankAccount;
        }

        public Product getProduct() {
            return product;
        }

        public Service getService() {
            return service;
        }
    }

    /**
     * The user who made the transaction.
     */
    public static class User {
        @SerializedName("name")
        String name;
        @SerializedName("mobile")
        String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * The receiving user of a wallet-to-wallet transfer.
     */
    public static class Receiver {
        /**
         * Same two keys as User, but parsed from the separate receiver object.
         */
        @SerializedName("name")
        String name;
        @SerializedName("mobile")
        String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * The payout bank account.
     */
    public static class BankAccount {
        /**
         * Only bank_name is mapped; Gson ignores any other keys of the bank_account object.
         */
        @SerializedName("bank_name")
        String bankName;

        public String getBankName() {
            return bankName;
        }
    }

    /**
     * The product bought.
     */
    public static class Product {
        @SerializedName("name")
        String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The service a commission row belongs to.
     */
    public static class Service {
        /**
         * This is the type inside the nested service object, separate from the row's own type key.
         */
        @SerializedName("type")
        String type;

        public String getType() {
            return type;
        }
    }
}

/*
 * Immutable record of one transaction: six strings fixed by the constructor and read back through
 * getters. Values are stored exactly as passed, including amount, so any arithmetic needs parsing
 * by the caller.
 */
package com.galriria.life.models;

public class MiNIAirtelNPCITransactionData {
    private String date;
    private String type;
    private String amount;
    private String details;
    private String vpa;
    private String rrn;

    public MiNIAirtelNPCITransactionData(String date, String type, String amount, String details, String vpa, String rrn) {
        this.date = date;
        this.type = type;
        this.amount = amount;
        this.details = details;
        this.vpa = vpa;
        this.rrn = rrn;
    }

    // Getters for access
    public String getDate() { return date; }
    public String getType() { return type; }
    public String getAmount() { return amount; }
    public String getDetails() { return details; }
    public String getVpa() { return vpa; }
    public String getRrn() { return rrn; }

    /**
     * Prints every field except details, in the form NPCITransaction{date='…', type='…',
     * amount='…', vpa='…', rrn='…'}.
     */
    @Override
    public String toString() {
        return "NPCITransaction{" +
                "date='" + date + '\'' +
                ", type='" + type + '\'' +
                ", amount='" + amount + '\'' +
                ", vpa='" + vpa + '\'' +
                ", rrn='" + rrn + '\'' +
                '}';
    }
    /**
     * Non-static inner class, so it can only be created through a transaction instance, as txn.new
     * NPCIBalance(value). The balance stays a string.
     */
    public class NPCIBalance {
        private String balance;

        public NPCIBalance(String balance) {
            this.balance = balance;
        }

        // Getter for balance
        public String getBalance() {
            return balance;
        }

        @Override
        public String toString() {
            return "NPCIBalance{" +
                    "balance='" + balance + '\'' +
                    '}';
        }
    }
}

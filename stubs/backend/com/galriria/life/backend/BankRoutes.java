/*
 * Stand-in for the app's backend server, which can't be had here. This file holds the routes
 * that talk to banks: the user's own bank accounts (manual and verified), money transfer (DMT
 * sender KYC with its OTP, beneficiaries, transfer OTP and transfer; and the older direct
 * transfer), payouts (both versions, with payout accounts and their documents), AEPS onboarding,
 * bank activation, registration and daily authentication, and the AEPS transactions (balance
 * enquiry, cash withdrawal, mini statement) on a customer account kept per Aadhaar number.
 */
package com.galriria.life.backend;

import com.galriria.life.backend.StandInBackend.Req;
import com.galriria.life.backend.Store.User;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.galriria.life.backend.StandInBackend.fail;
import static com.galriria.life.backend.StandInBackend.msg;
import static com.galriria.life.backend.StandInBackend.obj;

class BankRoutes {

    /** The AEPS pipes the app names, and the onboarding key of each. */
    private static final Map<String, String> PIPES = Map.of("fino", "bank2", "nsdl", "bank3", "airtel", "bank5", "jio", "bank6");

    static void register(StandInBackend b) {
        Store st = b.store;

        // ---- the user's bank accounts ----------------------------------------------------------

        b.on("add-account", r -> obj("status", true, "message", "Bank accounts.", "data", AccountRoutes.reversed(r.user.list("bank_accounts"))));
        b.on("digital-account-verify", r -> {
            String account = r.need("accountnumber"), ifsc = r.need("ifsccode").toUpperCase();
            JsonObject known = MoneyRoutes.find(st.data("verified_accounts"), "account_number", account);
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") || known == null || !known.get("ifsc").getAsString().equalsIgnoreCase(ifsc)) {
                return obj("status", true, "message", "Account could not be verified. Check the account number and IFSC.",
                        "data", obj("status", "Failed"));
            }
            r.user.list("verified").add(obj("account_number", account));
            return obj("status", true, "message", "Account verified.", "data", obj("status", "Success",
                    "name_at_bank", known.get("name_at_bank").getAsString(), "bank_name", known.get("bank_name").getAsString()));
        });
        StandInBackend.Route addAccount = r -> {
            String account = r.need("account_number");
            if (r.fields.containsKey("confirm_account_number") && !account.equals(r.s("confirm_account_number"))) {
                throw fail(422, "The account number confirmation does not match.");
            }
            boolean verified = r.user.list("verified").stream().anyMatch(m -> account.equals(m.get("account_number")));
            r.user.list("bank_accounts").add(obj("id", st.nextId(), "name", r.need("name"), "account_number", account,
                    "ifsc_code", r.need("ifsc_code").toUpperCase(), "bank_name", r.need("bank_name"),
                    "status", verified ? "success" : "pending", "created_at", AccountRoutes.iso(Store.now(), 0)));
            return msg(true, verified ? "Bank account added." : "Bank account added. It will be active once approved.");
        };
        b.on("add-account/request", addAccount);
        b.on("payout-add-account", addAccount);

        // ---- DMT sender KYC --------------------------------------------------------------------

        b.on("check-kyc", r -> msg(r.user.dmtKyc, r.user.dmtKyc ? "DMT KYC completed." : "DMT KYC not completed."));
        b.on("dmt-dmtkyc", r -> {
            if (!r.need("mobile").matches("\\d{10}")) throw fail(422, "Please enter a valid 10 digit mobile number.");
            if (r.user.dmtKyc) return msg(false, "DMT KYC is already completed.");
            return msg(true, "Mobile number registered. Continue with biometric eKYC.");
        });
        b.on("dmt-dmtekyc", r -> {
            if (r.s("action").equals("otpsubmit")) {
                Map<String, Object> k = pending(r.user, "dmt_ekyc", "ekyc_id", r.need("kyc_id"));
                if (!k.get("otp").equals(r.need("otp"))) throw fail(422, "Invalid OTP.");
                r.user.list("dmt_ekyc").clear();
                r.user.dmtKyc = true;
                return msg(true, "DMT KYC completed successfully.");
            }
            aadhaar(r, "aadharnumber");
            finger(r);
            String mobile = r.need("mobilenumber");
            String id = "EKYC" + st.nextId(), state = "ST" + Long.toHexString(System.nanoTime());
            r.user.list("dmt_ekyc").add(obj("ekyc_id", id, "otp", st.issueOtp("DMT eKYC", r.user, 4)));
            return obj("status", true, "message", "OTP sent to " + mobile + ".", "data", obj("mobile", mobile, "ekyc_id", id, "stateresp", state));
        });

        // ---- DMT beneficiaries and transfer ----------------------------------------------------

        b.on("dmt-beneficiary", r -> obj("status", true, "message", "Beneficiaries.", "bank", st.data("dmt_banks"),
                "state", st.data("states"), "data", r.user.list("beneficiaries")));
        b.on("dmt-addbank", r -> {
            dmtKyc(r);
            String account = r.need("account_number");
            if (!account.equals(r.s("confirm_account_number"))) throw fail(422, "The account number confirmation does not match.");
            JsonObject bank = MoneyRoutes.find(st.data("dmt_banks"), "bankid", r.need("bankid"));
            if (bank == null) throw fail(422, "Please select a bank.");
            int id = st.nextId();
            r.user.list("beneficiaries").add(obj("id", id, "user_id", r.user.id, "bene_id", 5000 + id, "benename", r.need("name"),
                    "bankid", bank.get("bankid").getAsInt(), "bank_name", bank.get("bank_name").getAsString(), "accno", account,
                    "ifsccode", r.need("ifsc_code").toUpperCase(), "verified", "1", "gst_state", r.s("gst_state_code"),
                    "state", r.s("state"), "pincode", r.s("pincode"), "status", "active", "dob", r.s("dateofbirth"),
                    "created_at", Store.now(), "updated_at", Store.now()));
            return msg(true, "Beneficiary added successfully.");
        });
        b.on("dmt-fetchbank", r -> {
            Map<String, Object> bene = beneficiary(r.user, r.need("beniid"));
            return obj("status", true, "message", "Beneficiary.", "data",
                    List.of(obj("name", bene.get("benename"), "ifsc", bene.get("ifsccode"), "bankname", bene.get("bank_name"))));
        });
        b.on("dmt-otp", r -> {
            dmtKyc(r);
            beneficiary(r.user, r.need("beneId"));
            BigDecimal amount = r.amount("amount");
            if (r.user.wallet.compareTo(amount) < 0) throw fail(422, "Insufficient wallet balance.");
            String txnId = st.txnId("DMT"), state = "ST" + Long.toHexString(System.nanoTime());
            r.user.list("dmt_otps").add(obj("txnId", txnId, "stateresp", state, "otp", st.issueOtp("money transfer", r.user, 6)));
            return obj("status", true, "message", "OTP sent to the sender's mobile number.", "stateresp", state, "txnId", txnId);
        });
        b.on("dmt-monytran", r -> {
            Map<String, Object> p = pending(r.user, "dmt_otps", "txnId", r.need("txnId"));
            if (!p.get("stateresp").equals(r.s("stateresp")) || !p.get("otp").equals(r.need("otp"))) throw fail(422, "Invalid OTP.");
            r.user.list("dmt_otps").remove(p);
            Map<String, Object> bene = beneficiary(r.user, r.need("beneids"));
            return dmtTransfer(st, r, r.amount("amounts"), (String) bene.get("benename"), (String) bene.get("accno"),
                    (String) bene.get("ifsccode"), r.need("types"), r.s("comment"), r.user.mobile, r.s("txnId"));
        });
        b.on("dmt-transaction", r -> dmtTransfer(st, r, r.amount("amount"), r.need("name"), r.need("account_number"),
                r.need("ifsc_code").toUpperCase(), r.need("type"), r.s("comments"), r.need("mobile"), ""));
        b.on("dmt-transaction-status", r -> obj("status", true, "message", "Transaction status.", "data", txn(st, r.user, "dmt", r.need("txnId"))));

        // ---- payouts ---------------------------------------------------------------------------

        b.on("user-bank-list", r -> obj("status", true, "message", "Bank accounts.", "data", r.user.list("bank_accounts")));
        b.on("payout-transaction", r -> {
            Map<String, Object> acc = byKey(r.user.list("bank_accounts"), "id", r.need("bank_account"), "Bank account not found.");
            return payout(st, r, acc.get("name"), acc.get("account_number"), acc.get("ifsc_code"), acc.get("bank_name"));
        });
        b.on("payout-transaction-status", r -> obj("status", true, "message", "Transaction status.", "data", txn(st, r.user, "payout", r.need("txnId"))));
        b.on("payout-banks", r -> obj("status", true, "message", "Banks.", "data", st.data("payout_banks")));
        b.on("upload-documnet", r -> obj("status", true, "message", "Payout accounts.", "data", r.user.list("payout_accounts")));
        b.on("payout-bankverifed", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : r.user.list("payout_accounts")) {
                if ("verified".equals(a.get("status"))) out.add(obj("beneid", a.get("bene_id"), "bankname", a.get("bank_name") + " - " + a.get("account")));
            }
            return obj("status", true, "message", "Verified payout accounts.", "data", obj("data", out));
        });
        b.on("payout-addaccountS", r -> {
            String action = r.need("action");
            if (action.equals("addaccount")) {
                JsonObject bank = MoneyRoutes.find(st.data("payout_banks"), "bankid", r.need("bankname"));
                if (bank == null) throw fail(422, "Please select a bank.");
                int id = st.nextId();
                r.user.list("payout_accounts").add(obj("id", id, "bene_id", 7000 + id, "bank_name", bank.get("bank_name").getAsString(),
                        "account", r.need("accountnumber"), "ifsc", r.need("ifsc").toUpperCase(), "name", r.need("beneficiary"),
                        "status", "documents pending"));
                return msg(true, "Payout account added. Upload its documents to get it verified.");
            } else if (action.equals("documentup")) {
                Map<String, Object> a = byKey(r.user.list("payout_accounts"), "id", r.need("bankid"), "Payout account not found.");
                boolean pan = r.s("doctype").toLowerCase().contains("pan");
                if (!r.files.containsKey("passbook") || (pan ? !r.files.containsKey("pancard")
                        : !(r.files.containsKey("aadharf") && r.files.containsKey("aadharb")))) {
                    throw fail(422, "Please upload all the documents.");
                }
                a.put("status", "verified");
                return msg(true, "Documents uploaded. Your payout account is verified.");
            } else if (action.equals("accountstatus")) {
                Map<String, Object> a = byKey(r.user.list("payout_accounts"), "bene_id", r.need("bane_id"), "Payout account not found.");
                return msg(true, "Account " + a.get("account") + " status: " + a.get("status") + ".");
            }
            throw fail(422, "Unknown action " + action + ".");
        });
        b.on("payout2-sendmoney", r -> {
            Map<String, Object> a = byKey(r.user.list("payout_accounts"), "bene_id", r.need("bene_id"), "Payout account not found.");
            if (!"verified".equals(a.get("status"))) throw fail(422, "This payout account is not verified yet.");
            return payout(st, r, a.get("name"), a.get("account"), a.get("ifsc"), a.get("bank_name"));
        });

        // ---- AEPS onboarding and bank steps ----------------------------------------------------

        b.on("aeps2/onboarding-user", r -> obj("status", true, "message", "Onboarding status.", "data", aepsState(r.user)));
        b.on("kycaeps", r -> obj("status", true, "message", "Onboarding status.", "data", aepsState(r.user)));
        StandInBackend.Route onboard = r -> {
            String company = r.need("company_name");
            r.need("email");
            if (!r.need("mobile").matches("\\d{10}")) throw fail(422, "Please enter a valid 10 digit mobile number.");
            Map<String, Object> s = r.user.aepsState;
            s.put("firm", company);
            s.put("lat", r.s("latitude"));
            s.put("longi", r.s("longitude"));
            s.put("onboard_pending_status", "0");
            // Onboarding approves two pipes at once; the other two wait for their activation.
            s.put("is_approved_bank2", "Pending");
            s.put("is_approved_bank3", "Accepted");
            s.put("is_approved_bank5", "Accepted");
            s.put("is_approved_bank6", "Pending");
            return obj("status", true, "message", "Onboarding started.", "data", obj("redirecturl", b.websiteUrl() + "onboarding/aeps"));
        };
        b.on("aeps2/onboarding-reg", onboard);
        b.on("aeps-onboarding-reg", onboard);
        b.on("aeps2/fino-bankactive", r -> activate(r, "bank2"));
        b.on("aeps2/jio-bankactive", r -> activate(r, "bank6"));
        StandInBackend.Route bankRegister = r -> {
            String key = pipe(r);
            if (!key.equals("bank2") && !key.equals("bank3")) throw fail(422, "Registration is only needed for the Fino and Nsdl pipes.");
            aadhaar(r, "aadharnumber");
            finger(r);
            r.user.aepsState.put("registration_" + key, "1");
            return obj("status", true, "message", "Bank registration successful.", "data", "registered");
        };
        b.on("aeps2/bank-registration", bankRegister);
        b.on("aeps-bank-registration", bankRegister);
        StandInBackend.Route bankAuth = r -> {
            String key = pipe(r);
            if (!"Accepted".equals(r.user.aepsState.get("is_approved_" + key))) throw fail(422, "This bank is not activated for you.");
            aadhaar(r, "aadharnumber");
            finger(r);
            r.user.aepsState.put("auth_time_" + key, Store.now());
            return obj("status", true, "message", "Authentication successful.", "data", "authenticated");
        };
        b.on("aeps2/bank-auth", bankAuth);
        b.on("aeps-authentication", bankAuth);

        // ---- AEPS transactions -----------------------------------------------------------------

        b.on("aeps2/bank-list", r -> obj("status", true, "message", "Banks.", "banks", obj("status", true, "message", "Banks.",
                "response_code", 1, "banklist", obj("status", true, "message", "Banks.", "data", st.data("aeps_banks")))));
        b.on("bank-list", r -> obj("status", true, "message", "Banks.", "banks", st.data("aeps_banks")));
        b.on("aeps2/cashwithdra", r -> {
            Map<String, Object> d = aepsTxn(st, r);
            if (!r.s("action").equals("miniStament")) return obj("status", true, "message", d.get("message"), "data", d);
            if (r.s("bank").equals("airtel")) {
                List<String> lines = new ArrayList<>();
                for (Map<String, Object> m : statement(st, r.s("aadharnumber"))) {
                    // Date, type, amount, channel, then the narration: the five columns the app splits.
                    lines.add(m.get("date") + "  " + m.get("txnType") + "  " + m.get("amount") + "  AEPS  " + m.get("narration"));
                }
                lines.add("Balance " + d.get("balanceamount"));
                d.put("ministatement", List.of());
                d.put("ministatementlist", obj("npcidata", lines));
                d.put("pipe", "bank5");
            }
            return obj("status", true, "message", d.get("message"), "data", d);
        });
        b.on("aeps-cashwidthdraw", r -> {
            Map<String, Object> d = aepsTxn(st, r);
            return obj("status", true, "data", obj("code", "TXN", "status", "success", "mess", d.get("message"), "data", d));
        });
    }

    /**
     * One AEPS call on the customer's account (kept per Aadhaar number): balanceInquiry,
     * cashwidthdraw (takes cashAmount from the customer's account and credits the agent's AEPS
     * wallet) or miniStament. Each is recorded as an AEPS transaction.
     */
    private static Map<String, Object> aepsTxn(Store st, Req r) {
        String action = r.need("action");
        String aadhaar = aadhaar(r, "aadharnumber");
        String mobile = r.need("mobilenumber");
        finger(r);
        JsonObject bank = MoneyRoutes.find(st.data("aeps_banks"), "iinno", r.need("bankId"));
        if (bank == null) throw fail(422, "Please select the customer's bank.");
        BigDecimal balance = st.customerBalance(aadhaar);
        BigDecimal amount = BigDecimal.ZERO;
        String label;
        if (action.equals("cashwidthdraw")) {
            amount = r.amount("cashAmount").setScale(0, java.math.RoundingMode.DOWN);
            if (balance.compareTo(amount) < 0) throw fail(422, "Insufficient balance in the customer's account.");
            balance = balance.subtract(amount);
            st.customers.put(aadhaar, balance);
            label = "Cash Withdrawal";
        } else if (action.equals("balanceInquiry")) {
            label = "Balance Enquiry";
        } else if (action.equals("miniStament")) {
            label = "Mini Statement";
        } else {
            throw fail(422, "Unknown action " + action + ".");
        }
        String last4 = aadhaar.substring(8);
        Map<String, Object> extra = obj("mode", label, "mobile", mobile, "aeps_bank_name", bank.get("bankName").getAsString(),
                "aeps_aadhaar_number", "XXXXXXXX" + last4, "type", label);
        Map<String, Object> t = amount.signum() > 0
                ? st.move(r.user, "aeps", label, true, true, amount, extra)
                : st.record(r.user, "aeps", label, true, true, amount, r.user.aeps, r.user.aeps, extra);
        if (amount.signum() > 0) st.statementLine(aadhaar, amount, "Dr", "AEPS cash withdrawal " + t.get("txnId"));
        Map<String, Object> d = obj("status", true, "response_code", 1, "message", label + " successful.", "errorcode", "0",
                "error_code", "0", "ackno", (Integer) t.get("id") + 40000000, "amount", amount.intValue(),
                "balanceamount", Store.fmt(balance), "bankrrn", String.valueOf(500000000000L + (Integer) t.get("id")),
                "bankiin", bank.get("iinno").getAsString(), "mobile", mobile, "clientrefno", t.get("txnId"),
                "last_aadhar", last4, "name", "", "datetime", Store.now(), "OrderID", t.get("txnId"), "STID", t.get("txnId"),
                "Commission", "0.00");
        if (action.equals("miniStament")) d.put("ministatement", statement(st, aadhaar));
        return d;
    }

    private static List<Map<String, Object>> statement(Store st, String aadhaar) {
        List<Map<String, Object>> out = new ArrayList<>(st.statements.get(aadhaar));
        java.util.Collections.reverse(out);
        return out.subList(0, Math.min(10, out.size()));
    }

    /** A DMT transfer from the main wallet to a bank account. */
    private static Object dmtTransfer(Store st, Req r, BigDecimal amount, String holder, String account, String ifsc,
                                      String type, String comments, String mobile, String txnId) {
        Map<String, Object> t = st.move(r.user, "dmt", "Money Transfer", false, false, amount,
                obj("account_holder", holder, "account_number", account, "ifsc_code", ifsc, "type", type, "mode", type,
                        "comments", comments, "mobile", mobile, "total_amount", amount.intValue()));
        if (!txnId.isEmpty()) t.put("txnId", txnId);
        t.put("message", "DMT Transaction successfully processed.");
        return obj("status", true, "message", "DMT Transaction successfully processed.", "data", t);
    }

    /** A payout from the main wallet to a payout or bank account. */
    private static Object payout(Store st, Req r, Object name, Object account, Object ifsc, Object bankName) {
        BigDecimal amount = r.amount("amount");
        String acc = String.valueOf(account);
        long number = acc.matches("\\d{1,18}") ? Long.parseLong(acc) : 0;
        Map<String, Object> t = st.move(r.user, "payout", "Payout", false, false, amount,
                obj("username", name, "account", acc, "account_number", acc, "bank_account_number", number, "ifsc_code", ifsc,
                        "bank_account", obj("bank_name", bankName), "type", r.need("type")));
        t.put("message", "Payout successful.");
        return obj("status", true, "message", "Payout successful.", "data", t);
    }

    /** A user's transaction of a service by txnId; 422 when there is none. */
    private static Map<String, Object> txn(Store st, User u, String service, String txnId) {
        for (Map<String, Object> t : MoneyRoutes.history(st, u, service, "")) {
            if (txnId.equals(t.get("txnId"))) return t;
        }
        throw fail(422, "Transaction " + txnId + " not found.");
    }

    private static Object activate(Req r, String key) {
        if (!"Pending".equals(r.user.aepsState.get("is_approved_" + key))) throw fail(422, "Please complete the onboarding first.");
        aadhaar(r, "aadharnumber");
        r.need("dob");
        finger(r);
        r.user.aepsState.put("is_approved_" + key, "Accepted");
        return msg(true, "Bank activated successfully.");
    }

    private static Map<String, Object> aepsState(User u) {
        Map<String, Object> d = obj("id", u.id, "user_id", u.id, "mobile", u.mobile, "email", u.email,
                "merchantcode", "M" + (100000 + u.id), "firm", "", "is_new", "0", "onboard_pending_status", "1", "status", "1",
                "created_at", u.createdAt, "updated_at", u.createdAt);
        d.putAll(u.aepsState);
        return d;
    }

    /** The onboarding key (bank2, bank3, bank5, bank6) of the request's "bank" field. */
    private static String pipe(Req r) {
        String key = PIPES.get(r.need("bank").toLowerCase());
        if (key == null) throw fail(422, "Unknown bank " + r.s("bank") + ".");
        return key;
    }

    private static String aadhaar(Req r, String field) {
        String a = r.need(field);
        if (!a.matches("\\d{12}")) throw fail(422, "Please enter a valid 12 digit Aadhaar number.");
        return a;
    }

    /** The fingerprint capture must be the RD service's PID XML. */
    private static void finger(Req r) {
        if (!r.need("fingerData").contains("<PidData")) throw fail(422, "Invalid fingerprint data. Please capture again.");
    }

    private static void dmtKyc(Req r) {
        if (!r.user.dmtKyc) throw fail(422, "Please complete DMT KYC first.");
    }

    private static Map<String, Object> beneficiary(User u, String beneId) {
        return byKey(u.list("beneficiaries"), "bene_id", beneId, "Beneficiary not found.");
    }

    private static Map<String, Object> pending(User u, String list, String key, String value) {
        return byKey(u.list(list), key, value, "Request expired. Please start again.");
    }

    /** The entry of a list whose key matches value; 422 with the message when none does. */
    private static Map<String, Object> byKey(List<Map<String, Object>> list, String key, String value, String message) {
        for (Map<String, Object> m : list) {
            if (value.equals(String.valueOf(m.get(key)))) return m;
        }
        throw fail(422, message);
    }
}

/*
 * Stand-in for the app's backend server, which can't be had here. This file is its in-memory
 * state: the registered users with their passwords, MPIN and wallet / AEPS-wallet balances, the
 * session tokens, the OTPs it issues (printed to stdout), the recorded transactions, and the lists
 * the app adds to (per user, by name). The read-only catalogue comes from the data file
 * (stubs/backend/data.json), which also seeds the users.
 */
package com.galriria.life.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** All the state of the stand-in server. Routes run one at a time, under this object's lock. */
class Store {

    /** A registered user. */
    static class User {
        int id;
        String username, firstName, lastName, email, mobile, password, mpin;
        String address = "", profile = "", createdAt;
        BigDecimal wallet = BigDecimal.ZERO, aeps = BigDecimal.ZERO;
        /** "" (no KYC yet), "pending" or "completed". */
        String kycStatus = "";
        boolean dmtKyc;
        /** The password-reset OTP was verified, so update-password may run. */
        boolean resetAllowed;
        String resetOtp;
        /** AEPS onboarding keys as the onboarding-user route answers them. */
        Map<String, Object> aepsState = new LinkedHashMap<>();
        /** The date of birth of the submitted KYC form and the numbers the digital KYC verified. */
        Map<String, Object> kyc = new LinkedHashMap<>();
        /** Lists the app adds to, by name (beneficiaries, bank_accounts, tickets, ...). */
        Map<String, List<Map<String, Object>>> lists = new HashMap<>();

        String name() {
            return (firstName + " " + lastName).trim();
        }

        List<Map<String, Object>> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /** A session: its user, and whether the login OTP was verified. */
    static class Session {
        final User user;
        boolean verified;

        Session(User user, boolean verified) {
            this.user = user;
            this.verified = verified;
        }
    }

    final JsonObject data;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, String> loginOtps = new HashMap<>();
    final List<Map<String, Object>> transactions = new ArrayList<>();
    /** Consumer numbers whose bill of the data file has been paid. */
    final Set<String> paidBills = new HashSet<>();
    /** AEPS customers' bank balances and statement lines, by Aadhaar number. */
    final Map<String, BigDecimal> customers = new HashMap<>();
    final Map<String, List<Map<String, Object>>> statements = new HashMap<>();
    String lastOtp;
    private int nextId = 1;
    private final SecureRandom random = new SecureRandom();

    Store(String dataPath) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(str(o, "first_name"), str(o, "last_name"), str(o, "email"), str(o, "mobile"),
                    str(o, "password"), str(o, "username"));
            u.mpin = str(o, "mpin");
            u.address = str(o, "address");
            u.profile = str(o, "profile");
            u.kycStatus = str(o, "kyc_status");
            u.dmtKyc = o.has("dmt_kyc") && o.get("dmt_kyc").getAsBoolean();
            u.wallet = money(new BigDecimal(str(o, "wallet_balance")));
            u.aeps = money(new BigDecimal(str(o, "aeps_wallet")));
            if (o.has("aeps_state")) {
                for (Map.Entry<String, JsonElement> s : o.getAsJsonObject("aeps_state").entrySet()) {
                    u.aepsState.put(s.getKey(), s.getValue().isJsonNull() ? null : s.getValue().getAsString());
                }
            }
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A section of the data file (operators, banks, products, texts ...). */
    JsonElement data(String key) {
        return data.get(key);
    }

    int nextId() {
        return nextId++;
    }

    /** Registers a user; the user id is "GL" + a number unless one is given. */
    User addUser(String first, String last, String email, String mobile, String password, String username) {
        User u = new User();
        u.id = nextId();
        u.username = username.isEmpty() ? "GL" + (1000 + u.id) : username;
        u.firstName = first;
        u.lastName = last;
        u.email = email;
        u.mobile = mobile;
        u.password = password;
        u.mpin = String.format("%06d", random.nextInt(1_000_000));
        u.createdAt = now();
        u.aepsState.put("is_approved_bank2", "");
        u.aepsState.put("is_approved_bank3", "");
        u.aepsState.put("is_approved_bank5", "");
        u.aepsState.put("is_approved_bank6", "");
        u.aepsState.put("registration_bank2", "0");
        u.aepsState.put("registration_bank3", "0");
        users.put(u.username, u);
        return u;
    }

    /** A user by user id, mobile or email (case-insensitive), or null. */
    User find(String key) {
        for (User u : users.values()) {
            if (u.username.equalsIgnoreCase(key) || u.mobile.equals(key) || u.email.equalsIgnoreCase(key)) return u;
        }
        return null;
    }

    String newSession(User u, boolean verified) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder(u.id + "|");
        for (byte x : b) t.append(String.format("%02x", x));
        sessions.put(t.toString(), new Session(u, verified));
        return t.toString();
    }

    /** A new OTP of the given number of digits, printed where the person running the server sees it. */
    String issueOtp(String what, User u, int digits) {
        String otp = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        lastOtp = otp;
        System.out.println("[stand-in backend] " + what + " OTP for " + u.username + " (" + u.mobile + "): " + otp);
        return otp;
    }

    /**
     * The bank balance of an AEPS customer. A new Aadhaar number opens an account with a balance
     * between Rs 2,000 and Rs 9,999 that follows from the number, and two statement lines.
     */
    BigDecimal customerBalance(String aadhaar) {
        return customers.computeIfAbsent(aadhaar, a -> {
            int start = 2000 + Math.floorMod(a.hashCode(), 8000);
            statementLine(a, new BigDecimal(start).add(new BigDecimal("500.50")), "Cr", "Salary credit");
            statementLine(a, new BigDecimal("500.50"), "Dr", "ATM withdrawal");
            return money(new BigDecimal(start));
        });
    }

    void statementLine(String aadhaar, BigDecimal amount, String type, String narration) {
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        statements.computeIfAbsent(aadhaar, a -> new ArrayList<>())
                .add(StandInBackend.obj("date", date, "amount", fmt(amount), "txnType", type, "narration", narration));
    }

    // ---- money ---------------------------------------------------------------------------------

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String fmt(BigDecimal v) {
        return money(v).toPlainString();
    }

    /** Dates as the app parses them: "yyyy-MM-dd HH:mm:ss", local time. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** A transaction id such as RCH20250101123456042. */
    String txnId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date())
                + String.format("%03d", nextId() % 1000);
    }

    /**
     * Moves money and records the transaction. service is the history tab it belongs to (recharge,
     * bbps, dmt, payout, product, aeps, fund, wallet_to_wallet); credit adds the amount, else it
     * is taken and 422 "Insufficient ... balance" answers when it does not cover it.
     * aepsWallet picks the AEPS wallet instead of the main one. The record carries the common
     * keys; extra adds the route's own ones (account, operator, ...).
     */
    Map<String, Object> move(User u, String service, String label, boolean credit, boolean aepsWallet,
                             BigDecimal amount, Map<String, Object> extra) {
        BigDecimal before = aepsWallet ? u.aeps : u.wallet;
        if (!credit && before.compareTo(amount) < 0) {
            throw StandInBackend.fail(422, aepsWallet ? "Insufficient AEPS wallet balance." : "Insufficient wallet balance.");
        }
        BigDecimal after = money(credit ? before.add(amount) : before.subtract(amount));
        if (aepsWallet) u.aeps = after;
        else u.wallet = after;
        return record(u, service, label, credit, aepsWallet, amount, before, after, extra);
    }

    /**
     * Records a successful transaction; called on its own for one that moved no money (a balance
     * enquiry or a mini statement).
     */
    Map<String, Object> record(User u, String service, String label, boolean credit, boolean aepsWallet,
                               BigDecimal amount, BigDecimal before, BigDecimal after, Map<String, Object> extra) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", nextId());
        t.put("user_id", u.id);
        t.put("service_name", service);
        t.put("wallet", aepsWallet ? "aeps" : "main");
        t.put("txnId", txnId(service.substring(0, Math.min(3, service.length())).toUpperCase()));
        t.put("amount", fmt(amount));
        t.put("status", "success");
        t.put("txn_category", credit ? "credit" : "debit");
        t.put("opening_balance", fmt(before));
        t.put("closing_balance", fmt(after));
        t.put("service", StandInBackend.obj("type", label));
        t.put("user", StandInBackend.obj("name", u.name(), "mobile", u.mobile));
        t.put("message", label + " successful.");
        t.putAll(extra);
        String at = now();
        t.put("created_at", at);
        t.put("updated_at", at);
        transactions.add(t);
        return t;
    }
}

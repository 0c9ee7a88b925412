/*
 * Stand-in for the app's backend server, which can't be had here. This file holds the routes
 * that spend or add wallet money: mobile and DTH recharges (with their operator and plan lists
 * and the scratch-card reward), BBPS bills (operators, bill fetch, payment, history), wallet to
 * wallet transfers, AEPS-wallet to wallet moves, product purchases, fund requests and the
 * payment-gateway top-up (its payment page lives at /pay/<txnId>), and the transaction history.
 * Every payment checks and changes the balance and records a transaction in the Store.
 */
package com.galriria.life.backend;

import com.galriria.life.backend.StandInBackend.Req;
import com.galriria.life.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.galriria.life.backend.StandInBackend.fail;
import static com.galriria.life.backend.StandInBackend.msg;
import static com.galriria.life.backend.StandInBackend.obj;

class MoneyRoutes {

    static void register(StandInBackend b) {
        Store st = b.store;

        // ---- recharges -------------------------------------------------------------------------

        b.on("recharge-opreater", r -> obj("status", true, "message", "Operators.", "data", st.data("mobile_operators")));
        b.on("dth-opreter", r -> obj("status", true, "message", "DTH operators.", "data", st.data("dth_operators")));
        b.on("opreater-fetch", r -> {
            JsonObject op = mobileOperator(st, r.need("mobile"));
            // The app lowercases this name and looks it up among the operator list's labels.
            return obj("status", true, "message", "Operator found.", "data", obj("operator_name", op.get("label").getAsString()));
        });
        b.on("opreater-plan", r -> {
            JsonObject op = mobileOperator(st, r.need("mobile"));
            JsonObject plans = st.data("plans").getAsJsonObject();
            JsonElement own = plans.get(op.get("label").getAsString());
            return obj("status", true, "message", "Plans.", "data",
                    obj("status", "Success", "error", "", "plans", own != null ? own : plans.get("default")));
        });
        b.on("recharge", r -> recharge(st, r, "v1"));
        b.on("recharge3", r -> recharge(st, r, "v2"));
        b.on("recharge2", r -> recharge(st, r, "v3"));
        b.on("scretch-reward", r -> {
            String id = r.need("reward_id");
            Map<String, Object> reward = null;
            for (Map<String, Object> m : r.user.list("rewards")) {
                if (id.equals(String.valueOf(m.get("reward_id"))) && !Boolean.TRUE.equals(m.get("claimed"))) reward = m;
            }
            if (reward == null) throw fail(422, "Reward not found or already claimed.");
            reward.put("claimed", true);
            BigDecimal amount = new BigDecimal((String) reward.get("reward_amount"));
            st.move(r.user, "reward", "Scratch Card Cashback", true, false, amount, obj());
            return msg(true, "Cashback of Rs " + Store.fmt(amount) + " added to your wallet.");
        });

        // ---- BBPS ------------------------------------------------------------------------------

        StandInBackend.Route services = r -> obj("status", true, "message", "BBPS services.", "data", st.data("bbps_services"));
        b.on("bbps2-service", services);
        b.on("bbps-service", services);
        b.on("bbps2/opretor-list", r -> obj("status", true, "message", "Operators.", "data", bbpsOperators(st, r.need("category"))));
        b.on("getbbps-opretor", r -> obj("status", true, "message", "Operators.", "operator", bbpsOperators(st, r.need("category"))));
        b.on("operator-fields", r -> {
            JsonObject op = bbpsOperator(st, r.need("Opid"));
            JsonElement fields = op.has("fields") ? op.get("fields") : st.data("bbps_default_fields");
            return obj("status", true, "message", "Operator fields.", "data", obj("data", fields));
        });
        b.on("bbps2/fetch-bill", r -> {
            bbpsOperator(st, r.need("operator"));
            JsonObject bill = bill(st, r.need("canumber"));
            if (bill == null) {
                return obj("status", true, "message", "Bill fetch.", "data",
                        obj("response_code", 0, "status", false, "message", "No bill due for consumer number " + r.s("canumber") + "."));
            }
            String amount = bill.get("amount").getAsString(), name = bill.get("name").getAsString();
            String billdate = bill.get("billdate").getAsString(), duedate = bill.get("duedate").getAsString();
            return obj("status", true, "message", "Bill fetched successfully.", "data", obj("response_code", 1, "status", true,
                    "message", "Bill fetched successfully.", "amount", amount, "name", name, "billdate", billdate, "duedate", duedate,
                    "bill_fetch", obj("status", 1, "Billamount", amount, "CustomerName", name, "Billdate", billdate, "Duedate", duedate)));
        });
        b.on("bbps-fetch-bill", r -> {
            bbpsOperator(st, r.need("operator"));
            JsonObject bill = bill(st, r.need("name_0"));
            if (bill == null) {
                return obj("status", true, "message", "Bill fetch.", "data",
                        obj("status", "failed", "mess", "No bill due for consumer number " + r.s("name_0") + "."));
            }
            return obj("status", true, "message", "Bill fetched successfully.", "data", obj("status", "success", "mess", "success",
                    "data", obj("customername", bill.get("name").getAsString(), "dueamount", bill.get("amount").getAsString(),
                            "billdate", bill.get("billdate").getAsString(), "duedate", bill.get("duedate").getAsString())));
        });
        b.on("bbps2/paybill2", r -> payBill(st, r, r.need("canumber")));
        b.on("bbps-bill-payment", r -> payBill(st, r, r.need("name_0")));
        b.on("bbps-transaction-history", r -> obj("status", true, "message", "BBPS history.", "data", history(st, r.user, "bbps", "")));

        // ---- wallet transfers ------------------------------------------------------------------

        b.on("wallet-transfer-find-user", r -> {
            User to = st.find(r.need("mobile"));
            if (to == null || to == r.user) return msg(false, "No user found with this mobile number.");
            return obj("status", true, "message", "User found.", "data", obj("name", to.name()));
        });
        b.on("wallet-transfer/transfer", r -> {
            User to = st.find(r.need("mobile"));
            if (to == null || to == r.user) throw fail(422, "No user found with this mobile number.");
            BigDecimal amount = r.amount("amount");
            Map<String, Object> t = st.move(r.user, "wallet_to_wallet", "Wallet Transfer", false, false, amount,
                    obj("receiver", obj("name", to.name(), "mobile", to.mobile), "mobile", to.mobile,
                            "sender_id", r.user.id, "receiver_id", to.id, "receiver_name", to.name(), "receiver_mobile", to.mobile));
            st.move(to, "wallet_to_wallet", "Wallet Received", true, false, amount,
                    obj("receiver", obj("name", r.user.name(), "mobile", r.user.mobile), "mobile", r.user.mobile, "txnId", t.get("txnId")));
            t.put("message", "Wallet transfer successful.");
            return obj("status", true, "message", "Wallet transfer successful.", "data", t);
        });
        b.on("aepsamount-transfer-wallet", r -> {
            BigDecimal amount = r.amount("amount");
            st.move(r.user, "aeps", "AEPS Wallet To Wallet", false, true, amount, obj("mode", "Settlement"));
            st.move(r.user, "aeps_transfer", "AEPS Wallet To Wallet", true, false, amount, obj());
            return msg(true, "Rs " + Store.fmt(amount) + " moved from AEPS wallet to main wallet.");
        });

        // ---- products --------------------------------------------------------------------------

        b.on("product-list", r -> obj("status", true, "message", "Products.", "data", st.data("products")));
        b.on("product-buy", r -> {
            String id = r.need("product_id");
            JsonObject p = find(st.data("products"), "id", id);
            if (p == null) throw fail(422, "Product not found.");
            String name = p.get("name").getAsString();
            Map<String, Object> t = st.move(r.user, "product", "Product Purchase", false, false,
                    new BigDecimal(p.get("total_price").getAsString()),
                    obj("product", obj("name", name), "order_status", "success", "payment_mode", "Wallet"));
            t.put("product_txn_id", t.get("txnId"));
            String support = st.data.getAsJsonObject("support").get("mobile").getAsString();
            return obj("status", true, "message", "Product purchased successfully.", "data", obj("date", t.get("created_at"),
                    "name", r.user.name(), "txnid", t.get("txnId"), "status", "success", "item", name, "support", support,
                    "amounts", t.get("amount")));
        });

        // ---- funds -----------------------------------------------------------------------------

        b.on("fetch-scanner", r -> {
            List<Map<String, Object>> accounts = r.user.list("bank_accounts");
            return obj("status", true, "acount_det", accounts.isEmpty() ? null : accounts.get(0), "adminbank_det", st.data("admin_bank"));
        });
        StandInBackend.Route fundRequest = r -> {
            BigDecimal amount = r.amount("amount");
            r.user.list("fund_requests").add(obj("id", st.nextId(), "txnId", r.need("txnId"), "type", r.files.isEmpty() ? "UPI" : "Bank Transfer",
                    "amount", Store.fmt(amount), "status", "pending", "created_at", Store.now(),
                    "user", obj("name", r.user.name(), "mobile", r.user.mobile)));
            return msg(true, "Fund request submitted. It will be credited once approved.");
        };
        b.on("payment-report", fundRequest);
        b.on("payment-history", r -> obj("status", true, "message", "Fund requests.", "data", AccountRoutes.reversed(r.user.list("fund_requests"))));
        b.on("add-money-pgrequest", r -> {
            BigDecimal amount = r.amount("amount");
            String txnId = st.txnId("PG");
            r.user.list("pg_requests").add(obj("id", st.nextId(), "txnId", txnId, "type", "Online", "amount", Store.fmt(amount),
                    "status", "PENDING", "created_at", Store.now()));
            return obj("status", true, "message", "Payment link created.", "url", b.websiteUrl() + "pay/" + txnId);
        });
        b.on("fund-pgrequest", r -> obj("status", true, "message", "Online payments.", "data", AccountRoutes.reversed(r.user.list("pg_requests"))));

        // ---- history ---------------------------------------------------------------------------

        b.on("all-transaction-history", r -> {
            String service = r.s("service_name");
            List<?> rows = service.equals("fund") ? AccountRoutes.reversed(r.user.list("fund_requests"))
                    : history(st, r.user, service, r.s("mode"));
            return obj("status", true, "message", "Transaction history.", "data", rows);
        });
    }

    /** The payment-gateway page: opening it pays the request and credits the wallet once. */
    static String payPage(Store st, String txnId) {
        for (User u : st.users.values()) {
            for (Map<String, Object> p : u.list("pg_requests")) {
                if (!txnId.equals(p.get("txnId"))) continue;
                if ("PENDING".equals(p.get("status"))) {
                    p.put("status", "PAID");
                    st.move(u, "fund", "Online Add Money", true, false, new BigDecimal((String) p.get("amount")),
                            obj("txnId", txnId, "mode", "Online"));
                }
                return "<html><body><h3>Payment successful</h3><p>Rs " + p.get("amount") + " added to the wallet of "
                        + u.name() + ".</p><p>Ref " + txnId + "</p></body></html>";
            }
        }
        return "<html><body><h3>Payment not found</h3></body></html>";
    }

    /** A mobile or DTH recharge; mode is v1, v2 or v3 by route. */
    private static Object recharge(Store st, Req r, String mode) {
        String type = r.need("type").toLowerCase();
        String account = r.need("account");
        BigDecimal amount = r.amount("amount");
        JsonObject op = find(st.data(type.equals("dth") ? "dth_operators" : "mobile_operators"), "label", r.need("operator"));
        if (op == null) op = find(st.data(type.equals("dth") ? "dth_operators" : "mobile_operators"), "name", r.s("operator"));
        if (op == null) throw fail(422, "Invalid operator " + r.s("operator") + ".");
        if (type.equals("mobile") && !account.matches("\\d{10}")) throw fail(422, "Please enter a valid 10 digit mobile number.");
        Map<String, Object> t = st.move(r.user, "recharge", type.equals("dth") ? "DTH Recharge" : "Mobile Recharge", false, false,
                amount, obj("account", account, "operator", op.get("name").getAsString(),
                        "type", type.toUpperCase(), "mode", mode, "com_amount", "0.00"));
        t.put("message", "Recharge completed successfully!");
        Map<String, Object> reward = null;
        if (amount.compareTo(new BigDecimal("100")) >= 0) {
            // Recharges of Rs 100 or more get a scratch card worth 1% of the amount.
            reward = obj("reward_id", st.nextId(), "reward_amount",
                    Store.fmt(amount.multiply(new BigDecimal("0.01"))));
            r.user.list("rewards").add(reward);
        }
        return obj("status", true, "message", "Recharge completed successfully!", "data", t, "rewardData", reward);
    }

    /** A BBPS bill payment: the fetched bill's amount, or addamount for FASTAG. */
    private static Object payBill(Store st, Req r, String caNumber) {
        JsonObject op = bbpsOperator(st, r.need("operator"));
        boolean fastag = op.get("category").getAsString().equalsIgnoreCase("FASTAG");
        JsonObject bill = bill(st, caNumber);
        BigDecimal amount;
        if (fastag) {
            amount = r.amount("addamount");
        } else {
            if (bill == null) throw fail(422, "No bill due for consumer number " + caNumber + ".");
            amount = new BigDecimal(bill.get("amount").getAsString());
        }
        Map<String, Object> t = st.move(r.user, "bbps", "Bill Payment", false, false, amount,
                obj("category", op.get("category").getAsString(), "operator", op.get("name").getAsString(), "canumber", caNumber));
        if (!fastag) st.paidBills.add(caNumber);
        t.put("message", "Bill paid successfully.");
        return obj("status", true, "message", "Bill paid successfully.", "data", t);
    }

    /** The operator for a mobile number, by its first two digits (data file "operator_prefixes"). */
    private static JsonObject mobileOperator(Store st, String mobile) {
        if (!mobile.matches("\\d{10}")) throw fail(422, "Please enter a valid 10 digit mobile number.");
        JsonObject prefixes = st.data("operator_prefixes").getAsJsonObject();
        JsonElement label = prefixes.get(mobile.substring(0, 2));
        if (label == null) label = prefixes.get("default");
        return find(st.data("mobile_operators"), "label", label.getAsString());
    }

    private static JsonArray bbpsOperators(Store st, String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data("bbps_operators").getAsJsonArray()) {
            if (e.getAsJsonObject().get("category").getAsString().equalsIgnoreCase(category)) out.add(e);
        }
        return out;
    }

    private static JsonObject bbpsOperator(Store st, String id) {
        JsonObject op = find(st.data("bbps_operators"), "id", id);
        if (op == null) throw fail(422, "Invalid operator.");
        return op;
    }

    /** The unpaid bill of a consumer number from the data file, or null. */
    private static JsonObject bill(Store st, String caNumber) {
        return st.paidBills.contains(caNumber) ? null : find(st.data("bbps_bills"), "canumber", caNumber);
    }

    /** The first object of an array whose key equals value (case-insensitive), or null. */
    static JsonObject find(JsonElement array, String key, String value) {
        for (JsonElement e : array.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    /**
     * A user's transactions, newest first: service "" is the main-wallet ledger, else the
     * transactions of that history tab (and of that recharge mode when one is given).
     */
    static List<Map<String, Object>> history(Store st, User u, String service, String mode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.transactions) {
            if (!t.get("user_id").equals(u.id)) continue;
            boolean match = service.isEmpty() ? "main".equals(t.get("wallet")) : service.equals(t.get("service_name"));
            if (match && (mode.isEmpty() || !service.equals("recharge") || mode.equals(t.get("mode")))) {
                out.add(0, t);
            }
        }
        return out;
    }
}

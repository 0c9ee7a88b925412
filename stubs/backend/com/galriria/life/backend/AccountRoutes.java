/*
 * Stand-in for the app's backend server, which can't be had here. This file holds the routes
 * around the account: sign-up, sign-in with OTP, password reset, logout and account deletion,
 * the profile (with wallet balances and MPIN) and its edits, KYC (form and digital), the
 * certificate, notifications, support tickets and texts, and the home screen's read-only lists
 * (banners, news, active and other services, rewards, commission plans) from the data file.
 */
package com.galriria.life.backend;

import com.galriria.life.backend.StandInBackend.Route;
import com.galriria.life.backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static com.galriria.life.backend.StandInBackend.fail;
import static com.galriria.life.backend.StandInBackend.msg;
import static com.galriria.life.backend.StandInBackend.obj;

class AccountRoutes {

    static void register(StandInBackend b) {
        Store st = b.store;

        // ---- sign-up and sign-in -------------------------------------------------------------

        b.onOpen("register", r -> {
            // Validation errors come back as {"status":false,"message":{"field":["..."]}}, the
            // shape RegistrationPresenter reads.
            Map<String, Object> errors = new LinkedHashMap<>();
            for (String f : new String[]{"first_name", "last_name", "email", "mobile", "password"}) {
                if (r.s(f).isEmpty()) errors.put(f, List.of("The " + f.replace('_', ' ') + " field is required."));
            }
            if (!r.s("mobile").isEmpty() && !r.s("mobile").matches("\\d{10}")) errors.put("mobile", List.of("The mobile must be 10 digits."));
            if (!r.s("email").isEmpty() && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", List.of("The email must be a valid email address."));
            if (!r.s("email").isEmpty() && st.find(r.s("email")) != null) errors.put("email", List.of("The email has already been taken."));
            if (!r.s("mobile").isEmpty() && st.find(r.s("mobile")) != null) errors.put("mobile", List.of("The mobile has already been taken."));
            if (!r.s("password").equals(r.s("password_confirmation"))) errors.put("password", List.of("The password confirmation does not match."));
            if (!r.s("referral_username").isEmpty() && st.find(r.s("referral_username")) == null) {
                errors.put("referral_username", List.of("The selected referral username is invalid."));
            }
            if (!errors.isEmpty()) throw new StandInBackend.Fail(422, obj("status", false, "message", errors));
            User u = st.addUser(r.s("first_name"), r.s("last_name"), r.s("email"), r.s("mobile"), r.s("password"), "");
            System.out.println("[stand-in backend] registered " + u.username + " (" + u.mobile + "), MPIN " + u.mpin);
            return msg(true, "Registration successful. Your user id is " + u.username + ".");
        });

        b.onOpen("login", r -> {
            User u = st.find(r.need("username"));
            if (u == null) throw fail(422, "User not found.");
            if (!u.password.equals(r.need("password"))) throw fail(422, "Invalid password.");
            String token = st.newSession(u, false);
            st.loginOtps.put(u.id, st.issueOtp("login", u, 6));
            return obj("status", true, "message", "OTP sent to your registered mobile number.", "token", token);
        });

        b.on("veryfi-otp", r -> {
            String otp = st.loginOtps.get(r.user.id);
            if (otp == null || !otp.equals(r.need("otp"))) throw fail(422, "Invalid OTP.");
            st.loginOtps.remove(r.user.id);
            st.sessions.get(r.token).verified = true;
            return msg(true, "OTP verified successfully.");
        });

        b.onOpen("forgot-password", r -> {
            User u = st.find(r.need("email"));
            if (u == null) throw fail(422, "We can't find a user with that email address.");
            u.resetOtp = st.issueOtp("password reset", u, 6);
            u.resetAllowed = false;
            return msg(true, "OTP sent to your registered email address.");
        });

        b.onOpen("veryfi-password-otp", r -> {
            User u = st.find(r.need("email"));
            if (u == null) throw fail(422, "We can't find a user with that email address.");
            if (u.resetOtp == null || !u.resetOtp.equals(r.need("otp"))) throw fail(422, "Invalid OTP.");
            u.resetOtp = null;
            u.resetAllowed = true;
            return msg(true, "OTP verified successfully.");
        });

        b.onOpen("update-password", r -> {
            User u = st.find(r.need("email"));
            if (u == null) throw fail(422, "We can't find a user with that email address.");
            if (!u.resetAllowed) throw fail(422, "Please verify the OTP first.");
            String p = r.need("password");
            if (!p.equals(r.s("password_confirmation"))) throw fail(422, "The password confirmation does not match.");
            u.password = p;
            u.resetAllowed = false;
            st.sessions.values().removeIf(s -> s.user == u);
            return msg(true, "Password updated successfully.");
        });

        b.on("logout", r -> {
            st.sessions.remove(r.token);
            return msg(true, "Logged out successfully.");
        });

        b.on("delete-account", r -> {
            st.users.remove(r.user.username);
            st.sessions.values().removeIf(s -> s.user == r.user);
            return msg(true, "Your account has been deleted.");
        });

        // ---- profile ---------------------------------------------------------------------------

        b.on("profile", r -> profile(st, r.user));
        b.on("certificate", r -> profile(st, r.user));

        b.on("profile-update", r -> {
            String[] name = r.need("name").split("\\s+", 2);
            String email = r.need("email"), mobile = r.need("mobile"), mpin = r.need("mpin");
            if (!mpin.matches("\\d{6}")) throw fail(422, "The mpin must be 6 digits.");
            User other = st.find(email);
            if (other != null && other != r.user) throw fail(422, "The email has already been taken.");
            other = st.find(mobile);
            if (other != null && other != r.user) throw fail(422, "The mobile has already been taken.");
            r.user.firstName = name[0];
            r.user.lastName = name.length > 1 ? name[1] : "";
            r.user.email = email;
            r.user.mobile = mobile;
            r.user.mpin = mpin;
            if (r.fields.containsKey("address")) r.user.address = r.s("address");
            return msg(true, "Profile updated successfully.");
        });

        b.on("image-update", r -> {
            if (r.files.isEmpty()) throw fail(422, "The user profile img field is required.");
            r.user.profile = "uploads/profile/" + r.user.id + "_" + st.nextId() + ".png";
            return msg(true, "Profile image updated successfully.");
        });

        // ---- KYC -------------------------------------------------------------------------------

        b.on("kyc-data", r -> {
            if (r.user.kycStatus.isEmpty()) return msg(false, "KYC not submitted yet.");
            return obj("status", true, "message", "KYC data.", "data", obj("status", r.user.kycStatus));
        });

        // The KYC form (with its six images) and the digital KYC submit both wait for approval.
        Route kycSubmit = r -> {
            if (r.user.kycStatus.equals("completed")) throw fail(422, "Your KYC is already completed.");
            for (String f : new String[]{"name", "aadhaar_number", "pan_number", "dob"}) r.need(f);
            r.user.kyc.clear();
            r.user.kyc.put("dob", r.s("dob"));
            r.user.kycStatus = "pending";
            return msg(true, "KYC submitted successfully. Your KYC is under review.");
        };
        b.on("create-kyc", kycSubmit);
        b.on("digitalkyc-submit", kycSubmit);

        b.on("digitaluser", r -> {
            Map<String, Object> d = obj("full_name", r.user.name(), "dob", r.user.kyc.getOrDefault("dob", ""),
                    "user_address", r.user.address,
                    "aadhaar_number", r.user.kyc.get("digital_aadhaar"), "pan_number", r.user.kyc.get("digital_pan"));
            return obj("status", true, "message", "Digital KYC user.", "data", d);
        });
        // The verification pages are partner web pages; the stand-in serves a page whose text is
        // the success JSON the app reads, and takes the document as verified when it hands out
        // the link.
        b.on("digitaladdhar", r -> {
            r.user.kyc.put("digital_aadhaar", st.data.getAsJsonObject("digital_kyc").get("aadhaar_number").getAsString());
            return obj("status", true, "message", "Aadhaar verification link.", "url", b.websiteUrl() + "kyc/aadhaar");
        });
        b.on("digitalpan", r -> {
            r.user.kyc.put("digital_pan", st.data.getAsJsonObject("digital_kyc").get("pan_number").getAsString());
            return obj("status", true, "message", "PAN verification link.", "url", b.websiteUrl() + "kyc/pan");
        });

        // ---- support, texts, notifications, tickets ------------------------------------------

        Route texts = r -> obj("status", true, "message", "Support data.", "data", st.data("support"));
        b.on("support", texts);
        // The sign-up form opens the terms and the privacy policy before any login.
        b.onOpen("terms-condition", texts);
        b.onOpen("privacy-policy", texts);

        b.on("user-notification", r -> obj("status", true, "message", "Notifications.", "data", unread(st, r.user)));
        b.on("read-notification", r -> {
            String id = r.need("notiId");
            r.user.list("read_notifications").add(obj("id", id));
            return msg(true, "Notification marked as read.");
        });

        b.on("user-raise-ticket", r -> obj("status", true, "message", "Tickets.",
                "ticket_services", st.data("ticket_services"), "ticket", reversed(r.user.list("tickets"))));
        b.on("user-submit-ticket", r -> {
            String service = r.need("service"), txnid = r.need("txnid"), message = r.need("message");
            r.user.list("tickets").add(obj("id", st.nextId(), "ticketid", "TKT" + (100000 + st.nextId()),
                    "service", service, "txnid", txnid, "message", message, "adminmsg", "",
                    "status", "pending", "created_at", Store.now(), "updated_at", Store.now()));
            return msg(true, "Ticket submitted successfully.");
        });

        b.on("ajent-onbaording", r -> {
            for (String f : new String[]{"shopname", "name", "email", "mobile", "address", "state", "city", "pincode", "pannumber"}) r.need(f);
            if (!r.s("mobile").matches("\\d{10}")) throw fail(422, "Please enter a valid 10 digit mobile number.");
            return msg(true, "Agent onboarding request submitted.");
        });

        // ---- home screen and plans (read-only, from the data file) ---------------------------

        b.on("company-banner", r -> obj("status", true, "message", "Banners.", "data", st.data("banners")));
        b.on("news", r -> {
            JsonObject news = st.data("news").getAsJsonObject();
            return obj("status", true, "message", "News.", "data", news.get("data"), "image_item", news.get("image_item"));
        });
        b.on("active-service", r -> obj("status", true, "message", "Active services.", "data", st.data("active_services")));
        b.on("other-services", r -> {
            JsonElement list = st.data("other_services").getAsJsonObject().get(r.s("status"));
            return obj("status", true, "message", "Other services.", "data", list == null ? new JsonArray() : list);
        });
        b.on("all-reward", r -> obj("status", true, "message", "Rewards.", "referral_code", r.user.username,
                "referral_title", st.data("referral_title")));
        b.on("commission-plan", r -> obj("status", true, "message", "Commission plans.", "data", st.data("commission_plans")));
        b.on("commission-plan-record", r -> obj("status", true, "message", "Commission records.", "data",
                st.data("commission_records").getAsJsonObject().get(r.need("service"))));
        b.on("recharge-commission", r -> obj("status", true, "message", "Recharge commission.", "data", st.data("recharge_commission")));
    }

    /**
     * The profile answer; the certificate route answers the same model, so both carry the user
     * under "user" and "data".
     */
    static Map<String, Object> profile(Store st, User u) {
        Map<String, Object> user = obj("name", u.name(), "username", u.username, "email", u.email, "mobile", u.mobile,
                "mpin", u.mpin, "wallet_balance", Store.fmt(u.wallet), "profile", u.profile,
                "address", obj("user_address", u.address), "role", obj("name", "Retailer"),
                "created_at", iso(u.createdAt, 0), "valid_date", iso(u.createdAt, 1));
        return obj("status", true, "message", "Profile fetched successfully.", "user", user, "data", user,
                "aeps_wallet", Store.fmt(u.aeps), "not_count", unread(st, u).size());
    }

    /** The notifications of the data file that the user has not read. */
    static List<JsonElement> unread(Store st, User u) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement n : st.data.getAsJsonArray("notifications")) {
            String id = n.getAsJsonObject().get("id").getAsString();
            if (u.list("read_notifications").stream().noneMatch(m -> id.equals(m.get("id")))) out.add(n);
        }
        return out;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    /** A "yyyy-MM-dd HH:mm:ss" local date as the UTC "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'" form, plus years. */
    static String iso(String local, int plusYears) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(local);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.YEAR, plusYears);
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.ENGLISH);
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(c.getTime());
        } catch (java.text.ParseException e) {
            return local;
        }
    }
}

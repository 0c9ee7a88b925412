package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the profile reply, which fills the shared header on almost every screen (first
 * name, wallet, AEPS wallet, notification count). The certificate route answers in the same class,
 * but its details come under data instead of user.
 */
public class ProfileDataModel {
    @SerializedName("status")
    boolean status;
    /**
     * The AEPS wallet balance as text, for example "120.50". Null or empty shows 0.00.
     */
    @SerializedName("aeps_wallet")
    String aepsWallet;
    /**
     * Unread notification count. Reads 0 when the key is absent.
     */
    @SerializedName("not_count")
    int notCount;
    /**
     * Set by the profile route. Null in the certificate reply.
     */
    @SerializedName("user")
    User user;
    /**
     * Set by the certificate route. Null in the profile reply.
     */
    @SerializedName("data")
    CertificateData data;

    public boolean isStatus() {
        return status;
    }

    public String getAepsWallet() {
        return aepsWallet;
    }

    public int getNotCount() {
        return notCount;
    }

    public User getUser() {
        return user;
    }

    public CertificateData getData() {
        return data;
    }

    /**
     * The signed-in user. mpin is the six-digit PIN that the MPIN sheet compares locally, and
     * wallet_balance is the main wallet as text, for example "1000.00".
     */
    public static class User {
        @SerializedName("name")
        String name;
        @SerializedName("email")
        String email;
        @SerializedName("mobile")
        String mobile;
        @SerializedName("mpin")
        String mpin;
        /**
         * Image path relative to the website URL.
         */
        @SerializedName("profile")
        String profile;
        @SerializedName("wallet_balance")
        String walletBalance;
        @SerializedName("address")
        Address address;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMpin() {
            return mpin;
        }

        public String getProfile() {
            return profile;
        }

        public String getWallet_balance() {
            return walletBalance;
        }

        public Address getAddress() {
            return address;
        }
    }

    /**
     * The user as the ID card and certificate screens show it. username is the login ID.
     */
    public static class CertificateData {
        @SerializedName("name")
        String name;
        @SerializedName("username")
        String username;
        @SerializedName("email")
        String email;
        @SerializedName("mobile")
        String mobile;
        /**
         * Image path relative to the website URL.
         */
        @SerializedName("profile")
        String profile;
        @SerializedName("role")
        Role role;
        /**
         * Joining date, passed to Utils.formatDate.
         */
        @SerializedName("created_at")
        String createdAt;
        /**
         * Certificate end date, passed to Utils.formatDate.
         */
        @SerializedName("valid_date")
        String validDate;
        @SerializedName("address")
        Address address;

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProfile() {
            return profile;
        }

        public Role getRole() {
            return role;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getValidDate() {
            return validDate;
        }

        public Address getAddress() {
            return address;
        }
    }

    /**
     * Postal address of a user, as one line of text.
     */
    public static class Address {
        @SerializedName("user_address")
        String userAddress;

        public String getUser_address() {
            return userAddress;
        }
    }

    /**
     * The user's role; its name is printed on the certificate.
     */
    public static class Role {
        @SerializedName("name")
        String name;

        public String getName() {
            return name;
        }
    }
}

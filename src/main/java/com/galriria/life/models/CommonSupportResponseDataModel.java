package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model shared by the terms, privacy-policy and support routes. Each route fills only the
 * parts of data that its screen reads: the terms and policy texts are HTML, the rest are contact
 * details.
 */
public class CommonSupportResponseDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("data")
    SupportData data;

    public boolean getStatus() {
        return status;
    }

    public SupportData getData() {
        return data;
    }

    public static class SupportData {
        /**
         * HTML, rendered with HtmlCompat.fromHtml.
         */
        @SerializedName("terms_condition")
        String termsCondition;
        /**
         * HTML, rendered with HtmlCompat.fromHtml.
         */
        @SerializedName("privacy_policy")
        String privacyPolicy;
        @SerializedName("email")
        String email;
        @SerializedName("mobile")
        String mobile;
        @SerializedName("web")
        String web;

        public String getTermsCondition() {
            return termsCondition;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeb() {
            return web;
        }
    }
}

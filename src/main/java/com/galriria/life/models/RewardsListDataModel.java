package com.galriria.life.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the rewards screen: the user's referral code and the referral texts. Only the first
 * referral_title entry is shown.
 */
public class RewardsListDataModel {
    @SerializedName("status")
    boolean status;
    @SerializedName("referral_code")
    String referralCode;
    @SerializedName("referral_title")
    List<ReferralTitle> referralTitle;

    public boolean isStatus() {
        return status;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public List<ReferralTitle> getReferralTitle() {
        return referralTitle;
    }

    public static class ReferralTitle {
        @SerializedName("value")
        String value;

        public String getValue() {
            return value;
        }
    }
}

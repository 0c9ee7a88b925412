/*
 * Shows the terms or the privacy policy as HTML fetched through SupportPresenter, with results
 * returned through the ISupportView callbacks. Two StorageUtil keys set by the caller steer it.
 * SCREEN_TYPE picks which document is requested in onCreate and which field onSuccess reads. Both
 * places read the same key, so the request and the displayed text agree. IS_SIGN_UP_SCREEN decides
 * whether the header layout is shown and filled from a profile request.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.apipresenter.SupportPresenter;
import com.galriria.life.databinding.ActivityTermandConditionBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.ISupportView;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

public class TermAndConditionActivity extends BaseActivity implements ISupportView {

    Context context;
    Activity activity;
    ActivityTermandConditionBinding binding;
    SupportPresenter supportPresenter;

    StorageUtil storageUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_termand_condition);
        activity = TermAndConditionActivity.this;
        context = TermAndConditionActivity.this;

        storageUtil = StorageUtil.getInstance(TermAndConditionActivity.this);

        supportPresenter = new SupportPresenter();
        supportPresenter.setView(this);

        // includeLayout is the header holding the wallet, notification and greeting views that
        // onViewProfileSuccess fills.
        View includedLayout = findViewById(R.id.includeLayout);

        // When opened from sign-up the header is hidden and no profile request is made.
        if (storageUtil.getBoolean("IS_SIGN_UP_SCREEN")) {

            includedLayout.setVisibility(View.GONE);
            Utils.setStatusBarColor(activity, getResources().getColor(R.color.white, null));

        } else {

            includedLayout.setVisibility(View.VISIBLE);
            userProfile();
            Utils.setStatusBarColor(activity, getResources().getColor(R.color.app_color, null));

        }

        // Only the exact value "TERM" selects the terms; any other stored value falls through to
        // the privacy policy.
        if (storageUtil.getString("SCREEN_TYPE").equals("TERM")) {

            getTermConditionData();

        } else {

            getPrivacyData();

        }

    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            supportPresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getPrivacyData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            supportPresenter.getPrivacyPolicyInfo(activity, Utility.getHeader(activity), true);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getTermConditionData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            supportPresenter.getTermsConditionInfo(activity, Utility.getHeader(activity), true);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onSuccess(CommonSupportResponseDataModel body) {

        // A null body or a false status is ignored, leaving the title and description as laid out.
        if (body != null && body.getStatus()) {

            if (storageUtil.getString("SCREEN_TYPE").equals("TERM")) {

                binding.tvTitle.setText("Terms & Conditions");
                // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines, matching
                // the older fromHtml output.
                binding.tvDescription.setText(HtmlCompat.fromHtml(body.getData().getTermsCondition(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            } else {

                binding.tvTitle.setText("Privacy Policy");
                binding.tvDescription.setText(HtmlCompat.fromHtml(body.getData().getPrivacyPolicy(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            }
        }
    }

    @Override
    public void onFailed(CommonSupportResponseDataModel body) {

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            // A null or empty AEPS balance shows "₹ 0.00"; otherwise the value is shown unchanged
            // after "₹ ".
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {

                binding.includeLayout.tvAepsAmount.setText("\u20B9 " + body.getAepsWallet());

            } else {

                binding.includeLayout.tvAepsAmount.setText("\u20B9" + " " + "0.00");

            }

            String count = String.valueOf(body.getNotCount());

            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {

                if (body.getUser().getName() != null) {

                    // Splits on runs of whitespace and greets by the first word, so "first last"
                    // becomes "Hi, first !".
                    String[] words = body.getUser().getName().split("\\s+");
                    String email = words[0];

                    binding.includeLayout.tvTabUserName.setText("Hi, " + email + " !");

                }

                // Set only when present; a null balance leaves the previous text in place.
                if (body.getUser().getWallet_balance() != null) {

                    binding.includeLayout.tvWalletAmount.setText("\u20B9 " + body.getUser().getWallet_balance());

                }
            }
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}

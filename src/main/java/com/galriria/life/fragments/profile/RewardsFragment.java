/*
 * Shows the referral rewards screen. On view creation it fills the greeting and notification badge
 * from locally stored values, then asks a presenter for reward data, which arrives in onSuccess. A
 * true status reveals the reward block and stores the referral code; the copy and invite actions
 * need that code to be non-empty before they do anything. The menu icon opens the dashboard
 * drawer, the bell swaps in the notification screen, and the go-back label pops the activity's
 * back stack.
 */
package com.galriria.life.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.RewardPresenter;
import com.galriria.life.databinding.FragmentRewardsBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IRewardView;
import com.galriria.life.models.RewardsListDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

public class RewardsFragment extends Fragment implements IRewardView {

    public FragmentRewardsBinding binding;
    /**
     * Both fields hold the same host activity, taken in onCreateView; context serves storage and
     * the clipboard, and activity serves the network calls.
     */
    Context context;
    Activity activity;
    private RewardPresenter presenter;
    /**
     * Empty until onSuccess receives a code; copyData and shareData do nothing while it is empty.
     */
    private String referralCode = "";

    public static RewardsFragment newInstance() {
        RewardsFragment fragment = new RewardsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public RewardsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_rewards, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new RewardPresenter();
        // Set before getRewardData runs so that onSuccess reaches this fragment.
        presenter.setView(this);
        setListener();
        setData();
        getRewardData();
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    void setData() {
        // Reads values stored under these keys; the layout's greeting is kept when the stored name
        // is empty.
        StorageUtil storageUtil = StorageUtil.getInstance(context);
        String userName = storageUtil.getString("USER_NAME");
        if (!userName.isEmpty()) {
            binding.includeLayout.tvTabUserName.setText("Hi, " + userName);
        }
        String count = storageUtil.getString("APP_NOTIFICATION_COUNT");
        // The badge shows the stored count text, not a fresh server value.
        binding.includeLayout.notificationCount.setText(count);
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            Fragment fragment = RewardsFragment.this;
            if (fragment.getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) fragment.getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.tvGoBack.setOnClickListener(view -> {
            // Pops the activity's back stack, returning to the screen shown before this one, such
            // as the profile screen that adds it under the name Profile.
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        binding.btnInvite.setOnClickListener(view -> {
            shareData();
        });

        binding.llCopyCode.setOnClickListener(view -> {
            copyData();
        });
    }

    //api call
    private void getRewardData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // Passes true, the same flag the profile screen uses for logout and delete.
            presenter.getRewardData(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void copyData() {
        if (!referralCode.isEmpty()) {
            // Copies the label's text, which equals referralCode once onSuccess has set both.
            String textToCopy = binding.tvCopyReferralCodeValue.getText().toString();

            ClipData clipData = ClipData.newPlainText("text", textToCopy);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clipData);
        }
    }

    void shareData() {
        if (!referralCode.isEmpty()) {
            // Puts the app name, a blank line and the referral code into one plain-text message.
            String shareCode = getResources().getString(R.string.app_name) + "\n\n" + "Hi, I am using this app\nJoin now using my referral code: " + referralCode + "!\nSign up here:\nhttps://play.google.com/store\nand enjoy rewards!";
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareCode);
            sendIntent.setType("text/plain");
            // A null title lets the system use its default chooser title.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(RewardsListDataModel body) {
        if (body != null) {
            // A false status hides the reward block entirely; a null body changes nothing.
            if (body.isStatus()) {

                binding.rlRewardData.setVisibility(View.VISIBLE);

                if (body.getReferralTitle() != null && !body.getReferralTitle().isEmpty()) {
                    // Only the first title entry is shown; an empty list leaves the layout's
                    // default text.
                    binding.tvOtherAndRewardsMsg.setText(body.getReferralTitle().get(0).getValue());
                }

                // The label and the field get the same value, so copying and sharing use the same
                // code.
                if (body.getReferralCode() != null) {
                    binding.tvCopyReferralCodeValue.setText(body.getReferralCode());
                    referralCode = body.getReferralCode();
                }

            } else {
                binding.rlRewardData.setVisibility(View.GONE);
            }
        }
    }


    private void loadFragment(Fragment fragment) {
        // Replaces the frameLayout content without adding a back-stack entry, unlike the profile
        // screen's loadFragment.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

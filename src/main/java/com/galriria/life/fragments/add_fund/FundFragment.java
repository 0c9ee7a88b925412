/*
 * Provides the fund menu screen: it loads the user profile through UserDetailPresenter into the
 * shared header and opens one of four fund screens from its rows. These are screenshot add-fund,
 * UPI add-fund, fund history and PG fund history. Each opens in the activity's content frame on
 * the "Fund" back stack entry, so Back, or a popBackStack from AddFundFragment, returns here.
 */
package com.galriria.life.fragments.add_fund;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentFundBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.fragments.add_fund_upi.AddFundUPIFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

public class FundFragment extends Fragment implements IUserDetailView {
    Context context;
    Activity activity;
    public FragmentFundBinding binding;
    UserDetailPresenter presenter;

    public static FundFragment newInstance() {
        FundFragment fragment = new FundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_fund, container, false));
        // context and activity both point at the host activity, which the presenter call and the
        // network check need.
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        // The view is attached before userProfile runs, so onViewProfileSuccess reaches this
        // fragment.
        presenter.setView(this);
        setListener();
        userProfile();
        return binding.getRoot();
    }

    void setListener() {
        // Opens the drawer only when the host is DashboardActivity; otherwise the tap does
        // nothing.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
        binding.llAddFund.setOnClickListener(view -> {
            loadFragment(new AddFundFragment());
        });
        binding.llAddFundUpi.setOnClickListener(view -> {
            loadFragment(new AddFundUPIFragment());
        });
        binding.llFundHistory.setOnClickListener(view -> {
            loadFragment(new FundHistory());
        });
        binding.llPgFundHistory.setOnClickListener(view -> {
            loadFragment(new PgFundHistory());
        });
    }

    /**
     * Unlike AddFundFragment's loadFragment, this adds the transaction to the back stack under
     * "Fund", so the opened screen can pop back here.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack("Fund")
                .commit();
    }

    private void userProfile() {
        // With no connection an alert is shown and the header keeps its layout defaults.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //------------- IUserDetailView start -----------//

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // Updates the header only when the body is non-null and its status is true. The AEPS
        // fallback here is "₹ 0" rather than "₹ 0.00", and the greeting uses the first whitespace
        // token, so "First Last" becomes "Hi, First !".
        if (body != null && body.isStatus()) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String[] nameParts = body.getUser().getName().split("\\s+"); // Split full name by spaces
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !"); // Use the first name
                }
                if (body.getUser().getWallet_balance() != null)
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
            }
        }
    }

//------------- IUserDetailView end -------------//

}

/*
 * Hosts three AEPS operation pages (balance inquiry, mini statement, cash withdraw) in a tabbed
 * ViewPager2 and fills a shared header with the user's profile. onCreateView binds the layout,
 * wires the header's menu and notification taps, creates a UserDetailPresenter with this fragment
 * as its view, asks for the profile, and then builds the pager. The presenter calls back into
 * onViewProfileSuccess, which writes the AEPS amount, notification count, greeting and wallet
 * balance through the binding. The binding must exist before the presenter is created, because the
 * callback writes to it.
 */
package com.galriria.life.fragments.aeps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AepsViewPagerAdapter;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentAepsOperationBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.Arrays;
import java.util.List;

public class AepsOperationFragment extends Fragment implements IUserDetailView {
    public FragmentAepsOperationBinding binding;
    Context context;
    Activity activity;

    UserDetailPresenter presenter;

    /**
     * Attaches an empty Bundle; this fragment reads no arguments.
     */
    public static AepsOperationFragment newInstance() {
        AepsOperationFragment fragment = new AepsOperationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_operation, container, false));
        context = getActivity();
        activity = getActivity();
        setListener();

        // The presenter needs this view set before userProfile runs, or the profile result has
        // nowhere to go.
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        userProfile();

        setAdapter();

        return binding.getRoot();
    }

    private void userProfile() {
        // When offline, an alert is shown and no request is made, so the header keeps its layout
        // defaults.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The tap opens the drawer only when the host is a DashboardActivity; under any other
            // host it does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        // Swaps in NotificationFragment in the parent manager's R.id.frameLayout container,
        // without adding to the back stack.
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
    }

    void setAdapter() {
        // List order sets page positions 0, 1 and 2, which must match the tab labels assigned
        // below.
        List<Fragment> fragmentList = Arrays.asList(new AEPSBalanceInquiryFragment(), new AEPSMiniSatementFragment(), new AEPSCashWithdrawFragment());

        AepsViewPagerAdapter viewPagerAdapter = new AepsViewPagerAdapter(fragmentList, getParentFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(viewPagerAdapter);
        // Swiping is turned off, so pages change only when a tab is selected.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Maps each position to a tab label; a position outside 0 to 2 would get no text. attach()
        // runs after the adapter is set.
        new TabLayoutMediator(binding.aepsTab, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("Balance Inquiry");
                    break;
                case 1:
                    tab.setText("Mini Statement");
                    break;
                case 2:
                    tab.setText("Cash Withdraw");
                    break;
            }
        }).attach();
    }

    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // A null body or a false status leaves the header unchanged.
        if (body != null && body.isStatus()) {
            // For example, "150.50" shows as "₹ 150.50", while a null or empty wallet shows "₹ 0".
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if(body.getUser()!= null ){

                if(body.getUser().getName() != null) {

                    // Splits on runs of whitespace and greets with the first token, so "First
                    // Last" gives "Hi, First !". A name with leading spaces gives an empty first
                    // token.
                    String nameF[] = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameF[0] + " !");
                }

                // The wallet text is only replaced when a balance is present; otherwise the
                // earlier text stays.
                if(body.getUser().getWallet_balance() != null){
                    binding.includeLayout.tvWalletAmount.setText("₹ "+body.getUser().getWallet_balance());
                }

            }
        }
    }
}

/*
 * Shows the recharge commission plan as a list under the shared dashboard header, with the header
 * filled from the user's profile. onCreateView registers the fragment as the presenter's view and
 * sends two requests, profile first and then the plan, each behind its own connectivity check.
 * Results come back in onViewProfileSuccess and onCommissionPlanSuccess; the list is bound and
 * made visible only when a successful plan response carries data.
 */
package com.galriria.life.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.RechargeCommissionPlanRecordAdapter;
import com.galriria.life.apipresenter.RechargeCommissionPlanPresenter;
import com.galriria.life.databinding.FragmentRechargeCommissionBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IRechargeCommissionPlanView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RechargeCommissionPlan;
import com.galriria.life.utils.Utility;

public class RechargeCommissionFragment extends Fragment implements IRechargeCommissionPlanView {


    public RechargeCommissionFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle is empty; this fragment reads no arguments.
     */
    public static RechargeCommissionFragment newInstance() {
        RechargeCommissionFragment fragment = new RechargeCommissionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    Context context;
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public FragmentRechargeCommissionBinding binding;
    /**
     * Replaced by a new adapter on each successful plan response.
     */
    RechargeCommissionPlanRecordAdapter adapter;
    RechargeCommissionPlanPresenter commissionPlanPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_recharge_commission, container, false));
        context = getActivity();
        activity = getActivity();

        commissionPlanPresenter = new RechargeCommissionPlanPresenter();
        // Routes both the profile and the plan results back to the callbacks below.
        commissionPlanPresenter.setView(this);
        // Each request checks connectivity separately, so offline each of these two calls shows
        // its own alert.
        userProfile();
        getCommissionData();
        setListener();
        return binding.getRoot();
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            commissionPlanPresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getCommissionData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            commissionPlanPresenter.getRechargeCommissionPlan(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        // Only a DashboardActivity host can open the drawer; other hosts ignore the tap.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });


        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
    }


    /**
     * Swaps R.id.frameLayout in the parent manager; the replaced screen is not kept on the back
     * stack.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Fills the header: greeting from the first word of the name, wallet balance if present, AEPS
     * balance or "₹ 0", and the notification count.
     */
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // "First Last" splits to ["First", "Last"], giving "Hi, First !"; extra inner
                    // spaces are absorbed by the \s+ pattern.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                // A null wallet balance leaves the current wallet text untouched.
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

        }
    }

    /**
     * Needs status true and non-null data; otherwise no adapter is attached and the list keeps the
     * visibility the layout gives it.
     */
    @Override
    public void onCommissionPlanSuccess(RechargeCommissionPlan body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    adapter = new RechargeCommissionPlanRecordAdapter(body.getData());
                    // The only place in this fragment that makes the list visible.
                    binding.rvCommissionPlanValue.setVisibility(View.VISIBLE);
                    binding.rvCommissionPlanValue.setItemAnimator(new DefaultItemAnimator());
                    binding.rvCommissionPlanValue.setNestedScrollingEnabled(false);
                    binding.rvCommissionPlanValue.setAdapter(adapter);
                }
            }
        }
    }
}

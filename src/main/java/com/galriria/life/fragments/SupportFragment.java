/*
 * Shows support contact details, namely email, mobile number and website, under the shared
 * dashboard header. onCreateView registers the fragment as SupportPresenter's view, sends the
 * support and profile requests behind one connectivity check, then attaches the header listeners.
 * Contact fields are set in onSuccess, and the header's balances, greeting and notification count
 * in onViewProfileSuccess.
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

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.SupportPresenter;
import com.galriria.life.databinding.FragmentSupportBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.ISupportView;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

public class SupportFragment extends Fragment implements ISupportView {


    public SupportFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle is empty; nothing here reads arguments.
     */
    public static SupportFragment newInstance() {
        SupportFragment fragment = new SupportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    FragmentSupportBinding binding;
    Context context;
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    SupportPresenter supportPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_support, container, false));
        // Inflate the layout for this fragment
        context = getActivity();
        activity = getActivity();
        supportPresenter = new SupportPresenter();
        supportPresenter.setView(this);
        getSupportData();

        setListener();
        return binding.getRoot();
    }

    /**
     * Replaces the parent manager's R.id.frameLayout content without adding a back stack entry.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment).commit();
    }

    void setListener() {
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        // Only a DashboardActivity host can open the drawer; under other hosts the tap is ignored.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
    }

    /**
     * One connectivity check guards both requests, so offline neither is sent and one alert shows.
     */
    private void getSupportData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            supportPresenter.getSupportData(activity, Utility.getHeader(activity), true);
            supportPresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Needs status true and non-null data; each field is copied straight from the response, so a
     * null value shows as empty text.
     */
    @Override
    public void onSuccess(CommonSupportResponseDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    binding.supportEmail.setText(body.getData().getEmail());
                    binding.supportNumber.setText(body.getData().getMobile());
                    binding.supportWebsite.setText(body.getData().getWeb());
                }

            }
        }
    }

    /**
     * A failed response leaves the contact fields as the layout defines them.
     */
    @Override
    public void onFailed(CommonSupportResponseDataModel body) {


    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Greets by the first whitespace-separated word, e.g. "First Last" gives "Hi,
                    // First !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

            // An empty or missing AEPS balance is shown as "₹ 0".
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

        }
    }
}

/*
 * Dashboard screen that lists only the services that have at least one active service entry, and
 * fills the shared header with wallet, notification and user details. On view creation it makes
 * itself the presenter's view, sets the header listeners, and then requests the profile and the
 * service list. The presenter answers through onViewProfileSuccess and onActiveServiceSuccess.
 * Each request is made only when a connection is found; otherwise a network alert is shown
 * instead.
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
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.ActiveServicesAdapter;
import com.galriria.life.apipresenter.ActiveServicePresenter;
import com.galriria.life.databinding.FragmentActiveServiceBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IActiveServiceView;
import com.galriria.life.models.ActiveServiceModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ActiveServiceFragment extends Fragment implements IActiveServiceView {

    Context context;
    Activity activity;
    /**
     * This is null until onCreateView runs, and every success callback writes to it without a
     * check.
     */
    public FragmentActiveServiceBinding binding;
    ActiveServicesAdapter activeServicesAdapter;
    ActiveServicePresenter activeServicePresenter;


    public static ActiveServiceFragment newInstance() {
        ActiveServiceFragment fragment = new ActiveServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_active_service, container, false));

        context = getActivity();
        activity = getActivity();
        // The presenter needs this fragment as its view before either request, because results
        // come back through the IActiveServiceView callbacks.
        activeServicePresenter = new ActiveServicePresenter();
        activeServicePresenter.setView(this);

        //setup
        setListener();

        userProfile();

        getServicesList();

        return binding.getRoot();
    }

    private void userProfile() {
        // When offline, nothing is requested and nothing retries later; only the alert is shown.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            activeServicePresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getServicesList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            activeServicePresenter.getServiceData(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is DashboardActivity; in any other host the tap
            // does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
    }

    private void loadFragment(Fragment fragment) {
        // Replaces whatever sits in R.id.frameLayout of the parent manager, and the transaction is
        // not added to the back stack.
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

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS wallet string shows "₹ 0.00" instead of a blank amount.
            if(body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()){
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            }else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String notifications = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(notifications);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is greeted, so "First Last" gives
                    // "Hi, First !".
                    String[] words = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + words[0] + " !");
                }
                // A null balance leaves the wallet text as it was.
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onActiveServiceSuccess(ActiveServiceModel body) {
        // A null body, a false status or an empty data list leaves the list untouched and shows no
        // message.
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null && !body.getData().isEmpty()) {
                    List<ActiveServiceModel.ActiveServiceData> filteredList = body.getData();
                    List<ActiveServiceModel.ActiveServiceData> activeServiceData = new ArrayList<>();

                    // Ensure the list is not null and contains items
                    if (filteredList != null && !filteredList.isEmpty()) {
                        for (ActiveServiceModel.ActiveServiceData data : filteredList) {
                            // Entries whose active-services list is null or empty are dropped. For
                            // three entries where one has no active services, the adapter gets
                            // two.
                            if (data != null && data.getActiveServices() != null && !data.getActiveServices().isEmpty()) {
                                activeServiceData.add(data);
                            }
                        }

                        // When every entry is dropped, no new adapter is built and the field keeps
                        // its earlier value, which the RecyclerView then receives.
                        if (!activeServiceData.isEmpty()) {
                            activeServicesAdapter = new ActiveServicesAdapter(activity, activeServiceData);
                        }
                    }

                    binding.rvActiveServices.setItemAnimator(new DefaultItemAnimator());
                    // Turns off nested scrolling so the RecyclerView does not pass its scroll
                    // gestures to a nested-scrolling parent.
                    binding.rvActiveServices.setNestedScrollingEnabled(false);
                    binding.rvActiveServices.setAdapter(activeServicesAdapter);
                }
            }
        }
    }
}

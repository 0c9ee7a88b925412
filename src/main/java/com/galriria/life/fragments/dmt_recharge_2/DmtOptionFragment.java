/*
 * Shows a three-entry DMT service menu gated on a KYC status request. The KYC entry opens
 * DmtKYCFragment only while KYC is incomplete. The beneficiary and money-transfer entries open
 * their fragments only once KYC is complete, and show a dialog otherwise. On creation it wires the
 * header buttons, builds the list and starts the profile and KYC-status requests; the status
 * callback sets isKycComplete, which every click reads, and the profile callback fills the header
 * and stores the user's MPIN.
 */
package com.galriria.life.fragments.dmt_recharge_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.DmtOptionAdapter;
import com.galriria.life.apipresenter.DmtKYCStatusPresenter;
import com.galriria.life.databinding.FragmentDmtOptionServiceBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IDMTKycStatusView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ItemModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class DmtOptionFragment extends Fragment implements IDMTKycStatusView {
    FragmentDmtOptionServiceBinding binding;
    Activity activity;
    Context context;
    StorageUtil storageUtil;
    DmtKYCStatusPresenter presenter;
    /**
     * Starts false, so until the status callback sets it, the KYC entry opens the KYC screen and
     * the other two entries only show the not-completed dialog.
     */
    boolean isKycComplete = false;


    public static DmtOptionFragment newInstance() {
        DmtOptionFragment fragment = new DmtOptionFragment();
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
        binding = (FragmentDmtOptionServiceBinding) DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_option_service, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new DmtKYCStatusPresenter();
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);

        // Listeners and the list are set up before the requests, so the menu can be used while
        // they are pending, with isKycComplete still false.
        setListener();
        setData();
        userProfile();
        checkKycStatus();
        return binding.getRoot();
    }

    private void userProfile() {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                presenter.getViewProfile(activity, Utility.getHeader(activity), false);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
    }

    /**
     * Without a connection, only the network alert is shown and isKycComplete stays false.
     */
    private void checkKycStatus() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.dmtKycStatusApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setData() {
        // Create a list of ItemModel objects
        List<ItemModel> allServicesItemList = new ArrayList<>();
        // Clicks are matched by position, so this order (KYC, beneficiary, money transfer) must
        // match the branches in setOtherServiceViewData.
        allServicesItemList.add(new ItemModel("DMT KYC", R.drawable.quick_transfer_icon, ""));
        allServicesItemList.add(new ItemModel("DMT Beneficiary User", R.drawable.quick_transfer_icon, ""));
        allServicesItemList.add(new ItemModel("Money Transfer", R.drawable.quick_transfer_icon, ""));
        setOtherServiceViewData(allServicesItemList);
        binding.tvTitle.setText("DMT Service");
    }

    private void setOtherServiceViewData(List<ItemModel> list) {
        binding.rvDmt.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Positions other than 0, 1 and 2 fall through with no action.
        DmtOptionAdapter adapter = new DmtOptionAdapter(list, position -> {
            // Handle item click here
            if (position == 0) {
                if (!isKycComplete) {
                    loadFragment(new DmtKYCFragment());
                }else {
                    new CustomAlertDialog(context,"Kyc Complete.", "Ok", view -> {
                    });
                }
            } else if (position == 1) {
                if (isKycComplete) {
                    loadFragment(new DmtBaneficiaryFragment());
                }else {
                    new CustomAlertDialog(context,"Kyc Not Completed,Please Complete DMT KYC.", "Ok", view -> {
                    });
                }
            } else if (position == 2) {
                if (isKycComplete) {
                    loadFragment(new DmtMoneyTransferFragment());
                }else {
                    new CustomAlertDialog(context,"Kyc Not Completed,Please Complete DMT KYC.", "Ok", view -> {
                    });
                }
            }

        });

        binding.rvDmt.setItemAnimator(new DefaultItemAnimator());
        binding.rvDmt.setNestedScrollingEnabled(false);
        binding.rvDmt.setAdapter(adapter);

    }


    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
    }


    private void loadFragment(Fragment fragment) {
        // Replaces the content of R.id.frameLayout without a back-stack entry.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onDmtKycStatusSuccess(BaseResponse body) {
        if (body != null) {
            // Uses the response's status flag directly as the KYC result. Any non-null body
            // overwrites the earlier value, and a null body leaves it as it was.
            isKycComplete = body.isStatus();
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                // The MPIN is saved under KEY_USER_MPIN_NUMBER only when present; when it is
                // missing, any value saved earlier is kept.
                if (body.getUser().getMpin() != null) {
                    storageUtil.saveString("KEY_USER_MPIN_NUMBER", body.getUser().getMpin());
                }
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word of the name is used in the
                    // greeting.
                    String[] nameParts = body.getUser().getName().split("\\s+"); // Split by one or more spaces
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }

            }
        }

    }
}

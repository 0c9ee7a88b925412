/*
 * Shows a three-column grid of extra service tiles whose list arrives as a JSON string in the
 * fragment arguments, under a shared header with wallet balances, greeting and notification count.
 * onCreateView registers the fragment as the presenter's view, works out the grid spacing,
 * attaches the header listeners, parses and binds the list, then requests the profile, whose
 * result fills the header in onViewProfileSuccess. Tapping a tile with a link opens it in an
 * external viewer only when the KYC status saved in StorageUtil is "completed"; any other status
 * shows a dialog instead. The spacing must be computed before the grid is built, because the item
 * decoration reads it.
 */
package com.galriria.life.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AllOtherServicesAdapter;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentOtherServiceBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.GridSpacingItemDecoration;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.OtherServiceDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

import java.util.List;

public class OtherServiceFragment extends Fragment implements IUserDetailView {

    public OtherServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Always attaches an empty Bundle, so getArguments() is non-null in setData; callers still
     * have to put the JSON list under "OTHER_SERVICE_DATA", or the grid stays empty.
     */
    public static OtherServiceFragment newInstance() {
        OtherServiceFragment fragment = new OtherServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    Context context;
    Activity activity;
    StorageUtil storageUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    FragmentOtherServiceBinding binding;


    /**
     * Pixel gap handed to the grid decoration; it stays 0 if getScreenWidth throws before
     * assigning it.
     */
    int spacingInPx = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_other_service, container, false));
        // Inflate the layout for this fragment
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        // Registers this fragment so the presenter can report back through onViewProfileSuccess
        // below.
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);

        // Must run before setData, since setOtherServiceViewData reads spacingInPx when it adds
        // the decoration.
        getScreenWidth();
        setListener();
        setData();
        userProfile();
        return binding.getRoot();
    }

    /**
     * Screens narrower than 360, in the units Utility.getScreenWidth returns, get 12dp spacing and
     * others 8dp; applyDimension scales by display density, e.g. at density 2.0, 12dp gives 24px
     * and 8dp gives 16px, truncated by the int cast.
     */
    void getScreenWidth() {
        try {
            float screenWidth = Utility.getScreenWidth(activity);

            if (screenWidth < 360) {
                spacingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            } else {
                spacingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            }
        } catch (Exception e) {
            // Any failure is only logged, leaving spacingInPx at its previous value.
            Log.d("", e.getMessage());
        }
    }

    UserDetailPresenter presenter;

    /**
     * Offline, no request is sent and only the network alert is shown, so the header keeps its
     * layout defaults.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setData() {

        if (getArguments() != null) {
            String otherServices = getArguments().getString("OTHER_SERVICE_DATA");
            Gson gson = new Gson();
            // Gson returns null for a null string, so a missing key falls through the null check
            // below; an empty list also leaves the grid unbound.
            List<OtherServiceDataModel.OtherServiceData> recordList = gson.fromJson(otherServices, new TypeToken<List<OtherServiceDataModel.OtherServiceData>>() {
            }.getType());
            if (recordList != null) {
                if (!recordList.isEmpty()) {
                    setOtherServiceViewData(recordList);
                }
            }
        } else {
            // Reached only when the fragment was created without arguments, bypassing newInstance.
            throw new AssertionError();
        }

        // A non-empty title saved in storage replaces the layout's default title text.
        String title = storageUtil.getString("OTHER_SERVICE_TITLE");
        if (!title.isEmpty()) {
            binding.tvTitle.setText(title);
        }
    }

    private void setOtherServiceViewData(List<OtherServiceDataModel.OtherServiceData> allOtherServicesItemList) {
        binding.rvOtherService.setLayoutManager(new GridLayoutManager(context, 3));
        // Taps on items whose link is null or empty are ignored. With a link, the stored KYC
        // status decides: "completed" opens the URL with ACTION_VIEW, "pending" shows the pending
        // notice, and any other value, including an empty one, shows the not-verified notice.
        AllOtherServicesAdapter allOtherServicesAdapter = new AllOtherServicesAdapter(context, allOtherServicesItemList, position -> {
            if (allOtherServicesItemList.get(position).getLink() != null && !allOtherServicesItemList.get(position).getLink().isEmpty()) {
                String kycStatus = storageUtil.getString("KEY_KYC_STATUS");
                if (!kycStatus.isEmpty()) {
                    if (kycStatus.equals("completed")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(allOtherServicesItemList.get(position).getLink()));
                        startActivity(browserIntent);
                    } else if (kycStatus.equals("pending")) {
                        // The Ok callbacks are empty, so the dialogs trigger no further action
                        // from this fragment.
                        new CustomAlertDialog(activity, "Your request under pending,Please connect to admin.", "Ok",
                                view12 -> {

                                });
                    } else {
                        new CustomAlertDialog(activity, "Your KYC is not verified. Please complete the verification.", "Ok",
                                view1 -> {

                                });
                    }
                } else {
                    new CustomAlertDialog(activity, "Your KYC is not verified. Please complete the verification.", "Ok",
                            view1 -> {

                            });
                }

            }
        });
        // Span count 3 matches the GridLayoutManager above; the gap comes from getScreenWidth.
        binding.rvOtherService.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPx, true));
        binding.rvOtherService.setItemAnimator(new DefaultItemAnimator());
        binding.rvOtherService.setNestedScrollingEnabled(false);
        binding.rvOtherService.setAdapter(allOtherServicesAdapter);
    }

    void setListener() {
        // Only a DashboardActivity host has a drawer to open; under any other host the tap does
        // nothing.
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
     * Swaps the parent manager's R.id.frameLayout container to the given fragment; the transaction
     * is not added to the back stack, so Back does not undo it.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment).commit();
    }


    /**
     * Fills the header from the profile; the AEPS balance falls back to "₹ 0.00" when it is null
     * or empty.
     */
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
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is greeted, e.g. "First Last"
                    // becomes "Hi, First !"; a name starting with whitespace yields an empty first
                    // part.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                // A null wallet balance leaves the current wallet text untouched.
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }
}

/*
 * Shows the user's fund history as a searchable list, under a header with wallet balances, a
 * notification count and a greeting. onCreateView builds an AddFundPresenter, makes this fragment
 * its view, wires the header and search listeners, then requests the profile and the fund history.
 * The presenter answers through the IAddFundView callbacks; only the profile and fund-history
 * callbacks act here. The adapter exists only after a non-empty history arrives. Clearing the
 * search text restores the full list, and the keyboard's done or search action filters by the
 * typed key.
 */
package com.galriria.life.fragments.add_fund;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.FundHistoryAdapter;
import com.galriria.life.apipresenter.AddFundPresenter;
import com.galriria.life.databinding.FragmentFundHistoryBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAddFundView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.FundHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RazorpayHistoryDataModel;
import com.galriria.life.models.ScannerImageResponseDataModel;
import com.galriria.life.utils.Utility;

public class FundHistory extends Fragment implements IAddFundView {
    public FragmentFundHistoryBinding binding;
    AddFundPresenter presenter;
    Activity activity;
    Context context;
    /**
     * Mirrors the search box text on every edit and is read when the keyboard action fires, so
     * filtering uses the latest typed key.
     */
    String searchKey = "";
    /**
     * Assigned only in onFundHistorySuccess when rows exist; the search listeners call into it.
     */
    FundHistoryAdapter fundHistoryAdapter;

    /**
     * Returns a fragment with an empty argument bundle; no values are passed in.
     */
    public static FundHistory newInstance() {
        FundHistory fragment = new FundHistory();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the framework adds the root
        // returned at the end of this method.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_fund_history, container, false));
        context = getActivity();
        activity = getActivity();

        // The view must be set before the requests below, since their results come back through
        // this fragment's callbacks.
        presenter = new AddFundPresenter();
        presenter.setView(this);

        setListener();
        userProfile();
        getFundHistory();
        return binding.getRoot();
    }

    private void loadFragment(Fragment fragment) {
        // Replaces whatever sits in frameLayout with the given fragment; no back-stack entry is
        // added by this transaction.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer opens only when the host is a DashboardActivity; under any other host the
            // tap does nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing alone never filters; only an emptied box acts at once, resetting the
                // adapter to its full data.
                searchKey = charSequence.toString();
                if (searchKey.isEmpty())
                    fundHistoryAdapter.setData();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Done and search are consumed by returning true; any other action returns false and
            // is left to the platform.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utility.hideKeyboardFromActivity(activity);
                // An empty key skips filtering, since clearing the text has already restored the
                // full list.
                if (!searchKey.isEmpty())
                    fundHistoryAdapter.filter(searchKey);
                return true;
            }
            return false;
        });
    }

    private void userProfile() {
        // When offline, a failure alert is shown instead and no request is made, so the header
        // keeps its layout text.
        if (NetworkAlertUtility.isInternetConnection2(activity))
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        else
            NetworkAlertUtility.showNetworkFailureAlert(activity);

    }

    private void getFundHistory() {
        if (NetworkAlertUtility.isInternetConnection2(activity))
            presenter.getFundHistory(activity, Utility.getHeader(activity), true);
        else
            NetworkAlertUtility.showNetworkFailureAlert(activity);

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
    public void onAddFundSuccess(BaseResponse body) {

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS wallet shows ₹ 0.00 rather than a bare currency sign.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty())
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            else
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            String notCount = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(notCount);
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Greets by the first whitespace-separated token: a name "first last" gives
                    // "Hi, first !". A name starting with whitespace yields an empty first token.
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null)
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
            }
        }

    }

    @Override
    public void onScannerImageSuccess(ScannerImageResponseDataModel body) {

    }

    @Override
    public void onFundHistorySuccess(FundHistoryDataModel body) {
        if (body != null) {
            // A false status changes nothing and shows no message. A true status with an empty
            // list shows a No Data Found toast instead.
            if (body.isStatus()) {
                if (!body.getData().isEmpty()) {
                    fundHistoryAdapter = new FundHistoryAdapter(activity, body.getData());
                    binding.rvHistory.setVisibility(View.VISIBLE);
                    // The search box is revealed together with the list, after the adapter it
                    // drives has been created.
                    binding.tilSearch.setVisibility(View.VISIBLE);
                    binding.rvHistory.setItemAnimator(new DefaultItemAnimator());
                    binding.rvHistory.setNestedScrollingEnabled(false);
                    binding.rvHistory.setAdapter(fundHistoryAdapter);
                } else
                    new CustomToastNotification(activity, "No Data Found");
            }
        }
    }

    @Override
    public void onRazorpayFundHistorySuccess(RazorpayHistoryDataModel body) {

    }
}

/*
 * Shows the user's BBPS transaction history in a list that can be narrowed by a typed category
 * search or by choosing a service from a dropdown. onCreateView binds the layout and hooks a
 * presenter to this view. It then fills the header from stored values, hides the search bar and
 * list, and starts three presenter requests: service list, history and profile. Their results come
 * back through the IBBPSTxnHistoryView callbacks. onTxnHistorySuccess keeps the full list in
 * txnHistoryDataList and builds the adapter; both filters read that list and push subsets into the
 * same adapter, so they rely on history having loaded first.
 */
package com.galriria.life.fragments.bbps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.BBPSServiceDropDownItemAdapter;
import com.galriria.life.adapter.BBPSTransactionHistoryAdapter;
import com.galriria.life.apipresenter.BBPSTxnHistoryPresenter;
import com.galriria.life.databinding.FragmentBbpsHistoryBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IBBPSTxnHistoryView;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSTransactionHistoryDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class BBPSHistoryFragment extends Fragment implements IBBPSTxnHistoryView {
    public FragmentBbpsHistoryBinding binding;
    Activity activity;
    Context context;
    BBPSTxnHistoryPresenter presenter;
    BBPSTransactionHistoryAdapter adapter;
    /**
     * Set when the user picks an entry in the service dropdown; read by filterDataUsingService.
     */
    BBPSServiceListDataModel.BBPSServiceDataList selectedService;
    /**
     * Mirrors the search box text on every change, so the keyboard action listener can filter
     * without reading the view.
     */
    String searchKey = "";
    /**
     * Full list from the last non-empty history response; filters only change what the adapter
     * shows, never this list, so clearing a search can restore every row.
     */
    List<BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData> txnHistoryDataList;

    public BBPSHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle is attached empty; this fragment reads no arguments.
     */
    public static BBPSHistoryFragment newInstance() {
        BBPSHistoryFragment fragment = new BBPSHistoryFragment();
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
        // Inflates without attaching to the container and binds the view; the root is returned at
        // the end of this method.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_bbps_history, container, false));
        context = getActivity();
        activity = getActivity();
        // The view must be set before any request is sent so that the success callbacks reach this
        // fragment.
        presenter = new BBPSTxnHistoryPresenter();
        presenter.setView(this);
        setData();
        // Search and list stay hidden until onTxnHistorySuccess receives a non-empty history.
        binding.llSearch.setVisibility(View.GONE);
        binding.rvTxn.setVisibility(View.GONE);
        getBBPSServiceList();
        getHistoryData();
        setListener();
        userProfile();
        return binding.getRoot();
    }

    private void userProfile() {
        // Profile request is sent only when the connection check passes; otherwise a network alert
        // is shown instead.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setData() {
        StorageUtil storageUtil = StorageUtil.getInstance(context);
        //reads userName
        String userName = storageUtil.getString("USER_NAME");
        // The greeting is replaced only for a non-empty stored name, so the layout's own text
        // stays otherwise.
        if (!userName.isEmpty()) {
            binding.includeLayout.tvTabUserName.setText("Hi, " + userName);
        }

        //reads notificationCount
        String count = storageUtil.getString("APP_NOTIFICATION_COUNT");
        // Shows the stored count at once; onViewProfileSuccess overwrites it with the server
        // value.
        binding.includeLayout.notificationCount.setText(count);
    }


    private void getBBPSServiceList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getBBPSServiceList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getHistoryData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getTxnHistory(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        //Opens the drawer
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        //loads the notification fragment in place of the current fragment
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Non-empty text is not filtered while typing; only clearing the box filters here,
                // and filterList with empty text restores the full list.
                searchKey = charSequence.toString();
                if (searchKey.isEmpty()) {
                    filterList(searchKey);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Done or Search hides the keyboard and applies the typed text; returning true
            // consumes the action, any other action returns false so default handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utility.hideKeyboardFromActivity(activity);
                if (!searchKey.isEmpty()) {
                    filterList(searchKey);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Keeps rows whose category contains the text, ignoring case; for example "elec" keeps a row
     * with category "Electricity". Empty text or an empty full list shows the list again with
     * every stored row.
     */
    public void filterList(String text) {
        // Filter the list of items using the search query
        if (!text.isEmpty() && !txnHistoryDataList.isEmpty()) {
            ArrayList<BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData> filteredList = new ArrayList<>();
            for (BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData element : txnHistoryDataList) {
                if (element.getCategory().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(element);
                }
            }
            //Check for empty data set
            if (filteredList.isEmpty()) {
                binding.rvTxn.setVisibility(View.GONE);
            } else {
                binding.rvTxn.setVisibility(View.VISIBLE);
                adapter.setDataList(filteredList);
            }

        } else {
            binding.rvTxn.setVisibility(View.VISIBLE);
            adapter.setDataList(txnHistoryDataList);
        }
    }

    private void loadFragment(Fragment fragment) {
        // Swaps the fragment in the frameLayout container without adding the transaction to the
        // back stack.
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

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                // A null or empty AEPS wallet value is shown as "₹ 0".
                if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                } else {
                    binding.includeLayout.tvAepsAmount.setText("₹ 0");
                }
                // Replaces the stored notification count shown by setData with the server's count.
                String count = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(count);
                if (body.getUser() != null) {
                    if (body.getUser().getName() != null) {
                        // Splits the name on runs of whitespace and greets with the first word, so
                        // "first last" becomes "Hi, first !".
                        String[] nameParts = body.getUser().getName().split("\\s+");
                        binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                    }
                    // Wallet balance is updated only when present; otherwise the label keeps its
                    // current text.
                    if (body.getUser().getWallet_balance() != null) {
                        binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                    }
                }
            }
        }
    }

    @Override
    public void onTxnHistorySuccess(BBPSTransactionHistoryDataModel body) {
        // A null body or null data leaves every view as it was, with search and list still hidden.
        if (body != null && body.getData() != null) {
            if (!body.getData().isEmpty()) {
                // The same response list becomes both the filter source and the adapter's first
                // data set.
                txnHistoryDataList = body.getData();
                adapter = new BBPSTransactionHistoryAdapter(activity, body.getData());
                binding.llSearch.setVisibility(View.VISIBLE);
                binding.rvTxn.setVisibility(View.VISIBLE);
                binding.rvTxn.setItemAnimator(new DefaultItemAnimator());
                binding.rvTxn.setNestedScrollingEnabled(false);
                binding.rvTxn.setAdapter(adapter);
            } else {
                // An empty history keeps search and list hidden and shows a dialog whose button
                // only dismisses it.
                binding.llSearch.setVisibility(View.GONE);
                binding.rvTxn.setVisibility(View.GONE);
                new CustomAlertDialog(activity, "No Data Found", "Ok", v -> {
                    //do nothing
                });
            }
        }
    }

    @Override
    public void onBBPSServiceListSuccess(BBPSServiceListDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    // Fills the service dropdown; a threshold of 2 means typed text brings up
                    // suggestions only after two characters.
                    BBPSServiceDropDownItemAdapter dropDownItemAdapter = new BBPSServiceDropDownItemAdapter(context, R.id.tvItemName, body.getData());
                    binding.atvSelectServiceOperator.setAdapter(dropDownItemAdapter);
                    binding.atvSelectServiceOperator.setThreshold(2);
                    // Requesting focus triggers the focus listener below once it is set, opening
                    // the dropdown.
                    binding.atvSelectServiceOperator.requestFocus();
                    binding.atvSelectServiceOperator.setOnItemClickListener((parent, view, position, id) -> {
                        Object selectionObject = parent.getItemAtPosition(position);
                        // Only items of the service model type are accepted; setText with false
                        // fills the field without refiltering the dropdown, then the history is
                        // filtered by that service.
                        if (selectionObject instanceof BBPSServiceListDataModel.BBPSServiceDataList) {
                            selectedService = (BBPSServiceListDataModel.BBPSServiceDataList) selectionObject;
                            binding.atvSelectServiceOperator.setText(selectedService.getName(), false);
                            filterDataUsingService();
                        }
                    });
                    // Runs on both gaining and losing focus, opening the dropdown and placing the
                    // cursor after the current text.
                    binding.atvSelectServiceOperator.setOnFocusChangeListener((view, b) -> {
                        binding.atvSelectServiceOperator.showDropDown();
                        binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());
                    });
                    binding.atvSelectServiceOperator.setOnClickListener(v -> {
                        binding.atvSelectServiceOperator.showDropDown();
                        binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());

                    });
                }
            } else {
                // A false status shows the server message; the Retry button only dismisses the
                // dialog and sends no new request.
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                    //do nothing
                });
            }
        }
    }

    /**
     * Matches a row only when its category equals the service name, ignoring case, unlike the
     * substring search: "Electricity" matches "ELECTRICITY" but not "Electricity Bill". Nothing
     * happens until a service is chosen and the history has loaded.
     */
    void filterDataUsingService() {
        if (selectedService != null && txnHistoryDataList != null) {
            List<BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData> filteredList = new ArrayList<>();
            for (BBPSTransactionHistoryDataModel.BBPSTransactionHistoryData element : txnHistoryDataList) {
                if (selectedService.getName().equalsIgnoreCase(element.getCategory())) {
                    filteredList.add(element);
                }
            }
            //Check for empty data set
            if (filteredList.isEmpty()) {
                // No match hides the list and shows a toast; the adapter keeps its previous rows.
                binding.rvTxn.setVisibility(View.GONE);
                new CustomToastNotification(context, "No Data Fund");
            } else {
                binding.rvTxn.setVisibility(View.VISIBLE);
                adapter.setDataList(filteredList);
            }

        }
    }
}

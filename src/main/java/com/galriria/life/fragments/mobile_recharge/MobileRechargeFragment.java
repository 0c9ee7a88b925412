/*
 * Runs a prepaid mobile recharge screen. The user enters a 10-digit number,
 * MobileRechargePresenter fetches the operator and its plan catalogue, and the IRechargeView
 * callbacks fill the operator dropdown, the plan tabs and the plan list. Tapping proceed runs a
 * chain of checks: wallet balance, number, operator, amount, device location and postal code. Only
 * after these does an MPIN sheet send the recharge request. A successful recharge shows a
 * scratch-card reward dialog, and every path that has transaction data ends by replacing this
 * screen with RechargeTransactionFragment. Location comes from GPSTracker and a Geocoder lookup,
 * gated by permission and settings launchers that recheck when the user returns.
 */
package com.galriria.life.fragments.mobile_recharge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.tabs.TabLayout;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.MobileOperatorDropDownAdapter;
import com.galriria.life.adapter.RechargePlanOperatorPlanAdapter;
import com.galriria.life.apipresenter.MobileRechargePresenter;
import com.galriria.life.databinding.FragmentMobileRechargeBinding;
import com.galriria.life.databinding.ScratchRewardsLayoutBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.MobileRechargePlanBottomSheetDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.extra.ScratchView;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IRechargeView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.OperatorDataListModel;
import com.galriria.life.models.OperatorDataModel;
import com.galriria.life.models.PayRechargeDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.RechargePlanDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.GPSTracker;
import com.galriria.life.utils.LocationService;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.ValidationTextWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MobileRechargeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MobileRechargeFragment extends Fragment implements IRechargeView, GPSTracker.GPSTrackerInterface {

    public MobileRechargeFragment() {
        // Required empty public constructor
    }

    /**
     * Public so the data-binding views can be reached from outside; set in onCreateView and used
     * by every listener and callback below.
     */
    public FragmentMobileRechargeBinding binding;
    /**
     * mobileNumber starts as "" so the isEmpty checks in the listeners are valid before any
     * typing; operatorName first holds the lowercased lookup name and is later overwritten by
     * checkValidation with the dropdown text; planAmount and pinCode stay null until validation or
     * geocoding sets them.
     */
    String mobileNumber = "", operatorName, planAmount, pinCode;
    Context context;
    RechargePlanOperatorPlanAdapter adapter;
    /**
     * Plans of the tab that was selected when the last plan response arrived; this is the list the
     * adapter is first built with and the one restored when filtering gets empty text.
     */
    List<RechargePlanDataModel.PlanItem> allPlanGroupList = new ArrayList<>();
    /**
     * When non-empty, the RecyclerView is showing a price-filtered subset, and plan clicks index
     * into this list instead of the current tab's list; selecting a tab clears it.
     */
    ArrayList<RechargePlanDataModel.PlanItem> filterList = new ArrayList<>();
    /**
     * Null until the first plan response reaches setGroupName; entry i holds the plans for tab i,
     * so selectedTabIndex is used directly as an index into it.
     */
    List<Map.Entry<String, List<RechargePlanDataModel.PlanItem>>> fullPlanEntries;

    /**
     * Filled by onOperatorListSuccess; onOperatorDataSuccess can only preselect an operator once
     * this list has arrived, because it searches here by label.
     */
    List<OperatorDataListModel.OperatorListData> operatorList = new ArrayList<>();
    MobileRechargePresenter presenter;
    Activity activity;
    /**
     * Operator whose label is sent as the "operator" form field in mobileRechargeApi; set either
     * by automatic detection or by a dropdown pick.
     */
    OperatorDataListModel.OperatorListData selectedOperator;
    StorageUtil storageUtil;
    /**
     * Reward dialog currently built by showRewardDialog; each call replaces it, and
     * onScratchRewardSuccess relies on it being non-null.
     */
    private AlertDialog alertDialog;
    /**
     * Position of the selected plan tab, used as the index into fullPlanEntries by tab switches,
     * filtering and plan clicks.
     */
    int selectedTabIndex = 0;
    /**
     * Transaction data from the latest recharge response; navigateToRechargeTxnScreen passes it to
     * the next screen and does nothing while it is null.
     */
    PayRechargeDataModel.TransactionData transferData;
    /**
     * Reward from the latest successful recharge, or null when the response carried none; it
     * decides the look of the scratch dialog and whether a reward claim is sent.
     */
    PayRechargeDataModel.RewardData rewardData;
    String searchKey = "";
    boolean isSearchPlan = false;

    /**
     * The arguments bundle is empty, so creating the fragment directly gives the same result.
     */
    public static MobileRechargeFragment newInstance() {
        MobileRechargeFragment fragment = new MobileRechargeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: the binding and presenter must exist before any request can call back
     * into this view. setPermissionLaunchers must run before checkLocationPermission, because the
     * check may launch locationPermissionLauncher, which would otherwise still be null. The
     * operator list and profile requests start at once, so the dropdown and wallet balance are
     * ready before the user proceeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_mobile_recharge, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new MobileRechargePresenter();
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);
        setPermissionLaunchers();
        checkLocationPermission();
        getMobileRechargeOperatorList();
        setAsterRisk();
        setListener();
        userProfile();
        // A second watcher on the same field; it shows validation state in tilMobileNumber, while
        // the watcher added in setListener drives the lookups.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        return binding.getRoot();
    }

    /**
     * Marks the three required inputs by passing their hint text through Utility.setTextAsterisk.
     */
    void setAsterRisk() {
        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilMobileOperator.setHint(Utility.setTextAsterisk("Operator Name"));
        binding.tilRechargePlan.setHint(Utility.setTextAsterisk("Recharge Plan"));
    }

    /**
     * Wires every user action on the screen. The menu button opens the drawer, the notification
     * icon swaps in NotificationFragment, and View Plan loads plans with a loader. Tab changes
     * swap the list, and typing or the keyboard action triggers operator and plan lookups. The
     * plan field's search action filters by price, and proceed runs checkValidation.
     */
    void setListener() {

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // The drawer belongs to DashboardActivity, so the click does nothing when this
            // fragment sits in any other activity.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });


        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        // Reads mobileNumber, which the text watcher keeps current; with no number typed the user
        // only gets a toast and no request is sent.
        binding.tvViewPlan.setOnClickListener(view -> {
            if (!mobileNumber.isEmpty()) {
                isSearchPlan = true;
                getMobileOperatorPlan(true);
            } else {
                new CustomToastNotification(context, "Please Enter Mobile Number");
            }
        });
        binding.tabLayoutOperator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing filterList makes later plan clicks index into the newly selected tab's
                // list. Making the list visible undoes a hide left by an earlier empty filter
                // result.
                selectedTabIndex = tab.getPosition();
                filterList.clear();
                binding.rvRechargePlanList.setVisibility(View.VISIBLE);
                // The adapter only exists after setGroupName has filled fullPlanEntries, so
                // checking adapter also guarantees fullPlanEntries is not null here.
                if (adapter != null) { // Update data based on the selected tab
                    if (!fullPlanEntries.isEmpty()) {
                        adapter.setDataList(fullPlanEntries.get(selectedTabIndex).getValue());
                    } else {
                        adapter.clearData();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {
                // Each edit overwrites mobileNumber and clears the operator text. Changing the
                // number therefore drops the earlier operator name until a new lookup fills it.
                mobileNumber = charSequence.toString();
                binding.atvMobileOperator.setText("");
                if (!mobileNumber.isEmpty()) {
                    // The lookups start only when the text is exactly 10 characters. For example,
                    // typing the tenth digit fires the operator lookup and a plan fetch without a
                    // loader, while a ninth or eleventh character fires nothing.
                    if (mobileNumber.length() == 10) {
                        binding.etMobileNumber.clearFocus();
                        Utility.hideKeyboardFromActivity(requireActivity());
                        getMobileOperator();
                        getMobileOperatorPlan(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        // Lets the keyboard's Done or Next action trigger the same lookups as reaching 10 digits.
        // Returning true consumes the action, so the IME's default focus move is skipped.
        binding.etMobileNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                Utility.hideKeyboardFromActivity(requireActivity());
                mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
                if (!mobileNumber.isEmpty()) {
                    if (mobileNumber.length() == 10) {
                        getMobileOperator();
                        getMobileOperatorPlan(false);
                    }
                }
                return true;
            }
            return false;
        });


        binding.etRechargePlan.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utility.hideKeyboardFromActivity(requireActivity());
                // The typed text is used as a maximum price. Filtering is skipped until a plan
                // list has been loaded, because filterList indexes into fullPlanEntries.
                searchKey = binding.etRechargePlan.getText().toString();
                if (!searchKey.isEmpty() && !allPlanGroupList.isEmpty()) {
                    filterList(searchKey);
                }
                return true;
            }
            return false;
        });

        binding.btnProceed.setOnClickListener(view -> {
            checkValidation();
        });

    }

    /**
     * Replaces whatever occupies R.id.frameLayout in the parent fragment manager. The transaction
     * is not added to the back stack, so Back does not return to this screen.
     */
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
    public void onRechargeSuccess(PayRechargeDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();
                    try {
                        if (body.getRewardData() != null) {
                            rewardData = body.getRewardData();
                            showRewardDialog();
                        } else {
                            rewardData = null;
                            showRewardDialog();
                        }
                    } catch (Exception e) {
                        showRewardDialog();
                    }
                }
            } else {
                if (body.getData() != null) {
                    transferData = body.getData();
                    navigateToRechargeTxnScreen();
                } else {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                    });
                }
            }
        }

    }

    @Override
    public void onTransactionFailed(PayRechargeDataModel body) {
        if (body != null) {
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToRechargeTxnScreen();
            } else if (body.getMessage() != null) {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                });
            }
        }

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                } else {
                    binding.includeLayout.tvAepsAmount.setText("₹ 0");
                }
                String count = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(count);
                if (body.getUser() != null) {
                    if (body.getUser().getMpin() != null) {
                        storageUtil.saveString("KEY_USER_MPIN_NUMBER", body.getUser().getMpin());
                    }
                    if (body.getUser().getName() != null) {
                        // Splits on runs of whitespace and greets with the first word only, so a
                        // name of "A B" shows "Hi, A !".
                        String[] name = body.getUser().getName().split("\\s+");
                        binding.includeLayout.tvTabUserName.setText("Hi, " + name[0] + " !");
                    }
                    if (body.getUser().getWallet_balance() != null) {
                        walletAmount = body.getUser().getWallet_balance();
                        binding.includeLayout.tvWalletAmount.setText("₹ " + walletAmount);
                    }
                }
            }
        }
    }

    /**
     * Remains "0.00" until a profile response supplies the wallet balance, so checkValidation
     * blocks every recharge until the profile has loaded.
     */
    String walletAmount = "0.00";

    @Override
    public void onOperatorDataSuccess(OperatorDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getOperatorData() != null) {
                    if (body.getOperatorData().getOperatorName() != null) {
                        operatorName = body.getOperatorData().getOperatorName().toLowerCase();
                        // Map the operator name to the label used in the operator list
                        String normalizedName;
                        // The rules are tried in this order, so a name containing both "idea" and
                        // another keyword resolves to "vi" first.
                        if (operatorName.contains("vodafone") || operatorName.contains("idea")) {
                            normalizedName = "vi";
                        } else if (operatorName.contains("airtel")) {
                            normalizedName = "airtel";
                        } else if (operatorName.contains("jio")) {
                            normalizedName = "jio";
                        } else if (operatorName.contains("bsnl")) {
                            normalizedName = "bsnl_special";
                        } else {
                            normalizedName = operatorName;
                        }
                        if (!operatorList.isEmpty()) {
                            for (OperatorDataListModel.OperatorListData data : operatorList) {
                                if (data.getLabel().equalsIgnoreCase(normalizedName)) {
                                    binding.atvMobileOperator.setText(data.getName());
                                    selectedOperator = data;
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onOperatorListSuccess(OperatorDataListModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getOperatorListData() != null) {
                    operatorList = body.getOperatorListData();
                    MobileOperatorDropDownAdapter dropDownItemAdapter = new MobileOperatorDropDownAdapter(context, R.id.tvItemName, body.getOperatorListData());
                    binding.atvMobileOperator.setAdapter(dropDownItemAdapter);
                    binding.atvMobileOperator.setOnClickListener(v -> {
                        binding.atvMobileOperator.showDropDown();
                        binding.atvMobileOperator.setSelection(binding.atvMobileOperator.getText().length());
                    });
                    binding.atvMobileOperator.setOnItemClickListener((parent, view, position, id) -> {
                        Object selectedItem = parent.getItemAtPosition(position);
                        if (selectedItem instanceof OperatorDataListModel.OperatorListData) {
                            selectedOperator = (OperatorDataListModel.OperatorListData) selectedItem;
                            binding.tilMobileOperator.setHint(Utility.setTextAsterisk("Operator"));
                            // Passing false sets the text without filtering the dropdown, so the
                            // list is not narrowed to the chosen name.
                            binding.atvMobileOperator.setText(selectedOperator.getName(), false);
                            binding.atvMobileOperator.setSelection(binding.atvMobileOperator.getText().length());
                        }
                    });

                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onOperatorPlanSuccess(RechargePlanDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    String status = body.getData().getStatus();
                    if (status != null && !status.isEmpty()) {
                        if (status.equals("Alert")) {
                            if (body.getData().getError() != null && !body.getData().getError().isEmpty()) {
                                new CustomAlertDialog(activity, "Something Went Wrong.Please Add Plan Amount Manually.", "Ok", view -> {
                                });
                            }
                        } else {
                            // Tabs are removed first because setGroupName only adds tabs; without
                            // this, each new plan response would append a duplicate set.
                            binding.tabLayoutOperator.removeAllTabs();
                            setGroupName(body);
                        }
                    } else {
                        new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                        });
                    }
                } else {
                    binding.tabLayoutOperator.removeAllTabs();
                    setGroupName(body);
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }

    }

    /**
     * Turns the plan map into an indexed entry list so that tab position i matches entry i, then
     * adds one tab per category key in the map's iteration order. The adapter is built only when
     * selectedTabIndex is still within range and that category has plans. For example, with three
     * categories and selectedTabIndex 4 left from an earlier response, tabs appear but no list is
     * shown. Any exception is logged and leaves the screen as it was.
     */
    void setGroupName(RechargePlanDataModel body) {
        try {
            RechargePlanDataModel.RechargeData plansList = body.getData();
            fullPlanEntries = new ArrayList<>(plansList.plans.entrySet());

            // Add tabs for all categories
            for (Map.Entry<String, List<RechargePlanDataModel.PlanItem>> entry : fullPlanEntries) {
                binding.tabLayoutOperator.addTab(binding.tabLayoutOperator.newTab().setText(entry.getKey()));
            }
            if (!fullPlanEntries.isEmpty()) {
                if (selectedTabIndex < fullPlanEntries.size()) {
                    allPlanGroupList = fullPlanEntries.get(selectedTabIndex).getValue();
                    Log.e("allPlanGroupList", "Size: " + allPlanGroupList.size());

                    // Update adapter
                    if (!allPlanGroupList.isEmpty()) {
                        setPlanAdapter();
                    }
                }
            }

        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }

    }

    /**
     * Creates a new adapter over allPlanGroupList and shows the tabs and list. A click copies the
     * chosen plan's price into the amount field. It then builds a plan bottom sheet whose action
     * runs checkValidation. Both steps pick the item from filterList when a filter is active, and
     * otherwise from the selected tab's list, so the position must match whichever list the
     * adapter is currently showing.
     */
    void setPlanAdapter() {
        adapter = new RechargePlanOperatorPlanAdapter(allPlanGroupList, position -> {
            if (!filterList.isEmpty()) {
                binding.etRechargePlan.setText(String.valueOf(filterList.get(position).getPrice()));
            } else {
                binding.etRechargePlan.setText(String.valueOf(fullPlanEntries.get(selectedTabIndex).getValue().get(position).getPrice()));
            }
            // Moves the cursor to the end of the inserted price so further typing appends to it.
            binding.etRechargePlan.setSelection(binding.etRechargePlan.length());
            MobileRechargePlanBottomSheetDialog bottomSheet = new MobileRechargePlanBottomSheetDialog(
                    activity, (filterList.isEmpty() ? fullPlanEntries.get(selectedTabIndex).getValue() : filterList).get(position), view -> {
                checkValidation();
            });
        });
        // Enable the TabLayout and RecyclerView
        binding.tabLayoutOperator.setVisibility(View.VISIBLE);
        binding.rvRechargePlanList.setVisibility(View.VISIBLE);

        // Setup RecyclerView
        binding.rvRechargePlanList.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list scrolls with its parent.
        binding.rvRechargePlanList.setNestedScrollingEnabled(false);
        binding.rvRechargePlanList.setAdapter(adapter);
    }

    @Override
    public void onScratchRewardSuccess(BaseResponse body) {
        if (body != null) {
            if (body.isStatus()) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                navigateToRechargeTxnScreen();
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }


    /**
     * Builds a new scratch-card dialog each time. It cannot be cancelled, so the only way out is
     * scratching until the reveal fires. A non-empty reward amount shows the amount, the cashback
     * label and the reward image. A missing or empty amount, or no reward data at all, hides both
     * texts and shows the better-luck image instead.
     */
    void showRewardDialog() {
        ScratchRewardsLayoutBinding scratchBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.scratch_rewards_layout, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.CustomDialog);
        alertDialogBuilder.setView(scratchBinding.getRoot());
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        if (rewardData != null) {
            if (rewardData.getRewardAmount() != null && !rewardData.getRewardAmount().isEmpty()) {
                scratchBinding.tvRewardAmount.setText("₹ " + rewardData.getRewardAmount());
                scratchBinding.tvRewardAmount.setVisibility(View.VISIBLE);
                scratchBinding.tvCashback.setVisibility(View.VISIBLE);
                scratchBinding.ivReward.setImageResource(R.drawable.zara_rewards_gif);
            } else {
                scratchBinding.tvRewardAmount.setVisibility(View.GONE);
                scratchBinding.tvCashback.setVisibility(View.GONE);
                scratchBinding.ivReward.setImageResource(R.drawable.zara_reward_better_luck_next);
            }
        } else {
            scratchBinding.tvRewardAmount.setVisibility(View.GONE);
            scratchBinding.tvCashback.setVisibility(View.GONE);
            scratchBinding.ivReward.setImageResource(R.drawable.zara_reward_better_luck_next);
        }
        scratchBinding.scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                Log.d("scratchView >>>", "scratchView");
                alertDialog.cancel();
                if (rewardData != null) {
                    if (rewardData.getRewardAmount() != null && !rewardData.getRewardAmount().isEmpty()) {
                        scratchRewardApi();
                    } else {
                        navigateToRechargeTxnScreen();
                    }
                } else {
                    navigateToRechargeTxnScreen();
                }
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                scratchBinding.ivReward.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keeps plans of the selected tab whose price is at most the typed number. For example, "199"
     * keeps plans priced 149 and 199 and drops 239. Text that is not an integer, such as "abc", is
     * only logged and the list stays as it was. A result with no matches empties filterList and
     * hides the list. Empty text restores allPlanGroupList.
     */
    public void filterList(String text) {
        if (!text.isEmpty()) {
            try {
                ArrayList<RechargePlanDataModel.PlanItem> filteredList = new ArrayList<>();
                int maxPrice = Integer.parseInt(text);
                List<RechargePlanDataModel.PlanItem> selectedPlanList = fullPlanEntries.get(selectedTabIndex).getValue();
                for (RechargePlanDataModel.PlanItem item : selectedPlanList) {
                    if (item.getPrice() <= maxPrice) {
                        filteredList.add(item);
                    }
                }
                if (filteredList.isEmpty()) {
                    filterList.clear();
                    binding.rvRechargePlanList.setVisibility(View.GONE);
                } else {
                    binding.rvRechargePlanList.setVisibility(View.VISIBLE);
                    // The new list replaces filterList so plan clicks index into the filtered
                    // items shown by the adapter.
                    filterList = filteredList;
                    adapter.setDataList(filterList);
                }
            } catch (NumberFormatException e) {
                Log.e("FilterError", "Invalid input: " + text);
            }
        } else {
            binding.rvRechargePlanList.setVisibility(View.VISIBLE);
            adapter.setDataList(allPlanGroupList);
        }
    }

    /**
     * The profile arrives later through onViewProfileSuccess. The last argument is the same flag
     * that getMobileOperatorPlan calls isLoader, passed as false here. Without a connection, a
     * network alert is shown and no request is made.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Results arrive through onOperatorListSuccess. They must be loaded before
     * onOperatorDataSuccess can preselect an operator.
     */
    private void getMobileRechargeOperatorList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getMobileOperatorList(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Rereads the number from the field instead of trusting mobileNumber, then posts it as the
     * multipart form field "mobile". The response is handled by onOperatorPlanSuccess. View Plan
     * passes true for isLoader, and the automatic fetch at 10 digits passes false.
     */
    private void getMobileOperatorPlan(boolean isLoader) {
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        if (!mobileNumber.isEmpty()) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("mobile", mobileNumber)
                        .build();
                presenter.getMobileOperatorPlan(activity, Utility.getHeader(activity), requestBody, isLoader);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    /**
     * Posts the number the same way as the plan request but always with the flag true. The
     * response is handled by onOperatorDataSuccess.
     */
    private void getMobileOperator() {
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        if (!mobileNumber.isEmpty()) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("mobile", mobileNumber)
                        .build();
                presenter.getMobileOperator(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    /**
     * Rereads all three inputs and stops at the first failing check, in this order: zero wallet,
     * empty number, fewer than 10 digits, empty operator text, empty amount, balance below the
     * amount, then missing location or postal code. A missing location starts a location fetch,
     * which may open the MPIN sheet itself. Only when every check passes is the MPIN sheet opened
     * here. The operator check tests the field's text, not selectedOperator.
     */
    void checkValidation() {
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        planAmount = Objects.requireNonNull(binding.etRechargePlan.getText()).toString();
        operatorName = Objects.requireNonNull(binding.atvMobileOperator.getText()).toString();

        if (walletAmount.equalsIgnoreCase("0.00")) {
            new CustomToastNotification(activity, "Your wallet balance is 0.");
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(operatorName)) {
            new CustomToastNotification(activity, "Operator Not Found");
        } else if (TextUtils.isEmpty(planAmount)) {
            binding.etRechargePlan.requestFocus();
            new CustomToastNotification(activity, "Please Enter Amount");
        } else if (!Utility.checkWalletAmount(walletAmount, planAmount)) {
            new CustomToastNotification(activity, "Your wallet balance is insufficient.");
        } else if (mLastLocation == null || pinCode == null || pinCode.isEmpty()) {
            getLocationLatLong();
        } else {
            showBottomSheet();
        }
    }

    /**
     * The MPIN sheet's callback is the only path that calls mobileRechargeApi.
     */
    void showBottomSheet() {
        CommonMPINVerificationBottomSheetDialog bottomSheet = new CommonMPINVerificationBottomSheetDialog(activity, view -> {
            mobileRechargeApi();
        });
    }

    /**
     * Sends the values collected by checkValidation: number, amount, operator label, the fixed
     * type "mobile", coordinates and postal code. It relies on selectedOperator and mLastLocation
     * being set, which the validation and location steps provide. The value stored under
     * KEY_RECHARGE_MODE picks one of three presenter calls. Any other value, including an empty
     * one, sends no request.
     */
    void mobileRechargeApi() {
        if (planAmount != null && !planAmount.isEmpty()) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("account", mobileNumber)
                        .addFormDataPart("amount", planAmount)
                        .addFormDataPart("operator", selectedOperator.getLabel())
                        .addFormDataPart("type", "mobile")
                        .addFormDataPart("lat", String.valueOf(mLastLocation.getLatitude()))
                        .addFormDataPart("lng", String.valueOf(mLastLocation.getLongitude()))
                        .addFormDataPart("pincode", pinCode)
                        .build();
                String type = storageUtil.getString("KEY_RECHARGE_MODE");
                if (!type.isEmpty()) {
                    if (type.equals("v1")) {
                        presenter.mobileRecharge1Api(activity, Utility.getHeader(activity), requestBody, true);
                    } else if (type.equals("v3")) {
                        presenter.mobileRecharge2Api(activity, Utility.getHeader(activity), requestBody, true);
                    } else if (type.equals("v2")) {
                        presenter.mobileRecharge3Api(activity, Utility.getHeader(activity), requestBody, true);
                    }
                }
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }

    }

    /**
     * Claims the reward by posting its reward_id. The result comes back through
     * onScratchRewardSuccess.
     */
    void scratchRewardApi() {
        if (rewardData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("reward_id", String.valueOf(rewardData.getRewardId()))
                        .build();
                presenter.scratchRewardApi(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    /**
     * Hands the transaction data to RechargeTransactionFragment as a Serializable under
     * KEY_MODEl_RECHARGE_TRANSACTION, then replaces this screen with it.
     */
    void navigateToRechargeTxnScreen() {
        if (transferData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_MODEl_RECHARGE_TRANSACTION", transferData);
            // Navigate to RechargeTransactionFragment
            RechargeTransactionFragment fragment = new RechargeTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    void navigateTransactionScreen() {

        String jsonString = "{\"status\":true,\"message\":\"Recharge completed successfully!\",\"data\":{\"user_id\":24,\"account\":\"9000000001\",\"operator\":\"AIRTEL\",\"txnId\":\"MDPREC202411221826\",\"amount\":\"11\",\"type\":\"MOBILE\",\"mode\":\"v1\",\"status\":\"success\",\"message\":\"Recharge completed successfully!\",\"updated_at\":\"2024-11-22 18:27:10\",\"created_at\":\"2024-11-22 18:27:10\",\"id\":344},\"receipt\":{\"receipt_number\":\"MDP12423325\",\"receiptable_id\":344,\"receiptable_type\":\"App\\\\Models\\\\RechargeTxn\",\"updated_at\":\"2024-11-22T12:57:10.000000Z\",\"created_at\":\"2024-11-22T12:57:10.000000Z\",\"id\":690},\"rewardData\":null}";

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONObject dataObject = jsonObject.getJSONObject("data");
            transferData = new PayRechargeDataModel.TransactionData(
                    dataObject.getInt("user_id"),                              // user_id
                    dataObject.getString("account"),                           // account
                    dataObject.getString("operator"),                          // operator
                    dataObject.getString("txnId"),                             // txnId
                    dataObject.getString("amount"),                            // amount
                    dataObject.getString("type"),                              // type
                    dataObject.getString("mode"),                              // mode
                    dataObject.getString("status"),                            // status
                    dataObject.getString("message"),                           // message
                    dataObject.getString("updated_at"),                        // updated_at
                    dataObject.getString("created_at"),                        // created_at
                    dataObject.getInt("id")                                    // id
            );
            showRewardDialog();
        } catch (JSONException e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    //-------------------- get userLocation ---------------

    private ActivityResultLauncher<Intent> locationSettingsLauncher;
    private ActivityResultLauncher<Intent> appSettingsLauncher;

    /**
     * Offers to open the system location settings. The launch goes through
     * locationSettingsLauncher so that returning from settings reruns checkLocationPermission.
     * Cancel just closes the dialog.
     */
    public void showSettingsAlert(Activity activity, String title) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity, R.style.MyDialogTheme);
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(activity.getString(R.string.txt_gps_msg));
        // On pressing Settings button
        alertDialog.setPositiveButton(activity.getString(R.string.txt_gps_btn), (dialog, which) -> {
            dialog.cancel();
            // Launch location settings
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationSettingsLauncher.launch(intent);
        });

        // on pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        // Showing Alert Message
        alertDialog.show();
    }

    private ActivityResultLauncher<String> locationPermissionLauncher;
    /**
     * Created once and reused by getLocation and getLocationLatLong, with this fragment as its
     * location listener.
     */
    private GPSTracker gps;
    /**
     * Last known position; it stays null until GPSTracker returns or reports one. checkValidation
     * treats null as "location still needed".
     */
    private Location mLastLocation = null;

    @Override
    public void onUserLocationChanged(Location mLastLocation) {
        this.mLastLocation = mLastLocation;
        getPinCode();
    }

    /**
     * Asks Geocoder for at most one address at the current coordinates and stores its postal code.
     * A missing location, no address, or an IOException shows a toast and leaves pinCode
     * unchanged. The stored code may still be null if the address has none, and checkValidation
     * treats that as missing.
     */
    void getPinCode() {
        if (mLastLocation != null) {
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    pinCode = addresses.get(0).getPostalCode();
                } else {
                    new CustomToastNotification(activity, "Location Not Fetch Try Again...");
                }
            } catch (IOException e) {
                new CustomToastNotification(activity, "Location Not Fetch Try Again...");
            }
        } else {
            new CustomToastNotification(activity, "Location Not Fetch Try Again...");
        }

    }

    /**
     * Without the permission, the request goes through the launcher, whose callback continues the
     * flow. With the permission, the location is read at once when location services are on;
     * otherwise the settings dialog is shown.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request permission if not granted
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            // Check if GPS is enabled
            if (LocationService.isLocationEnabled(requireActivity())) {
                getLocation();
            } else {
                showSettingsAlert(requireActivity(), getResources().getString(R.string.txt_gps_title));
            }
        }
    }

    /**
     * Reuses one GPSTracker and reads the current location synchronously. Later updates arrive
     * through onUserLocationChanged.
     */
    void getLocation() {
        if (gps == null) {
            gps = new GPSTracker(activity, MobileRechargeFragment.this);
        }
        mLastLocation = gps.getLocation();
        getPinCode();
    }

    /**
     * Registers three launchers, which must exist before any location check runs. A granted
     * permission continues to getLocation or the settings dialog. A denial offers a way forward:
     * when the system would no longer show a rationale, as after a permanent denial, the dialog
     * leads to app settings. Otherwise it asks for the permission again. The two settings
     * launchers rerun checkLocationPermission on return whatever the result, so the flow picks up
     * changes made there.
     */
    void setPermissionLaunchers() {
        // Register the permission launcher for location permission
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback<Boolean>) isGranted -> {
                    if (isGranted) {
                        if (LocationService.isLocationEnabled(requireActivity())) {
                            getLocation();
                        } else {
                            showSettingsAlert(requireActivity(), getResources().getString(R.string.txt_gps_title));
                        }
                    } else {
                        // Permission denied: explain and offer a way to grant it
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                            CustomDialog.showPermissionDialog(
                                    requireContext(),
                                    "Permission Required",
                                    "This feature requires access to your location permission. Please grant the permission.",
                                    () -> openAppSettings(requireContext()),  // Open settings if user selects to grant permission
                                    () -> {
                                        // Re-check permission
                                        checkLocationPermission();
                                    }
                            );
                        } else {
                            CustomDialog.showPermissionDialog(
                                    requireContext(),
                                    "Permission Required",
                                    "This feature requires access to your location permission. Please grant the permission.",
                                    () -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION),  // Request permission again
                                    () -> {
                                    }
                            );
                        }
                    }
                });

        // Register for Location Settings and App Settings
        locationSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Recheck the location settings after user returns
                    checkLocationPermission();
                });

        appSettingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Recheck permission after returning from app settings
                    checkLocationPermission();
                }
        );
    }

    // Function to open app settings if permission is permanently denied
    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        appSettingsLauncher.launch(intent);  // Use appSettingsLauncher for opening app settings
    }

    /**
     * Runs when validation finds no location or postal code. It repeats the permission and
     * settings gates and then reads the location. If a postal code is resolved in the same pass,
     * it opens the MPIN sheet directly, so the user does not need to tap proceed again. Otherwise
     * a toast asks them to try again.
     */
    private void getLocationLatLong() {
        // Check if location permission is granted
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // If permission is not granted, launch the permission request
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            // Permission is granted, check if location services are enabled
            if (LocationService.isLocationEnabled(activity)) {
                if (gps == null) {
                    gps = new GPSTracker(activity, MobileRechargeFragment.this);
                }
                // Attempt to get location
                mLastLocation = gps.getLocation();
                if (mLastLocation != null) {
                    getPinCode();  // Fetch the pin code
                    if (pinCode != null && !pinCode.isEmpty()) {
                        showBottomSheet();
                    } else {
                        new CustomToastNotification(activity, "Location Not Fetch Try Again...");
                    }
                } else {
                    // Show toast if location is not fetched
                    new CustomToastNotification(activity, "Location Not Fetch Try Again...");
                }
            } else {
                // Show alert if GPS services are disabled
                showSettingsAlert(activity, getResources().getString(R.string.txt_gps_title));
            }
        }
    }


}

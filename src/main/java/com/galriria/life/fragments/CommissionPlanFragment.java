/*
 * Commission plan screen: the user picks a service from a dropdown, fetches that service's
 * commission records, and can narrow them to an exact price-from value. On view creation it makes
 * itself the presenter's view and requests the profile for the shared header and the list of
 * plans. The presenter's answers arrive in the three success callbacks. Picking a dropdown item
 * stores selectedPlan, which the Fetch button needs before it posts the record request. The
 * fetched list is kept whole; search only changes what the adapter shows, and clearing the search
 * field restores the full list.
 */
package com.galriria.life.fragments;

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
import com.galriria.life.adapter.CommissionPlanDropDownItemAdapter;
import com.galriria.life.adapter.CommissionPlanRecordAdapter;
import com.galriria.life.apipresenter.CommissionPlanPresenter;
import com.galriria.life.databinding.FragmentCommissionPlanBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.ICommissionPlanView;
import com.galriria.life.models.CommissionPlanDataModel;
import com.galriria.life.models.CommissionPlanRecordModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommissionPlanFragment extends Fragment implements ICommissionPlanView {
    Context context;
    Activity activity;
    public FragmentCommissionPlanBinding binding;
    CommissionPlanPresenter commissionPlanPresenter;
    /**
     * This is null until an item is picked from the dropdown, and while it is null the Fetch
     * button does nothing.
     */
    CommissionPlanDataModel.CommissionPlanService selectedPlan;
    /**
     * Holds the full record list from the last successful fetch. Filtering reads from it and never
     * changes it, so it is what an empty search restores.
     */
    List<CommissionPlanRecordModel.CommissionPlanRecordData> commissionPlanRecordDataList = new ArrayList<>();
    /**
     * Mirrors the search field's text on every change and is read when the keyboard action fires.
     */
    String searchKey = "";
    /**
     * Created in onCommissionPlanRecordSuccess when records arrive; filterList relies on it being
     * set by then.
     */
    CommissionPlanRecordAdapter commissionPlanRecordAdapter;


    public static CommissionPlanFragment newInstance() {
        CommissionPlanFragment fragment = new CommissionPlanFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_commission_plan, container, false));

        context = getActivity();
        activity = getActivity();
        commissionPlanPresenter = new CommissionPlanPresenter();
        // The view is set before any request so that replies can reach the ICommissionPlanView
        // callbacks.
        commissionPlanPresenter.setView(this);

        //setup
        userProfile();
        setListener();
        getCommissionData();

        return binding.getRoot();
    }

    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    private void setListener() {
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.btnFetch.setOnClickListener(v -> {
            // Hides the old records and the search box while the request runs. They reappear only
            // when the response has records, so an empty result leaves both hidden.
            if (selectedPlan != null) {
                binding.rvCommissionPlanValue.setVisibility(View.GONE);
                binding.tilSearch.setVisibility(View.GONE);
                getCommissionRecordData();
            }
        });

        // Add a TextWatcher to the EditText
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search restores the full list
                searchKey = s.toString();

                // Typing non-empty text only updates searchKey, and filtering waits for the Done
                // or Search key. Clearing the field filters at once.
                if(searchKey.isEmpty()){
                    filterList(searchKey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This method is called to notify you that, somewhere within s,
                // the text has been changed.
            }
        });

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only Done and Search are handled, and they are consumed by returning true. Other
            // actions return false so the field's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utility.hideKeyboardFromActivity(activity);
                // An empty key is skipped here because clearing the field has already restored the
                // full list in onTextChanged.
                if (!searchKey.isEmpty()) {
                    filterList(searchKey);
                }
                return true;
            }
            return false;
        });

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
            commissionPlanPresenter.getCommissionPlan(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getCommissionRecordData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // A single form field "service" carries the selected plan id as text; for example, id
            // 7 is sent as "7".
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("service", Integer.valueOf(selectedPlan.getId()).toString())
                    .build();
            commissionPlanPresenter.getCommissionPlanRecord(activity, Utility.getHeader(activity), requestBody, true);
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

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // A null or empty AEPS wallet string shows "₹ 0.00".
            if(body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()){
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            }else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String notifications = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(notifications);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Greets only the first whitespace-separated word of the name, so "First Last"
                    // gives "Hi, First !".
                    String[] words = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + words[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹" + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onCommissionPlanSuccess(CommissionPlanDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                // Reads getData() directly when status is true. An empty list leaves the dropdown
                // without an adapter and shows no message.
                if (!body.getData().isEmpty()) {
                    CommissionPlanDropDownItemAdapter adapter = new CommissionPlanDropDownItemAdapter(context, R.layout.row_commission_plan_selector_item,
                            R.id.tvItemName, body.getData());
                    binding.atvCommissionService.setAdapter(adapter);

                    binding.atvCommissionService.setOnItemClickListener((parent, view, position, id) -> {
                        Object selectedItem = parent.getItemAtPosition(position);
                        // Only CommissionPlanService items are accepted. Passing false to setText
                        // keeps the chosen name from filtering the dropdown again.
                        if (selectedItem instanceof CommissionPlanDataModel.CommissionPlanService) {
                            selectedPlan = (CommissionPlanDataModel.CommissionPlanService) selectedItem;
                            binding.atvCommissionService.setText(selectedPlan.getName(), false);
                        }
                    });

                    // Tapping the field opens the full list, so a plan can be picked without
                    // typing.
                    binding.atvCommissionService.setOnClickListener(v -> binding.atvCommissionService.showDropDown());
                }
            } else {
                // A false status shows the server message in an alert whose Ok button has no
                // further action.
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {});
            }
        }
    }

    @Override
    public void onCommissionPlanRecordSuccess(CommissionPlanRecordModel body) {
        if (body != null) {
            if (body.isStatus()) {
                // A true status with an empty list changes nothing, so the list and search box
                // stay hidden after Fetch.
                if (!body.getData().isEmpty()) {
                    // Keeps the unfiltered list for filterList, then shows the list and search box
                    // that Fetch hid.
                    commissionPlanRecordDataList = body.getData();
                    commissionPlanRecordAdapter = new CommissionPlanRecordAdapter(body.getData());
                    binding.rvCommissionPlanValue.setVisibility(View.VISIBLE);
                    binding.tilSearch.setVisibility(View.VISIBLE);
                    binding.rvCommissionPlanValue.setItemAnimator(new DefaultItemAnimator());
                    binding.rvCommissionPlanValue.setNestedScrollingEnabled(false);
                    binding.rvCommissionPlanValue.setAdapter(commissionPlanRecordAdapter);
                }
            } else {
                // A false status keeps the list hidden and shows the server message; Fetch has
                // already hidden the search box.
                binding.rvCommissionPlanValue.setVisibility(View.GONE);
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {});
            }
        }
    }

    /**
     * Matching is numeric equality on price-from, so "100" matches "100.00" and "1e2". Text that
     * Double.parseDouble cannot read, in either the filter or a record, gives no match.
     */
    public void filterList(String filterBy) {
        // An empty filter skips matching and puts the whole stored list back. Any other text keeps
        // only the records whose price-from equals it.
        if(!filterBy.isEmpty()){
            ArrayList<CommissionPlanRecordModel.CommissionPlanRecordData> filteredList = new ArrayList<>();

            // Running a for loop to compare elements.
            for (CommissionPlanRecordModel.CommissionPlanRecordData commissionPlanRecordData : commissionPlanRecordDataList)
            {
                double planPrice;
                double planPriceFromFilter;
                try {
                    planPrice = Double.parseDouble(commissionPlanRecordData.getPriceFrom());
                    // The filter is parsed again for each record, so unreadable filter text sends
                    // every record to continue and the result is empty.
                    planPriceFromFilter = Double.parseDouble(filterBy);
                } catch (NumberFormatException e) {
                    continue;
                }
                // Uses exact double comparison: filter "250" with records "250.00", "250.5" and
                // "abc" keeps only the first.
                if (planPrice == planPriceFromFilter)
                {
                    // if the item is matched we will
                    // add it to our filtered list.
                    filteredList.add(commissionPlanRecordData);
                }
            }
            // With no match the list is hidden, but the adapter keeps its previous items and the
            // search box stays visible.
            if (filteredList.isEmpty())
            {
                binding.rvCommissionPlanValue.setVisibility(View.GONE);
            }
            else
            {
                binding.rvCommissionPlanValue.setVisibility(View.VISIBLE);
                // at last we are passing that filtered
                // list to our adapter class.
                commissionPlanRecordAdapter.filterList(filteredList);
            }
        }else {
            // Makes the list visible again in case an earlier search with no match hid it.
            binding.rvCommissionPlanValue.setVisibility(View.VISIBLE);
            commissionPlanRecordAdapter.filterList(commissionPlanRecordDataList);
        }
    }

}

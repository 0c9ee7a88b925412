/*
 * Shows a transaction history screen: a horizontal tab strip picks a service type, each tap posts
 * a multipart form through the presenter, and the presenter's callbacks fill a list that is then
 * narrowed to a date range chosen with two date pickers. The tab index is shared by tabItems and
 * transactionTabApiTypes, so both lists must keep the same order. walletDataList holds the rows of
 * the latest fetch and filterDataList holds the subset inside the date range, which is what the
 * adapter ends up showing. onCreateView wires the presenter, listeners and tab adapter before the
 * first fetch of the Wallet tab.
 */
package com.galriria.life.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AllTransactionHistoryAdapter;
import com.galriria.life.adapter.TransactionTabsAdapter;
import com.galriria.life.apipresenter.TransactionTabFragmentPresenter;
import com.galriria.life.databinding.FragmentTransactionBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.ITabFragmentView;
import com.galriria.life.models.AllTransactionHistoryDataModel;
import com.galriria.life.models.ItemModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Receives onHistorySuccess and onViewProfileSuccess from TransactionTabFragmentPresenter through
 * ITabFragmentView.
 */
public class TransactionFragment extends Fragment implements ITabFragmentView {
    FragmentTransactionBinding binding;
    Context context;
    Activity activity;
    TransactionTabFragmentPresenter presenter;

    // Filter variables
    private final Calendar startDateCalendar = Calendar.getInstance();
    /**
     * Read once when the fragment is constructed and used only for the default date text; MONTH is
     * 0-based, so day 15 of month index 2 gives a default start of "1/3/<year>" and an end of
     * "15/3/<year>".
     */
    int startYear = startDateCalendar.get(Calendar.YEAR);
    int startMonth = startDateCalendar.get(Calendar.MONTH);
    int startDay = startDateCalendar.get(Calendar.DAY_OF_MONTH);

    /**
     * Updated on each tab tap; selectedTxnTitle is the display title passed to
     * AllTransactionHistoryAdapter, not the API value.
     */
    int selectedTabIndex = 0;
    String selectedTxnTitle = "Wallet";

    TransactionTabsAdapter tabsAdapter;
    ArrayList<ItemModel> tabItems = new ArrayList<>();

    /**
     * API service names indexed like tabItems: index 0 (Wallet) sends an empty service_name and
     * index 3 (Money Transfer) sends "dmt". A new tab needs an entry here at the same position, or
     * get(index) throws.
     */
    List<String> transactionTabApiTypes = new ArrayList<>(Arrays.asList("",
            "aeps", "bbps", "dmt", "payout","recharge", "fund","product",
            "wallet_to_wallet"));

    AllTransactionHistoryAdapter adapter;
    /**
     * Logged on tab taps and reset to false when history arrives.
     */
    boolean isCallApi = false;
    List<AllTransactionHistoryDataModel.TxnHistoryData> walletDataList = new ArrayList<>();
    List<AllTransactionHistoryDataModel.TxnHistoryData> filterDataList = new ArrayList<>();

    public TransactionFragment() {
        // Required empty public constructor
    }

    public static TransactionFragment newInstance() {
        TransactionFragment fragment = new TransactionFragment();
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
        // context and activity both hold the hosting activity; they are null if the fragment is
        // detached.
        binding =DataBindingUtil.bind(inflater.inflate(R.layout.fragment_transaction, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new TransactionTabFragmentPresenter();
        presenter.setView(this);
        presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        // setListener creates tabsAdapter, so it must run before the adapter is set on
        // rvTabHistory below.
        setListener();
        initTabsAdapter();
        binding.rvTabHistory.setAdapter(tabsAdapter);
        // The data list stays hidden until a fetch succeeds with rows; the first fetch is the
        // Wallet tab at index 0.
        binding.rvTabDataHistory.setVisibility(View.GONE);
        getTxnHistoryData(0);

        // The default range runs from the first of the current month to today, in the d/M/yyyy
        // form that filterTxnData and selectEndDate parse.
        binding.etStartDate.setText("1/"+(startMonth+1)+"/"+startYear);
        binding.etEndDate.setText(startDay+"/"+(startMonth+1)+"/"+startYear);
        return binding.getRoot();
    }

    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Swaps this screen for another in the parent manager's frameLayout container.
        transaction.replace(R.id.frameLayout, fragment).commit();
    }

    void setListener(){

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.etStartDate.setOnClickListener(view -> selectStartDate());

        binding.etEndDate.setOnClickListener(view -> {
            // The end picker needs a start date because its minimum is derived from the start
            // text.
            if (Objects.requireNonNull(binding.etStartDate.getText()).toString().isEmpty()){
                Toast.makeText(context, "Please select the Start Date first!", Toast.LENGTH_SHORT).show();
            }else{
                selectEndDate();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvTabHistory.setLayoutManager(linearLayoutManager);
        // A tap records the tab, hides the old rows and refetches that tab's history; the date
        // range is applied once results arrive.
        tabsAdapter = new TransactionTabsAdapter(tabItems, context, position -> {
            Log.d("onItemClick tabsAdapter", "position >>> " + position +"isCallAPi "+ isCallApi);
            selectedTabIndex = position;
            selectedTxnTitle= tabItems.get(position).getTitle();
            Log.d("screenType >>>", "selectedTxnTitle >> "+ selectedTxnTitle);
            binding.rvTabDataHistory.setVisibility(View.GONE);
            getTxnHistoryData(position);
        });
    }

    private void initTabsAdapter(){
        tabItems.add(new ItemModel("Wallet", R.drawable.drawer_wallet, ""));
        tabItems.add(new ItemModel("AEPS", R.drawable.aeps_logo, ""));
        tabItems.add(new ItemModel("BBPS", R.drawable.bbps_service_icon, ""));
        tabItems.add(new ItemModel("Money Transfer", R.drawable.quick_transfer_icon, ""));
        tabItems.add(new ItemModel("Payout", R.drawable.payout_charge, ""));
        tabItems.add(new ItemModel("Recharge", R.drawable.service_product, ""));
        tabItems.add(new ItemModel("Fund Record", R.drawable.drawer_add_found, ""));
        tabItems.add(new ItemModel("Product", R.drawable.service_product, ""));
        tabItems.add(new ItemModel("Wallet To Wallet", R.drawable.drawer_wallet, ""));
    }

    @Override
    public void onHistorySuccess(AllTransactionHistoryDataModel body) {
        isCallApi = false;
        if (body != null) {
            if (body.isStatus()) {
                // An empty result clears walletDataList so the previous tab's rows are not kept,
                // and hides the view.
                if (!body.getTxnHistoryData().isEmpty()) {
                    // setAdapter also applies the current date range immediately, without a
                    // loader.
                    walletDataList = body.getTxnHistoryData();
                    setAdapter();
                } else {
                    walletDataList = new ArrayList<>();
                    binding.rvTabDataHistory.setVisibility(View.GONE);
                    new CustomToastNotification(activity, "No Data Found");
                }
            } else {
                binding.rvTabDataHistory.setVisibility(View.GONE);
                new CustomToastNotification(activity, body.getMessage());
            }
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is shown, so "First Last" becomes
                    // "Hi, First !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) binding.includeLayout.tvWalletAmount.setText("\u20B9 "+body.getUser().getWallet_balance());
            }
            // A null or empty AEPS wallet is shown as ₹ 0 rather than left blank.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()){
                binding.includeLayout.tvAepsAmount.setText("\u20B9 "+body.getAepsWallet());
            }else binding.includeLayout.tvAepsAmount.setText("\u20B9 0");
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
        }
    }

    /**
     * A new adapter is built on every successful fetch with the full list, then
     * filterWalletList(false) replaces its data with the in-range rows in the same call.
     */
    void setAdapter() {
        adapter = new AllTransactionHistoryAdapter(activity,
                selectedTxnTitle, walletDataList);
        binding.rvTabDataHistory.setVisibility(View.VISIBLE);
        binding.rvTabDataHistory.setItemAnimator(new DefaultItemAnimator());
        binding.rvTabDataHistory.setNestedScrollingEnabled(false);
        binding.rvTabDataHistory.setAdapter(adapter);
        filterWalletList(false);
    }

    public void getTxnHistoryData(int index) {
        // This local shadows the field and holds the API value, not the tab title.
        String selectedTxnTitle = transactionTabApiTypes.get(index);
        Log.d("screenType >>>", "selectedTxnTitle >> " + selectedTxnTitle);
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("service_name", selectedTxnTitle);
            // The Recharge tab alone adds mode=v2 to the form.
            if (tabItems.get(index).getTitle().equals("Recharge")) builder.addFormDataPart("mode", "v2");
            RequestBody requestBody = builder.build();
            presenter.getHistory(activity, Utility.getHeader(activity), requestBody,true);
        } else {
            // Offline, no request is sent, so the list stays hidden from the tap handler.
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    // ================ For Select the Date Range ===============
    void selectStartDate() {
        // The picker opens on today rather than on the current start date, and future dates are
        // disabled.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // Written without zero padding, such as "5/3/<year>"; dd/MM/yyyy parsing still
                    // accepts the single digits.
                    binding.etStartDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year1);
                    // Changing a date only refilters walletDataList; it does not refetch.
                    filterWalletList(true);
                }, year, month, day);

        // disable future dates
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    void selectEndDate() {
        // Expects the start text as day/month/year separated by "/", as written by the pickers and
        // onCreateView.
        String[] getFrom = Objects.requireNonNull(binding.etStartDate.getText()).toString().trim().split("/");
        int year = Integer.parseInt(getFrom[2]);
        int month = Integer.parseInt(getFrom[1]) - 1; // Month is 0-based
        int day = Integer.parseInt(getFrom[0]);
        Calendar minDate = Calendar.getInstance();
        // For a start of 10/4, the minimum becomes 11/4; if the start is today, the next day is in
        // the future and Math.min below clamps the minimum to now.
        minDate.set(year, month, day);
        // The end date must be at least one day after the start date, unless the start date is today.
        minDate.add(Calendar.DATE, 1); // Add one day to the selected start date
        DatePickerDialog datePickerDialog = getDatePickerDialog();

        // Set the minimum date for the end date picker, never later than today
        datePickerDialog.getDatePicker().setMinDate(Math.min(minDate.getTimeInMillis(), System.currentTimeMillis()));

        // disable future dates
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    /**
     * Builds the end-date picker opening on today; choosing a date writes the end text and
     * refilters with the loader.
     */
    private DatePickerDialog getDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(context, R.style.DatePickerDialogTheme,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    binding.etEndDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year1);
                    filterWalletList(true);
                }, year, month, day);
    }

    void filterWalletList(boolean showLoader) {
        if (showLoader){
            Utils.showProgressDialog(context);
            // The loader path shows the progress dialog, then filters 500 ms later on a Handler
            // tied to the calling thread's looper; without the loader it filters at once.
            new Handler().postDelayed(this::filterTxnData, 500);
        } else filterTxnData();
    }

    /**
     * Filters walletDataList to rows whose creation time lies in [start 00:00, end + 1 day 00:00)
     * in the device time zone, then pushes the result to the adapter; filterDataList is cleared
     * and refilled in place on each run.
     */
    void filterTxnData(){
        try {
            filterDataList.clear();

            String selectedStartDate = Objects.requireNonNull(binding.etStartDate.getText()).toString();
            String selectedEndDate = Objects.requireNonNull(binding.etEndDate.getText()).toString();

            // Returns before parsing if either date field is empty.
            if (selectedStartDate.isEmpty() || selectedEndDate.isEmpty()) {return;}

            // Different date formats for parsing
            SimpleDateFormat datePickerFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            format2.setTimeZone(TimeZone.getTimeZone("UTC")); // Important for Z (UTC)

            // Parse selected dates
            Date startDate = datePickerFormat.parse(selectedStartDate);
            Date endDate = datePickerFormat.parse(selectedEndDate);

            // Add 1 day to include the whole end date
            Calendar cal = Calendar.getInstance();
            cal.setTime(endDate);
            // The end bound is exclusive, so an end of 15/3 becomes 16/3 00:00 and keeps every
            // transaction made on the 15th.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            Date endDate1 = cal.getTime();

            for (AllTransactionHistoryDataModel.TxnHistoryData data : walletDataList) {
                // Rows whose createdAt matches neither format come back null and are dropped.
                Date transactionDate = parseFlexibleDate(data.getCreatedAt(), format1, format2);

                if (transactionDate != null &&
                        (transactionDate.equals(startDate) || transactionDate.after(startDate)) &&
                        transactionDate.before(endDate1)) {
                    filterDataList.add(data);
                }
            }

            // Update UI
            if (filterDataList.isEmpty()) {
                binding.rvTabDataHistory.setVisibility(View.GONE);
                new CustomToastNotification(activity, "No Data Found");
            } else {
                binding.rvTabDataHistory.setVisibility(View.VISIBLE);
               if (adapter != null) adapter.setData(filterDataList);
            }
            Utils.hideProgressDialog();

        } catch (Exception e) {
            Utils.hideProgressDialog();
            e.printStackTrace();
            Log.e("filterTxnData", "Error: " + e.getMessage());
        }
    }


    /**
     * Returns the first successful parse in the order given: the space-separated form fails on a
     * 'T' separator, so ISO strings fall through to the UTC format. A null or unmatched string
     * gives null, because each exception is swallowed.
     */
    private Date parseFlexibleDate(String dateStr, SimpleDateFormat... formats) {
        for (SimpleDateFormat format : formats) {
            try {
                return format.parse(dateStr);
            } catch (Exception ignored) {}
        }
        return null;
    }
}

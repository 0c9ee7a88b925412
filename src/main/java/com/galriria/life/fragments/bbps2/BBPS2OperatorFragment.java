/*
 * Shows the electricity bill screen: the user picks an operator from a dropdown filled by the
 * server, enters a consumer number, and goes on to the bill payment screen. The view's creation
 * starts two requests through the presenter, one for the profile header and one for the operator
 * list. The presenter reports back through the IBBPS2ServiceView callbacks. The operator callback
 * fills the dropdown and sets selectedOperator when a row is clicked. The proceed button checks
 * the input and requests the bill, and the bill callback stores the result and opens
 * BBPS2BillPaymentFragment with the operator, the consumer number and the fetched bill.
 */
package com.galriria.life.fragments.bbps2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.BBPS2ServiceOperatorDropDownItemAdapter;
import com.galriria.life.apipresenter.BBPS2ServicePresenter;
import com.galriria.life.databinding.FragmentBbps2OperatorBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IBBPS2ServiceView;
import com.galriria.life.models.BBPS2BillFetchDataModel;
import com.galriria.life.models.BBPS2ServiceOperatorDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BBPS2OperatorFragment extends Fragment implements IBBPS2ServiceView {

    public FragmentBbps2OperatorBinding binding;
    Context context;
    Activity activity;
    int selectedItemPosition = 0;
    String selectServiceCategory;
    /**
     * Set only from a dropdown row click and set back to null by the text watcher once the field
     * text no longer matches its name, so a non-null value always matches what is shown.
     */
    BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData selectedOperator;
    /**
     * Consumer number, read from the input just before a bill request or navigation;
     * navigateToBillPaymentScreen needs it to be non-null.
     */
    String caNumber;
    BBPS2ServicePresenter presenter;
    /**
     * Latest fetched bill, passed on to the payment screen; it is replaced on each successful
     * fetch.
     */
    BBPS2BillFetchDataModel bbps2BillFetchDataModel;

    // Newly created instance of this fragment
    public static BBPS2OperatorFragment newInstance() {
        // The arguments bundle is empty, so nothing reads arguments and the screen is set up
        // entirely in onCreateView.
        BBPS2OperatorFragment fragment = new BBPS2OperatorFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_bbps2_operator, container, false));
        context = getActivity();
        activity = getActivity();
        // The presenter gets its view before userProfile and getServiceOperator run, so the
        // responses to both requests can reach the callbacks below.
        presenter = new BBPS2ServicePresenter();
        presenter.setView(this);
        binding.tvServiceTitle.setText("Electricity Service");
        userProfile();
        setListener();
        getServiceOperator();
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
     * The category form field is fixed to Electricity, matching the title set in onCreateView;
     * with no connection only the network alert is shown and the dropdown stays empty.
     */
    private void getServiceOperator() {
        if (NetworkAlertUtility.isInternetConnection2(context)) {
            RequestBody params = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("category", "Electricity")
                    .build();
            presenter.getBbpsServiceOperatorAPi(activity, Utility.getHeader(context), params, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(context);
        }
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

        binding.btnServiceProceed.setOnClickListener(view -> {
            checkValidation();
        });

        binding.atvSelectServiceOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A row click sets selectedOperator first and then writes its name into the field,
                // so this check sees matching text and keeps the selection. Any later edit that
                // changes the text drops it.
                if (selectedOperator != null && !TextUtils.equals(s.toString(), selectedOperator.getName())) {
                    selectedOperator = null;
                }
            }
        });
    }

    /**
     * Parses a fixed JSON bill into the model, then reads the consumer number and navigates, with
     * no bill request. Any parse or lookup error is only logged.
     */
    void navigateToBillPayment() {
        String jsonData = "{\n" +
                "    \"status\": true,\n" +
                "    \"message\": \"Fetched bill successfully!\",\n" +
                "    \"data\": {\n" +
                "        \"response_code\": 1,\n" +
                "        \"status\": true,\n" +
                "        \"amount\": \"1303.0\",\n" +
                "        \"name\": \"ANIL  KUMAR VERMA\",\n" +
                "        \"duedate\": \"04-Aug-2025\",\n" +
                "        \"BillDate\": \"25-Jul-2025\",\n" +
                "        \"billdate\": \"25-Jul-2025\",\n" +
                "        \"bill_fetch\": {\n" +
                "            \"CustomerName\": \"ANIL  KUMAR VERMA\",\n" +
                "            \"Billamount\": \"1303.0\",\n" +
                "            \"Billdate\": \"25-Jul-2025\",\n" +
                "            \"Duedate\": \"04-Aug-2025\",\n" +
                "            \"status\": 1\n" +
                "        },\n" +
                "        \"message\": \"Bill Fetched Success.\"\n" +
                "    }\n" +
                "}";
        try {
            Gson gson = new Gson();
            bbps2BillFetchDataModel = gson.fromJson(jsonData, BBPS2BillFetchDataModel.class);
            // caNumber must be set before navigateToBillPaymentScreen, which calls isEmpty on it.
            caNumber = Objects.requireNonNull(binding.etCaNumber.getText()).toString();
            navigateToBillPaymentScreen();
        } catch (Exception e) {
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    void checkValidation() {
        // selectedOperator is only set by the dropdown item click and is cleared when the text is
        // edited away from it. Typing an operator name without picking a row fails this check.
        if (selectedOperator != null) {
            // The operator text is checked for emptiness even though a non-null selectedOperator
            // means the field holds its name. The consumer number is checked only when that text
            // is not empty.
            selectServiceCategory = Objects.requireNonNull(binding.atvSelectServiceOperator.getText()).toString();
            caNumber = Objects.requireNonNull(binding.etCaNumber.getText()).toString();
            if (TextUtils.isEmpty(selectServiceCategory))
                new CustomToastNotification(activity, "Please Select Operator");
            else if (TextUtils.isEmpty(caNumber))
                new CustomToastNotification(activity, "Please Enter Consumer Number");
            else {
                fetchServiceBill();
            }
        } else {
            new CustomToastNotification(activity, "Operator Not Found");
        }
    }

    /**
     * The new screen replaces the content of R.id.frameLayout, and the back stack entry makes Back
     * return here. commitAllowingStateLoss lets the commit go through after the activity has saved
     * its state, and the change can then be lost on restore.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack("bbps_operator")
                .commitAllowingStateLoss();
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
    public void onBBPSPaymentSuccess(BBPSPaymentResponseDataModel body) {

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // The header is filled only when the response has status true; otherwise the labels are
        // left as they are.
        if (body != null && body.isStatus()) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                // A null or empty AEPS wallet is shown as ₹ 0, not left blank.
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            // Set notification count
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            // Set user info and wallet
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // The name is split on runs of whitespace and only the first piece is greeted,
                    // so a two-word name shows only its first word.
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    @Override
    public void onBBPSServiceListSuccess(BBPSServiceListDataModel body) {

    }

    @Override
    public void onBBPSServiceOperatorSuccess(BBPS2ServiceOperatorDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    if (!body.getData().isEmpty()) {
                        BBPS2ServiceOperatorDropDownItemAdapter dropDownItemAdapter = new
                                BBPS2ServiceOperatorDropDownItemAdapter(context, R.id.tvItemName, body.getData());
                        binding.atvSelectServiceOperator.setAdapter(dropDownItemAdapter);
                        // Filtering starts after two typed characters, but the focus and click
                        // listeners below also open the full list without typing.
                        binding.atvSelectServiceOperator.setThreshold(2);

                        // Focusing the field triggers the focus listener set just below only after
                        // it is attached, so the list opens on the next focus change rather than
                        // here.
                        binding.atvSelectServiceOperator.requestFocus();

                        // Set item click listener on selection
                        binding.atvSelectServiceOperator.setOnItemClickListener((parent, view, position, id) -> {
                            selectedItemPosition = position;

                            Object selectedItem = parent.getItemAtPosition(position);

                            if (selectedItem instanceof BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData) {
                                // The adapter may return other item types; only an operator model
                                // is taken as a selection, and other types leave selectedOperator
                                // unchanged.
                                selectedOperator = (BBPS2ServiceOperatorDataModel.BBPS2ServiceOperatorData)
                                        selectedItem;
                                // Passing false to setText stops the field from filtering again on
                                // the new text, so the list does not reopen from this change.
                                binding.atvSelectServiceOperator.setText(selectedOperator.getName(), false);
                                binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());
                            }
                        });

                        // Show dropdown on focus
                        binding.atvSelectServiceOperator.setOnFocusChangeListener((v, hasFocus) -> {
                            // This runs on both gaining and losing focus, and moves the cursor to
                            // the end of the text.
                            binding.atvSelectServiceOperator.showDropDown();
                            binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());
                        });

                        // Show dropdown on click
                        binding.atvSelectServiceOperator.setOnClickListener(v -> {
                            binding.atvSelectServiceOperator.showDropDown();
                            binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());
                        });
                    } else {
                        // Both an empty list and a missing list show the same message, and the
                        // dropdown keeps no adapter.
                        new CustomAlertDialog(context, "No Data Found", "Ok", view -> {

                        });
                    }
                } else {
                    new CustomAlertDialog(context, "No Data Found", "Ok", view -> {

                    });
                }
            } else {
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {

                });
            }
        }
    }

    @Override
    public void onBBPSServiceBillsSuccess(BBPS2BillFetchDataModel body) {
        if (body != null) {
            // Two status flags are checked: the outer one for the request and the inner one in the
            // data for the bill itself. A false inner status shows the server message from the
            // data.
            if (body.isStatus()) {
                if (body.getBbps2BillFetchData() != null) {
                    if (!body.getBbps2BillFetchData().getStatus()) {
                        new CustomAlertDialog(context, body.getBbps2BillFetchData().getMessage(), "Ok", view -> {

                        });
                    } else {
                        // Navigation happens only when bill details with a due date are present;
                        // otherwise the callback ends with no message.
                        if (body.getBbps2BillFetchData().getBillFetch() != null && body.getBbps2BillFetchData().getBillFetch().getDuedate() != null) {
                            bbps2BillFetchDataModel = body;
                            navigateToBillPaymentScreen();
                        }
                    }
                }
            } else {
                // The lambda passed for the Retry button is empty and does not repeat the request.
                new CustomAlertDialog(context, body.getMessage(), "Retry", view -> {

                });
            }
        }
    }

    @Override
    public void onSuccess(ProductPurchaseDataModel body) {

    }

    @Override
    public void onTransactionFailed(BBPSPaymentResponseDataModel body) {

    }

    void navigateToBillPaymentScreen() {
        // All three values must be present, so a bill that arrives after the operator field was
        // edited away does not navigate.
        if (bbps2BillFetchDataModel != null && selectedOperator != null && !caNumber.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_BBPS_Service_category_bill", bbps2BillFetchDataModel);
            bundle.putSerializable("KEY_BBPS_Service_operator", selectedOperator);
            bundle.putString("KEY_BBPS2_CANUMBER", caNumber);
            BBPS2BillPaymentFragment categoryFragment = new BBPS2BillPaymentFragment();
            categoryFragment.setArguments(bundle);
            loadFragment(categoryFragment);
        }
    }

    void fetchServiceBill() {
        if (NetworkAlertUtility.isInternetConnection2(context)) {
            // Build multipart request body
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // selectedOperator is non-null here because checkValidation is the only caller and it
            // checks that first; the id and consumer number are the two form fields of the bill
            // request.
            multipart.addFormDataPart("operator", selectedOperator.getId());
            multipart.addFormDataPart("canumber", caNumber);

            RequestBody params = multipart.build();
            presenter.fetchBBPSServiceOperatorBillAPi(activity, Utility.getHeader(context), params, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(context);
        }
    }
}

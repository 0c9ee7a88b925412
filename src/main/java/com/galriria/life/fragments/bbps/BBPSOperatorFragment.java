/*
 * Drives the bill-lookup step of a bill payment. Given a service category from the arguments, it
 * asks the presenter for that category's operators, fills a searchable dropdown with them, then
 * fetches the input fields the chosen operator needs and inflates one text box per field. Server
 * replies come back through the BBPSServiceView callbacks, so each request method is paired with a
 * success handler that updates the views. The shared lists inputFields, operatorFieldData and
 * inputDataMapList carry state between these steps: boxes are built from operatorFieldData, read
 * back in the same order into inputDataMapList, and sent as numbered form parts. A bill reply with
 * a due date opens BBPSBillPaymentFragment with the category, operator, bill and entered values,
 * and an operator without a field list gets a single CA number box instead.
 */
package com.galriria.life.fragments.bbps;

import android.app.Activity;
import android.app.DatePickerDialog;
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

import com.google.android.material.textfield.TextInputEditText;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.BBPSServiceOperatorDropDownItemAdapter;
import com.galriria.life.apipresenter.BBPSServicePresenter;
import com.galriria.life.databinding.FragmentBbpsOperatorBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.BBPSServiceView;
import com.galriria.life.models.BBPSFetchBillDataModel;
import com.galriria.life.models.BBPSPaymentResponseDataModel;
import com.galriria.life.models.BBPSServiceListDataModel;
import com.galriria.life.models.BBPSServiceOperatorDataModel;
import com.galriria.life.models.BBPSServiceOperatorFieldsDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BBPSOperatorFragment extends Fragment implements BBPSServiceView {
    public FragmentBbpsOperatorBinding binding;
    Context context;
    Activity activity;
    BBPSServicePresenter presenter;
    BBPSServiceListDataModel.BBPSServiceDataList selectedServiceCategory;
    BBPSServiceOperatorDataModel.Opretor selectedOperator;
    /**
     * Holds plain values without keys; a value's position is its field, and it is sent as
     * name_<position> and handed to the payment screen as a string list.
     */
    ArrayList<String> inputDataMapList = new ArrayList<>();
    int selectedItemPosition = 0;
    /**
     * The edit texts currently inflated into parentLayout, in operatorFieldData order; removeView
     * empties this list together with the layout.
     */
    private final List<TextInputEditText> inputFields = new ArrayList<>();
    /**
     * Field list for the current operator; an empty list means the CA number box is in use, and
     * collectInputData picks its branch from this.
     */
    List<BBPSServiceOperatorFieldsDataModel.BBPSServiceOperatorFieldsData> operatorFieldData = new ArrayList<>();

    /**
     * The bundle set here is empty, so a caller must still add the category under
     * "KEY_BBPS_Service_category"; without it no operators are requested.
     */
    public static BBPSOperatorFragment newInstance() {
        BBPSOperatorFragment fragment = new BBPSOperatorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_bbps_operator, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new BBPSServicePresenter();
        presenter.setView(this);
        // A fragment with no arguments at all throws AssertionError, while a bundle that lacks the
        // category only leaves the title unset and the operator list unrequested.
        if (getArguments() != null) {
            selectedServiceCategory = (BBPSServiceListDataModel.BBPSServiceDataList) getArguments().getSerializable("KEY_BBPS_Service_category");
            if (selectedServiceCategory != null) {
                binding.tvServiceTitle.setText(selectedServiceCategory.getName());
            }

        } else {
            throw new AssertionError();
        }
        setAsterRisk();
        userProfile();
        setListener();
        getServiceOperator();
        return binding.getRoot();
    }

    void setAsterRisk() {
        binding.tilBbpsSelectOperator.setHint(Utility.setTextAsterisk("Select Operator"));
    }

    /**
     * Fills the shared header (wallet amounts, notification count, greeting) through
     * onViewProfileSuccess; when offline it shows the network alert instead.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    // work with category and get operator
    private void getServiceOperator() {
        if (selectedServiceCategory != null) {
            if (NetworkAlertUtility.isInternetConnection2(context)) {
                // The category's label, not the name shown as the title, is sent as the "category"
                // form part; the reply arrives in onBBPSServiceOperatorSuccess.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("category", selectedServiceCategory.getLabel())
                        .build();
                presenter.getBbpsServiceOperatorAPi(activity, Utility.getHeader(context), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(context);
            }
        }
    }

    void setListener() {
        // Opens the drawer only when the host is DashboardActivity; on any other host the tap does
        // nothing.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
        binding.btnServiceProceed.setOnClickListener(view -> {
            // Proceed only validates and, if every value is present, requests the bill; moving to
            // the next screen waits for onBBPSServiceBillsSuccess.
            collectInputData();
        });
        // Clear the dynamic input fields whenever the operator text changes
        binding.atvSelectServiceOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs when the item click writes the operator's name with setText, so
                // picking an operator clears old fields through this path too; removeView acts
                // only when dynamic fields exist.
                removeView();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Replaces the content of R.id.frameLayout and records the step under "bbps_operator", so Back
     * returns to this screen.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack("bbps_operator")
                .commit();
    }

    // work with operator and get field
    private void getServiceOperatorField(BBPSServiceOperatorDataModel.Opretor selectedOperator) {
        if (selectedOperator != null) {
            if (NetworkAlertUtility.isInternetConnection2(context)) {
                // The operator id goes out as "Opid"; the reply arrives in
                // onBBPSServiceOperatorFieldsSuccess.
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("Opid", selectedOperator.getId())
                        .build();
                presenter.getBbpsServiceOperatorFieldAPi(activity, Utility.getHeader(context), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(context);
            }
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

    /**
     * This screen only looks up bills, so this and the other empty BBPSServiceView callbacks below
     * take no action.
     */
    @Override
    public void onBBPSPaymentSuccess(BBPSPaymentResponseDataModel body) {

    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // The header changes only when status is true; a missing or empty AEPS wallet is shown
            // as ₹ 0.
            if (body.isStatus()) {
                if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                } else {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + "0");
                }
                String count = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(count);

                if (body.getUser() != null) {
                    if (body.getUser().getName() != null) {
                        // Only the first whitespace-separated word is greeted, e.g. "First Last"
                        // gives "Hi, First !".
                        String[] nameParts = body.getUser().getName().split("\\s+");
                        binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                    }
                    if (body.getUser().getWallet_balance() != null) {
                        binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                    }
                }
            }
        }
    }

    @Override
    public void onBBPSServiceListSuccess(BBPSServiceListDataModel body) {

    }

    @Override
    public void onBBPSServiceOperatorSuccess(BBPSServiceOperatorDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                // An empty operator list leaves the dropdown without an adapter, so nothing can be
                // picked and no error is shown.
                if (!body.getOperator().isEmpty()) {
                    BBPSServiceOperatorDropDownItemAdapter dropDownItemAdapter = new BBPSServiceOperatorDropDownItemAdapter(context, R.id.tvItemName, body.getOperator());
                    binding.atvSelectServiceOperator.setAdapter(dropDownItemAdapter);
                    // Set the desired threshold for suggestions
                    binding.atvSelectServiceOperator.setThreshold(2); // Allow suggestions to appear with at least 2 characters
                    // Focus is requested before the focus listener below is attached, so this call
                    // does not open the dropdown by itself.
                    binding.atvSelectServiceOperator.requestFocus();
                    binding.atvSelectServiceOperator.setOnItemClickListener((parent, view, position, id) -> {
                        selectedItemPosition = position;
                        Object item = parent.getItemAtPosition(position);
                        if (item instanceof BBPSServiceOperatorDataModel.Opretor) {
                            selectedOperator = (BBPSServiceOperatorDataModel.Opretor) item;
                            // Passing false writes the name without refiltering the list; the text
                            // watcher still fires and clears any fields from an earlier operator.
                            binding.atvSelectServiceOperator.setText(selectedOperator.getName(), false);
                            binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());
                            if (!inputFields.isEmpty()) {
                                removeView();
                            }
                            // Each pick fetches a fresh field list, and the old boxes are gone by
                            // now, so the new ones are not appended to them.
                            getServiceOperatorField(selectedOperator);
                        }
                    });
                    // hasFocus is not checked, so the dropdown is shown on losing focus as well as
                    // on gaining it, and the cursor is moved to the end of the text.
                    binding.atvSelectServiceOperator.setOnFocusChangeListener((v, hasFocus) -> {
                        binding.atvSelectServiceOperator.showDropDown();
                        binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());
                    });
                    binding.atvSelectServiceOperator.setOnClickListener(v -> {
                        binding.atvSelectServiceOperator.showDropDown();
                        binding.atvSelectServiceOperator.setSelection(binding.atvSelectServiceOperator.getText().length());
                    });
                }
            } else {
                // On a false status the server message is shown with an Ok button whose handler
                // does nothing further.
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onBBPSServiceBillsSuccess(BBPSFetchBillDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    // A nested status of "failed", in any case, shows the server's message; any
                    // other value is treated as a fetched bill.
                    if (body.getData().getStatus().equalsIgnoreCase("failed")) {
                        new CustomAlertDialog(context, body.getData().getMess(), "Ok", view -> {

                        });
                    } else {
                        if (body.getData().getData() != null) {
                            // Navigation needs both the inner bill data and a due date; if either
                            // is null the Proceed tap ends with no message.
                            if (body.getData().getData().getDuedate() != null) {
                                Bundle bundle = new Bundle();
                                // The payment screen receives the category, the full bill
                                // response, the operator and the entered values under these keys.
                                bundle.putSerializable("KEY_BBPS_Service_category", selectedServiceCategory);
                                bundle.putSerializable("KEY_BBPS_Service_category_bill", body);
                                bundle.putSerializable("KEY_BBPS_Service_operator", selectedOperator);
                                bundle.putStringArrayList("KEY_BBPS_Service_operator_input_data", inputDataMapList);
                                BBPSBillPaymentFragment fragment = new BBPSBillPaymentFragment();
                                fragment.setArguments(bundle);
                                loadFragment(fragment);
                            }
                        }
                    }
                }
            } else {
                // The Retry handler is empty, so the user must tap Proceed again to resend the
                // request.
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

    @Override
    public void onBBPSServiceOperatorFieldsSuccess(BBPSServiceOperatorFieldsDataModel body) {
        if (body != null) {
            // A false status changes nothing and leaves any current boxes or CA box as they were.
            if (body.isStatus()) {
                if (body.getBbpsServiceOperatorData() != null) {
                    if (body.getBbpsServiceOperatorData().getData() != null) {
                        binding.parentLayout.setVisibility(View.VISIBLE);
                        binding.tilCaNumber.setVisibility(View.GONE);
                        // Views are appended to parentLayout without clearing it first, so this
                        // relies on removeView having run for the previous operator.
                        operatorFieldData = body.getBbpsServiceOperatorData().getData();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        for (int i = 0; i < operatorFieldData.size(); i++) {
                            BBPSServiceOperatorFieldsDataModel.BBPSServiceOperatorFieldsData dataFieldItem = operatorFieldData.get(i);
                            View textInputField = inflater.inflate(R.layout.dynamic_text_input_fields_layout, binding.parentLayout, false);
                            TextInputEditText editText = textInputField.findViewById(R.id.etTitleField);
                            // The hint label doubles as the view tag, which collectInputData shows
                            // in its "Please Enter ..." message.
                            String hintLabel = getHintLabel(dataFieldItem);
                            editText.setHint(Utility.setTextAsterisk(hintLabel));
                            inputFields.add(editText);
                            editText.setTag(hintLabel);
                            // getHintLabel maps any label containing "dateofbirth" (ignoring case,
                            // spaces and colons) to exactly this text, so such fields get a
                            // picker: the box is not focusable, no keyboard appears, and a tap
                            // opens showDatePicker with the raw label as the format source.
                            if (hintLabel.equalsIgnoreCase("Date Of Birth")) {
                                editText.setFocusable(false);
                                editText.setCursorVisible(false);
                                editText.setOnClickListener(v -> showDatePicker(editText, dataFieldItem.getLabels()));
                            }
                            binding.parentLayout.addView(textInputField);
                        }
                    } else {
                        // A true status without a field list falls back to one CA number box;
                        // emptying operatorFieldData is what sends collectInputData down its CA
                        // branch.
                        binding.parentLayout.setVisibility(View.GONE);
                        operatorFieldData = new ArrayList<>();
                        binding.tilCaNumber.setVisibility(View.VISIBLE);
                        binding.etCaNumber.setHint("CA Number");
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no dynamic fields exist; otherwise it drops them and hides the CA box.
     * operatorFieldData and selectedOperator are left as they are.
     */
    void removeView() {
        if (!inputFields.isEmpty()) {
            binding.parentLayout.removeAllViews();
            inputFields.clear();
            binding.tilCaNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Concatenates, in order, every run of dd, mm, yy or yyyy tokens and - or / separators found
     * in the label. E.g. "Date of Birth (DD-MM-YYYY)" is lowercased and the run "dd-mm-yyyy" is
     * returned; "date-of birth dd-mm-yyyy" also picks up the lone hyphen after "date", giving
     * "-dd-mm-yyyy". Tokens need word boundaries, so the "dd" inside "adds" is ignored, and a
     * label with no token or separator gives null.
     */
    public static String extractDateFormat(String input) {
        if (input == null || input.isEmpty()) {
            return null; // Return null if the input is empty or null
        }

        // Normalize the input by converting it to lowercase for consistent pattern matching
        String normalizedInput = input.toLowerCase();

        // Define a regex pattern to match the date format and separators
        // This will capture any combination of date format parts (dd, mm, yyyy, yy, etc.)
        Pattern pattern = Pattern.compile("(\\bdd\\b|\\bmm\\b|\\byyyy\\b|\\byy\\b|[-/])+", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(normalizedInput);

        StringBuilder extractedFormat = new StringBuilder();

        // Find all the relevant parts of the format (e.g., "dd", "mm", "yyyy", "yy", "-", "/")
        while (matcher.find()) {
            extractedFormat.append(matcher.group());
        }

        // If the extracted format is valid, return it, otherwise return null
        return extractedFormat.length() > 0 ? extractedFormat.toString().replaceAll(" ", "") : null;
    }

    /**
     * Builds the values for the bill request. A blank dynamic field stops the request, and a
     * message asks for that field.
     */
    private void collectInputData() {
        if (operatorFieldData.isEmpty()) {
            // requireNonNull throws if the box has no text object; an empty string gives the toast
            // and leaves the list empty, which stops the fetch below.
            String CANumber = Objects.requireNonNull(binding.etCaNumber.getText()).toString();
            if (TextUtils.isEmpty(CANumber)) {
                inputDataMapList.clear();
                new CustomToastNotification(context, "Please Enter CA Number");
            } else {
                inputDataMapList.clear();
                inputDataMapList.add(CANumber);
            }
        } else {
            inputDataMapList.clear();
            // Values are read in inputFields order, which is operatorFieldData order, and that
            // position becomes the name_<n> index in fetchServiceBill.
            for (TextInputEditText editText : inputFields) {
                if (editText != null) {
                    // Values are trimmed, so a box holding only spaces counts as blank.
                    String inputValue = Objects.requireNonNull(editText.getText()).toString().trim();
                    if (!inputValue.isEmpty()) {
                        inputDataMapList.add(inputValue);
                    } else {
                        inputDataMapList.clear();
                        new CustomToastNotification(context, "Please Enter " + editText.getTag());
                        return;
                    }
                }
            }
        }
        // An empty list here means validation failed, so no request is sent.
        if (!inputDataMapList.isEmpty()) {
            fetchServiceBill();

        }

    }


    /**
     * Sends the operator id plus one part per entered value, named by position: for values
     * "123456" and "5/3/2001" the parts are operator, name_0=123456 and name_1=5/3/2001. It
     * expects selectedOperator to have been set by a dropdown pick, and the reply goes to
     * onBBPSServiceBillsSuccess.
     */
    void fetchServiceBill() {
        if (NetworkAlertUtility.isInternetConnection2(context)) {
            RequestBody requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int count = 0;
            builder.addFormDataPart("operator", selectedOperator.getId());
            for (String key : inputDataMapList) {
                // Only the part name is logged, never the entered value.
                Log.d("InputData", "name_" + count);  // Logging the field name only
                builder.addFormDataPart("name_" + count,Objects.requireNonNull(key));
                count++;
            }
            requestBody = builder.build();
            presenter.fetchBBPSServiceOperatorBillAPi(activity, Utility.getHeader(context), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(context);
        }
    }


    /**
     * Opens on today's date and caps the choice at now. The chosen date is written without zero
     * padding and with the picker's zero-based month shifted by one: 5 March 2001 (month 2) gives
     * "5/3/2001" when the label's format is one of the listed day-first forms, otherwise
     * "2001/3/5"; a null format also gives the year-first form.
     */
    private void showDatePicker(TextInputEditText editText, String dateFormat) {
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                R.style.DatePickerDialogTheme,
                (view, selectedYear, selectedMonth, selectedDay) -> {
                    // Format the selected date
                    String date = extractDateFormat(dateFormat);
                    if (date != null) {
                        String dateOfBirth;
                        // Compared ignoring case, so "dd/mm/yyyy" matches the first entry too,
                        // while a format such as "mm/dd/yyyy" falls to the year-first branch.
                        if (date.equalsIgnoreCase("dd/MM/yyyy") || date.equalsIgnoreCase("dd-mm-yyyy") || date.equalsIgnoreCase("-dd-mm-yyyy") || date.equalsIgnoreCase("-dd-MM-yyyy") || date.equalsIgnoreCase("/dd/mm/yyyy")) {
                            dateOfBirth = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear; // Format: dd/MM/yyyy
                        } else {
                            dateOfBirth = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay; // Default format: yyyy/MM/dd
                        }
                        editText.setText(dateOfBirth);
                    } else {
                        String dateOfBirth = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;// Default format: yyyy/MM/dd
                        editText.setText(dateOfBirth);
                    }
                },
                year, month, day);
        // Do not allow dates after today
        calendar.set(Calendar.YEAR, year);
        // year was read from this same calendar, so the set above leaves it at the current moment
        // and the maximum is now.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // Show the dialog
        datePickerDialog.show();
    }

    /**
     * Strips colons from the server label and keeps the rest as the hint. E.g. "Date of Birth:"
     * becomes "Date of Birth", whose space-free lowercase "dateofbirth" triggers the swap to "Date
     * Of Birth", while "Consumer No:" stays "Consumer No". getLabels() must not return null.
     */
    private static String getHintLabel(BBPSServiceOperatorFieldsDataModel.BBPSServiceOperatorFieldsData dataFieldItem) {
        String hintLabel;
        hintLabel = dataFieldItem.getLabels();
        if (hintLabel.contains(":")) {
            hintLabel = hintLabel.replace(":", "");
        }
        String output = hintLabel.replaceAll("\\s+", "");
        if (output.toLowerCase().contains("dateofbirth")) {
            hintLabel = "Date Of Birth";
        }
        return hintLabel;
    }
}

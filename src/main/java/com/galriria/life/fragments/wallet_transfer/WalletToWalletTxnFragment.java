/*
 * Runs the wallet-to-wallet transfer form. On creation it requests the user's profile, whose reply
 * fills the header and sets the wallet balance that gates the transfer. When the mobile field
 * reaches exactly 10 characters it looks up the receiver's name. Pressing transfer validates the
 * form, asks for the MPIN in a bottom sheet, and only then posts the transfer. The presenter
 * reports the result through the IWalletToWalletView callbacks, and any reply that carries
 * transaction data opens WalletTransactionFragment with that data.
 */
package com.galriria.life.fragments.wallet_transfer;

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
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.WalletToWalletPresenter;
import com.galriria.life.databinding.FragmentWalletTransferBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IWalletToWalletView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.WalletToWalletTransactionDataModel;
import com.galriria.life.models.WalletTransferUserNameData;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.ValidationTextWatcher;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletToWalletTxnFragment extends Fragment implements IWalletToWalletView {


    public FragmentWalletTransferBinding binding;
    Activity activity;
    Context context;
    WalletToWalletPresenter presenter;
    /**
     * walletAmount starts as "0.00", so checkValidation refuses every transfer until
     * onViewProfileSuccess stores a real balance. mobileNumber is rewritten on every keystroke and
     * again by checkValidation, and the transfer request sends whatever it holds at that moment.
     */
    String mobileNumber = "", amount, userName, walletAmount = "0.00";
    WalletToWalletTransactionDataModel.WalletToWalletData transferData;
    /**
     * Holds the number sent in the latest name lookup. A lookup reply is applied only if the field
     * still equals it. For example, if 10 digits are typed and then one is deleted before the
     * reply arrives, the 9-digit text no longer matches and the reply is dropped.
     */
    String lookupMobile = "";

    /**
     * The Bundle is empty, and this fragment never reads its arguments.
     */
    public static WalletToWalletTxnFragment newInstance() {
        WalletToWalletTxnFragment fragment = new WalletToWalletTxnFragment();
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
        // Inflate the layout for this fragment
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_wallet_transfer, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new WalletToWalletPresenter();
        // The view must be attached before userProfile() runs, because the profile reply is
        // delivered through this fragment's callbacks.
        presenter.setView(this);
        setListener();
        userProfile();
        // This second watcher only drives field validation display; the lookup watcher is the one
        // added in setListener.
        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        return binding.getRoot();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast (and focuses
     * the field for input errors). The balance check matches the exact text "0.00", so a balance
     * written as "0" would pass it. Length is only checked as at least 10, and the name must
     * already be filled in by a successful lookup. Only when every check passes is the MPIN sheet
     * shown.
     */
    void checkValidation() {
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();
        amount = Objects.requireNonNull(binding.etAmount.getText()).toString();
        userName = Objects.requireNonNull(binding.etName.getText()).toString();
        if (walletAmount.equalsIgnoreCase("0.00")) {
            new CustomToastNotification(activity, "Your wallet balance is 0.");
        } else if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, getResources().getString(R.string.please_enter_mobile_number));
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(userName)) {
            binding.etName.requestFocus();
            new CustomToastNotification(activity, "User Name Not Found");
        } else if (TextUtils.isEmpty(amount)) {
            binding.etAmount.requestFocus();
            new CustomToastNotification(activity, "Please Enter Amount");
        } else if (!Utility.checkWalletAmount(walletAmount, amount)) {
            new CustomToastNotification(activity, "Your wallet balance is insufficient.");
        } else {
            showBottomSheet();
        }

    }

    void showBottomSheet() {
        // The transfer is posted only from the dialog's confirm callback, so it never runs without
        // the MPIN step.
        new CommonMPINVerificationBottomSheetDialog(activity, view -> {
            transferMoney();
        });
    }

    /**
     * Parses a fixed JSON literal instead of a server reply and builds transferData from its
     * "data" object. The constructor arguments are passed in the order the model expects. If
     * parsing fails, the error is logged and no navigation happens.
     */
    void navigateTransactionScreen() {
        String jsonString = "{\"status\":true,\"message\":\"Wallet transfer successful.\",\"data\":{\"sender_id\":24,\"receiver_id\":29,\"receiver_name\":\"Test User\",\"receiver_mobile\":\"9000000000\",\"txnId\":\"WTWTXN191381\",\"amount\":\"10.00\",\"status\":\"success\",\"message\":\"Wallet transfer successful\",\"updated_at\":\"2024-11-21 20:39:43\",\"created_at\":\"2024-11-21 20:39:43\",\"id\":21}}";
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            // Create a WalletToWalletData object from the JSON data
            transferData = new WalletToWalletTransactionDataModel.WalletToWalletData(
                    dataObject.getInt("sender_id"),
                    dataObject.getInt("receiver_id"),
                    dataObject.getString("receiver_name"),
                    dataObject.getString("receiver_mobile"),
                    dataObject.getString("txnId"),
                    dataObject.getString("amount"),
                    dataObject.getString("status"),
                    dataObject.getString("message"),
                    dataObject.getString("created_at"),
                    dataObject.getString("updated_at")
            );
            navigateToTxnScreen();
        } catch (JSONException ex) {
            Log.e("Error", "Failed: " + ex.getMessage(), ex);
        }
    }

    void transferMoney() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = null;
            // Sends mobile, username and amount as multipart form fields, using the values
            // captured by checkValidation. The result comes back through onTransferMoneySuccess or
            // onTransactionFailed.
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("mobile", mobileNumber)
                    .addFormDataPart("username", userName)
                    .addFormDataPart("amount", amount)
                    .build();
            presenter.transferMoney(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getWalletTransactionUser() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = null;
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("mobile", mobileNumber)
                    .build();
            // lookupMobile is recorded before the request goes out, so a reply can be matched
            // against the number that was sent.
            lookupMobile = mobileNumber;
            presenter.getWalletTransactionUser(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));
        binding.btnTransfer.setOnClickListener(v -> {
            checkValidation();
        });

        binding.etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit clears the receiver name, so a name found for an earlier number can't
                // pass validation. Clearing etName does not re-enter this watcher because it is a
                // different field.
                mobileNumber = s.toString();
                binding.etName.setText("");
                if (!mobileNumber.isEmpty()) {
                    // The lookup fires only when the text is exactly 10 characters. An
                    // 11-character paste triggers no lookup, but it still passes the length check
                    // in checkValidation.
                    if (mobileNumber.length() == 10) {
                        getWalletTransactionUser();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The Done key hides the keyboard and repeats the 10-character lookup. Returning true
        // consumes the action; any other action returns false and is left to the default handling.
        binding.etMobileNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utility.hideKeyboardFromActivity(activity);
                if (!mobileNumber.isEmpty()) {
                    if (mobileNumber.length() == 10) {
                        getWalletTransactionUser();
                    }
                }
                return true;
            }
            return false;
        });

    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);

        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    /**
     * The replace is not added to the back stack, so Back does not return to this form.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }


    @Override
    public void onResume() {
        super.onResume();
    }//end of: onResume


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }//end of: onDestroyView

    @Override
    public void onTransferMoneySuccess(WalletToWalletTransactionDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    transferData = body.getData();
                    navigateToTxnScreen();
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    @Override
    public void onTransactionFailed(WalletToWalletTransactionDataModel body) {
        if (body != null) {
            // Even a failed transfer opens the receipt when data is present;
            // WalletTransactionFragment then shows the failed state based on the status text.
            if (body.getData() != null) {
                transferData = body.getData();
                navigateToTxnScreen();
            } else if (body.getMessage() != null) {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                });
            }
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // AEPS Amount
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else
                binding.includeLayout.tvAepsAmount.setText("₹ " + "0.00");

            // set notification count
            String updatedNotificationCount = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(updatedNotificationCount);
            // Tab User Name
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String fullName = body.getUser().getName();
                    // A name with leading whitespace splits into an empty first part. For example,
                    // " A B" produces "Hi,  !".
                    String[] nameParts = fullName.split("\\s+"); // Split by whitespace
                    String name = "Hi, " + nameParts[0] + " !"; // First word is always the first name
                    binding.includeLayout.tvTabUserName.setText(name);
                }
                if (body.getUser().getWallet_balance() != null) {
                    // Storing the balance here is what later allows checkValidation to pass its
                    // first check.
                    walletAmount = body.getUser().getWallet_balance();
                    binding.includeLayout.tvWalletAmount.setText("₹" + walletAmount);
                }
            }
        }
    }

    @Override
    public void onWalletUserSuccess(WalletTransferUserNameData body) {
        // Replies whose number no longer matches the current field text are discarded; see
        // lookupMobile.
        if (!mobileNumber.equals(lookupMobile)) {
            return;
        }
        if (body != null) {
            if (body.isStatus()) {
                if (body.getData() != null) {
                    if (body.getData().getName() != null) {
                        binding.etName.setText(body.getData().getName());
                    }
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    /**
     * A null transferData means no navigation. The bundle key must match the one
     * WalletTransactionFragment reads, or the receipt gets null data.
     */
    void navigateToTxnScreen() {
        if (transferData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WALLET_TO_WALLET_TRANSACTION", transferData);
            WalletTransactionFragment fragment = new WalletTransactionFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }
}

/*
 * Lets the user pick one of their saved payout bank accounts and ask the server for its status.
 * Creating the view builds a presenter and wires the header and Proceed handlers. It then requests
 * the profile and the user's account list. The list callback fills the dropdown, and choosing an
 * item sets selectedBankData. Proceed requires that selection and posts the account's beneficiary
 * id through the presenter. Results return through the IPayout2AccountVerifyView callbacks, which
 * refresh the header and show dialogs.
 */
package com.galriria.life.fragments.payout2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.Payout2UploadUserBankAccountDocAdapter;
import com.galriria.life.apipresenter.Payout2AccountStatusPresenter;
import com.galriria.life.databinding.FragmentPayout2AccountStatusBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IPayout2AccountVerifyView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.Payout2UserBankDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Payout2AccountStatusFragment extends Fragment implements IPayout2AccountVerifyView {

    public FragmentPayout2AccountStatusBinding binding;
    Activity activity;
    Context context;
    Payout2AccountStatusPresenter presenter;
    List<Payout2UserBankDataModel.Payout2UserBankData> bankAccountList = new ArrayList<>();
    /**
     * Account picked from the dropdown. It stays null until an item is chosen, and while it is
     * null Proceed only shows a toast.
     */
    Payout2UserBankDataModel.Payout2UserBankData selectedBankData;
    /**
     * Holds the last wallet balance from the profile, and stays 0.00 when none is returned.
     */
    String walletAmount = "0.00";

    public static Payout2AccountStatusFragment newInstance() {
        Payout2AccountStatusFragment fragment = new Payout2AccountStatusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root view.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_payout2_account_status, container, false));
        context = getActivity();
        activity = getActivity();
        // The presenter must exist and hold this view before getUserData and getBankList call into
        // it below.
        presenter = new Payout2AccountStatusPresenter();
        this.presenter.setView(this);

        setListener();
        getUserData();
        setBgImage();
        getBankList();
        return binding.getRoot();
    }

    /**
     * Sets the title, marks the bank field as required, and drops its list 20 pixels below the
     * field.
     */
    void setBgImage() {
        binding.tvTitle.setText("Account Status");
        binding.tilSelectBank.setHint(Utility.setTextAsterisk("Select Bank"));

        binding.atvSelectBank.setDropDownVerticalOffset(20);
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
        binding.btnProceed.setOnClickListener(view -> checkValidation());
        // Shows a toast while nothing is selected; onBankListSuccess later replaces this handler
        // with one that opens the dropdown.
        binding.atvSelectBank.setOnClickListener(view -> {
            if (selectedBankData == null) {
                binding.atvSelectBank.clearFocus();
                new CustomToastNotification(requireContext(), "Please Select Bank");
            }
        });

    }

    /**
     * Only the bank selection is checked before the request is sent.
     */
    void checkValidation() {
        if (selectedBankData == null) {
            new CustomToastNotification(requireContext(), "Please Select Bank");

        } else {
            payoutBankAccountStatusApi();
        }
    }

    /**
     * Sends action accountstatus with the selected account's beneficiary id. Without a connection
     * it shows the network alert instead.
     */
    private void payoutBankAccountStatusApi() {
        if (selectedBankData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("action", "accountstatus")
                        .addFormDataPart("bane_id", String.valueOf(selectedBankData.getBeneId()))
                        .build();
                // The result arrives in onVerifyBankStatusSuccess. In this presenter call the body
                // comes before the header.
                presenter.getBankAccountStatusApi(activity, requestBody, Utility.getHeader(activity), true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }

        }
    }

    private void getUserData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Loads the user's own saved accounts; the result arrives in onBankListSuccess.
     */
    private void getBankList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getPayout2UserBankList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            String count;

            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Splits on runs of whitespace and greets by the first part, so "First Last"
                    // shows as "Hi, First !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    // Keeps the balance in walletAmount as well as showing it in the header.
                    walletAmount = body.getUser().getWallet_balance();
                    binding.includeLayout.tvWalletAmount.setText("₹ " + walletAmount);
                }
            }
        }
    }

    @Override
    public void onVerifyBankStatusSuccess(BaseResponse body) {
        // On success with a message, a dialog appears whose Ok pops the activity's back stack; a
        // success without a message shows nothing. A failure shows the server message, or
        // "Something Went Wrong." when there is none.
        if (body != null) {

            if (body.isStatus()) {
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> requireActivity().getSupportFragmentManager().popBackStack());
                }
            } else {

                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                    });

                } else {
                    new CustomAlertDialog(activity, "Something Went Wrong.", "Retry", v -> {
                    });
                }
            }
        }
    }

    /**
     * Swaps the fragment in R.id.frameLayout of the parent manager, without adding the change to
     * the back stack.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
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
    public void onBankListSuccess(Payout2UserBankDataModel body) {
        // Only a successful, non-empty list installs the adapter and handlers. A failed status
        // shows the server message in a dialog.
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    bankAccountList = body.getData();
                    if (!body.getData().isEmpty()) {
                        Payout2UploadUserBankAccountDocAdapter dropDownItemAdapter = new Payout2UploadUserBankAccountDocAdapter(context, R.layout.row_commission_plan_selector_item, R.id.tvItemName, body.getData(), 17);
                        binding.atvSelectBank.setAdapter(dropDownItemAdapter);
                        // This is the only place selectedBankData is set. The field then shows the
                        // bank name without refiltering.
                        binding.atvSelectBank.setOnItemClickListener((parent, view, position, id) -> {
                            Object selectedItem = parent.getItemAtPosition(position);
                            if (selectedItem instanceof Payout2UserBankDataModel.Payout2UserBankData) {
                                selectedBankData = (Payout2UserBankDataModel.Payout2UserBankData) selectedItem;
                                binding.atvSelectBank.setText(selectedBankData.getBankName(), false);
                            }
                        });

                        // Replaces the toast handler from setListener, so taps now open the
                        // dropdown.
                        binding.atvSelectBank.setOnClickListener(v -> binding.atvSelectBank.showDropDown());

                    }
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                });
            }

        }
    }

}

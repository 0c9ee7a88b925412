/*
 * Runs the support-ticket screen, where a user picks a service, enters a transaction id and a
 * message, and submits them. On view creation it wires the click handlers and asks the presenter
 * for the user profile and for the ticket service list. The presenter's callbacks fill the header,
 * the ticket list and the service dropdown. Picking a dropdown item stores it in ticketService,
 * which checkValidation needs before submitTicketsApi posts the form. A successful submit clears
 * the form, and the result dialog's Ok action reloads the service list so the ticket list is
 * rebuilt.
 */
package com.galriria.life.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.SupportServiceListDropDownAdapter;
import com.galriria.life.adapter.SupportTicketsListAdapter;
import com.galriria.life.apipresenter.SupportTicketPresenter;
import com.galriria.life.databinding.FragmentSupportTicketBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.interfaces.ISupportTicketView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.models.SupportTicketsDataModel;
import com.galriria.life.models.SupportTicketsDataModel.TicketService;
import com.galriria.life.utils.Utility;

import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupportTicketFragment extends Fragment implements ISupportTicketView {

    /*
     * BINDING
     * */
    public FragmentSupportTicketBinding binding;

    /*
     * CONTEXT
     * */
    Activity activity;
    Context context;

    /*
     * PRESENTER
     * */
    SupportTicketPresenter presenter;

    /**
     * VARIABLES
     * */
    String message, txnId;

    /**
     * Service chosen in the dropdown; null means nothing is picked, which checkValidation rejects,
     * and clearData sets it back to null after a successful submit.
     */
    TicketService ticketService;

    public SupportTicketFragment() {
    }

    public static SupportTicketFragment newInstance() {
        SupportTicketFragment fragment = new SupportTicketFragment();
        // The bundle stays empty; nothing in this class reads its arguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false inflates without attaching to the container, since the fragment manager
        // attaches the returned root itself.
        binding = DataBindingUtil.bind(inflater
                .inflate(R.layout.fragment_support_ticket, container, false));
        /*
         * Context Initialization
         * */
        context = getActivity();
        activity = getActivity();
        presenter = new SupportTicketPresenter();
        // The view must be registered before any request is sent, so the presenter has somewhere
        // to deliver the callbacks below.
        presenter.setView(this);

        setListener();

        userProfile();
        getServiceList();
        return binding.getRoot();
    }

    /**
     * Swaps the content of R.id.frameLayout in the parent manager; with no addToBackStack call,
     * the swap is not recorded on the back stack.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));
        binding.btnBack.setOnClickListener(v -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        binding.btnSave.setOnClickListener(v -> {
            checkValidation();
        });
    }

    private void userProfile() {
        // Each request first checks connectivity; when offline it only shows the network alert and
        // sends nothing.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getServiceList() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getTicketServiceList(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Checks run in a fixed order (service, then transaction id, then message), and only the first
     * failure is reported, with focus moved to that field. requireNonNull throws if a field
     * returns null text instead of treating it as empty. TextUtils.isEmpty only rejects zero
     * length, so a single space passes.
     */
    void checkValidation() {
        txnId = Objects.requireNonNull(binding.etTxnId.getText()).toString();
        message = Objects.requireNonNull(binding.etMessage.getText()).toString();
        if (ticketService == null) {
            new CustomToastNotification(activity, "Please Select Service");
        } else if (TextUtils.isEmpty(txnId)) {
            binding.etTxnId.requestFocus();
            new CustomToastNotification(activity, "Please Enter Transaction Id");
        } else if (TextUtils.isEmpty(message)) {
            binding.etMessage.requestFocus();
            new CustomToastNotification(activity, "Please Enter Message");
        } else {
            submitTicketsApi();
        }


    }

    private void submitTicketsApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The form sends the service's label, while the dropdown displays its name; the fields
            // are posted as service, txnid and message.
            builder.addFormDataPart("service", ticketService.getLabel())
                    .addFormDataPart("txnid", txnId)
                    .addFormDataPart("message", message);
            RequestBody requestBody = builder.build();
            presenter.submitTicketsApi(activity, requestBody, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Resets the stored selection as well as the visible text, so the next save requires a new
     * pick.
     */
    void clearData() {
        ticketService = null;
        binding.atvSelectService.setText("");
        binding.etTxnId.setText("");
        binding.etMessage.setText("");
    }

    @Override
    public void onSuccess(BaseResponse body) {
        // A null body is ignored without any message to the user.
        if (body != null) {
            if (body.isStatus()) {
                // The form is cleared before the dialog shows. Its Ok action refetches the list so
                // the new ticket appears. On failure the Ok action does nothing and the input is
                // kept for another try.
                clearData();
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> getServiceList());
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {

        if (body != null) {

            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                // With a null or empty AEPS value the label falls back to "₹ 0.00".
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is shown, e.g. "First Last" becomes
                    // "Hi, First !".
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

        }
    }

    @Override
    public void onServiceListSuccess(SupportTicketsDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                // The list is only made visible and bound when tickets exist; this method never
                // hides it for an empty result.
                if (body.getTicket() != null && !body.getTicket().isEmpty()) {
                    binding.tvRequest.setVisibility(View.VISIBLE);
                    binding.rvTicketsList.setVisibility(View.VISIBLE);
                    SupportTicketsListAdapter adapter = new SupportTicketsListAdapter(body.getTicket());
                    binding.rvTicketsList.setItemAnimator(new DefaultItemAnimator());
                    binding.rvTicketsList.setNestedScrollingEnabled(false);
                    binding.rvTicketsList.setAdapter(adapter);
                }

                if (body.getTicketServices() != null && !body.getTicketServices().isEmpty()) {
                    // Each response builds a new adapter that replaces the previous one, together
                    // with its click listener.
                    SupportServiceListDropDownAdapter dropDownItemAdapter = new SupportServiceListDropDownAdapter(context, R.id.tvItemName, body.getTicketServices());
                    binding.atvSelectService.setAdapter(dropDownItemAdapter);
                    binding.atvSelectService.setOnItemClickListener((parent, view, position, id) -> {
                        Object selectedItem = parent.getItemAtPosition(position);
                        if (selectedItem instanceof TicketService) {
                            ticketService = (TicketService) selectedItem;
                            // The false argument sets the text without filtering, so the dropdown
                            // does not reopen on the chosen name.
                            binding.atvSelectService.setText(ticketService.getName(), false);
                        }
                    });
                }

            } else {
                // A failed status with a null message shows nothing.
                if (body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                    });
                }
            }
        }
    }

}

/*
 * Shows the receipt for one product purchase, built from the purchase result and the product
 * passed in the fragment's arguments. It calls PlayerService.onSuccess or onFailed to match the
 * result and offers a PDF download and a button back to the home tab. onCreateView reads the
 * arguments, fills the receipt, wires the buttons and requests the profile for the header, which
 * the presenter returns through onViewProfileSuccess. What setData starts through PlayerService is
 * stopped in onDestroyView.
 */
package com.galriria.life.fragments.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentProductTransactionBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.ProductListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.utils.GeneratePdf;
import com.galriria.life.utils.PermissionCaller;
import com.galriria.life.utils.Utility;

import java.io.File;

public class ProductTransactionFragment extends Fragment implements IUserDetailView {

    Context context;
    Activity activity;
    public FragmentProductTransactionBinding binding;
    UserDetailPresenter presenter;
    private BottomNavigationView bottomNavigationView;
    ProductPurchaseDataModel.ProductPurchaseData transactionData;
    ProductListDataModel.ProductListData productListData;
    /**
     * Guards the download button against repeat taps; the click handler sets and clears it.
     */
    boolean onCLickAction = false;
    String pdfTitle = "Product";
    /**
     * Last generated receipt file; it stays null until a download produces one.
     */
    File pdfFile = null;

    public ProductTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * newInstance supplies an empty bundle, so both models read in onCreateView end up null and
     * setData hides the download card.
     */
    public static ProductTransactionFragment newInstance() {
        ProductTransactionFragment fragment = new ProductTransactionFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_product_transaction, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        // A fragment created without any arguments fails here with an AssertionError instead of
        // rendering an empty receipt.
        if (getArguments() != null) {
            transactionData = (ProductPurchaseDataModel.ProductPurchaseData) getArguments().getSerializable("KEY_MODEL_PRODUCT_TRANSACTION");
            productListData = (ProductListDataModel.ProductListData) getArguments().getSerializable("KEY_MODEL_PRODUCT_LIST_ITEM_DATA");
        } else {
            throw new AssertionError();
        }
        // The bottom navigation belongs to the host activity, so the activity's layout must
        // contain bottomNavigationView; btnGoToHome uses it.
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);
        setData();
        setListener();
        userProfile();
        return binding.getRoot();
    }

    void setData() {
        if (transactionData != null) {
            // Any status containing "success" counts as successful; every other value, such as
            // "failed", takes the failure branch.
            if (transactionData.getStatus().contains("success")) {
                PlayerService.onSuccess(context);
                binding.tvStatus.setText(getString(R.string.payment_successful));
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
                binding.tvTotalAmount.setTextColor(ContextCompat.getColor(context, R.color.color00B400));
            } else {
                PlayerService.onFailed(context);
                binding.tvStatus.setText(getString(R.string.payment_failed));
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
                binding.tvTotalAmount.setTextColor(ContextCompat.getColor(context, R.color.colorE71322));
            }
            binding.cvDownloadView.setVisibility(View.VISIBLE);
            binding.tvProductName.setText(transactionData.getItem());
            binding.tvTransactionId.setText("Transaction: " + transactionData.getTxnid());
            // Uses the converted reply date when the conversion gives text; otherwise it falls
            // back to Utility.transactionDateConvert() with no argument, and leaves the date view
            // unchanged if that is empty too.
            if (!Utility.transactionResponseDateConvert(transactionData.getDate()).isEmpty()) {
                binding.tvDate.setText("Date: " + Utility.transactionResponseDateConvert(transactionData.getDate()));
            } else {
                if (!Utility.transactionDateConvert().isEmpty()) {
                    binding.tvDate.setText("Date: " + Utility.transactionDateConvert());
                }
            }

            binding.tvProductValue.setText(transactionData.getItem());
            // productListData is read only on this branch, so it must be present whenever
            // transactionData is; ".00" is appended as text, so a price of 250 shows as "250.00
            // /-".
            binding.tvPriceValue.setText(productListData.getPrice() + ".00" + " /-");
            binding.tvDiscountValue.setText(productListData.getDiscount() + ".00 /-");
            binding.tvTotalAmount.setText("₹ " + productListData.getTotalPrice() + ".00");

        } else {
            binding.cvDownloadView.setVisibility(View.GONE);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));

        binding.btnGoToHome.setOnClickListener(view -> {
            // Clears every back stack entry, not just the top one, before switching the bottom
            // navigation to home.
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        binding.btnDownload.setOnClickListener(view -> {
            // The flag blocks repeat taps while the PDF is made. It is cleared once the attempt
            // finishes, whether or not a file was made.
            if (!onCLickAction) {
                onCLickAction = true;
                // The PDF is made only with storage permission; without it, the tap only resets
                // the flag.
                if (PermissionCaller.hasStoragePermission(activity)) {
                    pdfFile = GeneratePdf.generateProductPDF(activity, pdfTitle, transactionData, productListData, "DOWNLOAD");
                    if (pdfFile != null) {
                        onCLickAction = false;
                    }
                }
                onCLickAction = false;
            }
        });
    }

    //Utility Function
    private void loadFragment(Fragment fragment) {
        // Unlike loadFragment on the product list screen, this one empties the back stack before
        // the replace.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                // A missing or empty AEPS balance is shown as "₹ 0.00" here.
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }
            String notificationCount = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(notificationCount);
            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Greets the user with the first whitespace-separated word of the name, so
                    // "First Last" shows "Hi, First !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops what setData started through PlayerService once the receipt view is torn down.
        PlayerService.onStop();
    }
}

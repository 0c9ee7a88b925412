/*
 * Shows the products the user can buy and lets them narrow the list by name. A tapped product goes
 * through wallet checks, a review sheet and an MPIN sheet before the purchase is posted.
 * onCreateView connects the presenter to this fragment, then requests the profile and the product
 * list; the presenter reports back through the IProductView callbacks below. productsList holds
 * the full list, shownList holds what the adapter shows, and selectedIndex is kept as a position
 * in productsList, so the purchase request and the transaction screen read the same product. A
 * purchase result, whether success or failure, is stored in transferData and replaces this
 * fragment with ProductTransactionFragment.
 */
package com.galriria.life.fragments.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.ProductAdapter;
import com.galriria.life.apipresenter.ProductServicePresenter;
import com.galriria.life.databinding.FragmentProductBinding;
import com.galriria.life.extra.CommonMPINVerificationBottomSheetDialog;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.extra.ProductReviewBottomSheetDialog;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IProductView;
import com.galriria.life.models.ProductListDataModel;
import com.galriria.life.models.ProductPurchaseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductServiceFragment extends Fragment implements IProductView {

    Context context;
    Activity activity;
    public FragmentProductBinding binding;
    ProductServicePresenter presenter;
    ProductAdapter adapter;
    /**
     * Full list from the last successful product-list response; it is null until that response
     * arrives, and filterList, productBuyApi and navigateToTxnScreen all read it.
     */
    List<ProductListDataModel.ProductListData> productsList;
    /** The list the adapter shows: productsList, or the matches of the last search. */
    List<ProductListDataModel.ProductListData> shownList;
    /**
     * Current text of the search box, updated on each keystroke; filtering by it waits for the
     * keyboard's search or done action.
     */
    String searchKey = "";
    /**
     * Position of the chosen product in productsList, not in shownList; productBuyApi and
     * navigateToTxnScreen both index with it.
     */
    int selectedIndex = 0;
    /**
     * Purchase result handed to the transaction screen; it is set from a purchase response or by
     * navigateTransactionScreen.
     */
    ProductPurchaseDataModel.ProductPurchaseData transferData;
    /**
     * Wallet balance text from the profile response; it stays "0.00" until a profile with a wallet
     * balance arrives, so taps made before then get the zero-balance toast.
     */
    String walletAmount = "0.00";

    public ProductServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty argument bundle; nothing in this fragment reads the
     * arguments.
     */
    public static ProductServiceFragment newInstance() {
        ProductServiceFragment fragment = new ProductServiceFragment();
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
        // Inflates without attaching to container, because the fragment manager adds the returned
        // root view itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_product, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new ProductServicePresenter();
        // The presenter must have its view before any request is made, because results are
        // delivered to this fragment's callbacks.
        presenter.setView(this);
        setListener();
        // Profile and list are requested independently; the list's click handler reads whatever
        // walletAmount holds at the moment of the tap.
        userProfile();
        getProductList();
        return binding.getRoot();
    }

    /**
     * Parses a fixed JSON purchase reply into transferData and opens the transaction screen with
     * it, the same path onSuccess takes with a server reply; a parse error is only logged, and no
     * navigation happens.
     */
    void navigateTransactionScreen() {
        String jsonString = "{\n" +
                "  \"status\": true,\n" +
                "  \"message\": \"Product Purchased Successfully\",\n" +
                "  \"data\": {\n" +
                "    \"date\": \"2024-10-15 14:04:11\",\n" +
                "    \"name\": \"Sample User\",\n" +
                "    \"txnid\": \"TXNPRD3880533664\",\n" +
                "    \"status\": \"success\",\n" +
                "    \"item\": \"Back Pannel\",\n" +
                "    \"support\": \"sasa\",\n" +
                "    \"amounts\": \"1\"\n" +
                "  }\n" +
                "}";
        try {
            // Parse the JSON string
            JSONObject jsonObject = new JSONObject(jsonString);

            // Get the "data" object from the root object
            JSONObject dataJson = jsonObject.getJSONObject("data");

            // Manually read each key and value from the "data" object
            String date = dataJson.getString("date");
            String name = dataJson.getString("name");
            String txnId = dataJson.getString("txnid");
            String status = dataJson.getString("status");
            String item = dataJson.getString("item");
            String support = dataJson.getString("support");
            String amount = dataJson.getString("amounts");

            transferData = new ProductPurchaseDataModel.ProductPurchaseData(date, name, txnId, status, item, support, amount);
            // navigateToTxnScreen also reads productsList at selectedIndex, so the product list
            // must already be loaded when this runs.
            navigateToTxnScreen();
        } catch (JSONException e) {
            // Handle any JSON parsing errors
            Log.e("Error", "Failed: " + e.getMessage(), e);
        }
    }

    void setListener() {
        // Opens the drawer only when the host is DashboardActivity; in any other host the tap does
        // nothing.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(v -> loadFragment(new NotificationFragment()));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKey = s.toString();
                // Only clearing the box acts here, restoring the full list at once; non-empty text
                // is filtered on the keyboard action set below.
                if (searchKey.isEmpty()) {
                    filterList(searchKey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean action = false;
            // Both the search key and the done key run the filter; returning true marks the action
            // as handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                //Call here function that you want to call when you click search button on your keyboard.
                Utility.hideKeyboardFromActivity(activity);
                // An empty key is skipped because clearing the text already restored the list in
                // onTextChanged.
                if (!searchKey.isEmpty()) {
                    filterList(searchKey);
                }
                action = true;
            }
            return action;
        });
    }

    /**
     * Posts the selected product's id as the multipart form field product_id, so id 12 is sent as
     * "12"; replies arrive through the ProductPurchaseDataModel callbacks below.
     */
    void productBuyApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("product_id", String.valueOf(productsList.get(selectedIndex).getId()))
                    .build();

            presenter.productBuyApi(activity, Utility.getHeader(activity), requestBody, true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(context)) {
            presenter.getViewProfile(activity, Utility.getHeader(context), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(context);
        }
    }

    private void getProductList() {
        if (NetworkAlertUtility.isInternetConnection2(context)) {
            presenter.getProductList(activity, Utility.getHeader(context), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(context);
        }
    }

    void showBottomSheet() {
        CommonMPINVerificationBottomSheetDialog bottomSheetDialog = new CommonMPINVerificationBottomSheetDialog(context, v -> {
            productBuyApi();
        });
    }

    void navigateToTxnScreen() {
        // Does nothing without a purchase result; otherwise it passes both the result and the
        // selected product, which ProductTransactionFragment reads under these same two keys.
        if (transferData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_MODEL_PRODUCT_TRANSACTION", transferData);
            bundle.putSerializable("KEY_MODEL_PRODUCT_LIST_ITEM_DATA", productsList.get(selectedIndex));
            ProductTransactionFragment fragmentB = new ProductTransactionFragment();
            fragmentB.setArguments(bundle);
            loadFragment(fragmentB);
        }
    }

    /**
     * Matches product names by case-insensitive substring: with the key "oil", both "Hair Oil" and
     * "OIL CAN" match. An empty key shows productsList again. When nothing matches, the list view
     * is hidden and the adapter and shownList stay as they were.
     */
    public void filterList(String filterkey) {
        if (!filterkey.isEmpty()) {
            ArrayList<ProductListDataModel.ProductListData> filteredList = new ArrayList<ProductListDataModel.ProductListData>();
            for (ProductListDataModel.ProductListData item : productsList) {
                if (item.getName().toLowerCase().contains(filterkey.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            if (filteredList.isEmpty()) {
                binding.rvProductList.setVisibility(View.GONE);
            } else {
                binding.rvProductList.setVisibility(View.VISIBLE);
                // shownList must be set together with the adapter data, because the click handler
                // maps tapped positions through it.
                adapter.setDataList(shownList = filteredList);
            }
        } else {
            binding.rvProductList.setVisibility(View.VISIBLE);
            adapter.setDataList(shownList = productsList);
        }
    }

    /**
     * Replaces the content of frameLayout, and the transaction is not added to the back stack.
     */
    private void loadFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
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
    public void onSuccess(ProductPurchaseDataModel body) {
        // A null body is ignored. A true status with purchase data opens the transaction screen; a
        // false status shows the server message with a Retry button whose action is empty.
        if (body != null) {
            if (body.isStatus()) {
                if (body.getProductPurchaseData() != null) {
                    transferData = body.getProductPurchaseData();
                    navigateToTxnScreen();
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                });
            }
        }
    }
    @Override
    public void onTransactionFailed(ProductPurchaseDataModel body) {
        // A failed purchase still opens the transaction screen when data came back, where setData
        // shows the failure; without data, the message is shown, if there is one.
        if (body != null) {
            if (body.getProductPurchaseData() != null) {
                transferData = body.getProductPurchaseData();
                navigateToTxnScreen();
            } else {
                if(body.getMessage() != null) {
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                    });
                }
            }
        }
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                // A missing or empty AEPS balance is shown as "₹ 0".
                if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                    binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
                } else {
                    binding.includeLayout.tvAepsAmount.setText("₹ 0");
                }
                String notificationCount = String.valueOf(body.getNotCount());
                binding.includeLayout.notificationCount.setText(notificationCount);
                if (body.getUser() != null) {
                    if (body.getUser().getName() != null) {
                        // Greets the user with the first whitespace-separated word, so "First
                        // Last" shows "Hi, First !".
                        String[] nameParts = body.getUser().getName().split("\\s+");
                        binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                    }
                    if (body.getUser().getWallet_balance() != null) {
                        // Kept for the wallet checks in the product click handler, not only for
                        // display.
                        walletAmount = body.getUser().getWallet_balance();
                        binding.includeLayout.tvWalletAmount.setText("₹ " + walletAmount);
                    }
                }
            }
        }
    }

    @Override
    public void onProductListSuccess(ProductListDataModel body) {
        if (body != null) {
            if (body.isStatus()) {
                if (body.getProductListData() != null && !body.getProductListData().isEmpty()) {
                    // Both references start on the same list; filterList later points shownList at
                    // a filtered copy.
                    productsList = shownList = body.getProductListData();
                    adapter = new ProductAdapter(activity, body.getProductListData(), index -> {
                        // The tapped position counts in the shown list, which a search may have
                        // narrowed; it is turned into the product's position in the full list.
                        selectedIndex = index = productsList.indexOf(shownList.get(index));
                        // This is an exact string comparison: only a balance of "0.00" takes this
                        // branch, and any other text goes on to Utility.checkWalletAmount.
                        if (walletAmount.equalsIgnoreCase("0.00")) {
                            new CustomToastNotification(activity, "Your wallet balance is 0.");
                        } else {
                            // A product without a total price gets no response to the tap.
                            if (body.getProductListData().get(index).getTotalPrice() != null) {
                                // The balance counts as insufficient when checkWalletAmount
                                // returns false for the wallet text against this product's total
                                // price.
                                if (!Utility.checkWalletAmount(walletAmount, body.getProductListData().get(index).getTotalPrice())) {
                                    new CustomToastNotification(activity, "Your wallet balance is insufficient.");
                                } else {
                                    // Confirming the review sheet leads to showBottomSheet, whose
                                    // MPIN callback sends the purchase.
                                    ProductReviewBottomSheetDialog bottomSheetDialog = new ProductReviewBottomSheetDialog(activity, body.getProductListData().get(index), v -> {
                                        showBottomSheet();
                                    });
                                }
                            }
                        }
                    });
                    binding.rvProductList.setVisibility(View.VISIBLE);
                    // The search box is shown only once there is a non-empty list to search.
                    binding.tilSearch.setVisibility(View.VISIBLE);
                    binding.rvProductList.setItemAnimator(new DefaultItemAnimator());
                    binding.rvProductList.setNestedScrollingEnabled(false);
                    binding.rvProductList.setAdapter(adapter);
                } else {
                    // An empty or missing list shows this dialog and leaves the list and search
                    // views untouched.
                    new CustomAlertDialog(activity, "Data Not Found", "Ok", v -> {
                    });
                }
            } else {
                new CustomAlertDialog(activity, body.getMessage(), "Retry", v -> {
                });
            }
        }
    }
}

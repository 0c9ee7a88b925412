/*
 * Shows the payout menu: a vertical list of four fixed options, each opening its own payout screen
 * in the host's frameLayout container, plus a header filled from the user's profile. onCreateView
 * binds the layout, makes this fragment the presenter's view, sets the header listeners and builds
 * the list. It then asks the presenter for the profile when a connection is present. The presenter
 * answers through onViewProfileSuccess, which writes the wallet amounts, notification count and
 * greeting into the included header layout.
 */
package com.galriria.life.fragments.payout2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.DmtOptionAdapter;
import com.galriria.life.apipresenter.Payout2ServicePresenter;
import com.galriria.life.databinding.FragmentPayoutServiceOptionBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IPayout2ServiceView;
import com.galriria.life.models.ItemModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class Payout2OptionFragment extends Fragment implements IPayout2ServiceView {

    /**
     * newInstance attaches an empty Bundle, and nothing in this fragment reads arguments.
     */
    public static Payout2OptionFragment newInstance() {
        Payout2OptionFragment fragment = new Payout2OptionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    FragmentPayoutServiceOptionBinding binding;
    Context context;
    Activity activity;
    Payout2ServicePresenter presenter;
    StorageUtil storageUtil;
    boolean isKycComplete = false;
    public Payout2OptionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated detached (attachToRoot false) and then bound, because the
        // framework attaches the returned root itself; every later step reaches views through
        // binding, so this must come first.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_payout_service_option, container,false));
        context = getActivity();
        activity = getActivity();
        presenter = new Payout2ServicePresenter();
        // The view must be set before userProfile runs, because the presenter reports the profile
        // back through onViewProfileSuccess on this fragment.
        presenter.setView(Payout2OptionFragment.this);
        storageUtil = StorageUtil.getInstance(context);
        setListener();
        setData();
        userProfile();
        return binding.getRoot();
    }

    // Start: Common Methods

    private void userProfile() {
        // Without a connection no request is made and only the failure alert appears, so the
        // header keeps whatever the layout shows by default.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        }else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    // End: Common Methods

    void setData() {
        List<ItemModel> itemList = new ArrayList<>();
        // The order of these four items is the position the click handler in
        // setOtherServiceViewData relies on, so any reorder or insert here must be matched there.
        itemList.add(new ItemModel("Add Account", 0, ""));
        itemList.add(new ItemModel("Upload Account Document", 0, ""));
        itemList.add(new ItemModel("Account Status", 0, ""));
        itemList.add(new ItemModel("Payout", 0, ""));
        setOtherServiceViewData(itemList);
        binding.tvTitle.setText("Payout");
    }

    private void setOtherServiceViewData(List<ItemModel> list) {
        binding.rvPayoutService.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Positions map to screens by index: 0 adds an account, 1 uploads the account document, 2
        // shows account status and 3 opens the send-money screen; any other position does nothing.
        DmtOptionAdapter adapter = new DmtOptionAdapter(list, position -> {
            if (position == 0) {
                loadFragment(new AddPayout2AccountFragment());
            } else if (position == 1) {
                loadFragment(new Payout2UploadAccountDocFragment());
            } else if (position == 2) {
                loadFragment(new Payout2AccountStatusFragment());
            } else if (position == 3) {
                loadFragment(new Payout2SendMoneyFragment());
            }
        });
        binding.rvPayoutService.setItemAnimator(new DefaultItemAnimator());
        binding.rvPayoutService.setNestedScrollingEnabled(false);
        binding.rvPayoutService.setAdapter(adapter);
    }

    void setListener() {
        // The drawer opens only when the host is a DashboardActivity; under any other activity the
        // menu icon does nothing.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });
    }

    private void loadFragment(Fragment fragment) {
        // Replaces whatever sits in frameLayout and records the step on the back stack under
        // "payout", so Back returns to this menu.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment).addToBackStack("payout")
                .commit();
    }

    // View Presenter Methods

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        // A null body leaves the header untouched.
        if (body != null) {
            // A null or empty AEPS balance is shown as "₹ 0.00" instead of a bare rupee sign.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("\u20b9 " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("\u20b9 0.00");
            }
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    // Only the first whitespace-separated word is used: a name of "First Last"
                    // splits into ["First", "Last"] and shows "Hi, First !".
                    String[] userName = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + userName[0] + " !");
                }
                // A null wallet balance leaves the existing wallet text in place.
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("\u20b9 " + body.getUser().getWallet_balance());
                }
            }
        }
    }
}

/*
 * Builds the AEPS operations screen: it inflates the layout, wires the header's menu and
 * notification buttons, asks UserDetailPresenter for the user's profile and hosts three
 * transaction pages in a ViewPager2 with matching tabs. The presenter answers through
 * onViewProfileSuccess, which fills the shared header with the AEPS wallet, notification count,
 * first name and main wallet balance. onCreateView creates the binding and the presenter before
 * the profile request is sent, so the callback always has both to work with.
 */
package com.galriria.life.fragments.aeps2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.adapter.AepsViewPagerAdapter;
import com.galriria.life.apipresenter.UserDetailPresenter;
import com.galriria.life.databinding.FragmentAepsOperationBinding;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserDetailView;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;

import java.util.Arrays;
import java.util.List;

public class Aeps2OperationFragment extends Fragment implements IUserDetailView {

    Context context;
    Activity activity;
    public FragmentAepsOperationBinding binding;
    UserDetailPresenter presenter;

    public Aeps2OperationFragment() {
        // Required empty public constructor
    }
    /**
     * The attached Bundle is empty, so getArguments() is non-null but holds no keys.
     */
    public static Aeps2OperationFragment newInstance() {
        Aeps2OperationFragment fragment = new Aeps2OperationFragment();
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
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_operation, container, false));
        context = getActivity();
        activity = getActivity();
        setListener();
        // The presenter must be created and given this view before userProfile runs, because the
        // result comes back through onViewProfileSuccess on this fragment.
        presenter = new UserDetailPresenter();
        presenter.setView(this);
        userProfile();
        setAdapter();
        return binding.getRoot();
    }

    private void userProfile(){
        // With no connection no request is sent and an alert is shown instead, so the header keeps
        // its layout defaults.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity),false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // Only a DashboardActivity host has a drawer to open; in any other host the tap does
            // nothing.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));
    }
    void setAdapter() {
        List<Fragment> fragments = Arrays.asList(
                new AEPS2BalanceInquiryFragment(),
                new AEPS2MiniSatementFragment(),
                new AEPS2CashWithdrawFragment()
        );

        // List order fixes each page's position: 0 balance inquiry, 1 mini statement, 2 cash
        // withdraw, which must match the labels in the mediator switch below.
        AepsViewPagerAdapter adapter = new AepsViewPagerAdapter(fragments, getParentFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);
        // Swiping is turned off, so pages change only when a tab is tapped through the mediator.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        new TabLayoutMediator(binding.aepsTab, binding.viewPager,
                (tab, position) -> {
                    // A position outside 0–2 leaves its tab without text, so a page added to the
                    // list also needs a case here.
                    switch (position) {
                        case 0:
                            tab.setText("Balance Inquiry");
                            break;
                        case 1:
                            tab.setText("Mini Statement");
                            break;
                        case 2:
                            tab.setText("Cash Withdraw");
                            break;
                    }
                }).attach();
    }
    private void loadFragment(Fragment fragment) {
        // Swaps this whole screen out of frameLayout in the parent manager without adding to the
        // back stack, so Back does not return here.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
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
        if (body!=null){
            // A null or empty AEPS wallet shows "₹ 0.00"; any other value is shown as sent,
            // unformatted, e.g. "1250.5" becomes "₹ 1250.5".
            if (body.getAepsWallet()!= null && !body.getAepsWallet().isEmpty()){
                binding.includeLayout.tvAepsAmount.setText("₹ "+body.getAepsWallet());
            }else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String count=String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
            if (body.getUser()!=null){
                if (body.getUser().getName()!= null){
                    // Splitting on runs of whitespace keeps only the first word, e.g. "First Last"
                    // gives "Hi, First !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, "+nameParts[0]+" !");
                }
                // A null balance leaves the previous text in place rather than clearing it.
                if (body.getUser().getWallet_balance()!= null){
                    binding.includeLayout.tvWalletAmount.setText("₹ "+body.getUser().getWallet_balance());
                }
            }
        }
    }
}

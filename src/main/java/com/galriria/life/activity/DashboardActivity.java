/*
 * Runs the main screen, where a bottom navigation bar and a side drawer both swap fragments into
 * the frameLayout container, and a presenter fetches KYC data and performs logout. onCreate
 * inflates the binding, gives this activity to the presenter as its view, shows a HomeFragment,
 * looks up the drawer header rows, attaches their handlers, and then requests KYC data.
 * onKycDataSuccess saves the KYC status string in StorageUtil under KEY_KYC_STATUS. checkKycStatus
 * and checkKycDetailStatus later read that string to decide which screen or dialog a drawer tap
 * leads to. A HOME_FRAGMENT_ACTIVE flag in the same storage is set true on create and cleared on
 * pause, when the drawer opens, and in openDrawer.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.galriria.life.R;
import com.galriria.life.apipresenter.HomePagePresenter;
import com.galriria.life.databinding.ActivityDashboardBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomLogoutAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.ActiveServiceFragment;
import com.galriria.life.fragments.CommissionPlanFragment;
import com.galriria.life.fragments.HomeFragment;
import com.galriria.life.fragments.PrivacyPolicyFragment;
import com.galriria.life.fragments.RechargeCommissionFragment;
import com.galriria.life.fragments.SupportFragment;
import com.galriria.life.fragments.SupportTicketFragment;
import com.galriria.life.fragments.TermAndConditionFragment;
import com.galriria.life.fragments.TransactionFragment;
import com.galriria.life.fragments.add_fund.AddDigitalBankFragment;
import com.galriria.life.fragments.add_fund.AddFundBankFragment;
import com.galriria.life.fragments.add_fund.FundFragment;
import com.galriria.life.fragments.aeps_wallet_to_wallet.AEPSWalletToWalletTxnFragment;
import com.galriria.life.fragments.kyc.EkycFormFragment;
import com.galriria.life.fragments.kyc.EkycShowStatusFragment;
import com.galriria.life.fragments.kyc.digital.DigitalKycOptionFragment;
import com.galriria.life.fragments.profile.ProfileFragment;
import com.galriria.life.fragments.wallet_transfer.WalletToWalletTxnFragment;
import com.galriria.life.interfaces.IHomeView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.KycDataModal;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

public class DashboardActivity extends BaseActivity implements IHomeView, NavigationBarView.OnItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Binding for activity_dashboard; its drawerLayout, navigationView, bottomNavigationView and
     * rlAddFund views are used throughout, so it must be assigned before anything else in onCreate
     * touches views.
     */
    ActivityDashboardBinding binding1;
    public Activity activity;
    /**
     * Both this field and activity point to this instance; dialogs and presenter calls use them,
     * while getContext below returns null.
     */
    public Context context;
    /**
     * Given this activity as its view in onCreate, before getKycData or logoutApi can issue a
     * request.
     */
    HomePagePresenter presenter;
    /**
     * Only the first home screen uses this instance; later home selections build a new
     * HomeFragment.
     */
    HomeFragment homeFragment;
    FragmentManager fragmentManager;
    /**
     * Re-read from frameLayout at the start of each drawer handler, so it holds whatever the
     * container showed at the last tap.
     */
    Fragment currentFragment;
    StorageUtil storageUtil;

    /**
     * These rows sit inside the navigation view's header, not its menu; if any lookup returned
     * null, setListener would throw NullPointerException when it attaches that row's handler.
     */
    LinearLayout llDrawerDashboard, llDrawerManualAddBank, llDrawerDigitalAddBank, llDrawerWalletToWallet,
            llDrawerCommissionsPlan, llDrawerActiveServices, llDrawerRechargeCommissionsPlan, llDrawerPrivacyPolicy,
            llDrawerTermsCondition, llLogout, llDigitalKyc, llManualKyc, llSupportTicket, llAEPSWalletToWallet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as content in one step, so setUpBottomNavigation and
        // getHeaderView can use the binding right after.
        binding1 = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);

        activity = this;
        context = this;
        presenter = new HomePagePresenter();
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(this);
        // Marks the home screen as active; within this class only this line sets the flag true.
        storageUtil.saveBoolean("HOME_FRAGMENT_ACTIVE", true);

        Utils.setStatusBarColor(activity, getResources().getColor(R.color.app_color, null));
        setUpBottomNavigation();

        homeFragment = new HomeFragment();
        // Committed with no back-stack entry, so popping the whole stack later restores the
        // container to this fragment unless a bottom tab has replaced it.
        loadFragment(homeFragment);
        storageUtil.saveBoolean("IS_SIGN_UP_SCREEN", false);

        // The drawer rows are looked up on header view 0 rather than on the activity, because they
        // live in that header.
        View header = binding1.navigationView.getHeaderView(0);
        // Initialize LinearLayouts
        llDrawerDashboard = header.findViewById(R.id.ll_dashboard);
        llDrawerManualAddBank = header.findViewById(R.id.ll_manual_add_bank);
        llDrawerDigitalAddBank = header.findViewById(R.id.ll_digital_add_bank);
        llDrawerWalletToWallet = header.findViewById(R.id.ll_wallet_to_wallet);
        llDrawerCommissionsPlan = header.findViewById(R.id.ll_commissions_plan);
        llDrawerActiveServices = header.findViewById(R.id.ll_active_services);
        llDrawerRechargeCommissionsPlan = header.findViewById(R.id.ll_recharge_commissions_plan);
        llDrawerPrivacyPolicy = header.findViewById(R.id.ll_privacy_policy);
        llDrawerTermsCondition = header.findViewById(R.id.ll_terms_condition);
        llLogout = header.findViewById(R.id.ll_btn_logout);
        llDigitalKyc = header.findViewById(R.id.ll_kyc_digital);
        llManualKyc = header.findViewById(R.id.ll_kyc_manual);
        llSupportTicket = header.findViewById(R.id.ll_support_ticket);
        llAEPSWalletToWallet = header.findViewById(R.id.ll_e_wallet_to_wallet);

        // This is the same manager that loadFragment gets from getSupportFragmentManager; it must
        // be set before any drawer handler runs.
        fragmentManager = getSupportFragmentManager();

        setListener();
        // Until the response arrives, the KYC checks read whatever KEY_KYC_STATUS already holds in
        // storage.
        getKycData();
        storageUtil.saveBoolean("IS_First_home_screen_open", false);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing in this class sets the flag back to true on resume.
        storageUtil.saveBoolean("HOME_FRAGMENT_ACTIVE", false);
    }

    /**
     * Most drawer rows share one pattern: close the drawer without animation, read the fragment in
     * frameLayout, do nothing if it is already the target type, otherwise pop the whole back stack
     * unless Home is shown, then show the target with a back-stack entry named Dashboard. Example:
     * tapping Privacy Policy while CommissionPlanFragment is shown pops the stack back to the base
     * fragment, then stacks PrivacyPolicyFragment so Back returns to the base.
     */
    void setListener() {

        // The fragment passed here is only used when no KYC status is saved; any saved status
        // opens the status screen instead.
        llDigitalKyc.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);
            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);

            // A null container still works, because null instanceof is false for every type: it
            // falls through to the pop and then the load.
            assert currentFragment != null;
            if (!(currentFragment instanceof DigitalKycOptionFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    // The pop is queued, and the transaction committed right after is queued
                    // behind it, so the new fragment lands on an emptied stack.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }

                checkKycDetailStatus(new DigitalKycOptionFragment());
            }

        });
        llManualKyc.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);
            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);

            assert currentFragment != null;
            if (!(currentFragment instanceof EkycFormFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                checkKycDetailStatus(new EkycFormFragment());
            }

        });

        // This button lives in the main layout rather than the drawer, so there is no drawer to
        // close here.
        binding1.rlAddFund.setOnClickListener(v -> {
            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);
            assert currentFragment != null;
            if (!(currentFragment instanceof FundFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                // The entry name Dashboard is shared by every stacked transaction; the pops here
                // pass null and clear the whole stack rather than popping by name.
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new FundFragment());
                fragmentTransaction.commit();
            }
        });

        // The status bar follows the drawer: it turns white with setDarkStatusBar when the drawer
        // is fully open, and goes back to app_color with setLightStatusBar when it closes.
        binding1.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                setDarkStatusBar();
                changeStatusBarColor(getResources().getColor(R.color.white,null));
                // Opening the drawer clears the home flag, and closing it does not set the flag
                // back.
                storageUtil.saveBoolean("HOME_FRAGMENT_ACTIVE",false);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                setLightStatusBar();
                changeStatusBarColor(getResources().getColor(R.color.app_color,null));
            }

            @Override
            public void onDrawerStateChanged(int newState) {}
        });

        llDrawerDashboard.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);
            // Selecting the home item goes through onNavigationItemSelected, which clears the back
            // stack and commits a fresh HomeFragment, instead of loading a fragment here.
            binding1.bottomNavigationView.setSelectedItemId(R.id.nav_home);
        });

        llDrawerManualAddBank.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);
            if (!(currentFragment instanceof AddFundBankFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    assert currentFragment != null;
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new AddFundBankFragment());
                fragmentTransaction.commit();
            }
        });

        llDrawerDigitalAddBank.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);
            if (!(currentFragment instanceof AddDigitalBankFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    assert currentFragment != null;
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new AddDigitalBankFragment());
                fragmentTransaction.commit();
            }
        });

        llDrawerWalletToWallet.setOnClickListener(v -> {
            // Gated twice: the wallet_to_wallet service must be listed, then checkKycStatus must
            // find the status "completed". When the service check fails, the drawer stays open
            // behind the dialog.
            boolean isActive = Utility.isServiceInList(DashboardActivity.this,"wallet_to_wallet");
            if (isActive) {
                binding1.drawerLayout.closeDrawer(GravityCompat.START,false);
                // Written before the fragment and KYC checks, so it is set on every tap that
                // passes the service check, even when a KYC dialog then blocks navigation.
                storageUtil.saveString("KEY_KYC_TO_OTHER_SCREEN_NAVIGATE","WALLET_TO_WALLET");
                currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);
                if (!(currentFragment instanceof WalletToWalletTxnFragment)) {
                    if (!(currentFragment instanceof HomeFragment)) {
                        assert currentFragment != null;
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    // checkKycStatus loads without a back-stack entry, so after the pop above this
                    // screen becomes the container's base content.
                    checkKycStatus(new WalletToWalletTxnFragment());
                }
            }
            else {
                new CustomAlertDialog(context,"Service Not Active,Please Contact To Admin.","Ok",thview -> {

                });
            }
        });

        llAEPSWalletToWallet.setOnClickListener(v -> {
            // Uses the same wallet_to_wallet service key as the row above, but does not write
            // KEY_KYC_TO_OTHER_SCREEN_NAVIGATE.
            boolean isActive = Utility.isServiceInList(DashboardActivity.this,"wallet_to_wallet");
            if (isActive) {
                binding1.drawerLayout.closeDrawer(GravityCompat.START,false);
                currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);
                if (!(currentFragment instanceof AEPSWalletToWalletTxnFragment)) {
                    if (!(currentFragment instanceof HomeFragment)) {
                        assert currentFragment != null;
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    checkKycStatus(new AEPSWalletToWalletTxnFragment());
                }
            }
            else {
                new CustomAlertDialog(context,"Service Not Active,Please Contact To Admin.","Ok",thview -> {

                });
            }
        });

        // This handler and those for recharge commission, active services, privacy policy and
        // terms repeat the add-bank pattern, each with its own fragment type.
        llDrawerCommissionsPlan.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);

            assert currentFragment != null;
            if (!(currentFragment instanceof CommissionPlanFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new CommissionPlanFragment());
                fragmentTransaction.commit();
            }
        });

        llDrawerRechargeCommissionsPlan.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);

            assert currentFragment != null;
            if (!(currentFragment instanceof RechargeCommissionFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new RechargeCommissionFragment());
                fragmentTransaction.commit();
            }

        });

        llDrawerActiveServices.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);

            assert currentFragment != null;
            if (!(currentFragment instanceof ActiveServiceFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new ActiveServiceFragment());
                fragmentTransaction.commit();
            }

        });

        llDrawerPrivacyPolicy.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);

            assert currentFragment != null;
            if (!(currentFragment instanceof PrivacyPolicyFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new PrivacyPolicyFragment());
                fragmentTransaction.commit();
            }

        });

        llDrawerTermsCondition.setOnClickListener(thview -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            currentFragment = fragmentManager.findFragmentById(R.id.frameLayout);

            assert currentFragment != null;
            if (!(currentFragment instanceof TermAndConditionFragment)) {
                if (!(currentFragment instanceof HomeFragment)) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                FragmentTransaction fragmentTransaction;
                fragmentTransaction = fragmentManager.beginTransaction().addToBackStack("Dashboard");
                fragmentTransaction.replace(R.id.frameLayout, new TermAndConditionFragment());
                fragmentTransaction.commit();
            }

        });

        llLogout.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);
            // logoutApi runs only from the confirm callback of this dialog; the server's reply
            // arrives in onCheckLogoutSuccess.
            new CustomLogoutAlertDialog(activity, "Are You Sure You Went To Logout ?", v1 -> logoutApi());
        });

        // Unlike the other rows, this one neither checks the shown fragment nor pops the stack, so
        // each tap adds one more back-stack entry.
        llSupportTicket.setOnClickListener(v -> {
            binding1.drawerLayout.closeDrawer(GravityCompat.START,false);

            loadFragmentBack(new SupportTicketFragment());
        });


    }

    /**
     * Shows the fragment only when the saved status equals "completed"; "pending" gets the pending
     * dialog, and any other value, including empty, gets the not-verified dialog. Example: a saved
     * "rejected" reaches the inner else and shows the not-verified message.
     */
    void checkKycStatus(Fragment fragment) {
        String status = storageUtil.getString("KEY_KYC_STATUS");
        if (!status.isEmpty()) {
            if (status.equals("completed")) {
                // Commits without a back-stack entry, so the screen replaces the base content
                // rather than sitting on top of it.
                loadFragment(fragment);
            }
            else if (status.equals("pending")) {
                new CustomAlertDialog(activity,"Your request under pending,Please connect to admin.", "Ok", v -> {
                });
            }
            else {
                new CustomAlertDialog(activity,"Your KYC is not verified. Please complete the verification.", "Ok", v -> {
                });
            }
        }
        else {
            new CustomAlertDialog(activity,"Your KYC is not verified. Please complete the verification.", "Ok", v -> {
            });
        }
    }

    /**
     * Any non-empty status, even "pending" or "completed", opens EkycShowStatusFragment and
     * ignores the argument; only an empty status opens the given form. Example: status "completed"
     * plus a Manual KYC tap leads to the status screen, not EkycFormFragment. Both paths add a
     * back-stack entry.
     */
    void checkKycDetailStatus(Fragment fragment) {
        String status = storageUtil.getString("KEY_KYC_STATUS");
        if (!status.isEmpty()) {
            loadFragmentBack(new EkycShowStatusFragment());
        } else {
            loadFragmentBack(fragment);
        }
    }



    private void getKycData() {
        // With no connection, a network alert is shown and KEY_KYC_STATUS keeps its stored value.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getKycData(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }


    private void setUpBottomNavigation() {
        binding1.bottomNavigationView.setOnItemSelectedListener(this);
    }

    /**
     * Pops everything first, so each bottom-tab switch starts from an empty back stack, and the
     * tab's fragment is committed without an entry. An unmatched id leaves selectedFragment null,
     * so nothing is committed, but the pop has still happened.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Clear any existing fragments from the back stack
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Begun after the pop request; both are queued in order, so the replace runs on the
        // emptied stack.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment selectedFragment = null;

        if (item.getItemId() == R.id.nav_home) {
            selectedFragment = new HomeFragment();
        } else if (item.getItemId() == R.id.transaction) {
            selectedFragment = new TransactionFragment();
        } else if (item.getItemId() == R.id.support) {
            selectedFragment = new SupportFragment();
        } else if (item.getItemId() == R.id.profile) {
            selectedFragment = new ProfileFragment();
        }

        if (selectedFragment != null) {
            fragmentTransaction.replace(R.id.frameLayout, selectedFragment);
            fragmentTransaction.commit();
        }

        // Returning true makes the navigation bar show the tapped item as selected.
        return true;
    }

    /**
     * Replaces the container's content with no back-stack entry; used for the first HomeFragment
     * and for screens that pass checkKycStatus.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    /**
     * Performs the same replace but records an entry named Dashboard, so Back restores the
     * previous container content.
     */
    private void loadFragmentBack(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack("Dashboard")
                .commit();
    }

    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {

    }


    private void logoutApi() {
        // Uses the same connectivity gate as getKycData; offline, only the network alert appears
        // and the session stays.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.logoutApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

  

    /**
     * Leaves for the login screen only inside the dialog's button, and only when both the body and
     * its message are non-null; otherwise nothing is shown and the user stays here.
     */
    @Override
    public void onCheckLogoutSuccess(BaseResponse body) {
        if (body != null) {
            if (body.getMessage() != null) {
                new CustomAlertDialog(activity, body.getMessage(), "Ok", v -> {
                    // The Glide cache is cleared before leaving; finishAffinity then closes this
                    // activity and those below it in the task, so Back from login cannot return
                    // here.
                    Utility.clearGlideCache(activity);

                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    finishAffinity();
                });
            }
        }
    }

    /**
     * A true status with a non-null data status saves that string as is; a false status saves an
     * empty string, which both KYC checks treat as not verified. A true status with missing data
     * leaves the previous value. Example: status false saves an empty string, so a KYC row tap
     * opens the passed form.
     */
    @Override
    public void onKycDataSuccess(KycDataModal body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getData() != null) {
                    if (body.getData().getStatus() != null) {
                        storageUtil.saveString("KEY_KYC_STATUS",body.getData().getStatus());
                    }
                }
            } else {
                storageUtil.saveString("KEY_KYC_STATUS", "");
            }
        }
    }

    @Override
    public Context getContext() {
        // Callers of IHomeView.getContext receive null here; code in this class uses the activity
        // and context fields instead.
        return null;
    }

    /**
     * Sets the flag and the white status bar before the drawer animates open; the drawer listener
     * repeats the color and also calls setDarkStatusBar once the drawer is fully open.
     */
    public void openDrawer() {
        storageUtil.saveBoolean("HOME_FRAGMENT_ACTIVE", false);
        changeStatusBarColor(getResources().getColor(R.color.white, null));
        binding1.drawerLayout.openDrawer(GravityCompat.START);
    }
}

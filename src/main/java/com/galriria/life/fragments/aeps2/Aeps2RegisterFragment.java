/*
 * Lets the user choose a bank for AEPS and sends them to bank registration, authentication or the
 * operations screen, depending on that bank's onboarding data. When the view is created it
 * requests both the profile, which fills the shared header, and the KYC status through
 * AEPS2RegisterPresenter. onAEPSKYCStatusSuccess stores the onboarding data and decides which bank
 * radio buttons, activation rows, onboarding row and capture button are visible. The radio group
 * records the checked label in selectedBank, and the capture button reads both that label and the
 * stored onboarding data, so it can only move on after the status response has arrived and a bank
 * is checked. The chosen bank is also saved under AEPS_2_SELECT_BANK in StorageUtil.
 */
package com.galriria.life.fragments.aeps2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.AEPS2RegisterPresenter;
import com.galriria.life.databinding.FragmentAeps2RegisterBinding;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPS2View;
import com.galriria.life.models.AepsBankRegisterDataModel;
import com.galriria.life.models.AepsRegisterDataModel;
import com.galriria.life.models.OnboardingUserDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.Utils;

import java.util.Objects;

public class Aeps2RegisterFragment extends Fragment implements IAEPS2View {
    Context context;
    Activity activity;
    public FragmentAeps2RegisterBinding binding;
    AEPS2RegisterPresenter presenter;
    /**
     * Holds the checked radio button's text, and stays null until the user checks one. The capture
     * handler matches it against the exact labels "Fino Bank", "Nsdl Bank" and "Airtel Bank", and
     * any other label takes the last branch.
     */
    String selectedBank;
    /**
     * Set only by a successful KYC-status response with data. While it is null, the capture button
     * shows the "Please Select Bank" toast even when a bank is checked.
     */
    OnboardingUserDataModel.OnboardingUserData onboardingUserData;


    public Aeps2RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Aeps2RegisterFragment.
     */
    public static Aeps2RegisterFragment newInstance() {
        Aeps2RegisterFragment fragment = new Aeps2RegisterFragment();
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
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps_2_register, container, false));
        context = getActivity();
        activity = getActivity();

        // Both requests below are sent one after the other with no wait between them. Their
        // results arrive separately through onViewProfileSuccess and onAEPSKYCStatusSuccess, so
        // neither may depend on the other having run.
        presenter = new AEPS2RegisterPresenter();
        presenter.setView(this);
        setBgImage();
        userProfile();
        getAepsKycStatus();
        setListener();


        return binding.getRoot();
    }

    /**
     * Only sets the title text, despite the method name.
     */
    void setBgImage() {
        binding.tvTitle.setText("AEPS Registration");
    }

    void setListener() {
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.groupRadio.setOnCheckedChangeListener((group, checkedId) -> {
            // The label text, not the view id, becomes selectedBank, so renaming a radio button's
            // text changes where the capture button routes.
            RadioButton radioButton = group.findViewById(checkedId);
            selectedBank = radioButton.getText().toString();

        });

        binding.btnCapture.setOnClickListener(view -> {
            StorageUtil storageUtil=StorageUtil.getInstance(context);
            // Both values must be present; missing onboarding data gives the same toast as no bank
            // selected.
            if (onboardingUserData != null && selectedBank!=null){
                // For Fino and Nsdl a registration flag of "1" means registered. Objects.equals
                // treats a null flag as not registered, which leads to bank registration. A
                // registered bank with a stored auth time goes through checkAuthTime, and one
                // without an auth time goes to authentication.
                if(selectedBank.equals("Fino Bank")) {
                    storageUtil.saveString("AEPS_2_SELECT_BANK","fino");
                    if (Objects.equals(onboardingUserData.getRegistrationBank2(), "1")) {
                        if (onboardingUserData.getAuthTimeBank2() != null) {
                            checkAuthTime(onboardingUserData.getAuthTimeBank2());
                        } else {
                            navigateToAuthenticationScreen();
                        }
                    } else {
                        navigateToBankRegistrationScreen();

                    }
                }else if (selectedBank.equals("Nsdl Bank")){
                    storageUtil.saveString("AEPS_2_SELECT_BANK","nsdl");
                    if(Objects.equals(onboardingUserData.getRegistrationBank3(), "1")) {
                        if (onboardingUserData.getAuthTimeBank3() != null) {
                            checkAuthTime(onboardingUserData.getAuthTimeBank3());
                        } else {
                            navigateToAuthenticationScreen();
                        }
                    } else {
                        navigateToBankRegistrationScreen();

                    }
                }else if (selectedBank.equals("Airtel Bank")){
                    // Airtel and the last branch test the approval status "Accepted" instead of a
                    // registration flag, and have no else. When not accepted, the tap only saves
                    // the storage key and stays on this screen.
                    storageUtil.saveString("AEPS_2_SELECT_BANK","airtel");
                    if(Objects.equals(onboardingUserData.getIsApprovedBank5(), "Accepted")) {
                        if (onboardingUserData.getAuthTimeBank5() != null) {
                            checkAuthTime(onboardingUserData.getAuthTimeBank5());
                        } else {
                            navigateToAuthenticationScreen();
                        }
                    }

                }else {
                    // Any label not matched above lands here and is saved as "jio".
                    storageUtil.saveString("AEPS_2_SELECT_BANK","jio");
                    if(Objects.equals(onboardingUserData.getIsApprovedBank6(), "Accepted")) {
                        if (onboardingUserData.getAuthTimeBank6() != null) {
                            checkAuthTime(onboardingUserData.getAuthTimeBank6());
                        } else {
                            navigateToAuthenticationScreen();
                        }
                    }

                }
            } else {
                new CustomToastNotification(activity, "Please Select Bank");
            }
        });

        binding.rlFinoBankActive.setOnClickListener(view -> {
            loadFragment(new Aeps2ActivateFinoBankFragment());
        });

        binding.rlOnBording.setOnClickListener(view->{
            loadFragment(new Aeps2RegisterationFragment());
        });

        binding.rlJioBankActive.setOnClickListener(view->{
            loadFragment(new Aeps2ActivateJioBankFragment());
        });
    }

    /**
     * Passes the display label, e.g. "Nsdl Bank", under AEPS_SELECTED_BANK, not the lowercase key
     * saved in StorageUtil.
     */
    void navigateToAuthenticationScreen(){
        Bundle bundle=new Bundle();
        bundle.putString("AEPS_SELECTED_BANK",selectedBank);
        Aeps2AuthenticationFragment aeps2AuthenticationFragment=new Aeps2AuthenticationFragment();
        aeps2AuthenticationFragment.setArguments(bundle);
        loadFragment(aeps2AuthenticationFragment);
    }
    void navigateToBankRegistrationScreen(){
        Bundle bundle=new Bundle();
        bundle.putString("AEPS_SELECTED_BANK",selectedBank);
        Aeps2BankRegisterFragment aeps2BankRegisterFragment=new Aeps2BankRegisterFragment();
        aeps2BankRegisterFragment.setArguments(bundle);
        loadFragment(aeps2BankRegisterFragment);
    }

    /**
     * When Utils.isMoreThan5HoursAgo returns true the user must authenticate again; otherwise they
     * go straight to the operations screen.
     */
    void checkAuthTime(String authTime){
        boolean isOld = Utils.isMoreThan5HoursAgo(authTime);
        if (isOld){
            navigateToAuthenticationScreen();
        }else {
            loadFragment(new Aeps2OperationFragment());
        }

    }
    private void userProfile(){
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity),false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Almost every visibility decision depends on this response. Without a connection
     * onboardingUserData stays null and the layout keeps its defaults.
     */
    private void getAepsKycStatus(){
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.aepsKYCStatus(activity, Utility.getHeader(activity),true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    @Override
    public void onRegisterSuccess(AepsRegisterDataModel body) {

    }

    @Override
    public void onAEPSKYCStatusSuccess(OnboardingUserDataModel body) {
        if (body!=null){
            // A false status only shows the onboarding row and leaves onboardingUserData as it
            // was.
            if (body.getStatus()){
                if (body.getData()!=null){
                    onboardingUserData=body.getData();
                    // When none of the four banks is "Accepted", the onboarding row is shown. Fino
                    // and Jio then show their activation row while "Pending", and hide the capture
                    // button. Nsdl and Airtel get no pending handling here.
                    if (!body.getData().getIsApprovedBank2().equals("Accepted") && !body.getData().getIsApprovedBank3().equals("Accepted") && !body.getData().getIsApprovedBank5().equals("Accepted") && !body.getData().getIsApprovedBank6().equals("Accepted")) {
                        binding.rlOnBording.setVisibility(View.VISIBLE);
                        if (body.getData().getIsApprovedBank2().equals("Pending")) {
                            binding.rlFinoBankActive.setVisibility(View.VISIBLE);
                            binding.btnCapture.setVisibility(View.GONE);
                        } else {
                            binding.rlFinoBankActive.setVisibility(View.GONE);
                        }
                        if (body.getData().getIsApprovedBank6().equals("Pending")) {
                            binding.rlJioBankActive.setVisibility(View.VISIBLE);
                            binding.btnCapture.setVisibility(View.GONE);
                        } else {
                            binding.rlJioBankActive.setVisibility(View.GONE);
                        }
                    }else {
                        // At least one bank is accepted here. Each of the four blocks sets its own
                        // radio button and may also change tvSelectBank and btnCapture, so a later
                        // block overwrites what an earlier one set until the two lines after the
                        // blocks settle them.
                        binding.rlOnBording.setVisibility(View.GONE);
                        if (body.getData().getIsApprovedBank2().equals("Accepted")) {
                            binding.radioId1.setVisibility(View.VISIBLE);
                            binding.rlFinoBankActive.setVisibility(View.GONE);
                            binding.btnCapture.setVisibility(View.VISIBLE);
                            binding.tvSelectBank.setVisibility(View.VISIBLE);
                            binding.btnCapture.setText("Next");
                        } else {
                            binding.radioId1.setVisibility(View.GONE);
                            binding.rlFinoBankActive.setVisibility(View.VISIBLE);
                            binding.tvSelectBank.setVisibility(View.GONE);
                            binding.btnCapture.setVisibility(View.GONE);
                        }
                        if (body.getData().getIsApprovedBank3().equals("Accepted")) {
                            binding.radioId2.setVisibility(View.VISIBLE);
                            binding.tvSelectBank.setVisibility(View.VISIBLE);
                            binding.btnCapture.setVisibility(View.VISIBLE);
                            binding.btnCapture.setText("Next");
                        } else {
                            binding.radioId2.setVisibility(View.GONE);
                            binding.btnCapture.setVisibility(View.GONE);
                        }
                        if (body.getData().getIsApprovedBank5().equals("Accepted")) {
                            binding.radioId3.setVisibility(View.VISIBLE);
                            binding.tvSelectBank.setVisibility(View.VISIBLE);
                            binding.btnCapture.setVisibility(View.VISIBLE);
                            binding.btnCapture.setText("Next");
                        } else {
                            binding.radioId3.setVisibility(View.GONE);
                            binding.btnCapture.setVisibility(View.GONE);
                        }
                        if (body.getData().getIsApprovedBank6().equals("Accepted")) {
                            binding.radioId4.setVisibility(View.VISIBLE);
                            binding.rlJioBankActive.setVisibility(View.GONE);
                            binding.btnCapture.setVisibility(View.VISIBLE);
                            binding.tvSelectBank.setVisibility(View.VISIBLE);
                            binding.btnCapture.setText("Next");
                        } else {
                            binding.radioId4.setVisibility(View.GONE);
                            binding.rlJioBankActive.setVisibility(View.VISIBLE);
                            binding.tvSelectBank.setVisibility(View.GONE);
                            binding.btnCapture.setVisibility(View.GONE);
                        }
                        // Shows the prompt and button in every case, overriding any GONE set
                        // above. For example, Fino accepted but Jio not: the Jio block hides the
                        // button, then these lines show it again, and its text is already "Next"
                        // from the Fino block.
                        binding.tvSelectBank.setVisibility(View.VISIBLE);
                        binding.btnCapture.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                binding.rlOnBording.setVisibility(View.VISIBLE);
            }
        }
    }



    @Override
    public void onBankRegisterSuccess(AepsBankRegisterDataModel body) {

    }
    private void loadFragment(Fragment fragment) {
        // Replaces this screen in frameLayout without a back stack entry, so Back does not return
        // to the bank selection.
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
            // Same header fill as the operations screen: a null or empty AEPS wallet shows "₹
            // 0.00", the name is cut to its first whitespace-separated word, and a null balance
            // leaves the old text.
            if (body.getAepsWallet()!= null && !body.getAepsWallet().isEmpty()){
                binding.includeLayout.tvAepsAmount.setText("₹ "+body.getAepsWallet());
            }else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0.00");
            }

            String count=String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
            if (body.getUser()!=null){
                if (body.getUser().getName()!= null){
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, "+nameParts[0]+" !");
                }
                if (body.getUser().getWallet_balance()!= null){
                    binding.includeLayout.tvWalletAmount.setText("₹ "+body.getUser().getWallet_balance());
                }
            }
        }
    }
}

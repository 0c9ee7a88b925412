/*
 * Shows the KYC form values passed in through the fragment arguments, fills the header with
 * profile data, and on submit sends those values with six images to the server through
 * UserKycPresenter. The presenter gets this fragment as its view in onCreateView, before any
 * request, and reports back through the IUserKycView callbacks. A successful submission deletes
 * the image files, plays the success sound and shows a dialog whose Ok button fetches the KYC
 * data. When that data arrives, the status is stored, the whole back stack is cleared and the
 * status screen replaces this one.
 */
package com.galriria.life.fragments.kyc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.UserKycPresenter;
import com.galriria.life.databinding.FragmentEkycDetailFormBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IUserKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.KycDataModal;
import com.galriria.life.models.ModelKycFormValueUpload;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.player.PlayerService;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.FileUtil;
import com.galriria.life.utils.Utility;

import java.io.File;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EkycDetailFragment extends Fragment implements IUserKycView {
    public FragmentEkycDetailFormBinding binding;
    /**
     * Form values read from the "modelKycUpdate" argument; while null, setKycDetail and
     * callSubmitKycApi do nothing.
     */
    private ModelKycFormValueUpload modelKycUpdate = null;
    private UserKycPresenter userKycPresenter = null;
    Context context;
    Activity activity;
    StorageUtil storageUtil;
    /**
     * The image files are kept in fields so that deleteFiles can remove them after the server
     * accepts the submission.
     */
    private File aadhaarFrontImgFile;
    private File aadhaarBackImgFile;
    private File panCardImgFile;
    private File profileImgFile;

    private File shopImgFile;
    private File otherImgFile;

    public static EkycDetailFragment newInstance() {
        EkycDetailFragment fragment = new EkycDetailFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_ekyc_detail_form, container, false));
        context = getActivity();
        activity = getActivity();
        storageUtil = StorageUtil.getInstance(context);
        // The view must be set before userProfile runs below, so that its callback reaches this
        // fragment.
        this.userKycPresenter = new UserKycPresenter();
        this.userKycPresenter.setView(this);



        // newInstance always sets a Bundle, so this only throws when the fragment is built some
        // other way without arguments.
        if (getArguments() == null) {
            throw new AssertionError();
        } else {
            // A caller that uses newInstance without adding this parcelable leaves the form model
            // null, so nothing is shown and submit is ignored.
            this.modelKycUpdate = getArguments().getParcelable("modelKycUpdate");
            userProfile();
            setKycDetail(this.modelKycUpdate);
            setListener();

        }

        return binding.getRoot();
    }

    void setListener(){

        // Each navigation replaces the fragment in R.id.frameLayout without adding the transaction
        // to the back stack.
        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.btnSubmit.setOnClickListener(view -> callSubmitKycApi());
    }

    public void setKycDetail(ModelKycFormValueUpload modelKycUpdate){
        if(modelKycUpdate != null){
            // Each value gets a leading space to separate it from its label, but the date of birth
            // is set as it is.
            binding.tvName.setText(" " + modelKycUpdate.getFullName());

            binding.tvUserLocation.setText(" " + modelKycUpdate.getUserLocation());
            binding.tvShopLocation.setText(" " +modelKycUpdate.getShopLocation());
            binding.tvAadhaarNumber.setText(" " + modelKycUpdate.getAadhaarNumber());
            binding.tvPanNumber.setText(" " + modelKycUpdate.getPanCardNumber());
            binding.tvDateOfBirth.setText(modelKycUpdate.getDateOfBirth() );
        }
    }

    //hitting wallet balance api
    public void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            // The boolean argument is false for this profile load and for the data fetch after
            // submission, and true for the submit and for the first status fetch on the status
            // screen.
            userKycPresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void getKycData() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            userKycPresenter.getKycData(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    public void callSubmitKycApi() {
        // Without form values the click does nothing, and no message is shown.
        if(this.modelKycUpdate != null){
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                try {

                    // The six text parts and six image parts go into a single multipart/form-data
                    // body whose part names are the keys the server reads.
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    builder.addFormDataPart("name", this.modelKycUpdate.getFullName())
                            .addFormDataPart("aadhaar_number", this.modelKycUpdate.getAadhaarNumber())
                            .addFormDataPart("pan_number",this.modelKycUpdate.getPanCardNumber())
                            .addFormDataPart("dob", this.modelKycUpdate.getDateOfBirth())
                            .addFormDataPart("user_location",this.modelKycUpdate.getUserLocation())
                            .addFormDataPart("office_location",this.modelKycUpdate.getShopLocation());


                    // Each image URI is resolved to a File through FileUtil.from; an IOException
                    // from any of them skips the remaining parts, logs the error and shows the
                    // failure dialog, and no request is sent.
                    this.aadhaarFrontImgFile = FileUtil.from(this.activity, this.modelKycUpdate.getAadhaarFrontImgUri());
                    builder.addFormDataPart("aadhaar_front_img", aadhaarFrontImgFile.getName()
                            , RequestBody.create(aadhaarFrontImgFile, MultipartBody.FORM));

                    this.aadhaarBackImgFile = FileUtil.from(this.activity, this.modelKycUpdate.getAadhaarBackImgUri());
                    builder.addFormDataPart("aadhaar_back_img", aadhaarBackImgFile.getName()
                            , RequestBody.create(aadhaarBackImgFile, MultipartBody.FORM));

                    this.panCardImgFile = FileUtil.from(this.activity, this.modelKycUpdate.getPanCardImgUri());
                    builder.addFormDataPart("pan_card_img", panCardImgFile.getName()
                            , RequestBody.create(panCardImgFile, MultipartBody.FORM));

                    this.profileImgFile = FileUtil.from(this.activity, this.modelKycUpdate.getProfileImgUri());
                    builder.addFormDataPart("user_profile_img", profileImgFile.getName()
                            , RequestBody.create(profileImgFile, MultipartBody.FORM));


                    this.shopImgFile = FileUtil.from(this.activity, this.modelKycUpdate.getShopImgUri());
                    builder.addFormDataPart("company_img", shopImgFile.getName()
                            , RequestBody.create(shopImgFile, MultipartBody.FORM));


                    this.otherImgFile = FileUtil.from(this.activity, this.modelKycUpdate.getOtherImgUri());
                    builder.addFormDataPart("other_img", otherImgFile.getName()
                            , RequestBody.create(otherImgFile, MultipartBody.FORM));

                    RequestBody requestBody = builder.build();

                    userKycPresenter.userKycDetail(activity, requestBody, Utility.getHeader(activity), true);

                } catch (IOException e) {
                    Log.e("Error", "Failed: "+e.getMessage(), e);
                    onFailed();
                }

            }else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }

    }

    /**
     * Each file is checked for null, because a failed submit can leave later fields unset, and for
     * existence before it is deleted; an exception only stops the cleanup and is logged.
     */
    void deleteFiles(){
        try {
            if(aadhaarFrontImgFile != null ){
                if(aadhaarFrontImgFile.exists()){
                    aadhaarFrontImgFile.delete();
                }
            }
            if(aadhaarBackImgFile != null ){
                if(aadhaarBackImgFile.exists()){
                    aadhaarBackImgFile.delete();
                }
            }
            if(panCardImgFile != null ){
                if(panCardImgFile.exists()){
                    panCardImgFile.delete();
                }
            }
            if(profileImgFile != null ){
                if(profileImgFile.exists()){
                    profileImgFile.delete();
                }
            }
            if(shopImgFile != null ){
                if(shopImgFile.exists()){
                    shopImgFile.delete();
                }
            }
            if(otherImgFile != null ){
                if(otherImgFile.exists()){
                    otherImgFile.delete();
                }
            }
        }catch (Exception e){
            Log.d("", "");
        }
    }
    @Override
    public void onUserKycSuccess(BaseResponse body) {
        // body.isStatus() is the server's accept flag; a rejected submission keeps the files so
        // the user can submit again.
        if (body != null) {
            if (body.isStatus()) {
                deleteFiles();
                PlayerService.onSuccess(context);
                // Pressing Ok starts getKycData, whose result arrives in onKycDataSuccess and
                // moves to the status screen.
                new CustomAlertDialog(activity, body.getMessage(), "Ok", view -> {
                   getKycData();
                });

            } else {
                if (body.getMessage() != null) {
                    // The Retry button's action is empty, so it only closes the dialog and the
                    // form stays as it was.
                    new CustomAlertDialog(activity, body.getMessage(), "Retry", view -> {
                    });
                }
            }
        }
    }

    @Override
    public void onKycDataSuccess(KycDataModal body) {
        if (body != null) {
            if (body.getData() != null) {
                // The status is saved and the screen changes only when the response carries a
                // status; otherwise the user stays on this form.
                if (body.getData().getStatus() != null) {
                    storageUtil.saveString("KEY_KYC_STATUS", body.getData().getStatus());
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so Back cannot
                    // return to the submitted form.
                    getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    loadFragment(new EkycShowStatusFragment());
                }
            }
        }
    }

    @Override
    public void onFailed() {
        new CustomAlertDialog(activity, "Something Went To Wrong.", "Retry", view -> {
        });
    }


    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {
            // An empty or missing AEPS balance shows as "₹ 0.00".
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ " + "0.00");
            }

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if(body.getUser().getName() != null){
                    // Only the first whitespace-separated word of the name is shown, so "A B"
                    // becomes "Hi, A !".
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + nameParts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }

        }
    }

    private void loadFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback from PlayerService when the view goes away, for example the success sound
        // started after submission.
        PlayerService.onStop();
    }
}

/*
 * Shows the profile screen. On view creation it wires a presenter to this fragment as its view and
 * asks it for support data and the profile; the callbacks then fill the header labels and the
 * WhatsApp number. Tapping a menu row does one of several things: it swaps a child screen into the
 * activity's frameLayout, switches the bottom navigation to the support tab, opens a chat link, or
 * shares the installed APK through a FileProvider URI. The logout and delete rows first ask for
 * confirmation, and on success both clear the image cache, start the login screen and finish every
 * activity in the task.
 */
package com.galriria.life.fragments.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.activity.LoginActivity;
import com.galriria.life.apipresenter.ProfilePresenter;
import com.galriria.life.databinding.FragmentProfileBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomLogoutAlertDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IProfileView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.CommonSupportResponseDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

public class ProfileFragment extends Fragment implements IProfileView {

    /**
     * Created in onCreateView; every listener and presenter callback writes through it.
     */
    FragmentProfileBinding binding;
    Activity activity;
    ProfilePresenter profilePresenter;
    StorageUtil storageUtil;
    /**
     * Looked up in the hosting activity, not in this fragment's layout; the complaint row changes
     * its selected item.
     */
    private BottomNavigationView bottomNavigationView;
    /**
     * Blocks a second share while one is being prepared; shareApk resets it on both success and
     * failure.
     */
    boolean isShareApk = false;
    /**
     * Empty until onSuccess delivers a support mobile number; the WhatsApp row does nothing while
     * it is empty.
     */
    String whatsAppNumber = "";

    /**
     * Attaches an empty arguments bundle; no values are passed in.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ProfileFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, then binds the result; its root is returned
        // at the end.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_profile, container, false));
        activity = getActivity();
        profilePresenter = new ProfilePresenter();
        // Results come back through the IProfileView callbacks below, so the view is set before
        // getSupportData issues any request.
        profilePresenter.setView(this);
        storageUtil = StorageUtil.getInstance(activity);
        bottomNavigationView = requireActivity().findViewById(R.id.bottomNavigationView);
        setListener();
        // Runs on every view creation, so returning here from a child screen on the back stack
        // reloads both requests.
        getSupportData();
        return binding.getRoot();
    }

    //call component event
    private void setListener() {

        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            // Only a DashboardActivity host has a drawer to open; with any other host the tap does
            // nothing.
            Fragment fragment = ProfileFragment.this;
            if (fragment.getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) fragment.getActivity()).openDrawer();
            }
        });
        binding.clPersonalInformation.setOnClickListener(view -> {
            loadFragment(new PersonalInfoFragment());
        });

        binding.clCertificate.setOnClickListener(view -> {
            loadFragment(new CertificateFragment());
        });

        binding.clIdentifyCard.setOnClickListener(view -> {
            loadFragment(new IdCardFragment());
        });

        binding.clShare.setOnClickListener(view -> {
            // Ignores taps while the flag is set, so rapid taps start only one copy and chooser.
            if (!isShareApk) {
                isShareApk = true;
                shareApk();
            }
        });

        binding.clRewards.setOnClickListener(view -> {
            loadFragment(new RewardsFragment());
        });

        binding.clWhatsApp.setOnClickListener(view -> {
            if (!whatsAppNumber.isEmpty()) {
                // The number is appended without encoding, and the ACTION_VIEW intent lets the
                // system choose the app or browser that handles the link.
                String url = "https://api.whatsapp.com/send?phone=" + whatsAppNumber;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        binding.clComplaint.setOnClickListener(view -> {
            // Switches tabs through the bottom navigation instead of loading a fragment, so the
            // navigation view's selection listener runs as if the tab were tapped.
            bottomNavigationView.setSelectedItemId(R.id.support);
        });

        binding.clLogout.setOnClickListener(view -> {
            // The logout request is sent only from the dialog's confirm callback.
            new CustomLogoutAlertDialog(activity, "Are You Sure You Went To Logout ?", confirmView -> {
                logoutApi();
            });
        });

        binding.clDelete.setOnClickListener(view -> {
            // The delete request, like logout, is sent only after confirmation and passes true to
            // the presenter.
            new CustomLogoutAlertDialog(getActivity(), "Are You Sure You Went To Delete Your Account ?", deleteConfirmView -> {
                deleteApi();
            });
        });

    }

    /**
     * Copies the installed package file into the files directory under the app's display name,
     * exposes it through the package's fileprovider authority and opens a share chooser for it.
     * Any exception, such as missing package info or a failed copy, just clears the guard flag.
     */
    private void shareApk() {
        try {
            String appName = requireContext().getResources().getString(R.string.app_name);

            // sourceDir is the path of the installed base APK; requireNonNull turns a missing
            // applicationInfo into an exception that the catch below handles.
            String apkPath = Objects.requireNonNull(requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).applicationInfo).sourceDir;

            // Copy APK to app-internal storage so it has proper permissions
            File apkFile = new File(requireContext().getFilesDir(), appName + ".apk");

            // Copy the APK to private storage
            copyFile(new File(apkPath), apkFile);

            // Get the URI using FileProvider
            Uri apkUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", apkFile);

            // Create Intent and grant read permission on the URI
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.android.package-archive");
            intent.putExtra(Intent.EXTRA_STREAM, apkUri);
            // Without this flag the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "Share APK"));
            // Reset once the chooser is launched, so a later tap can share again.
            isShareApk = false;
        } catch (Exception e) {
            isShareApk = false;
        }
    }

    /**
     * Streams source into dest in 1024-byte chunks, overwriting dest; try-with-resources closes
     * both streams even when a read or write throws.
     */
    private static void copyFile(File source, File dest) throws Exception {
        try (InputStream is = source.toURI().toURL().openStream(); FileOutputStream fos = new FileOutputStream(dest)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream; the > 0 test also stops on a zero-length read.
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        }
    }

    //api call
    @SuppressLint("SetTextI18n")
    private void getSupportData() {
        // Both requests share one connectivity check and the same header, and both pass false,
        // unlike logout and delete, which pass true.
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            profilePresenter.getSupportData(activity, Utility.getHeader(activity), false);
            profilePresenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void logoutApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            profilePresenter.logoutApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    private void deleteApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            profilePresenter.deleteAccountApi(activity, Utility.getHeader(activity), true);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    //for open other screen
    private void loadFragment(Fragment fragment) {
        // Replaces the frameLayout content and records the swap under the back-stack name Profile,
        // so Back returns to this screen.
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).addToBackStack("Profile").commit();
    }

    @Override
    public void onSuccess(CommonSupportResponseDataModel body) {
        // If any link in the chain is null, the previous number (empty at first) is kept.
        if (body != null && body.getData() != null && body.getData().getMobile() != null) {
            whatsAppNumber = body.getData().getMobile();
        }
    }

    /**
     * Failures are ignored, so the WhatsApp row stays inactive if no number arrived.
     */
    @Override
    public void onFailed(CommonSupportResponseDataModel body) {

    }

    @Override
    public void onLogOutSuccess(BaseResponse body) {
        // Nothing happens unless the response carries a message; the user leaves only after
        // tapping Ok.
        if (body != null) {
            if (body.getMessage() != null) {
                new CustomAlertDialog(getActivity(), body.getMessage(), "Ok", view -> {

                    Utility.clearGlideCache(activity);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // from the login screen cannot reach the dashboard.
                    activity.finishAffinity();

                });
            }
        }
    }

    @Override
    public void onDeleteSuccess(BaseResponse body) {
        // Same exit path as logout: the server message is shown, and on Ok the image cache is
        // cleared and the login screen restarts the task.
        if (body.getMessage() != null) {
            new CustomAlertDialog(getActivity(), body.getMessage(), "Ok", view -> {

                Utility.clearGlideCache(activity);
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                activity.finishAffinity();

            });

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            if (body.getUser() != null) {

                if (body.getUser().getName() != null) {
                    // Greets by the first whitespace-separated token, e.g. "A B" gives "Hi, A !";
                    // a leading space makes the first token empty, giving "Hi,  !".
                    String[] parts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, " + parts[0] + " !");
                }

                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }

            }

            // A null or empty AEPS balance shows ₹ 0 instead of leaving the earlier text.
            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("₹ 0");
            }

            // The server count is written straight into the notification badge.
            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
        }
    }
}

/*
 * Runs an Aadhaar eKYC flow in three round trips, each started by a user action or a presenter
 * callback. Once the mobile and Aadhaar fields pass validation, a capture intent goes to an RD
 * service app. Its PID XML is kept in captureFingerPrintData, parsed, and posted with both numbers
 * if it carries device info. A successful reply's data is kept in dmtEkycOTPData and opens an OTP
 * sheet, and the entered OTP is posted with that data. The final reply leads to DmtOptionFragment,
 * and on load the same presenter fills the shared header with profile and wallet values.
 */
package com.galriria.life.fragments.dmt_recharge_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.DmtKYCPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentDmtEkycBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.DMTEkycOtpBottomSheetDialog;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IDMTKycView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.DmtEkycDataModel;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.storage.StorageUtil;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.ValidationTextWatcher;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DmtEKYCFragment extends Fragment implements IDMTKycView {

    FragmentDmtEkycBinding binding;
    Activity activity;
    Context context;
    /**
     * errInfo is the toast text for a capture without device info, and parseXML overwrites it from
     * the errInfo attribute of the first Resp element. captureFingerPrintData keeps the raw PID
     * XML that dmtEKycApi sends as fingerData.
     */
    String errInfo = "Success",captureFingerPrintData;
    DmtKYCPresenter presenter;
    StorageUtil storageUtil;
    /**
     * Set by checkValidation and read later by dmtEKycApi, so the request carries the values
     * present when Proceed was tapped; otpValue is set by the OTP sheet callback.
     */
    String aadhaarNumber, mobileNumber, otpValue;
    /**
     * Holds the server's eKYC reply data; dmtEKycSubmitOtpApi sends its id, state and mobile back
     * and does nothing while this is null.
     */
    DmtEkycDataModel.DmtEkycData dmtEkycOTPData;

    public DmtEKYCFragment() {

    }

    public static DmtEKYCFragment newInstance() {
        DmtEKYCFragment fragment = new DmtEKYCFragment();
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

        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_dmt_ekyc, container, false));
        context = getActivity();
        activity = getActivity();
        presenter = new DmtKYCPresenter();
        // Registers this fragment as the presenter's view, so the IDMTKycView callbacks below
        // receive each reply.
        presenter.setView(this);
        storageUtil = StorageUtil.getInstance(context);

        binding.tvTitle.setText("DMT EKyc");

        binding.etMobileNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etMobileNumber, binding.tilMobileNumber, "Mobile"));
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));

        binding.tilMobileNumber.setHint(Utility.setTextAsterisk("Mobile Number"));
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));

        setListener();

        userProfile();

        return binding.getRoot();
    }

    /**
     * Requests profile data for the header, which arrives in onViewProfileSuccess; without a
     * connection only a network alert is shown.
     */
    private void userProfile() {

        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    void setListener() {

        // Only a DashboardActivity host has a drawer to open; under any other host the tap does
        // nothing.
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> loadFragment(new NotificationFragment()));

        binding.btnProceed.setOnClickListener(view -> checkValidation());
    }

    /**
     * Called only from parseXML once device info is found; posts the numbers captured at
     * validation with the full PID XML, and the reply arrives in onDmtEKycSuccess.
     */
    private void dmtEKycApi() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("action", "ekyc")
                    .addFormDataPart("aadharnumber", aadhaarNumber)
                    .addFormDataPart("mobilenumber", mobileNumber)
                    .addFormDataPart("fingerData", captureFingerPrintData)
                    .build();
            presenter.dmtEKycApi(activity, Utility.getHeader(activity), requestBody, true);
        } else NetworkAlertUtility.showNetworkFailureAlert(activity);
    }

    /**
     * The id, state and mobile come from the server's eKYC reply rather than the input fields, so
     * the OTP is tied to that earlier request.
     */
    private void dmtEKycSubmitOtpApi() {
        if (dmtEkycOTPData != null) {
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("action", "otpsubmit")
                        .addFormDataPart("kyc_id", dmtEkycOTPData.getEkycId())
                        .addFormDataPart("stateresp", dmtEkycOTPData.getStateResp())
                        .addFormDataPart("mobile", dmtEkycOTPData.getMobile())
                        .addFormDataPart("otp", otpValue)
                        .build();
                presenter.dmtEKycOTPApi(activity, Utility.getHeader(activity), requestBody, true);
            } else NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * The callback stores the OTP first because dmtEKycSubmitOtpApi reads it from otpValue.
     */
    void showBottomSheet() {
        new DMTEkycOtpBottomSheetDialog(activity, otp -> {
            otpValue = otp;
            dmtEKycSubmitOtpApi();
        });
    }

    /**
     * Replaces the frameLayout content in the parent fragment manager without adding a back stack
     * entry, so Back does not return to this screen.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    public void onDmtKycSuccess(BaseResponse body) {

    }

    /**
     * Opens the OTP sheet only when status is true and data is present; a true status without
     * data, or a false status with a null message, shows nothing.
     */
    @Override
    public void onDmtEKycSuccess(DmtEkycDataModel body) {
        if (body != null) {
            if (body.getStatus()) {
                if (body.getDmtEkycData() != null) {
                    dmtEkycOTPData = body.getDmtEkycData();
                    showBottomSheet();
                }
            } else if (body.getMessage() != null) {
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {
                });
            }
        }
    }

    @Override
    public void onDmtEKycOTPSuccess(BaseResponse body) {
        if (body != null) {
            if (body.isStatus()){
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the activity's
                // back stack before the result dialog appears.
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                new CustomAlertDialog(context, body.getMessage(), "Ok", view -> {
                    loadFragment(new DmtOptionFragment());
                });
            } else if (body.getMessage() != null) {
                // A failed OTP also moves to DmtOptionFragment when Retry is tapped, so the flow
                // restarts instead of resending the same OTP.
                new CustomAlertDialog(context, body.getMessage(), "Retry", view -> {
                    loadFragment(new DmtOptionFragment());
                });
            }
        }
    }

    @Override
    public void onTransactionFailed() {

    }

    /**
     * A missing or empty AEPS wallet shows ₹ 0.00, and the greeting uses only the first
     * whitespace-separated word, so First Middle Last becomes Hi, First !. A null wallet balance
     * leaves that text unchanged.
     */
    @Override
    public void onViewProfileSuccess(ProfileDataModel body) {
        if (body != null) {

            if (body.getAepsWallet() != null && !body.getAepsWallet().isEmpty())
                binding.includeLayout.tvAepsAmount.setText("₹ " + body.getAepsWallet());
            else binding.includeLayout.tvAepsAmount.setText("₹ 0.00");

            String count = String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);

            if (body.getUser() != null) {
                if (body.getUser().getName() != null) {
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    String first = nameParts[0];
                    binding.includeLayout.tvTabUserName.setText("Hi, " + first + " !");
                }
                if (body.getUser().getWallet_balance() != null) {
                    binding.includeLayout.tvWalletAmount.setText("₹ " + body.getUser().getWallet_balance());
                }
            }
        }
    }

    /**
     * Checks run in order: mobile empty, mobile under 10 characters, Aadhaar empty, Aadhaar under
     * 12 characters. The first failure focuses its field and shows a toast, and capture starts
     * only when all pass. For example, a 9-character mobile stops at the second check even if
     * Aadhaar is blank.
     */
    void checkValidation() {
        aadhaarNumber = Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        mobileNumber = Objects.requireNonNull(binding.etMobileNumber.getText()).toString();

        if (TextUtils.isEmpty(mobileNumber)) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Mobile Number");
        } else if (mobileNumber.length() < 10) {
            binding.etMobileNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 10 digit Mobile Number");
        } else if (TextUtils.isEmpty(aadhaarNumber)) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter Aadhaar Number");
        } else if (aadhaarNumber.length() < 12) {
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity, "Please Enter 12 Digit Aadhaar Number");
        } else doDeviceTask();
    }

    /**
     * Asks an RD service app to capture a fingerprint with the configured PID options; if no app
     * handles the action, launch throws and the toast reports no device.
     */
    private void doDeviceTask() {
        try {
            Intent captureIntent = new Intent();
            captureIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            captureIntent.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(captureIntent);
        } catch (Exception ee) {
            new CustomToastNotification(activity, "Device Not Found");
        }
    }

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires. Every failure, from a cancelled capture to malformed XML,
     * ends in its own toast and sends no request.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");
                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                if (Utility.isValidXML(pidDataXML)) {
                                    captureFingerPrintData = pidDataXML;
                                    parseXML(pidDataXML);
                                } else {
                                    new CustomToastNotification(activity, "Invalid PID data XML format");
                                }
                            } catch (Exception e) {
                                new CustomToastNotification(activity, "Error processing PID data XML: " + e.getMessage());
                            }
                        } else {
                            new CustomToastNotification(activity, "Received empty or null PID_DATA");
                        }
                    } else {
                        new CustomToastNotification(activity, "No data returned from RD Service");
                    }
                } else {
                    new CustomToastNotification(activity, "Fingerprint capture failed or was canceled");
                }
            });

    private void parseXML(String data) {
        try {
            try {
                // The XML is written to app-private storage and read back before parsing. A failed
                // write is only logged, so the read then gets whatever the file holds or throws
                // into the outer catch.
                FileOutputStream fout = context.openFileOutput("responsemantra.xml", Context.MODE_PRIVATE);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fout);
                outputStreamWriter.write(data);
                outputStreamWriter.close();
            } catch (Exception e) {
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }

            FileInputStream fis = context.openFileInput("responsemantra.xml");
            InputStreamReader isr = new InputStreamReader(fis);
            StringBuilder contentBuilder = new StringBuilder();
            char[] inputBuffer = new char[1024];
            int readCount;
            while ((readCount = isr.read(inputBuffer)) != -1) {
                contentBuilder.append(inputBuffer, 0, readCount);
            }
            String fileContents = contentBuilder.toString();
            isr.close();
            fis.close();

            InputStream is = new ByteArrayInputStream(fileContents.getBytes(StandardCharsets.UTF_8));

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            documentBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document document = documentBuilder.parse(is);

            Element element = document.getDocumentElement();

            String expression = "/PidData/DeviceInfo";

            // A DeviceInfo element under the PidData root counts as a good capture and goes
            // straight to the eKYC request.
            boolean nodeExists = Utility.checkIfNodeExists(document, expression);

            if (nodeExists) {
                element.normalize();
                dmtEKycApi();
            } else {
                // Without device info the capture failed; the reason is in Resp/errInfo
                NodeList nodeList = element.getElementsByTagName("Resp");
                // Reads only the first Resp element, whose errInfo attribute replaces the default
                // toast text.
                for (int i = 0; i < 1; i++) {
                    Node node1 = nodeList.item(i);
                    errInfo = node1.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, errInfo);
            }
        } catch (Exception e) {

            // Any file or parse error ends the flow with the exception message as a toast, and no
            // request is sent.
            String s = e.getMessage();
            new CustomToastNotification(activity, s);
        }
    }

}

/*
 * Collects an Aadhaar number and date of birth, captures a fingerprint through an external RD
 * Service app, and posts all three to an activation request through Aeps2FinoBankPresenter.
 * Control runs from the capture button through checkAepsBankValidation, doDeviceTask and the
 * registered result launcher to parseXML, which calls aepsFinoBankActivation only when the
 * returned PID XML holds a /PidData/DeviceInfo node. The fields aepsBankAadhaarNumber, dateOfBirth
 * and captureFingerPrintData carry state between these steps, so validation and capture must both
 * finish before the upload reads them. The presenter answers through onViewProfileSuccess, which
 * fills the header strip, and onActiveFinoBankSuccess, which shows the server message.
 */
package com.galriria.life.fragments.aeps2;

import android.app.Activity;
import android.app.DatePickerDialog;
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

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.apipresenter.Aeps2FinoBankPresenter;
import com.galriria.life.constant.AppConstants;
import com.galriria.life.databinding.FragmentAeps2ActivateFinoBankBinding;
import com.galriria.life.extra.CustomAlertDialog;
import com.galriria.life.extra.CustomToastNotification;
import com.galriria.life.extra.NetworkAlertUtility;
import com.galriria.life.fragments.NotificationFragment;
import com.galriria.life.interfaces.IAEPS2ActiveFinoBankView;
import com.galriria.life.models.BaseResponse;
import com.galriria.life.models.ProfileDataModel;
import com.galriria.life.utils.Utility;
import com.galriria.life.utils.ValidationTextWatcher;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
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

public class Aeps2ActivateFinoBankFragment extends Fragment implements IAEPS2ActiveFinoBankView {

    public Aeps2ActivateFinoBankFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty arguments Bundle; nothing is passed in, so all input comes
     * from the form itself.
     */
    public static Aeps2ActivateFinoBankFragment newInstance() {
        Aeps2ActivateFinoBankFragment fragment = new Aeps2ActivateFinoBankFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public FragmentAeps2ActivateFinoBankBinding binding;
    Activity activity;
    Context context;
    Aeps2FinoBankPresenter presenter;
    /**
     * captureFingerPrintData is cleared on each capture click and set only when the RD Service
     * returns XML that passes the validity check. dateOfBirth is sent exactly as the date field
     * shows it, which the picker fills as dd-MM-yyyy. errInfo keeps the last device error that
     * parseXML showed.
     */
    String aepsBankAadhaarNumber,captureFingerPrintData="",dateOfBirth,errInfo="Success";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created first because every helper called below reads its views. The
        // presenter is given this fragment as its view before userProfile makes the first request.
        binding= DataBindingUtil.bind(inflater.inflate(R.layout.fragment_aeps2_activate_fino_bank, container, false));
        context=getActivity();
        activity=getActivity();
        presenter=new Aeps2FinoBankPresenter();
        presenter.setView(this);
        setAsterRisk();
        userProfile();
        setListener();
        return binding.getRoot();
    }

    void setAsterRisk() {
        // Attaches ValidationTextWatcher to the Aadhaar field together with its layout and the
        // "Aadhaar" type. Both hints pass through Utility.setTextAsterisk to mark the fields as
        // required.
        binding.etAadhaarNumber.addTextChangedListener(new ValidationTextWatcher(activity, binding.etAadhaarNumber, binding.tilAadhaarNumber, "Aadhaar"));
        binding.tvTitle.setText("Active Fino Bank");
        binding.tilAadhaarNumber.setHint(Utility.setTextAsterisk("Aadhaar Number"));
        binding.tilDateOfBirth.setHint(Utility.setTextAsterisk("Date Of Birth"));
    }

    void setListener(){
        binding.includeLayout.ivMenu.setOnClickListener(view -> {
            if(getActivity() instanceof DashboardActivity){
                ((DashboardActivity)getActivity()).openDrawer();
            }
        });

        binding.includeLayout.notificationFrame.setOnClickListener(view -> {
            loadFragment(new NotificationFragment());
        });

        binding.etDateOfBirth.setOnClickListener(view -> {
            selectDate();
        });

        binding.btnCapture.setOnClickListener(view -> {
            // Clearing the previous capture first means a canceled or failed scan cannot carry an
            // older fingerprint into the upload.
            captureFingerPrintData="";
            checkAepsBankValidation();
        });
    }

    /**
     * Opens a date picker that starts at today and is capped at the current time, so no future
     * birth date can be chosen.
     */
    void selectDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog=new DatePickerDialog(context,R.style.DatePickerDialogTheme,
                (view, selectedYear, monthOfYear, dayOfMonth) -> {
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("d_M_yyyy", Locale.ENGLISH);
                        SimpleDateFormat outputFormat=new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        // DatePicker months are zero-based, hence the +1; for example 5 March 1990
                        // arrives as 5, 2, 1990, is parsed from 5_3_1990 and shown as 05-03-1990.
                        Date date = inputFormat.parse(dayOfMonth + "_" +(monthOfYear +1) + "_" +selectedYear);
                        dateOfBirth = outputFormat.format(date);
                        binding.etDateOfBirth.setText(dateOfBirth);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Reads both fields and checks them in order, stopping at the first problem with focus and a
     * toast. An 11-digit Aadhaar fails the length check, while 12 or more characters pass it. The
     * scanner is launched only when every check passes.
     */
    void checkAepsBankValidation(){
        aepsBankAadhaarNumber=Objects.requireNonNull(binding.etAadhaarNumber.getText()).toString();
        dateOfBirth=Objects.requireNonNull(binding.etDateOfBirth.getText()).toString();
        if(TextUtils.isEmpty(aepsBankAadhaarNumber)){
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity,"Please Enter Aadhaar Number");
        }
        else if(aepsBankAadhaarNumber.length()<12){
            binding.etAadhaarNumber.requestFocus();
            new CustomToastNotification(activity,"Please Enter 12 Digit Aadhaar Number");
        }
        else if(TextUtils.isEmpty(dateOfBirth)){
            binding.etDateOfBirth.requestFocus();
            new CustomToastNotification(activity,getResources().getString(R.string.pleaseEnterYourDateOfBirth));
        }else {
            doDeviceTask();
        }
    }

    /**
     * Registered as a field initializer so it exists before the fragment starts, as
     * registerForActivityResult requires. The reply is read from the PID_DATA extra, and only
     * non-empty text that passes Utility.isValidXML is stored and handed to parseXML. Every other
     * case logs and toasts its own reason.
     */
    private final ActivityResultLauncher<Intent> aepsScanDataLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String pidDataXML = data.getStringExtra("PID_DATA");
                        if (pidDataXML != null && !pidDataXML.isEmpty()) {
                            try {
                                if (Utility.isValidXML(pidDataXML)) {
                                    Log.d("AEPS", "Received valid PID data");
                                    captureFingerPrintData=pidDataXML;
                                    parseXML(pidDataXML);
                                } else {
                                    Log.e("Error", "Invalid PID data XML format");
                                    new CustomToastNotification(activity, "Invalid PID data XML format");
                                }
                            } catch (Exception e) {
                                Log.e("Error", "Error processing PID data XML: " + e.getMessage());
                                new CustomToastNotification(activity, "Error processing PID data XML: " + e.getMessage());
                            }
                        } else {
                            Log.e("Error", "Received empty or null PID_DATA");
                            new CustomToastNotification(activity, "Received empty or null PID_DATA");
                        }
                    } else {
                        Log.e("Error", "No data returned from RD Service");
                        new CustomToastNotification(activity, "No data returned from RD Service");
                    }
                } else {
                    Log.e("Error", "Fingerprint capture failed or was canceled");
                    new CustomToastNotification(activity, "Fingerprint capture failed or was canceled");
                }
            }
    );

    /**
     * Does nothing while no capture is stored. Otherwise the fingerprint XML is prefixed with
     * AppConstants.finoBankWadthValue and sent along with the Aadhaar number and date of birth as
     * the multipart form fields aadharnumber, dob and fingerData, with headers from
     * Utility.getHeader.
     */
    private void aepsFinoBankActivation(){
        if(!captureFingerPrintData.isEmpty()){
            if (NetworkAlertUtility.isInternetConnection2(activity)) {
                String fingerData=AppConstants.finoBankWadthValue+captureFingerPrintData;
                RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("aadharnumber", aepsBankAadhaarNumber)
                        .addFormDataPart("dob", dateOfBirth)
                        .addFormDataPart("fingerData", fingerData)
                        .build();
                presenter.aepsActiveFinoBank(activity, Utility.getHeader(activity), requestBody, true);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(activity);
            }
        }
    }

    /**
     * Loads the profile, whose result arrives in onViewProfileSuccess. Without a connection the
     * network alert is shown instead.
     */
    private void userProfile() {
        if (NetworkAlertUtility.isInternetConnection2(activity)) {
            presenter.getViewProfile(activity, Utility.getHeader(activity), false);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(activity);
        }
    }

    /**
     * Replaces the content of R.id.frameLayout in the parent manager without adding the
     * transaction to the back stack.
     */
    private void loadFragment(Fragment fragment){
        getParentFragmentManager().beginTransaction().replace(R.id.frameLayout,fragment).commit();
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
        // Each header value is set only when it is present. A null or empty AEPS wallet shows ₹
        // 0.00, and the greeting uses only the first whitespace-separated word of the name, so "A
        // B" shows "Hi, A !".
        if(body!=null) {
            if (body.getAepsWallet()!=null && !body.getAepsWallet().isEmpty()) {
                binding.includeLayout.tvAepsAmount.setText("\u20b9 "+body.getAepsWallet());
            } else {
                binding.includeLayout.tvAepsAmount.setText("\u20b9 0.00");
            }

            String count=String.valueOf(body.getNotCount());
            binding.includeLayout.notificationCount.setText(count);
            if(body.getUser()!=null){

                if(body.getUser().getName()!=null){
                    String[] nameParts = body.getUser().getName().split("\\s+");
                    binding.includeLayout.tvTabUserName.setText("Hi, "+nameParts[0]+" !");
                }
                if(body.getUser().getWallet_balance()!=null){
                    binding.includeLayout.tvWalletAmount.setText("\u20b9 "+body.getUser().getWallet_balance());
                }
            }

        }
    }

    @Override
    public void onActiveFinoBankSuccess(BaseResponse body) {
        // A true status pops the activity's back stack when Ok is tapped, which leaves this
        // screen. A false status shows the message and stays on the form.
        if(body!=null){
            if(body.isStatus()){
                new CustomAlertDialog(activity, body.getMessage(), "Ok",
                        view -> requireActivity().getSupportFragmentManager().popBackStack());
            }
            else{
                new CustomAlertDialog(activity, body.getMessage(), "Ok",
                        view -> { });
            }
        }
    }

    /**
     * Starts the RD Service fingerprint capture action with the PID options from AppConstants. If
     * no installed app handles the intent, launch throws, and the catch turns that into a Device
     * Not Found toast.
     */
    private void doDeviceTask() {
        try {
            Intent intent2 = new Intent();
            intent2.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.putExtra("PID_OPTIONS", AppConstants.pidOptString);
            aepsScanDataLauncher.launch(intent2);
        } catch (Exception e) {
            new CustomToastNotification(activity,"Device Not Found");
        }
    }

    private void parseXML(String invalueSTR) {
        try {
            // Writes the PID XML to a private file, reads it back in full and then parses the text
            // as a DOM document.
            String fname = "responsemantra.xml";
            FileOutputStream fout;
            try {
                fout = context.openFileOutput(fname, Context.MODE_PRIVATE);
                OutputStreamWriter outputWriter = new OutputStreamWriter(fout);
                outputWriter.write(invalueSTR);
                outputWriter.close();

            } catch (Exception e) {
                Log.e("Error", "Failed: " + e.getMessage(), e);
            }

            StringBuilder builder = new StringBuilder();
            FileInputStream fin = context.openFileInput(fname);
            InputStreamReader converterinput = new InputStreamReader(fin);
            char[] inputBuffer = new char[fin.available()];
            converterinput.read(inputBuffer);
            String result = new String(inputBuffer);
            converterinput.close();
            fin.close();
            builder.append(result);

            // The text read back is encoded as UTF-8 bytes, which become the input stream the
            // parser reads.
            ByteArrayInputStream istream = new ByteArrayInputStream(builder.toString().getBytes(StandardCharsets.UTF_8));
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are kept as nodes in the tree rather than being replaced by their
            // text.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // External entities and DTDs resolve to nothing, so no file or address is read.
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document doc = db.parse(istream);
            Element element = doc.getDocumentElement();

            // A DeviceInfo node means the capture succeeded
            String xpathExpression = "/PidData/DeviceInfo";
            // Utility.checkIfNodeExists is given the document and the XPath and reports whether a
            // DeviceInfo node is present.
            boolean counter = Utility.checkIfNodeExists(doc, xpathExpression);

            if(counter){
                // On success the upload uses the stored capture together with the Aadhaar number
                // and date read during validation.
                aepsFinoBankActivation();
                element.normalize();
            }else {
                // Otherwise show the device's error info from the first <Resp> tag
                NodeList nodeList = element.getElementsByTagName("Resp");
                // Only index 0 is read, so errInfo takes the errInfo attribute of the first Resp
                // element, and that text becomes the toast.
                for (int i = 0; i < 1; i++) {
                    Node node = nodeList.item(i);
                    errInfo = node.getAttributes().getNamedItem("errInfo").getNodeValue();
                }
                new CustomToastNotification(activity, errInfo);
            }

        } catch (Exception e) {
            // Any failure while writing, reading or parsing ends here, and the exception message
            // is shown as a toast.
            new CustomToastNotification(activity, e.getMessage());
        }
    }

}

package com.galvezo.centreweighmentweb.Gross;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.UsbService;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseFragment;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Dialog.LoadingDialog;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
import com.galvezo.centreweighmentweb.Model.CurrentWeight;
import com.galvezo.centreweighmentweb.Model.GrowerModal;
import com.galvezo.centreweighmentweb.Model.ModeModal;
import com.galvezo.centreweighmentweb.Model.OperatorModal;
import com.galvezo.centreweighmentweb.Model.ParameterModal;
import com.galvezo.centreweighmentweb.Model.PurchyModal;
import com.galvezo.centreweighmentweb.Model.TruckModal;
import com.galvezo.centreweighmentweb.Model.VarietyControlModal;
import com.galvezo.centreweighmentweb.Model.VarietyModal;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.EDIT_TEXT_FILTER;
import com.galvezo.centreweighmentweb.Utils.IncomingWeight;
import com.galvezo.centreweighmentweb.Utils.IncomingWeight2;
import com.galvezo.centreweighmentweb.Utils.IncomingWeightUsb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrossFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private final int timeout=6000,baudrate=1200;
    private final String testString="A very Long String by Galvezo";
    LoadingDialog loadingDialog;
    CardView getData;
    private String varietyCodeOfPurchy;
    TextView tvvnamedisplay,tvgnamedisplay;
    String serverip,serverPort;
    String ext_printer="";
    String varietyNameOfPurchy;
    String device_type ="";
    String digitizer_type = "";
    public int top,d,bottom, width,height;
    public int dw,dh;
    public EditText mReception;
    boolean sendOnRead = false;
    private UsbService usbService;
    private IntentFilter intentFilterUsbWrite;
    private TextView submit;
    IncomingWeight incomingWeight;
    IntentFilter intentFilter;
    IntentFilter intentFilter2;
    IntentFilter intentFilterUsb;
    IncomingWeight2 incomingWeight2;
    private ArrayList<String> arrayListOfValueStr;

    ArrayList<String> arrCheck= new ArrayList<>();
    Switch bad_cane_flag;
    boolean ack_rcvd;
    TextView tvbadcane;
    CheckBox cbUGC;
    TextView dd_badcane;
    Dialog dialogTruck,dialogVariety,dialogBadcane;
    ArrayList<String> varietyListDisplay = new ArrayList<>();
    ArrayList<String> varietyListCode = new ArrayList<>();
    ArrayList<String> croptypenameList = new ArrayList<>();
    ArrayList<String> croptypeIDList = new ArrayList<>();
    IncomingWeightUsb incomingWeightUsb;
    byte[] enqPacket;
    byte[] commandPacket;
    private static final int CMD_RETRY_MS = 250;      // how often to resend the command while waiting for 0x06
    private static final int ACK4_TIMEOUT_MS = 4000;  // give up if no 0x04
    private static final int ACK6_TIMEOUT_MS = 4000;  // give up if no 0x06

    private static final int ENQ_RETRY_MS   = 150;    // how often to resend 0x01 while waiting for 0x04
    private static final int MAX_RETRY      = 25;

    private enum WriteState { IDLE, WAIT_ACK4, WAIT_ACK6 }

    private WriteState writeState = WriteState.IDLE;
    private final Handler writeHandler = new Handler(Looper.getMainLooper());
    private long stateStartMs = 0L;   // when we entered WAIT_ACK4 / WAIT_ACK6
    private long lastSendMs   = 0L;   // when we last sent ENQ / CMD
    private int  retryCount   = 0;
    boolean isVillageGrowerFound;
    private ChallanModal challanModal;
    PurchyModal purchyModal;
    List<ChallanModal> challanModelList = new ArrayList<>();
    List<ParameterModal> parameterModalList = new ArrayList<>();
    List<TruckModal> truckModalList = new ArrayList<>();
    List<PurchyModal> purchyModalList = new ArrayList<>();
    List<PurchyModal> purchyModalListDisplay = new ArrayList<>();
    PurchyModal purchyModalDisplay;
    List<OperatorModal> operatorModalList = new ArrayList<>();
    List<ModeModal> modeModalList = new ArrayList<>();
    List<VarietyModal> varietyModalList = new ArrayList<>();
    List<VarietyModal> varietyModalListDisplay;
    List<VarietyControlModal> varietyControlModalList = new ArrayList<>();
    List<GrowerModal> growerModalList = new ArrayList<>();
    String weightUnit = "-1";
    AlertDialog.Builder builder=null;
    int zeroReached = 0,zeroPromptShown = 0,framesReceived=0;
    int resend = 0,type=0;
    private String grossFlag = "1";
    ArrayList<String> truckListDisplay = new ArrayList<>();
    ArrayList<String> truckListCode = new ArrayList<>();
    ArrayList<String> truckListDisplayCount = new ArrayList<>();
    int getSelectTruckCount = 0;
    String getSelectTruck = "";
    boolean isVarietyValid=false,isTruckValid = false;
    String serverIpFileName="serverip",serverPortFileName="serverport";
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    boolean GrossWeightCheck =  false;
    DatabaseOpenHelper db;
    private boolean isWeightAllowed=false,isVarietyAllowed=false,isPurchyFound = false;
    int Cr_Position =0;
    private final ServiceConnection usbConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            usbService = ((UsbService.UsbBinder) binder).getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            usbService = null;

        }
    };
    static long request_id;

    long delay=1000;
    long last_text_edit=0;
    int positionCheckbadcane=0;
    ArrayList<String> badcanelist=new ArrayList<>();
    ArrayList<String> badcaneTypeID = new ArrayList<>();
    ArrayList<String> badcaneTypeName = new ArrayList<>();
    private boolean negativeWeightAlertShown = false;

    public GrossFragment(){

    }

    Handler handler= new Handler();
    boolean ALERT_RUNNING=false;

    public static GrossFragment newInstance(String param1, String param2) {
        GrossFragment fragment = new GrossFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gross, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type",requireActivity());
        digitizer_type = GalveZoUtils.readDataInSharedPreferences("digitizer_type",requireActivity());
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer",requireActivity());

        Log.d("msg","-----------------------gross fragment online weight----------------------------------");
        db=new DatabaseOpenHelper(getActivity());
        if (GalveZoUtils.readDataInSharedPreferences("Offline",getActivity()).equalsIgnoreCase("yes")){
            setUpViewModalObserver();
        }
        loadingDialog=new LoadingDialog(getActivity());


        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
            incomingWeight = new IncomingWeight();
            intentFilter = new IntentFilter("com.galvezo.CUSTOM_INTENT");
        } else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) ) {
            incomingWeightUsb = new IncomingWeightUsb();
            intentFilterUsb = new IntentFilter("com.galvezo.CUSTOM_INTENT_USB");
        }
        DisplayMetrics display = getResources().getDisplayMetrics();
        width = display.widthPixels;
        height = display.heightPixels;
        dh = height / 10;
        dw = width / 5;
        builder = new AlertDialog.Builder(getActivity());
        final CurrentWeight currentWeight = new CurrentWeight();
        String currentUserName = GalveZoUtils.readDataInSharedPreferences("usercode",getActivity().getApplicationContext());
        String real_time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        Constants.usb_broadcast=true;
        Constants.write_gross = false;
        Constants.serial_writing="";
        mReception=view.findViewById(R.id.grossweight);
        mReception.setEnabled(false);

        mReception.setTextColor(getResources().getColor(R.color.Black));
        mReception.setText("Value Can Not Be Entered Connect Digitizer");

        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {

            incomingWeight.init(new IncomingWeight.WeightReceiveListener() {
                @Override
                public void onWeightReceived(String weight) {
                    if (parseWeight(weight) < 0) {

                        if (!negativeWeightAlertShown) {
                            negativeWeightAlertShown = true;
                            GalveZoUtils.showAlertAPIRequest(getActivity(), getString(R.string.error), "Detected Negative Weight.");
                        }
                        return;
                    }
                    if (framesReceived == 0)
                        mReception.setText("");
                    framesReceived++;

                    currentWeight.setWeight(weight);
                    if (!currentWeight.getWeight().contains("KG")) {
                        weightUnit = weight;
                        // keep only digits and the decimal point
                        weightUnit = weightUnit.chars().mapToObj(c -> (char) c).filter(c -> Character.isDigit(c) || c == '.').collect(StringBuilder::new, StringBuilder::append, StringBuilder::append).toString();
                        if (GalveZoUtils.readDataInSharedPreferences("flag_for_zero_check",requireActivity()).equalsIgnoreCase("0")) {
                            if (weightUnit.equals("0")) {
                                zeroReached = 1;
                                if (resend == 0) {
                                    resend = 1;
                                    type = 98;
                                    if (!GalveZoUtils.readDataInSharedPreferences("Offline",getActivity()).equalsIgnoreCase("yes")) {
                                        GetWeighmentParametersAPI();
                                    }
                                }
                            } else {
                                if (zeroReached == 0 && zeroPromptShown == 0)
                                    getActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            builder = new AlertDialog.Builder(getActivity());
                                            builder.setTitle(getString(R.string.error));
                                            builder.setCancelable(false);
                                            builder.setMessage("First Set Weight To 0");
                                            zeroPromptShown = 1;
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (zeroReached == 0) {
                                                        builder.create().show();
                                                    } else {
                                                        builder.create().dismiss();
                                                    }
                                                }
                                            });
                                            builder.create().show();
                                        }
                                    });
                            }
                        }
                    }
                    mReception.append(currentWeight.getWeight());
                }
            });
        }
        else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
            zeroReached = 0;
            zeroPromptShown = 0;
            framesReceived=0;
            incomingWeightUsb.init(new IncomingWeightUsb.WeightReceiveListener() {
                @Override
                public void onWeightReceived(String weight) {
                    Log.d("TAG", "onWeightReceived: " + weight);
                    if (parseWeight(weight) < 0) {

                        if (!negativeWeightAlertShown) {
                            negativeWeightAlertShown = true;
                            GalveZoUtils.showAlertAPIRequest(getActivity(), getString(R.string.error), "Detected Negative Weight.");
                        }
                        return;
                    }

                    byte[] data = (weight).getBytes();
                    if (framesReceived == 0)
                        mReception.setText("");
                    framesReceived++;

                    currentWeight.setWeight(weight);


                    if(!(currentWeight.getWeight().contains("KGG") && digitizer_type.equalsIgnoreCase("syber"))){

                        weightUnit = weight.trim();
                        if (!weightUnit.isEmpty()) {
                            weightUnit = weightUnit.trim();
                            if (digitizer_type.equalsIgnoreCase("oswal")) {
                                weightUnit = weightUnit.substring(2);
                            }

                            if (digitizer_type.equalsIgnoreCase("oswal")) {
                                currentWeight.setWeight(weightUnit);

                            }
                            // keep only digits and the decimal point
                            weightUnit = weightUnit.chars().mapToObj(c -> (char) c).filter(c -> Character.isDigit(c) || c == '.').collect(StringBuilder::new, StringBuilder::append, StringBuilder::append).toString();

                            if (GalveZoUtils.readDataInSharedPreferences("flag_for_zero_check",requireActivity()).equalsIgnoreCase("0")) {
                                if (weightUnit.equals("0") || (digitizer_type.equalsIgnoreCase("oswal") && weightUnit.equals("0000"))) {
                                    zeroReached = 1;
                                    if (resend == 0) {
                                        resend = 1;
                                        type = 98;
                                        if (digitizer_type.equalsIgnoreCase("syber") && !GalveZoUtils.readDataInSharedPreferences("Offline",getActivity()).equalsIgnoreCase("yes")) {
                                            GetWeighmentParametersAPI();
                                        }
                                    }
                                } else {
                                    if (zeroReached == 0 && zeroPromptShown == 0)
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                builder = new AlertDialog.Builder(getActivity());
                                                builder.setTitle(getString(R.string.error));
                                                builder.setCancelable(false);
                                                builder.setMessage("First Set Weight To 0");
                                                zeroPromptShown = 1;
                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (zeroReached == 0) {
                                                            builder.create().show();
                                                        } else {
                                                            builder.create().dismiss();
                                                        }
                                                    }
                                                });
                                                builder.create().show();
                                            }
                                        });
                                }
                            }
                        }
                    }
                    mReception.append(currentWeight.getWeight());
                }
            });
        }
        getAllCropType();



        final Spinner spinner = view.findViewById(R.id.croptype);
        final ArrayAdapter CropType = new ArrayAdapter(getActivity(), R.layout.device_name, croptypenameList);
        CropType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(CropType);


        cbUGC = view.findViewById(R.id.cbUGC);
        dd_badcane=view.findViewById(R.id.dd_badcane);
        tvbadcane=view.findViewById(R.id.tvbadcane);

        final EditText ticket_number = view.findViewById(R.id.ticketnumber);
        final EditText village_code = view.findViewById(R.id.villagecode);
        final EditText grower_code = view.findViewById(R.id.growercode);
        final TextView EDVarietyName = view.findViewById(R.id.Edvarientycode);
        final EditText variety_code = view.findViewById(R.id.varientycode);
        final EditText gross_weight = view.findViewById(R.id.grossweight);
        final TextView EDTruckName = view.findViewById(R.id.Edtrucknumber);
        final EditText truckNo = view.findViewById(R.id.trucknumber);
        ticket_number.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        village_code.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        grower_code.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        variety_code.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        truckNo.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                variety_code.clearFocus();
                if(i!=0){
                    String cropTypeName=CropType.getItem(i).toString();
                    Cr_Position=(croptypenameList.indexOf(cropTypeName));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bad_cane_flag = view.findViewById(R.id.badcane_flag);
        final Switch sms_flag = view.findViewById(R.id.sms_flag);

        String android_id = "";
        android_id = android_id + Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        submit = view.findViewById(R.id.submitBtn);

        tvgnamedisplay=view.findViewById(R.id.gnamedisplay);
        tvvnamedisplay=view.findViewById(R.id.vnamedisplay);

        cbUGC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    grower_code.setHint("UGC Code");
                }else {

                    grower_code.setHint("Grower Code");
                }
            }
        });




        submit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!GalveZoUtils.readDataInSharedPreferences("Offline",getActivity()).equalsIgnoreCase("yes")) {
                            if(!Constants.isConnected){
                                GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Please connect with the internet and try again.",null);
                                return;
                            }
                        }
                        if (parseWeight(currentWeight.getWeight()) < 0) {
                            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Weight error.",null);
                            return;
                        }
                        if(weightUnit!=null&&!weightUnit.isEmpty()&&!weightUnit.equals("-1")) {

                            if (spinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                                GalveZoUtils.showAlert(requireActivity(),getString(R.string.invalid_crop_type),"Please Select A Crop Type",null);

                            }else {
                                if (ticket_number.getText().toString().length() == 0) {
                                    ticket_number.setError("Enter Supply Ticket");
                                } else if (village_code.getText().toString().length() == 0 && !cbUGC.isChecked()){
                                    village_code.setError("Enter Village Code");
                                } else if (grower_code.getText().toString().length() == 0 && !cbUGC.isChecked()){
                                    grower_code.setError("Enter Grower Code");
                                    grower_code.requestFocus();

                                }else if (grower_code.getText().toString().length() == 0 && cbUGC.isChecked()){
                                    grower_code.setError("Enter UGC Code");
                                    grower_code.requestFocus();
                                }  else if (variety_code.getText().toString().length() == 0|| variety_code.getText().toString().equalsIgnoreCase("")) {
                                    variety_code.setError("Enter Variety Code");
                                    variety_code.requestFocus();
                                } else if (truckNo.getText().toString().length() == 0|| truckNo.getText().toString().equalsIgnoreCase("")) {
                                    truckNo.setError("Enter Truck Number");
                                    truckNo.requestFocus();
                                } else if(bad_cane_flag.isChecked() && Constants.IS_BCML && dd_badcane.getText().toString().isEmpty() ){
                                    dd_badcane.setError("Select badcane reason");
                                    dd_badcane.requestFocus();
                                } else if (gross_weight.getText().toString().length() == 0) {
                                    gross_weight.setError("Enter Gross Weight");
                                } else if (!varietyListCode.contains(variety_code.getText().toString())){
                                    GalveZoUtils.showAlert(requireActivity(),getString(R.string.invalid_variety),"Please Enter or Select Valid variety",null);

                                }else if(!GrossWeightCheck) {
                                    String bad_cane, sms;
                                    bad_cane = "0";
                                    sms = "1";
                                    if (bad_cane_flag.isChecked())
                                        bad_cane = "1";
                                    if (!sms_flag.isChecked())
                                        sms = "0";
                                    String gross_weight1 = String.valueOf(gross_weight.getText());

                                    // step past the "KG" markers that start before position 8; with none
                                    // left, index is -1 and nothing is submitted
                                    int index;
                                    int nextIndex;
                                    for (index = gross_weight1.indexOf("KG"); index >= 0 && index < 8; index = nextIndex) {
                                        index += 2;
                                        nextIndex = gross_weight1.substring(index).indexOf("KG");
                                        gross_weight1 = gross_weight1.substring(index);
                                    }
                                    if (index > 8) {

                                        double res = Double.parseDouble(weightUnit) / 100;

                                        type = 3;
                                        if (GalveZoUtils.readDataInSharedPreferences("Offline",getActivity()).equalsIgnoreCase("yes")) {

                                            loadingDialog.show();
                                            purchyModalList.clear();
                                            truckModalList.clear();
                                            varietyModalList.clear();
                                            growerModalList.clear();
                                            isVillageGrowerFound = false;
                                            isPurchyFound = false;
                                            purchyModalList.add(db.getPurchyByCode(ticket_number.getText().toString()));


                                            truckModalList.add(db.getTruckByCode(truckNo.getText().toString()));

                                            varietyModalList.add(db.getVarietyByCode(variety_code.getText().toString()));
                                            varietyNameOfPurchy = varietyModalList.get(0).getVr_name();
                                            varietyCodeOfPurchy = varietyModalList.get(0).getVr_code();
                                            if (cbUGC.isChecked() && village_code.getText().toString().length() == 0){
                                                growerModalList.add(db.getAllByUGC(grower_code.getText().toString()));

                                            }
                                            else if (cbUGC.isChecked() && village_code.getText().toString().length() > 0){
                                                growerModalList.add(db.getAllByVillage_UGC(village_code.getText().toString(),grower_code.getText().toString()));

                                            }else {
                                                growerModalList.add(db.getAllByVillage(village_code.getText().toString(), grower_code.getText().toString()));

                                            }

                                            new Handler().postDelayed(() -> {
                                                challanModelList.clear();
                                                challanModelList.add(db.getChallanByNumber(truckModalList.get(0).getTr_no()));
                                            }, 80);
                                            new Handler().postDelayed(() -> {
                                                for (PurchyModal modal : purchyModalList) {
                                                    if (String.valueOf(modal.getIs_no()).equalsIgnoreCase(ticket_number.getText().toString())) {
                                                        isPurchyFound = true;
                                                        purchyModal = modal;
                                                    }
                                                }

                                                if (growerModalList.get(0).uniqueGrowerCode == null || growerModalList.get(0).uniqueGrowerCode.isEmpty() || growerModalList.get(0).uniqueGrowerCode.equals("null")){
                                                    isVillageGrowerFound = false;

                                                }else {

                                                    isVillageGrowerFound = true;
                                                }

                                                new Handler().postDelayed(() -> {
                                                    GrossWeightCheck=true;
                                                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getActivity());
                                                    alert.setTitle("Gross Confirm");
                                                    alert.setMessage("Are you sure you want to submit ?\n\nGross Weight: " + res);
                                                    alert.setCancelable(false);
                                                    alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            GrossWeightCheck=false;
                                                            if (isPurchyFound) {
                                                                if (!purchyModal.getIs_g_code().equalsIgnoreCase("0") && !purchyModal.getIs_g_code().isEmpty() && !purchyModal.getIs_g_code().equalsIgnoreCase("")) {
                                                                    if (((purchyModal.getIs_g_vill().equalsIgnoreCase(village_code.getText().toString())) && (village_code.getText().toString().length() > 0))
                                                                            || (village_code.getText().toString().length() == 0)) {
                                                                        if ((purchyModal.getIs_g_code().equalsIgnoreCase(grower_code.getText().toString()) && !cbUGC.isChecked()) || (purchyModal.getG_unique_cd().equalsIgnoreCase(grower_code.getText().toString()) && cbUGC.isChecked())) {
                                                                            if (parameterModalList.get(0).getC_ALLOW_ZERO_TRUCK().equalsIgnoreCase("1")) {

                                                                                if (purchyModal.getGr_no() != null && !purchyModal.getGr_no().equalsIgnoreCase("") && !purchyModal.getGr_no().equalsIgnoreCase("0")) {
                                                                                    loadingDialog.dismiss();
                                                                                    GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Gross Already Done",null);


                                                                                } else {
                                                                                    challanModal = new ChallanModal();
                                                                                    challanModal.setCc_chalan(-1);
                                                                                    challanModal.setCC_TRUCK("0");
                                                                                    insertDataForGross(purchyModal, res, challanModal, truckNo.getText().toString(), false);

                                                                                }
                                                                            } else {
                                                                                if (procedureForCheckingGrossDone(purchyModal)) {
                                                                                    loadingDialog.dismiss();
                                                                                    GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Gross Already Done",null);
                                                                                } else {
                                                                                    isVarietyAllowed = procedureForVarietyControl(variety_code.getText().toString(), purchyModal);
                                                                                    if (isVarietyAllowed) {
                                                                                        challanModal = procedureForTruckValidation(truckNo.getText().toString(), truckModalList, challanModelList);

                                                                                        if (challanModal != null && challanModal.getCC_TRUCK() != null && !challanModal.getCC_TRUCK().isEmpty()) {
                                                                                            isWeightAllowed = procedureForMinimumMaximum(purchyModal, res);
                                                                                            if (isWeightAllowed) {
                                                                                                purchyModal.setCropType(spinner.getSelectedItem().toString());
                                                                                                insertDataForGross(purchyModal, res, challanModal, truckNo.getText().toString(), false);
                                                                                            }
                                                                                        }


                                                                                    } else {
                                                                                        loadingDialog.dismiss();
                                                                                        GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Variety",null);
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            loadingDialog.dismiss();
                                                                            if (cbUGC.isChecked()){
                                                                                GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid UGC Code",null);

                                                                            }else {
                                                                                GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Grower Code",null);

                                                                            }
                                                                        }

                                                                    } else {
                                                                        loadingDialog.dismiss();

                                                                        GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Village Code",null);
                                                                    }

                                                                } else {
                                                                    boolean after = false;
                                                                    try {
                                                                        Date a = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(GalveZoUtils.readDataInSharedPreferences("free_date",getActivity()));
                                                                        after = new Date().after(a);
                                                                    } catch (ParseException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    if (after) {
                                                                        if (isVillageGrowerFound) { // if combination is matched
                                                                            if (growerModalList.get(0).societyID != null &&
                                                                                    !growerModalList.get(0).societyID.isEmpty() &&
                                                                                    !growerModalList.get(0).societyID.equals("null")) {

                                                                                if (growerModalList.get(0).societyID.equalsIgnoreCase(purchyModal.societyID)) { // if society id is same.


                                                                                    if (parameterModalList.get(0).getC_ALLOW_ZERO_TRUCK().equalsIgnoreCase("1")) {

                                                                                        if (purchyModal.getGr_no() != null && !purchyModal.getGr_no().equalsIgnoreCase("") && !purchyModal.getGr_no().equalsIgnoreCase("0")) {
                                                                                            loadingDialog.dismiss();
                                                                                            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Gross Already Done",null);


                                                                                        } else {
                                                                                            challanModal = new ChallanModal();
                                                                                            challanModal.setCc_chalan(-1);
                                                                                            challanModal.setCC_TRUCK("0");
                                                                                            insertDataForGross(purchyModal, res, challanModal, truckNo.getText().toString(), true);

                                                                                        }
                                                                                    } else {
                                                                                        if (procedureForCheckingGrossDone(purchyModal)) {
                                                                                            loadingDialog.dismiss();
                                                                                            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Gross Already Done",null);
                                                                                        } else {
                                                                                            isVarietyAllowed = procedureForVarietyControl(variety_code.getText().toString(), purchyModal);
                                                                                            if (isVarietyAllowed) {
                                                                                                challanModal = procedureForTruckValidation(truckNo.getText().toString(), truckModalList, challanModelList);

                                                                                                if (challanModal != null && challanModal.getCC_TRUCK() != null && !challanModal.getCC_TRUCK().isEmpty()) {
                                                                                                    isWeightAllowed = procedureForMinimumMaximum(purchyModal, res);
                                                                                                    if (isWeightAllowed) {
                                                                                                        purchyModal.setCropType(spinner.getSelectedItem().toString());
                                                                                                        insertDataForGross(purchyModal, res, challanModal, truckNo.getText().toString(), true);
                                                                                                    }
                                                                                                }


                                                                                            } else {
                                                                                                loadingDialog.dismiss();
                                                                                                GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Variety",null);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    loadingDialog.dismiss();

                                                                                    GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Society not matched.",null);
                                                                                }
                                                                            } else {
                                                                                loadingDialog.dismiss();

                                                                                GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Society is empty.",null);
                                                                            }
                                                                        } else {
                                                                            loadingDialog.dismiss();

                                                                            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Grower and Village not matched.",null);
                                                                        }
                                                                    } else {
                                                                        loadingDialog.dismiss();

                                                                        GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Free Purchy not allowed.",null);
                                                                    }
                                                                }
                                                            } else {
                                                                loadingDialog.dismiss();
                                                                GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Ticket Number",null);
                                                            }
                                                        }
                                                    });


                                                    alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            GrossWeightCheck=false;
                                                            loadingDialog.dismiss();
                                                        }
                                                    });
                                                    alert.create().show();

                                                }, 100);

                                            }, 100);


                                        } else {

                                            String final_gross_weight = String.valueOf(res);

                                            GrossWeightCheck=true;
                                            submit.setEnabled(false);
                                            if (!ALERT_RUNNING) {
                                                ALERT_RUNNING = true;

                                                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getActivity());
                                                alert.setTitle("Gross Confirm");
                                                alert.setMessage("Are you sure you want to submit ?\n\nGross Weight: " + decimalFormat.format(Double.parseDouble(final_gross_weight)));
                                                alert.setCancelable(false);
                                                final String smsFlag=sms, BadCaneFlag=bad_cane;
                                                alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        GrossWeightCheck=false;

                                                        type = 3;
                                                        CentreGrossAPI(village_code.getText().toString(), grower_code.getText().toString(), ticket_number.getText().toString(), final_gross_weight, variety_code.getText().toString(), croptypeIDList.get(Cr_Position), BadCaneFlag, truckNo.getText().toString(), smsFlag, grossFlag);
                                                    }
                                                });

                                                alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        GrossWeightCheck=false;
                                                        submit.setEnabled(true);
                                                        ALERT_RUNNING = false;
                                                    }
                                                });
                                                alert.create().show();

                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Machine Not Attached Set Offline Mode",null);
                        }
                    }
                }
        );


        getData = view.findViewById(R.id.getData);
        getData.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ticket_number.getText().toString().length() == 0) {
                            ticket_number.setError("Enter Supply Ticket");
                            ticket_number.requestFocus();
                        } else {
                            if (GalveZoUtils.readDataInSharedPreferences("Offline",getActivity()).equalsIgnoreCase("yes")) {
                                purchyModalListDisplay.clear();
                                purchyModalListDisplay.add(db.getPurchyByCode(ticket_number.getText().toString()));

                                final boolean[] isValid={false};
                                new Handler().postDelayed(() -> {
                                    for (PurchyModal modal : purchyModalListDisplay) {
                                        if (String.valueOf(modal.getIs_no()).equalsIgnoreCase(ticket_number.getText().toString())) {
                                            purchyModalDisplay = modal;
                                            isValid[0] = true;
                                            if (purchyModalDisplay.getIs_g_vill().equalsIgnoreCase("0"))
                                                tvvnamedisplay.setText("NA | NA");
                                            else
                                                tvvnamedisplay.setText(purchyModalDisplay.getIs_g_vill() + " | " + purchyModalDisplay.getV_name());
                                            if (purchyModalDisplay.getIs_g_code().equalsIgnoreCase("0"))
                                                tvgnamedisplay.setText("NA |  NA ");
                                            else
                                                tvgnamedisplay.setText(purchyModalDisplay.getIs_g_code() + " | " + purchyModalDisplay.getG_name() + " S/O " + purchyModalDisplay.getG_father());
                                        }
                                    }
                                    if (!isValid[0]) {
                                        GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Supply ticket.",null);
                                    }
                                }, 100);

                            } else {
                                if (Constants.isConnected) {
                                    type = 301;
                                    if (!village_code.getText().toString().isEmpty() &&  !grower_code.getText().toString().isEmpty()) {
                                        GetCentreGrossDataAPI(ticket_number.getText().toString(), village_code.getText().toString(), grower_code.getText().toString());
                                    }else {
                                        GetCentreGrossDataAPI(ticket_number.getText().toString(),"","");

                                    }
                                } else {
                                    GalveZoUtils.showAlert(getActivity(),"error","Please connect to Internet and try again.",null);
                                }
                            }
                        }
                    }
                });



        variety_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (variety_code.length() > 0) {
                        if (varietyListCode.contains(variety_code.getText().toString())) {
                            int index = varietyListCode.indexOf(variety_code.getText().toString());
                            String[] arrOfStr = varietyListDisplay.get(index).split(" \\| ");
                            String varietyCode = arrOfStr[0];
                            String varietyName = arrOfStr[1];


                            EDVarietyName.setText(varietyName);
                        } else {
                            EDVarietyName.setText("");

                        }
                    } else {
                        EDVarietyName.setText("");
                    }
                }
            }
        });

        variety_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    EDVarietyName.setText("");
                }
            }
        });
        truckNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    EDTruckName.setText("");

                } else {
                    if (truckListCode.contains(truckNo.getText().toString())) {
                        int index = truckListCode.indexOf(truckNo.getText().toString());
                        String[] arrOfStr = truckListDisplay.get(index).split(" ");
                        String truckCode = arrOfStr[0];
                        String truckCount = arrOfStr[1];
                        String truckName = arrOfStr[2];

                        String truckCountNew = truckCount.substring(truckCount.indexOf("(") + 1, truckCount.lastIndexOf(")")).replaceAll(" ", "");
                        EDTruckName.setText(truckName);

                    } else {
                        EDTruckName.setText("");

                    }

                }

            }
        });

        EDVarietyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                variety_code.clearFocus();

                if (varietyListDisplay.size() == 0) {
                    GalveZoUtils.showAlert(getActivity(),"error","No record found.",null);

                } else {
                    dialogVariety = new Dialog(getActivity());
                    dialogVariety.setContentView(R.layout.dialog_searchable_spinner);
                    dialogVariety.getWindow().setLayout(dw * 4, dh * 7);
                    dialogVariety.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogVariety.show();
                    EditText editText = dialogVariety.findViewById(R.id.edit_text);
                    ListView listView = dialogVariety.findViewById(R.id.list_view);
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.device_name, varietyListDisplay);
                    listView.setAdapter(adapter);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            adapter.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                            variety_code.clearFocus();
                            String[] arrOfStr = adapter.getItem(position).split(" \\| ");
                            String varietyCode = arrOfStr[0];
                            String varietyName = arrOfStr[1];
                            EDVarietyName.setText(varietyName);
                            variety_code.setText(varietyCode.trim());

                            dialogVariety.dismiss();
                        }
                    });
                }

            }
        });
        EDTruckName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                variety_code.clearFocus();

                if (truckListDisplay.size() == 0) {
                    GalveZoUtils.showAlert(getActivity(),"error","No record found.",null);

                } else {
                    dialogTruck = new Dialog(getActivity());
                    dialogTruck.setContentView(R.layout.dialog_searchable_spinner);
                    dialogTruck.getWindow().setLayout(dw * 4, dh * 7);
                    dialogTruck.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogTruck.show();
                    EditText editText = dialogTruck.findViewById(R.id.edit_text);
                    ListView listView = dialogTruck.findViewById(R.id.list_view);
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.device_name, truckListDisplay);
                    listView.setAdapter(adapter);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            adapter.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                            truckNo.clearFocus();
                            getSelectTruckCount=0;

                            String[] arrOfStr = adapter.getItem(position).split(" ");
                            String truckCode = arrOfStr[0];
                            String truckCount = arrOfStr[1];
                            String truckName = arrOfStr[2];

                            String truckCountNew = truckCount.substring(truckCount.indexOf("(") + 1, truckCount.lastIndexOf(")")).replaceAll(" ", "");
                            getSelectTruckCount=Integer.parseInt(truckCountNew);
                            getSelectTruck=truckCode;
                            EDTruckName.setText(truckName);
                            truckNo.setText(truckCode);

                            dialogTruck.dismiss();
                        }
                    });
                }

            }
        });

        dd_badcane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBadcane = new Dialog(getActivity());
                dialogBadcane.setContentView(R.layout.dialog_searchable_spinner);
                dialogBadcane.getWindow().setLayout(dw*4, dh * 7);
                dialogBadcane.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogBadcane.show();
                EditText editText = dialogBadcane.findViewById(R.id.edit_text);
                ListView listView = dialogBadcane.findViewById(R.id.list_view);

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.device_name, badcanelist);
                listView.setAdapter(adapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        positionCheckbadcane=badcanelist.indexOf(adapter.getItem(position));
                        dd_badcane.clearFocus();
                        dd_badcane.setText(adapter.getItem(position));
                        dialogBadcane.dismiss();
                    }
                });


            }
        });


        if(Constants.IS_BCML){
            bad_cane_flag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (bad_cane_flag.isChecked()) {

                        dd_badcane.setVisibility(View.VISIBLE);
                        tvbadcane.setVisibility(View.VISIBLE);
                        if (!GalveZoUtils.readDataInSharedPreferences("Offline",getActivity()).equalsIgnoreCase("yes")) {
                            if(Constants.IS_BCML)
                                getbadcanetype();
                        }
                    }else {
                        tvbadcane.setVisibility(View.GONE);
                        dd_badcane.setVisibility(View.GONE);
                    }
                }
            });

        }

        getAllVariety();
        getAllTruck();
    }

    public void getAllVariety() {
        varietyListDisplay.clear();
        varietyListCode.clear();

        Cursor varietyData = db.getAllDataVariety();

        if (varietyData.getCount() != 0 && varietyData.getCount() > 0) {
            while (varietyData.moveToNext()) {

                String varietyCode = varietyData.getString(1);
                String varietyName = varietyData.getString(2);

                varietyListDisplay.add(varietyCode + " | " + varietyName);
                varietyListCode.add(varietyCode);

            }
        }
        varietyData.close();
    }

    public void getAllTruck() {

        truckListDisplay.clear();
        truckListDisplayCount.clear();
        truckListCode.clear();
        getSelectTruckCount=0;
        getSelectTruck="";
        Cursor truckData = db.getAllTruck();

        if (truckData.getCount() != 0 && truckData.getCount() > 0) {
            while (truckData.moveToNext()) {

                String truckCode = truckData.getString(1);
                String truckCount = truckData.getString(2);
                String truckName = truckData.getString(3);
                truckListDisplay.add(truckCode + " (" + truckCount + ") " + truckName);
                truckListDisplayCount.add(truckCount);
                truckListCode.add(truckCode);

            }
        }
        truckData.close();
    }

    public void getAllCropType() {

        croptypenameList.clear();
        croptypeIDList.clear();

        croptypenameList.add("Select");
        croptypeIDList.add("Select");

        Cursor CropData = db.getAllDataCropType();

        if (CropData.getCount() != 0 && CropData.getCount() > 0) {
            while (CropData.moveToNext()) {

                String crop_ID = CropData.getString(1);
                String crop_name = CropData.getString(2);
                croptypeIDList.add(crop_ID);
                croptypenameList.add(crop_name);

            }
        }
        CropData.close();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (incomingWeight != null)
            requireActivity().unregisterReceiver(incomingWeight);
        if (incomingWeight2 != null)
            requireActivity().unregisterReceiver(incomingWeight2);
        if (incomingWeightUsb != null)
            requireActivity().unregisterReceiver(incomingWeightUsb);

        if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
            requireActivity().unbindService(usbConnection);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean procedureForCheckingGrossDone(PurchyModal purchyModal) {
        return purchyModal.getGr_no() != null && !purchyModal.getGr_no().isEmpty() && !purchyModal.getGr_no().equals("-") && !purchyModal.getGr_no().equals("0");
    }

    private void insertDataForGross(PurchyModal purchyModal, double res, ChallanModal challanModal, String truckNumber, boolean isFreePurchy) {



        purchyModal.setGr_no(parameterModalList.get(0).getLastGrossSlipNumber());
        ParameterModal parameterModal = parameterModalList.get(0);
        parameterModal.setLastGrossSlipNumber(String.valueOf(Long.parseLong(parameterModal.getLastGrossSlipNumber()) + 1));
        db.updateLastgrossSlipParameter(parameterModal);

        purchyModal.setGr_qty(String.valueOf(res));
        purchyModal.setGr_date(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        purchyModal.setGr_wb_online("1");
        purchyModal.setVarietyName(varietyNameOfPurchy);
        purchyModal.setIs_ac_var(varietyCodeOfPurchy);
        purchyModal.setIs_var(croptypeIDList.get(Cr_Position));
        purchyModal.setCropType(croptypeIDList.get(Cr_Position));
        purchyModal.setGr_challan(String.valueOf(challanModal.getCc_chalan()));
        purchyModal.setGr_truck(challanModal.getCC_TRUCK());
        purchyModal.setM_bad(bad_cane_flag.isChecked() ? "1" : "0");
        purchyModal.setUploadStatus("1");

        if (isFreePurchy) {
            purchyModal.setIs_g_code(growerModalList.get(0).growerCode);
            purchyModal.setG_name(growerModalList.get(0).growerName);
            purchyModal.setG_father(growerModalList.get(0).growerFather);
            purchyModal.setIs_g_vill(growerModalList.get(0).villageCode);
            purchyModal.setV_name(growerModalList.get(0).villageName);
            purchyModal.setG_unique_cd(growerModalList.get(0).uniqueGrowerCode);

            db.updateGrossFreePurchy(purchyModal);
        } else {
            db.updateGrossPurchy(purchyModal);
        }
        GalveZoUtils.updateNumber(getActivity(),"Total_Gross","update");

        initializeArrayList("Ticket Number", "Date", "Village Code", "Village Name", "Grower Code", "Grower Name", "Gross Weight");

        String[] arrValue={"1",purchyModal.getIs_no(), purchyModal.getGr_date(), purchyModal.getIs_g_vill(),purchyModal.getV_name(), purchyModal.getIs_g_code() ,purchyModal.getG_name() , purchyModal.getGr_qty()};
        loadingDialog.dismiss();
        int temp_gross_count = Integer.parseInt(db.getTruckCount(truckNumber));
        temp_gross_count=temp_gross_count+1;
        db.updateTruck(truckNumber,""+temp_gross_count);
        GalveZoUtils.showAlertSuccess(getActivity(),"Gross Saved",arrValue,arrayListOfValueStr);

    }

    private boolean procedureForMinimumMaximum(PurchyModal purchyModal, double res) {
        if (Double.parseDouble(purchyModal.getMd_CentreMinQty()) <= res && Double.parseDouble(purchyModal.getMd_CentreMaxQty()) >= res) {
            return true;
        }

        if (Double.parseDouble(purchyModal.getMd_CentreMinQty()) > res) {

            Toast.makeText(getActivity(), "Allowed Minimum Weight is" + purchyModal.getMd_CentreMinQty(), Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(getActivity(), "Allowed Maximum Weight is" + purchyModal.getMd_CentreMaxQty(), Toast.LENGTH_SHORT).show();
        }
        loadingDialog.dismiss();
        return false;
    }

    private boolean procedureForVarietyControl(String variety_code, PurchyModal purchyModal) {

        String er_gn = "";
        String validVarietyCode = "";
        for (VarietyModal modal : varietyModalList) {
            if (modal.getVr_code().equals(variety_code)) {
                er_gn = modal.getVr_er_gn();
                validVarietyCode = modal.getVr_code();
                varietyNameOfPurchy = modal.getVr_name();
                varietyCodeOfPurchy = modal.getVr_code();
            }
        }
        if (er_gn.isEmpty()) {
            Toast.makeText(getActivity(), "Invalid Variety", Toast.LENGTH_SHORT).show();
        } else {

            if (purchyModal.getIs_ac_var().equals(validVarietyCode)) {
                isVarietyValid = true;
                purchyModal.setVarietyName(varietyNameOfPurchy);

            } else {
                isVarietyValid = varietyControlCheck(db.getVarietyByCode(purchyModal.getIs_ac_var()).getVr_er_gn(), er_gn, varietyNameOfPurchy);
            }
        }

        return isVarietyValid;
    }

    private boolean varietyControlCheck(String vr_er_gn, String er_gn, String varietyName) {


        VarietyControlModal VCModel = varietyControlModalList.get(Integer.parseInt(vr_er_gn));
        String isAllowed = "";
        switch (Integer.parseInt(er_gn)) {
            case 1:
                isAllowed = VCModel.getVc_early_allowed();
                break;

            case 2:
                isAllowed = VCModel.getVc_general_allowed();
                break;
            case 3:
                isAllowed = VCModel.getVc_rejected_allowed();
                break;
        }

        if (!isAllowed.isEmpty() && isAllowed.equals("1")) {

            purchyModal.setVarietyName(varietyName);
            return true;
        }

        return false;
    }

    private ChallanModal procedureForTruckValidation(String truckNumber, List<TruckModal> trucks, List<ChallanModal> challans) {
        boolean isArrivalDone = false;
        boolean isDepartureDone = false;
        ChallanModal CM = new ChallanModal();

        if (trucks.size() > 0 && challans.size() > 0) {
            for (ChallanModal c : challans) {
                if (c.getCC_TRUCK().equals(trucks.get(0).getTr_no())) {
                    if (c.getCC_A_CNT() != null && !c.getCC_A_CNT().isEmpty() && !c.getCC_A_CNT().equals("")) {
                        isArrivalDone = true;
                    }
                    if (c.getCc_d_cnt() != null && !c.getCc_d_cnt().isEmpty() && !c.getCc_d_cnt().equals("")) {
                        isDepartureDone = true;
                    }
                    if (isArrivalDone && !isDepartureDone) {
                        CM = c;
                    }

                }
            }
        }


        if (isArrivalDone && isDepartureDone) {
            isTruckValid = false;
            loadingDialog.dismiss();
            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Departure Done Already",null);
        } else {
            if (isArrivalDone) {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    Date date = dateFormat.parse(purchyModal.getIS_DS_DT());

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, Integer.parseInt(parameterModalList.get(0).getC_Valid_Days()));

                    Date expiryDate = calendar.getTime();

                    if (!expiryDate.before(new Date()) && !expiryDate.equals(new Date())) {
                        isTruckValid = true;
                    } else {
                        loadingDialog.dismiss();
                        GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Purchy Date Has Been Passed",null);
                        return new ChallanModal();

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Invalid Purchy Date",null);
                    return new ChallanModal();
                }
            } else {
                loadingDialog.dismiss();
                GalveZoUtils.showAlert(getActivity(),getString(R.string.error),"Arrival Not Done",null);
                isTruckValid = false;
            }

        }

        return CM;

    }

    private void initializeArrayList(String label1, String label2, String label3, String label4, String label5, String label6, String label7) {
        arrayListOfValueStr = new ArrayList<>();

        arrayListOfValueStr.add(label1.concat(": "));
        arrayListOfValueStr.add(label2.concat(": "));
        arrayListOfValueStr.add(label3.concat(": "));
        arrayListOfValueStr.add(label4.concat(": "));
        arrayListOfValueStr.add(label5.concat(": "));
        arrayListOfValueStr.add(label6.concat(": "));
        arrayListOfValueStr.add(label7.concat(": "));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (incomingWeight != null)
            requireActivity().registerReceiver(incomingWeight, intentFilter);
        if (incomingWeight2 != null)
            requireActivity().registerReceiver(incomingWeight2, intentFilter2);
        if (incomingWeightUsb != null)
            requireActivity().registerReceiver(incomingWeightUsb, intentFilterUsb);

        if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
            startService(UsbService.class, usbConnection, null);

        }

        intentFilterUsbWrite = new IntentFilter("com.galvezo.CUSTOM_INTENT_USB_WRITE");
        requireActivity().registerReceiver(usbWriteReceiver, intentFilterUsbWrite);
    }

    private void startService(Class<?> service, ServiceConnection serviceConnection, Bundle extras) {
        if (!UsbService.SERVICE_CONNECTED) {
            Intent startService = new Intent(requireActivity(), service);
            if (extras != null && !extras.isEmpty()) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                    String extra = extras.getString(key);
                    startService.putExtra(key, extra);
                }
            }
            requireActivity().startService(startService);
        }
        Intent bindingIntent = new Intent(getActivity(), service);
        requireActivity().bindService(bindingIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private boolean SetDataCall(String getRaw) {
        try {
            String pipeSplitData = getRaw;
            String[] Splitdata = pipeSplitData.split(",");
            if(Splitdata[0].startsWith("0")){
                Toast.makeText(getActivity(), getRaw, Toast.LENGTH_SHORT).show();
            }
            else{
                String[] opr_split_string = Splitdata[1].split(";");

                for( int i=0 ; i<opr_split_string.length ; i++) {
                    String[] colom = opr_split_string[i].split("\\|");
                    if(colom.length>1) {
                        String type = colom[0];
                        String name = colom[1];
                        String[] entry_split_string = colom[2].split("\\^");

                        for( int j=0 ; j<entry_split_string.length ; j++) {
                            String[] indivlyvalue = entry_split_string[j].split("\\*");

                            if (type.equalsIgnoreCase("Gross")) {

                                String village_code = indivlyvalue[0];
                                String village_name = indivlyvalue[1];
                                String grower_code = indivlyvalue[2];
                                String grower_name = indivlyvalue[3];
                                String grower_father = indivlyvalue[4];
                                tvgnamedisplay.setText(grower_code + " | " + grower_name + " S/O " +grower_father );
                                tvvnamedisplay.setText(village_code + " | " +village_name);


                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;

    }

    private void setUpViewModalObserver() {
        challanModelList = new ArrayList<>();
        parameterModalList = new ArrayList<>();
        truckModalList = new ArrayList<>();
        purchyModalList = new ArrayList<>();
        operatorModalList = new ArrayList<>();
        modeModalList = new ArrayList<>();
        varietyModalList = new ArrayList<>();
        varietyControlModalList = new ArrayList<>();
        parameterModalList.clear();
        parameterModalList.add(db.getAllParameter());
        varietyControlModalList.clear();
        varietyControlModalList.addAll(db.getAllVarietyControl());
    }

    private final BroadcastReceiver usbWriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!"com.galvezo.CUSTOM_INTENT_USB_WRITE".equals(action)) return;

            byte[] data = intent.getByteArrayExtra("weight");
            if (data == null || data.length == 0) return;

            // Handshake state machine
            if (writeState == WriteState.WAIT_ACK4) {
                if (ArrayUtils.indexOf(data, (byte) 0x04) >= 0) {
                    // Got ACK4 → send command once and move on
                    writeState = WriteState.WAIT_ACK6;
                    stateStartMs = SystemClock.elapsedRealtime();
                    retryCount = 0;

                    try { usbService.write(commandPacket); } catch (Exception ignore) {}
                    lastSendMs = SystemClock.elapsedRealtime();

                    // start CMD retry loop
                    writeHandler.removeCallbacks(writeRetryRunnable);
                    writeHandler.postDelayed(writeRetryRunnable, CMD_RETRY_MS);
                }
                return;
            }

            if (writeState == WriteState.WAIT_ACK6) {
                if (ArrayUtils.indexOf(data, (byte) 0x06) >= 0) {
                    // Got ACK6 → handshake complete
                    resetWriteHandshake();
                }
                return;
            }

            // Not in a handshake → nothing to do
        }
    };

    private final Runnable writeRetryRunnable = new Runnable() {
        @Override public void run() {
            if (usbService == null) { resetWriteHandshake(); return; }
            if (writeState == WriteState.IDLE) return;

            long now = SystemClock.elapsedRealtime();
            retryCount++;
            if (retryCount > MAX_RETRY) {
                resetWriteHandshake();
                return;
            }

            if (writeState == WriteState.WAIT_ACK4) {
                if (now - stateStartMs > ACK4_TIMEOUT_MS) { resetWriteHandshake(); return; }
                if (now - lastSendMs >= ENQ_RETRY_MS) {
                    try { usbService.write(enqPacket); } catch (Exception ignore) {}
                    lastSendMs = now;
                }
                writeHandler.postDelayed(this, ENQ_RETRY_MS);

            } else if (writeState == WriteState.WAIT_ACK6) {
                if (now - stateStartMs > ACK6_TIMEOUT_MS) { resetWriteHandshake(); return; }
                if (now - lastSendMs >= CMD_RETRY_MS) {
                    try { usbService.write(commandPacket); } catch (Exception ignore) {}
                    lastSendMs = now;
                }
                writeHandler.postDelayed(this, CMD_RETRY_MS);
                Constants.write_gross = false;
            }
        }
    };
    public void CentreGrossAPI(String village_code, String grower_code, String supply_ticket_no, String gross_qty, String variety_code, String crop_type,String badcane_flag, String trucknumber,String sms_flag,String gross_online){
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            int UGC_Flag =0;
            if (cbUGC.isChecked())
                UGC_Flag =1;

            try {
                params.put("factoryID",GalveZoUtils.readDataInSharedPreferences("factory_id",getActivity()));
                params.put("seasonID",GalveZoUtils.readDataInSharedPreferences("season_id",getActivity()));
                params.put("androidID", ((Application) getActivity().getApplication()).getAndroidId(getActivity()));
                params.put("operatorCode",GalveZoUtils.readDataInSharedPreferences("usercode",getActivity()));
                params.put("centreCode",GalveZoUtils.readDataInSharedPreferences("centercode",getActivity()));
                if (village_code.length()!=0 || !cbUGC.isChecked())
                    params.put("villageCode", village_code);
                params.put("growerCode", grower_code);
                params.put("supplyTicketNo", supply_ticket_no);
                params.put("grossWeight", Double.parseDouble(gross_qty));
                params.put("varietyCode", variety_code);
                params.put("cropType", crop_type);
                params.put("badCaneFlag", badcane_flag);
                params.put("truckNumber", trucknumber);
                params.put("smsFlag", sms_flag);
                params.put("grossWeighBridgeOnline", gross_online);
                params.put("grossGateway", Constants.BASEURL);
                params.put("UGCFlag",UGC_Flag);
                if (bad_cane_flag.isChecked() && Constants.IS_BCML) {


                    params.put("BadCaneReasonID", badcaneTypeID.get(positionCheckbadcane));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/PostCentreGross", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    try {
                        GalveZoUtils.cancel_loader();
                        JSONObject responce = new JSONObject(resp);
                        String status = responce.getString("success");
                        String message = responce.getString("message");


                        if (status.equals("true")) {

                            String supplyDate ="";
                            String villageCode="";
                            String growerCode="";
                            String villageName="";
                            String growerName="";
                            String growerFatherName="";
                            String actualVarietyCode="";
                            String actualVarietyName="";
                            String varietyGroupName="";
                            String modeCode="";
                            String modeName="";
                            String grossWeight="";
                            String grossSlipNumber = "";
                            String grossDate="";
                            String uniqueCode="";
                            String supplyTicketNo="";

                            supplyDate        =responce.getString("supplyDate");
                            villageCode       =responce.getString("villageCode");
                            growerCode        =responce.getString("growerCode");
                            villageName       =responce.getString("villageName");
                            growerName        =responce.getString("growerName");
                            growerFatherName  =responce.getString("growerFatherName");
                            actualVarietyCode =responce.getString("actualVarietyCode");
                            actualVarietyName =responce.getString("actualVarietyName");
                            varietyGroupName  =responce.getString("varietyGroupName");
                            modeCode          =responce.getString("modeCode");
                            modeName          =responce.getString("modeName");
                            grossWeight       =responce.getString("grossWeight");
                            grossSlipNumber   =responce.getString("grossSlipNumber");
                            grossDate         =responce.getString("grossDate");
                            uniqueCode        =responce.getString("uniqueCode");
                            supplyTicketNo    =responce.getString("supplyTicketNo");

                            submit.setEnabled(true);
                            ALERT_RUNNING = false;
                            int temp_gross_count = Integer.parseInt(db.getTruckCount(trucknumber));
                            temp_gross_count=temp_gross_count+1;
                            db.updateTruck(trucknumber,""+temp_gross_count);
                            GalveZoUtils.updateNumber(getActivity(),"Total_Gross","update");
                            initializeArrayList("Date", "Village Code", "Village Name", "Grower Code", "Grower Name", "Gross Weight", "Gross no.");

                            centerSwitchThreadStart(getActivity());
                            String[] arrValue={"", grossDate,villageCode,villageName, growerCode,growerName,decimalFormat.format(Double.parseDouble(responce.getString("grossWeight"))),grossSlipNumber};

                            GalveZoUtils.showAlertSuccess(requireActivity(),"Gross Saved",arrValue,arrayListOfValueStr);
                        } else {
                            submit.setEnabled(true);
                            ALERT_RUNNING = false;
                            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),message,null);

                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                        submit.setEnabled(true);
                        ALERT_RUNNING = false;
                    }
                }
            }, Variables.methodPost);
        }else {
            submit.setEnabled(true);
            ALERT_RUNNING = false;
            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),getString(R.string.no_internet),null);
        }
    }


    public void GetWeighmentParametersAPI(){

        if (Constants.Internet) {

            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID",GalveZoUtils.readDataInSharedPreferences("factory_id",getActivity()));
                params.put("seasonID",GalveZoUtils.readDataInSharedPreferences("season_id",getActivity()));
                params.put("centreCode",GalveZoUtils.readDataInSharedPreferences("centercode",getActivity()));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(getActivity(), "params="+params, Toast.LENGTH_SHORT).show();
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/GetWeighmentParameters", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    Toast.makeText(GrossFragment.this.getActivity(), "resp="+resp, Toast.LENGTH_SHORT).show();
                    try {
                        GalveZoUtils.cancel_loader();
                        JSONObject responce = new JSONObject(resp);
                        String status = responce.getString("success");
                        String message = responce.getString("message");

                        if (status.equals("true")) {
                            String decryptString = responce.getString("decryptString");
                            Toast.makeText(GrossFragment.this.getActivity(), "decryptString="+decryptString, Toast.LENGTH_SHORT).show();
                            if(!decryptString.equalsIgnoreCase(" ") && !decryptString.isEmpty()){
                                if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT)) ) {
                                    serialPortWritting(decryptString);
                                } else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
                                    Constants.serial_writing = decryptString;

                                    String targetString = decryptString == null ? "" : decryptString.trim();
                                    if (!targetString.isEmpty() && usbService != null) {
                                        Constants.write_gross = true;
                                        startWriteHandshake(targetString);
                                    }

                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, Variables.methodPost);
        }
    }


    public void GetCentreGrossDataAPI(String supplyticket, String villagecode, String growercode){

        if (Constants.Internet) {

            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID",GalveZoUtils.readDataInSharedPreferences("factory_id",getActivity()));
                params.put("seasonID",GalveZoUtils.readDataInSharedPreferences("season_id",getActivity()));
                params.put("androidID", ((Application) getActivity().getApplication()).getAndroidId(getActivity()));
                params.put("centreCode",GalveZoUtils.readDataInSharedPreferences("centercode",getActivity()));
                params.put("supplyTicketNo", supplyticket);
                params.put("validateCheck", 1);
                if (!(villagecode.isEmpty() && growercode.isEmpty())){

                    params.put("growerCode", growercode);
                    params.put("villageCode", villagecode);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/GetCentreGrossData", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    try {
                        GalveZoUtils.cancel_loader();
                        JSONObject responce = new JSONObject(resp);
                        String status = responce.getString("success");
                        String message = responce.getString("message");


                        if(status.equals("true")) {
                            String village_code = responce.getString("villageCode");
                            String village_name = responce.getString("villageName");
                            String grower_code = responce.getString("growerCode");
                            String grower_name = responce.getString("growerName");
                            String grower_father = responce.getString("growerFather");
                            if (village_code.equalsIgnoreCase("0"))
                                tvvnamedisplay.setText("NA | NA");
                            else
                                tvvnamedisplay.setText(village_code + " | " + village_name);
                            if (grower_code.equalsIgnoreCase("0"))
                                tvgnamedisplay.setText("NA |  NA ");
                            else
                                tvgnamedisplay.setText(grower_code + " | " + grower_name + " S/O " + grower_father);
                        } else {
                            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),message,null);
                            GalveZoUtils.cancel_loader();
                            tvgnamedisplay.setText("");
                            tvvnamedisplay.setText("");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                        tvgnamedisplay.setText("");
                        tvvnamedisplay.setText("");
                    }
                }}, Variables.methodPost);
        }else{
            GalveZoUtils.showAlert(getActivity(),getString(R.string.error),getString(R.string.no_internet),null);

        }

    }
    public void getbadcanetype(){
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {

                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("croptype", "getcroptype " + params);

            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/GetBadCaneReasonsList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("anwer", "Responce: " + resp);
                    try {
                        GalveZoUtils.cancel_loader();
                        JSONObject responce = new JSONObject(resp);
                        String status = responce.getString("success");
                        String message = responce.getString("message");
                        if (status.equals("true")) {
                            badcaneTypeName.clear();
                            badcanelist.clear();
                            badcaneTypeID.clear();
                            JSONArray dataArray = responce.getJSONArray("data");

                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject dataObject = dataArray.getJSONObject(i);


                                String badcanename = dataObject.getString("badCaneReasonsName");
                                String badcaneID = dataObject.getString("badCaneReasonsID");

                                badcaneTypeName.add(badcanename);
                                badcanelist.add(badcanename);
                                badcaneTypeID.add(badcaneID);
                            }


                        } else {
                            GalveZoUtils.showAlert(getActivity(),"Error","No Badcane List Found",null);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        }else {
            Toast.makeText(getActivity(), "Please connect to Internet and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    public double parseWeight(String weight) {
        if (weight == null) return 0.0;
        String cleaned = weight
                .replace("KG", "")
                .replace("kg", "")
                .replace("\uFFFD", "") // Unicode replacement char
                .replace("?", "")
                .replace(" ", "")
                .trim();
        try {
            return Double.parseDouble(cleaned);
        } catch (Exception e) {
            return 0.0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop retry and listener
        try { requireActivity().unregisterReceiver(usbWriteReceiver); } catch (Exception ignore) {}
        resetWriteHandshake();
    }

    private void startWriteHandshake(String rawPayload) {
        // Build data packets
        final String message = "\u0002" + rawPayload + "\r\n";
        enqPacket = new byte[]{0x01};
        commandPacket = message.getBytes();

        // Start state machine
        writeHandler.removeCallbacks(writeRetryRunnable);
        writeState = WriteState.WAIT_ACK4;
        retryCount = 0;
        stateStartMs = SystemClock.elapsedRealtime();
        lastSendMs = 0L;

        try { usbService.write(enqPacket); } catch (Exception ignore) {}
        lastSendMs = SystemClock.elapsedRealtime();

        // Kick the retry loop
        writeHandler.postDelayed(writeRetryRunnable, ENQ_RETRY_MS);
    }

    private void resetWriteHandshake() {
        writeHandler.removeCallbacks(writeRetryRunnable);
        writeState = WriteState.IDLE;
        retryCount = 0;
    }




}

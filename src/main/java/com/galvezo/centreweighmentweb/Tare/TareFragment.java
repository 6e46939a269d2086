/*
 * Takes a tare weight for a supply ticket from a digitizer and records it. Online it posts the
 * weight to the centre server; offline it works out net weight, joona and amount into the local
 * database. Broadcast receivers registered in onResume append each frame to the disabled weight
 * field and keep the latest numeric reading in weightUnit, which submit divides by 100 to get
 * quintals. Submit checks the inputs and printer state, then goes to CentreTareAPI, or to
 * procedureForNetWeightCheck followed by procedureForTareInsertion. A success dialog leads to slip
 * printing, driven by a JSON of padded slip values, copyNames and Tareprintcheck, and then back to
 * DashBoard.
 */
package com.galvezo.centreweighmentweb.Tare;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.UsbService;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseFragment;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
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
import com.galvezo.centreweighmentweb.Models.DialogListenerPrinter;
import com.galvezo.centreweighmentweb.Models.DialogTare;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.EDIT_TEXT_FILTER;
import com.galvezo.centreweighmentweb.Utils.IncomingWeight;
import com.galvezo.centreweighmentweb.Utils.IncomingWeight2;
import com.galvezo.centreweighmentweb.Utils.IncomingWeightUsb;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TareFragment extends BaseFragment implements DialogListenerPrinter, DialogTare {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Names of the slip copies to print, rebuilt before each print run. Its order sets the print
     * order, and the last entry is the one printed with isLast set to true.
     */
    ArrayList<String> copyNames = new ArrayList<String>();
    IntentFilter intentFilter, intentFilter2, intentFilterUsb;
    int type;
    /**
     * Left padding put in front of each printed slip value. onViewCreated trims it from ten to
     * nine spaces when the printer type is the external Bluetooth one.
     */
    String space = "          ";
    /**
     * Padding used instead of space whenever Constants.SBSF_PRINT is "1", both for slip values and
     * for the gross-minus-tare text.
     */
    String spaceSBSF = "         ";
    String serverip;
    String serverPort;

    CardView getGrossWeight;
    private TextView getGrossText;
    private TextView submit;
    CheckBox cbUGC;
    private EditText ticketnumber;
    TextView tvgnamedisplay,tvvnamedisplay;
    LinearLayout grossWeightLayout;
    private TextView grossWeight;
    /**
     * Tare in quintal, worked out at submit as weightUnit divided by 100. The confirm dialogs, the
     * offline checks and procedureForTareInsertion all read this value.
     */
    double TareWeightQtl = 0.0;
    /**
     * Two-decimal formatter used for every weight and amount on screen and on slips, so 12.5 shows
     * as "12.50" and 45 as "45.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * The sentinel "-1" means no digitizer reading has arrived yet. Submit refuses to go on while
     * this is null, empty or "-1", and shows the machine-not-attached alert instead.
     */
    String weightUnit = "-1";
    int flag = 0;
    int j = 0;
    /**
     * Counts the frames the listeners accept. It is checked against zero so that the very first
     * accepted frame can clear the placeholder text from the weight field.
     */
    int framesReceived = 0;
    AlertDialog.Builder builder = null;
    private long request_id = 0L;
    PurchyModal purchyModalDisplay;
    EditText mReception;
    /**
     * Passed to CentreTareAPI and sent to the server as tareWeighBridgeOnline.
     */
    String tareFlag = "1";
    /**
     * True when the tare is typed by hand (OfflineTareFragment). The field then holds no
     * digitizer frames, so the KG scan is skipped: a start of 9 passes the gap rule at once.
     */
    boolean manualWeight = false;
    String ext_printer = "";
    String device_type = "";
    String digitizer_type = "";
    /**
     * Set on the first negative frame and never cleared in this fragment, so the negative-weight
     * alert appears at most once per fragment instance.
     */
    private boolean negativeWeightAlertShown = false;
    /**
     * Set while an online confirm dialog or tare request is pending. It is cleared by the NO
     * button, by any parsed server reply, and when there is no internet. While it is set, a
     * further submit shows no new dialog.
     */
    boolean ALERT_RUNNING = false;

    /**
     * Gross minus tare as two-decimal text, for example "50.00". The slip builders receive it,
     * with or without padding depending on the path.
     */
    String computedWeightOfTare = "";
    /**
     * Twelve dialog labels, each ending in ": ". initializeArrayList fills the list, and the
     * success dialogs pair its entries with values by position.
     */
    ArrayList<String> arrayListOfValueStr;
    String serverIpFileName = "serverip";
    String serverPortFileName = "serverport";
    String TarePrint = "";
    /**
     * True once the operator has been offered continue-without-print on a device whose external
     * printer is off. The print steps then start DashBoard instead of printing to the Bluetooth
     * printer.
     */
    boolean Tareprintcheck = false;
    /**
     * True while an online confirm is pending. The continue-without-print YES button does nothing
     * while it is set.
     */
    boolean TareWeightCheck = false;
    DatabaseOpenHelper db;
    /**
     * These lists are created only in setUpViewModalObserver, which runs in offline mode only, so
     * they stay null when the fragment works online.
     */
    List<ChallanModal> challanModelList;
    List<ParameterModal> parameterModalList;
    List<TruckModal> truckModalList;
    List<PurchyModal> purchyModalList;
    List<PurchyModal> purchyModalListDisplay;
    List<OperatorModal> operatorModalList;
    List<ModeModal> modeModalList;
    List<VarietyModal> varietyModalList;
    List<VarietyControlModal> varietyControlModalList;
    DialogListenerPrinter dialogListenerPrinteryes, dialogListenerPrinterno;
    DialogTare dialogTareListener;
    /**
     * Slip JSON from the last successful server reply. CentreTareAPI assigns it and onTareSaved
     * prints from it.
     */
    JSONObject arrOfStrOfTarePrintObject;
    private UsbService usbService;
    IncomingWeight incomingWeight;
    IncomingWeight2 incomingWeight2;
    IncomingWeightUsb incomingWeightUsb;
    public TareFragment() {
        // Required empty public constructor
    }


    /**
     * Factory that packs the two strings into the arguments bundle under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static TareFragment newInstance(String param1, String param2) {
        TareFragment fragment = new TareFragment();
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


    /**
     * Inflates fragment_tare without attaching it to the container. All view lookups and wiring
     * happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tare, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These preferences are read once, here. A later change to the device, printer or
        // digitizer type, including the printer flag that onConfirmClickedPrinterno writes, only
        // takes effect when the view is created again.
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type", requireActivity());
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", requireActivity());
        digitizer_type = GalveZoUtils.readDataInSharedPreferences("digitizer_type", requireActivity());
        Log.d("msg","-----------------------tare fragment online weight----------------------------------");
        db = new DatabaseOpenHelper(getActivity());

        // The fragment is its own listener for both printer-dialog buttons and for the tare
        // dialog, so onConfirmClickedPrinteryes, onConfirmClickedPrinterno and onTareSaved below
        // receive those callbacks.
        dialogListenerPrinteryes = this;
        dialogListenerPrinterno = this;
        dialogTareListener = this;
        Constants.usb_broadcast = true;
        Constants.write_gross = false;

        ticketnumber = view.findViewById(R.id.ticketnumber);

        // Offline setup must come after ticketnumber is bound, because setUpViewModalObserver
        // attaches a TextWatcher to that field. It also creates the model lists and loads the
        // parameter row that only the offline paths use.
        if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {
            setUpViewModalObserver();
        }

        GalveZoUtils.readDataInSharedPreferences("usercode", getActivity().getApplicationContext());
        String centerCode = "" + GalveZoUtils.readDataInSharedPreferences("centercode", getActivity().getApplicationContext());

        // Only the alvevex types and the mobile type get a weight receiver. For any other device
        // type no reading ever arrives, so weightUnit stays "-1". Receivers are registered in
        // onResume.
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
            // The receiver and its filter are only created here. onDestroy removes each receiver
            // under a null check, so device types that never got one skip that step.
            incomingWeight = new IncomingWeight();
            intentFilter = new IntentFilter("com.galvezo.CUSTOM_INTENT");
        } else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
            incomingWeightUsb = new IncomingWeightUsb();
            intentFilterUsb = new IntentFilter("com.galvezo.CUSTOM_INTENT_USB");
        }

        String printerType = GalveZoUtils.readDataInSharedPreferences("printer_type", getActivity());
        if (printerType.equalsIgnoreCase((getResources().getString(R.string.alvevex_with_external_BT)))) {
            // Drops one trailing space, so space goes from ten characters to nine. Every padded
            // slip value then starts one column further left on that printer type.
            space = space.substring(0, space.length() - 1);
        }
        final EditText villageCode = view.findViewById(R.id.villagecode);
        // Holds the most recent digitizer frame. The submit handler reads its sign through
        // parseWeight, which is why it lives outside the two listeners.
        final CurrentWeight currentWeight = new CurrentWeight();
        final EditText growerCode = view.findViewById(R.id.growercode);
        // tareWeight and mReception below look up the same view id. The emptiness check on
        // tareWeight therefore sees either the placeholder text or the frames that have been
        // appended.
        EditText tareWeight = view.findViewById(R.id.tareweight);
        ticketnumber.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        villageCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        growerCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});


        getGrossWeight = view.findViewById(R.id.getGrossWeight);
        getGrossText = view.findViewById(R.id.getGrossText);
        getGrossText.setText(" Get \nGross \nWeight");
        grossWeightLayout = view.findViewById(R.id.grossWeightLayout);
        grossWeight = view.findViewById(R.id.grossWeight);
        // The gross panel stays hidden until a lookup finds a gross weight, and the online failure
        // paths hide it again.
        grossWeightLayout.setVisibility(View.GONE);
   tvgnamedisplay=view.findViewById(R.id.gnamedisplay);
  tvvnamedisplay=view.findViewById(R.id.vnamedisplay);


        getGrossWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists belong to this tap alone; purchyModalListDisplay here shadows the
                // field of the same name.
                List<PurchyModal> purchyModalListDisplay = new ArrayList<>();
                List<PurchyModal> PurchyModalList = new ArrayList<>();

                // An empty ticket only marks the field with an error, and no lookup runs.
                if (!ticketnumber.getText().toString().isEmpty()) {
                    if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {
                        // The offline lookup runs synchronously on the main thread, and its result
                        // is read at index 0 straight away.
                        PurchyModalList.add(db.getPurchyByCode(ticketnumber.getText().toString()));
                        // A ticket counts as known only when is_no is non-null, non-empty and not
                        // the literal text "null".
                        if ((PurchyModalList.get(0).getIs_no() != null && !PurchyModalList.get(0).getIs_no().isEmpty()) && !(PurchyModalList.get(0).getIs_no().equals("null"))) {

                            // Gross counts as done when gr_qty is neither "0" nor empty. For
                            // "45.5" the panel shows "45.50 quintal".
                            if (!PurchyModalList.get(0).getGr_qty().equalsIgnoreCase("0")
                                    && !PurchyModalList.get(0).getGr_qty().equalsIgnoreCase("")) {
                                String grossQty = PurchyModalList.get(0).getGr_qty();

                                grossWeight.setText(decimalFormat.format(Double.parseDouble(grossQty)) + " quintal");

                                grossWeightLayout.setVisibility(View.VISIBLE);

                            } else {
                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Gross not done.", null);
                            }
                        } else {
                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Supply ticket.", null);
                        }

                        // A second lookup feeds the name lines and runs even after an error alert
                        // above. The runnable fires about 100 ms later on the main looper and
                        // fills the lines only when is_no equals the typed ticket, ignoring case.
                        // A null is_no becomes "null" through String.valueOf and so fails that
                        // test.
                        purchyModalListDisplay.add(db.getPurchyByCode(ticketnumber.getText().toString()));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (PurchyModal purchyModal : purchyModalListDisplay) {
                                    if (String.valueOf(purchyModal.getIs_no()).equalsIgnoreCase(ticketnumber.getText().toString())) {

                                        purchyModalDisplay = purchyModal;
                                        // A village or grower code of "0" is shown as NA instead
                                        // of code and name, in the same way as the online
                                        // GetCentreGrossDataAPI display.
                                        if (purchyModalDisplay.getIs_g_vill().equalsIgnoreCase("0")) {
                                            tvvnamedisplay.setText("NA | NA");
                                        } else {
                                            tvvnamedisplay.setText(purchyModalDisplay.getIs_g_vill() + " | " + purchyModalDisplay.getV_name());
                                        }

                                        if (purchyModalDisplay.getIs_g_code().equalsIgnoreCase("0")) {
                                            tvgnamedisplay.setText("NA |  NA ");
                                        } else {
                                            tvgnamedisplay.setText(purchyModalDisplay.getIs_g_code() + " | " + purchyModalDisplay.getG_name() + " S/O " + purchyModalDisplay.getG_father());
                                        }


                                            }


                                }
                            }
                        },100);

                        } else {

                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                            // Online, the server supplies the gross weight. The name lines are
                            // filled by the GetCentreGrossDataAPI call that follows when that
                            // request succeeds.
                            GetGrossWeightAPI(ticketnumber.getText().toString());
                        }
                    }
                 else {
                    ticketnumber.setError("Enter Ticket Number");
                }

            }
        });

        // The field is disabled, so only digitizer frames can fill it. The placeholder text stays
        // until the first accepted frame replaces it, and until then weightUnit keeps its "-1"
        // sentinel.
        mReception = view.findViewById(R.id.tareweight);
        mReception.setEnabled(false);
        mReception.setTextColor(getResources().getColor(R.color.Black));
        mReception.setText("Value Can Not Be Entered Connect Digitizer");
        // Listeners are wired using the same device test as the receiver creation above. Other
        // device types get no listener, so their submit stops at the weightUnit check.
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
            incomingWeight.init(new IncomingWeight.WeightReceiveListener() {
                @Override
                public void onWeightReceived(String weight) {
                    double parsedWeight = parseWeight(weight);

                    // The digit filter below would drop a minus sign and turn -12.5 into 12.5.
                    // That is why the sign is tested on the parsed value first and a negative
                    // frame returns before it is counted, stored or appended.
                    if (parsedWeight < 0.0) {
                        if (!negativeWeightAlertShown) {
                            negativeWeightAlertShown = true;

                            GalveZoUtils.showAlertAPIRequest(
                                    getActivity(),
                                    getString(R.string.error),
                                    "Detected Negative Weight."
                            );
                        }
                        return;
                    }

                    // The first accepted frame clears the placeholder text, so from then on the
                    // field holds only frames.
                    if (framesReceived == 0) {
                        mReception.setText("");
                    }

                    framesReceived++;
                    currentWeight.setWeight(weight);

                    // weightUnit only changes on frames without "KG"; a frame with "KG" is still
                    // appended but keeps the earlier reading. For a frame "0012.50" the filter
                    // keeps digits and dots, giving "0012.50", which submit parses as 12.5 and
                    // turns into 0.125 quintal.
                    if (!currentWeight.getWeight().contains("KG")) {
                        weightUnit = weight;
                        StringBuilder sb = new StringBuilder();
                        weightUnit.chars()
                                .mapToObj(c -> (char) c)
                                .filter(ch -> Character.isDigit(ch) || ch == '.')
                                .forEach(sb::append);
                        weightUnit = String.valueOf(sb);
                    }

                    // Frames pile up in the field with no separators. The KG gap scan in the
                    // submit handler reads this whole text, not just the last frame.
                    mReception.append(currentWeight.getWeight());
                }
            });

        }else if (device_type.equalsIgnoreCase("mobile")) {
            // Uses the same sign check and first-frame handling as the alvevex listener, but here
            // most frames update weightUnit, with extra rules for each digitizer type.
            incomingWeightUsb.init(new IncomingWeightUsb.WeightReceiveListener() {
                @Override
                public void onWeightReceived(String weight) {
                    double parsedWeight = parseWeight(weight);

                    if (parsedWeight < 0.0) {
                        if (!negativeWeightAlertShown) {
                            negativeWeightAlertShown = true;

                            GalveZoUtils.showAlertAPIRequest(
                                    getActivity(),
                                    getString(R.string.error),
                                    "Detected Negative Weight."
                            );
                        }
                        return;
                    }

                    if (framesReceived == 0) {
                        mReception.setText("");
                    }

                    framesReceived++;

                    currentWeight.setWeight(weight);

                    // On a syber digitizer, a frame that contains "KGG" is appended but leaves
                    // weightUnit unchanged.
                    if (currentWeight.getWeight().contains("KGG") && digitizer_type.equalsIgnoreCase("syber")) {
                        // Do nothing
                    } else {
                        String trimmedWeight = weight.trim();
                        // A blank frame leaves weightUnit as it was, while the untrimmed frame is
                        // still appended below.
                        if (!trimmedWeight.isEmpty()) {
                            weightUnit = trimmedWeight.trim();

                            // oswal frames lose their first two characters after trimming, and
                            // that shortened text is also what gets appended to the field. A
                            // trimmed frame of a single character makes substring(2) throw
                            // StringIndexOutOfBoundsException.
                            if (digitizer_type.equalsIgnoreCase("oswal")) {
                                weightUnit = trimmedWeight.substring(2);
                                currentWeight.setWeight(weightUnit);
                            }

                            // Keeps only digits and dots, so "N 1250" becomes "1250", which submit
                            // reads as 12.5 quintal.
                            StringBuilder sb = new StringBuilder();
                            weightUnit.chars()
                                    .mapToObj(c -> (char) c)
                                    .filter(ch -> Character.isDigit(ch) || ch == '.')
                                    .forEach(sb::append);

                            weightUnit = String.valueOf(sb);
                        }
                    }

                    mReception.append(currentWeight.getWeight());
                }
            });
        }
        // The UGC box does more than change the hint. It lifts the village requirement, makes
        // offline matching use g_unique_cd instead of is_g_code, and sets UGCFlag in the server
        // call.
        cbUGC = view.findViewById(R.id.cbUGC);
        cbUGC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    growerCode.setHint("UGC Code");
                } else {
                    growerCode.setHint("Grower Code");
                }
            }
        });
        submit = view.findViewById(R.id.submitBtn);
        // Gate shared by both ways of submitting. It checks connectivity, the sign of the last
        // frame, that weightUnit holds a reading and the required fields. It then either asks
        // about the printer or falls through to the Tareprintcheck block further down.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Offline mode skips the network test; otherwise Constants.isConnected must be
                // true, or only the internet alert is shown.
                if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes") || Constants.isConnected) {


                    // Only the last frame is tested here. An unparseable frame counts as 0.0
                    // through parseWeight and passes.
                    if (parseWeight(currentWeight.getWeight()) < 0.0) {
                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error),
                                "Invalid Weight error.", null);

                        return;
                    }


                    // Without a connected scale weightUnit keeps "-1", so the tap ends in the
                    // machine-not-attached alert at the bottom of this handler.
                    if (weightUnit != null && !weightUnit.isEmpty() && !(weightUnit.equals("-1"))) {
                        // Checks stop at the first failure and move focus to that field. With the
                        // UGC box checked, the village may stay empty and the grower field must
                        // hold the UGC code instead.
                        if (ticketnumber.getText().toString().length() == 0) {
                            ticketnumber.setError("Enter Ticket Number");
                            ticketnumber.requestFocus();
                        } else if (villageCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                            villageCode.setError("Enter Village Code");
                            villageCode.requestFocus();
                        } else if (growerCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                            growerCode.setError("Enter Grower Code");
                            growerCode.requestFocus();
                        } else if (growerCode.getText().toString().length() == 0 && cbUGC.isChecked()) {
                            growerCode.setError("Enter UGC Code");
                            growerCode.requestFocus();
                        } else if (tareWeight.getText().toString().length() == 0) {
                            tareWeight.setError("Enter Tare Weight");
                            tareWeight.requestFocus();
                        } else {
                            // Reset on every tap, so only this tap's printer answer decides
                            // whether the direct path below runs.
                            Tareprintcheck = false;

                            // Only mobile and external-Bluetooth devices go through the printer
                            // checks; the plain alvevex type goes straight on to the direct path.
                            if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                                if (ext_printer.equalsIgnoreCase("1")) {
                                    try {
                                        // With the external printer enabled but no socket, or a
                                        // disconnected state, the printer dialog is shown and the
                                        // tap ends without saving. Its callbacks either open the
                                        // printer screen or turn the external printer off.
                                        if (Constants.mBluetoothSocket == null
                                                || Constants.BluetoothConnectivity
                                                .equalsIgnoreCase("Disconnected")) {
                                            GalveZoUtils.showAlertBLPrint(
                                                    requireActivity(),
                                                    getString(R.string.printer),
                                                    getString(R.string.ext_print_txt),
                                                    dialogListenerPrinteryes,
                                                    dialogListenerPrinterno);
                                            return;
                                        }
                                    } catch (Exception e) {
                                        // A failure here only shows a toast. Tareprintcheck is
                                        // still false, so the direct path below runs as if the
                                        // printer were ready.
                                        Toast.makeText(requireActivity(), "error", Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    // With the external printer off, setting Tareprintcheck keeps
                                    // the direct path below from running. The tare can then only
                                    // go on through this dialog's YES button, and the print steps
                                    // later start DashBoard instead of printing.
                                    Tareprintcheck = true;
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                    builder.setTitle("Printer Error");
                                    builder.setMessage("Tare print will not available.\n \n Do you want to Continue without print?");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The fields are read again when YES is tapped, so any
                                            // edits made while the dialog was open are taken into
                                            // account.
                                            if (weightUnit != null && !weightUnit.isEmpty() && !(weightUnit.equals("-1"))) {
                                                if (ticketnumber.getText().toString().length() == 0) {
                                                    ticketnumber.setError("Enter Ticket Number");
                                                } else if (villageCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                                                    villageCode.setError("Enter Village Code");
                                                } else if (growerCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                                                    growerCode.setError("Enter Grower Code");
                                                    growerCode.requestFocus();
                                                } else if (growerCode.getText().toString().length() == 0 && cbUGC.isChecked()) {
                                                    growerCode.setError("Enter UGC Code");
                                                    growerCode.requestFocus();
                                                } else if (tareWeight.getText().toString().length() == 0) {
                                                    tareWeight.setError("Enter Tare Weight");
                                                } else {
                                                    // While an online confirm is pending,
                                                    // TareWeightCheck is true and this YES does nothing.
                                                    // The direct path further down has no such test.
                                                    if (!TareWeightCheck) {
                                                        int index, nextIndex;
                                                        String str = String.valueOf(tareWeight.getText());
                                                        index = manualWeight ? 9 : str.indexOf("KG");
                                                        // Decides whether the accumulated field text holds a
                                                        // usable reading. Each pass skips past a "KG" with
                                                        // fewer than eight characters before it, counted
                                                        // from just after the previous "KG", and the loop
                                                        // stops at the first "KG" with eight or more.
                                                        // Example: "5KG000001250KG" has its first KG at
                                                        // index 1, so the scan moves on to "000001250KG",
                                                        // where KG sits at index 9 and the loop ends with
                                                        // index 9. If no further "KG" follows, index becomes -1
                                                        // and the loop ends.
                                                        while (index >= 0 && index < 8) {
                                                            nextIndex = str.substring(index + 2).indexOf("KG");
                                                            str = str.substring(index + 2);
                                                            index = nextIndex;
                                                        }
                                                        // Only a gap of more than eight characters goes on.
                                                        // A gap of exactly eight ends the loop with index 8,
                                                        // fails this test, and the tap ends with no message.
                                                        if (index > 8) {
                                                            // The scan above only decides whether to continue.
                                                            // The tare itself comes from weightUnit, not from
                                                            // str. weightUnit holds digits and dots. Dividing by
                                                            // 100 turns the kilogram reading into quintal, so
                                                            // "1250" becomes 12.5 and the confirm dialog shows 12.50.
                                                            double unit = Double.parseDouble(weightUnit);
                                                            type = 48;
                                                            TareWeightQtl = unit / 100;

                                                            // Offline, this path shows a confirm dialog before
                                                            // validating. The direct path further down validates
                                                            // at once without one.
                                                            if (GalveZoUtils
                                                                    .readDataInSharedPreferences("Offline", getActivity())
                                                                    .equalsIgnoreCase("yes")) {

                                                                // The list may hold stale lookups added by the
                                                                // ticket TextWatcher, so it is cleared and reloaded
                                                                // with the current ticket before index 0 is read.
                                                                purchyModalList.clear();

                                                                purchyModalList.add(db.getPurchyByCode(ticketnumber.getText().toString()));
                                                                // The lookup has already run synchronously; the
                                                                // runnable only puts the dialog on the main looper
                                                                // about 50 ms later.
                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        // String.valueOf of 12.5 gives "12.5", which
                                                                        // decimalFormat shows as 12.50 in the confirm
                                                                        // message.
                                                                        String TareWeightQty = String.valueOf(TareWeightQtl);
                                                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                                                        builder.setTitle("Tare Confirm");
                                                                        String msg = "Are you sure you want to submit ?" + "\n\n" +
                                                                                "Tare Weight: " + decimalFormat.format(Double.parseDouble(TareWeightQty));
                                                                        builder.setMessage(msg);
                                                                        builder.setCancelable(false);
                                                                        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {

                                                                                // The list holds the single entry added just before
                                                                                // the dialog. If it is empty, the purchy-not-valid
                                                                                // alert is shown instead of any checks.
                                                                                if (purchyModalList.size() > 0) {

                                                                                    boolean villageMatches = false;
                                                                                    boolean growerMatches = false;
                                                                                    boolean grossDone = false;
                                                                                    boolean millPurchyExist = false;

                                                                                    // Village passes when it equals is_g_vill, or when
                                                                                    // it is empty.
                                                                                    villageMatches = (purchyModalList.get(0).getIs_g_vill().equalsIgnoreCase(villageCode.getText().toString()) && villageCode.getText().toString().length() > 0)
                                                                                            || villageCode.getText().toString().length() == 0;

                                                                                    // The grower matches on is_g_code when the UGC box
                                                                                    // is clear and on g_unique_cd when it is checked,
                                                                                    // ignoring case in both.
                                                                                    growerMatches = (purchyModalList.get(0).getIs_g_code().equalsIgnoreCase(growerCode.getText().toString()) && !cbUGC.isChecked())
                                                                                            || (purchyModalList.get(0).getG_unique_cd().equalsIgnoreCase(growerCode.getText().toString()) && cbUGC.isChecked());

                                                                                    // Gross counts as done only for a gr_no that is
                                                                                    // non-null, non-empty and neither "-" nor "0".
                                                                                    grossDone = (purchyModalList.get(0).getGr_no() != null && !purchyModalList.get(0).getGr_no().isEmpty() && !purchyModalList.get(0).getGr_no().equals("-")
                                                                                            && !purchyModalList.get(0).getGr_no().equals("0"));

                                                                                    // An m_number that passes the same rules means a
                                                                                    // mill purchy has already been issued for this
                                                                                    // ticket. The tare is then refused and the alert
                                                                                    // suggests a reprint.
                                                                                    if (purchyModalList.get(0).getM_number() != null
                                                                                            && !purchyModalList.get(0).getM_number().isEmpty()
                                                                                            && !purchyModalList.get(0).getM_number().equals("-")
                                                                                            && !purchyModalList.get(0).getM_number().equals("0")) {
                                                                                        millPurchyExist = true;
                                                                                    }

                                                                                    // Checks run in this order: village, grower, gross,
                                                                                    // existing purchy, then weight limits. Only the
                                                                                    // first failure is reported.
                                                                                    if (villageMatches) {
                                                                                        if (growerMatches) {
                                                                                            if (grossDone) {

                                                                                                if (millPurchyExist) {
                                                                                                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Tare Already Done !! Reprint Purchy", null);
                                                                                                } else {
                                                                                                    // procedureForNetWeightCheck shows its own alert
                                                                                                    // when it returns false, so nothing more is shown
                                                                                                    // here. Only a passing tare reaches the insertion
                                                                                                    // step.
                                                                                                    if (procedureForNetWeightCheck(purchyModalList.get(0), TareWeightQtl)) {
                                                                                                        procedureForTareInsertion(purchyModalList.get(0), TareWeightQtl);
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Gross Not Done Yet", null);

                                                                                            }


                                                                                        } else {
                                                                                            if (cbUGC.isChecked()) {
                                                                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid UGC Code", null);
                                                                                            } else {
                                                                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Grower Code", null);
                                                                                            }
                                                                                        }

                                                                                    } else {
                                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Village Code", null);
                                                                                    }
                                                                                } else {
                                                                                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Purchy Is Not valid", null);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                            }
                                                                        });
                                                                        builder.create().show();
                                                                    }
                                                                }, 50);

                                                            } else {

                                                                // Online, the submit button is disabled and
                                                                // TareWeightCheck is set before the dialog, so
                                                                // repeated taps cannot start a second submission.
                                                                String TareWeightQty = String.valueOf(TareWeightQtl);
                                                                TareWeightCheck = true;
                                                                submit.setEnabled(false);
                                                                // If ALERT_RUNNING is still set from an earlier
                                                                // dialog or request, no dialog appears. The button
                                                                // then stays disabled until that earlier one
                                                                // resolves.
                                                                if (!ALERT_RUNNING) {
                                                                    ALERT_RUNNING = true;
                                                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                                                    builder.setTitle("Tare Confirm");
                                                                    String msg = "Are you sure you want to submit ?" + "\n\n" +
                                                                            "Tare Weight: " + decimalFormat.format(Double.parseDouble(TareWeightQty));
                                                                    builder.setMessage(msg);
                                                                    builder.setCancelable(false);
                                                                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {

                                                                            // YES leaves the button disabled and ALERT_RUNNING
                                                                            // set. CentreTareAPI clears ALERT_RUNNING when a
                                                                            // reply arrives, and re-enables the button on a
                                                                            // failure reply or when there is no internet.
                                                                            TareWeightCheck = false;
                                                                            type = 48;
                                                                            CentreTareAPI(villageCode.getText().toString(),
                                                                                    growerCode.getText().toString()
                                                                                    , ticketnumber.getText().toString(),
                                                                                    TareWeightQty, tareFlag);
                                                                        }
                                                                    });
                                                                    // NO undoes the pending state so the operator can
                                                                    // tap submit again.
                                                                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            TareWeightCheck = false;
                                                                            submit.setEnabled(true);
                                                                            ALERT_RUNNING = false;

                                                                        }
                                                                    });
                                                                    builder.create().show();
                                                                }

                                                            }
                                                        }
                                                    }

                                                }

                                            } else {
                                                // Reached when weightUnit holds no reading at the
                                                // moment YES is tapped.
                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Machine Not Attached Set Offline Mode", null);
                                            }
                                        }
                                    });
                                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    builder.create().show();

                                }
                            }


                            // This path runs when no continue-without-print dialog was shown: on
                            // alvevex devices, and on Bluetooth devices whose external printer
                            // is connected.
                            if (!Tareprintcheck) {
                                // Same field checks as in the dialog path. They run straight away
                                // because no printer question was asked on this tap.
                                if (weightUnit != null && !weightUnit.isEmpty() && !(weightUnit.equals("-1"))) {
                                    if (ticketnumber.getText().toString().length() == 0) {
                                        ticketnumber.setError("Enter Ticket Number");
                                    } else if (villageCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                                        villageCode.setError("Enter Village Code");
                                    } else if (growerCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                                        growerCode.setError("Enter Grower Code");
                                        growerCode.requestFocus();
                                    } else if (growerCode.getText().toString().length() == 0 && cbUGC.isChecked()) {
                                        growerCode.setError("Enter UGC Code");
                                        growerCode.requestFocus();
                                    } else if (tareWeight.getText().toString().length() == 0) {
                                        tareWeight.setError("Enter Tare Weight");
                                    } else {
                                        int index, nextIndex;
                                        String str = String.valueOf(tareWeight.getText());
                                        // Same KG gap scan as in the continue-without-print
                                        // dialog, with the same start of 9 for typed weights.
                                        index = manualWeight ? 9 : str.indexOf("KG");
                                        while (index >= 0 && index < 8) {
                                            nextIndex = str.substring(index + 2).indexOf("KG");
                                            str = str.substring(index + 2);
                                            index = nextIndex;

                                        }
                                        if (index > 8) {

                                            double unit = Double.parseDouble(weightUnit);
                                            type = 48;
                                            // Same quintal conversion as in the dialog path: a
                                            // reading of "1250" gives 12.5.
                                            TareWeightQtl = unit / 100;

                                            // Offline on this direct path there is no confirm
                                            // dialog. After the short delay the checks run, and a
                                            // tare that passes is stored at once.
                                            if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {

                                                purchyModalList.clear();

                                                purchyModalList.add(db.getPurchyByCode(ticketnumber.getText().toString()));
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        if (purchyModalList.size() > 0) {

                                                            boolean villageMatches = false;
                                                            boolean growerMatches = false;
                                                            boolean grossDone = false;
                                                            boolean millPurchyExist = false;

                                                            // The village, grower, gross and existing-purchy
                                                            // rules below match the confirm-dialog version above
                                                            // one for one.
                                                            villageMatches = (purchyModalList.get(0).getIs_g_vill().equalsIgnoreCase(villageCode.getText().toString()) && villageCode.getText().toString().length() > 0)
                                                                    || villageCode.getText().toString().length() == 0;

                                                            growerMatches = (purchyModalList.get(0).getIs_g_code().equalsIgnoreCase(growerCode.getText().toString()) && !cbUGC.isChecked())
                                                                    || (purchyModalList.get(0).getG_unique_cd().equalsIgnoreCase(growerCode.getText().toString()) && cbUGC.isChecked());

                                                            // As in the dialog path, "0" counts as absent in both checks.
                                                            grossDone = (purchyModalList.get(0).getGr_no() != null && !purchyModalList.get(0).getGr_no().isEmpty()) && (!purchyModalList.get(0).getGr_no().equals("-"))
                                                                    && !purchyModalList.get(0).getGr_no().equals("0");

                                                            if (purchyModalList.get(0).getM_number() != null
                                                                    && !purchyModalList.get(0).getM_number().isEmpty()
                                                                    && !purchyModalList.get(0).getM_number().equals("-")
                                                                    && !purchyModalList.get(0).getM_number().equals("0")) {
                                                                millPurchyExist = true;
                                                            }

                                                            if (villageMatches) {
                                                                if (growerMatches) {
                                                                    if (grossDone) {

                                                                        // A purchy that already has a mill number is never
                                                                        // stored twice; the operator is sent to reprint
                                                                        // instead.
                                                                        if (millPurchyExist) {
                                                                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Tare Already Done !! Reprint Purchy", null);
                                                                        } else {
                                                                            if (procedureForNetWeightCheck(purchyModalList.get(0), TareWeightQtl)) {
                                                                                procedureForTareInsertion(purchyModalList.get(0), TareWeightQtl);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Gross Not Done Yet", null);

                                                                    }


                                                                } else {
                                                                    if (cbUGC.isChecked()) {
                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid UGC Code", null);
                                                                    } else {
                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Grower Code", null);
                                                                    }
                                                                }

                                                            } else {
                                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Village Code", null);
                                                            }
                                                        } else {
                                                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Purchy Is Not valid", null);
                                                        }
                                                    }
                                                }, 50);

                                    } else {

                                               // Online direct path, identical to the dialog
                                               // version: disable submit, mark the confirm as
                                               // pending and ask only once.
                                               String  TareWeightQty = String.valueOf(TareWeightQtl);
                                                TareWeightCheck = true;
                                                submit.setEnabled(false);
                                                if (!ALERT_RUNNING) {
                                                    ALERT_RUNNING = true;
                                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                                    builder.setTitle("Tare Confirm");
                                                    String msg = "Are you sure you want to submit ?" + "\n\n" +
                                                            "Tare Weight: " + decimalFormat.format(Double.parseDouble(TareWeightQty));
                                                    builder.setMessage(msg);
                                                    builder.setCancelable(false);
                                                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            TareWeightCheck = false;
                                                            type = 48;
                                                            CentreTareAPI(villageCode.getText().toString(),
                                                                    growerCode.getText().toString()
                                                                    , ticketnumber.getText().toString(),
                                                                    TareWeightQty,tareFlag);
                                                        }
                                                    });
                                                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            TareWeightCheck = false;
                                                            submit.setEnabled(true);
                                                            ALERT_RUNNING = false;

                                                        }
                                                    });
                                                    builder.create().show();
                                                }

                                            }
                                        }

                                    }
                                } else {
                                    // weightUnit has no reading, so the handler treats the scale
                                    // as absent.
                                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Machine Not Attached Set Offline Mode", null);

                                }
                            }

                        }
                    } else {
                        // Same outcome when the reading is missing at the first check, before any
                        // printer question.
                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Machine Not Attached Set Offline Mode", null);

                    }
                } else {

                    // Neither offline mode nor a live connection, so nothing is checked or sent.
                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Please connect with the internet and try again.", null);
                }

            }
        });


    }


    /**
     * Lets the operator choose which slip copies to print, then prints them. result holds the
     * padded slip values, and comptWeight holds the gross-minus-tare text as the caller prepared
     * it. Offline, all three copies start checked; online, the choice comes from the "gsm" code in
     * result. Afterwards it returns to DashBoard unless Tareprintcheck is set.
     */
    private void showAlertOfPrinting(JSONObject result, String comptWeight) {

        try {
            // A missing "gsm" key throws, and the catch at the end rethrows it as a
            // RuntimeException.
            String PrintForGMS = result.getString("gsm");
            copyNames.clear();

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View alertDilogeView = getLayoutInflater().inflate(R.layout.copy_format_layout, null);

            builder.setView(alertDilogeView);
            AlertDialog alertDialog = builder.create();
            CheckBox growerCopy = alertDilogeView.findViewById(R.id.growerCopy);
            CheckBox millCopy = alertDilogeView.findViewById(R.id.millCopy);
            CheckBox societyCopy = alertDilogeView.findViewById(R.id.societyCopy);
            TextView print = alertDilogeView.findViewById(R.id.print);
            growerCopy.setChecked(true);
            millCopy.setChecked(true);
            societyCopy.setEnabled(true);
            societyCopy.setChecked(true);
            alertDialog.setCancelable(false);

            millCopy.setEnabled(true);
            growerCopy.setEnabled(true);

            // Online, the boxes start clear and are set from the gsm code. Offline they stay all
            // checked, and the offline JSON's gsm holds only padding anyway.
            if (!GalveZoUtils.readDataInSharedPreferences("Offline", requireActivity()).equalsIgnoreCase("yes")) {
                growerCopy.setChecked(false);
                millCopy.setChecked(false);
                societyCopy.setChecked(false);
                // Whitespace is removed first. If a '#' appears anywhere, the last character is
                // then dropped, so " G M #" becomes "GM". A code not listed below leaves all three
                // boxes clear.
                String printGMS = PrintForGMS.replaceAll("\\s", "");
                if (printGMS.contains("#")) {
                    StringBuilder sb = new StringBuilder(printGMS);
                    sb.deleteCharAt(sb.length() - 1);
                    printGMS = sb.toString();
                }

                if (printGMS.equalsIgnoreCase("GMS") || printGMS.equalsIgnoreCase("GSM")) {
                    growerCopy.setChecked(true);
                    millCopy.setChecked(true);
                    societyCopy.setChecked(true);
                } else if (printGMS.equalsIgnoreCase("GM")) {
                    growerCopy.setChecked(true);
                    millCopy.setChecked(true);
                } else if (printGMS.equalsIgnoreCase("GS")) {
                    growerCopy.setChecked(true);
                    societyCopy.setChecked(true);
                } else if (printGMS.equalsIgnoreCase("MS")) {
                    millCopy.setChecked(true);
                    societyCopy.setChecked(true);
                } else if (printGMS.equalsIgnoreCase("G")) {
                    growerCopy.setChecked(true);
                } else if (printGMS.equalsIgnoreCase("M")) {
                    millCopy.setChecked(true);
                } else if (printGMS.equalsIgnoreCase("S")) {
                    societyCopy.setChecked(true);
                } else if (printGMS.equalsIgnoreCase("0") || printGMS.equalsIgnoreCase("null") || printGMS.equalsIgnoreCase("")) {
                    growerCopy.setChecked(false);
                    millCopy.setChecked(false);
                    societyCopy.setChecked(false);
                }
            }
            // SBSF slips never include the society copy, whatever the gsm code or the mode says.
            if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                societyCopy.setEnabled(false);
                societyCopy.setChecked(false);
            }

            // Print builds copyNames in grower, mill, society order from the boxes. If all boxes
            // are clear, nothing prints, but the toast still shows and the screen is left.
            print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();

                    if (growerCopy.isChecked()) {
                        copyNames.add(getString(R.string.grower_copy));
                    } else {
                        copyNames.remove(getString(R.string.grower_copy));
                    }
                    if (millCopy.isChecked()) {
                        copyNames.add(getString(R.string.mill_copy));
                    } else {
                        copyNames.remove(getString(R.string.mill_copy));
                    }
                    if (societyCopy.isChecked()) {
                        copyNames.add(getString(R.string.society_copy));
                    } else {
                        copyNames.remove(getString(R.string.society_copy));
                    }

                    /** Print Purchy. */
                    for (int i = 0; i < copyNames.size(); i++) {
                        // isLast is true only for the final copy; with three copies, only the one
                        // at index 2. The slip builders receive this flag.
                        boolean isLast = false;
                        if (i == copyNames.size() - 1) {
                            isLast = true;
                        }
                        // alvevex uses the built-in printer, and the mobile and external-Bluetooth
                        // types use the Bluetooth printer; any other type only gets a toast for
                        // each copy. The layout is SBSF when SBSF_PRINT is "1", otherwise
                        // individual or standard according to IS_INDIVIDUAL.
                        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
                            if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                                PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfTareSBSF(result, spaceSBSF + comptWeight, copyNames.get(i)) + "\n");
                            } else {
                                if (Constants.IS_INDIVIDUAL) {
                                    PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfTareIndividual(result, space + comptWeight, copyNames.get(i), getActivity(), isLast) + "\n");
                                } else {
                                    PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfTare(result, space + comptWeight, copyNames.get(i), getActivity(), isLast) + "\n");
                                }
                            }
                        } else {
                            if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                                // After a continue-without-print choice, these device types print
                                // nothing. Each copy instead starts DashBoard with a cleared task.
                                if (Tareprintcheck) {
                                    Intent intent = new Intent(getActivity(), DashBoard.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    getActivity().startActivity(intent);
                                } else {
                                    if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                                        PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfTareSBSF(result, spaceSBSF + comptWeight, copyNames.get(i)) + "\n");
                                    } else {
                                        if (Constants.IS_INDIVIDUAL) {
                                            PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfTareIndividual(result, space + comptWeight, copyNames.get(i), getActivity(), isLast) + "\n");
                                        } else {
                                            PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfTare(result, space + comptWeight, copyNames.get(i), getActivity(), isLast) + "\n");
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "No printer connected", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // This toast appears for every device type, including when nothing was
                    // printed.
                    Toast.makeText(getActivity().getApplicationContext(), "Mill Purchy Printed", Toast.LENGTH_LONG).show();

                    // With Tareprintcheck set, DashBoard was already started inside the loop, so
                    // it is not started again here.
                    if (!Tareprintcheck) {
                        Intent intent = new Intent(getActivity(), DashBoard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                    }


                }
            });
            alertDialog.show();

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        /** These methods are called when the incoming weight is detected.
         Un-registring here, as we not required once fragment gets killed. */
        if (incomingWeight != null) {
            // Receivers registered in onResume are removed only here, once, when the fragment is
            // destroyed.
            requireActivity().unregisterReceiver(incomingWeight);
        }
        if (incomingWeight2 != null) {
            requireActivity().unregisterReceiver(incomingWeight2);
        }
        if (incomingWeightUsb != null) {
            requireActivity().unregisterReceiver(incomingWeightUsb);
        }

        /** Un-binding the service created for Mobile.
         It will stop receiving the incoming weight in the application. */
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
            // Only mobile devices bind the USB service in onResume, so only they unbind it here.
            requireActivity().unbindService(usbConnection);
        }
    }

    /**
     * Builds the slip data for an offline tare from the updated purchy, the parameter row and
     * local variety and grower lookups. It sets computedWeightOfTare and opens the offline success
     * dialog. It needs parameterModalList, so it only works after setUpViewModalObserver has run.
     */
    private void prepareDataForPurchyPrint(PurchyModal purchyModalNew) {
        // This array is only written to the log.
        String arrOfStrPur[] = {
                purchyModalNew.getM_joona(),
                purchyModalNew.getM_net(),
                purchyModalNew.getM_amount(),
                purchyModalNew.getM_number(),
                purchyModalNew.getM_date(),
                purchyModalNew.getV_name(),
                purchyModalNew.getG_name(),
                purchyModalNew.getG_father(),
                purchyModalNew.getGr_qty(),
                purchyModalNew.getM_tare(),
                purchyModalNew.getIs_g_vill(),
                purchyModalNew.getIs_g_code(),
                purchyModalNew.getIs_ac_var(),
                purchyModalNew.getVarietyName(),
                purchyModalNew.getPurchyVarietyType() + " " + purchyModalNew.getCropType(),
                purchyModalNew.getIs_ac_var(),
                purchyModalNew.getIs_mode(),
                purchyModalNew.getMd_name(),
                parameterModalList.get(0).getC_code(),
                purchyModalNew.getM_bad(),
                "",
                purchyModalNew.getM_sec_install_amount(),
                purchyModalNew.getG_unique_cd(),
                purchyModalNew.getM_SMS_Flag(),
                parameterModalList.get(0).getSo_locn(),
                parameterModalList.get(0).getC_NAME(),
                purchyModalNew.getPurchyRate(),
                parameterModalList.get(0).getP_fixed_string1(),
                parameterModalList.get(0).getP_fixed_string2(),
                parameterModalList.get(0).getP_fixed_string3(),
                parameterModalList.get(0).getP_fixed_string4(),
                parameterModalList.get(0).getP_fixed_string5(),
                parameterModalList.get(0).getP_print_amount(),
                "",
                "0.00",
                parameterModalList.get(0).getSeasonName(),
                purchyModalNew.getIs_no(),
                GalveZoUtils.readDataInSharedPreferences("clerk_name", getActivity()),
                parameterModalList.get(0).getDisallowReprint()
        };
        Log.d("tare offline", Arrays.toString(arrOfStrPur));

        // Float subtraction of gross and tare, formatted to two decimals: a gross of "60" and a
        // tare of "10.0" give "50.00".
        float grossAndTare = Float.parseFloat(purchyModalNew.getGr_qty()) - Float.parseFloat(purchyModalNew.getM_tare());
        String str = new DecimalFormat("0.00").format(grossAndTare);
        computedWeightOfTare = "";
        computedWeightOfTare = str;
        // The labels are rebuilt here because showAlertSuccessOfTareOffline pairs them by position
        // with its twelve values.
        initializeArrayList("Date", "Village Code", "Village Name", "Grower Code", "Grower Name",
                "Father Name", "Gross Weight", "Tare Weight", "Joona Weight", "Net Weight", "Amount", "Mill Pur No");
        String listOfDataStr[] = {"1",
                purchyModalNew.getGr_date(),
                purchyModalNew.getIs_g_vill(),
                purchyModalNew.getV_name(),
                purchyModalNew.getIs_g_code(),
                purchyModalNew.getG_name(),
                purchyModalNew.getG_father(),
                purchyModalNew.getGr_qty(),
                purchyModalNew.getM_tare(),
                purchyModalNew.getM_joona(),
                purchyModalNew.getM_net(),
                purchyModalNew.getM_amount(),
                purchyModalNew.getM_number()
        };
        List<VarietyModal> varietyModalList = new ArrayList<>();
        // The variety row decides the group name: vr_er_gn "1" is Early, "0" is GENERAL and
        // anything else is REJECTED, the same rule as the rate choice in
        // procedureForTareInsertion.
        varietyModalList.add(db.getVarietyByCode(purchyModalNew.getIs_ac_var()));
        // The crop type name comes from is_var and is appended after the group in
        // varietyGroupName.
        String cropType = db.getCroptypeName(purchyModalNew.getIs_var());
        List<GrowerModal> growerModalList = new ArrayList<>();
        // The grower row found by UGC supplies the bank details, which only the SBSF layout uses.
        growerModalList.add(db.getAllByUGC(purchyModalNew.getG_unique_cd()));

        String groupType = "GENERAL";
        if (varietyModalList.get(0).getVr_er_gn().equalsIgnoreCase("1")) {
            groupType = "Early";
        } else if (varietyModalList.get(0).getVr_er_gn().equalsIgnoreCase("0")) {
            groupType = "GENERAL";
        } else {
            groupType = "REJECTED";
        }

        // This local object shadows the field of the same name. It is passed straight to the
        // offline success dialog, and the field that onTareSaved reads is left unchanged.
        JSONObject arrOfStrOfTarePrintObject = new JSONObject();
        try {
            // Every value is prefixed with padding except the fixed strings and, in SBSF, the
            // account and bank. The slip builders use the values exactly as stored here.
            if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                arrOfStrOfTarePrintObject.put("centreCode", spaceSBSF + parameterModalList.get(0).getC_code());
                arrOfStrOfTarePrintObject.put("villageCode", spaceSBSF + purchyModalNew.getIs_g_vill());
                arrOfStrOfTarePrintObject.put("growerCode", spaceSBSF + purchyModalNew.getIs_g_code());
                arrOfStrOfTarePrintObject.put("operatorName", spaceSBSF + GalveZoUtils.readDataInSharedPreferences("clerk_name", getActivity()));
                arrOfStrOfTarePrintObject.put("centreName", spaceSBSF + parameterModalList.get(0).getC_NAME());
                arrOfStrOfTarePrintObject.put("seasonName", spaceSBSF + parameterModalList.get(0).getSeasonName());
                arrOfStrOfTarePrintObject.put("villageName", spaceSBSF + purchyModalNew.getV_name());
                arrOfStrOfTarePrintObject.put("growerName", spaceSBSF + purchyModalNew.getG_name());
                arrOfStrOfTarePrintObject.put("growerFatherName", spaceSBSF + purchyModalNew.getG_father());
                arrOfStrOfTarePrintObject.put("actualVarietyCode", spaceSBSF + purchyModalNew.getIs_ac_var());
                arrOfStrOfTarePrintObject.put("actualVarietyName", spaceSBSF + varietyModalList.get(0).getVr_name());
                arrOfStrOfTarePrintObject.put("varietyGroupName", spaceSBSF + groupType + " " + cropType);
                // Keys with no offline source, such as modeCode and the install fields, hold only
                // padding.
                arrOfStrOfTarePrintObject.put("modeCode", "" + spaceSBSF);
                arrOfStrOfTarePrintObject.put("modeName", spaceSBSF + purchyModalNew.getIs_mode());
                arrOfStrOfTarePrintObject.put("tareDate", spaceSBSF + purchyModalNew.getM_date());
                arrOfStrOfTarePrintObject.put("tareSlipNumber", spaceSBSF + purchyModalNew.getM_number());
                // Stored weights and amounts are re-formatted to two decimals. A non-numeric
                // stored value throws here; because this method runs inside
                // procedureForTareInsertion's try, the error is only printed and no dialog
                // appears.
                arrOfStrOfTarePrintObject.put("joonaWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_joona())));
                arrOfStrOfTarePrintObject.put("netWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_net())));
                arrOfStrOfTarePrintObject.put("amount", spaceSBSF + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_amount())));
                arrOfStrOfTarePrintObject.put("grossWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(purchyModalNew.getGr_qty())));
                arrOfStrOfTarePrintObject.put("tareWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_tare())));
                arrOfStrOfTarePrintObject.put("isBad", spaceSBSF + purchyModalNew.getM_bad());
                arrOfStrOfTarePrintObject.put("firstInstallAmount", "" + spaceSBSF);
                arrOfStrOfTarePrintObject.put("secondInstallAmount", spaceSBSF + purchyModalNew.getM_sec_install_amount());
                arrOfStrOfTarePrintObject.put("uniqueCode", spaceSBSF + purchyModalNew.getG_unique_cd());
                arrOfStrOfTarePrintObject.put("smsFlag", spaceSBSF + purchyModalNew.getM_SMS_Flag());
                arrOfStrOfTarePrintObject.put("societyLocation", spaceSBSF + parameterModalList.get(0).getSo_locn());
                arrOfStrOfTarePrintObject.put("purchyRate", spaceSBSF + decimalFormat.format(Double.parseDouble(purchyModalNew.getPurchyRate())));
                arrOfStrOfTarePrintObject.put("fixedString1", parameterModalList.get(0).getP_fixed_string1());
                arrOfStrOfTarePrintObject.put("fixedString2", parameterModalList.get(0).getP_fixed_string2());
                arrOfStrOfTarePrintObject.put("fixedString3", parameterModalList.get(0).getP_fixed_string3());
                arrOfStrOfTarePrintObject.put("fixedString4", parameterModalList.get(0).getP_fixed_string4());
                arrOfStrOfTarePrintObject.put("fixedString5", parameterModalList.get(0).getP_fixed_string5());
                arrOfStrOfTarePrintObject.put("printAmount", spaceSBSF + parameterModalList.get(0).getP_print_amount());
                arrOfStrOfTarePrintObject.put("firstInstallRate", "" + spaceSBSF);
                arrOfStrOfTarePrintObject.put("secondInstallRate", "" + spaceSBSF);
                arrOfStrOfTarePrintObject.put("supplyTicketNo", spaceSBSF + purchyModalNew.getIs_no());
                arrOfStrOfTarePrintObject.put("disallowReprint", spaceSBSF + parameterModalList.get(0).getDisallowReprint());
                arrOfStrOfTarePrintObject.put("gsm", "" + spaceSBSF);
                arrOfStrOfTarePrintObject.put("accountNumber", growerModalList.get(0).getBankAccount());
                arrOfStrOfTarePrintObject.put("bankName", growerModalList.get(0).getBankName());

            } else {
                arrOfStrOfTarePrintObject.put("centreCode", space + parameterModalList.get(0).getC_code());
                arrOfStrOfTarePrintObject.put("villageCode", space + purchyModalNew.getIs_g_vill());
                arrOfStrOfTarePrintObject.put("growerCode", space + purchyModalNew.getIs_g_code());
                arrOfStrOfTarePrintObject.put("operatorName", space + GalveZoUtils.readDataInSharedPreferences("clerk_name", getActivity()));
                arrOfStrOfTarePrintObject.put("centreName", space + parameterModalList.get(0).getC_NAME());
                arrOfStrOfTarePrintObject.put("seasonName", space + parameterModalList.get(0).getSeasonName());
                arrOfStrOfTarePrintObject.put("villageName", space + purchyModalNew.getV_name());
                arrOfStrOfTarePrintObject.put("growerName", space + purchyModalNew.getG_name());
                arrOfStrOfTarePrintObject.put("growerFatherName", space + purchyModalNew.getG_father());
                arrOfStrOfTarePrintObject.put("actualVarietyCode", space + purchyModalNew.getIs_ac_var());
                arrOfStrOfTarePrintObject.put("actualVarietyName", space + varietyModalList.get(0).getVr_name());
                arrOfStrOfTarePrintObject.put("varietyGroupName", space + groupType + " " + cropType);
                // In this layout modeCode is empty and modeName carries no padding, unlike the
                // SBSF layout.
                arrOfStrOfTarePrintObject.put("modeCode", "");
                arrOfStrOfTarePrintObject.put("modeName", purchyModalNew.getIs_mode());
                arrOfStrOfTarePrintObject.put("tareDate", space + purchyModalNew.getM_date());
                arrOfStrOfTarePrintObject.put("tareSlipNumber", space + purchyModalNew.getM_number());
                arrOfStrOfTarePrintObject.put("joonaWeight", space + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_joona())));
                arrOfStrOfTarePrintObject.put("netWeight", space + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_net())));
                arrOfStrOfTarePrintObject.put("amount", space + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_amount())));
                arrOfStrOfTarePrintObject.put("grossWeight", space + decimalFormat.format(Double.parseDouble(purchyModalNew.getGr_qty())));
                arrOfStrOfTarePrintObject.put("tareWeight", space + decimalFormat.format(Double.parseDouble(purchyModalNew.getM_tare())));
                arrOfStrOfTarePrintObject.put("isBad", space + purchyModalNew.getM_bad());
                arrOfStrOfTarePrintObject.put("firstInstallAmount", "" + space);
                arrOfStrOfTarePrintObject.put("secondInstallAmount", space + purchyModalNew.getM_sec_install_amount());
                arrOfStrOfTarePrintObject.put("uniqueCode", space + purchyModalNew.getG_unique_cd());
                arrOfStrOfTarePrintObject.put("smsFlag", space + purchyModalNew.getM_SMS_Flag());
                arrOfStrOfTarePrintObject.put("societyLocation", space + parameterModalList.get(0).getSo_locn());
                arrOfStrOfTarePrintObject.put("purchyRate", space + decimalFormat.format(Double.parseDouble(purchyModalNew.getPurchyRate())));
                arrOfStrOfTarePrintObject.put("fixedString1", parameterModalList.get(0).getP_fixed_string1());
                arrOfStrOfTarePrintObject.put("fixedString2", parameterModalList.get(0).getP_fixed_string2());
                arrOfStrOfTarePrintObject.put("fixedString3", parameterModalList.get(0).getP_fixed_string3());
                arrOfStrOfTarePrintObject.put("fixedString4", parameterModalList.get(0).getP_fixed_string4());
                arrOfStrOfTarePrintObject.put("fixedString5", parameterModalList.get(0).getP_fixed_string5());
                arrOfStrOfTarePrintObject.put("printAmount", space + parameterModalList.get(0).getP_print_amount());
                arrOfStrOfTarePrintObject.put("firstInstallRate", "" + space);
                arrOfStrOfTarePrintObject.put("secondInstallRate", "" + space);
                arrOfStrOfTarePrintObject.put("supplyTicketNo", space + purchyModalNew.getIs_no());
                arrOfStrOfTarePrintObject.put("disallowReprint", space + parameterModalList.get(0).getDisallowReprint());
                arrOfStrOfTarePrintObject.put("gsm", "" + space);
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // arrayListOfValueStr was set by initializeArrayList above, and the dialog pairs it with
        // the slip values in this object.
        showAlertSuccessOfTareOffline(requireActivity(), "Tare Saved", arrOfStrOfTarePrintObject, arrayListOfValueStr);
    }

    /**
     * Turns a validated offline tare into a finished purchy. It takes the next mill purchy number,
     * works out joona, net, rate and amount, writes the row, bumps the Total_Tare counter and
     * moves on to the slip. Call it only after procedureForNetWeightCheck has returned true.
     */
    private void procedureForTareInsertion(PurchyModal purchyModal, double TareWeightQty) {

        try {
            // The next number is the stored last number plus one, so "1041" gives 1042. The
            // parameter object is the list's own entry, so later tares in this fragment continue
            // from 1042 without reloading.
            long lastNo = Long.parseLong(parameterModalList.get(0).getLastMillPurchyNumber()) + 1L;
            ParameterModal parameterModal = parameterModalList.get(0);
            parameterModal.setLastMillPurchyNumber(String.valueOf(lastNo));
            // The counter is saved before the purchy row, so an exception later in this block
            // still uses up the number.
            db.updateLastMillPurchyParameter(parameterModal);
            purchyModal.setM_number(String.valueOf(lastNo));
            purchyModal.setM_tare(String.valueOf(TareWeightQty));
            // The date uses day-month-year with 24-hour time in the default locale. It is stored
            // as m_date and printed as the tare date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String FinalDate = dateFormat.format(new Date());
            // Worked example: a gross of 60 and a tare of 10 give 50. Joona is 1% of that, 0.50,
            // and net is 49.50; both are stored with two decimals.
            double grossAndTare = Double.parseDouble(purchyModal.getGr_qty()) - TareWeightQty;
            // Joona is a 1% deduction from the net weight
            double joonaWeight = 0.01 * grossAndTare;
            double NetWeight = grossAndTare - joonaWeight;
            purchyModal.setM_net(String.format("%.2f", NetWeight));
            purchyModal.setM_joona(String.format("%.2f", joonaWeight));
            purchyModal.setM_date(FinalDate);

            varietyModalList.clear();
            varietyModalList.add(db.getVarietyByCode(purchyModal.getIs_ac_var()));
            double amount;
            double Rate = 0;
            String rateStr;
            String groupType = "GENERAL";
            // The rate follows the variety group: vr_er_gn "1" uses the early rate, "0" the
            // general rate, and any other value the rejected rate.
            if (varietyModalList.get(0).getVr_er_gn().equalsIgnoreCase("1")) {
                groupType = "Early";
                rateStr = parameterModal.getEarlyRate();
            } else if (varietyModalList.get(0).getVr_er_gn().equalsIgnoreCase("0")) {
                groupType = "GENERAL";
                rateStr = parameterModal.getGeneralRate();
            } else {
                groupType = "REJECTED";
                rateStr = parameterModal.getRejectedRate();
            }
            Rate = Double.parseDouble(rateStr);

            // Amount is the rate times the unrounded net weight: a rate of 3.5 and a net of 49.5
            // give 173.25.
            amount = Rate * NetWeight;
            purchyModal.setM_amount(String.format("%.2f", amount));
            purchyModal.setPurchyRate(rateStr);
            purchyModal.setPurchyVarietyType(groupType);
            purchyModal.setUploadStatus("1");

            db.updateTarePurchy(purchyModal);
            GalveZoUtils.updateNumber(getActivity(), "Total_Tare", "update");
            prepareDataForPurchyPrint(purchyModal);
        } catch (Exception e) {
            // Any exception, including a bad number or a failed lookup, is only printed; the
            // operator sees no alert and no slip.
            e.printStackTrace();
        }
    }

    /**
     * Checks an offline tare against the purchy's gross and the mode limits. It shows an alert and
     * returns false on the first failure. All values are quintals read from purchy strings, and a
     * non-numeric one throws NumberFormatException to the caller.
     */
    private boolean procedureForNetWeightCheck(PurchyModal purchyModal, double TareWeightQty) {

        double grossWeightQty = Double.parseDouble(purchyModal.getGr_qty());
        double NetWeight = grossWeightQty - TareWeightQty;

        double centerMinQty = Double.parseDouble(purchyModal.getMd_CentreMinQty());
        double centerMaxQty = Double.parseDouble(purchyModal.getMd_CentreMaxQty());
        double maxNetWeight = Double.parseDouble(purchyModal.getMd_Max_Net_Weight());

        // Order of checks: tare above gross, tare below the centre minimum, tare above the centre
        // maximum, net above the maximum net. Example: gross 60, tare 10, limits 5 to 20 and a
        // maximum net of 55 give a net of 50 and pass; a tare of 62 fails the first check.
        if (TareWeightQty > grossWeightQty) {
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Weight!!Tare Can Not Be Greater Than Gross.", null);
            return false;
        }
        if (TareWeightQty < centerMinQty) {
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Weight!!Tare Can Not Be Lesser Than Minimum Weight.", null);
            return false;
        }
        if (TareWeightQty > centerMaxQty) {
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Weight!!Tare Can Not Be Greater Than Maximum Weight.", null);
            return false;
        }
        if (NetWeight > maxNetWeight) {
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Weight!!NetWeight Can Not Be Greater Than Center Max Net Weight.", null);
            return false;
        }

        return true;
    }

    /**
     * Prepares the offline state: creates the model lists, loads the single parameter row into
     * parameterModalList and watches the ticket field. It is only called from onViewCreated in
     * offline mode, so these lists are null online.
     */
    private void setUpViewModalObserver() {
        challanModelList = new ArrayList<>();
        parameterModalList = new ArrayList<>();
        truckModalList = new ArrayList<>();
        purchyModalList = new ArrayList<>();
        operatorModalList = new ArrayList<>();
        modeModalList = new ArrayList<>();
        varietyModalList = new ArrayList<>();
        varietyControlModalList = new ArrayList<>();

        /** Required Parameter-- */
        parameterModalList.clear();
        // Index 0 of this list is the parameter row that every offline step reads for counters,
        // rates and slip text.
        parameterModalList.add(db.getAllParameter());

        ticketnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit adds another lookup, so typing a six-digit ticket adds six entries.
                // The offline submit paths clear the list before they read index 0.
                purchyModalList.add(db.getPurchyByCode(ticketnumber.getText().toString()));
            }
        });

    }

    /** Service connection object that binds with Android to read the data from serial port.*/
    private final ServiceConnection usbConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The service handle stays set until the system reports a disconnect.
            usbService = ((UsbService.UsbBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            usbService = null;
        }
    };

    /**
     * Registers whichever receivers onViewCreated created, each time the fragment resumes. On
     * mobile devices it also starts or binds the USB service.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (incomingWeight != null) {
            requireActivity().registerReceiver(incomingWeight, intentFilter);
        }

        if (incomingWeight2 != null) {
            requireActivity().registerReceiver(incomingWeight2, intentFilter2);
        }

        if (incomingWeightUsb != null) {
            requireActivity().registerReceiver(incomingWeightUsb, intentFilterUsb);
        }
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
            // startService only starts UsbService when it is not already connected, but it always
            // binds.
            startService(UsbService.class, usbConnection, null);
        }
    }

    /**
     * Yes in the printer dialog opens the Bluetooth printer screen; this does not submit the tare.
     */
    @Override
    public void onConfirmClickedPrinteryes() {
        Intent intent = new Intent(
                requireActivity(),
                BluetoothPrinterActivity.class);
        startActivity(intent);

    }

    @Override
    public void onConfirmClickedPrinterno() {
        // No turns the external printer off in preferences. ext_printer was read in onViewCreated,
        // so the next submit on this view still sees "1" until the view is created again.
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer",
                "0", requireActivity());


    }

    /**
     * Starts the service with string extras copied from extras when UsbService reports it is not
     * connected, then binds with BIND_AUTO_CREATE in every case. Only string values carry over: a
     * non-string extra is read with getString and comes through as null.
     */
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

    private void initializeArrayList(String Date, String villageCde, String villageName, String growerCde, String growerName, String fatherName, String grossWt, String tareWt, String joonaWt, String netWt, String Amount, String millPurchyNumber) {
        // Replaces the list with the twelve labels, each followed by ": ", in the order the
        // success dialogs expect: date first, mill purchy number last.
        arrayListOfValueStr = new ArrayList<>();


        arrayListOfValueStr.add(Date + ": ");
        arrayListOfValueStr.add(villageCde + ": ");
        arrayListOfValueStr.add(villageName + ": ");
        arrayListOfValueStr.add(growerCde + ": ");
        arrayListOfValueStr.add(growerName + ": ");
        arrayListOfValueStr.add(fatherName + ": ");
        arrayListOfValueStr.add(grossWt + ": ");
        arrayListOfValueStr.add(tareWt + ": ");
        arrayListOfValueStr.add(joonaWt + ": ");
        arrayListOfValueStr.add(netWt + ": ");
        arrayListOfValueStr.add(Amount + ": ");
        arrayListOfValueStr.add(millPurchyNumber + ": ");
    }

    /**
     * Runs after the online success dialog and prints from arrOfStrOfTarePrintObject and
     * computedWeightOfTare, both set from the server reply. With flag_for_tare_print "1" the
     * operator picks copies in showAlertOfPrinting; otherwise the copies come from the gsm code
     * and print at once.
     */
    @Override
    public void onTareSaved() {
        JSONObject jsonObject = arrOfStrOfTarePrintObject;
        try {
            // A missing "gsm" key throws, and the catch at the end rethrows it as a
            // RuntimeException.
            String PrintForGMS = jsonObject.getString("gsm");
            Log.d("onTareSaved", "-----------------------------");
            if (GalveZoUtils.readDataInSharedPreferences("flag_for_tare_print", requireActivity()).equalsIgnoreCase("1")) {
                // Offline, the weight text gets padding here; on the online branch below it is
                // passed without padding.
                if (GalveZoUtils.readDataInSharedPreferences("Offline", requireActivity()).equalsIgnoreCase("yes")) {
                    if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                        showAlertOfPrinting(jsonObject, spaceSBSF + computedWeightOfTare);
                    } else {
                        showAlertOfPrinting(jsonObject, space + computedWeightOfTare);
                    }
                } else {
                    // After a continue-without-print choice, the online path goes straight to
                    // DashBoard without showing the copy dialog.
                    if (Tareprintcheck) {
                        Intent intent = new Intent(getActivity(), DashBoard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                    } else {
                        showAlertOfPrinting(jsonObject, computedWeightOfTare);
                    }
                }
            } else {
                Log.d("onTareSaved value", "---" + Tareprintcheck);
                copyNames.clear();

                // Offline always prints all three copies. Online the gsm code decides, with the
                // same whitespace and '#' handling as in showAlertOfPrinting.
                if (GalveZoUtils.readDataInSharedPreferences("Offline", requireActivity()).equalsIgnoreCase("yes")) {
                    copyNames.add(getString(R.string.grower_copy));
                    copyNames.add(getString(R.string.mill_copy));
                    copyNames.add(getString(R.string.society_copy));
                } else {
                    String printGMS = PrintForGMS.replaceAll("\\s", "");
                    if (printGMS.contains("#")) {
                        StringBuilder sb = new StringBuilder(printGMS);
                        sb.deleteCharAt(sb.length() - 1);
                        printGMS = sb.toString();
                    }

                    // Codes map to copies as in showAlertOfPrinting. "0", "null", an empty code or
                    // any unlisted code adds none, so the loop below prints nothing.
                    if (printGMS.equalsIgnoreCase("GMS") || printGMS.equalsIgnoreCase("GSM")) {
                        copyNames.add(getString(R.string.grower_copy));
                        copyNames.add(getString(R.string.mill_copy));
                        copyNames.add(getString(R.string.society_copy));
                    } else if (printGMS.equalsIgnoreCase("GM")) {
                        copyNames.add(getString(R.string.grower_copy));
                        copyNames.add(getString(R.string.mill_copy));
                    } else if (printGMS.equalsIgnoreCase("GS")) {
                        copyNames.add(getString(R.string.grower_copy));
                        copyNames.add(getString(R.string.society_copy));
                    } else if (printGMS.equalsIgnoreCase("MS")) {
                        copyNames.add(getString(R.string.mill_copy));
                        copyNames.add(getString(R.string.society_copy));
                    } else if (printGMS.equalsIgnoreCase("G")) {
                        copyNames.add(getString(R.string.grower_copy));
                    } else if (printGMS.equalsIgnoreCase("M")) {
                        copyNames.add(getString(R.string.mill_copy));
                    } else if (printGMS.equalsIgnoreCase("S")) {
                        copyNames.add(getString(R.string.society_copy));
                    } else if (printGMS.equalsIgnoreCase("0") || printGMS.equalsIgnoreCase("null") || printGMS.equalsIgnoreCase("")) {

                    }

                }

                /** Print Purchy ------. */
                for (int i = 0; i < copyNames.size(); i++) {
                    // Printer and layout choice match showAlertOfPrinting, and isLast marks only
                    // the final copy.
                    boolean isLast = false;
                    if (i == copyNames.size() - 1) {
                        isLast = true;
                    }

                    if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
                        if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                            PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfTareSBSF(jsonObject, spaceSBSF + computedWeightOfTare, copyNames.get(i)) + "\n");
                        } else {
                            if (Constants.IS_INDIVIDUAL) {
                                PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfTareIndividual(jsonObject, space + computedWeightOfTare, copyNames.get(i), getActivity(), isLast) + "\n");
                            } else {
                                PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfTare(jsonObject, space + computedWeightOfTare, copyNames.get(i), getActivity(), isLast) + "\n");
                            }
                        }
                    } else {
                        if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                            if (Tareprintcheck) {
                                Intent intent = new Intent(getActivity(), DashBoard.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getActivity().startActivity(intent);
                            } else {
                                if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                                    PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfTareSBSF(jsonObject, spaceSBSF + computedWeightOfTare, copyNames.get(i)) + "\n");
                                } else {
                                    if (Constants.IS_INDIVIDUAL) {
                                        PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfTareIndividual(jsonObject, space + computedWeightOfTare, copyNames.get(i), getActivity(), isLast) + "\n");
                                    } else {
                                        PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfTare(jsonObject, space + computedWeightOfTare, copyNames.get(i), getActivity(), isLast) + "\n");
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), "No printer connected", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // The toast and DashBoard rules are the same as after a manual print choice.
                Toast.makeText(getActivity().getApplicationContext(), "Mill Purchy Printed", Toast.LENGTH_LONG).show();

                if (!Tareprintcheck) {
                    Intent intent = new Intent(getActivity(), DashBoard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);

                }
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Posts the tare to the centre server. On success it builds the padded slip JSON, stores it
     * with computedWeightOfTare for onTareSaved and shows the success dialog. TareWeight is the
     * quintal value as text, for example "12.5". A failure reply or a missing connection
     * re-enables the submit button.
     */
    public void CentreTareAPI(String villageCode, String growerCode, String supplyTicketNo, String TareWeight, String TareFlag) {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params_post = new JSONObject();
            // UGCFlag follows the checkbox: 1 when it is checked, otherwise 0.
            int UGCFlag = 0;
            if (cbUGC.isChecked()) {
                UGCFlag = 1;
            }
            try {
                params_post.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
                params_post.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", getActivity()));
                params_post.put("androidID",(((Application) getActivity().getApplication()).getAndroidId(getActivity())));
                params_post.put("operatorCode", GalveZoUtils.readDataInSharedPreferences("usercode", getActivity()));
                params_post.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", getActivity()));
                // villageCode is left out only when the UGC box is checked and the village field
                // is empty.
                if(villageCode.length() !=0 ||  !cbUGC.isChecked()) {
                    params_post.put("villageCode", villageCode);
                }

                params_post.put("growerCode", growerCode);
                params_post.put("supplyTicketNo", supplyTicketNo);
                // Sent as a number, so "12.5" becomes 12.5. A JSONException in this block is only
                // printed, and the request still goes out with the keys added so far.
                params_post.put("tareWeight", Double.parseDouble(TareWeight));
                params_post.put("tareWeighBridgeOnline", TareFlag);
                params_post.put("tareGateway", Constants.BASEURL);
                params_post.put("UGCFlag", UGCFlag);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(params_post));
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/PostCentreTare", params_post, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);

                    // The loader is closed for every reply before any parsing.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject result = new JSONObject(resp);
                        // ALERT_RUNNING is cleared on any reply that parses, whether it reports
                        // success or not.
                        ALERT_RUNNING = false;
                        String success = result.getString("success");
                        String msg = result.getString("message");

                        if (success.equals("true")) {
                            // Each getString throws if its key is missing. That skips the counter
                            // update, printing and the success dialog.
                            String centreCode = result.getString("centreCode");
                            String villageCode = result.getString("villageCode");
                            String GrowerCode = result.getString("growerCode");
                            String OperatorName = result.getString("operatorName");
                            String centerName = result.getString("centreName");
                            String seasonName = result.getString("seasonName");
                            String villageName = result.getString("villageName");
                            String growerName = result.getString("growerName");
                            String growerFatherName = result.getString("growerFatherName");
                            String actualVarietyCode = result.getString("actualVarietyCode");
                            String actualVarietyName = result.getString("actualVarietyName");
                            String varietyGroupName = result.getString("varietyGroupName");
                            String modeCode = result.getString("modeCode");
                            String modeName = result.getString("modeName");
                            String tareSlipNumber = result.getString("tareSlipNumber");
                            String joonaWeight = result.getString("joonaWeight");
                            String netWeight = result.getString("netWeight");
                            String Amount = result.getString("amount");
                            String GrossWeight = result.getString("grossWeight");
                            String tareWeight = result.getString("tareWeight");
                            String isBad = result.getString("isBad");
                            String firstInstallAmount = result.getString("firstInstallAmount");
                            String secondInstallAmount = result.getString("secondInstallAmount");
                            String uniqueCode = result.getString("uniqueCode");
                            String SMSFlag = result.getString("smsFlag");
                            String societyLocation = result.getString("societyLocation");
                            String PurchyRate = result.getString("purchyRate");
                            String fixedString1 = result.getString("fixedString1");
                            String fixedString2 = result.getString("fixedString2");
                            String fixedString3 = result.getString("fixedString3");
                            String fixedString4 = result.getString("fixedString4");
                            String fixedString5 = result.getString("fixedString5");
                            String printAmount = result.getString("printAmount");
                            String firstInstallRate = result.getString("firstInstallRate");
                            String secondInstallRate = result.getString("secondInstallRate");
                            String supplyTicketNo = result.getString("supplyTicketNo");
                            String disallowReprint = result.getString("disallowReprint");
                            String GMS = result.getString("gsm");
                            String tareDate = result.getString("tareDate");
                            // Total_Tare is bumped only after all keys have been read.
                            GalveZoUtils.updateNumber(getActivity(), "Total_Tare", "update");
                            // Same gross-minus-tare text as offline: "60.00" and "10.00" give
                            // "50.00".
                            float grossAndTare = Float.parseFloat(GrossWeight) - Float.parseFloat(tareWeight);
                            String str = new DecimalFormat("0.00").format(grossAndTare);

                            // The notification goes out only in online mode with a live
                            // connection, and only when both IS_BCML and IS_PRODUCTION are set.
                            if (!GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {
                                if (Constants.isConnected) {

                                    if (Constants.IS_BCML) {
                                        if (Constants.IS_PRODUCTION) {
                                            NotificationAPI(result);
                                        }
                                    }
                                }
                            }

                            // This local shadows the field; the field is assigned from it further
                            // down, after the dialog call.
                            JSONObject arrOfStrOfTarePrintObject = new JSONObject();
                            // The loop body does not use i, so each pass writes the same keys with
                            // the same values; the result is the same as a single pass.
                            for (int i = 0; i < result.length(); i++) {
                                // Three layouts: SBSF adds account and bank, the individual layout
                                // adds chalan, truck and registration numbers, and the standard
                                // one adds neither. Any absent key throws and ends the callback in
                                // the catch.
                                if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                                    arrOfStrOfTarePrintObject.put("centreCode", spaceSBSF + result.getString("centreCode"));
                                    arrOfStrOfTarePrintObject.put("villageCode", spaceSBSF + result.getString("villageCode"));
                                    arrOfStrOfTarePrintObject.put("growerCode", spaceSBSF + result.getString("growerCode"));
                                    arrOfStrOfTarePrintObject.put("operatorName", spaceSBSF + result.getString("operatorName"));
                                    arrOfStrOfTarePrintObject.put("centreName", spaceSBSF + result.getString("centreName"));
                                    arrOfStrOfTarePrintObject.put("seasonName", spaceSBSF + result.getString("seasonName"));
                                    arrOfStrOfTarePrintObject.put("villageName", spaceSBSF + result.getString("villageName"));
                                    arrOfStrOfTarePrintObject.put("growerName", spaceSBSF + result.getString("growerName"));
                                    arrOfStrOfTarePrintObject.put("growerFatherName", spaceSBSF + result.getString("growerFatherName"));
                                    arrOfStrOfTarePrintObject.put("actualVarietyCode", spaceSBSF + result.getString("actualVarietyCode"));
                                    arrOfStrOfTarePrintObject.put("actualVarietyName", spaceSBSF + result.getString("actualVarietyName"));
                                    arrOfStrOfTarePrintObject.put("varietyGroupName", spaceSBSF + result.getString("varietyGroupName"));
                                    arrOfStrOfTarePrintObject.put("modeCode", spaceSBSF + result.getString("modeCode"));
                                    arrOfStrOfTarePrintObject.put("modeName", spaceSBSF + result.getString("modeName"));
                                    arrOfStrOfTarePrintObject.put("tareDate", spaceSBSF + result.getString("tareDate"));
                                    arrOfStrOfTarePrintObject.put("tareSlipNumber", spaceSBSF + result.getString("tareSlipNumber"));
                                    arrOfStrOfTarePrintObject.put("joonaWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(result.getString("joonaWeight"))));
                                    arrOfStrOfTarePrintObject.put("netWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(result.getString("netWeight"))));
                                    arrOfStrOfTarePrintObject.put("amount", spaceSBSF + decimalFormat.format(Double.parseDouble(result.getString("amount"))));
                                    arrOfStrOfTarePrintObject.put("grossWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(result.getString("grossWeight"))));
                                    arrOfStrOfTarePrintObject.put("tareWeight", spaceSBSF + decimalFormat.format(Double.parseDouble(result.getString("tareWeight"))));
                                    arrOfStrOfTarePrintObject.put("isBad", spaceSBSF + result.getString("isBad"));
                                    arrOfStrOfTarePrintObject.put("firstInstallAmount", spaceSBSF + result.getString("firstInstallAmount"));
                                    arrOfStrOfTarePrintObject.put("secondInstallAmount", spaceSBSF + result.getString("secondInstallAmount"));
                                    arrOfStrOfTarePrintObject.put("uniqueCode", spaceSBSF + result.getString("uniqueCode"));
                                    arrOfStrOfTarePrintObject.put("smsFlag", spaceSBSF + result.getString("smsFlag"));
                                    arrOfStrOfTarePrintObject.put("societyLocation", spaceSBSF + result.getString("societyLocation"));
                                    arrOfStrOfTarePrintObject.put("purchyRate", spaceSBSF + decimalFormat.format(Double.parseDouble(result.getString("purchyRate"))));
                                    arrOfStrOfTarePrintObject.put("fixedString1", result.getString("fixedString1"));
                                    arrOfStrOfTarePrintObject.put("fixedString2", result.getString("fixedString2"));
                                    arrOfStrOfTarePrintObject.put("fixedString3", result.getString("fixedString3"));
                                    arrOfStrOfTarePrintObject.put("fixedString4", result.getString("fixedString4"));
                                    arrOfStrOfTarePrintObject.put("fixedString5", result.getString("fixedString5"));
                                    arrOfStrOfTarePrintObject.put("printAmount", spaceSBSF + result.getString("printAmount"));
                                    arrOfStrOfTarePrintObject.put("firstInstallRate", spaceSBSF + result.getString("firstInstallRate"));
                                    arrOfStrOfTarePrintObject.put("secondInstallRate", spaceSBSF + result.getString("secondInstallRate"));
                                    arrOfStrOfTarePrintObject.put("supplyTicketNo", spaceSBSF + result.getString("supplyTicketNo"));
                                    arrOfStrOfTarePrintObject.put("disallowReprint", spaceSBSF + result.getString("disallowReprint"));
                                    arrOfStrOfTarePrintObject.put("gsm", spaceSBSF + result.getString("gsm"));

                                    arrOfStrOfTarePrintObject.put("accountNumber" , result.getString("accountNumber"));
                                    // The bank name is trimmed; the account number and fixed
                                    // strings carry no padding.
                                    arrOfStrOfTarePrintObject.put("bankName", result.getString("bankName").trim());
                                } else {
                                    if (Constants.IS_INDIVIDUAL) {

                                        arrOfStrOfTarePrintObject.put("centreCode", space + result.getString("centreCode"));
                                        arrOfStrOfTarePrintObject.put("villageCode", space + result.getString("villageCode"));
                                        arrOfStrOfTarePrintObject.put("growerCode", space + result.getString("growerCode"));
                                        arrOfStrOfTarePrintObject.put("operatorName", space + result.getString("operatorName"));
                                        arrOfStrOfTarePrintObject.put("centreName", space + result.getString("centreName"));
                                        arrOfStrOfTarePrintObject.put("seasonName", space + result.getString("seasonName"));
                                        arrOfStrOfTarePrintObject.put("villageName", space + result.getString("villageName"));
                                        arrOfStrOfTarePrintObject.put("growerName", space + result.getString("growerName"));
                                        arrOfStrOfTarePrintObject.put("growerFatherName", space + result.getString("growerFatherName"));
                                        arrOfStrOfTarePrintObject.put("actualVarietyCode", space + result.getString("actualVarietyCode"));
                                        arrOfStrOfTarePrintObject.put("actualVarietyName", space + result.getString("actualVarietyName"));
                                        arrOfStrOfTarePrintObject.put("varietyGroupName", space + result.getString("varietyGroupName"));
                                        arrOfStrOfTarePrintObject.put("modeCode", space + result.getString("modeCode"));
                                        arrOfStrOfTarePrintObject.put("modeName", space + result.getString("modeName"));
                                        arrOfStrOfTarePrintObject.put("tareDate", space + result.getString("tareDate"));
                                        arrOfStrOfTarePrintObject.put("tareSlipNumber", space + result.getString("tareSlipNumber"));
                                        arrOfStrOfTarePrintObject.put("joonaWeight", space + decimalFormat.format(Double.parseDouble(result.getString("joonaWeight"))));
                                        arrOfStrOfTarePrintObject.put("netWeight", space + decimalFormat.format(Double.parseDouble(result.getString("netWeight"))));
                                        arrOfStrOfTarePrintObject.put("amount", space + decimalFormat.format(Double.parseDouble(result.getString("amount"))));
                                        arrOfStrOfTarePrintObject.put("grossWeight", space + decimalFormat.format(Double.parseDouble(result.getString("grossWeight"))));
                                        arrOfStrOfTarePrintObject.put("tareWeight", space + decimalFormat.format(Double.parseDouble(result.getString("tareWeight"))));
                                        arrOfStrOfTarePrintObject.put("isBad", space + result.getString("isBad"));
                                        arrOfStrOfTarePrintObject.put("firstInstallAmount", space + result.getString("firstInstallAmount"));
                                        arrOfStrOfTarePrintObject.put("secondInstallAmount", space + result.getString("secondInstallAmount"));
                                        arrOfStrOfTarePrintObject.put("uniqueCode", space + result.getString("uniqueCode"));
                                        arrOfStrOfTarePrintObject.put("smsFlag", space + result.getString("smsFlag"));
                                        arrOfStrOfTarePrintObject.put("societyLocation", space + result.getString("societyLocation"));
                                        arrOfStrOfTarePrintObject.put("purchyRate", space + decimalFormat.format(Double.parseDouble(result.getString("purchyRate"))));
                                        arrOfStrOfTarePrintObject.put("fixedString1", result.getString("fixedString1"));
                                        arrOfStrOfTarePrintObject.put("fixedString2", result.getString("fixedString2"));
                                        arrOfStrOfTarePrintObject.put("fixedString3", result.getString("fixedString3"));
                                        arrOfStrOfTarePrintObject.put("fixedString4", result.getString("fixedString4"));
                                        arrOfStrOfTarePrintObject.put("fixedString5", result.getString("fixedString5"));
                                        arrOfStrOfTarePrintObject.put("printAmount", space + result.getString("printAmount"));
                                        arrOfStrOfTarePrintObject.put("firstInstallRate", space + result.getString("firstInstallRate"));
                                        arrOfStrOfTarePrintObject.put("secondInstallRate", space + result.getString("secondInstallRate"));
                                        arrOfStrOfTarePrintObject.put("supplyTicketNo", space + result.getString("supplyTicketNo"));
                                        arrOfStrOfTarePrintObject.put("disallowReprint", space + result.getString("disallowReprint"));
                                        arrOfStrOfTarePrintObject.put("gsm", space + result.getString("gsm"));

                                        arrOfStrOfTarePrintObject.put("chalanNumber", space + result.getString("chalanNumber"));
                                        arrOfStrOfTarePrintObject.put("truckShortNumber", space + result.getString("truckShortNumber"));
                                        arrOfStrOfTarePrintObject.put("registrationNumber", space + result.getString("registrationNumber"));
                                    } else {
                                        arrOfStrOfTarePrintObject.put("centreCode", space + result.getString("centreCode"));
                                        arrOfStrOfTarePrintObject.put("villageCode", space + result.getString("villageCode"));
                                        arrOfStrOfTarePrintObject.put("growerCode", space + result.getString("growerCode"));
                                        arrOfStrOfTarePrintObject.put("operatorName", space + result.getString("operatorName"));
                                        arrOfStrOfTarePrintObject.put("centreName", space + result.getString("centreName"));
                                        arrOfStrOfTarePrintObject.put("seasonName", space + result.getString("seasonName"));
                                        arrOfStrOfTarePrintObject.put("villageName", space + result.getString("villageName"));
                                        arrOfStrOfTarePrintObject.put("growerName", space + result.getString("growerName"));
                                        arrOfStrOfTarePrintObject.put("growerFatherName", space + result.getString("growerFatherName"));
                                        arrOfStrOfTarePrintObject.put("actualVarietyCode", space + result.getString("actualVarietyCode"));
                                        arrOfStrOfTarePrintObject.put("actualVarietyName", space + result.getString("actualVarietyName"));
                                        arrOfStrOfTarePrintObject.put("varietyGroupName", space + result.getString("varietyGroupName"));
                                        arrOfStrOfTarePrintObject.put("modeCode", space + result.getString("modeCode"));
                                        arrOfStrOfTarePrintObject.put("modeName", space + result.getString("modeName"));
                                        arrOfStrOfTarePrintObject.put("tareDate", space + result.getString("tareDate"));
                                        arrOfStrOfTarePrintObject.put("tareSlipNumber", space + result.getString("tareSlipNumber"));
                                        arrOfStrOfTarePrintObject.put("joonaWeight", space + decimalFormat.format(Double.parseDouble(result.getString("joonaWeight"))));
                                        arrOfStrOfTarePrintObject.put("netWeight", space + decimalFormat.format(Double.parseDouble(result.getString("netWeight"))));
                                        arrOfStrOfTarePrintObject.put("amount", space + decimalFormat.format(Double.parseDouble(result.getString("amount"))));
                                        arrOfStrOfTarePrintObject.put("grossWeight", space + decimalFormat.format(Double.parseDouble(result.getString("grossWeight"))));
                                        arrOfStrOfTarePrintObject.put("tareWeight", space + decimalFormat.format(Double.parseDouble(result.getString("tareWeight"))));
                                        arrOfStrOfTarePrintObject.put("isBad", space + result.getString("isBad"));
                                        arrOfStrOfTarePrintObject.put("firstInstallAmount", space + result.getString("firstInstallAmount"));
                                        arrOfStrOfTarePrintObject.put("secondInstallAmount", space + result.getString("secondInstallAmount"));
                                        arrOfStrOfTarePrintObject.put("uniqueCode", space + result.getString("uniqueCode"));
                                        arrOfStrOfTarePrintObject.put("smsFlag", space + result.getString("smsFlag"));
                                        arrOfStrOfTarePrintObject.put("societyLocation", space + result.getString("societyLocation"));
                                        arrOfStrOfTarePrintObject.put("purchyRate", space + decimalFormat.format(Double.parseDouble(result.getString("purchyRate"))));
                                        arrOfStrOfTarePrintObject.put("fixedString1", result.getString("fixedString1"));
                                        arrOfStrOfTarePrintObject.put("fixedString2", result.getString("fixedString2"));
                                        arrOfStrOfTarePrintObject.put("fixedString3", result.getString("fixedString3"));
                                        arrOfStrOfTarePrintObject.put("fixedString4", result.getString("fixedString4"));
                                        arrOfStrOfTarePrintObject.put("fixedString5", result.getString("fixedString5"));
                                        arrOfStrOfTarePrintObject.put("printAmount", space + result.getString("printAmount"));
                                        arrOfStrOfTarePrintObject.put("firstInstallRate", space + result.getString("firstInstallRate"));
                                        arrOfStrOfTarePrintObject.put("secondInstallRate", space + result.getString("secondInstallRate"));
                                        arrOfStrOfTarePrintObject.put("supplyTicketNo", space + result.getString("supplyTicketNo"));
                                        arrOfStrOfTarePrintObject.put("disallowReprint", space + result.getString("disallowReprint"));
                                        arrOfStrOfTarePrintObject.put("gsm", space + result.getString("gsm"));
                                    }
                                }
                            }

                            initializeArrayList("Date", "Village Code", "Village Name", "Grower Code", "Grower Name",
                                    "Father Name", "Gross Weight", "Tare Weight", "Joona Weight", "Net Weight", "Amount", "Mill Pur No");
                            // The dialog gets dialogTareListener, which is this fragment, so its
                            // onTareSaved prints from the field and computedWeightOfTare assigned
                            // on the next lines.
                            GalveZoUtils.showAlertSuccessOfTare(requireActivity(), "Tare Saved",
                                    arrOfStrOfTarePrintObject, arrayListOfValueStr, dialogTareListener);

                            computedWeightOfTare = "";
                            // The field copy is what onTareSaved prints from.
                            TareFragment.this.arrOfStrOfTarePrintObject = arrOfStrOfTarePrintObject;
                            computedWeightOfTare = str;
                            centerSwitchThreadStart(getActivity());
                        } else {
                            // After a failure reply the operator can submit again; the server
                            // message is shown as it is.
                            submit.setEnabled(true);
                            ALERT_RUNNING = false;
                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), msg, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        // A parse error only logs and closes the loader; the submit button stays
                        // disabled.
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }

                }
            }, Variables.methodPost);
        } else {
            // Without internet nothing is sent and the pending state is cleared.
            submit.setEnabled(true);
            ALERT_RUNNING = false;
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), getString(R.string.no_internet), null);
        }
    }


    /**
     * Sends a weighment notification as a JSON PUT built from the unpadded server reply. The
     * village, grower and slip numbers must be numeric. A NumberFormatException or an out-of-range
     * plant index is not caught by this method.
     */
    public void NotificationAPI(JSONObject result) {
        try {

            String VillageCode = result.getString("villageCode");
            String GrowerCode = result.getString("growerCode");
            String centerName = result.getString("centreName");
            String tareSlipNumber = result.getString("tareSlipNumber");
            String netWeight = result.getString("netWeight");
            String Amount = result.getString("amount");
            String TareDate = result.getString("tareDate");


            // PlantCode is picked by factory id minus 20, so factory 23 uses entry 3. The id comes
            // from the "factory_ID" preference.
            int factoryId = Integer.parseInt(GalveZoUtils.readDataInSharedPreferences("factory_ID", getActivity()));
            int PlantCode = Constants.PlantCode[factoryId - 20];

            // The date sent is the part of tareDate before the first space.
            String Date = TareDate.split(" ")[0];
            Double weight = Double.valueOf(netWeight);
            Double amount = Double.valueOf(Amount);

            JSONObject jsonObjectParam = new JSONObject();
            try {
                jsonObjectParam.put("APIKey", "YOUR_API_KEY");
                jsonObjectParam.put("PlantCode", PlantCode);
                // The values come from the raw reply without padding, so they parse directly as
                // numbers.
                jsonObjectParam.put("VillageCode", Integer.parseInt(VillageCode));
                jsonObjectParam.put("GrowerCode", Integer.parseInt(GrowerCode));
                jsonObjectParam.put("PurchyNo", Long.parseLong(tareSlipNumber));
                jsonObjectParam.put("WeighmentDate", Date);
                jsonObjectParam.put("Weight", weight);
                jsonObjectParam.put("CenterName", centerName);
                jsonObjectParam.put("Amount", amount);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("NotificationAPI", "NotificationAPI: " + jsonObjectParam);

            String requestBody = jsonObjectParam.toString();
            // Volley StringRequest with method PUT. The reply is logged and its flag is only read;
            // errors are dropped.
            StringRequest stringRequest = new StringRequest(Request.Method.PUT,"https://api.sugarmill.example/api/Notification/SendWeighmentNotification",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("NotificationAPI","NotificationAPI: " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean success = jsonObject.getString("response").equals("Success");

                            } catch (Exception e) {
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // The body is the JSON text encoded as UTF-8. If that encoding fails, it
                        // logs and sends no body.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // A new request queue is created for each notification.
            RequestQueue mRequestQueue = Volley.newRequestQueue(getActivity());

            // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            stringRequest.setShouldCache(false);

            mRequestQueue.add(stringRequest);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches the gross weight for a ticket and shows it in quintal, then chains
     * GetCentreGrossDataAPI for the name lines. A failure reply or parse error clears the gross
     * panel and both name lines.
     */
    public void GetGrossWeightAPI(String supplyTicketNo) {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params_post = new JSONObject();
            try {
                params_post.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
                params_post.put("AndroidID",(((Application) getActivity().getApplication()).getAndroidId(getActivity())));
                params_post.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", getActivity()));
                params_post.put("supplyTicketNo", supplyTicketNo);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(params_post));
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/GetGrossWeight", params_post, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    try {
                        JSONObject result = new JSONObject(resp);
                        String success = result.getString("success");
                        String msg = result.getString("message");

                        if (success.equals("true")) {
                            String grossWeightStr = result.getString("grossWeight");

                            // For example, "45.5" shows as "45.50 quintal".
                            grossWeight.setText(decimalFormat.format(Double.parseDouble(grossWeightStr)) + " quintal");

                            grossWeightLayout.setVisibility(View.VISIBLE);

                            // The loader is not closed on this success path; GetCentreGrossDataAPI
                            // closes it when its own reply arrives.
                            GetCentreGrossDataAPI(supplyTicketNo);

                        } else {
                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), msg, null);
                            GalveZoUtils.cancel_loader();
                            tvgnamedisplay.setText("");
                            tvvnamedisplay.setText("");
                            grossWeight.setText("");
                            grossWeightLayout.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                        tvgnamedisplay.setText("");
                        tvvnamedisplay.setText("");
                        grossWeight.setText("");
                        grossWeightLayout.setVisibility(View.GONE);
                    }

                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Fetches village and grower details for the ticket and fills the two name lines, showing NA
     * for a "0" code. It has no internet check of its own and is only called after
     * GetGrossWeightAPI succeeds.
     */
    public void GetCentreGrossDataAPI(String supplyTicketNo) {

        Baseauthentication();
        JSONObject params_post = new JSONObject();
        try {
            params_post.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
            params_post.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", getActivity()));
            params_post.put("androidID",(((Application) getActivity().getApplication()).getAndroidId(getActivity())));
            params_post.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", getActivity()));
            params_post.put("supplyTicketNo",supplyTicketNo);
            params_post.put("validateCheck",0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("params", String.valueOf(params_post));
        ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/GetCentreGrossData", params_post, new Callback() {
            @Override
            public void Responce(String resp) {
                Log.d("responce", resp);

                // The loader is closed as soon as any reply arrives, ending the wait that
                // GetGrossWeightAPI started.
                GalveZoUtils.cancel_loader();
                try {
                    JSONObject result = new JSONObject(resp);
                    String success = result.getString("success");
                    String msg = result.getString("message");

                    if (success.equals("true")) {
                        String villageCode = result.getString("villageCode");
                        String villageName = result.getString("villageName");
                        String growerCode = result.getString("growerCode");
                        String growerName = result.getString("growerName");
                        String growerFather = result.getString("growerFather");

                        if(villageCode.equalsIgnoreCase("0")){
                            tvvnamedisplay.setText("NA | NA");
                        }else {
                            tvvnamedisplay.setText(villageCode+ " | " +villageName);
                        }

                        if(growerCode.equalsIgnoreCase("0")){
                            tvgnamedisplay.setText("NA |  NA ");
                        }else {
                            tvgnamedisplay.setText(growerCode + " | " + growerName + " S/O " + growerFather);
                        }
                    }  else {
                        // A failure reply clears only the name lines; the gross panel filled by
                        // the previous call stays visible.
                        tvgnamedisplay.setText("");
                        tvvnamedisplay.setText("");
                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), msg, null);
                        GalveZoUtils.cancel_loader();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    GalveZoUtils.cancel_loader();
                }
            }
        }, Variables.methodPost);
    }
    /**
     * Shows the saved offline tare as twelve bold label-value lines and opens copy selection when
     * OK is tapped. datastrings must hold at least twelve labels in the same order as arrOfStr.
     */
    public void showAlertSuccessOfTareOffline(Context context, String title, JSONObject jsonObject,
                                         ArrayList<String> datastrings) {
        try {


            String center_code_val = jsonObject.getString("centreCode");
            String village_code_val = jsonObject.getString("villageCode");
            String grower_code_val = jsonObject.getString("growerCode");
            String village_name_val = jsonObject.getString("villageName");
            String grower_name_val = jsonObject.getString("growerName");
            String grower_father_name_val = jsonObject.getString("growerFatherName");
            String tareSlipNumber = jsonObject.getString("tareSlipNumber");
            String joonaWeightStr = jsonObject.getString("joonaWeight");
            String netWeightStr = jsonObject.getString("netWeight");
            String amountStr = jsonObject.getString("amount");
            String GrossWeight = jsonObject.getString("grossWeight");
            String TareWeight = jsonObject.getString("tareWeight");
            String TareDate = jsonObject.getString("tareDate");


            // Index 0 is a blank filler so that arrOfStr[i] lines up with datastrings.get(i - 1).
            String[] arrOfStr = {"", TareDate, village_code_val, village_name_val,  grower_code_val,
                    grower_name_val, grower_father_name_val, GrossWeight, TareWeight, joonaWeightStr, netWeightStr, amountStr, tareSlipNumber};

            String msg = "";
            // For i = 1 this adds "Date: " followed by the bold tareDate and a line break; the
            // values keep their padding.
            for (int i = 1; i <= 12; i++) {
                msg = msg + datastrings.get(i - 1) + "<b>" + arrOfStr[i] + "</b><br>";
            }

            android.app.AlertDialog.Builder builder;


            builder = new android.app.AlertDialog.Builder(context);
            builder.setCancelable(false);


            builder.setTitle(title);
            builder.setMessage(Html.fromHtml(msg));


            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Both branches make the same call with the unpadded gross-minus-tare text.
                    if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                        showAlertOfPrinting(jsonObject, computedWeightOfTare);
                    } else {
                        showAlertOfPrinting(jsonObject, computedWeightOfTare);
                    }
                }
            });

            builder.create().show();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Turns a digitizer frame into a number for the sign checks. It strips KG in upper or lower
     * case, the Unicode replacement character, '?' and spaces, then parses the rest. Null or
     * unparseable text gives 0.0, so such frames pass as non-negative.
     */
    public double parseWeight(String rawWeight) {
        if (rawWeight == null) return 0.0;

        // Example: " -12.5KG" becomes "-12.5" and parses to -12.5, and "12.5 kg" gives 12.5. Mixed
        // case such as "Kg" is not removed, so the parse fails and the result is 0.0.
        String cleaned = rawWeight
                .replace("KG", "")
                .replace("kg", "")
                .replace("\uFFFD", "")
                .replace("?", "")
                .replace(" ", "")
                .trim();

        try {
            return Double.parseDouble(cleaned);
        } catch (Exception e) {
            return 0.0;
        }
    }
}

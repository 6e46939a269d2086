/*
 * Records the gross weight of a supply ticket, either against the local database or through the
 * server, depending on the "Offline" preference. In offline mode, submit looks up the purchy,
 * truck, variety and grower locally. A chain of delayed handler steps then checks the ticket,
 * village, grower, variety, truck challan and weight limits before insertDataForGross writes the
 * gross onto the local purchy and advances the stored slip number. In online mode, submit asks for
 * confirmation and posts the entry through CentreGrossAPI, and the "get data" card fetches the
 * ticket's village and grower through GetCentreGrossDataAPI. Pickers for variety, truck and
 * bad-cane reason use parallel code and display lists, matched by index. The offline checks share
 * field state (purchyModal, challanModelList, growerModalList, parameterModalList, the found
 * flags) that earlier steps set and later steps read.
 */
package com.galvezo.centreweighmentweb.Gross;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseFragment;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Dialog.LoadingDialog;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the gross weighment screen (layout fragment_gross). All listeners are wired in
 * onViewCreated, and offline validation state lives in fields shared between the posted handler
 * steps and the procedureFor* helpers.
 */
public class OfflineGrossFragment extends BaseFragment {

    /**
     * Keys under which newInstance stores its two string arguments in the fragment's Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    AlertDialog.Builder builder;
    /**
     * Working lists for offline validation. At submit, the purchy, truck and variety lists are
     * cleared and refilled with one lookup result each, so index 0 is the current submission;
     * parameterModalList and varietyControlModalList are filled by setUpViewModalObserver.
     */
    List<ChallanModal> challanModelList = new ArrayList<>();
    List<ParameterModal> parameterModalList = new ArrayList<>();
    List<TruckModal> truckModalList = new ArrayList<>();
    List<PurchyModal> purchyModalList = new ArrayList<>();
    List<GrowerModal> growerModalList = new ArrayList<>();
    List<OperatorModal> operatorModalList = new ArrayList<>();
    List<ModeModal> modeModalList = new ArrayList<>();
    List<VarietyModal> varietyModalList = new ArrayList<>();
    List<VarietyControlModal> varietyControlModalList = new ArrayList<>();
    /**
     * Sent unchanged as grossWeighBridgeOnline in the online gross request.
     */
    private String grossFlag = "0";
    boolean isVarietyValid = false;
    /**
     * Formats weights with exactly two decimals for display, so 12.5 becomes "12.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Set by the offline submit steps: isPurchyFound when the looked-up purchy's number equals the
     * typed ticket, isVillageGrowerFound when the grower lookup returned a unique grower code.
     */
    boolean isPurchyFound = false;
    boolean isVillageGrowerFound = false, isVarietyAllowed = false, isWeightAllowed = false, isTruckValid = false;
    LoadingDialog loadingDialog;
    /**
     * The purchy matched at submit. The confirm dialog's YES handler, procedureForVarietyControl
     * and procedureForTruckValidation all read this same field.
     */
    PurchyModal purchyModal;
    ChallanModal challanModal;
    private String varietyNameOfPurchy;
    private String varietyCodeOfPurchy;
    Switch bad_cane_flag;
    DatabaseOpenHelper db;
    /**
     * True while the online confirm dialog or its request is pending. It keeps a second dialog
     * from opening, and is reset on NO, on every response path and when there is no internet.
     */
    boolean ALERT_RUNNING = false;
    /**
     * varietyListCode[i] is the code of varietyListDisplay[i] ("code | name"), so a code found by
     * indexOf gives the display entry at the same index.
     */
    ArrayList<String> varietyListCode = new ArrayList<>();
    /**
     * truckListCode[i] is the truck number of truckListDisplay[i] ("number (counter) vehicle");
     * both are filled together by getAllTruck.
     */
    ArrayList<String> truckListCode = new ArrayList<>();
    ArrayList<String> arrCheck = new ArrayList<>();
    ArrayList<String> varietyListDisplay = new ArrayList<>();
    ArrayList<String> truckListDisplay = new ArrayList<>();
    List<PurchyModal> purchyModalListDisplay = new ArrayList<>();
    List<VarietyModal> varietyModalListDisplay = new ArrayList<>();
    VarietyModal varietyModalDisplay;
    public int width, height;
    /**
     * dh is one tenth of screen height and dw one fifth of width; picker dialogs are sized 4*dw by
     * 7*dh, that is 80% of the width and 70% of the height.
     */
    public int dh, dw, top, bottom, d;
    Dialog dialogVariety, dialogTruck, dialogBadcane;
    String serverIpFileName = "serverip";
    String serverPortFileName = "serverport";
    String serverip, serverPort;
    TextView tvvnamedisplay, tvgnamedisplay;
    static long request_id;
    ArrayList<String> truckListDisplayCount = new ArrayList<>();
    /**
     * Counter and truck number of the last truck chosen in the picker, parsed from its display
     * entry; getAllTruck and each new pick reset them first.
     */
    int getSelectTruckCount = 0;
    String getSelectTruck = "";
    private TextView submit;
    /**
     * Bad-cane reason field and its label, shown only while the bad-cane switch is on and
     * Constants.IS_BCML holds.
     */
    TextView dd_badcane, tvbadcane;
    CheckBox cbUGC;
    CardView getData;
    PurchyModal purchyModalDisplay;
    GrowerModal growerModal;
    /**
     * Index into croptypeIDList of the chosen crop type. Position 0 is the "Select" entry and is
     * never assigned by the spinner listener, so the value stays at the last real choice.
     */
    int Cr_Position = 0;
    /**
     * Parallel crop type lists: croptypenameList feeds the spinner and croptypeIDList holds the ID
     * at the same index, both starting with "Select".
     */
    ArrayList<String> croptypenameList = new ArrayList<>();
    ArrayList<String> croptypeIDList = new ArrayList<>();
    /**
     * Index of the chosen bad-cane reason in badcanelist, used to read the matching ID from
     * badcaneTypeID.
     */
    int positionCheckbadcane=0;
    /**
     * Set to 3 when a gross is submitted and to 301 when online ticket data is requested.
     */
    int type;
    /**
     * Bad-cane reason names for the picker, filled only by getbadcanetype; badcaneTypeID holds the
     * ID at the same index.
     */
    ArrayList<String> badcanelist = new ArrayList<>();
    ArrayList<String> badcaneTypeID = new ArrayList<>();
    ArrayList<String> badcaneTypeName = new ArrayList<>();
    /**
     * Labels for the success summary, rebuilt by initializeArrayList before each summary is shown.
     */
    private ArrayList<String> arrayListOfValueStr;

    /**
     * Creates the fragment with param1 and param2 stored in its arguments Bundle.
     */
    public static OfflineGrossFragment newInstance(String param1, String param2) {
        OfflineGrossFragment fragment = new OfflineGrossFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gross, container, false);
    }

    /**
     * Wires the whole screen: loads offline parameters when in offline mode, fills the crop type,
     * variety and truck lists from the local database, and attaches the submit, get-data, picker
     * and switch listeners.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        builder = new AlertDialog.Builder(getActivity());
        Log.d("msg", "-----------------------gross fragment offline----------------------------------");
        loadingDialog = new LoadingDialog(getActivity());
        db = new DatabaseOpenHelper(getActivity());
        // setUpViewModalObserver runs only when the "Offline" preference is "yes". Online,
        // parameterModalList and varietyControlModalList stay empty, while the offline submit path
        // reads parameterModalList.get(0) and varietyControlModalList by index.
        if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {
            setUpViewModalObserver();
        }
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

        // Fills croptypenameList before the adapter below is built on it, so the spinner opens
        // with "Select" at position 0 followed by the local crop types.
        getAllCropType();

        Spinner croptype = view.findViewById(R.id.croptype);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.device_name, croptypenameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        croptype.setAdapter(adapter);


        // Screen size in pixels, used only to derive dh and dw for the picker dialogs.
        width = this.getResources().getDisplayMetrics().widthPixels;
        height = this.getResources().getDisplayMetrics().heightPixels;
        dh = height / 10;
        dw = width / 5;

        tvgnamedisplay = view.findViewById(R.id.gnamedisplay);
        tvvnamedisplay = view.findViewById(R.id.vnamedisplay);

        EditText etTicketNo = view.findViewById(R.id.ticketnumber);
        EditText etVillageCode = view.findViewById(R.id.villagecode);
        EditText etGrowerCode = view.findViewById(R.id.growercode);
        TextView EDvarientycode = view.findViewById(R.id.Edvarientycode);
        EditText etVarietyCode = view.findViewById(R.id.varientycode);
        EditText etGrossWeight = view.findViewById(R.id.grossweight);
        TextView EDtruck_number = view.findViewById(R.id.Edtrucknumber);
        EditText etTruckNumber = view.findViewById(R.id.trucknumber);

        // The same EDIT_TEXT_FILTER is applied to every code field; the gross weight field instead
        // gets a numeric decimal input type below.
        etTicketNo.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        etVillageCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        etGrowerCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        etVarietyCode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        etTruckNumber.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});

        // Maps the spinner choice back to an index by name. Choosing the item at position 2 sets
        // Cr_Position to 2 when names are unique, since indexOf returns the first match; position
        // 0 ("Select") leaves Cr_Position unchanged.
        croptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing focus fires the variety focus listener, which refreshes the variety
                // name shown next to the code.
                etVarietyCode.clearFocus();
                if (i != 0) {
                    Cr_Position = croptypenameList.indexOf(adapter.getItem(i));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        bad_cane_flag = view.findViewById(R.id.badcane_flag);
        cbUGC = view.findViewById(R.id.cbUGC);

        Switch sms_flag = view.findViewById(R.id.sms_flag);

        etGrossWeight.setSingleLine();
        etGrossWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        String androidId = "" + Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        String usercode = GalveZoUtils.readDataInSharedPreferences("usercode", getActivity().getApplicationContext());
        String centercode = GalveZoUtils.readDataInSharedPreferences("centercode", getActivity().getApplicationContext());
        submit = view.findViewById(R.id.submitBtn);
        dd_badcane = view.findViewById(R.id.dd_badcane);
        tvbadcane = view.findViewById(R.id.tvbadcane);

        // Only the hint changes here, but the checkbox also changes validation: with UGC checked
        // the village code is optional and the grower field is matched against the unique grower
        // code.
        cbUGC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etGrowerCode.setHint("UGC Code");
                } else {
                    etGrowerCode.setHint("Grower Code");
                }
            }
        });

        // Runs either the offline flow or the online confirmation. The validation chain stops at
        // the first failing field, in the order crop type, ticket, village, grower, variety,
        // truck, bad-cane reason, weight, then variety membership.
        View.OnClickListener submitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit proceeds in offline mode, or online when Constants.isConnected is true;
                // otherwise only the connection alert is shown.
                if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes") || Constants.isConnected) {

                    if (croptype.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                        GalveZoUtils.showAlert(requireActivity(), getString(R.string.invalid_crop_type), "Please Select A Crop Type", null);
                    } else if (etTicketNo.getText().toString().length() == 0) {
                        etTicketNo.setError("Enter Supply Ticket");
                        etTicketNo.requestFocus();
                    } else if (etVillageCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                        etVillageCode.setError("Enter Village Code");
                        etVillageCode.requestFocus();
                    } else if (etGrowerCode.getText().toString().length() == 0 && !cbUGC.isChecked()) {
                        etGrowerCode.setError("Enter Grower Code");
                        etGrowerCode.requestFocus();
                    } else if (etGrowerCode.getText().toString().length() == 0 && cbUGC.isChecked()) {
                        etGrowerCode.setError("Enter UGC Code");
                        etGrowerCode.requestFocus();
                    } else if (etVarietyCode.getText().toString().length() == 0) {
                        etVarietyCode.setError("Enter Variety Code");
                        etVarietyCode.requestFocus();
                    } else if (etTruckNumber.getText().toString().length() == 0 || etTruckNumber.getText().toString().equalsIgnoreCase("")) {
                        etTruckNumber.setError("Enter Truck Number");
                        etTruckNumber.requestFocus();
                    } else if (bad_cane_flag.isChecked() && Constants.IS_BCML && (dd_badcane.getText().toString().isEmpty())) {
                        dd_badcane.setError("Select badcane reason");
                        dd_badcane.requestFocus();
                    }else if (etGrossWeight.getText().toString().length() == 0 || Double.parseDouble(etGrossWeight.getText().toString()) == 0) {
                        etGrossWeight.setError("Enter Valid Gross Weight");
                    } else if (!varietyListCode.contains(etVarietyCode.getText().toString())) {
                        GalveZoUtils.showAlert(requireActivity(), getString(R.string.invalid_variety), "Please Enter or Select Valid variety", null);
                    } else {
                        String Cr_Badcane_Flag = "0";
                        String SMS_Flag = "0";

                        if (bad_cane_flag.isChecked()) {
                            Cr_Badcane_Flag = "1";
                        } else {
                            Cr_Badcane_Flag = "0";
                        }

                        if (sms_flag.isChecked()) {
                            SMS_Flag = "1";
                        } else {
                            SMS_Flag = "0";
                        }

                        // The entered weight is divided by 100 and that value is used from here
                        // on: 1250 becomes 12.5, which is shown, range-checked, stored or sent.
                        double grossWeight = Double.parseDouble(etGrossWeight.getText().toString());
                        type = 3;

                        double GrossWeightQtl = grossWeight / 100;

                        // Offline flow: look up records now, check them in posted steps, then
                        // confirm and save.
                        if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {
                            // The loading dialog stays up until a save or an error alert dismisses
                            // it, or NO is pressed.
                            loadingDialog.show();
                            // Lists and found flags are reset so nothing from an earlier
                            // submission is matched by this one.
                            purchyModalList.clear();
                            truckModalList.clear();
                            varietyModalList.clear();
                            growerModalList.clear();
                            isVillageGrowerFound = false;
                            isPurchyFound = false;
                            // Each lookup adds a single entry, so index 0 of each list holds this
                            // submission's purchy, truck, variety and grower.
                            purchyModalList.add(db.getPurchyByCode(etTicketNo.getText().toString()));
                            truckModalList.add(db.getTruckByCode(etTruckNumber.getText().toString()));
                            varietyModalList.add(db.getVarietyByCode(etVarietyCode.getText().toString()));
                            // Captured for insertDataForGross, which writes them as the purchy's
                            // variety name and actual variety code.
                            varietyNameOfPurchy = varietyModalList.get(0).getVr_name();
                            varietyCodeOfPurchy = varietyModalList.get(0).getVr_code();
                            // Picks the grower lookup: UGC alone when UGC is checked with no
                            // village, village plus UGC when a village is also typed, and village
                            // plus grower code otherwise.
                            if (cbUGC.isChecked() && etVillageCode.getText().toString().length() == 0) {
                                growerModalList.add(db.getAllByUGC(etGrowerCode.getText().toString()));
                            } else if (cbUGC.isChecked() && etVillageCode.getText().toString().length() > 0) {
                                growerModalList.add(db.getAllByVillage_UGC(etVillageCode.getText().toString(), etGrowerCode.getText().toString()));
                            } else {
                                growerModalList.add(db.getAllByVillage(etVillageCode.getText().toString(), etGrowerCode.getText().toString()));
                            }

                            // The posted steps run in order on the main thread: challan lookup at
                            // 80 ms, then ticket and grower checks at 100 ms, then the confirm
                            // dialog 100 ms after those checks. By the time YES can be pressed,
                            // challanModelList, purchyModal and the found flags are all set.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    challanModelList.clear();
                                    // The challan is looked up by the Tr_no of the truck found by
                                    // code; the list is cleared first, so
                                    // procedureForTruckValidation sees only this result.
                                    challanModelList.add(db.getChallanByNumber(truckModalList.get(0).getTr_no()));
                                }
                            }, 80);


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // isPurchyFound is set only if the stored ticket number equals
                                    // the typed one, ignoring case; purchyModal keeps the matching
                                    // entry.
                                    for (PurchyModal purchyModalItem : purchyModalList) {
                                        if (String.valueOf(purchyModalItem.getIs_no()).equalsIgnoreCase(etTicketNo.getText().toString())) {
                                            isPurchyFound = true;
                                            purchyModal = purchyModalItem;
                                        }
                                    }
                                    // A grower counts as found only when its unique grower code is
                                    // non-null, non-empty and not the text "null".
                                    if (growerModalList.get(0).uniqueGrowerCode == null || growerModalList.get(0).uniqueGrowerCode.isEmpty() || growerModalList.get(0).uniqueGrowerCode.equals("null")) {
                                        isVillageGrowerFound = false;
                                    } else {
                                        isVillageGrowerFound = true;
                                    }

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                            builder.setTitle("Gross Confirm");
                                            // The offline message shows the raw quintal value, so
                                            // 1250 shows "12.5", while the online dialog formats
                                            // it as "12.50".
                                            builder.setMessage("Are you sure you want to submit ?" + "\n\n" +
                                                    "Gross Weight: " + GrossWeightQtl);
                                            // Not cancellable, so the dialog closes only through
                                            // YES or NO.
                                            builder.setCancelable(false);

                                            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // YES re-checks every rule before saving. A purchy
                                                    // whose grower code is set and not "0" is a regular
                                                    // purchy matched against the typed village and
                                                    // grower; any other purchy follows the free-purchy
                                                    // path.
                                                    if (isPurchyFound) {
                                                        if (!purchyModal.getIs_g_code().equalsIgnoreCase("0") && !purchyModal.getIs_g_code().isEmpty() && !purchyModal.getIs_g_code().equalsIgnoreCase("")) {
                                                            // && binds tighter than ||, so this reads: (the
                                                            // stored village equals the typed village, ignoring
                                                            // case, and a village was typed) or (no village
                                                            // typed).
                                                            if ((purchyModal.getIs_g_vill().equalsIgnoreCase(etVillageCode.getText().toString())) && etVillageCode.getText().toString().length() > 0 ||
                                                                    etVillageCode.getText().toString().length() == 0) {
                                                                // Without UGC the typed code must equal the purchy's
                                                                // grower code; with UGC it must equal the purchy's
                                                                // unique grower code, both ignoring case.
                                                                if ((purchyModal.getIs_g_code().equalsIgnoreCase(etGrowerCode.getText().toString()) && !cbUGC.isChecked()) ||
                                                                        (purchyModal.getG_unique_cd().equalsIgnoreCase(etGrowerCode.getText().toString()) && cbUGC.isChecked())) {
                                                                    // When the parameter C_ALLOW_ZERO_TRUCK is "1",
                                                                    // variety, truck and weight checks are skipped and
                                                                    // only a missing slip number is required. Here a
                                                                    // slip of "-" counts as done, unlike
                                                                    // procedureForCheckingGrossDone.
                                                                    if (parameterModalList.get(0).getC_ALLOW_ZERO_TRUCK().equalsIgnoreCase("1")) {
                                                                        if (purchyModal.getGr_no() == null || purchyModal.getGr_no().equalsIgnoreCase("") || purchyModal.getGr_no().equalsIgnoreCase("0")) {
                                                                            // insertDataForGross writes this challan as
                                                                            // Gr_challan "-1" and Gr_truck "0".
                                                                            challanModal = new ChallanModal();
                                                                            challanModal.setCc_chalan(-1);
                                                                            challanModal.setCC_TRUCK("0");
                                                                            insertDataForGross(purchyModal, GrossWeightQtl, challanModal, etTruckNumber.getText().toString(), false);
                                                                        } else {
                                                                            loadingDialog.dismiss();
                                                                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Gross Already Done", null);
                                                                        }
                                                                    } else {
                                                                        // Full check order: gross not yet done, variety
                                                                        // allowed, truck has an open challan within the
                                                                        // purchy's valid days, weight within the purchy's
                                                                        // limits; only then is the gross saved.
                                                                        boolean grossDone = procedureForCheckingGrossDone(purchyModal);
                                                                        if (!grossDone) {
                                                                            isVarietyAllowed = procedureForVarietyControl(etVarietyCode.getText().toString(), purchyModal);
                                                                            if (isVarietyAllowed) {
                                                                                challanModal = procedureForTruckValidation(etTruckNumber.getText().toString(), truckModalList, challanModelList);
                                                                                // procedureForTruckValidation shows its own alerts
                                                                                // and dismisses the loading dialog, so success is
                                                                                // judged only by a non-empty CC_TRUCK on the
                                                                                // returned challan.
                                                                                if (challanModal != null && challanModal.getCC_TRUCK() != null && !challanModal.getCC_TRUCK().isEmpty()) {
                                                                                    isWeightAllowed = procedureForMinimumMaximum(purchyModal, GrossWeightQtl);
                                                                                    // When the weight is out of range,
                                                                                    // procedureForMinimumMaximum has already shown the
                                                                                    // limit and dismissed the loading dialog.
                                                                                    if (isWeightAllowed) {
                                                                                        // insertDataForGross then sets CropType again from
                                                                                        // croptypeIDList, so the stored value is the crop
                                                                                        // type ID, not this name.
                                                                                        purchyModal.setCropType(croptype.getSelectedItem().toString());
                                                                                        insertDataForGross(purchyModal, GrossWeightQtl, challanModal, etTruckNumber.getText().toString(), false);
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                loadingDialog.dismiss();
                                                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Variety", null);
                                                                            }
                                                                        } else {
                                                                            loadingDialog.dismiss();
                                                                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Gross Already Done", null);
                                                                        }
                                                                    }
                                                                } else {
                                                                    loadingDialog.dismiss();
                                                                    if (cbUGC.isChecked()) {
                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid UGC Code", null);
                                                                    } else {
                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Grower Code", null);
                                                                    }

                                                                }
                                                            } else {
                                                                loadingDialog.dismiss();
                                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Village Code", null);
                                                            }
                                                        } else {
                                                            // free_date is parsed as dd-MM-yyyy, which means
                                                            // midnight at the start of that day. Free purchies
                                                            // are accepted from the first moment after that
                                                            // midnight. A value that does not parse allows none.
                                                            boolean isBetweenDates = false;
                                                            try {
                                                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                                                Date startDate = dateFormat.parse(GalveZoUtils.readDataInSharedPreferences("free_date", getActivity()));
                                                                Date currentDate = new Date();
                                                                isBetweenDates = currentDate.after(startDate);
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }

                                                            if (isBetweenDates) {
                                                                // A free purchy takes its grower from the lookup, so
                                                                // the typed village and grower must resolve to a
                                                                // grower whose society matches the purchy's society.
                                                                if (isVillageGrowerFound) {
                                                                    if (growerModalList.get(0).societyID == null || growerModalList.get(0).societyID.isEmpty() || growerModalList.get(0).societyID.equals("null")) {
                                                                        loadingDialog.dismiss();
                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Society is empty.", null);
                                                                    } else {
                                                                        // Society IDs are compared ignoring case; a mismatch
                                                                        // stops the save with "Society not matched."
                                                                        if (growerModalList.get(0).societyID.equalsIgnoreCase(purchyModal.societyID)) {
                                                                            if (parameterModalList.get(0).getC_ALLOW_ZERO_TRUCK().equalsIgnoreCase("1")) {
                                                                                if (purchyModal.getGr_no() == null || purchyModal.getGr_no().equalsIgnoreCase("") || purchyModal.getGr_no().equalsIgnoreCase("0")) {
                                                                                    challanModal = new ChallanModal();
                                                                                    challanModal.setCc_chalan(-1);
                                                                                    challanModal.setCC_TRUCK("0");
                                                                                    // Passing true makes insertDataForGross copy the
                                                                                    // looked-up grower's codes and names onto the purchy
                                                                                    // and use the free-purchy update.
                                                                                    insertDataForGross(purchyModal, GrossWeightQtl, challanModal, etTruckNumber.getText().toString(), true);
                                                                                } else {
                                                                                    loadingDialog.dismiss();
                                                                                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Gross Already Done", null);
                                                                                }
                                                                            } else {
                                                                                boolean grossDone = procedureForCheckingGrossDone(purchyModal);
                                                                                if (!grossDone) {
                                                                                    isVarietyAllowed = procedureForVarietyControl(etVarietyCode.getText().toString(), purchyModal);
                                                                                    if (isVarietyAllowed) {
                                                                                        challanModal = procedureForTruckValidation(etTruckNumber.getText().toString(), truckModalList, challanModelList);
                                                                                        if (challanModal != null && challanModal.getCC_TRUCK() != null && !challanModal.getCC_TRUCK().isEmpty()) {
                                                                                            isWeightAllowed = procedureForMinimumMaximum(purchyModal, GrossWeightQtl);
                                                                                            if (isWeightAllowed) {
                                                                                                purchyModal.setCropType(croptype.getSelectedItem().toString());
                                                                                                insertDataForGross(purchyModal, GrossWeightQtl, challanModal, etTruckNumber.getText().toString(), true);
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        loadingDialog.dismiss();
                                                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Variety", null);
                                                                                    }
                                                                                } else {
                                                                                    loadingDialog.dismiss();
                                                                                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Gross Already Done", null);
                                                                                }
                                                                            }
                                                                        } else {
                                                                            loadingDialog.dismiss();
                                                                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Society not matched.", null);
                                                                        }
                                                                    }
                                                                } else {
                                                                    loadingDialog.dismiss();
                                                                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Grower and Village not matched.", null);
                                                                }
                                                            } else {
                                                                loadingDialog.dismiss();
                                                                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Free Purchy not allowed.", null);
                                                            }
                                                        }
                                                    } else {
                                                        loadingDialog.dismiss();
                                                        GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Ticket Number", null);
                                                    }
                                                }
                                            });
                                            // NO saves nothing and only dismisses the loading
                                            // dialog shown at submit.
                                            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    loadingDialog.dismiss();
                                                }
                                            });
                                            android.app.AlertDialog alertDialog = builder.create();
                                            alertDialog.show();
                                        }
                                    }, 100);

                                }
                            }, 100);
                        } else {
                            // Online flow: confirm, then post through CentreGrossAPI; the server
                            // does the validation.
                            String Weight = String.valueOf(GrossWeightQtl);
                            // Submit stays disabled until NO is pressed or CentreGrossAPI finishes
                            // on any path.
                            submit.setEnabled(false);
                            if (!ALERT_RUNNING) {
                                ALERT_RUNNING = true;
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                builder.setTitle("Gross Confirm");
                                builder.setMessage("Are you sure you want to submit ?" + "\n\n" +
                                        "Gross Weight: " + decimalFormat.format(Double.parseDouble(Weight)));
                                builder.setCancelable(false);
                                // Effectively final copies so the anonymous YES handler can
                                // capture them.
                                String finalCr_BadcaneFlag = Cr_Badcane_Flag;
                                String finalSMS_Flag = SMS_Flag;
                                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // croptypeIDList.get(Cr_Position) sends the ID matching
                                        // the chosen crop type name.
                                        CentreGrossAPI(etVillageCode.getText().toString(), etGrowerCode.getText().toString(), etTicketNo.getText().toString(), String.valueOf(GrossWeightQtl), etVarietyCode.getText().toString(),
                                                croptypeIDList.get(Cr_Position), finalCr_BadcaneFlag, etTruckNumber.getText().toString(), finalSMS_Flag, grossFlag);
                                    }
                                });
                                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        submit.setEnabled(true);
                                        ALERT_RUNNING = false;
                                    }
                                });
                                android.app.AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }

                    }
                } else {
                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Please connect with the internet and try again.", null);
                }
            }

        };
        submit.setOnClickListener(submitListener);

        // Shows the village and grower of the typed ticket, from the local purchy offline or from
        // the server online, without saving anything.
        getData = view.findViewById(R.id.getData);
        getData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etTicketNo.getText().toString().length() == 0) {
                    etTicketNo.setError("Enter Supply Ticket");
                } else {
                    if (GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {
                        purchyModalListDisplay.clear();
                        // Offline, the ticket is looked up locally and checked 100 ms later, as in
                        // the submit flow.
                        purchyModalListDisplay.add(db.getPurchyByCode(etTicketNo.getText().toString()));
                        final boolean[] isValid = {false};
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (PurchyModal purchyModalItem : purchyModalListDisplay) {
                                    if (String.valueOf(purchyModalItem.getIs_no()).equalsIgnoreCase(etTicketNo.getText().toString())) {
                                        isValid[0] = true;
                                        purchyModalDisplay = purchyModalItem;
                                        // A village or grower code of "0" is shown as "NA"
                                        // placeholders instead of names.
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
                                if (!isValid[0]) {
                                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Supply ticket.", null);
                                }
                            }
                        }, 100);
                    } else if (Constants.isConnected) {
                        // Village and grower are sent only when both are typed; otherwise both go
                        // as empty strings and GetCentreGrossDataAPI leaves them out of the
                        // request.
                        type = 301;
                        if (etVillageCode.getText().toString().isEmpty() || etGrowerCode.getText().toString().isEmpty()) {
                            GetCentreGrossDataAPI(etTicketNo.getText().toString(), "", "");
                        } else {
                            GetCentreGrossDataAPI(etTicketNo.getText().toString(), etVillageCode.getText().toString(), etGrowerCode.getText().toString());
                        }
                    } else {
                        GalveZoUtils.showAlert(getActivity(), "error", "Please connect to Internet and try again.", null);
                    }

                }
            }
        });

        // On losing focus, a code found in varietyListCode shows its name from the display entry.
        // For "12 | ABC", the split on " | " gives "12" and "ABC", and "ABC" is shown; an unknown
        // or empty code clears the name.
        etVarietyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (!hasfocus) {
                    if (etVarietyCode.length() > 0) {
                        if (varietyListCode.contains(etVarietyCode.getText().toString())) {
                            int pos = varietyListCode.indexOf(etVarietyCode.getText().toString());
                            String variety = varietyListDisplay.get(pos);
                            String[] ss = variety.split(" \\| ");
                            String variety_code = ss[0];
                            String variety_name = ss[1];
                            EDvarientycode.setText(variety_name);
                        } else {
                            EDvarientycode.setText("");
                        }
                    } else {
                        EDvarientycode.setText("");
                    }
                }

            }
        });

        // Clears the shown variety name as soon as the code field is emptied; other edits wait for
        // the focus listener.
        etVarietyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    EDvarientycode.setText("");
                }
            }
        });

        // Shows the vehicle number for a truck number typed or picked. The display entry "7 (2)
        // AB12" splits on spaces into "7", "(2)" and "AB12", and the third part is shown; an
        // unknown number clears it.
        etTruckNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    EDtruck_number.setText("");
                } else
                {
                    if (truckListCode.contains(etTruckNumber.getText().toString())) {
                        int pos = truckListCode.indexOf(etTruckNumber.getText().toString());
                        String truck = truckListDisplay.get(pos);
                        String[] ss = truck.split(" ");
                        String truck_code = ss[0];
                        String truck_count = ss[1];
                        String truck_number = ss[2];
                        String output = truck_count.substring(truck_count.indexOf("(") + 1, truck_count.lastIndexOf(")")).replaceAll(" ", "");
                        EDtruck_number.setText(truck_number);
                    } else {
                        EDtruck_number.setText("");
                    }
                }
            }
        });


        // Opens a searchable dialog over varietyListDisplay; picking an entry fills both the code
        // field and the shown name.
        EDvarientycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etVarietyCode.clearFocus();
                if (varietyListDisplay.size() == 0) {
                    GalveZoUtils.showAlert(getActivity(), "error", "No record found.", null);
                } else {
                    dialogVariety = new Dialog(getActivity());
                    dialogVariety.setContentView(R.layout.dialog_searchable_spinner);
                    dialogVariety.getWindow().setLayout(4 * dw, 7 * dh);
                    dialogVariety.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogVariety.show();

                    EditText editText = dialogVariety.findViewById(R.id.edit_text);
                    ListView listView = dialogVariety.findViewById(R.id.list_view);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.device_name, varietyListDisplay);
                    listView.setAdapter(adapter);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // The adapter's filter narrows the list by the typed text; the item
                            // click below reads the filtered adapter, not the source list.
                            adapter.getFilter().filter(charSequence);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // adapter.getItem(i) returns the visible filtered entry, so the chosen
                            // code matches what was tapped even after filtering.
                            String item = adapter.getItem(i);
                            String[] ss = item.split(" \\| ");
                            String variety_code = ss[0];
                            String variety_name = ss[1];
                            EDvarientycode.setText(variety_name);
                            etVarietyCode.setText(variety_code.trim());
                            dialogVariety.dismiss();
                        }
                    });
                }
            }
        });

        // Opens a searchable dialog over truckListDisplay; picking an entry sets the truck number,
        // the shown vehicle and the selected counter.
        EDtruck_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etVarietyCode.clearFocus();
                if (truckListDisplay.size() == 0) {
                    GalveZoUtils.showAlert(getActivity(), "error", "No record found.", null);
                } else {
                    dialogTruck = new Dialog(getActivity());
                    dialogTruck.setContentView(R.layout.dialog_searchable_spinner);
                    dialogTruck.getWindow().setLayout(4 * dw, 7 * dh);
                    dialogTruck.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogTruck.show();

                    EditText editText = dialogTruck.findViewById(R.id.edit_text);
                    ListView listView = dialogTruck.findViewById(R.id.list_view);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.device_name, truckListDisplay);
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
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            etTruckNumber.clearFocus();
                            getSelectTruckCount = 0;
                            getSelectTruck = "";
                            String item = adapter.getItem(i);
                            String[] ss = item.split(" ");
                            String truck_code = ss[0];
                            String truck_count = ss[1];
                            String truck_number = ss[2];
                            // The counter is taken from between the parentheses with spaces
                            // removed, so "(12)" gives 12, stored in getSelectTruckCount.
                            String output = truck_count.substring(truck_count.indexOf("(") + 1, truck_count.lastIndexOf(")")).replaceAll(" ", "");
                            getSelectTruckCount = Integer.parseInt(output);
                            getSelectTruck = truck_code;
                            EDtruck_number.setText(truck_number);
                            // Setting the truck number also fires the truck text watcher, which
                            // finds the same entry and shows the same vehicle number.
                            etTruckNumber.setText(truck_code);
                            dialogTruck.dismiss();
                        }
                    });
                }
            }
        });

        // Opens a searchable dialog over badcanelist. In offline mode that list is not fetched, so
        // it holds whatever an earlier online fetch left or nothing.
        dd_badcane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBadcane = new Dialog(getActivity());
                dialogBadcane.setContentView(R.layout.dialog_searchable_spinner);
                dialogBadcane.getWindow().setLayout(4 * dw, 7 * dh);
                dialogBadcane.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogBadcane.show();
                EditText editText = dialogBadcane.findViewById(R.id.edit_text);
                ListView listView = dialogBadcane.findViewById(R.id.list_view);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.device_name, badcanelist);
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
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The tapped name is mapped back to its index in badcanelist, which
                        // CentreGrossAPI uses to read the matching ID from badcaneTypeID.
                        positionCheckbadcane = badcanelist.indexOf(adapter.getItem(i));
                        dd_badcane.clearFocus();
                        dd_badcane.setText(adapter.getItem(i));
                        dialogBadcane.dismiss();
                    }
                });
            }
        });
        // The listener exists only with Constants.IS_BCML. Turning the switch on shows the reason
        // field and, online, fetches the reason list again each time.
        if (Constants.IS_BCML) {
            bad_cane_flag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (bad_cane_flag.isChecked()) {
                        dd_badcane.setVisibility(View.VISIBLE);
                        tvbadcane.setVisibility(View.VISIBLE);
                        if (!GalveZoUtils.readDataInSharedPreferences("Offline", getActivity()).equalsIgnoreCase("yes")) {
                            if (Constants.IS_BCML) {
                                getbadcanetype();
                            }
                        }
                    } else {
                        dd_badcane.setVisibility(View.GONE);
                        tvbadcane.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Variety and truck lists are loaded last, from the local database, in both modes;
        // validation and pickers depend on them.
        getAllVariety();
        getAllTruck();


    }


    /**
     * A gross counts as done when the slip number is non-null, non-empty and neither "-" nor "0".
     * For example "1041" is done, while "-" and "0" are not.
     */
    private boolean procedureForCheckingGrossDone(PurchyModal purchyModal) {
        return purchyModal.getGr_no() != null && !purchyModal.getGr_no().isEmpty() && !purchyModal.getGr_no().equals("-") && !purchyModal.getGr_no().equals("0");
    }

    /**
     * Records an offline gross on the local purchy. The slip number is taken from the parameter
     * row, and the parameter is advanced and saved before the purchy is written. For example, last
     * slip "1041" gives this purchy "1041" and stores "1042". The method also adds one to the
     * truck's counter and to the Total_Gross tally. With isFreePurchy true, the looked-up grower's grower
     * and village details replace the purchy's own, and the free-purchy update is used.
     */
    private void insertDataForGross(PurchyModal purchyModal, double grossWeight, ChallanModal chalanModal, String truckNumber, boolean isFreePurchy) {
        purchyModal.setGr_no(parameterModalList.get(0).getLastGrossSlipNumber());
        ParameterModal parameterModal = parameterModalList.get(0);
        parameterModal.setLastGrossSlipNumber(String.valueOf(Long.parseLong(parameterModal.getLastGrossSlipNumber()) + 1));
        db.updateLastgrossSlipParameter(parameterModal);
        purchyModal.setGr_qty(String.valueOf(grossWeight));
        // Stored with the same day-month-year time pattern used for the purchy's supply date, in
        // the device's default time zone.
        String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
        purchyModal.setGr_date(formattedDate);
        purchyModal.setGr_wb_online("1");
        purchyModal.setM_bad(bad_cane_flag.isChecked() ? "1" : "0");
        // varietyNameOfPurchy and varietyCodeOfPurchy hold the variety looked up at submit.
        purchyModal.setVarietyName(varietyNameOfPurchy);
        purchyModal.setIs_ac_var(varietyCodeOfPurchy);
        // Both Is_var and CropType receive the chosen crop type ID; the actual variety code goes
        // to Is_ac_var above.
        purchyModal.setIs_var(croptypeIDList.get(Cr_Position));
        purchyModal.setCropType(croptypeIDList.get(Cr_Position));
        purchyModal.setGr_challan(String.valueOf(chalanModal.getCc_chalan()));
        purchyModal.setGr_truck(chalanModal.getCC_TRUCK());
        // Gr_wb_online and UploadStatus are both written as "1" for every offline gross.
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

        GalveZoUtils.updateNumber(getActivity(), "Total_Gross", "update");

        // The seven labels line up with valueStr after its leading "1": ticket, date, village
        // code, village name, grower code, grower name and weight.
        initializeArrayList("Ticket Number", "Date", "Village Code", "Village Name", "Grower Code", "Grower Name", "Gross Weight");
        String[] valueStr = {"1", purchyModal.getIs_no(), purchyModal.getGr_date(), purchyModal.getIs_g_vill(), purchyModal.getV_name(), purchyModal.getIs_g_code(), purchyModal.getG_name(), purchyModal.getGr_qty()};

        loadingDialog.dismiss();

        // The truck's stored counter is read as a number and increased by one, so "4" becomes "5".
        int truckCount = Integer.parseInt(db.getTruckCount(truckNumber)) + 1;
        db.updateTruck(truckNumber, "" + truckCount);

        GalveZoUtils.showAlertSuccess(getActivity(), "Gross Saved", valueStr, arrayListOfValueStr);
        Toast.makeText(getActivity(), "Gross Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * The range is inclusive on both ends and compared with the quintal weight. With limits "5"
     * and "80", 12.5 passes, 4 shows the minimum and 95 shows the maximum. A failure toasts the
     * limit and dismisses the loading dialog.
     */
    private boolean procedureForMinimumMaximum(PurchyModal purchyModal, double grossWeight) {
        if (Double.parseDouble(purchyModal.getMd_CentreMinQty()) <= grossWeight && Double.parseDouble(purchyModal.getMd_CentreMaxQty()) >= grossWeight) {
            return true;
        } else {
            if (Double.parseDouble(purchyModal.getMd_CentreMinQty()) > grossWeight) {
                Toast.makeText(getActivity(), "Allowed Minimum Weight is" + purchyModal.getMd_CentreMinQty(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Allowed Maximum Weight is" + purchyModal.getMd_CentreMaxQty(), Toast.LENGTH_SHORT).show();
            }
            loadingDialog.dismiss();
            return false;
        }
    }

    /**
     * Finds the typed code in varietyModalList, which holds one lookup at submit, and takes its
     * group, code and name. If nothing matches or the group is empty, the current value of
     * isVarietyValid is returned unchanged.
     */
    private boolean procedureForVarietyControl(String varietyCode, PurchyModal purchyModal) {
        String varietyGroup = "";
        String validVarietyCode = "";
        for (VarietyModal varietyModalItem : varietyModalList) {
            if (varietyModalItem.getVr_code().equals(varietyCode)) {
                varietyGroup = varietyModalItem.getVr_er_gn();
                validVarietyCode = varietyModalItem.getVr_code();
                varietyNameOfPurchy = varietyModalItem.getVr_name();
                varietyCodeOfPurchy = varietyModalItem.getVr_code();
            }
        }
        if (!varietyGroup.isEmpty()) {
            // A typed variety equal to the purchy's actual variety is allowed without consulting
            // the control table.
            if (purchyModal.getIs_ac_var().equals(validVarietyCode)) {
                isVarietyValid = true;
                purchyModal.setVarietyName(varietyNameOfPurchy);
                return isVarietyValid;
            } else {
                // The control row is the one of the purchy's own variety's group.
                isVarietyValid = varietyControlCheck(db.getVarietyByCode(purchyModal.getIs_ac_var()).getVr_er_gn(), varietyGroup, varietyNameOfPurchy);
            }
        }
        return isVarietyValid;
    }

    /**
     * Parses code as an index into varietyControlModalList, which holds every control row in load
     * order, and group as 1, 2 or 3 to pick the early, general or rejected column. For code "2"
     * and group "3", row 2's rejected column decides.
     */
    private boolean varietyControlCheck(String code, String group, String varietyName) {
        VarietyControlModal varietyControlModal = varietyControlModalList.get(Integer.parseInt(code));
        String allowdeOrNot = "";
        // A group other than 1, 2 or 3 leaves allowdeOrNot empty, so the variety is refused.
        switch (Integer.parseInt(group)) {
            case 1: {
                allowdeOrNot = varietyControlModal.getVc_early_allowed();
                break;
            }
            case 2: {
                allowdeOrNot = varietyControlModal.getVc_general_allowed();
                break;
            }
            case 3: {
                allowdeOrNot = varietyControlModal.getVc_rejected_allowed();
                break;
            }
        }
        if (!allowdeOrNot.isEmpty()) {
            // Only the text "1" allows the variety. On success the name is set on the purchyModal
            // field, the same object procedureForVarietyControl received during submit.
            if (allowdeOrNot.equals("1")) {
                purchyModal.setVarietyName(varietyName);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Looks for a challan of the stored truck that has an arrival count and no departure count,
     * and returns it. The arrival and departure flags accumulate over all matching challans.
     * Alerts for departure already done, arrival not done or an expired purchy are shown here, so
     * the caller only checks the returned CC_TRUCK. When nothing matches, or the purchy has
     * expired or its supply date does not parse, a new ChallanModal is returned.
     */
    private ChallanModal procedureForTruckValidation(String truckNumber, List<TruckModal> truckModalList, List<ChallanModal> challanModelList) {
        // Returned unchanged when no challan matches or when arrival is missing or departure is
        // done; the caller then finds no usable CC_TRUCK.
        ChallanModal challanModal = new ChallanModal();
        boolean isArrivalDone = false;
        boolean isDepartureDone = false;
        // Challans are matched to the truck by comparing CC_TRUCK with the looked-up truck's
        // Tr_no.
        if (truckModalList.size() > 0 && challanModelList.size() > 0) {
            for (ChallanModal challanModalItem : challanModelList) {
                if (challanModalItem.getCC_TRUCK().equals(truckModalList.get(0).getTr_no())) {
                    if (challanModalItem.getCC_A_CNT() != null && !challanModalItem.getCC_A_CNT().isEmpty() && !challanModalItem.getCC_A_CNT().equals("")) {
                        isArrivalDone = true;
                    }
                    if (challanModalItem.getCc_d_cnt() != null && !challanModalItem.getCc_d_cnt().isEmpty() && !challanModalItem.getCc_d_cnt().equals("")) {
                        isDepartureDone = true;
                    }
                    // A challan is chosen only while arrival has been seen and departure has not;
                    // a departure count on any matching challan makes the truck invalid below.
                    if (isArrivalDone && !isDepartureDone) {
                        challanModal = challanModalItem;
                    }
                }
            }
        }
        if (isArrivalDone && isDepartureDone) {
            isTruckValid = false;
            loadingDialog.dismiss();
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Departure Done Already", null);
        } else if (isArrivalDone) {
            try {
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                // The supply date comes from the purchyModal field, parsed as day-month-year with
                // time; a value that fails to parse shows "Invalid Purchy Date".
                Date date = inputDateFormat.parse(purchyModal.getIS_DS_DT());
                calendar.setTime(date);
                // Adds the parameter's valid days to the supply time. With C_Valid_Days "2", a
                // purchy supplied at 08:00 on day 1 is accepted up to 08:00 on day 3.
                calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parameterModalList.get(0).getC_Valid_Days()));
                Date futureDate = calendar.getTime();
                Date currentDate = new Date();
                // the purchy stays valid until its supply date plus the allowed days
                if (futureDate.after(currentDate) || futureDate.equals(currentDate)) {
                    isTruckValid = true;
                } else {
                    loadingDialog.dismiss();
                    GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Purchy Date Has Been Passed", null);
                    return new ChallanModal();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Invalid Purchy Date", null);
                return new ChallanModal();
            }
        } else {
            loadingDialog.dismiss();
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Arrival Not Done", null);
            isTruckValid = false;
        }

        return challanModal;
    }


    /**
     * Replaces the offline working lists with new empty ones, then loads the single parameter row
     * and every variety control row from the local database.
     */
    private void setUpViewModalObserver() {
        challanModelList = new ArrayList<>();
        parameterModalList = new ArrayList<>();
        truckModalList = new ArrayList<>();
        purchyModalList = new ArrayList<>();
        operatorModalList = new ArrayList<>();
        varietyModalList = new ArrayList<>();
        varietyControlModalList = new ArrayList<>();

        parameterModalList.clear();
        parameterModalList.add(db.getAllParameter());

        varietyControlModalList.clear();
        varietyControlModalList.addAll(db.getAllVarietyControl());

        Log.d("TAG", "setUpViewModalObserver: " + varietyControlModalList.size());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the success summary labels in order, each followed by ": ", so "Date" becomes "Date:
     * ".
     */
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

    /**
     * Parses a comma-separated reply. If the first part starts with "0", the whole text is
     * toasted. Otherwise the second part is split on ";" into "name|count|rows" sections, rows on
     * "^" and fields on "*". A "Gross" row fills the grower and village labels from its first five
     * fields. Any exception returns false.
     */
    private boolean SetDataCall(String s) {
        try {
            String[] recdata = s.split(",");
            String Function_Name = "";
            String[] arrListForFields = null;
            String[] arrListFieldPLUSValue;
            String[] SubFieldData = null;

            if (recdata[0].startsWith("0")) {
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            } else {
                arrListFieldPLUSValue = recdata[1].split(";");
                for (int i = 0; i < arrListFieldPLUSValue.length; i++) {
                    String[] fieldValueSeperatorData = arrListFieldPLUSValue[i].split("\\|");


                    if (fieldValueSeperatorData.length > 1) {
                        Function_Name = fieldValueSeperatorData[0];
                        String recordCount = fieldValueSeperatorData[1];
                        arrListForFields = fieldValueSeperatorData[2].split("\\^");



                        for (int rowNo = 0; rowNo < arrListForFields.length; rowNo++) {
                            SubFieldData = arrListForFields[rowNo].split("\\*");


                            if (Function_Name.equalsIgnoreCase("Gross")) {
                                String villageCode = SubFieldData[0];
                                String villageName = SubFieldData[1];
                                String growerCode = SubFieldData[2];
                                String growerName = SubFieldData[3];
                                String growerFther = SubFieldData[4];
                                tvgnamedisplay.setText(growerCode + " | " + growerName + " S/O " + growerFther);
                                tvvnamedisplay.setText(villageCode + " | " + villageName);
                            }


                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads column 1 as code and column 2 as name, keeping varietyListDisplay and varietyListCode
     * the same length and in the same order.
     */
    public void getAllVariety() {
        varietyListDisplay.clear();
        varietyListCode.clear();
        Cursor allDataVariety = db.getAllDataVariety();
        if (allDataVariety.getCount() != 0) {
            if (allDataVariety.getCount() > 0) {
                while (allDataVariety.moveToNext()) {
                    String c_code = allDataVariety.getString(1);
                    String c_name = allDataVariety.getString(2);
                    String data = c_code + " | " + c_name;
                    varietyListDisplay.add(data);
                    varietyListCode.add(c_code);
                }
            }
        }
    }

    /**
     * Reads column 1 as truck number, 2 as counter and 3 as vehicle, formatted "number (counter)
     * vehicle", the form the truck watcher and picker split on spaces. The previous picker
     * selection is cleared first.
     */
    public void getAllTruck() {
        truckListDisplay.clear();
        truckListDisplayCount.clear();
        truckListCode.clear();

        getSelectTruckCount = 0;
        getSelectTruck = "";

        Cursor truck = db.getAllTruck();
        if (truck.getCount() != 0) {
            if (truck.getCount() > 0) {
                while (truck.moveToNext()) {
                    String Truck_no = truck.getString(1);
                    String Counter = truck.getString(2);
                    String Vehicle_No = truck.getString(3);
                    String data = Truck_no + " (" + Counter + ") " + Vehicle_No;
                    truckListDisplay.add(data);
                    truckListDisplayCount.add(Counter);
                    truckListCode.add(Truck_no);

                }
            }
        }
    }

    /**
     * "Select" is added to both lists first so each spinner position has its ID at the same index
     * of croptypeIDList.
     */
    public void getAllCropType() {
        croptypenameList.clear();
        croptypeIDList.clear();
        croptypenameList.add("Select");
        croptypeIDList.add("Select");

        Cursor allDataCropType = db.getAllDataCropType();
        if (allDataCropType.getCount() != 0) {
            if (allDataCropType.getCount() > 0) {
                while (allDataCropType.moveToNext()) {
                    String id = allDataCropType.getString(1);
                    String name = allDataCropType.getString(2);
                    croptypeIDList.add(id);
                    croptypenameList.add(name);
                }
            }
        }
    }

    /**
     * Posts the gross to Api/PostCentreGross. The weight is sent as a number, the village code is
     * left out only when UGC is checked with no village typed, and the bad-cane reason ID is sent
     * only with the switch on and IS_BCML.
     */
    public void CentreGrossAPI(String villagecode, String growercode, String ticketnumber, String grossweight, String varientycode,
                               String croptype, String badcaneflag, String trucknumber, String sms_flag, String grossflag) {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            int UGC_Flag = cbUGC.isChecked() ? 1 : 0;
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", getActivity()));
                params.put("androidID", ((Application) getActivity().getApplication()).getAndroidId(getActivity()));
                params.put("operatorCode", GalveZoUtils.readDataInSharedPreferences("usercode", getActivity()));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", getActivity()));
                if (villagecode.length() != 0 || !cbUGC.isChecked()) {
                    params.put("villageCode", villagecode);
                }
                params.put("growerCode", growercode);
                params.put("supplyTicketNo", ticketnumber);
                params.put("grossWeight", Double.parseDouble(grossweight));
                params.put("varietyCode", varientycode);
                params.put("cropType", croptype);
                params.put("badCaneFlag", badcaneflag);
                params.put("truckNumber", trucknumber);
                params.put("smsFlag", sms_flag);
                params.put("grossWeighBridgeOnline", grossflag);
                params.put("grossGateway", Constants.BASEURL);
                params.put("UGCFlag", UGC_Flag);
                if (bad_cane_flag.isChecked() && Constants.IS_BCML){
                    params.put("BadCaneReasonID",badcaneTypeID.get(positionCheckbadcane));
                }


            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/PostCentreGross", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responce = new JSONObject(resp);
                        String status = responce.getString("success");
                        String msg = responce.getString("message");

                        // On "true", the local truck counter and Total_Gross tally are increased
                        // and a summary is shown. value starts with an empty entry, then seven
                        // values matching the labels, the weight formatted to two decimals.
                        if (status.equals("true")) {
                            String supplyDay = responce.getString("supplyDate");
                            String villageCode = responce.getString("villageCode");
                            String growerCode = responce.getString("growerCode");
                            String villageName = responce.getString("villageName");
                            String growerName = responce.getString("growerName");
                            String growerFather = responce.getString("growerFatherName");
                            String actualVarietyCode = responce.getString("actualVarietyCode");
                            String actualVarietyName = responce.getString("actualVarietyName");
                            String varietyGroupName = responce.getString("varietyGroupName");
                            String modeCode = responce.getString("modeCode");
                            String modeName = responce.getString("modeName");
                            String grossWeightInKg = responce.getString("grossWeight");
                            String grossSlipNumber = responce.getString("grossSlipNumber");
                            String grossDate = responce.getString("grossDate");
                            String uniqueCode = responce.getString("uniqueCode");
                            String ticketNo = responce.getString("supplyTicketNo");

                            // Submit is re-enabled and ALERT_RUNNING cleared on success, on a
                            // server error and on an unreadable reply, so a new gross can follow.
                            submit.setEnabled(true);
                            ALERT_RUNNING = false;
                            int truckcount = Integer.parseInt(db.getTruckCount(trucknumber)) + 1;
                            db.updateTruck(trucknumber, "" + truckcount);
                            GalveZoUtils.updateNumber(getActivity(), "Total_Gross", "update");
                            initializeArrayList("Date", "Village Code", "Village Name", "Grower Code", "Grower Name", "Gross Weight", "Gross no.");
                            centerSwitchThreadStart(getActivity());
                            String[] value = {"", grossDate, villageCode, villageName, growerCode, growerName, decimalFormat.format(Double.parseDouble(responce.getString("grossWeight"))), grossSlipNumber};
                            GalveZoUtils.showAlertSuccess(requireActivity(), "Gross Saved", value, arrayListOfValueStr);
                        } else {
                            submit.setEnabled(true);
                            ALERT_RUNNING = false;
                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), msg, null);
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
        } else {
            // Without internet no request is made, and the submit state is reset so the user can
            // retry.
            submit.setEnabled(true);
            ALERT_RUNNING = false;
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Posts the ticket to Api/GetCentreGrossData with validateCheck 1. Grower and village are
     * added when either is non-empty; the caller passes both or neither.
     */
    public void GetCentreGrossDataAPI(String ticketnumber, String villageCode, String growerCode) {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", getActivity()));
                params.put("androidID", ((Application) getActivity().getApplication()).getAndroidId(getActivity()));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", getActivity()));
                params.put("supplyTicketNo", ticketnumber);
                params.put("validateCheck", 1);
                if (!villageCode.isEmpty() || !growerCode.isEmpty()) {
                    params.put("growerCode", growerCode);
                    params.put("villageCode", villageCode);
                }

            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/GetCentreGrossData", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responce = new JSONObject(resp);
                        String status = responce.getString("success");
                        String msg = responce.getString("message");
                        if (status.equals("true")) {
                            String getVillagecode = responce.getString("villageCode");
                            String getVillageName = responce.getString("villageName");
                            String getGrowercode = responce.getString("growerCode");
                            String getGrowerName = responce.getString("growerName");
                            String getGrowerFather = responce.getString("growerFather");

                            // As offline, a code of "0" shows "NA" placeholders instead of a name.
                            if (getVillagecode.equalsIgnoreCase("0"))
                                tvvnamedisplay.setText("NA | NA");
                            else
                                tvvnamedisplay.setText(getVillagecode + " | " + getVillageName);

                            if (getGrowercode.equalsIgnoreCase("0"))
                                tvgnamedisplay.setText("NA |  NA ");
                            else
                                tvgnamedisplay.setText(getGrowercode + " | " + getGrowerName + " S/O " + getGrowerFather);
                        } else {
                            // A failed or unreadable reply clears both labels so no earlier
                            // ticket's details stay on screen.
                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), msg, null);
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
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), getString(R.string.no_internet), null);
        }
    }
    /**
     * Fetches bad-cane reasons for the factory from Api/GetBadCaneReasonsList. On success, the
     * three reason lists are cleared and refilled together, so entry i of badcanelist and
     * badcaneTypeID describe the same reason; on failure they are left as they were.
     */
    public void getbadcanetype() {

        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            Log.d("croptype", "getcroptype " + params);
            ApiRequest.Call_Api(getActivity(), Constants.BASEURL + "Api/GetBadCaneReasonsList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("anwer", "Responce: "+resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responce = new JSONObject(resp);
                        String status = responce.getString("success");
                        String msg = responce.getString("message");
                        if (status.equals("true")) {
                            badcaneTypeName.clear();
                            badcanelist.clear();
                            badcaneTypeID.clear();
                            JSONArray jsonArray = responce.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String badCaneReasonsName = jsonObject.getString("badCaneReasonsName");
                                String TypeID = jsonObject.getString("badCaneReasonsID");
                                badcaneTypeName.add(badCaneReasonsName);
                                badcanelist.add(badCaneReasonsName);
                                badcaneTypeID.add(TypeID);
                            }


                        } else {
                            GalveZoUtils.showAlert(getActivity(), "Error", "No Badcane List Found", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            Toast.makeText(getActivity(), "Please connect to Internet and try again.", Toast.LENGTH_SHORT).show();
        }
    }
}

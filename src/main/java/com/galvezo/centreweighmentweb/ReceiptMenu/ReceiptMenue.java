/*
 * Runs a centre's receipt screen, where an operator records truck arrival, departure, arrival
 * cancellation and challan reprint. Each action builds a fresh ConfirmDialog whose confirm handler
 * branches on the "Offline" preference. Offline work reads and writes the local DatabaseOpenHelper
 * tables through Handler-delayed steps that set shared boolean flags before deciding. Online work
 * posts JSON to endpoints under Constants.BASEURL. Departure data waits in jsonObjectDeparture
 * until the success dialog calls onDepartureSaved, which routes printing by device_type,
 * ext_printer and Bluetooth state. The flags, lists and dialogs are fields shared by every flow,
 * so each offline flow first resets the flags it reads.
 */
package com.galvezo.centreweighmentweb.ReceiptMenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galvezo.centreweighmentweb.Admin.Admin;
import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Dialog.LoadingDialog;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
import com.galvezo.centreweighmentweb.Model.ParameterModal;
import com.galvezo.centreweighmentweb.Model.TruckModal;
import com.galvezo.centreweighmentweb.Models.DialogDeparture;
import com.galvezo.centreweighmentweb.Models.DialogListener;
import com.galvezo.centreweighmentweb.Models.DialogListenerPrinter;
import com.galvezo.centreweighmentweb.Models.DynamicViewModel;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Reports.ReportMenu;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.ConfirmDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.OptionsEnum;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DialogListenerPrinter so the Bluetooth printer prompt can call back
 * onConfirmClickedPrinteryes or onConfirmClickedPrinterno. Implements DialogDeparture so the
 * departure success dialog can call onDepartureSaved, which prints whatever jsonObjectDeparture
 * holds at that moment.
 */
public class ReceiptMenue extends BaseActivity implements DialogListenerPrinter, DialogDeparture {

    private View appBarLayout;
    public int height;
    public int width;
    /**
     * dh is a tenth of the screen height and dw a fifth of the width, both in pixels. The truck
     * picker is sized dw * 4 by dh * 7, which is 80% of the width and 70% of the height. On a 1080
     * x 1920 screen, dw is 216 and dh is 192, so the picker is 864 x 1344.
     */
    public int dh;
    public int dw;
    public int top;
    public int bottom;

    public int d;
    String centercode;
    TextView date, currentUser, currentCenter;

    /**
     * Flags shared by the offline flows. Each flow resets them before its database lookup, and a
     * delayed runnable reads them only after the challan checks have set them. Their meaning
     * shifts per flow. In arrival, isArrivalDone means an open arrival blocks a new one. In
     * reprint and departure, isArrivalDone plus isDepartureDone means a completed trip.
     */
    boolean isArrivalCancel = false;
    boolean isTruckFound = false;
    boolean isArrivalDone = false;
    boolean isDepartureDone = false;
    boolean isNewTruckEntry = false;
    /**
     * Set to true when a truck's challan list comes back empty in the arrival and departure flows.
     */
    boolean chllanList = false;
    ConfirmDialog confirmDialog;
    /**
     * Source for the departure print in onDepartureSaved. prepareDataForPrinting fills it from a
     * local challan, and TruckDepartureAPI fills it with the server reply. Both assign it right
     * after the success dialog is shown, which still works as long as the dialog reports back on a
     * later click.
     */
    JSONObject jsonObjectDeparture;
    int copy = 0;
    private int type;


    String printData = "";
    String space = "          ";
    LoadingDialog loadingDialog;

    /**
     * Label list built by initializeArrayList. It is always six entries, each ending in ": ", and
     * goes to the success dialogs next to a values array.
     */
    ArrayList<String> arrayListOfValueStr;
    DatabaseOpenHelper db;
    /**
     * Holds the challan fetched for the current truck. Each offline flow clears it and then adds
     * exactly one db.getChallanByNumber result, so its size is 1 right after that add.
     */
    List<ChallanModal> challanModalList = new ArrayList<>();
    /**
     * Holds the db.getTruckByCode result for the entered number. Each flow clears it and adds one
     * entry, so the size() > 0 checks pass whenever that add has run. The entered text is then
     * compared with getTr_number() to decide whether the truck was really found.
     */
    List<TruckModal> truckModalList = new ArrayList<>();
    /**
     * Plain truck numbers from the local truck table, filled by getAllTruck. After an offline
     * arrival it is replaced by a one-item list holding the new truck number. The departure picker
     * checks its size before opening.
     */
    List<String> truckListDisplay = new ArrayList<>();
    /**
     * Picker entries in the form "truckNumber (tpCode) tpName". They are built in getAllTruck
     * alongside truckListCode, so the same index points at the same truck in both lists.
     */
    List<String> depart_truckListDisplay = new ArrayList<>();
    /**
     * Truck numbers only, kept index-aligned with depart_truckListDisplay. The departure watcher
     * finds a typed number here with indexOf and reads the entry at that index to show the
     * transporter name.
     */
    ArrayList<String> truckListCode = new ArrayList<>();
    /**
     * Separate list for the arrival form's fetch button, so a transporter lookup never clears or
     * changes truckModalList while an arrival check may be reading it.
     */
    List<TruckModal> truckModalListTP = new ArrayList<>();
    Activity activity = this;
    /**
     * Truck matched by the offline arrival and departure checks. insertIntoChallanForArrival
     * copies its truck, transporter and loader fields into the new challan, so it must be set
     * before that call.
     */
    TruckModal matchedTruck;
    Dialog dialogTruck;
    /**
     * Both point at this activity and are passed to showAlertBLPrint. The prompt's yes and no
     * buttons land in onConfirmClickedPrinteryes and onConfirmClickedPrinterno.
     */
    DialogListenerPrinter dialogListenerPrinteryes, dialogListenerPrinterno;
    DialogDeparture dialogDepartureOK;
    long request_id = 0;
    /**
     * Holds one ParameterModal from db.getAllParameter. Entry 0 supplies the last challan number,
     * and insertIntoChallanForArrival writes the incremented number back into it.
     */
    List<ParameterModal> parameterModal = new ArrayList<>();
    /**
     * True for two seconds after a first back press. A second press inside that window exits
     * through super.onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    TextView tvDeviceType, tvDefaultGateway, tvInternet, tvBtExt, tvUsbExt;
    private DynamicViewModel dynamicViewModel;
    /**
     * ext_printer "1" enables the external Bluetooth printer path. The "no" answer on the printer
     * prompt saves "0". Both this value and device_type are reread in onResume, so a change made
     * on the printer screen applies on return.
     */
    String ext_printer = "";
    String device_type = "";

    String serverIpFileName = "serverip";
    String serverPortFileName = "serverport";
    String serverip, serverPort;

    /**
     * Builds the screen header from stored centre and clerk values and sets the departure button's
     * enabled state. Wires the four action buttons and the navigation buttons, then loads the
     * picker lists and subscribes to printer status LiveData. Every action handler creates its own
     * ConfirmDialog and stores it in the confirmDialog field, so the API callbacks and
     * onDepartureSaved act on the dialog most recently opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_menue);

        device_type = GalveZoUtils.readDataInSharedPreferences("device_type", this);
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", this);

        // Passed to every ConfirmDialog built below so the forms use the application's background
        // colour.
        String backGroundColorOfApplication = ((Application) getApplication()).getBackGroundColorOfApplication();

        dialogListenerPrinteryes = this;
        dialogListenerPrinterno = this;
        dialogDepartureOK = this;

        db = new DatabaseOpenHelper(this);
        // The offline arrival loads the parameters again, for a Day Begin done after this.
        if (GalveZoUtils.readDataInSharedPreferences("Offline", this).equalsIgnoreCase("yes")) {
            parameterModal.clear();
            parameterModal.add(db.getAllParameter());
        }


        // Screen size in pixels. It feeds dh and dw, which are used only for the departure truck
        // picker's window size.
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        dh = height / 10;
        dw = width / 5;

        FloatingActionButton truckarrival = findViewById(R.id.truckarrival);
        FloatingActionButton cancelArrival = findViewById(R.id.cancelArrival);
        FloatingActionButton truckdeparture = findViewById(R.id.truckdeparture);
        FloatingActionButton reprintchalan = findViewById(R.id.reprintchalan);

        Button btnLogin = findViewById(R.id.btnLogin);
        Button imageView3 = findViewById(R.id.imageView3);
        Button imageView1 = findViewById(R.id.imageView1);

        date = findViewById(R.id.date);
        currentUser = findViewById(R.id.currentUser);
        currentCenter = findViewById(R.id.currentCenter);

        // Header values. Centre and clerk codes come from readDataInSharedPreferences, and the
        // display names come from ReadData. Each value is trimmed before it is shown.
        String centerCode = GalveZoUtils.readDataInSharedPreferences("centercode", activity).trim();
        String clerkCode = GalveZoUtils.readDataInSharedPreferences("usercode", activity).trim();
        String centerName = GalveZoUtils.ReadData("center_name", activity).trim();
        String currUser = GalveZoUtils.ReadData("clerk_name", activity).trim();
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        date.setText("Date: " + today + " ");
        currentCenter.setText("Center: " + centerCode + " - " + centerName);
        currentUser.setText("User: " + clerkCode + " - " + currUser);

        tvDeviceType = findViewById(R.id.tv_device_type);
        tvDefaultGateway = findViewById(R.id.tv_gateway);
        tvInternet = findViewById(R.id.tv_net);
        tvBtExt = findViewById(R.id.tv_bt_ext);
        tvUsbExt = findViewById(R.id.tv_usb_ext);
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type", this);
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", activity);

        // In an individual-factory build, departure is always enabled. Otherwise it is disabled in
        // offline mode. The offline departure branch further down can therefore only be reached
        // when Constants.INDIVIDUAL_FACTORY is true.
        if (Constants.INDIVIDUAL_FACTORY) {
            truckdeparture.setEnabled(true);
        } else {
            if (GalveZoUtils.readDataInSharedPreferences("Offline", this).equalsIgnoreCase("yes")) {
                truckdeparture.setEnabled(false);
            } else {
                truckdeparture.setEnabled(true);
            }
        }

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReceiptMenue.this, MiscMenu.class));
            }
        });

        GalveZoUtils.readDataInSharedPreferences("usercode", getApplicationContext());
        // This local, not the field of the same name, is the value the offline arrival runnable
        // captures and passes on to become the new challan's CC_CNT.
        String centercode = GalveZoUtils.readDataInSharedPreferences("centercode", getApplicationContext());

        Button imageView4 = findViewById(R.id.imageView4);

        Button imageView5 = findViewById(R.id.imageView5);
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and the ones below it in the same task
                // that share its affinity.
                finishAffinity();
            }
        });

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReceiptMenue.this, ReportMenu.class));
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReceiptMenue.this, DashBoard.class);
                startActivity(intent);
                // finish() removes this screen from the back stack, so back from DashBoard does
                // not return here.
                finish();
            }
        });


        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalveZoUtils.ShowVerificationAlert(ReceiptMenue.this, getLayoutInflater(), "admin");
            }
        });

        // Reprint passes through up to three gates: the receipt_reprint_allowed preference, then a
        // printer check on mobile and external-Bluetooth devices, then an optional password. Only
        // after these does the truck-number form open.
        reprintchalan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored value of "0" disables reprint. Any other value, including an empty one,
                // lets the flow continue.
                if (GalveZoUtils.readDataInSharedPreferences("receipt_reprint_allowed", ReceiptMenue.this).equalsIgnoreCase("0")) {
                    GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), getString(R.string.not_allowed), null);
                    return;
                }

                type = OptionsEnum.REPRINT_CHALLAN.getOrder();
                // On mobile and alvevex-with-external-BT devices, reprint needs ext_printer "1"
                // and a connected Bluetooth socket. A missing printer flag shows an error and
                // returns. A missing connection shows the connect prompt and returns, so no form
                // is built. An exception during the check only shows a toast, and the flow goes on
                // to build the form.
                if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))
                        || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                    if (ext_printer.equalsIgnoreCase("1")) {
                        try {
                            if (Constants.mBluetoothSocket == null || Constants.BluetoothConnectivity.equalsIgnoreCase("Disconnected")) {
                                GalveZoUtils.showAlertBLPrint(activity, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                                return;
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        GalveZoUtils.showAlert(activity, getString(R.string.error), getString(R.string.printer_error), null);
                        return;
                    }
                }
                confirmDialog = new ConfirmDialog(ReceiptMenue.this, OptionsEnum.REPRINT_CHALLAN.getTitle(), backGroundColorOfApplication);
                confirmDialog.setTextOfFields("Truck Number", OptionsEnum.REPRINT_CHALLAN.getTitle());


                confirmDialog.setOnItemClickListener(new DialogListener() {
                    @Override
                    public void onConfirmClicked() {
                        // An empty truck number only marks the field. The dialog stays open for
                        // another try.
                        if (confirmDialog.ticketNumber.getText().toString().length() == 0) {
                            confirmDialog.ticketNumber.setError("Enter Truck Number");
                        } else {
                            if (GalveZoUtils.readDataInSharedPreferences("Offline", ReceiptMenue.this).equalsIgnoreCase("yes")) {
                                // Offline reprint. It resets the flags, shows a loader and runs
                                // the truck lookup now. Challan reading waits 20 ms, the per-truck
                                // check waits a further 50 ms, and the decision waits 51 ms from
                                // the same point.
                                isTruckFound = false;
                                isDepartureDone = false;
                                chllanList = false;
                                isArrivalDone = false;
                                isNewTruckEntry = false;

                                loadingDialog = new LoadingDialog(ReceiptMenue.this);
                                loadingDialog.show();


                                // Both lists are cleared before the single truck lookup, so
                                // results from an earlier action cannot leak into this decision.
                                truckModalList.clear();
                                challanModalList.clear();
                                truckModalList.add(db.getTruckByCode(confirmDialog.ticketNumber.getText().toString()));

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Collects every matching challan whose arrival and
                                        // departure values are both filled in, meaning a completed
                                        // trip. Only these can be printed.
                                        List<ChallanModal> chlMd = new ArrayList<>();
                                        if (truckModalList.size() > 0) {
                                            for (TruckModal truckModal : truckModalList) {
                                                challanModalList.add(db.getChallanByNumber(truckModal.getTr_no()));
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (challanModalList.size() == 0) {
                                                            loadingDialog.dismiss();
                                                            GalveZoUtils.showAlert(ReceiptMenue.this, "Invalid Truck", "Truck Not Found", null);
                                                        } else {
                                                            for (ChallanModal challanModal : challanModalList) {
                                                                // A challan belongs to the truck when its CC_TRUCK
                                                                // equals the truck's Tr_no code. Tr_no is not the
                                                                // typed Tr_number.
                                                                if (challanModal.getCC_TRUCK() != null && challanModal.getCC_TRUCK().equals(truckModal.getTr_no())) {

                                                                    isNewTruckEntry = false;

                                                                    // Both arrival and departure values present (not
                                                                    // null, not empty and not "-") marks a completed
                                                                    // trip, which is added to chlMd for printing.
                                                                    if (challanModal.getCC_A_CNT() != null && !challanModal.getCC_A_CNT().isEmpty() && !challanModal.getCC_A_CNT().equals("-")
                                                                            && challanModal.getCc_d_cnt() != null && !challanModal.getCc_d_cnt().isEmpty() && !challanModal.getCc_d_cnt().equals("-")) {
                                                                        isArrivalDone = true;
                                                                        isDepartureDone = true;
                                                                        chlMd.add(challanModal);
                                                                    } else if (challanModal.getCC_A_CNT() != null && !challanModal.getCC_A_CNT().isEmpty() && !challanModal.getCC_A_CNT().equals("-")) {
                                                                        isDepartureDone = false;
                                                                        isArrivalDone = true;
                                                                    }
                                                                } else {
                                                                    isNewTruckEntry = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }, 50);
                                            }
                                        }
                                        // Posted with 51 ms from the same run that posted the 50
                                        // ms challan check above. On the main looper the check
                                        // therefore runs first, and the flags are settled here.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingDialog.dismiss();
                                                //----------Arrival And Departure done---------------------
                                                if (isArrivalDone && isDepartureDone) {
                                                    // Prints the last completed challan collected. With
                                                    // three entries in chlMd it takes index 2, and with
                                                    // one it takes index 0. The data goes through
                                                    // prepareDataForPrinting, which shows the "Departure
                                                    // Saved" dialog whose callback does the actual
                                                    // printing.
                                                    prepareDataForPrinting(chlMd.size() > 1 ? chlMd.get(chlMd.size() - 1) : chlMd.get(0));
                                                } else if (!isDepartureDone) {
                                                    // Any state without a completed trip reaches this
                                                    // alert. That includes an open arrival and a truck
                                                    // with no matching challan, because isDepartureDone
                                                    // is then still false.
                                                    GalveZoUtils.showAlert(ReceiptMenue.this,
                                                            "No Depature Found",
                                                            "Challan can not be printed !! Departure Not Done Yet",
                                                            null);
                                                } else {
                                                    GalveZoUtils.showAlert(ReceiptMenue.this,
                                                            "No Arrival Found",
                                                            "Challan can not be printed !! Arrival Not Done Yet",
                                                            null);
                                                }

                                                loadingDialog.dismiss();
                                            }
                                        }, 51);

                                    }
                                }, 20);
                            } else {
                                // Online reprint. The server looks up the challan and the reply is
                                // printed in TruckReprintChallanAPI.
                                type = OptionsEnum.REPRINT_CHALLAN.getOrder();
                                TruckReprintChallanAPI(confirmDialog.ticketNumber.getText().toString());
                            }
                        }
                    }
                });

                // A stored receipt_reprint_password of "0" means no password is needed. Any other
                // stored value is itself the password. It is compared with the typed text by
                // exact, case-sensitive equals.
                if (!GalveZoUtils.readDataInSharedPreferences("receipt_reprint_password", ReceiptMenue.this).equalsIgnoreCase("0")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ReceiptMenue.this);
                    final View layout = getLayoutInflater().inflate(R.layout.password_confirm_layout, null);
                    builder.setView(layout);
                    final EditText passwordEdt = layout.findViewById(R.id.passwordEdt);
                    TextView submitBtn = layout.findViewById(R.id.submitBtn);
                    AlertDialog alertDialog = builder.create();


                    submitBtn.setOnClickListener(view -> {
                        final boolean[] flag = {false};
                        if (GalveZoUtils.readDataInSharedPreferences("receipt_reprint_password",
                                ReceiptMenue.this).equals(passwordEdt.getText().toString())) {

                            flag[0] = true;

                        }


                        // A correct password closes the prompt and opens the truck form. A wrong
                        // one shows a toast and leaves the prompt open for another try.
                        if (flag[0]) {
                            alertDialog.dismiss();
                            confirmDialog.show();
                            flag[0] = false;
                        } else {
                            Toast.makeText(ReceiptMenue.this, "Wrong Password!!", Toast.LENGTH_SHORT).show();
                        }
                    });

                    alertDialog.show();
                } else {
                    confirmDialog.show();
                }
            }
        });

        // Arrival: the confirm handler checks connectivity for online mode, then either runs the
        // offline local check-and-insert or calls TruckArrivalAPI. The form's fetch button fills
        // in the transporter name before confirming.
        truckarrival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = OptionsEnum.TRUCK_ARRIVAL.getOrder();
                confirmDialog = new ConfirmDialog(ReceiptMenue.this, OptionsEnum.TRUCK_ARRIVAL.getTitle(), backGroundColorOfApplication);
                confirmDialog.setTextOfFields("Truck Number", OptionsEnum.TRUCK_ARRIVAL.getTitle());
                confirmDialog.setOnItemClickListener(new DialogListener() {
                    @Override
                    public void onConfirmClicked() {
                        // In online mode the Constants.isConnected flag must be true. Offline mode
                        // skips this check.
                        if (!GalveZoUtils.readDataInSharedPreferences("Offline", ReceiptMenue.this).equalsIgnoreCase("yes") && !Constants.isConnected) {
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), "Please connect with the internet and try again.", null);
                        } else {
                            if (confirmDialog.ticketNumber.getText().toString().length() == 0) {
                                confirmDialog.ticketNumber.setError("Enter Truck Number");
                                GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), "Enter Truck Number", null);
                            } else if (GalveZoUtils.readDataInSharedPreferences("Offline", ReceiptMenue.this).equalsIgnoreCase("yes")) {
                                // Offline arrival. It reloads the parameters so the challan number
                                // is current, looks up the truck, and then checks its challan and
                                // decides. The steps are posted at 100 ms, then 50 ms, then 51 ms.
                                isTruckFound = false;
                                isDepartureDone = false;
                                chllanList = false;
                                isArrivalDone = false;
                                isNewTruckEntry = false;

                                loadingDialog = new LoadingDialog(ReceiptMenue.this);
                                loadingDialog.show();

                                parameterModal.clear();
                                parameterModal.add(db.getAllParameter());
                                truckModalList.clear();
                                truckModalList.add(db.getTruckByCode(confirmDialog.ticketNumber.getText().toString()));

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (truckModalList.size() > 0) {
                                            for (TruckModal truckModal : truckModalList) {
                                                // The typed text must equal the truck's Tr_number
                                                // exactly. The challan itself is then fetched by the
                                                // truck's Tr_no code.
                                                if (confirmDialog.ticketNumber.getText().toString().equals(truckModal.getTr_number())) {
                                                    challanModalList.clear();
                                                    challanModalList.add(db.getChallanByNumber(truckModal.getTr_no()));
                                                    isTruckFound = true;
                                                    matchedTruck = truckModal;
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            if (challanModalList.size() == 0) {
                                                                chllanList = true;
                                                            } else {
                                                                for (ChallanModal challanModal : challanModalList) {

                                                                    if (challanModal.getCC_TRUCK() != null &&
                                                                            challanModal.getCC_TRUCK().equals(truckModal.getTr_no())) {
                                                                        // A challan record for this truck exists, so this is
                                                                        // not a new truck. The next check decides whether
                                                                        // its previous trip is closed.
                                                                        isNewTruckEntry = false;
                                                                        // In this flow, isArrivalDone means an open arrival
                                                                        // blocks a new one. A challan whose arrival and
                                                                        // departure counts are both set (not empty and not
                                                                        // "0", and the departure not the "-" placeholder)
                                                                        // closes the previous trip and leaves the flag
                                                                        // false, so a new arrival is inserted. Any other
                                                                        // matching challan marks the truck as already
                                                                        // arrived.
                                                                        if (challanModal.getCC_A_CNT() != null && !challanModal.getCC_A_CNT().isEmpty()
                                                                                && !challanModal.getCC_A_CNT().equals("0")
                                                                                && challanModal.getCc_d_cnt() != null && !challanModal.getCc_d_cnt().isEmpty()
                                                                                && !challanModal.getCc_d_cnt().equals("0") && !challanModal.getCc_d_cnt().equals("-")) {
                                                                            isArrivalDone = false;
                                                                        } else {
                                                                            isArrivalDone = true;
                                                                        }

                                                                    } else {
                                                                        // The challan belongs to another truck code, which
                                                                        // marks the entry as new.
                                                                        isNewTruckEntry = true;
                                                                    }

                                                                }
                                                            }
                                                        }
                                                    }, 50);
                                                }
                                            }
                                        }
                                        // This follows the same ordering rule as reprint. It waits
                                        // 51 ms against the 50 ms of the challan check posted
                                        // above, so isTruckFound, isArrivalDone and matchedTruck
                                        // are settled before the insert decision. A shorter delay
                                        // here makes the decision run on the reset flags.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isTruckFound) {
                                                    if (!isArrivalDone) {
                                                        // The next challan number is derived from the last
                                                        // one stored in the parameters.
                                                        insertIntoChallanForArrival(Long.parseLong(parameterModal.get(0).getLastChallanNumber()), centercode);
                                                        // Adds a local truck row keyed by the typed number,
                                                        // with "0" and the truck's Tr_no code. The offline
                                                        // departure flow removes this row with DeleteTruck.
                                                        for (TruckModal truckModal : truckModalList) {
                                                            if (confirmDialog.ticketNumber.getText().toString().equals(truckModal.getTr_number())) {
                                                                db.insertDataTruck(confirmDialog.ticketNumber.getText().toString(), "0", truckModal.getTr_no());
                                                            }
                                                        }
                                                        // Saves the list's string form under the
                                                        // truck_add_arrival key. A list holding "T1" is
                                                        // stored as "[T1]".
                                                        truckListDisplay.clear();
                                                        truckListDisplay.add(confirmDialog.ticketNumber.getText().toString());
                                                        GalveZoUtils.saveDataInSharedPreferences(getString(R.string.truck_add_arrival),
                                                                String.valueOf(truckListDisplay),
                                                                ReceiptMenue.this);
                                                    }else {
                                                        // An open arrival for this truck blocks a second
                                                        // one. The loader is closed here because no insert
                                                        // runs.
                                                        loadingDialog.dismiss();
                                                        GalveZoUtils.showAlert(activity, getString(R.string.error), "Arrival Already Done", null);
                                                    }
                                                } else {
                                                    // No looked-up truck matched the typed number
                                                    // exactly, so nothing is written.
                                                    loadingDialog.dismiss();
                                                    GalveZoUtils.showAlert(activity, getString(R.string.error), "Invalid Truck Number", null);
                                                }
                                            }
                                        }, 51);
                                    }
                                }, 100);
                            } else {
                                type = OptionsEnum.TRUCK_ARRIVAL.getOrder();
                                TruckArrivalAPI(confirmDialog.ticketNumber.getText().toString(), confirmDialog.driverName.getText().toString());
                            }
                        }
                    }
                });


                confirmDialog.show();

                // The fetch button shows truck details before confirming. Offline, it reads the
                // local truck and sets the transporter name after 100 ms. Online, GetDataTruckAPI
                // fills in the registration number and transporter from the server.
                confirmDialog.getData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog.ticketNumber.getText().toString().length() == 0) {
                            confirmDialog.ticketNumber.setError("Enter Truck Number");
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), "Enter Truck Number", null);
                        } else {
                            if (GalveZoUtils.readDataInSharedPreferences("Offline", ReceiptMenue.this).equalsIgnoreCase("yes")) {
                                truckModalListTP.clear();
                                truckModalListTP.add(db.getTruckByCode(confirmDialog.ticketNumber.getText().toString()));

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // truckModalListTP was cleared and given a single lookup
                                        // result just above, so this sets the label once.
                                        for (TruckModal truckModal : truckModalListTP) {
                                            confirmDialog.tvLPname.setText("Transpoter Name: " + truckModal.getTp_name());
                                        }
                                    }
                                }, 100);

                            } else {
                                GetDataTruckAPI(confirmDialog.ticketNumber.getText().toString());
                            }

                        }
                    }
                });

                if (confirmDialog.ticketNumber != null) {
                    // Any edit to the truck number re-enables the submit button.
                    confirmDialog.ticketNumber.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            confirmDialog.submitBtn.setEnabled(true);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                }
            }
        });


        //--------------Departure----------
        truckdeparture.setOnClickListener(new View.OnClickListener() {
            // Departure: the handler gates on printer state, wires the confirm handler, builds the
            // form views, and attaches the picker and truck-number watcher. Whether the form is
            // shown depends on device type and printer answers.
            @Override
            public void onClick(View v) {
                type = OptionsEnum.TRUCK_DEPARTURE.getOrder();
                confirmDialog = new ConfirmDialog(ReceiptMenue.this, OptionsEnum.TRUCK_DEPARTURE.getTitle(), backGroundColorOfApplication);
                confirmDialog.setTextOfFields("Truck Number", OptionsEnum.TRUCK_DEPARTURE.getTitle());

                // On mobile and alvevex-with-external-BT devices with ext_printer "1", a connected
                // socket shows the form at once. A missing connection shows the connect prompt and
                // returns. Without ext_printer "1", the operator is asked whether to go on without
                // printing, and YES shows the form only on the mobile type.
                if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))
                        || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                    if (ext_printer.equalsIgnoreCase("1")) {
                        try {
                            if (Constants.mBluetoothSocket == null || Constants.BluetoothConnectivity.equalsIgnoreCase("Disconnected")) {
                                GalveZoUtils.showAlertBLPrint(activity, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                                return;
                            }
                            confirmDialog.show();
                        } catch (Exception e) {
                            Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ReceiptMenue.this);
                        builder.setTitle("Printer Error");
                        builder.setMessage("Departure print will not available.\n \n Do you want to Continue without print?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {
                                    confirmDialog.show();
                                }
                            }
                        });

                        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        android.app.AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }


                confirmDialog.setOnItemClickListener(new DialogListener() {
                    @Override
                    public void onConfirmClicked() {
                        // As in arrival, online mode needs Constants.isConnected. Offline mode
                        // skips the check.
                        if (!GalveZoUtils.readDataInSharedPreferences("Offline", ReceiptMenue.this).equalsIgnoreCase("yes") && !Constants.isConnected) {
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), "Please connect with the internet and try again.", null);
                        } else {
                            // Fields are checked in order: truck number, then balance qty, then
                            // standing vehicles. Only the first empty one is marked, and nothing
                            // is submitted.
                            if (confirmDialog.ticketNumber.getText().toString().length() == 0) {
                                confirmDialog.ticketNumber.setError("Enter Truck Number");
                            } else if (confirmDialog.balance_qty.getText().toString().length() == 0) {
                                confirmDialog.balance_qty.setError("Enter Balance Qty");
                            } else if (confirmDialog.standingVehicle.getText().toString().length() == 0) {
                                confirmDialog.standingVehicle.setError("Enter Standing Vehicles");

                            } else if (GalveZoUtils.readDataInSharedPreferences("Offline", ReceiptMenue.this).equalsIgnoreCase("yes")) {
                                // Offline departure, reachable only in an individual-factory build
                                // because the button is disabled offline otherwise. The checks and
                                // the decision run in a single runnable after 50 ms.
                                isTruckFound = false;
                                isDepartureDone = false;
                                chllanList = false;
                                isArrivalDone = false;
                                isNewTruckEntry = false;

                                truckModalList.clear();
                                truckModalList.add(db.getTruckByCode(confirmDialog.ticketNumber.getText().toString()));

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (truckModalList.size() > 0) {
                                            // Starts as an empty challan. It is replaced by the
                                            // matching challan that has an arrival but no
                                            // departure, and that challan is the one updated.
                                            ChallanModal departChlMD = new ChallanModal();
                                            for (TruckModal truckModal : truckModalList) {
                                                challanModalList.clear();
                                                challanModalList.add(db.getChallanByNumber(truckModal.getTr_no()));

                                                if (confirmDialog.ticketNumber.getText().toString().equals(truckModal.getTr_number())) {
                                                    isTruckFound = true;
                                                    matchedTruck = truckModal;
                                                    if (challanModalList.size() == 0) {
                                                        chllanList = true;
                                                    } else {
                                                        for (ChallanModal challanModal : challanModalList) {

                                                            if (challanModal.getCC_TRUCK() != null && challanModal.getCC_TRUCK().equals(truckModal.getTr_no())) {
                                                                isNewTruckEntry = false;
                                                                // Both values present (not null, not empty and not
                                                                // "-") means departure has already been recorded.
                                                                if (challanModal.getCC_A_CNT() != null && !challanModal.getCC_A_CNT().isEmpty() && !challanModal.getCC_A_CNT().equals("-")
                                                                        && challanModal.getCc_d_cnt() != null && !challanModal.getCc_d_cnt().isEmpty() && !challanModal.getCc_d_cnt().equals("-")) {
                                                                    isArrivalDone = true;
                                                                    isDepartureDone = true;
                                                                } else if (challanModal.getCC_A_CNT() != null && !challanModal.getCC_A_CNT().isEmpty() && !challanModal.getCC_A_CNT().equals("-")) {
                                                                    isDepartureDone = false;
                                                                    isArrivalDone = true;
                                                                    departChlMD = challanModal;
                                                                }

                                                            } else {
                                                                isNewTruckEntry = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            if (isTruckFound) {

                                                if (isArrivalDone && !isDepartureDone) {
                                                    // Writes the departure onto the open challan, then
                                                    // deletes the local truck row added at arrival. The
                                                    // truck is no longer waiting at the centre.
                                                    updateChallanForDeparture(departChlMD, confirmDialog.standingVehicle.getText().toString(), confirmDialog.balance_qty.getText().toString());
                                                    db.DeleteTruck(confirmDialog.ticketNumber.getText().toString());
                                                } else if (isArrivalDone && isDepartureDone) {
                                                    // The matched challan already carries a departure
                                                    // value.
                                                    GalveZoUtils.showAlert(activity, getString(R.string.error), "Departure Already Done", null);
                                                } else if (isNewTruckEntry) {
                                                    // isNewTruckEntry is set when the fetched challan's
                                                    // CC_TRUCK differs from this truck's code.
                                                    GalveZoUtils.showAlert(activity, getString(R.string.error), "Arrival Not Done", null);
                                                }

                                            } else {
                                                GalveZoUtils.showAlert(activity, getString(R.string.error), "Invalid Truck Number", null);
                                            }
                                        }
                                    }
                                }, 50);
                            } else {
                                // Online departure. The truck number, balance qty and standing
                                // vehicles are posted as they were typed.
                                type = OptionsEnum.TRUCK_DEPARTURE.getOrder();
                                TruckDepartureAPI(confirmDialog.ticketNumber.getText().toString(), confirmDialog.balance_qty.getText().toString(), confirmDialog.standingVehicle.getText().toString());
                            }
                        }
                    }
                });

                // create() builds the form's views for the listeners below without showing it; the
                // printer gate above and the device check at the end show it.
                confirmDialog.create();

                // Tapping the transporter field opens a searchable picker over
                // depart_truckListDisplay. It checks truckListDisplay first, which getAllTruck
                // fills together with the picker list.
                confirmDialog.EDtruck_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (truckListDisplay.size() == 0) {
                            GalveZoUtils.showAlert(activity, "error", "No record found.", null);
                        } else {
                            dialogTruck = new Dialog(activity);
                            dialogTruck.setContentView(R.layout.dialog_searchable_spinner);
                            dialogTruck.getWindow().setLayout(dw * 4, dh * 7);
                            dialogTruck.getWindow().setBackgroundDrawable(
                                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialogTruck.show();
                            EditText editText = dialogTruck.findViewById(R.id.edit_text);
                            ListView listView = dialogTruck.findViewById(R.id.list_view);

                            final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.device_name, depart_truckListDisplay);
                            listView.setAdapter(adapter);
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // ArrayAdapter's built-in filter keeps entries whose text, or
                                    // any space-separated word in it, starts with the typed
                                    // prefix, ignoring case. Typing "ab" keeps "AB12 (7) X Y".
                                    adapter.getFilter().filter(s);

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });

                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    confirmDialog.ticketNumber.clearFocus();

                                    // entries have the form "truckNumber (tpCode) tpName"
                                    String[] parts = adapter.getItem(position).split(" ", 3);
                                    // The split needs at least three space-separated tokens. A
                                    // transporter name containing spaces stays whole in TP_NAME,
                                    // but a truck number containing a space shifts every part.
                                    String TruckNumber = parts[0];
                                    // After the split, "T1 (07) Some Name" gives "T1", "(07)" and
                                    // "Some Name".
                                    String TP_CODE = parts[1];
                                    String TP_NAME = parts[2];

                                    // Takes the text between the first "(" and the last ")" and
                                    // drops spaces, so "(0 7)" gives "07". A token without
                                    // parentheses makes substring receive an end of -1, and
                                    // substring then throws.
                                    String tp_code = TP_CODE.substring(
                                            TP_CODE.indexOf("(") + 1,
                                            TP_CODE.lastIndexOf(")")
                                    ).replaceAll(" ", "");

                                    // The transporter name goes into the transporter field and the
                                    // truck number into the truck field. Setting the truck field
                                    // also fires its watcher, which looks up the same entry again.
                                    confirmDialog.EDtruck_number.setText(TP_NAME);
                                    confirmDialog.ticketNumber.setText(TruckNumber);
                                    dialogTruck.dismiss();
                                }
                            });
                        }
                    }
                });

                // Keeps the transporter field in step with the typed truck number. An exact match
                // in truckListCode shows that truck's name. No match, or empty text, clears the
                // field.
                confirmDialog.ticketNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() == 0) {
                            confirmDialog.EDtruck_number.setText("");
                        } else {
                            if (truckListCode.contains(confirmDialog.ticketNumber.getText().toString())) {
                                // indexOf in truckListCode is a valid index into
                                // depart_truckListDisplay because getAllTruck appends to both
                                // lists in the same loop.
                                int p = truckListCode.indexOf(confirmDialog.ticketNumber.getText().toString());
                                String Actual = depart_truckListDisplay.get(p);
                                String[] parts = Actual.split(" ", 3);
                                String TruckNumber = parts[0];
                                String TP_CODE = parts[1];
                                String TP_NAME = parts[2];

                                String tp_code = TP_CODE.substring(
                                        TP_CODE.indexOf("(") + 1,
                                        TP_CODE.lastIndexOf(")")
                                ).replaceAll(" ", "");

                                confirmDialog.EDtruck_number.setText(TP_NAME);

                            } else {
                                confirmDialog.EDtruck_number.setText("");
                            }
                        }
                    }
                });

                // Every device type other than "mobile" shows the form here. The mobile type shows
                // it only through the printer gate above.
                if (!device_type.equalsIgnoreCase("mobile")) {
                    confirmDialog.show();
                }
            }
        });


        // Cancel arrival: offline, the local check and delete run synchronously inside the confirm
        // handler. Online, TruckCancelArrivalAPI is called.
        cancelArrival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = OptionsEnum.CANCEL_ARRIVAL.getOrder();
                confirmDialog = new ConfirmDialog(ReceiptMenue.this, OptionsEnum.CANCEL_ARRIVAL.getTitle(), backGroundColorOfApplication);
                confirmDialog.setTextOfFields("Truck Number", OptionsEnum.CANCEL_ARRIVAL.getTitle());

                confirmDialog.setOnItemClickListener(new DialogListener() {
                    @Override
                    public void onConfirmClicked() {

                        if (confirmDialog.ticketNumber.getText().toString().length() == 0) {
                            confirmDialog.ticketNumber.setError("Enter Truck Number");
                        } else if (GalveZoUtils.readDataInSharedPreferences("Offline", ReceiptMenue.this).equalsIgnoreCase("yes")) {
                            // isArrivalDone starts as true here and is never cleared. When no
                            // challan sets isArrivalCancel or isDepartureDone, including when the
                            // truck is not matched, the flow falls through to the "Arrival Not
                            // Done" alert.
                            isTruckFound = false;
                            isArrivalCancel = false;
                            isDepartureDone = false;
                            isArrivalDone = true;

                            truckModalList.clear();
                            truckModalList.add(db.getTruckByCode(confirmDialog.ticketNumber.getText().toString()));
                            ChallanModal trChallanMD = new ChallanModal();
                            if (truckModalList.size() > 0) {
                                for (TruckModal truckModal : truckModalList) {
                                    challanModalList.clear();
                                    challanModalList.add(db.getChallanByNumber(truckModal.getTr_no()));

                                    if (confirmDialog.ticketNumber.getText().toString().equals(truckModal.getTr_number())) {
                                        isTruckFound = true;
                                        if (challanModalList.size() == 0) {
                                            GalveZoUtils.showAlert(activity, getString(R.string.error), "Arrival Not Done", null);
                                        } else {
                                            for (ChallanModal challanModal : challanModalList) {

                                                if (challanModal.getCC_TRUCK() != null &&
                                                        challanModal.getCC_TRUCK().equals(truckModal.getTr_no())) {

                                                    // A non-null arrival value with no departure (null,
                                                    // empty or "-") makes the challan cancellable. Any
                                                    // other matching challan, including one with a null
                                                    // arrival value, counts as already departed.
                                                    if (challanModal.getCC_A_CNT() != null &&
                                                            (challanModal.getCc_d_cnt() == null ||
                                                            challanModal.getCc_d_cnt().isEmpty() ||
                                                            challanModal.getCc_d_cnt().equals("-"))) {
                                                        isArrivalCancel = true;
                                                        trChallanMD = challanModal;
                                                    } else {
                                                        isDepartureDone = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Cancelling removes the local truck row and the challan. It drops the
                            // challan from the in-memory list and passes "cancel" for the
                            // Total_Arrival count.
                            if (isArrivalCancel) {
                                db.DeleteTruck(confirmDialog.ticketNumber.getText().toString());
                                db.deleteChallan(trChallanMD);
                                challanModalList.remove(trChallanMD);
                                GalveZoUtils.updateNumber(ReceiptMenue.this, "Total_Arrival", "cancel");
                                GalveZoUtils.showAlert(activity, "Arrival Canceled", "Arrival Has Been Canceled", null);
                            } else if (isDepartureDone) {
                                // A departure is already on the challan, so the arrival is kept.
                                GalveZoUtils.showAlert(activity, getString(R.string.error), "Can Not Cancel Arrival Departure Done Already ", null);
                            } else if (isArrivalDone) {
                                // Reached when nothing cancellable or departed was found for the
                                // typed number.
                                GalveZoUtils.showAlert(activity, getString(R.string.error), "Arrival Not Done ", null);
                            }

                        } else {
                            type = OptionsEnum.CANCEL_ARRIVAL.getOrder();
                            TruckCancelArrivalAPI(confirmDialog.ticketNumber.getText().toString());
                        }
                    }
                });

                confirmDialog.show();
            }
        });

        // Fills the picker and watcher lists from the local truck table once, when the screen is
        // created.
        getAllTruck();


        // The LiveData observers are tied to this activity's lifecycle. They update the Bluetooth
        // and USB status labels only while the screen is at least started.
        dynamicViewModel = new ViewModelProvider(this).get(DynamicViewModel.class);
        dynamicViewModel.getBTPrinterLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newText) {
                tvBtExt.setText(newText); // Update the TextView with the new text
            }
        });

        dynamicViewModel.getUSBLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newText) {
                tvUsbExt.setText(newText); // Update the TextView with the new text
            }
        });


    }

    /**
     * Packs a challan into the JSON keys the print helpers read, adding the centre and operator
     * names from stored values. It shows the "Departure Saved" dialog with the challan number and
     * truck, and parks the JSON for onDepartureSaved. The offline reprint reuses this path, so its
     * print also goes through that dialog.
     */
    private void prepareDataForPrinting(ChallanModal challanModal) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("truckNumber", challanModal.getCC_TRUCK());
            jsonObject.put("truckArrivalDate", challanModal.getCC_A_CNT());
            jsonObject.put("transportercode", challanModal.getCc_tp_cd());
            jsonObject.put("transporterName", challanModal.getCC_TP_NAME());
            jsonObject.put("departureDate", challanModal.getCc_d_cnt());
            jsonObject.put("gnBal", challanModal.getCC_GNBAL());
            jsonObject.put("standingVehicle", challanModal.getCC_STANDING_VEH());
            jsonObject.put("challanNo", challanModal.getCc_chalan());
            jsonObject.put("centreName", GalveZoUtils.ReadData("center_name", activity).trim());
            jsonObject.put("operatorName", GalveZoUtils.ReadData("clerk_name", activity).trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initializeArrayList("Challan Number", "Truck Number", " ", " ", " ", " ");
        // The values array starts with an empty slot, the same layout the other success dialogs
        // receive, followed by the challan number and truck code.
        String[] strings = new String[]{"", String.valueOf(challanModal.getCc_chalan()), challanModal.getCC_TRUCK()};
        GalveZoUtils.showAlertSuccessDeparture(activity, "Departure Saved", strings, arrayListOfValueStr, dialogDepartureOK);
        jsonObjectDeparture = jsonObject;
    }

    /**
     * Creates the next challan for matchedTruck. It uses challanNumber + 1 and saves that number
     * back to the parameters before inserting the challan, so the next arrival continues from it.
     * The arrival time is stamped as "dd-MM-yyyy HH:mm:ss" and the upload status as "1". It then
     * closes the loader, passes "update" for the Total_Arrival count, and shows the saved values.
     * It needs confirmDialog, loadingDialog, matchedTruck and parameter entry 0 to be set.
     */
    private void insertIntoChallanForArrival(long challanNumber, String centercode) {
        String[] strings = new String[]{""
                , "",//truck no
                "",//arrival
                "",//tpcode
                "",//tpname
                "",//ldcode
                ""//ld name
        };

        ChallanModal challanModal = new ChallanModal();
        challanModal.setCc_chalan(challanNumber + 1);
        // Increments before the insert. With a stored last number "1041", the challan gets 1042
        // and "1042" is written back through updateLastChallanParameter.
        parameterModal.get(0).setLastChallanNumber(String.valueOf(challanModal.getCc_chalan()));
        db.updateLastChallanParameter(parameterModal.get(0));
        challanModal.setCC_CNT(centercode);
        challanModal.setCC_TRUCK(matchedTruck.getTr_no());
        challanModal.setCC_TP_NAME(matchedTruck.getTp_name());
        challanModal.setDriver_name(confirmDialog.driverName.getText().toString());
        challanModal.setCc_tp_cd(matchedTruck.getTp_cd());
        challanModal.setCc_ld_cd(matchedTruck.getLd_cd());
        challanModal.setCC_LD_NAME(matchedTruck.getLd_name());
        challanModal.setCC_A_CNT(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        challanModal.setUploadStatus("1");
        db.insertDataChallan(challanModal);


        loadingDialog.dismiss();
        GalveZoUtils.updateNumber(this, "Total_Arrival", "update");

        initializeArrayList("Truck Number", "Date", "Transporter Code", "Transporter Name", "Loader Code", "Loader Name");
        // Slots 1 to 6 follow the six labels in order: truck, date, transporter code, transporter
        // name, loader code and loader name. Slot 0 stays empty.
        strings[1] = challanModal.getCC_TRUCK();
        strings[2] = challanModal.getCC_A_CNT();
        strings[3] = challanModal.getCc_tp_cd();
        strings[4] = challanModal.getCC_TP_NAME();
        strings[5] = challanModal.getCc_ld_cd();
        strings[6] = challanModal.getCC_LD_NAME();

        GalveZoUtils.showAlertSuccess(activity, "Arrival Saved", strings, arrayListOfValueStr);
    }

    /**
     * Closes an open trip. It stamps the departure time as "dd.MM.yyyy HH:mm:ss", a different
     * separator from the arrival stamp, and stores standing vehicles and the balance as CC_GNBAL.
     * It saves the challan with updateAllChallan, passes "update" for the Total_Departure count,
     * and hands the challan to prepareDataForPrinting.
     */
    private void updateChallanForDeparture(ChallanModal challanModal, String standingVehicle, String gnBalance) {
        challanModal.setCc_d_cnt(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()));
        challanModal.setCC_STANDING_VEH(standingVehicle);
        challanModal.setCC_GNBAL(gnBalance);
        db.updateAllChallan(challanModal);
        Toast.makeText(this, "Departure Done", Toast.LENGTH_SHORT).show();

        GalveZoUtils.updateNumber(this, "Total_Departure", "update");

        // Offline departure never creates a loader, so this may be null or one left from an
        // earlier flow. Hence the check.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        prepareDataForPrinting(challanModal);
    }

    /**
     * Always builds exactly six labels, each followed by ": ". "Truck Number" becomes "Truck
     * Number: ", and a " " placeholder becomes "  : ". A new list replaces the old one on every
     * call.
     */
    private void initializeArrayList(String label1, String label2, String label3, String label4, String label5, String label6) {
        arrayListOfValueStr = new ArrayList<>();
        arrayListOfValueStr.add(label1.concat(": "));
        arrayListOfValueStr.add(label2.concat(": "));
        arrayListOfValueStr.add(label3.concat(": "));
        arrayListOfValueStr.add(label4.concat(": "));
        arrayListOfValueStr.add(label5.concat(": "));
        arrayListOfValueStr.add(label6.concat(": "));
    }


    /**
     * Back exits only when pressed twice within 2000 ms. The first press sets the flag and shows a
     * toast, and a main-looper Handler clears the flag after two seconds.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * "Yes" on the printer prompt opens the Bluetooth printer screen to connect. The device values
     * are reread in onResume when this screen comes back.
     */
    @Override
    public void onConfirmClickedPrinteryes() {
        startActivity(new Intent(this, BluetoothPrinterActivity.class));
    }

    /**
     * "No" saves the external printer flag as "0". Once onResume reloads it, reprint shows a
     * printer error, and departure offers to continue without printing instead of prompting again.
     */
    @Override
    public void onConfirmClickedPrinterno() {
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "0", this);
    }

    /**
     * Rereads device_type and ext_printer, which the printer screen may have changed, then passes
     * the five status labels to showStatus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type", this);
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", activity);


        showStatus(tvDefaultGateway, tvInternet, tvDeviceType, tvBtExt, tvUsbExt);
    }

    /**
     * Rebuilds the three picker lists from the local truck table. Cursor columns 1, 2 and 3 are
     * read by position as truck number, transporter code and transporter name. An empty table
     * leaves the lists empty, and the departure picker then reports "No record found.". The cursor
     * is closed after use.
     */
    public void getAllTruck() {
        truckListDisplay.clear();
        truckListCode.clear();
        depart_truckListDisplay.clear();
        Cursor res = db.getAllTruck();
        if (res.getCount() != 0 && res.getCount() > 0) {
            while (res.moveToNext()) {
                String truckNumber = res.getString(1);
                String tpcode = res.getString(2);
                String tpname = res.getString(3);

                depart_truckListDisplay.add(truckNumber + " (" + tpcode + ") " + tpname);
                truckListCode.add(truckNumber);
                truckListDisplay.add(truckNumber);
            }
        }
        res.close();
    }


    /**
     * This handler and the ones below have the public void (View) signature that a layout onClick
     * attribute requires. Each opens or leaves a screen like the matching buttons wired in
     * onCreate.
     */
    public void MISC_click(View view) {
        startActivity(new Intent(ReceiptMenue.this, MiscMenu.class));
    }

    public void Admin_click(View view) {
        startActivity(new Intent(this, Admin.class));
    }

    public void Report_click(View view) {
        startActivity(new Intent(ReceiptMenue.this, ReportMenu.class));
    }

    public void Logout_click(View view) {
        finishAffinity();
    }

    public void Dashboard_click(View view) {
        startActivity(new Intent(ReceiptMenue.this, DashBoard.class));
        finish();
    }

    /**
     * Runs only when Constants.Internet is true, calling Baseauthentication before posting
     * FactoryID and truckNumber. A reply whose success field is the string "true" fills the form
     * label with the registration number and transporter. Any other reply shows the server
     * message. getString throws JSONException for a missing key, which the catch turns into just a
     * closed loader.
     */
    public void GetDataTruckAPI(String truckno) {
        if (Constants.Internet) {
            Baseauthentication();

            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReceiptMenue.this));
                params.put("truckNumber", truckno);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            String url = Constants.BASEURL + "Api/GetTruckData";
            ApiRequest.Call_Api(ReceiptMenue.this, url, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(resp);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        if (success.equals("true")) {

                            String transporterName = responseObject.getString("transporter");
                            String truckNoLong = "Reg No.: " + responseObject.getString("truckNoLong");
                            confirmDialog.tvLPname.setText(truckNoLong + "\nTranspoter Name: " + transporterName);

                        } else {
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }

                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Posts the arrival with factory, season, centre, device ID, operator, truck, driver and
     * Constants.BASEURL as arrivalGateway. On success it adds a local truck row, passes "update"
     * for the Total_Arrival count, and shows the six returned values. challanNumber and
     * centreLastNumber are read with getString, so a reply missing either key goes to the catch
     * and shows nothing.
     */
    public void TruckArrivalAPI(String truckno, String driverName) {
        if (Constants.Internet) {
            Baseauthentication();

            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReceiptMenue.this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", ReceiptMenue.this));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", ReceiptMenue.this));
                params.put("androidID", ((Application) getApplication()).getAndroidId(ReceiptMenue.this));
                params.put("operatorCode", GalveZoUtils.readDataInSharedPreferences("usercode", ReceiptMenue.this));
                params.put("truckNumber", truckno);
                params.put("driverName", driverName);
                params.put("arrivalGateway", Constants.BASEURL);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            String url = Constants.BASEURL + "Api/PostCentreArrival";
            ApiRequest.Call_Api(ReceiptMenue.this, url, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(resp);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        if (success.equals("true")) {
                            String truck = responseObject.getString("truckNumber");
                            String arrivalDate = responseObject.getString("arrivalDate");
                            String transporterCode = responseObject.getString("transporterCode");
                            String transporterName = responseObject.getString("transporterName");
                            String loaderCode = responseObject.getString("loaderCode");
                            String loaderName = responseObject.getString("loaderName");
                            String challanNumber = responseObject.getString("challanNumber");
                            String centreLastNumber = responseObject.getString("centreLastNumber");
                            // Stores the typed truck number with "0" and the server's truckNumber.
                            // The offline arrival stores the local Tr_no code in the same
                            // position.
                            db.insertDataTruck(truckno, "0", truck);

                            GalveZoUtils.updateNumber(ReceiptMenue.this, "Total_Arrival", "update");

                            initializeArrayList("Truck Number", "Date", "Transporter Code", "Transporter Name", "Loader Code", "Loader Name");

                            centerSwitchThreadStart(ReceiptMenue.this);

                            // Slot 0 stays empty, and slots 1 to 6 follow the six labels built
                            // just above.
                            String[] strings = new String[]{""
                                    , truck,//truck no
                                    arrivalDate,//arrivalDate
                                    transporterCode,//tpcode
                                    transporterName,//tpname
                                    loaderCode,//ldcode
                                    loaderName//ld name
                            };

                            GalveZoUtils.showAlertSuccess(activity, "Arrival Saved", strings, arrayListOfValueStr);
                        } else {
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }

                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Posts factory, season, centre and truck to cancel an arrival on the server. On success it
     * deletes the local truck row, clears the truck field, passes "cancel" for the Total_Arrival
     * count, and shows the challan number and truck from the reply.
     */
    public void TruckCancelArrivalAPI(String truckno) {
        if (Constants.Internet) {
            Baseauthentication();

            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReceiptMenue.this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", ReceiptMenue.this));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", ReceiptMenue.this));
                params.put("truckNumber", truckno);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            String url = Constants.BASEURL + "Api/PostCancelCentreArrival";
            ApiRequest.Call_Api(ReceiptMenue.this, url, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(resp);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        if (success.equals("true")) {
                            String truckNumber = responseObject.getString("truckNumber");
                            String challanNo = responseObject.getString("challanNumber");

                            db.DeleteTruck(truckno);
                            confirmDialog.ticketNumber.setText("");

                            GalveZoUtils.updateNumber(ReceiptMenue.this, "Total_Arrival", "cancel");
                            initializeArrayList("Challan Number", "Truck Number", " ", " ", " ", " ");

                            centerSwitchThreadStart(ReceiptMenue.this);


                            String[] strings = new String[]{""
                                    , challanNo, truckNumber,
                            };


                            GalveZoUtils.showAlertSuccess(activity, "Arrival Canceled", strings, arrayListOfValueStr);
                        } else {
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }


    /**
     * Posts the departure and, on success, deletes the local truck row and passes "update" for the
     * Total_Departure count. It shows the challan and truck, and keeps the whole reply as the
     * print source for onDepartureSaved.
     */
    public void TruckDepartureAPI(String truckno, String balnceWt, String standingVehicle) {
        if (Constants.Internet) {
            Baseauthentication();

            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReceiptMenue.this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", ReceiptMenue.this));
                params.put("androidID", ((Application) getApplication()).getAndroidId(ReceiptMenue.this));
                params.put("operatorCode", GalveZoUtils.readDataInSharedPreferences("usercode", ReceiptMenue.this));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", ReceiptMenue.this));
                params.put("truckNumber", truckno);
                // Double.parseDouble turns a typed "12.5" into the number 12.5. Text that is not a
                // number throws NumberFormatException, which the JSONException catch does not
                // handle.
                params.put("balanceWeight", Double.parseDouble(balnceWt));
                params.put("standingVehicles", standingVehicle);
                params.put("departureGateway", Constants.BASEURL);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            String url = Constants.BASEURL + "Api/PostTruckDeparture";
            ApiRequest.Call_Api(ReceiptMenue.this, url, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(resp);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        if (success.equals("true")) {
                            String truckNumber = responseObject.getString("truckNumber");
                            String challanNo = responseObject.getString("challanNo");

                            db.DeleteTruck(truckno);

                            GalveZoUtils.updateNumber(ReceiptMenue.this, "Total_Departure", "update");
                            initializeArrayList("Challan Number", "Truck Number", " ", " ", " ", " ");

                            String[] strings = new String[]{""
                                    , challanNo, truckNumber
                            };

                            GalveZoUtils.showAlertSuccessDeparture(activity, "Departure Saved", strings, arrayListOfValueStr, dialogDepartureOK);
                            // The print helpers read the server reply directly. Offline departure
                            // instead builds these keys itself in prepareDataForPrinting.
                            jsonObjectDeparture = responseObject;


                        } else {
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }

                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }


    /**
     * Fetches the truck's challan from the server and prints the reply straight away, with no
     * confirmation dialog. alvevex devices print through PrintAtPrinter. Mobile and
     * external-Bluetooth devices need ext_printer "1" and a connected socket for PrintAtBTPrinter.
     * SBSF_PRINT "1" picks the SBSF layout. The "Challan Reprinted" toast and the form dismissal
     * follow every printer branch, including the ones that printed nothing.
     */
    public void TruckReprintChallanAPI(String truckno) {
        if (Constants.Internet) {
            Baseauthentication();

            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReceiptMenue.this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", ReceiptMenue.this));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", ReceiptMenue.this));
                params.put("truckNumber", truckno);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            String url = Constants.BASEURL + "Api/GetReprintChallan";
            ApiRequest.Call_Api(ReceiptMenue.this, url, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(resp);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        if (success.equals("true")) {

                            if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
                                if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                                    PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfChallanSBSF(responseObject, "     TRUCK CHALLAN\n"));
                                } else {
                                    PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfChallan(responseObject, "CHALLAN REPRINTED\n", ReceiptMenue.this));
                                }

                            } else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                                if (ext_printer.equalsIgnoreCase("1")) {
                                    if (Constants.mBluetoothSocket != null && Constants.BluetoothConnectivity.equalsIgnoreCase("Connected")) {
                                        if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                                            PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfChallanSBSF(responseObject, "CHALLAN REPRINTED\n"));
                                        } else {
                                            PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfChallan(responseObject, "CHALLAN REPRINTED\n", ReceiptMenue.this));
                                        }
                                    } else {
                                        GalveZoUtils.showAlertBLPrint(ReceiptMenue.this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                                    }
                                } else {
                                    GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), getString(R.string.printer_error), null);
                                }
                            } else {
                                Toast.makeText(ReceiptMenue.this, "No printer connected", Toast.LENGTH_SHORT).show();
                            }
                            Toast.makeText(getApplicationContext(), "Challan Reprinted", Toast.LENGTH_LONG).show();
                            centerSwitchThreadStart(ReceiptMenue.this);

                            confirmDialog.dismiss();
                        } else {
                            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }

                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(ReceiptMenue.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }


    @Override
    public void onDepartureSaved() {
        // Routing uses device_type. An empty device_type shows the alvevex label in onResume but
        // matches none of these branches, so it ends at the "No printer connected" toast.
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
            // SBSF_PRINT "1" picks the SBSF challan layout with a "TRUCK CHALLAN" heading. Any
            // other value uses PrintDataOfChallan with a "CHALLAN" heading.
            if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfChallanSBSF(jsonObjectDeparture, "     TRUCK CHALLAN\n"));
            } else {
                PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataOfChallan(jsonObjectDeparture, "CHALLAN\n", this));
            }
        } else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
            // External-printer devices print only with ext_printer "1" and a socket reported as
            // "Connected". A missing connection shows the connect prompt, and a disabled printer
            // flag shows the printer error.
            if (ext_printer.equalsIgnoreCase("1")) {
                if (Constants.mBluetoothSocket != null && Constants.BluetoothConnectivity.equalsIgnoreCase("Connected")) {

                    if (Constants.SBSF_PRINT.equalsIgnoreCase("1")) {
                        PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfChallanSBSF(jsonObjectDeparture, "     TRUCK CHALLAN\n"));
                    } else {
                        PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataOfChallan(jsonObjectDeparture, "CHALLAN\n", this));
                    }
                } else {
                    GalveZoUtils.showAlertBLPrint(this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                }
            } else {
                GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.printer_error), null);
            }
        } else {
            Toast.makeText(this, "No printer connected", Toast.LENGTH_SHORT).show();
        }
        // centerSwitchThreadStart runs only in online mode. Offline departures skip it.
        if (!GalveZoUtils.readDataInSharedPreferences("Offline", this).equalsIgnoreCase("yes")) {

            centerSwitchThreadStart(this);
        }

        Toast.makeText(getApplicationContext(), "Departure Saved", Toast.LENGTH_LONG).show();
        // Closes the departure form that is still stored in confirmDialog once printing has been
        // routed.
        confirmDialog.dismiss();
    }

}

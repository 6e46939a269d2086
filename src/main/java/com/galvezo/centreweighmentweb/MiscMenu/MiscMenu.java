/*
 * Drives a screen of miscellaneous device tasks: printer test prints, a logging switch, and the
 * day begin and day end that move the device into and out of offline work. Day begin posts to
 * Api/GetDayBigin, and offlineModeSetCall empties nine local tables and refills them from the
 * reply before the "Offline" preference is set to "yes". Day end has dataCreationForServer wait 10
 * s and copy purchy and challan rows marked upload_Status=1 into the purchyData and chalanData
 * fields and two counters. A second 10 s timer then posts those fields to Api/PostDayEnd, and on
 * success "Offline" goes back to "no".
 */
package com.galvezo.centreweighmentweb.MiscMenu;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.UsbService;

import androidx.appcompat.widget.SwitchCompat;

import com.alvevex.impactprinter.AlvevexImpactPrinter;
import com.alvevex.impactAPI.Bluetooth_Printer_2inch_Impact;
import com.alvevex.printerApi.PrinterApi;
import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Model.ChallanModal;
import com.galvezo.centreweighmentweb.Model.GrowerModal;
import com.galvezo.centreweighmentweb.Model.ModeModal;
import com.galvezo.centreweighmentweb.Model.OperatorModal;
import com.galvezo.centreweighmentweb.Model.ParameterModal;
import com.galvezo.centreweighmentweb.Model.PurchyModal;
import com.galvezo.centreweighmentweb.Model.TruckModal;
import com.galvezo.centreweighmentweb.Model.VarietyControlModal;
import com.galvezo.centreweighmentweb.Model.VarietyModal;
import com.galvezo.centreweighmentweb.Models.DialogListenerPrinter;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.Printer.ConfigDevice_PrinterActivity;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.IncomingWeightWriteUSB;
import com.galvezo.centreweighmentweb.databinding.ActivityMiscMenuBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own DialogListenerPrinter, so the yes and no buttons of the Bluetooth
 * printer prompt land in onConfirmClickedPrinteryes and onConfirmClickedPrinterno below.
 */
public class MiscMenu extends BaseActivity implements DatePickerDialog.OnDateSetListener, DialogListenerPrinter {
    private static final int CAMERA_REQUEST = 1888;
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int TAKE_PICTURE = 1;
    public static final int progress_bar_type = 0;
    static String imagesDir = "" + Environment.getExternalStorageDirectory();
    static final UUID MY_UUID = UUID.randomUUID();
    int count = 1;
    String data = "";
    ActivityMiscMenuBinding binding;
    Intent WtIntent;
    Bluetooth_Printer_2inch_Impact printapi = new Bluetooth_Printer_2inch_Impact();
    PrinterApi printer = new PrinterApi();
    AlvevexImpactPrinter conn = new AlvevexImpactPrinter();
    DatabaseOpenHelper db;
    BluetoothAdapter bluetoothAdapter;
    IntentFilter intentFilterUsb;
    private BluetoothAdapter mBluetoothAdapter = null;
    int type = 0;
    TextView setColorOfApplication;
    IncomingWeightWriteUSB incomingWeightWriteUSB;
    TextView tvWriteSerial;
    Button ScanPrinter, CheckWeight;
    String selectedDate = "";
    public final String DATA_PATH1 = Environment.getExternalStorageDirectory() + "/";
    private int timeout = 6000;
    private int baudrate = 1200;
    private String testString = "A very Long String by Examplesoft";
    /**
     * Cached copies of the flag_for_ext_printer and device_type preferences. device_type is read
     * only in onCreate, so printer routing uses the value present when this activity was created,
     * while ext_printer is read again on each print request.
     */
    String ext_printer = "";
    String device_type = "";
    ProgressDialog bar;
    private ProgressDialog pDialog;
    /**
     * Row counts shared across methods: offlineModeSetCall fills them during day begin for the
     * success alert, and dataCreationForServer refills CounterChallan and CounterPurchy during day
     * end, which GetDayEndAPI then sends as totals. CounterParameter is set to zero but never
     * counted up.
     */
    int CounterParameter, CounterOperator, CounterTruck, CounterMode, CounterVariety, CounterVarierty_Control, CounterChallan, CounterPurchy, CounterGrower;
    /**
     * Set true when a day begin or day end request starts and false only when that request
     * succeeds, so after a failed request it stays true.
     */
    boolean DayBeganEndCheck = false;
    boolean sendOnRead = false;
    boolean ack_rcvd = false, ack4Check = false, ack6Check = false, ack_rcvd1 = false;
    /**
     * Both fields point to this activity, so either one passed to GalveZoUtils.showAlertBLPrint
     * ends in this class's DialogListenerPrinter methods.
     */
    DialogListenerPrinter dialogListenerPrinteryes, dialogListenerPrinterno;
    ArrayList<String> truckListDisplay = new ArrayList<>();
    List<PurchyModal> allPurchyModalList = new ArrayList<>();
    List<ChallanModal> allChallanModalList = new ArrayList<>();
    TextView seeAllDataOfToday;
    private UsbService usbService;
    /**
     * Replaced with new empty arrays at the start of each day-end collection and filled by its
     * delayed task. GetDayEndAPI receives them as arguments when the day-end timer fires, so they
     * must be filled before that timer runs.
     */
    JSONArray purchyData, chalanData;
    byte[] data2, dataone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misc_menu);
        // Only an "offline" extra equal to "Date Changed", ignoring case, shows the day-change
        // alert; an absent extra or any other value shows nothing.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("offline") != null) {
                if (getIntent().getStringExtra("offline").equalsIgnoreCase("Date Changed")) {
                    GalveZoUtils.showAlert(MiscMenu.this, "Day Changed",
                            "You Have To Day End To Continue The Weighment Process", null);
                }
            }
        }

        // This second setContentView replaces the layout set just above with the view-binding
        // root. Every binding.* view and the findViewById lookup below resolve against this
        // inflated tree.
        binding = ActivityMiscMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listener fields must be set before any print request, because printerDataWithAlert
        // passes them straight to the Bluetooth prompt.
        dialogListenerPrinteryes = this;
        dialogListenerPrinterno = this;

        // device_type decides which printer path printerDataWithAlert takes, and it is not read
        // again while this activity lives.
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type", MiscMenu.this);
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", MiscMenu.this);

        // The same helper serves the day-begin inserts, the day-end queries and the truck number
        // lookups, so it must exist before setUpUi wires those buttons.
        db = new DatabaseOpenHelper(MiscMenu.this);

        Log.d("msg", "-----------------------Misc----------------------------------");

        // setUpUi reads binding, so it has to run after the inflation above.
        setUpUi();

        SwitchCompat switchBtn = findViewById(R.id.swlog);

        String isLoggingEnableFlag = GalveZoUtils.readDataInSharedPreferences("flag_for_log", MiscMenu.this);
        // Any stored value that contains "0" shows the switch off; every other value shows it on.
        // For example "10" would also show it off.
        if (isLoggingEnableFlag.contains("0")) {
            switchBtn.setChecked(false);
        } else {
            switchBtn.setChecked(true);
        }

        // A one-element array lets the anonymous listener assign a value, since Java only lets
        // inner classes capture locals that are effectively final.
        String[] switchFlag = {""};
        // The listener is attached after the initial setChecked call, so restoring the stored
        // state neither saves the flag again nor shows a toast.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The switch is enabled (ON)
                    switchFlag[0] = "1";
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_log", "1", MiscMenu.this);
                    Toast.makeText(MiscMenu.this, "Successfully enabled", Toast.LENGTH_SHORT).show();
                } else {
                    switchFlag[0] = "0";
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_log", "0", MiscMenu.this);
                    Toast.makeText(MiscMenu.this, "Successfully disabled", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens ConfigDevice_PrinterActivity, where the device type and printer settings read by
        // this screen can be changed.
        binding.tvdevicePrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), ConfigDevice_PrinterActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Wires the day begin and day end buttons, each gated on connectivity and on the "Offline"
     * preference, plus three buttons that each call one request method.
     */
    private void setUpUi() {
        binding.tvDayBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constants.isConnected gates the click here, and GetDayBeginAPI checks
                // Constants.Internet again before building the request.
                if (Constants.isConnected) {
                    // Day begin is allowed only while "Offline" is not "yes", so a began day must
                    // be ended before it can begin again.
                    if (!GalveZoUtils.readDataInSharedPreferences("Offline", MiscMenu.this).equalsIgnoreCase("yes")) {
                        GalveZoUtils.Show_loader(MiscMenu.this);
                        DayBeganEndCheck = true;

                        // FLAG_NOT_TOUCHABLE keeps taps from reaching the window while the request
                        // runs, so the button cannot start a second download; the GetDayBeginAPI
                        // response callback clears it.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        GetDayBeginAPI();
                    } else {
                        GalveZoUtils.showAlert(MiscMenu.this, "Day Already Began", "Device is already in offline mode!! First Day End to Start The Day Again", null);
                    }
                } else {
                    GalveZoUtils.showAlert(MiscMenu.this, "error", "Please connect to Internet and try again.", null);
                }
            }
        });
        binding.tvDayEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.isConnected) {
                    // Day end is the mirror case: it is allowed only while "Offline" is "yes", the
                    // value GetDayBeginAPI stores on success.
                    if (GalveZoUtils.readDataInSharedPreferences("Offline", MiscMenu.this).equalsIgnoreCase("yes")) {
                        type = 151;
                        GalveZoUtils.Show_loader(MiscMenu.this);
                        DayBeganEndCheck = true;

                        // dataCreationForServer returns at once after resetting the arrays and
                        // counters; the database reads themselves run from its own 10 s timer.
                        dataCreationForServer();
                        // Wait for the delayed data collection before posting the day end
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Both timers use a Handler on this thread's looper with the same
                                // 10000 ms delay, and the collection's was posted first, so by the
                                // time this runs the purchyData and chalanData fields and both
                                // counters hold the collected rows.
                                GetDayEndAPI(CounterChallan, CounterPurchy, chalanData, purchyData);
                            }
                        }, 10000);
                    } else {
                        GalveZoUtils.showAlert(MiscMenu.this, getString(R.string.error), "Machine is already in online mode!! First Begin The Day to End Again", null);
                    }
                } else {
                    GalveZoUtils.showAlert(MiscMenu.this, "error", "Please connect to Internet and try again.", null);
                }
            }
        });
        binding.tvFillVariety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetVarietyListAPI();
            }
        });
        binding.tvFillCroptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetCropTypeListAPI();
            }
        });
        binding.tvFillTruck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetTruckListAPI();
            }
        });
    }

    /**
     * Public and taking a View, the signature Android needs for a layout onClick handler. The
     * count field is prefilled with 1, and each printed copy carries its index in front, as traced
     * in printerDataWithAlert.
     */
    public void TestPrinter(View view) {
        String defaultData = "EXAMPLE TEST PRINT\n";
        int lines = 1;
        printerDataWithAlert(defaultData, "" + lines);
    }

    /**
     * A bare newline is the one text the print loop leaves without an index, so an entry of N
     * feeds N newlines plus the trailing feed added per printer type.
     */
    public void blankLines(View view) {
        String defaultData = "\n";
        int lines = 1;
        printerDataWithAlert(defaultData, "" + lines);
    }

    /**
     * Asks how many lines to print and sends them to the printer that matches the device type; lineCount
     * is the count prefilled in the dialog. On mobile and external-Bluetooth devices a check runs
     * first. With the external printer flag off it shows an error and returns; with no open socket
     * it offers the pairing screen and returns. On a built-in alvevex device the dialog opens
     * directly.
     */
    private void printerDataWithAlert(final String data, String lineCount) {
        // Read again on every call because onConfirmClickedPrinterno saves "0" to this preference
        // after onCreate has run.
        ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", MiscMenu.this);
        // Only the mobile and alvevex_with_external_BT device types go through the Bluetooth
        // checks; any other type goes straight to the count dialog.
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
            if (ext_printer.equalsIgnoreCase("1")) {
                try {
                    // If Constants.BluetoothConnectivity is null, equalsIgnoreCase throws, the
                    // catch shows a toast and the flow falls through to the dialog; the print
                    // button checks the connection again.
                    if (Constants.mBluetoothSocket == null || Constants.BluetoothConnectivity.equalsIgnoreCase("Disconnected")) {
                        GalveZoUtils.showAlertBLPrint(MiscMenu.this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes,
                                dialogListenerPrinterno);
                        return;
                    }
                } catch (Exception ex) {
                    Toast.makeText(MiscMenu.this, "error", Toast.LENGTH_SHORT).show();
                }
            } else {
                GalveZoUtils.showAlert(MiscMenu.this, getString(R.string.error), getString(R.string.printer_error), null);
                return;
            }

        }
        // The dialog built here holds a single number field; the Print button does the actual
        // printing, so nothing reaches a printer until it is pressed.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("How Many Line You want to Print");
        final EditText input = new EditText(this);
        // lineCount is shown as typed, which lets a failed parse reopen the dialog with the user's
        // text still in it.
        input.setText(lineCount);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        alert.setView(input);

        // With cancel off, the back key and taps outside do not close the dialog; only Print or
        // the close button end it.
        alert.setCancelable(false);
        alert.setPositiveButton("Print", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Integer.parseInt throws on an empty field or a value beyond int range, and the
                // dialog then asks again. The number input type keeps out letters.
                int lineNo;
                try {
                    lineNo = Integer.parseInt(input.getText().toString());
                } catch (NumberFormatException e) {
                    printerDataWithAlert(data, input.getText().toString());
                    return;
                }
                // With an entry of 0 or a negative number the loop below does not run, so
                // extraLinedata stays empty and only the trailing feed is printed.
                String extraLinedata = "";

                // The loop runs lineNo times: an entry of 2 gives i = 0, 1. Text other than a bare
                // newline gets its index in front, so "EXAMPLE TEST PRINT\n" becomes
                // "0EXAMPLE TEST PRINT\n1EXAMPLE TEST PRINT\n".
                for (int i = 0; i < lineNo; i++) {
                    if (data.equalsIgnoreCase("\n")) {
                        extraLinedata = extraLinedata + data;
                    } else {
                        extraLinedata = extraLinedata + String.valueOf(i) + data;
                    }

                }
                // The device type picks the printer: alvevex prints through PrintAtPrinter with
                // one extra newline, the two Bluetooth types through PrintAtBTPrinter with three.
                // For blankLines with an entry of 2, a Bluetooth printer gets "\n\n" plus
                // "\n\n\n", five newlines in all.
                if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
                    PrintSlip.PrintAtPrinter(extraLinedata + "\n");
                } else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))||device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))){
                    if (ext_printer.equalsIgnoreCase("1")) {
                        try {
                            // The connection is checked again because it can drop while the dialog
                            // is open. This check needs the status "Connected", while the first
                            // one only rejected "Disconnected", so any other status passes the
                            // first check and ends in the pairing prompt here.
                            if (Constants.mBluetoothSocket != null && Constants.BluetoothConnectivity.equalsIgnoreCase("Connected")) {
                                PrintSlip.PrintAtBTPrinter(extraLinedata+"\n\n\n");
                            } else {
                                GalveZoUtils.showAlertBLPrint(MiscMenu.this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes,
                                        dialogListenerPrinterno);
                            }
                        } catch (Exception ex) {
                            Toast.makeText(MiscMenu.this, "error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        GalveZoUtils.showAlert(MiscMenu.this, getString(R.string.error), getString(R.string.printer_error), null);
                    }

                } else {
                    // A device type matching none of the three strings gets this toast and nothing
                    // is printed.
                    Toast.makeText(MiscMenu.this, "No printer connected", Toast.LENGTH_SHORT).show();
                }
                // Reached after every branch above, including the error alerts and the pairing
                // prompt, so the count dialog always closes on Print.
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alert.create();
        alert.show();
    }

    /**
     * finishAffinity finishes this activity and the activities below it in the current task that
     * share its affinity.
     */
    public void ClickBack(View view) {
        finishAffinity();
    }

    /**
     * The two static flags are set before the launch so they hold these values when
     * ConsoleActivity starts; its result comes back with request code 1.
     */
    public void ClickGetWeightRJ11(View view) {
        Constants.usb_broadcast = true;
        Constants.write_gross = false;
        WtIntent = new Intent(MiscMenu.this, ConsoleActivity.class);
        WtIntent.putExtra("name", "Weight");
        startActivityForResult(WtIntent, 1);
    }

    /**
     * Opens the Bluetooth printer screen. The print request that raised the prompt is not resumed,
     * so the user starts it again after connecting.
     */
    @Override
    public void onConfirmClickedPrinteryes() {
        Intent printerActivity=new Intent(MiscMenu.this,BluetoothPrinterActivity.class);
        startActivity(printerActivity);
    }

    /**
     * Saving "0" turns the external printer off, so the next print request on a Bluetooth device
     * type shows printer_error instead of this prompt.
     */
    @Override
    public void onConfirmClickedPrinterno() {
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "0", MiscMenu.this);
    }

    /**
     * Downloads the day-begin data and, on success, hands the whole reply to offlineModeSetCall
     * and marks the device as offline.
     */
    public void GetDayBeginAPI() {
        // Without Constants.Internet only the no_internet alert is shown and no request is made.
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            // A JSONException while filling the four fields is only logged, and the request still
            // goes out with whatever keys were put.
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", MiscMenu.this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", MiscMenu.this));
                params.put("androidID", ((Application) getApplication()).getAndroidId(MiscMenu.this));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", MiscMenu.this));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            // POST to Constants.BASEURL plus "Api/GetDayBigin"; Responce receives the reply body
            // as text.
            ApiRequest.Call_Api(MiscMenu.this, Constants.BASEURL + "Api/GetDayBigin", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    // Set clearFlags
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String status = "", msg = "";
                    // The loader is closed as soon as the reply arrives and shown again only
                    // around the table refill on the success path.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject json = new JSONObject(resp);
                        // status is compared with the string "true"; org.json's getString turns a
                        // JSON boolean true into "true", so either form passes.
                        status = json.getString("success");
                        msg = json.getString("message");
                        if (status.equals("true")) {
                            // Each getJSONArray call throws if its key is absent, which jumps to
                            // the catch before any local table is touched; offlineModeSetCall
                            // reads these again together with growerData.
                            JSONArray parameterData = json.getJSONArray("parameterData");
                            JSONArray operatorsData = json.getJSONArray("operatorsData");
                            JSONArray truckData = json.getJSONArray("truckData");
                            JSONArray modeData = json.getJSONArray("modeData");
                            JSONArray varietyControlData = json.getJSONArray("varietyControlData");
                            JSONArray varietyData = json.getJSONArray("varietyData");
                            JSONArray chalanData = json.getJSONArray("chalanData");
                            JSONArray purchiData = json.getJSONArray("purchiData");
                            GalveZoUtils.Show_loader(MiscMenu.this);
                            // Only a full refill flips "Offline" to "yes", clears DayBeganEndCheck
                            // and records DayBeginDate; a failed refill leaves all three as they
                            // were.
                            if (offlineModeSetCall(json)) {
                                GalveZoUtils.saveDataInSharedPreferences("Offline", "yes", MiscMenu.this);
                                DayBeganEndCheck = false;
                                String formattedDate = "";
                                // Formats today's date as a four-digit year, two-digit month and
                                // two-digit day joined by hyphens, in the default locale;
                                // android.icu classes exist from API level 24.
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                Date date = new Date();
                                formattedDate = dateFormat.format(date);
                                GalveZoUtils.saveDataInSharedPreferences("DayBeginDate", formattedDate, MiscMenu.this);
                                // The alert lists seven of the counters from offlineModeSetCall;
                                // the parameter count is not part of it.
                                GalveZoUtils.showAlert(MiscMenu.this, "Success", "Day Began" + "\n\n" + "Operator inserted: " + CounterOperator + "\n" + "Truck inserted: " + CounterTruck + "\n" + "Mode inserted: " + CounterMode + "\n" + "Varierty_Control inserted: " + CounterVarierty_Control + "\n" + "Variety inserted: " + CounterVariety + "\n" + "Challan inserted: " + CounterChallan + "\n" + "Purchy inserted: " + CounterPurchy + "\n" + "Grower inserted: " + CounterGrower, null);
                                GalveZoUtils.cancel_loader();
                            } else {
                                GalveZoUtils.cancel_loader();
                                GalveZoUtils.showAlert(MiscMenu.this, "Success", "Some Error Occured", null);
                            }
                        } else {
                            GalveZoUtils.showAlert(MiscMenu.this, getString(R.string.error), msg, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(MiscMenu.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Uploads the collected day-end rows and, on success, sets "Offline" to "no" so day begin is
     * allowed again. The counts and arrays come from dataCreationForServer through its fields.
     */
    public void GetDayEndAPI(int countChallan, int countPurchy, JSONArray chalanData, JSONArray purchyData) {

        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", MiscMenu.this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", MiscMenu.this));
                params.put("androidID", ((Application) getApplication()).getAndroidId(MiscMenu.this));
                params.put("operatorCode", GalveZoUtils.readDataInSharedPreferences("usercode", MiscMenu.this));

                // The gateway field carries the same base URL that the request itself is sent to.
                params.put("gateway", Constants.BASEURL);
                params.put("totalChalanCount", countChallan);
                params.put("totalPurchyCount", countPurchy);
                // The two JSONArrays nest as arrays inside the body rather than as strings; an
                // empty collection sends empty arrays and zero counts.
                params.put("chalanData", chalanData);
                params.put("purchyData", purchyData);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // longLog splits the body, which holds every collected row, into pieces of at most
            // 4000 characters so the whole of it appears in logcat.
            longLog(String.valueOf(params));
            // POST to Constants.BASEURL plus "Api/PostDayEnd" with the same callback shape as day
            // begin.
            ApiRequest.Call_Api(MiscMenu.this, Constants.BASEURL + "Api/PostDayEnd", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    // Set clearFlags
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Log.d("responce", resp);
                    String status = "", msg = "";
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject json = new JSONObject(resp);
                        status = json.getString("success");
                        msg = json.getString("message");

                        // Both inserted counts are read with getString, so a reply without either
                        // key goes to the catch and the device stays offline.
                        if (status.equals("true")) {
                            String totalChallanInserted = json.getString("noOfChallanInserted");
                            String totalPurchyInserted = json.getString("noOfMillPurchyInserted");
                            DayBeganEndCheck = false;
                            GalveZoUtils.saveDataInSharedPreferences("Offline", "no", MiscMenu.this);
                            GalveZoUtils.saveDataInSharedPreferences("DayBeginDate", "Day End", MiscMenu.this);
                            GalveZoUtils.showAlert(MiscMenu.this, "Response", msg, null);
                        } else {
                            // On failure "Offline" stays "yes", so day end can be run again; each
                            // run rebuilds both arrays from the database.
                            GalveZoUtils.showAlert(MiscMenu.this, getString(R.string.error), msg, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                        // A parse failure also hides the layoutLoading panel and its progress bar.
                        binding.layoutLoading.setVisibility(View.GONE);
                        binding.pbLoading.setVisibility(View.GONE);
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(MiscMenu.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Replaces the local tables with the arrays in the day-begin reply and counts the inserted
     * rows. It returns true after all nine blocks finish and false on any exception.
     */
    private boolean offlineModeSetCall(JSONObject jsonResponse) {
        try {
            // All nine arrays are read before anything is deleted, so a reply missing any of these
            // keys returns false with the tables untouched.
            JSONArray parameterData = jsonResponse.getJSONArray("parameterData");
            JSONArray operatorsData = jsonResponse.getJSONArray("operatorsData");
            JSONArray truckData = jsonResponse.getJSONArray("truckData");
            JSONArray modeData = jsonResponse.getJSONArray("modeData");
            JSONArray varietyControlData = jsonResponse.getJSONArray("varietyControlData");
            JSONArray varietyData = jsonResponse.getJSONArray("varietyData");
            JSONArray chalanData = jsonResponse.getJSONArray("chalanData");
            JSONArray purchiData = jsonResponse.getJSONArray("purchiData");
            JSONArray growerData = jsonResponse.getJSONArray("growerData");
            // All nine tables are emptied up front, so an empty array in the reply leaves its
            // table empty; the delete inside each block below repeats this only when its array has
            // rows.
            db.DeleteAllParameter();
            db.DeleteAllOperator();
            db.DeleteAllTruckMain();
            db.DeleteAllMode();
            db.DeleteAllVarietyControl();
            db.DeleteAllVarietyMain();
            db.DeleteAllChallan();
            db.DeleteAllPurcy();
            db.DeleteAllGrower();

            // Counters are zeroed so the success alert shows this run's counts only, not a total
            // across day begins.
            CounterParameter = 0;
            CounterMode = 0;
            CounterParameter = 0;

            CounterChallan = 0;
            CounterOperator = 0;
            CounterParameter = 0;
            CounterPurchy = 0;
            CounterTruck = 0;
            CounterVariety = 0;
            CounterVarierty_Control = 0;
            CounterGrower = 0;
            if (parameterData.length() > 0) {
                db.DeleteAllParameter();
                for (int i = 0; i < parameterData.length(); i++) {
                    // getString throws for any absent key and ends the whole refill with false;
                    // rows inserted before that point are not removed by this method.
                    JSONObject object = parameterData.getJSONObject(i);
                    ParameterModal parameterModalObj = new ParameterModal();

                    parameterModalObj.setC_Admin_password(object.getString("centreAdminPassword"));
                    parameterModalObj.setC_NAME(object.getString("centreName"));
                    parameterModalObj.setStopWeighment(object.getString("stopWeighment"));
                    parameterModalObj.setC_WMNT_START_HOUR(object.getString("c_WMNT_START_HOUR"));
                    parameterModalObj.setC_WMNT_END_HOUR(object.getString("c_WMNT_END_HOUR"));
                    parameterModalObj.setSc_free(object.getString("centreFreeDate"));
                    parameterModalObj.setP_fixed_string1(object.getString("fixedString1"));
                    parameterModalObj.setP_fixed_string2(object.getString("fixedString2"));
                    parameterModalObj.setP_fixed_string3(object.getString("fixedString3"));
                    parameterModalObj.setP_fixed_string4(object.getString("fixedString4"));
                    parameterModalObj.setP_fixed_string5(object.getString("fixedString5"));
                    parameterModalObj.setP_print_amount(object.getString("tareSlipPrintAmount"));
                    parameterModalObj.setSecondInstallRate(object.getString("secondInstallRate"));
                    parameterModalObj.setSeasonName(object.getString("seasonName"));
                    parameterModalObj.setC_ALLOWED_CENTRES(object.getString("allowedCentres"));
                    parameterModalObj.setC_ALLOW_ZERO_TRUCK(object.getString("allowZeroTruck"));
                    parameterModalObj.setDisallowReprint(object.getString("disallowReprint"));
                    parameterModalObj.setC_Valid_Days(object.getString("validDays"));
                    parameterModalObj.setSo_locn(object.getString("societyLocation"));
                    parameterModalObj.setEarlyRate(object.getString("earlyRate"));
                    parameterModalObj.setGeneralRate(object.getString("generalRate"));
                    parameterModalObj.setRejectedRate(object.getString("rejectedRate"));
                    parameterModalObj.setC_code(object.getString("centreCode"));
                    parameterModalObj.setLastChallanNumber(object.getString("lastChallanNo"));
                    parameterModalObj.setLastGrossSlipNumber(object.getString("lastGrossSlipNumber"));
                    // lastTareSlipNumber from the reply is stored through setLastMillPurchyNumber.
                    parameterModalObj.setLastMillPurchyNumber(object.getString("lastTareSlipNumber"));

                    db.insertDataParameter(parameterModalObj);
                }

            }
            if (operatorsData.length() > 0) {
                db.DeleteAllOperator();
                for (int i = 0; i < operatorsData.length(); i++) {
                    JSONObject object = operatorsData.getJSONObject(i);
                    OperatorModal operatorModalObj = new OperatorModal();
                    operatorModalObj.setOP_CODE(object.getString("operatorCode"));
                    operatorModalObj.setOp_Name(object.getString("operatorName"));
                    operatorModalObj.setOP_PASS(object.getString("operatorPass"));

                    db.insertDataOperator(operatorModalObj);
                    CounterOperator = CounterOperator + 1;
                }
            }
            if (truckData.length() > 0) {
                db.DeleteAllTruckMain();
                for (int i = 0; i < truckData.length(); i++) {
                    JSONObject object = truckData.getJSONObject(i);
                    TruckModal truckModalObj = new TruckModal();
                    // truckNumber and truckRegistrationNo are kept apart; the day-end collection
                    // later maps a stored truck back to its truckNumber through
                    // getTruckCodeByName.
                    truckModalObj.setTr_number(object.getString("truckNumber"));
                    truckModalObj.setTr_lock(object.getString("truckLock"));
                    truckModalObj.setTt_min_gross_count(object.getString("minimumGrossCount"));
                    truckModalObj.setTr_no(object.getString("truckRegistrationNo"));
                    truckModalObj.setTp_name(object.getString("transporterName"));
                    truckModalObj.setTp_cd(object.getString("transporterCode"));
                    truckModalObj.setLd_cd(object.getString("loaderCode"));
                    truckModalObj.setLd_name(object.getString("loaderName"));

                    db.insertDataTruckMain(truckModalObj);
                    CounterTruck = CounterTruck + 1;
                }
            }
            if (modeData.length() > 0) {
                db.DeleteAllMode();
                for (int i = 0; i < modeData.length(); i++) {
                    JSONObject object = modeData.getJSONObject(i);
                    ModeModal modeModalObj = new ModeModal();
                    modeModalObj.setMd_disallowAtCentre(object.getString("disallowedAtCentre"));
                    modeModalObj.setMd_CentreMinQty(object.getString("minimumGrossCentre"));
                    modeModalObj.setMd_CentreMaxQty(object.getString("maximumGrossCentre"));
                    modeModalObj.setMd_Max_Net_Weight(object.getString("maximumNetWeightCentre"));
                    db.insertDataMode(modeModalObj);
                    CounterMode = CounterMode + 1;
                }
            }
            if (varietyControlData.length() > 0) {
                db.DeleteAllVarietyControl();
                for (int i = 0; i < varietyControlData.length(); i++) {
                    JSONObject object = varietyControlData.getJSONObject(i);
                    VarietyControlModal varietyControlModalObj = new VarietyControlModal();
                    varietyControlModalObj.setVc_code(object.getString("varietyControlCode"));
                    varietyControlModalObj.setVc_name(object.getString("varietyControlName"));
                    varietyControlModalObj.setVc_early_allowed(object.getString("earlyAllowed"));
                    varietyControlModalObj.setVc_general_allowed(object.getString("generalAllowed"));
                    varietyControlModalObj.setVc_rejected_allowed(object.getString("rejectedAllowed"));

                    db.insertDataVarietyControl(varietyControlModalObj);
                    CounterVarierty_Control = CounterVarierty_Control + 1;
                }
            }
            if (varietyData.length() > 0) {
                db.DeleteAllVarietyMain();
                for (int i = 0; i < varietyData.length(); i++) {
                    JSONObject object = varietyData.getJSONObject(i);
                    VarietyModal varModalObj = new VarietyModal();
                    varModalObj.setVr_code(object.getString("varietyCode"));
                    varModalObj.setVr_name(object.getString("varietyName"));
                    varModalObj.setVr_er_gn(object.getString("varietyGroupID"));

                    db.insertDataVarietyMain(varModalObj);
                    CounterVariety = CounterVariety + 1;
                }
            }
            // Challan rows from the server land in the same table that the day-end query reads,
            // but only rows with upload_Status 1 are sent back.
            if (chalanData.length() > 0) {
                db.DeleteAllChallan();
                for (int i = 0; i < chalanData.length(); i++) {
                    JSONObject object = chalanData.getJSONObject(i);
                    ChallanModal chllnModalObj = new ChallanModal();
                    chllnModalObj.setCC_TRUCK(object.getString("truckNumber"));
                    // An empty arrivalDate is stored as a single space " " instead of "", so the
                    // stored value is never empty.
                    if (object.getString("arrivalDate").equalsIgnoreCase("")) {
                        chllnModalObj.setCC_A_CNT(" ");
                    } else {
                        chllnModalObj.setCC_A_CNT(object.getString("arrivalDate"));
                    }
                    chllnModalObj.setCc_tp_cd(object.getString("transporatorCode"));
                    chllnModalObj.setCc_ld_cd(object.getString("loaderCode"));
                    chllnModalObj.setCC_TP_NAME(object.getString("transporatorName"));
                    chllnModalObj.setCC_LD_NAME(object.getString("loaderName"));
                    // Long.parseLong throws NumberFormatException for an empty or non-numeric
                    // chalanNumber, and the outer catch then returns false.
                    chllnModalObj.setCc_chalan(Long.parseLong(object.getString("chalanNumber")));
                    chllnModalObj.setCC_CNT(object.getString("centreCode"));
                    chllnModalObj.setCC_EARLY_AVG_WEIGHT(object.getString("earlyAverageWeight"));
                    chllnModalObj.setCC_EARLY_COUNT(object.getString("earlyCount"));
                    chllnModalObj.setCC_GENERAL_AVG_WEIGHT(object.getString("generalAverageWeight"));
                    chllnModalObj.setCC_GENERAL_COUNT(object.getString("generalCount"));
                    chllnModalObj.setCC_GNBAL(object.getString("generalBalance"));
                    chllnModalObj.setCC_REJECTED_AVG_WEIGHT(object.getString("rejectedAverageWeight"));
                    chllnModalObj.setCC_REJECTED_COUNT(object.getString("rejectedCount"));
                    chllnModalObj.setCC_STANDING_VEH(object.getString("standingVehicle"));

                    // org.json's getString returns the text "null" for a JSON null, which is
                    // stored as ""; a real empty string is stored as "" too.
                    if (object.getString("departureDate").equalsIgnoreCase("null")) {
                        chllnModalObj.setCc_d_cnt("");
                        Log.d("offlineModeSetCall", "offlineModeSetCall: okkkkkkkkkkkkkkkkkkk");
                    } else {
                        chllnModalObj.setCc_d_cnt(object.getString("departureDate"));
                        Log.d("offlineModeSetCall", "offlineModeSetCall: notokkkkkkkkkkkkkkkkkkk");
                    }


                    chllnModalObj.setDriver_name(object.getString("driverName"));
                    // Rows downloaded at day begin are stored with upload status "0". The day-end
                    // collection picks only rows with upload_Status=1, which an offline departure
                    // sets (updateAllChallan).
                    chllnModalObj.setUploadStatus("0");
                    db.insertDataChallan(chllnModalObj);
                    CounterChallan = CounterChallan + 1;
                }
            }
            if (purchiData.length() > 0) {
                db.DeleteAllPurcy();
                for (int i = 0; i < purchiData.length(); i++) {
                    JSONObject object = purchiData.getJSONObject(i);
                    PurchyModal purchiModalObj = new PurchyModal();
                    purchiModalObj.setIs_no(object.getString("supplyTicketNo"));
                    purchiModalObj.setIS_DS_DT(object.getString("expectedSupplyDate"));
                    purchiModalObj.setIs_indcn(object.getString("centreCode"));
                    // cropTypeID is stored twice, as the crop type and as is_var; the day-end
                    // upload sends is_var back as cropTypeID.
                    purchiModalObj.setCropType(object.getString("cropTypeID"));
                    purchiModalObj.setIs_var(object.getString("cropTypeID"));
                    purchiModalObj.setIs_ac_var(object.getString("varietyCode"));
                    purchiModalObj.setIs_g_code(object.getString("growerCode"));
                    purchiModalObj.setG_unique_cd(object.getString("uniqueCode"));
                    purchiModalObj.setG_name(object.getString("growerName"));
                    purchiModalObj.setIs_mode(object.getString("modeName"));

                    purchiModalObj.setG_father(object.getString("growerFatherName"));
                    purchiModalObj.setIs_g_vill(object.getString("villageCode"));
                    purchiModalObj.setV_name(object.getString("villageName"));
                    // setIs_mode was already called with modeName above; this later call wins, so
                    // is_mode holds modeCode, while modeName goes to md_name.
                    purchiModalObj.setIs_mode(object.getString("modeCode"));
                    purchiModalObj.setMd_name(object.getString("modeName"));
                    purchiModalObj.setGr_no(object.getString("grossSlipNumber"));
                    purchiModalObj.setGr_date(object.getString("grossDate"));

                    purchiModalObj.setGr_qty(object.getString("grossWeight"));
                    purchiModalObj.setGr_wb_online(object.getString("grossWeighBridgeOnline"));
                    purchiModalObj.setM_number(object.getString("tareSlipNumber"));
                    purchiModalObj.setM_date(object.getString("tareDate"));
                    purchiModalObj.setM_tare(object.getString("tareWeight"));
                    purchiModalObj.setM_net(object.getString("netWeight"));
                    purchiModalObj.setM_joona(object.getString("joonaWeight"));

                    purchiModalObj.setM_rate(object.getString("purchyRate"));
                    purchiModalObj.setM_amount(object.getString("purchyAmount"));
                    purchiModalObj.setM_sec_install_amount(object.getString("secondInstallRate"));
                    purchiModalObj.setM_SMS_Flag(object.getString("smsFlag"));
                    purchiModalObj.setM_bad(object.getString("isBad"));

                    purchiModalObj.setMd_disallowAtCentre(object.getString("disallowedAtCentre"));
                    purchiModalObj.setMd_CentreMinQty(object.getString("minimumGrossCentre"));
                    purchiModalObj.setMd_CentreMaxQty(object.getString("maximumGrossCentre"));
                    purchiModalObj.setMd_Max_Net_Weight(object.getString("maximumNetWeightCentre"));
                    purchiModalObj.setGr_challan(object.getString("chalanNumber"));

                    purchiModalObj.setGr_truck(object.getString("truckNumber"));
                    purchiModalObj.setSocietyID(object.getString("societyID"));
                    purchiModalObj.setSocietyName(object.getString("societyName"));
                    // Purchy rows are also stored with status "0"; the day-end query picks only
                    // rows whose upload_Status is 1 and whose gr_no is set and not 0.
                    purchiModalObj.setUploadStatus("0");

                    db.insertDataPurcy(purchiModalObj);
                    CounterPurchy = CounterPurchy + 1;
                }
            }
            // Grower rows are not part of the day-end upload; they are only replaced here on each
            // day begin.
            if (growerData.length() > 0) {
                db.DeleteAllGrower();
                for (int i = 0; i < growerData.length(); i++) {
                    JSONObject object = growerData.getJSONObject(i);
                    GrowerModal growerModalObj = new GrowerModal();

                    growerModalObj.setGrowerCode(object.getString("growerCode"));
                    growerModalObj.setGrowerName(object.getString("growerName"));
                    growerModalObj.setGrowerFather(object.getString("growerFather"));
                    growerModalObj.setVillageCode(object.getString("villageCode"));
                    growerModalObj.setVillageName(object.getString("villageName"));
                    growerModalObj.setUniqueGrowerCode(object.getString("uniqueGrowerCode"));
                    growerModalObj.setSocietyID(object.getString("societyID"));
                    growerModalObj.setSocietyName(object.getString("societyName"));
                    // With Constants.IS_BISWAN set, each grower must also carry BankCode, BankName
                    // and AccountNumber, or the refill stops with false.
                    if (Constants.IS_BISWAN) {
                        growerModalObj.setBankCode(object.getString("BankCode"));
                        growerModalObj.setBankName(object.getString("BankName"));
                        growerModalObj.setBankAccount(object.getString("AccountNumber"));
                    }
                    db.insertDataGrower(growerModalObj);
                    CounterGrower = CounterGrower + 1;
                }
            }
            // Reached only when every block finished, which is the one case where GetDayBeginAPI
            // switches the device to offline.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Collects the rows to upload at day end into the purchyData and chalanData fields and their
     * counters. It resets them at once, returns, and reads the database 10 s later from a posted
     * task, so callers must wait before using the fields.
     */
    private void dataCreationForServer() {
        List<GrowerModal> allGrowerList = new ArrayList<>();
        List<ChallanModal> offlineChallanList = new ArrayList<>();
        List<PurchyModal> offlinePurchyList = new ArrayList<>();
        purchyData = new JSONArray();
        chalanData = new JSONArray();
        // Resetting here means a collection that finds no rows leaves both counters at 0 and both
        // arrays empty rather than holding the previous run's data.
        CounterChallan = 0;
        CounterPurchy = 0;
        // The task runs on this thread's looper after 10000 ms, the same delay the day-end click
        // uses for GetDayEndAPI.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PurchyModal purchiModalObj;
                try {
                    SQLiteDatabase sdba = db.getReadableDatabase();
                    int start = 0;
                    // Only purchy rows with a gross slip number other than 0 and upload_Status 1
                    // are sent; for example a row whose gr_no is 0 is skipped even if its status
                    // is 1.
                    Cursor cr1 = sdba.rawQuery("select * from purchy where gr_no is not null and gr_no!=0 and upload_Status=1 ", null);

                    if (cr1.getCount() > 0) {


                        while (cr1.moveToNext()) {
                            // A fresh model and JSON object per row keep each array entry
                            // separate.
                            purchiModalObj = new PurchyModal();
                            JSONObject jObj = new JSONObject();
                            purchiModalObj.setId(cr1.getInt(cr1.getColumnIndexOrThrow("id")));
                            purchiModalObj.setIs_no(cr1.getString(cr1.getColumnIndexOrThrow("is_no")));
                            purchiModalObj.setIS_DS_DT(cr1.getString(cr1.getColumnIndexOrThrow("is_ds_dt")));
                            purchiModalObj.setIs_indcn(cr1.getString(cr1.getColumnIndexOrThrow("is_indcn")));
                            purchiModalObj.setIs_var(cr1.getString(cr1.getColumnIndexOrThrow("is_var")));
                            purchiModalObj.setIs_ac_var(cr1.getString(cr1.getColumnIndexOrThrow("is_ac_var")));
                            purchiModalObj.setIs_g_code(cr1.getString(cr1.getColumnIndexOrThrow("is_g_code")));
                            purchiModalObj.setG_unique_cd(cr1.getString(cr1.getColumnIndexOrThrow("g_unique_cd")));
                            purchiModalObj.setG_name(cr1.getString(cr1.getColumnIndexOrThrow("g_name")));
                            purchiModalObj.setG_father(cr1.getString(cr1.getColumnIndexOrThrow("g_father")));
                            purchiModalObj.setIs_g_vill(cr1.getString(cr1.getColumnIndexOrThrow("is_g_vill")));
                            purchiModalObj.setV_name(cr1.getString(cr1.getColumnIndexOrThrow("v_name")));
                            purchiModalObj.setIs_mode(cr1.getString(cr1.getColumnIndexOrThrow("is_mode")));
                            purchiModalObj.setMd_name(cr1.getString(cr1.getColumnIndexOrThrow("md_name")));
                            purchiModalObj.setGr_no(cr1.getString(cr1.getColumnIndexOrThrow("gr_no")));
                            purchiModalObj.setPurchyRate(cr1.getString(cr1.getColumnIndexOrThrow("m_rate")));
                            purchiModalObj.setGr_date(cr1.getString(cr1.getColumnIndexOrThrow("gr_date")));
                            purchiModalObj.setGr_qty(cr1.getString(cr1.getColumnIndexOrThrow("gr_qty")));
                            purchiModalObj.setGr_wb_online(cr1.getString(cr1.getColumnIndexOrThrow("gr_wb_online")));
                            purchiModalObj.setM_number(cr1.getString(cr1.getColumnIndexOrThrow("m_number")));
                            purchiModalObj.setM_date(cr1.getString(cr1.getColumnIndexOrThrow("m_date")));
                            purchiModalObj.setM_tare(cr1.getString(cr1.getColumnIndexOrThrow("m_tare")));
                            purchiModalObj.setM_net(cr1.getString(cr1.getColumnIndexOrThrow("m_net")));
                            purchiModalObj.setM_joona(cr1.getString(cr1.getColumnIndexOrThrow("m_joona")));
                            purchiModalObj.setM_final_weight(cr1.getString(cr1.getColumnIndexOrThrow("m_final_weight")));
                            purchiModalObj.setM_rate(cr1.getString(cr1.getColumnIndexOrThrow("m_rate")));
                            purchiModalObj.setM_amount(cr1.getString(cr1.getColumnIndexOrThrow("m_amount")));
                            purchiModalObj.setM_sec_install_amount(cr1.getString(cr1.getColumnIndexOrThrow("m_sec_install_amount")));
                            purchiModalObj.setM_SMS_Flag(cr1.getString(cr1.getColumnIndexOrThrow("m_SMS_flag")));
                            purchiModalObj.setM_bad(cr1.getString(cr1.getColumnIndexOrThrow("m_bad")));
                            purchiModalObj.setMd_disallowAtCentre(cr1.getString(cr1.getColumnIndexOrThrow("md_DisallowAtCentre")));
                            purchiModalObj.setMd_CentreMinQty(cr1.getString(cr1.getColumnIndexOrThrow("md_CentreMinQty")));
                            purchiModalObj.setMd_CentreMaxQty(cr1.getString(cr1.getColumnIndexOrThrow("md_CentreMaxQty")));
                            purchiModalObj.setMd_Max_Net_Weight(cr1.getString(cr1.getColumnIndexOrThrow("md_Max_Net_Weight")));
                            purchiModalObj.setGr_challan(cr1.getString(cr1.getColumnIndexOrThrow("gr_Challan")));
                            purchiModalObj.setGr_truck(cr1.getString(cr1.getColumnIndexOrThrow("gr_Truck")));


                            // Each field falls back when empty: text fields to "" and codes,
                            // weights and amounts to "0". For example an empty m_tare sends
                            // tareWeight "0", while an empty m_number sends tareSlipNumber "".
                            jObj.put("supplyTicketNo", purchiModalObj.getIs_no().isEmpty() ? "" : purchiModalObj.getIs_no());
                            jObj.put("expectedSupplyDate", purchiModalObj.getIS_DS_DT().isEmpty() ? "" : purchiModalObj.getIS_DS_DT());
                            jObj.put("centreCode", purchiModalObj.getIs_indcn().isEmpty() ? "0" : purchiModalObj.getIs_indcn());
                            jObj.put("cropTypeID", purchiModalObj.getIs_var().isEmpty() ? "0" : purchiModalObj.getIs_var());
                            jObj.put("varietyCode", purchiModalObj.getIs_ac_var().isEmpty() ? "0" : purchiModalObj.getIs_ac_var());
                            jObj.put("growerCode", purchiModalObj.getIs_g_code().isEmpty() ? "0" : purchiModalObj.getIs_g_code());
                            jObj.put("uniqueCode", purchiModalObj.getG_unique_cd().isEmpty() ? "" : purchiModalObj.getG_unique_cd());
                            jObj.put("growerName", purchiModalObj.getG_name().isEmpty() ? "" : purchiModalObj.getG_name());
                            jObj.put("growerFatherName", purchiModalObj.getG_father().isEmpty() ? "" : purchiModalObj.getG_father());
                            jObj.put("villageCode", purchiModalObj.getIs_g_vill().isEmpty() ? "0" : purchiModalObj.getIs_g_vill());
                            jObj.put("villageName", purchiModalObj.getV_name().isEmpty() ? "" : purchiModalObj.getV_name());
                            jObj.put("modeCode", purchiModalObj.getIs_mode().isEmpty() ? "0" : purchiModalObj.getIs_mode());
                            jObj.put("modeName", purchiModalObj.getMd_name().isEmpty() ? "" : purchiModalObj.getMd_name());
                            jObj.put("grossSlipNumber", purchiModalObj.getGr_no().isEmpty() ? "" : purchiModalObj.getGr_no());
                            jObj.put("grossDate", purchiModalObj.getGr_date().isEmpty() ? "" : purchiModalObj.getGr_date());
                            jObj.put("grossWeight", purchiModalObj.getGr_qty().isEmpty() ? "0" : purchiModalObj.getGr_qty());
                            jObj.put("grossWeighBridgeOnline", purchiModalObj.getGr_wb_online().isEmpty() ? "0" : purchiModalObj.getGr_wb_online());
                            jObj.put("tareSlipNumber", purchiModalObj.getM_number().isEmpty() ? "" : purchiModalObj.getM_number());
                            jObj.put("tareDate", purchiModalObj.getM_date().isEmpty() ? "" : purchiModalObj.getM_date());
                            jObj.put("tareWeight", purchiModalObj.getM_tare().isEmpty() ? "0" : purchiModalObj.getM_tare());
                            jObj.put("netWeight", purchiModalObj.getM_net().isEmpty() ? "0" : purchiModalObj.getM_net());
                            jObj.put("joonaWeight", purchiModalObj.getM_joona().isEmpty() ? "0" : purchiModalObj.getM_joona());
                            jObj.put("purchyRate", purchiModalObj.getM_rate().isEmpty() ? "0" : purchiModalObj.getM_rate());
                            jObj.put("purchyAmount", purchiModalObj.getM_amount().isEmpty() ? "0" : purchiModalObj.getM_amount());
                            jObj.put("secondInstallRate", purchiModalObj.getM_sec_install_amount().isEmpty() ? "0" : purchiModalObj.getM_sec_install_amount());
                            jObj.put("smsFlag", purchiModalObj.getM_SMS_Flag().isEmpty() ? "0" : purchiModalObj.getM_SMS_Flag());
                            jObj.put("isBad", purchiModalObj.getM_bad().isEmpty() ? "0" : purchiModalObj.getM_bad());
                            jObj.put("disallowedAtCentre", purchiModalObj.getMd_disallowAtCentre().isEmpty() ? "0" : purchiModalObj.getMd_disallowAtCentre());
                            jObj.put("minimumGrossCentre", purchiModalObj.getMd_CentreMinQty().isEmpty() ? "0" : purchiModalObj.getMd_CentreMinQty());
                            jObj.put("maximumGrossCentre", purchiModalObj.getMd_CentreMaxQty().isEmpty() ? "0" : purchiModalObj.getMd_CentreMaxQty());
                            jObj.put("maximumNetWeightCentre", purchiModalObj.getMd_Max_Net_Weight().isEmpty() ? "0" : purchiModalObj.getMd_Max_Net_Weight());
                            jObj.put("chalanNumber", purchiModalObj.getGr_challan().isEmpty() ? "" : purchiModalObj.getGr_challan());
                            // The stored gr_Truck value is looked up through getTruckCodeByName
                            // and sent as that truck's tr_number; a null or empty result sends "".
                            String truckNumber = db.getTruckCodeByName(purchiModalObj.getGr_truck()).getTr_number();
                            jObj.put("truckNumber", truckNumber == null || truckNumber.isEmpty() ? "" : truckNumber);


                            // start counts up from 0, so put at that index appends each row in
                            // cursor order.
                            purchyData.put(start, jObj);
                            start++;
                            CounterPurchy++;
                        }

                    }
                    cr1.close();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                try {
                    SQLiteDatabase sdba = db.getReadableDatabase();
                    int start = 0;
                    // Challan rows need only upload_Status 1, with no check on the challan number.
                    Cursor cr1 = sdba.rawQuery("select * from challan where upload_Status=1", null);

                    if (cr1.getCount() > 0) {
                        while (cr1.moveToNext()) {
                            JSONObject jObj = new JSONObject();
                            ChallanModal chllnModalObj = new ChallanModal();
                            chllnModalObj.setCC_TRUCK(cr1.getString(cr1.getColumnIndexOrThrow("cc_Truck")));
                            chllnModalObj.setCC_A_CNT(cr1.getString(cr1.getColumnIndexOrThrow("cc_A_CNT")));
                            chllnModalObj.setCc_tp_cd(cr1.getString(cr1.getColumnIndexOrThrow("cc_tp_cd")));
                            chllnModalObj.setCc_ld_cd(cr1.getString(cr1.getColumnIndexOrThrow("cc_ld_cd")));
                            chllnModalObj.setCC_TP_NAME(cr1.getString(cr1.getColumnIndexOrThrow("cc_tp_name")));
                            chllnModalObj.setCC_LD_NAME(cr1.getString(cr1.getColumnIndexOrThrow("cc_ld_name")));
                            // The challan number goes through Long.parseLong and is sent back with
                            // + "", so leading zeros drop: "00125" is sent as "125". An empty or
                            // non-numeric value throws NumberFormatException.
                            chllnModalObj.setCc_chalan(Long.parseLong(cr1.getString(cr1.getColumnIndexOrThrow("cc_challan"))));
                            chllnModalObj.setCC_CNT(cr1.getString(cr1.getColumnIndexOrThrow("cc_CNT")));
                            chllnModalObj.setCC_EARLY_AVG_WEIGHT(cr1.getString(cr1.getColumnIndexOrThrow("cc_early_avg_weight")));
                            chllnModalObj.setCC_EARLY_COUNT(cr1.getString(cr1.getColumnIndexOrThrow("cc_early_count")));
                            chllnModalObj.setCC_GENERAL_AVG_WEIGHT(cr1.getString(cr1.getColumnIndexOrThrow("cc_general_avg_weight")));
                            chllnModalObj.setCC_GENERAL_COUNT(cr1.getString(cr1.getColumnIndexOrThrow("cc_general_count")));
                            chllnModalObj.setCC_GNBAL(cr1.getString(cr1.getColumnIndexOrThrow("cc_GNBAL")));
                            chllnModalObj.setCC_REJECTED_AVG_WEIGHT(cr1.getString(cr1.getColumnIndexOrThrow("cc_rejected_avg_weight")));
                            chllnModalObj.setCC_REJECTED_COUNT(cr1.getString(cr1.getColumnIndexOrThrow("cc_rejected_count")));
                            chllnModalObj.setCC_STANDING_VEH(cr1.getString(cr1.getColumnIndexOrThrow("cc_standing_veh")));
                            chllnModalObj.setTotalECG(cr1.getString(cr1.getColumnIndexOrThrow("totalECG")));
                            chllnModalObj.setTotalECGWeight(cr1.getString(cr1.getColumnIndexOrThrow("totalECGWeight")));
                            chllnModalObj.setCc_d_cnt(cr1.getString(cr1.getColumnIndexOrThrow("cc_d_cnt")));
                            chllnModalObj.setDriver_name(cr1.getString(cr1.getColumnIndexOrThrow("driver_name")));

                            String truckNumber = db.getTruckCodeByName(chllnModalObj.getCC_TRUCK()).getTr_number();
                            jObj.put("truckNumber", truckNumber == null || truckNumber.isEmpty() ? "" : truckNumber);

                            // Dates, names and standingVehicle fall back to "", while codes,
                            // counts, weights and generalBalance fall back to "0".
                            jObj.put("arrivalDate", chllnModalObj.getCC_A_CNT().isEmpty() ? "" : chllnModalObj.getCC_A_CNT());
                            jObj.put("transporatorCode", chllnModalObj.getCc_tp_cd().isEmpty() ? "0" : chllnModalObj.getCc_tp_cd());
                            jObj.put("loaderCode", chllnModalObj.getCc_ld_cd().isEmpty() ? "0" : chllnModalObj.getCc_ld_cd());
                            jObj.put("transporatorName", chllnModalObj.getCC_TP_NAME().isEmpty() ? "" : chllnModalObj.getCC_TP_NAME());
                            jObj.put("loaderName", chllnModalObj.getCC_LD_NAME().isEmpty() ? "" : chllnModalObj.getCC_LD_NAME());
                            jObj.put("chalanNumber", chllnModalObj.getCc_chalan() + "");
                            jObj.put("centreCode", chllnModalObj.getCC_CNT().isEmpty() ? "0" : chllnModalObj.getCC_CNT());
                            jObj.put("earlyAverageWeight", chllnModalObj.getCC_EARLY_AVG_WEIGHT().isEmpty() ? "0" : chllnModalObj.getCC_EARLY_AVG_WEIGHT());
                            jObj.put("earlyCount", chllnModalObj.getCC_EARLY_COUNT().isEmpty() ? "0" : chllnModalObj.getCC_EARLY_COUNT());
                            jObj.put("generalAverageWeight", chllnModalObj.getCC_GENERAL_AVG_WEIGHT().isEmpty() ? "0" : chllnModalObj.getCC_GENERAL_AVG_WEIGHT());
                            jObj.put("generalCount", chllnModalObj.getCC_GENERAL_COUNT().isEmpty() ? "0" : chllnModalObj.getCC_GENERAL_COUNT());
                            jObj.put("rejectedAverageWeight", chllnModalObj.getCC_REJECTED_AVG_WEIGHT().isEmpty() ? "0" : chllnModalObj.getCC_REJECTED_AVG_WEIGHT());
                            jObj.put("rejectedCount", chllnModalObj.getCC_REJECTED_COUNT().isEmpty() ? "0" : chllnModalObj.getCC_REJECTED_COUNT());
                            jObj.put("generalBalance", chllnModalObj.getCC_GNBAL().isEmpty() ? "0" : chllnModalObj.getCC_GNBAL());
                            jObj.put("standingVehicle", chllnModalObj.getCC_STANDING_VEH().isEmpty() ? "" : chllnModalObj.getCC_STANDING_VEH());
                            jObj.put("departureDate", chllnModalObj.getCc_d_cnt().isEmpty() ? "" : chllnModalObj.getCc_d_cnt());
                            jObj.put("driverName", chllnModalObj.getDriver_name().isEmpty() ? "" : chllnModalObj.getDriver_name());

                            chalanData.put(start, jObj);
                            start++;
                            CounterChallan++;

                        }

                    }
                    cr1.close();


                } catch (
                        JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }, 10000);


    }

    /**
     * Reads every purchy row, with no filter, into the one PurchyModal created above, so each row
     * overwrites the previous one's values.
     */
    public void getAllPurchy() {
        PurchyModal purchiModalObj = new PurchyModal();
        Cursor c1;
        SQLiteDatabase sdb2 = db.getReadableDatabase();
        // getColumnIndexOrThrow below throws IllegalArgumentException if any named column is
        // absent from the purchy table.
        c1 = sdb2.rawQuery("select * from purchy", null);
        if (c1.getCount() > 0) {
            while (c1.moveToNext()) {
                purchiModalObj.setId(c1.getInt(c1.getColumnIndexOrThrow("id")));
                purchiModalObj.setIs_no(c1.getString(c1.getColumnIndexOrThrow("is_no")));
                purchiModalObj.setIS_DS_DT(c1.getString(c1.getColumnIndexOrThrow("is_ds_dt")));
                purchiModalObj.setIs_indcn(c1.getString(c1.getColumnIndexOrThrow("is_indcn")));
                purchiModalObj.setIs_var(c1.getString(c1.getColumnIndexOrThrow("is_var")));
                purchiModalObj.setIs_ac_var(c1.getString(c1.getColumnIndexOrThrow("is_ac_var")));
                purchiModalObj.setIs_g_code(c1.getString(c1.getColumnIndexOrThrow("is_g_code")));
                purchiModalObj.setG_unique_cd(c1.getString(c1.getColumnIndexOrThrow("g_unique_cd")));
                purchiModalObj.setG_name(c1.getString(c1.getColumnIndexOrThrow("g_name")));
                purchiModalObj.setG_father(c1.getString(c1.getColumnIndexOrThrow("g_father")));
                purchiModalObj.setIs_g_vill(c1.getString(c1.getColumnIndexOrThrow("is_g_vill")));
                purchiModalObj.setV_name(c1.getString(c1.getColumnIndexOrThrow("v_name")));
                purchiModalObj.setIs_mode(c1.getString(c1.getColumnIndexOrThrow("is_mode")));
                purchiModalObj.setMd_name(c1.getString(c1.getColumnIndexOrThrow("md_name")));
                purchiModalObj.setGr_no(c1.getString(c1.getColumnIndexOrThrow("gr_no")));
                purchiModalObj.setPurchyRate(c1.getString(c1.getColumnIndexOrThrow("m_rate")));
                purchiModalObj.setGr_date(c1.getString(c1.getColumnIndexOrThrow("gr_date")));
                purchiModalObj.setGr_qty(c1.getString(c1.getColumnIndexOrThrow("gr_qty")));
                purchiModalObj.setGr_wb_online(c1.getString(c1.getColumnIndexOrThrow("gr_wb_online")));
                purchiModalObj.setM_number(c1.getString(c1.getColumnIndexOrThrow("m_number")));
                purchiModalObj.setM_date(c1.getString(c1.getColumnIndexOrThrow("m_date")));
                purchiModalObj.setM_tare(c1.getString(c1.getColumnIndexOrThrow("m_tare")));
                purchiModalObj.setM_net(c1.getString(c1.getColumnIndexOrThrow("m_net")));
                purchiModalObj.setM_joona(c1.getString(c1.getColumnIndexOrThrow("m_joona")));
                purchiModalObj.setM_final_weight(c1.getString(c1.getColumnIndexOrThrow("m_final_weight")));
                purchiModalObj.setM_rate(c1.getString(c1.getColumnIndexOrThrow("m_rate")));
                purchiModalObj.setM_amount(c1.getString(c1.getColumnIndexOrThrow("m_amount")));
                purchiModalObj.setM_sec_install_amount(c1.getString(c1.getColumnIndexOrThrow("m_sec_install_amount")));
                purchiModalObj.setM_SMS_Flag(c1.getString(c1.getColumnIndexOrThrow("m_SMS_flag")));
                purchiModalObj.setM_bad(c1.getString(c1.getColumnIndexOrThrow("m_bad")));
                purchiModalObj.setMd_disallowAtCentre(c1.getString(c1.getColumnIndexOrThrow("md_DisallowAtCentre")));
                purchiModalObj.setMd_CentreMinQty(c1.getString(c1.getColumnIndexOrThrow("md_CentreMinQty")));
                purchiModalObj.setMd_CentreMaxQty(c1.getString(c1.getColumnIndexOrThrow("md_CentreMaxQty")));
                purchiModalObj.setMd_Max_Net_Weight(c1.getString(c1.getColumnIndexOrThrow("md_Max_Net_Weight")));
                purchiModalObj.setGr_challan(c1.getString(c1.getColumnIndexOrThrow("gr_Challan")));
                purchiModalObj.setGr_truck(c1.getString(c1.getColumnIndexOrThrow("gr_Truck")));
            }
        }
        c1.close();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }

    /**
     * Logs text longer than 4000 characters in pieces by recursion on the rest, under an empty
     * tag. For example a 9000-character string logs 4000, then 4000, then 1000 characters.
     */
    public static void longLog(String str) {
        // Strings of exactly 4000 characters or fewer take the else branch and are logged in one
        // call.
        if (str.length() > 4000) {
            Log.d("", str.substring(0, 4000));
            longLog(str.substring(4000));
        } else
            Log.d("", str);
    }


}

/*
 * Base fragment that other screens extend, so they share printer, USB, network and server
 * handling. onCreate does most setup only when arguments are present: it registers the receivers,
 * opens the database and writes default preference values. For a "mobile" device whose
 * external-printer flag is "1", it then finds the paired printer whose address matches the
 * "printer" preference and starts run() on a thread to open an RFCOMM socket. Connection state
 * lives in static Constants fields. Bluetooth disconnects and onResume start reconnectToPrinter,
 * which retries every three seconds, while the API methods store server settings and truck lists
 * in shared preferences and SQLite.
 */
package com.galvezo.centreweighmentweb;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import android_serialport_api.SerialPort;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.Models.DynamicViewModel;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.NetworkReceiver;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//
//this is the base fragment, this contains the default methods which we required into all of our remaining fragments
//
public class BaseFragment extends Fragment implements Runnable {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in onCreate only when arguments are present; broadcastIntent and onResume register
     * it and onDestroy unregisters it.
     */
    private BroadcastReceiver NetworkReceiver;
    /**
     * Opened in onCreate, in the arguments branch, before checkAllDummy runs; removeAllTruck and
     * the truck-list callback both depend on it.
     */
    DatabaseOpenHelper db;
    private String mParam1;
    private String mParam2;
    /**
     * Standard Bluetooth Serial Port Profile UUID; run() and reconnectToPrinter both open their
     * RFCOMM sockets against it.
     */
    private UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    ArrayList<String> truckListDisplay = new ArrayList<>();
    /**
     * Set in onCreate once a bonded device matches the saved printer address; run() needs both
     * fields non-null, and the reconnect loops stop as soon as either is null.
     */
    BluetoothDevice deviceNew;
    BluetoothAdapter bluetoothAdapterNew;
    /**
     * Scoped to this fragment and set only in the arguments branch of onCreate; every printer
     * status change is pushed through BTPrinterupdateValue.
     */
    private DynamicViewModel dynamicViewModel;

    /**
     * Listens for the three ACL actions registered in onCreate and keeps
     * Constants.BluetoothConnectivity and the view model in step with the printer link.
     */
    final private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        BluetoothDevice device;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            Log.d("BroadcastReceiveraction", "onReceive: " + action);
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                // The connected device is not compared with the saved printer, so any ACL connect
                // counts when the external-printer flag is "1".
                if (GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", getActivity()).equalsIgnoreCase("1")) {
                    // Connect event
                    Constants.BluetoothConnectivity = "Connected";
                    dynamicViewModel.BTPrinterupdateValue(Constants.BluetoothConnectivity);
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action) ||
                    BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                // Disconnect event
                Constants.BluetoothConnectivity = "Disconnected";
                // The shared socket is closed before the status is published, so other code sees
                // "Disconnected" only after the socket has been released.
                PrintSlip.closeSocket(Constants.mBluetoothSocket);
                dynamicViewModel.BTPrinterupdateValue(Constants.BluetoothConnectivity);

                // Starts a background retry thread; that thread exits immediately unless the flag
                // is "1" and the device type is "mobile".
                reconnectToPrinter();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d("bluetooth", "ACTION_FOUND: " + device);
            }
        }
    };


    /**
     * Fragments are recreated by the framework through this no-argument constructor, so it must
     * stay public and empty.
     */
    public BaseFragment() {
        // Required empty public constructor
    }

    /**
     * Because onCreate skips its receiver, database and default-setting setup when getArguments()
     * is null, fragments should be built through this factory, which always attaches a bundle.
     */
    public static BaseFragment newInstance(String param1, String param2) {
        BaseFragment fragment = new BaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

            BaseActivity.handleSSLHandshake();

            // Must be created before broadcastIntent(), which registers this instance.
            NetworkReceiver = new NetworkReceiver();
            // Obtained before any receiver is registered, because the Bluetooth receiver calls
            // into it.
            dynamicViewModel = new ViewModelProvider(this).get(DynamicViewModel.class);

            broadcastIntent();

            Application.requestPermissionsOfBT(getActivity());
            Application.getPrinterDevice(getActivity());


            // The helper must exist before checkAllDummy(), which uses it straight away.
            db = new DatabaseOpenHelper(getActivity());
            checkAllDummy();

            // Only the ACL connect, disconnect-requested and disconnected actions are added, so
            // these are the events broadcastReceiver gets from this registration.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            requireActivity().registerReceiver(broadcastReceiver, intentFilter);
            // Registers the USB receiver here; onResume registers it again for the mobile and
            // external-Bluetooth device types.
            setFilters();

            // Each default below is written only when its key is empty, so values already saved by
            // the user or pushed by centerSwitch survive a restart.
            if (GalveZoUtils.readDataInSharedPreferences("flag_for_sbsf_print", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("flag_for_sbsf_print", "0", getActivity());
            }
            if (GalveZoUtils.readDataInSharedPreferences("flag_for_zero_check", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("flag_for_zero_check", "0", getActivity());
            }

            if (GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("device_type", "alvevex", getActivity());
            }
            if (GalveZoUtils.readDataInSharedPreferences("digitizer_type", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("digitizer_type", "syber", getActivity());
            }
            if (GalveZoUtils.readDataInSharedPreferences("flag_for_log", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("flag_for_log", "0", getActivity());
            }
            if (GalveZoUtils.readDataInSharedPreferences("flag_for_gateway", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("flag_for_gateway", "1", getActivity());
            }
            if (GalveZoUtils.readDataInSharedPreferences("flag_for_tare_print", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("flag_for_tare_print", "0", getActivity());
            }
            if (GalveZoUtils.readDataInSharedPreferences("printer_type", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("printer_type", "amigos", getActivity());
            }if (GalveZoUtils.readDataInSharedPreferences("flag_dont_print_qty_in_challan", getActivity()).isEmpty()) {
                GalveZoUtils.saveDataInSharedPreferences("flag_dont_print_qty_in_challan", "0", getActivity());
            }
            // Read after the default is written, so it holds either the stored flag or "0".
            Constants.SBSF_PRINT = GalveZoUtils.readDataInSharedPreferences("flag_for_sbsf_print", getActivity());
        }

        // On Android 12 (S) and later, BLUETOOTH_CONNECT must be granted before bonded devices are
        // queried; without it, this branch does nothing. The else branch covers older releases and
        // non-mobile types, but it again requires "mobile", so non-mobile devices never start a
        // printer thread here.
        if (GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).equalsIgnoreCase("mobile") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int componentReceiverPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT);

            if (componentReceiverPermission == PackageManager.PERMISSION_GRANTED) {

                if (GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", getActivity()).equalsIgnoreCase("1") && (GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).equalsIgnoreCase("mobile"))) {
                    Log.d("requestPermissions", "onCreate: " + Constants.mBluetoothSocket);
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

                    // Bonded devices are matched by MAC address against the "printer" preference;
                    // a device that is not paired is never found, even if its address is saved.
                    for (BluetoothDevice deviceNew : pairedDevices) {
                        Log.d("printer", "all device: " + deviceNew.getAddress());
                        if (deviceNew.getAddress().equals(GalveZoUtils.readDataInSharedPreferences("printer", getActivity()))) {

                            Log.d("printer", "ok: " + deviceNew.getAddress());
                            BluetoothDevice printerDevice = bluetoothAdapter.getRemoteDevice(GalveZoUtils.readDataInSharedPreferences("printer", getActivity()));//printer bluetooth address
                            Log.d("printer", "ok: " + printerDevice.getAddress());

                            this.deviceNew = printerDevice;
                            this.bluetoothAdapterNew = bluetoothAdapter;

                            // A connection thread starts only when no socket exists yet, so an
                            // open socket in the static Constants field, possibly made by another
                            // fragment, is reused rather than replaced.
                            if (Constants.mBluetoothSocket == null) {
                                Thread printerThread = new Thread(this);
                                printerThread.start();
                            }
                        }
                    }
                }
            }
        } else {
            // Pre-S path: the same address match and thread start, without the runtime permission
            // check.
            if (GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", getActivity()).equalsIgnoreCase("1") && (GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).equalsIgnoreCase("mobile"))) {
                Log.d("requestPermissions", "onCreate: " + Constants.mBluetoothSocket);
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

                for (BluetoothDevice deviceNew : pairedDevices) {
                    Log.d("printer", "all device: " + deviceNew.getAddress());
                    if (deviceNew.getAddress().equals(GalveZoUtils.readDataInSharedPreferences("printer", getActivity()))) {

                        Log.d("printer", "ok: " + deviceNew.getAddress());
                        BluetoothDevice printerDevice = bluetoothAdapter.getRemoteDevice(GalveZoUtils.readDataInSharedPreferences("printer", getActivity()));//printer bluetooth address
                        Log.d("printer", "ok: " + printerDevice.getAddress());

                        this.deviceNew = printerDevice;
                        this.bluetoothAdapterNew = bluetoothAdapter;

                        if (Constants.mBluetoothSocket == null) {
                            Thread printerThread = new Thread(this);
                            printerThread.start();
                        }
                    }
                }
            }
        }
        // Every API URL in this class is Constants.BASEURL plus a relative path, so this must be
        // set before centerSwitchThreadStart, Baseauthentication or GetTruckListAPI build a
        // request.
        Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", getActivity());
        // Device ID persistence runs only up to Android 10 (Q) with mounted storage. If
        // credentials.txt is missing, readAndroidID returns "", so writeAndroidID runs; without
        // storage permission it requests code 100 and returns false, and
        // onRequestPermissionsResult repeats this read-then-write step.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isExternalStorageAvailableForRW()) {
                String DEVICEID = readAndroidID();
                if (!DEVICEID.isEmpty())
                    Constants.DEVICEID = DEVICEID;
                else if (writeAndroidID())
                    Constants.DEVICEID = readAndroidID();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    //this method contains the throws off the fragment transactions between different fragments
    public void addFragment(BaseFragment fragment, boolean shouldAddINoBackStack) {
        // Only a BaseActivity host has the container-aware addFragment; with any other host, or
        // none, the call does nothing.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).addFragment(fragment, R.id.frameContainer, shouldAddINoBackStack);
    }

    //this method contains the centre switch function for the Admin side
    //we can call that then we will get the all default setting values from the server using API
    public void centerSwitch(JSONObject responseObject, Context context) {
        // Every field is read before anything is saved, so a missing key throws JSONException into
        // the catch and leaves all stored settings unchanged.
        try {
            // The value is discarded; the call only makes a missing "centerAdminPassword" key
            // abort the whole switch.
            responseObject.getString("centerAdminPassword");
            String weighment_flag = responseObject.getString("weightmentByDigitizerGross");
            String centercode = responseObject.getString("centreCode");
            String Weighment_Flag_For_Tare = responseObject.getString("weightmentByDigitizerTare");
            String Flag_For_Reprint_Pass = responseObject.getString("receiptReprintPassword");
            String flag_for_zero_check = responseObject.getString("dontApplyZeroCheck");
            String stopWeighment = responseObject.getString("stopWeighment");
            String flag_for_gateway = responseObject.getString("defaultGateway");
            String flag_for_tare_print = responseObject.getString("askTarePrint");
            String factoryID = responseObject.getString("factoryID");
            String purchase_reprint_allowed = responseObject.getString("purchaseReprintAllowed");
            String receiptReprintAllowed = responseObject.getString("receiptReprintAllowed");
            String purchaseReprintPassword = responseObject.getString("purchaseReprintPassword");
            String receiptReprintPassword = responseObject.getString("receiptReprintPassword");
            String strFreeDate = responseObject.getString("freeDate");
            String dontPrintQtyInChallan = responseObject.getString("dontPrintQtyInChallan");

            // Normalised to the "1"/"0" form used by the preference default: "TRUE" or "true"
            // gives "1", and any other text gives "0".
            if (dontPrintQtyInChallan.equalsIgnoreCase("true")) {
                dontPrintQtyInChallan = "1";
            } else {
                dontPrintQtyInChallan = "0";
            }

            // With stopWeighment "1", every setting, including the centre code, is saved
            // unconditionally. Login is then started with the "stop" extra and
            // NEW_TASK|CLEAR_TASK, which clears the existing task so the user cannot navigate
            // back.
            if (stopWeighment.equalsIgnoreCase("1")) {
                GalveZoUtils.saveDataInSharedPreferences("centercode", centercode, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_allowed", purchase_reprint_allowed, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_allowed", receiptReprintAllowed, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_password", purchaseReprintPassword, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_password", receiptReprintPassword, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("Flag_For_Reprint_Pass", Flag_For_Reprint_Pass, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("weighment_flag", weighment_flag, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", Weighment_Flag_For_Tare, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("flag_for_zero_check", flag_for_zero_check, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("flag_for_gateway", flag_for_gateway, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("flag_for_tare_print", flag_for_tare_print, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("factory_ID", factoryID, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("stop_weighment", stopWeighment, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("free_date", strFreeDate, getActivity());
                GalveZoUtils.saveDataInSharedPreferences("flag_dont_print_qty_in_challan", dontPrintQtyInChallan, getActivity());
                Intent intent = new Intent(context, Login.class);
                intent.putExtra("stop", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } else {
                // A centre switch needs a new code that differs from the stored one, is all digits
                // and is not "0". For example, stored "12" and received "15" switches; received
                // "0", "A1" or "" (isNumeric is false for empty) falls to the else branch, which
                // keeps the old code.
                if (!GalveZoUtils.readDataInSharedPreferences("centercode", getActivity()).equals(centercode) && StringUtils.isNumeric(centercode) && !centercode.equalsIgnoreCase("0")) {

                    GalveZoUtils.saveDataInSharedPreferences("centercode", centercode, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_allowed", purchase_reprint_allowed, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_allowed", receiptReprintAllowed, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_password", purchaseReprintPassword, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_password", receiptReprintPassword, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("Flag_For_Reprint_Pass", Flag_For_Reprint_Pass, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("weighment_flag", weighment_flag, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", Weighment_Flag_For_Tare, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_zero_check", flag_for_zero_check, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_gateway", flag_for_gateway, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_tare_print", flag_for_tare_print, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("factory_ID", factoryID, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("stop_weighment", stopWeighment, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("free_date", strFreeDate, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_dont_print_qty_in_challan", dontPrintQtyInChallan, getActivity());


                    // Set to true before the truck fetch; the fetch callback sets it back to false
                    // only when the server reports success.
                    Constants.fill_truck = true;
                    GetTruckListAPI();
                    // Started without clearing flags, unlike the stop path, so the current
                    // activity stays in the back stack.
                    getActivity().startActivity(new Intent(getActivity(), Login.class));

                } else {
                    // Same settings as the switch branch minus centercode and stop_weighment, so
                    // both keep their previous stored values.
                    GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_allowed", purchase_reprint_allowed, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_allowed", receiptReprintAllowed, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_password", purchaseReprintPassword, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_password", receiptReprintPassword, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("Flag_For_Reprint_Pass", Flag_For_Reprint_Pass, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("weighment_flag", weighment_flag, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", Weighment_Flag_For_Tare, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_zero_check", flag_for_zero_check, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_gateway", flag_for_gateway, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_tare_print", flag_for_tare_print, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("factory_ID", factoryID, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("free_date", strFreeDate, getActivity());
                    GalveZoUtils.saveDataInSharedPreferences("flag_dont_print_qty_in_challan", dontPrintQtyInChallan, getActivity());
                    // No centre change took place, so no truck refill is marked as pending.
                    Constants.fill_truck = false;

                }
                Log.d("msg", "-----------------------weighment flag fragment----------------------------------" + (GalveZoUtils.readDataInSharedPreferences("weighment_flag", getActivity())));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //this method contains the centre switch function for the Login side
    //we can call that then we will get the all default setting values from the server using API
    public void centerSwitchThreadStart(Context context) {
        // Offline, no request is made and only an alert is shown.
        if (Constants.Internet) {
            // Checks the stored token expiry and, if needed, sends a login request before the
            // parameter request below.
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                // A JSONException here is only logged, so the request is still sent with whatever
                // fields were added.
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", context));
                params.put("AndroidID", ((Application) getActivity().getApplication()).getAndroidId(requireActivity()));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", context));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the exact string "true" counts as success; otherwise the server message is
            // shown and the loader dismissed. A missing "success" or "message" key goes to the
            // catch with no user feedback.
            Callback callback = new Callback() {
                @Override
                public void Responce(String responce) {
                    Log.d("responce", responce);
                    try {
                        JSONObject responseObject = new JSONObject(responce);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        if (success.equals("true")) {
                            centerSwitch(responseObject, context);

                        } else {
                            GalveZoUtils.showAlert(context, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            Log.d("params", String.valueOf(params));
            // POSTs to the admin parameter endpoint; on success the callback passes the whole
            // response to centerSwitch.
            ApiRequest.Call_Api(context, (Constants.BASEURL + "Api/GetWeighmentAdminParameter"), params, callback, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(context, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    //this method contains the API request session into that we can get the Authentication token throw the API
    public void Baseauthentication() {

        //set once the authentication response has arrived
        final boolean[] runApiCall = {false};

            // Expiry is stored as text in the "dd-MM-yyyy HH:mm:ss" format that the parser below
            // expects.
            String tokenExpiration = GalveZoUtils.readDataInSharedPreferences("expiration", getActivity());

            // With no stored expiry, this method sends nothing, so the first token must come from
            // somewhere else.
            if (!tokenExpiration.equalsIgnoreCase("")) {
                try {
                    //this is the date format in which date we want tp parse into
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.UK);

                    // Text that cannot be parsed throws ParseException, which is caught, so no
                    // refresh happens. A null result leaves the calendar at the current time,
                    // which gives a difference near zero and forces a refresh.
                    Date expirationDate = sdf.parse(tokenExpiration);
                    Calendar expiration = Calendar.getInstance();
                    if (expirationDate != null) {
                        expiration.setTime(expirationDate);
                    }

                    Calendar currentTime = Calendar.getInstance();
                    // Worked numbers: expiry 90 s away gives 90000 ms, 90 s and 1 minute, so the
                    // token is refreshed; 150 s away gives 2 minutes, so it is not; a past expiry
                    // gives a negative value and is refreshed. Integer division truncates toward
                    // zero.
                    long difference = expiration.getTimeInMillis() - currentTime.getTimeInMillis();
                    long seconds = difference / 1000;
                    long minutes = seconds / 60;
                    // refresh the token when it expires in less than two minutes
                    if (minutes < 2) {
                        if (true) {
                            JSONObject params = new JSONObject();
                            try {
                                // Login credentials come from static constants, not from the
                                // signed-in user.
                                params.put("username", Constants.AUTH_USERNAME);
                                params.put("password", Constants.AUTH_PASSWORD);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Callback callback = new Callback() {
                                @Override
                                public void Responce(String responce) {
                                    Log.d("responcebaseacticuytyty", responce);
                                    try {
                                        runApiCall[0] = true;
                                        JSONObject responseObject = new JSONObject(responce);
                                        // A missing "token" or "expiration" key goes to the catch.
                                        // An empty token shows an alert and leaves the old token
                                        // and expiry stored.
                                        String token = responseObject.getString("token");
                                        String expiration = responseObject.getString("expiration");
                                        if (token.equalsIgnoreCase("")) {
                                            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), "Token is not Valid.", null);
                                        } else {

                                            // Token and expiry are saved together so that the next
                                            // call measures its two-minute window from the new
                                            // expiry.
                                            GalveZoUtils.saveDataInSharedPreferences("jwttoken", token, getActivity());
                                            GalveZoUtils.saveDataInSharedPreferences("expiration", expiration, getActivity());
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            Log.d("params", String.valueOf(params));
                            ApiRequest.Call_Api(getActivity(), (Constants.BASEURL + "Api/Authenticate/login"), params, callback, Variables.methodPost);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

    }

    //this method contains the send the data throw the serial Port so data is print out the printer
    public void serialPortWritting(String data) {

        //this method contains the SerialPort value: send the data throw the serial port
        SerialPort mSerialPort = null;
        try {
            // The port comes from the Application object. If opening it throws SecurityException
            // or IOException, an error dialog is shown and nothing is written.
            mSerialPort = ((Application) getActivity().getApplication()).getSerialPort();
        } catch (SecurityException | IOException e) {
            e.printStackTrace();
            DisplayError(R.string.error_security, getActivity());
            return;
        }

        //this is the variable of outputstream: this is the send data format of the outputstream
        OutputStream mOutputStream = new BufferedOutputStream(mSerialPort.getOutputStream());

        //using this command we can create the send the data throw serial port
        String stringWithEscapeChars = (char) 0x02 + data + "\r\n";


        // The payload is sent only after a handshake: one byte 0x01 is written, and replies are
        // read until one contains 0x04. The payload is framed with a leading 0x02 and a trailing
        // CRLF.
        InputStream mInputStream = mSerialPort.getInputStream();
        try {
            // A failed first write is only logged; the read loop below still runs.
            mSerialPort.WriteStringOnSerial(new String(new byte[]{(byte) 0x01}));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            byte responseBuffer[] = new byte[64];
            // Without an input stream the handshake reply cannot be read, so the payload is not
            // sent.
            if (mInputStream == null)
                return;
            // keep polling until the device answers with 0x04, then send the data; only the bytes
            // of the latest read are looked at
            int size;
            // read() blocks until bytes arrive; a result of 0 or -1 ends the loop without sending.
            // Example: a read returning 3 bytes 0x10 0x04 0x20 contains 0x04, so the payload goes
            // out once and the loop stops. Three bytes without 0x04 cause 0x01 to be sent again.
            while ((size = mInputStream.read(responseBuffer)) > 0) {
                if (ArrayUtils.contains(ArrayUtils.subarray(responseBuffer, 0, size), (byte) 0x04)) {
                    mSerialPort.WriteStringOnSerial(stringWithEscapeChars);
                    break;
                } else
                    mSerialPort.WriteStringOnSerial(new String(new byte[]{(byte) 0x01}));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //this method shows an error dialog with the given message resource
    private void DisplayError(int resourceId, Context context) {
        // Needs an activity context for the dialog window; the message comes from a string
        // resource id.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
// Use the Builder class for convenient dialog construction
        builder.setTitle("Error");
        builder.setMessage(resourceId);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // OK
            }
        });
        builder.show();
    }

    @Override
    public void run() {
        // Runs on the thread started in onCreate. Any earlier shared socket is closed first, then
        // a new RFCOMM socket is created on the SPP UUID.
        try {
            if (Constants.mBluetoothSocket != null) {
                PrintSlip.closeSocket(Constants.mBluetoothSocket);
            }
            Constants.mBluetoothSocket = deviceNew.createRfcommSocketToServiceRecord(applicationUUID); //Socket connection
            // Discovery is cancelled before connect(), because an active scan slows or disrupts
            // RFCOMM connections.
            bluetoothAdapterNew.cancelDiscovery();
            if(Constants.mBluetoothSocket!=null)
            Constants.mBluetoothSocket.connect(); //Connecting to socket
            Log.d("printer", "connected");
            // Posts message 0 so the status update runs on the handler's thread, not on this
            // worker.
            mHandler.sendEmptyMessage(0);
        } catch (IOException eConnectException) {
            Log.d("printer", "CouldNotConnectToSocket", eConnectException);
            // On failure the shared socket is closed and set to null, so a later onCreate sees no
            // socket and may start a new attempt.
            PrintSlip.closeSocket(Constants.mBluetoothSocket);
            Constants.mBluetoothSocket = null;
            return;
        }
    }

    /**
     * The no-argument Handler runs on the Looper of the thread that builds the fragment. It keeps
     * "Disconnected" when that is already the status and otherwise sets "Connected"; it does not
     * push the change to the view model.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Constants.BluetoothConnectivity.equalsIgnoreCase("Disconnected")) {
                Constants.BluetoothConnectivity = "Disconnected";
            } else {
                Constants.BluetoothConnectivity = "Connected";
            }
        }
    };




    /**
     * Any failure to look up or invoke the method, or a null device, is treated as not connected
     * and returns false.
     */
    public static boolean isDeviceConnected(BluetoothDevice device) {
        try {
            // BluetoothDevice.isConnected() is hidden, so it is called through reflection
            Method method = device.getClass().getMethod("isConnected");
            return (boolean) method.invoke(device);
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * Each call starts a new thread, and that thread exits unless the external-printer flag is "1"
     * and the device type is "mobile". It then retries until the printer reports a link, saves the
     * new socket in Constants and updates the UI.
     */
    private void reconnectToPrinter() {
        new Thread(() -> {
            Log.d("Reconnect", "reconnectToPrinter enter");

            String flag = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", getActivity());
            String deviceType = GalveZoUtils.readDataInSharedPreferences("device_type", getActivity());

            if (!flag.equals("1") || !deviceType.equalsIgnoreCase("mobile")) {
                Log.d("Reconnect", "Aborting reconnect: Conditions not met");
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.d("Reconnect", "reconnectToPrinter S");

                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 101 is not handled in onRequestPermissionsResult here, so after
                    // a grant no reconnect starts until another disconnect or onResume.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 101);
                    return;
                }

                // Each pass makes a fresh socket, because a socket whose connect failed cannot be
                // reused. The loop ends on success, on interruption, or when the device reports
                // connected by other means. Example: a printer off for 10 s gets about four
                // attempts, three seconds apart.
                while (deviceNew != null && bluetoothAdapterNew != null && !isDeviceConnected(deviceNew)) {
                    try {
                        Log.d("Reconnect", "Trying to reconnect to printer...");
                        BluetoothSocket socket = deviceNew.createRfcommSocketToServiceRecord(applicationUUID);
                        bluetoothAdapterNew.cancelDiscovery();
                        socket.connect();
                        // The socket is stored only after connect() succeeds, so other code never
                        // sees a half-open socket from this loop.
                        Constants.mBluetoothSocket = socket;

                        // The status update is moved to the main thread, because this loop runs on
                        // a background thread.
                        getActivity().runOnUiThread(() -> {
                            Constants.BluetoothConnectivity = "Connected";
                            dynamicViewModel.BTPrinterupdateValue("Connected");
                        });

                        break;
                    } catch (IOException e) {
                        Log.d("Reconnect", "Connection failed, retrying...");
                        try {
                            Thread.sleep(3000); // wait 3 seconds before retry
                        } catch (InterruptedException ex) {
                            break;
                        }
                    }
                }
            } else {
                Log.d("Reconnect", "reconnectToPrinter not S");
                // Before Android 12 there is no BLUETOOTH_CONNECT runtime permission, so the same
                // retry loop runs without a check.
                while (deviceNew != null && bluetoothAdapterNew != null && !isDeviceConnected(deviceNew)) {
                    try {
                        Log.d("Reconnect", "Trying to reconnect to printer...");
                        BluetoothSocket socket = deviceNew.createRfcommSocketToServiceRecord(applicationUUID);
                        bluetoothAdapterNew.cancelDiscovery();
                        socket.connect();
                        Constants.mBluetoothSocket = socket;

                        getActivity().runOnUiThread(() -> {
                            Constants.BluetoothConnectivity = "Connected";
                            dynamicViewModel.BTPrinterupdateValue("Connected");
                        });

                        break;
                    } catch (IOException e) {
                        Log.d("Reconnect", "Connection failed, retrying...");
                        try {
                            Thread.sleep(3000); // wait before retrying
                        } catch (InterruptedException ex) {
                            break;
                        }
                    }
                }
            }
        }).start();
    }










    /**
     * Maps USB service broadcasts to Constants.USB_Connectivity, but only when the device type
     * matches the mobile or external-Bluetooth string resource; other types ignore every
     * broadcast.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ((GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).equalsIgnoreCase(getResources().getString(R.string.mobile))) || (GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT)))) {
                switch (intent.getAction()) {
                    case "com.felhr.usbservice.USB_PERMISSION_GRANTED":
                        Constants.USB_Connectivity = "Connected";
                        break;
                    case "com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED":
                        Constants.USB_Connectivity = "Disconnected";
                        break;
                    case "com.felhr.usbservice.NO_USB":
                        Constants.USB_Connectivity = "Disconnected";
                        break;
                    case "com.felhr.usbservice.USB_DISCONNECTED":
                        Constants.USB_Connectivity = "Disconnected";
                        break;
                    case "com.felhr.usbservice.USB_NOT_SUPPORTED":
                        // The only case with user feedback; the other cases just update the status
                        // string.
                        Toast.makeText(context, "USB device not supported", Toast.LENGTH_SHORT).show();
                        Constants.USB_Connectivity = "Not supported";
                        break;
                }
            }
        }
    };

    /**
     * Covers the same five actions that mUsbReceiver's switch handles; called from onCreate and
     * again from onResume.
     */
    private void setFilters() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.felhr.usbservice.USB_PERMISSION_GRANTED");
        filter.addAction("com.felhr.usbservice.NO_USB");
        filter.addAction("com.felhr.usbservice.USB_DISCONNECTED");
        filter.addAction("com.felhr.usbservice.USB_NOT_SUPPORTED");
        filter.addAction("com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED");
        requireActivity().registerReceiver(mUsbReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the device types that mUsbReceiver reacts to register it again on resume.
        if ((GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).equalsIgnoreCase(getResources().getString(R.string.mobile))) || (GalveZoUtils.readDataInSharedPreferences("device_type", getActivity()).equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT)))) {
            setFilters();  // Start listening for USB notifications
        }

        // The network receiver is registered on every resume as well as in onCreate.
        requireActivity().registerReceiver(NetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        boolean socketIsOpen = false;
        boolean deviceIsOpen = false;

        // An exception from the socket check leaves socketIsOpen false, so the printer is treated
        // as disconnected.
        try {
            if (Constants.mBluetoothSocket != null && Constants.mBluetoothSocket.isConnected()) {
                socketIsOpen = true;
            }
        } catch (Exception e) {}

        try {
            // With no matched printer, deviceIsOpen stays false, so the printer is reported as
            // disconnected.
            if (deviceNew != null) {
                deviceIsOpen = BaseActivity.isDeviceConnected(deviceNew);
            }
            // Both the socket and the device link must be up to skip this block. For example, an
            // open socket with a device not reported connected still publishes "Disconnected" and,
            // if the flag is "1", starts a reconnect.
            if (!socketIsOpen || !deviceIsOpen) {
                Constants.BluetoothConnectivity = "Disconnected";
                if (dynamicViewModel != null) {
                    dynamicViewModel.BTPrinterupdateValue("Disconnected");
                }
                if (GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", requireActivity())
                        .equalsIgnoreCase("1")) {
                    reconnectToPrinter();
                }
            }
        } catch (Exception e) {
            // Any other failure reports "Disconnected" but does not start a reconnect.
            Constants.BluetoothConnectivity = "Disconnected";
            if (dynamicViewModel != null) {
                dynamicViewModel.BTPrinterupdateValue("Disconnected");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate registers these for every device type
        try {
            // All three calls share one try, so if an earlier unregister throws
            // IllegalArgumentException, the later ones are not reached.
            requireActivity().unregisterReceiver(mUsbReceiver);
            requireActivity().unregisterReceiver(broadcastReceiver);
            requireActivity().unregisterReceiver(NetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /*
     *
     * This method is used to register the network receiver to know internet status
     *
     * */
    public void broadcastIntent() {

        // Called from onCreate right after NetworkReceiver is created; onResume registers it the
        // same way.
        requireActivity().registerReceiver(NetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void removeAllTruck() {
        // Truck rows are deleted only when the table has rows; an empty table is left as is.
        Cursor res = db.getAllTruck();
        if (res.getCount() != 0) {
            db.DeleteAllTruck();
        }
    }


    public void checkAllDummy() {
        // Passes the check on to the database helper; onCreate calls it right after db is created.
        db.checktable();
    }

    public String readAndroidID() {
        File f;
        // The file path depends on the device brand: credentials.txt in Downloads for brand "qti"
        // and in Documents otherwise. writeAndroidID uses the same rule, so both methods read and
        // write one file.
        if (Build.BRAND.equalsIgnoreCase("qti"))
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/credentials.txt");
        else
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/credentials.txt");

        StringBuilder sb = new StringBuilder();

        try {
            FileReader fr = new FileReader(f);
            BufferedReader br = new BufferedReader(fr);
            String line = br.readLine();
            // Lines are joined without separators; for example, lines "ab" and "cd" give "abcd". A
            // missing or unreadable file gives "" or whatever was read before the error.
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }

            return sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public boolean writeAndroidID() {
        // getAndroidIdOnce on the Application object supplies the value to persist; an empty ID
        // means nothing is written.
        String strAndroidID = ((Application) getActivity().getApplication()).getAndroidIdOnce(getActivity());
        boolean result = false;

        // This may raise the storage permission request and return false; the retry then comes
        // through onRequestPermissionsResult with code 100.
        if (isStoragePermissionGranted()) {
            if (!strAndroidID.equals("")) {
                File f;
                if (Build.BRAND.equalsIgnoreCase("qti"))
                    f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/credentials.txt");
                else
                    f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/credentials.txt");

                if (!f.exists()) {
                    try {
                        // A failure to create the file is rethrown as RuntimeException rather than
                        // returning false.
                        f.createNewFile();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                try {
                    // FileOutputStream replaces existing content, so the file holds only this ID.
                    // result becomes true only after write and close succeed.
                    FileOutputStream fos = new FileOutputStream(f);
                    fos.write(strAndroidID.getBytes());
                    fos.close();
                    result = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public boolean isStoragePermissionGranted() {
        // Returns false right after starting the request, so callers must retry once the result
        // comes back with code 100.
        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return false;
        }
    }

    private boolean isExternalStorageAvailableForRW() {
        String extStorageState = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means storage is both readable and writable; a read-only mount returns
        // false.
        if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Repeats the onCreate device-ID step once storage permission code 100 returns, but only
        // up to Android 10 (Q).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            switch (requestCode) {
                case 100: {
                    String DEVICEID = readAndroidID();
                    if (!DEVICEID.isEmpty())
                        Constants.DEVICEID = DEVICEID;
                    else if (writeAndroidID())
                        Constants.DEVICEID = readAndroidID();
                    break;
                }
            }
        }
    }


    //this method calls the valid truck API and stores the data in the SQLite database so that we can show only valid trucks on screen
    public void GetTruckListAPI() {
        // Offline, only an alert is shown and the truck table is left untouched.
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                // The centre code sent here is the one centerSwitch has just saved.
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", getActivity()));
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", getActivity()));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", getActivity()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Callback callback = new Callback() {
                @Override
                public void Responce(String responce) {

                    Log.d("responce", responce);
                    try {
                        JSONObject responseObject = new JSONObject(responce);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        // The table is cleared before "success" is checked, so a false result
                        // leaves no trucks stored.
                        Cursor res = db.getAllTruck();
                        //clear the previously stored trucks before storing the new list
                        if (res.getCount() != 0) {
                            db.DeleteAllTruck();

                        }
                        if (success.equals("true")) {
                            JSONArray array = responseObject.getJSONArray("data");
                            // Each item needs truckNo, truckName and grossCount. A missing key
                            // throws and ends the loop, keeping the rows already inserted and
                            // leaving fill_truck true.
                            if (array.length() > 0) {

                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject eachTruck = array.getJSONObject(i);
                                    String truckNo = eachTruck.getString("truckNo");
                                    String truckName = eachTruck.getString("truckName");
                                    String grossCount = eachTruck.getString("grossCount");

                                    //add data value into the truck table
                                    db.insertDataTruck(truckNo, grossCount, truckName);
                                }
                            }
                            // Reset on any successful reply, including an empty list, so
                            // fill_truck marks only a pending or failed refill.
                            Constants.fill_truck = false;

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            Log.d("params", String.valueOf(params));
            // POSTs to the truck list endpoint under the base URL loaded in onCreate.
            ApiRequest.Call_Api(getActivity(), (Constants.BASEURL + "Api/GetTruckList"), params, callback, Variables.methodPost);

        } else {
            GalveZoUtils.showAlert(getActivity(), getString(R.string.error), getString(R.string.no_internet), null);

        }
    }

}

/*
 * Lets the user choose device, digitizer and printer types from three spinners and saves the
 * choices to shared preferences, along with an external-printer switch state and two weighment
 * flags. onCreate fills the spinners, restores the earlier choices, and enables or disables the
 * printer spinner, the switch and the paired-list card to match the restored device type. The
 * device spinner's listener changes those enabled states again whenever the selection changes.
 * Submit checks the choices, writes every key, and then either goes straight to Login when offline
 * or first reports the device type to the server through UpdateDeviceTypeAPI. PairedList opens
 * BluetoothPrinterActivity only when the switch is on and Mobile is selected.
 */
package com.galvezo.centreweighmentweb.Printer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for choosing device, digitizer and printer types. The choices are stored in shared
 * preferences under device_type, digitizer_type, printer_type and flag_for_ext_printer. Device
 * positions follow the inline comments: 1 Alvevex, 2 Mobile, 3 Alvevex with external BT.
 */
public class ConfigDevice_PrinterActivity extends BaseActivity {
    LinearLayout mainLayout, layout_2;
    /**
     * Spinner positions are the indexes of the string arrays loaded into them, and every position
     * check in this class relies on that order; position 0 means nothing is chosen.
     */
    Spinner dd_device, dd_digitizer, dd_printer;
    View appBarLayout;
    ImageView backBtn;
    TextView headerText;
    TextView tvOnlineOrOffline;
    /**
     * Its enabled state is switched on and off together with the external printer switch as the
     * device type changes.
     */
    CardView cvPairedList;

    /**
     * Runs in this order: build the adapters, restore the saved selections and enabled states,
     * then attach the device listener and the submit handler.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_device_printer);


        mainLayout = findViewById(R.id.mainLayout);
        dd_device = findViewById(R.id.dd_device);
        dd_digitizer = findViewById(R.id.dd_digitizer);
        dd_printer = findViewById(R.id.dd_printer);

        cvPairedList = findViewById(R.id.cvPairedList);
        // The card starts disabled and is enabled only by the Mobile or Alvevex with external BT
        // paths with the switch on.
        cvPairedList.setEnabled(false);


        // The closed spinner uses the app's device_name layout and the open list uses the platform
        // dropdown item, so an error view from getSelectedView is cast to TextView on submit.
        ArrayAdapter deviceAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.device_name, getResources().getStringArray(R.array.device_type));
        deviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dd_device.setAdapter(deviceAdapter);

        ArrayAdapter digitizerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.device_name, getResources().getStringArray(R.array.digitizer_type));
        digitizerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dd_digitizer.setAdapter(digitizerAdapter);

        ArrayAdapter printerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.device_name, getResources().getStringArray(R.array.printer_type));
        printerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dd_printer.setAdapter(printerAdapter);


        // The white background applies only when the application reports "white" in any letter
        // case; otherwise the layout's own background stays.
        if (((Application) getApplication()).getBackGroundColorOfApplication().equalsIgnoreCase("white")) {
            mainLayout.setBackgroundColor(getColor(R.color.colorWhite));
        }

        appBarLayout = findViewById(R.id.appbarLayout);
        TextView submitBtn = findViewById(R.id.submitBtn);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);
        tvOnlineOrOffline = appBarLayout.findViewById(R.id.tvOnlineOrOffline);
        // The online/offline indicator in the shared app bar is hidden on this screen.
        tvOnlineOrOffline.setVisibility(View.INVISIBLE);
        headerText.setText(getResources().getString(R.string.device_printer));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Switch ext_printer = findViewById(R.id.externalPrinter);

        GalveZoUtils.readDataInSharedPreferences("weighment_flag", ConfigDevice_PrinterActivity.this);
        GalveZoUtils.readDataInSharedPreferences("Weighment_Flag_For_Tare", ConfigDevice_PrinterActivity.this);
        // These values are read once when the screen opens; saved_printer_type is also used on
        // submit to detect a printer change, so it keeps the value from when the screen opened.
        final String saved_flag_for_ext_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", ConfigDevice_PrinterActivity.this);
        final String saved_device_type = GalveZoUtils.readDataInSharedPreferences("device_type", ConfigDevice_PrinterActivity.this);
        final String saved_printer_type = GalveZoUtils.readDataInSharedPreferences("printer_type", ConfigDevice_PrinterActivity.this);
        final String saved_digitizer_type = GalveZoUtils.readDataInSharedPreferences("digitizer_type", ConfigDevice_PrinterActivity.this);


        // Saved values are the texts of the spinner entries, so matching them case-insensitively
        // against the string resources turns them back into positions.
        if (saved_device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
            dd_device.setSelection(1);
            // Alvevex has no external printer option, so the switch, the printer spinner and the
            // paired-list card are all locked off.
            ext_printer.setChecked(false);
            ext_printer.setEnabled(false);
            dd_printer.setEnabled(false);
            dd_printer.setSelection(0);
            cvPairedList.setEnabled(false);
        }
        // Syber maps to position 1 and Oswal to position 2; any other saved digitizer text leaves
        // position 0.
        if (saved_digitizer_type.equalsIgnoreCase(getResources().getString(R.string.syber))) {
            dd_digitizer.setSelection(1);
        } else if (saved_digitizer_type.equalsIgnoreCase(getResources().getString(R.string.oswal))) {
            dd_digitizer.setSelection(2);
        }
        if (saved_device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))) {// for mobile
            dd_device.setSelection(2);// set selected item Mobile in drop down
            dd_printer.setEnabled(true);
            // The test is contains("0"), so a stored "0" turns the switch off, while any value
            // without a 0, such as "1", turns it on and enables the card.
            if (saved_flag_for_ext_printer.contains("0")) {
                ext_printer.setChecked(false);
                cvPairedList.setEnabled(false);
            } else {
                ext_printer.setChecked(true);
                cvPairedList.setEnabled(true);
            }
            // Amigos maps to position 1 and the Alvevex printer to position 2. Any other saved
            // printer type leaves position 0.
            if (saved_printer_type.equalsIgnoreCase(getResources().getString(R.string.amigos))) {
                dd_printer.setSelection(1);
            } else if (saved_printer_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_printer))) {
                dd_printer.setSelection(2);
            }
            // Refreshes the printer spinner so it redraws after the selection and enabled state
            // change.
            printerAdapter.notifyDataSetChanged();
            ext_printer.setEnabled(true);
        }
        // Repeats the Mobile restore for Alvevex with external BT, so both types show the same
        // switch, card and printer state.
        if (saved_device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {// for Alvevex with external BT
            dd_device.setSelection(3);// set selected item Alvevex with external BT in drop down
            dd_printer.setEnabled(true);
            if (saved_flag_for_ext_printer.contains("0")) {
                ext_printer.setChecked(false);
                cvPairedList.setEnabled(false);
            } else {
                ext_printer.setChecked(true);
                cvPairedList.setEnabled(true);
            }
            if (saved_printer_type.equalsIgnoreCase(getResources().getString(R.string.amigos))) {
                dd_printer.setSelection(1);
            } else if (saved_printer_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_printer))) {
                dd_printer.setSelection(2);
            }
            printerAdapter.notifyDataSetChanged();
            ext_printer.setEnabled(true);
        }


        dd_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and changes nothing here. Unlike the restore step,
                // choosing Alvevex leaves the printer spinner on its current item, and that
                // item's text is still saved as printer_type.
                if (position == 1) {// for Alvevex
                    ext_printer.setChecked(false);
                    ext_printer.setEnabled(false);
                    dd_printer.setEnabled(false);
                    cvPairedList.setEnabled(false);
                } else if (position == 2 || position == 3) {// for mobile for Alvevex with external BT
                    // The card is enabled here even if the switch is off; PairedList checks the
                    // switch itself before it opens anything.
                    ext_printer.setEnabled(true);
                    dd_printer.setEnabled(true);
                    cvPairedList.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Any check that fails returns before the first preference write, so a rejected submit
        // stores nothing.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Shows the error by rewriting the selected item's own text in red and moving
                // focus to the spinner, rather than by showing a dialog.
                if (dd_device.getSelectedItemPosition() == 0) {
                    TextView errorText = (TextView) dd_device.getSelectedView();
                    errorText.setError("");
                    errorText.setTextColor(getResources().getColor(R.color.Red));//just to highlight that this is an error
                    errorText.setText("Device type field is require");//changes the selected item text to this
                    dd_device.setFocusable(true);
                    dd_device.setFocusableInTouchMode(true);
                    dd_device.requestFocus();
                } else {

                    String save_Weighment_Flag = "";
                    String save_Weighment_Flag_For_tare = "";

                    String saveDigitizerType = "";
                    // Defaults: the digitizer is stored as an empty string unless it is required,
                    // and the external printer flag starts at "0".
                    String saveFlagForExtPrinter = "0";
                    String saved_weighment_flag = GalveZoUtils.readDataInSharedPreferences("weighment_flag", ConfigDevice_PrinterActivity.this);
                    String saved_WeighmentFlagForTare = GalveZoUtils.readDataInSharedPreferences("Weighment_Flag_For_Tare", ConfigDevice_PrinterActivity.this);
                    // A digitizer is required only when either stored weighment flag contains "1".
                    // For example, weighment_flag "1" with the digitizer at position 0 shows the
                    // error and saves nothing.
                    if (saved_weighment_flag.contains("1") || saved_WeighmentFlagForTare.contains("1")) {
                        if (dd_digitizer.getSelectedItemPosition() == 0) {
                            TextView errorText = (TextView) dd_digitizer.getSelectedView();
                            errorText.setError("");
                            errorText.setTextColor(getResources().getColor(R.color.Red));//just to highlight that this is an error
                            errorText.setText("Digitizer type is require");//changes the selected item text to this
                            dd_digitizer.setFocusable(true);
                            dd_digitizer.setFocusableInTouchMode(true);
                            dd_digitizer.requestFocus();
                            return;
                        } else {
                            saveDigitizerType = dd_digitizer.getSelectedItem().toString();
                        }
                    }
                    if (dd_device.getSelectedItemPosition() == 0) {
                        TextView errorText = (TextView) dd_device.getSelectedView();
                        errorText.setError("");
                        errorText.setTextColor(getResources().getColor(R.color.Red));//just to highlight that this is an error
                        errorText.setText("Device type field is require");//changes the selected item text to this
                        dd_device.setFocusable(true);
                        dd_device.setFocusableInTouchMode(true);
                        dd_device.requestFocus();
                        return;
                    }
                    // Mobile and Alvevex with external BT need a printer type other than position
                    // 0, and the switch then decides whether "1" or "0" is stored as the external
                    // printer flag.
                    if (dd_device.getSelectedItemPosition() == 2 || dd_device.getSelectedItemPosition() == 3) { //for Mobile & For Alvevex with external BT
                        if (dd_printer.getSelectedItemPosition() == 0) {
                            TextView errorText = (TextView) dd_printer.getSelectedView();
                            errorText.setError("");
                            errorText.setTextColor(getResources().getColor(R.color.Red));//just to highlight that this is an error
                            errorText.setText("Printer type field is require");//changes the selected item text to this
                            dd_printer.setFocusable(true);
                            dd_printer.setFocusableInTouchMode(true);
                            dd_printer.requestFocus();
                            return;
                        } else {
                            if (!ext_printer.isChecked()) {
                                saveFlagForExtPrinter = "0";// not using Printer
                            } else {
                                saveFlagForExtPrinter = "1";// using Printer
                            }

                            // Mobile and Alvevex with external BT always reset both weighment
                            // flags to "0". Alvevex keeps whatever was stored.
                            save_Weighment_Flag = "0";
                            save_Weighment_Flag_For_tare = "0";
                        }
                    } else if (dd_device.getSelectedItemPosition() == 1) {// for Alvevex, keep the stored weighment flags
                        save_Weighment_Flag = saved_weighment_flag;
                        save_Weighment_Flag_For_tare = saved_WeighmentFlagForTare;
                        saveFlagForExtPrinter = "0";
                    } else {
                        save_Weighment_Flag = "";
                        save_Weighment_Flag_For_tare = "";
                        saveFlagForExtPrinter = "";
                    }
                    // If the printer text differs from the value read when the screen opened, the
                    // stored "printer" value is blanked and the shared Bluetooth socket in
                    // Constants is closed. For example, opening with Amigos saved and submitting
                    // with the Alvevex printer takes this path. A failure while closing is only
                    // logged, so saving goes on.
                    if (!saved_printer_type.equalsIgnoreCase(String.valueOf(dd_printer.getSelectedItem()))) {
                        GalveZoUtils.saveDataInSharedPreferences("printer", "", ConfigDevice_PrinterActivity.this);
                        try {
                            if (Constants.mBluetoothSocket != null) {
                                Constants.mBluetoothSocket.close();
                            }
                        } catch (Exception exe) {
                            Log.e("Tag", "Exe ", exe);
                        }
                    }
                    // All six keys are written together and locally before any server call, so
                    // they stay saved even if the request below fails or there is no connection.
                    GalveZoUtils.saveDataInSharedPreferences("weighment_flag", save_Weighment_Flag, ConfigDevice_PrinterActivity.this);
                    GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", save_Weighment_Flag_For_tare, ConfigDevice_PrinterActivity.this);
                    GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", saveFlagForExtPrinter, ConfigDevice_PrinterActivity.this);
                    GalveZoUtils.saveDataInSharedPreferences("device_type", String.valueOf(dd_device.getSelectedItem()), ConfigDevice_PrinterActivity.this);
                    GalveZoUtils.saveDataInSharedPreferences("printer_type", String.valueOf(dd_printer.getSelectedItem()), ConfigDevice_PrinterActivity.this);
                    GalveZoUtils.saveDataInSharedPreferences("digitizer_type", saveDigitizerType, ConfigDevice_PrinterActivity.this);
                    Toast.makeText(ConfigDevice_PrinterActivity.this, "Data Saved", Toast.LENGTH_LONG).show();
                    // An "Offline" value of "yes" in any letter case skips the server and reopens
                    // Login as a new task with the back stack cleared.
                    String offlineMode = GalveZoUtils.readDataInSharedPreferences("Offline", ConfigDevice_PrinterActivity.this);
                    if (offlineMode.equalsIgnoreCase("yes")) {
                        Intent intent = new Intent(ConfigDevice_PrinterActivity.this, Login.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);// offline
                    } else {
                        UpdateDeviceTypeAPI();// ONLINE
                    }
                }
            }
        });
    }

    /**
     * Takes a View and uses the external printer switch and the device spinner to decide whether
     * to open the paired Bluetooth printer list or to show an error alert.
     */
    public void PairedList(View view) {
        Switch ext_printer = findViewById(R.id.externalPrinter);

        // Checks the switch first, so with the switch off the user sees the switch message even
        // when the device type is also wrong.
        if (!ext_printer.isChecked()) {
            GalveZoUtils.showAlert(ConfigDevice_PrinterActivity.this, getString(R.string.error), "Please enable External Printer / Bluetooth Printer switch first.", null);
            return;
        }

        // The paired-device list opens only for Mobile (position 2), not for Alvevex with
        // external BT, even though that type also enables the switch and card.
        if (dd_device.getSelectedItemPosition() != 2) {
            GalveZoUtils.showAlert(ConfigDevice_PrinterActivity.this, getString(R.string.error), "DevicePlease select Device type (MOBILE) and then try again.", null);
            return;
        }
        if (ext_printer.isChecked() && dd_device.getSelectedItemPosition() == 2) {// for Mobile & Enable Bluetooth

            Intent intent = new Intent(ConfigDevice_PrinterActivity.this, BluetoothPrinterActivity.class);// open next List view of paired device
            startActivity(intent);
        } else {
            GalveZoUtils.showAlert(ConfigDevice_PrinterActivity.this, getString(R.string.error), "Please enable External Printer / Bluetooth Printer switch first.\n\nPlease select Device type (MOBILE) and then try again.", null);
        }

    }


    /**
     * Sends the chosen device type to the server and returns to Login on success. It needs
     * Constants.Internet; without it, only a no-internet alert is shown and nothing is sent,
     * although the preferences are already saved by then.
     */
    public void UpdateDeviceTypeAPI() {
        if (Constants.Internet) {
            Baseauthentication();
            int deviceType;
            // The server only distinguishes Alvevex (1) from everything else (0).
            if (dd_device.getSelectedItemPosition() == 1) {
                deviceType = 1;// For Alvevex
            } else {
                deviceType = 0;// For Mobile & For Alvevex with external BT
            }
            // The request body holds the Android ID from Application, factoryID from the stored
            // factory_id value, and the numeric deviceType.
            JSONObject params = new JSONObject();
            try {
                params.put("androidID", ((Application) getApplication()).getAndroidId(ConfigDevice_PrinterActivity.this));
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ConfigDevice_PrinterActivity.this));
                params.put("deviceType", deviceType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(params));

            // Posts to BASEURL plus the PostUpdateDeviceType path, and the callback handles the
            // raw response string.
            ApiRequest.Call_Api(ConfigDevice_PrinterActivity.this, Constants.BASEURL + "Api/PostUpdateDeviceType", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    // The loader is cancelled before parsing, so it is dismissed even when the
                    // response is not valid JSON.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject res = new JSONObject(resp);
                        // getString throws if success or message is missing, which leads to the
                        // catch below; it returns the value as text, so either a JSON true or the
                        // string "true" passes the check.
                        String success = res.getString("success");
                        String message = res.getString("message");

                        if (success.equals("true")) {

                            // device_type is written again with the current selection before Login
                            // is reopened as a new task with the back stack cleared.
                            GalveZoUtils.saveDataInSharedPreferences("device_type", String.valueOf(dd_device.getSelectedItem()), ConfigDevice_PrinterActivity.this);

                            Intent intent = new Intent(ConfigDevice_PrinterActivity.this, Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // On a refusal the server's message is shown and the screen stays
                            // open; the preferences saved before the request are not rolled back.
                            GalveZoUtils.showAlert(ConfigDevice_PrinterActivity.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(ConfigDevice_PrinterActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }
}

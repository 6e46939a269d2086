/*
 * Shows a report menu for a weighing centre: each button either opens a list or lookup screen, or
 * asks for a date and then builds a report from it. Most online-only buttons first check that the
 * "Offline" preference is not "yes" and that the mobile or Wi-Fi network reports CONNECTED.
 * Date-driven buttons set one of three flags and open CalenderDialog; onDateSet reads those flags
 * to open a challan or purchy list, post a centre summary through ConfirmDialog, or fetch and
 * print the variety-wise summary. That summary goes from printSummaryAPI into
 * addDataToReportModelList, which fills the shared reportModels list and sends it to the built-in
 * or Bluetooth printer according to device_type and ext_printer. "Data of the day" asks the server
 * for today's totals and falls back to totals stored in preferences, marking those with " (L)".
 */
package com.galvezo.centreweighmentweb.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Dialog.CalenderDialog;
import com.galvezo.centreweighmentweb.Model.ReportModel;
import com.galvezo.centreweighmentweb.Models.DialogListener;
import com.galvezo.centreweighmentweb.Models.DialogListenerPrinter;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.ConfirmDialog;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.OptionsEnum;
import com.galvezo.centreweighmentweb.databinding.ActivityReportMenuBinding;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the date listener for CalenderDialog and as both the yes and no handler of
 * the Bluetooth printer prompt, so the dialogs report back into this activity's fields.
 */
public class ReportMenu extends BaseActivity implements DatePickerDialog.OnDateSetListener, DialogListenerPrinter {

    /**
     * View binding whose root becomes the content view, so every button listener below is attached
     * through it.
     */
    ActivityReportMenuBinding binding;
    String centercode;
    /**
     * Kept as a field because the PostCentreSummaryAPI callback dismisses it after a successful
     * save; a new dialog replaces it each time a save-summary date is picked.
     */
    ConfirmDialog confirmDialog;
    /**
     * Set to 152 by the print-summary button and to the CENTRE_SUMMARY order before a save is
     * posted.
     */
    int type = 0;
    /**
     * Holds the last picked date as dd-MM-yyyy; it is sent as the summary date and printed as the
     * third header line.
     */
    String selectedDate = "";
    /**
     * Rows of the printed variety summary; cleared on each successful summary response and then
     * refilled by addDataToReportModelList.
     */
    ArrayList<ReportModel> reportModels=new ArrayList<>();
    /**
     * "1" turns on the external Bluetooth printer path; answering no on the printer prompt sets it
     * to "0" here and in preferences.
     */
    String ext_printer ="";
    /**
     * Compared with the mobile, alvevex and alvevex_with_external_BT string resources to choose
     * how, or whether, to print.
     */
    String device_type="";
    /**
     * True when the picked date should save a centre summary rather than print one.
     */
    Boolean SaveCentreSummaryCheck=false;


    long request_id = 0;
    /**
     * Both point at this activity and are passed to showAlertBLPrint, so the prompt's answers
     * arrive in onConfirmClickedPrinteryes and onConfirmClickedPrinterno.
     */
    DialogListenerPrinter dialogListenerPrinteryes;
    DialogListenerPrinter dialogListenerPrinterno;
    /**
     * Each date button sets ChallanListCheck, TareListCheck and SaveCentreSummaryCheck so that at
     * most one is true before the picker opens; onDateSet tests them in that order and prints the
     * summary when all are false.
     */
    Boolean ChallanListCheck=false,TareListCheck=false,printSummaryReportCheck=false,PendingDepartureListCheck=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_menu);
        binding = ActivityReportMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((Application)getApplication()).getBackGroundColorOfApplication();

        dialogListenerPrinteryes = this;
        dialogListenerPrinterno = this;
        device_type = GalveZoUtils.readDataInSharedPreferences("device_type",this);
        ext_printer=GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer",this);


        GalveZoUtils.readDataInSharedPreferences("usercode", getApplicationContext());
        centercode = GalveZoUtils.readDataInSharedPreferences("centercode", getApplicationContext());

        // The stored totals are read before the branch because they serve both as the offline
        // display and as the fallback when the server call fails.
        binding.seeAllDataOfToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String Total_Arrival=GalveZoUtils.readDataInSharedPreferences("Total_Arrival",ReportMenu.this);
                String  Total_Departure=GalveZoUtils.readDataInSharedPreferences("Total_Departure",ReportMenu.this);
                String Total_Gross=GalveZoUtils.readDataInSharedPreferences("Total_Gross",ReportMenu.this);
                String Total_Tare=GalveZoUtils.readDataInSharedPreferences("Total_Tare",ReportMenu.this);
                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",ReportMenu.this);
                // With Offline set to "yes" the stored totals are shown at once with the " (L)"
                // suffix and no request is made.
                if (OfflineValue.equalsIgnoreCase("yes")) {
                    SeeDataOfDayOffline(Total_Arrival,Total_Departure,Total_Gross,Total_Tare," (L)");
                } else {
                    SeeDataOfDayAPI(Total_Arrival,Total_Departure,Total_Gross,Total_Tare);
                }
            }
        });

        binding.getVillageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",getApplicationContext());
                // Online-only guard: when offline mode is on or neither network is CONNECTED, the
                // click does nothing and shows no message.
                if (!OfflineValue.equalsIgnoreCase("yes")) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || wifi.getState() == NetworkInfo.State.CONNECTED) {
                        Intent intent = new Intent(ReportMenu.this, GetTicketActivity.class);
                        // The boolean extra tells GetTicketActivity which lookup was chosen; the
                        // grower and ticket buttons open the same screen with their own extras.
                        intent.putExtra("get_village", true);
                        startActivity(intent);
                    }
                }

            }
        });


        binding.getGrowerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",getApplicationContext());
                if (!OfflineValue.equalsIgnoreCase("yes")) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || wifi.getState() == NetworkInfo.State.CONNECTED) {
                        Intent intent = new Intent(ReportMenu.this, GetTicketActivity.class);
                        // Same guard and screen as the village button, with the grower extra.
                        intent.putExtra("get_grower", true);
                        startActivity(intent);
                    }
                }

            }
        });

        binding.getTicketNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",getApplicationContext());
                if (!OfflineValue.equalsIgnoreCase("yes")) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || wifi.getState() == NetworkInfo.State.CONNECTED) {
                        Intent intent = new Intent(ReportMenu.this, GetTicketActivity.class);
                        // Same guard and screen, with the ticket number extra.
                        intent.putExtra("get_ticketno", true);
                        startActivity(intent);
                    }
                }

            }
        });

        binding.printSummaryReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Printer checks run only for the mobile and alvevex_with_external_BT types; other
                // types go straight to the date picker, and printing is sorted out after the data
                // arrives.
                if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                    if (ext_printer.equalsIgnoreCase("1")) {

                        try {
                            // A socket that exists with any state other than "Disconnected" lets
                            // the flow continue to the picker; otherwise the prompt offers to
                            // connect a printer or turn off external printing, and the click ends
                            // there.
                            if (Constants.mBluetoothSocket != null && !Constants.BluetoothConnectivity.equalsIgnoreCase("Disconnected")) {

                            } else {
                                GalveZoUtils.showAlertBLPrint(ReportMenu.this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                                return;
                            }
                        } catch (Exception e) {
                            // An exception only shows a toast; the flow still goes on to open the
                            // date picker.
                            Toast.makeText(ReportMenu.this, "error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With external printing off, a mobile-type device has no printer, so an
                        // error is shown and no date is asked for.
                        GalveZoUtils.showAlert(ReportMenu.this, getString(R.string.error), getString(R.string.printer_error), null);
                        return;
                    }

                }

                // Clearing all three flags sends onDateSet to its last branch, which fetches and
                // prints the summary.
                ChallanListCheck = false;
                TareListCheck = false;
                SaveCentreSummaryCheck = false;
                type = 152;
                CalenderDialog dialog = new CalenderDialog();
                dialog.show(getSupportFragmentManager(), "DATE PICK");
            }
        });


        // No offline or network check is made here; onDateSet does it after the date is chosen and
        // shows nothing when it fails.
        binding.saveCsummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveCentreSummaryCheck = true;
                ChallanListCheck = false;
                TareListCheck = false;
                CalenderDialog dialog = new CalenderDialog();
                dialog.show(getSupportFragmentManager(), "DATE PICK");
            }
        });

        // The gross list needs no date, so the list screen is opened directly with its extra.
        binding.getGrossList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",getApplicationContext());
                if (!OfflineValue.equalsIgnoreCase("yes")) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                            wifi.getState() == NetworkInfo.State.CONNECTED) {
                         Intent intent = new Intent(ReportMenu.this, GrossChallanPurchyListActivity.class);
                        intent.putExtra("get_gross_list", true);
                        startActivity(intent);
                    }
                }

            }
        });


        // Opens the same list screen as the gross list, with the pending-departure extra and no
        // date.
        binding.getPendingDepartureList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",getApplicationContext());
                if (!OfflineValue.equalsIgnoreCase("yes")) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                            wifi.getState() == NetworkInfo.State.CONNECTED) {
                         Intent intent = new Intent(ReportMenu.this, GrossChallanPurchyListActivity.class);
                        intent.putExtra("get_pending_departure_list", true);
                        startActivity(intent);
                    }
                }

            }
        });

        // The flags are set only when online; offline, no picker appears and the old flag values
        // stay.
        binding.getChallanList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",getApplicationContext());
                if (!OfflineValue.equalsIgnoreCase("yes")) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                            wifi.getState() == NetworkInfo.State.CONNECTED) {
                        ChallanListCheck = true;
                        TareListCheck = false;
                        SaveCentreSummaryCheck = false;
                        CalenderDialog dialog = new CalenderDialog();
                        dialog.show(getSupportFragmentManager(), "DATE PICK");
                    }
                }

            }
        });

        // The purchy list is driven by TareListCheck, so onDateSet opens the list screen with the
        // get_purchy_list extra.
        binding.getPurchyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String OfflineValue=GalveZoUtils.readDataInSharedPreferences("Offline",getApplicationContext());
                if (!OfflineValue.equalsIgnoreCase("yes")) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || wifi.getState() == NetworkInfo.State.CONNECTED) {
                        TareListCheck = true;
                        ChallanListCheck = false;
                        SaveCentreSummaryCheck = false;
                        CalenderDialog dialog = new CalenderDialog();
                        dialog.show(getSupportFragmentManager(), "DATE PICK");
                    }
                }

            }
        });

    }

    /**
     * Turns each element of the response's "data" array into a ReportModel and appends it to
     * reportModels, so the caller must clear the list first. For example tareSlipFound "12" and
     * netWeight "345.5" become a purchy count of 12 and a weight of 345.5. A missing key or a
     * number that will not parse throws into the catch at the end: rows already added stay in the
     * list and nothing is printed.
     */
    private void addDataToReportModelList(JSONObject responce) {

        JSONArray dataArray = null;
        try {
            dataArray = responce.getJSONArray("data");
            // An empty array skips the loop, but the header is still built and a summary with no
            // rows is printed.
            if (dataArray.length() > 0) {

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    String varietyCode = jsonObject.getString("varietyCode");
                    String varietyName = jsonObject.getString("varietyName");
                    String tareSlipFound = jsonObject.getString("tareSlipFound");
                    String netWeight = jsonObject.getString("netWeight");

                    ReportModel reportModel = new ReportModel();
                    reportModel.setVarietyCode(varietyCode);
                    reportModel.setVarietyName(varietyName);
                    reportModel.setPurchyFound(Integer.parseInt(tareSlipFound));
                    reportModel.setNetWeight(Double.parseDouble(netWeight));
                    reportModels.add(reportModel);
                }

            }
            // Five header lines: the centre code with two leading spaces, the centre name, the
            // report date, the time of printing and the two-line title.
            String[] SummaryHeader = {"  " + GalveZoUtils.readDataInSharedPreferences("centercode", this), GalveZoUtils.readDataInSharedPreferences("center_name", this), selectedDate, new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date()), "  VARIETY WISE WEIGHT \n  SUMMARY"};

            // The alvevex device prints on its own printer without a Bluetooth check.
            if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))) {
                // The alvevex device prints on its own printer, with no Bluetooth socket involved.
                String summaryString = GalveZoUtils.printDataForSummary(SummaryHeader, reportModels);
                PrintSlip.PrintAtPrinter(summaryString);
            }  else if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                if (ext_printer.equalsIgnoreCase("1")) {
                    // Printing needs a socket and a state equal to "Connected", ignoring case;
                    // otherwise the same connect-or-disable prompt as the button is shown and this
                    // summary is not printed.
                    if (Constants.mBluetoothSocket != null && Constants.BluetoothConnectivity.equalsIgnoreCase("Connected")) {
                        String summaryString = GalveZoUtils.printDataForSummary(SummaryHeader, reportModels);
                        PrintSlip.PrintAtBTPrinter(summaryString);
                    } else {
                        GalveZoUtils.showAlertBLPrint(ReportMenu.this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                    }
                } else {
                    GalveZoUtils.showAlert(ReportMenu.this, getString(R.string.error), getString(R.string.printer_error), null);
                }
            } else {
                // Any other device type has no print path, so only a toast is shown.
                Toast.makeText(this, "No printer connected", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // getInstance starts from now, and only the year, month and day are replaced; the
        // date-only format below drops the time of day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, day);
        selectedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(c.getTime());
        // The date-only dd-MM-yyyy form is the value sent to the server, passed to the list
        // screens and printed.
        selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime());

        // Flags are checked in this fixed order; the first true one decides the action.
        if (ChallanListCheck) {
            Intent intent = new Intent(ReportMenu.this, GrossChallanPurchyListActivity.class);
            intent.putExtra("get_challan_list", true);
            intent.putExtra("date", selectedDate);
            startActivity(intent);
        } else if (TareListCheck) {

            Intent intent = new Intent(ReportMenu.this, GrossChallanPurchyListActivity.class);
            intent.putExtra("get_purchy_list", true);
            intent.putExtra("date", selectedDate);
            startActivity(intent);

        } else if (SaveCentreSummaryCheck) {
            // The dialog takes the application's background colour and the CENTRE_SUMMARY title.
            String color_code = ((Application)getApplication()).getBackGroundColorOfApplication();
            confirmDialog = new ConfirmDialog(ReportMenu.this,
                    OptionsEnum.CENTRE_SUMMARY.getTitle(), color_code);
            String OfflineValue = GalveZoUtils.readDataInSharedPreferences("Offline", getApplicationContext());
            // When offline mode is on or no network is CONNECTED, the dialog is never shown and
            // the picked date is dropped.
            if (!OfflineValue.equalsIgnoreCase("yes")) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                        wifi.getState() == NetworkInfo.State.CONNECTED) {
                    confirmDialog.setOnItemClickListener(new DialogListener() {
                        @Override
                        public void onConfirmClicked() {
                            // Both fields must be non-empty; setError marks the field, and the
                            // dialog stays open so the user can fill it in and confirm again.
                            if (confirmDialog.balance_qty.getText().toString().length() == 0) {
                                confirmDialog.balance_qty.setError("Enter Balance Qty");
                            } else if (confirmDialog.dispatch.getText().toString().length() == 0) {
                                confirmDialog.dispatch.setError("Enter Truck Dispatch");
                            } else {
                                type = OptionsEnum.CENTRE_SUMMARY.getOrder();
                                PostCentreSummaryAPI(confirmDialog.balance_qty.getText().toString(),
                                        confirmDialog.dispatch.getText().toString(), selectedDate);
                            }
                        }
                    });
                    confirmDialog.show();
                }
            }
        } else {
            // All flags false: the print-summary path, reached from the print button.
            printSummaryAPI(selectedDate);
        }

    }

    /**
     * Takes a View so it can act as a click handler, and performs the default back action.
     */
    public void ClickBack(View view) {
        super.onBackPressed();
    }
    @Override
    public void onConfirmClickedPrinteryes() {
        Intent in = new Intent(ReportMenu.this, BluetoothPrinterActivity.class);
        startActivity(in);
    }

    @Override
    public void onConfirmClickedPrinterno() {
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "0", this);
        ext_printer = "0";
    }
    
    /**
     * Posts the balance quantity, truck dispatch and summary date with the factory, device, season
     * and centre identifiers. It runs only when Constants.Internet is true and otherwise shows the
     * no-internet alert. A JSONException while building is only printed, and the request is sent
     * with the keys that were added.
     */
    public void PostCentreSummaryAPI(String balance_qty, String dipatch_qty, String summaryDate) {

        if (Constants.Internet) {

            Baseauthentication();
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReportMenu.this));
                parameters.put("AndroidID", ((Application) getApplication()).getAndroidId(ReportMenu.this));
                parameters.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", ReportMenu.this));
                parameters.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", ReportMenu.this));
                parameters.put("CentreSummaryDate", summaryDate);
                parameters.put("balanceWeight", balance_qty);
                parameters.put("truckDispatch", dipatch_qty);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(parameters));

            ApiRequest.Call_Api(ReportMenu.this, Constants.BASEURL + "Api/PostCentreSummary", parameters, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        // getString returns the text form of a JSON boolean, so both true and
                        // "true" pass the check below.
                        String sucess = jsonObject.getString("success");
                        String message = jsonObject.getString("message");


                        if (sucess.equals("true")) {

                            // Totals are read only on success; if either key is missing the catch
                            // runs, no alert appears and the dialog stays open.
                            String totalCount = jsonObject.getString("totalCount");
                            String totalWeight = jsonObject.getString("totalWeight");

                            GalveZoUtils.showAlert(ReportMenu.this, getString(R.string.success), "Data Saved Successfully.\n\nTotal Count: "+totalCount+"\nTotal Weight: "+totalWeight, null);

                            // The dialog is dismissed only after a successful save, so on a server
                            // error the entered values remain for another try.
                            confirmDialog.dismiss();
                        } else {
                            GalveZoUtils.showAlert(ReportMenu.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);

        } else {
            GalveZoUtils.showAlert(ReportMenu.this, getString(R.string.error), getString(R.string.no_internet), null);
        }

    }

    /**
     * Asks the server for the centre summary of the given date; on success the rows are parsed and
     * printed by addDataToReportModelList. It is gated on Constants.Internet like the save call,
     * and a failed response shows the server's message without printing.
     */
    public void printSummaryAPI(String summaryDate) {
        if (Constants.Internet) {

            Baseauthentication();
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReportMenu.this));
                parameters.put("AndroidID", ((Application) getApplication()).getAndroidId(ReportMenu.this));
                parameters.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", ReportMenu.this));
                parameters.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", ReportMenu.this));
                parameters.put("centreSummaryDate", summaryDate);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(parameters));

            ApiRequest.Call_Api(ReportMenu.this, Constants.BASEURL + "Api/GetCentreSummary", parameters, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        String sucess = jsonObject.getString("success");
                        String message = jsonObject.getString("message");


                        if (sucess.equals("true")) {

                            // Clearing first keeps rows from an earlier print out of this one,
                            // since addDataToReportModelList only appends.
                            reportModels.clear();
                            addDataToReportModelList(jsonObject);

                        } else {
                            GalveZoUtils.showAlert(ReportMenu.this, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);

        } else {
            GalveZoUtils.showAlert(ReportMenu.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Fetches today's arrival, departure, gross and tare totals and shows them; every failure path
     * shows the four stored values passed in, marked with " (L)". It builds its own Volley request
     * instead of using ApiRequest, so that error callbacks can trigger that fallback.
     */
    public void SeeDataOfDayAPI(String tarrivval, String tdeparture, String tgross, String ttare) {

        // Formats the device's current date as dd-MM-yyyy; no date is picked for this report.
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        if (Constants.Internet) {
            // The loader shown here is cancelled in both the success and the error listener.
            GalveZoUtils.Show_loader(this);
            Baseauthentication();
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", ReportMenu.this));
                parameters.put("reportDate", simpleDate.format(new Date()));
                parameters.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", ReportMenu.this));
                parameters.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", ReportMenu.this));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("SeeDataOfDayAPI", "SeeDataOfDayAPI req: " + parameters);

            // Captured as a final string so the anonymous request's getBody can send it.
            final String requestBody = parameters.toString();
            // A queue of its own for this one request, stopped once the request has its answer.
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

            StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.BASEURL + "Api/GetDataOfTheDay", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("SeeDataOfDayAPI", "SeeDataOfDayAPI res: " + response);
                    GalveZoUtils.cancel_loader();
                    requestQueue.stop();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String sucess = jsonObject.getString("success");
                        String message = jsonObject.getString("message");


                        // Only a success of "true" shows server totals, with an empty suffix; any
                        // other answer or a parse failure falls back to the stored totals.
                        if (sucess.equals("true")) {

                            String totalArrival = jsonObject.getString("totalArrival");
                            String totalDeparture = jsonObject.getString("totalDeparture");
                            String Totalgross = jsonObject.getString("totalGross");
                            String Totaltare = jsonObject.getString("totalTare");

                            SeeDataOfDayOffline(totalArrival, totalDeparture, Totalgross, Totaltare, "");

                        } else {
                            SeeDataOfDayOffline(tarrivval, tdeparture, tgross, ttare, " (L)");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        SeeDataOfDayOffline(tarrivval, tdeparture, tgross, ttare, " (L)");
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    GalveZoUtils.cancel_loader();
                    requestQueue.stop();
                    // Any Volley error, including timeouts and HTTP error codes, shows the stored
                    // totals.
                    SeeDataOfDayOffline(tarrivval, tdeparture, tgross, ttare, " (L)");

                    // timeouts and connection failures carry no network response
                    NetworkResponse response = error.networkResponse;
                    if (response != null && (response.statusCode == 404 || response.statusCode == 500 || error instanceof TimeoutError || error instanceof NetworkError || error instanceof ParseError || error instanceof AuthFailureError)) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // Sends the JWT saved in preferences as a Bearer token with every attempt,
                    // including the retry.
                    headers.put("Authorization", "Bearer " + GalveZoUtils.readDataInSharedPreferences("jwttoken", ReportMenu.this));
                    Log.d(Variables.tag, String.valueOf(headers.keySet()));
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the JSON body so the server parses the UTF-8 bytes returned by
                    // getBody.
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

            };

            // A 10-second timeout, one retry and a backoff multiplier of 1 give the retry a
            // 20-second timeout, so the fallback can take about 30 seconds to appear.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
            // No caching, so each tap asks the server again instead of reusing an earlier answer.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        } else {
            // With Constants.Internet false no request is made, and the stored totals are shown
            // straight away.
            SeeDataOfDayOffline(tarrivval, tdeparture, tgross, ttare, " (L)");
        }

    }

    /**
     * Builds four lines, each a bold label followed by its value and split by line breaks, then
     * shows them through Html.fromHtml in a cancelable dialog. The values are inserted as given,
     * so "10" for arrivals appears as "Total Arrival :10" with the label in bold.
     */
    public void SeeDataOfDayOffline(String tarrivval, String tdeparture, String tgross, String ttare, String titleSuffix) {

        String htmlTxt = "";
        htmlTxt = htmlTxt.concat("<b> Total Arrival :");
        htmlTxt = htmlTxt.concat("</b>");
        htmlTxt = htmlTxt.concat(tarrivval);

        htmlTxt = htmlTxt.concat("<br/>");

        htmlTxt = htmlTxt.concat("<b> Total Departure :");
        htmlTxt = htmlTxt.concat("</b>");
        htmlTxt = htmlTxt.concat(tdeparture);

        htmlTxt = htmlTxt.concat("<br/>");

        htmlTxt = htmlTxt.concat("<b> Total Gross :");
        htmlTxt = htmlTxt.concat("</b>");
        htmlTxt = htmlTxt.concat(tgross);

        htmlTxt = htmlTxt.concat("<br/>");

        htmlTxt = htmlTxt.concat("<b> Total Tare :");
        htmlTxt = htmlTxt.concat("</b>");
        htmlTxt = htmlTxt.concat(ttare);

        AlertDialog.Builder builder = new AlertDialog.Builder(ReportMenu.this);
        builder.setCancelable(true);
        // The suffix tells the user where the numbers came from: an empty suffix for server totals
        // and " (L)" for the stored ones.
        builder.setTitle("Data Of The Day"+titleSuffix);
        builder.setMessage(Html.fromHtml(htmlTxt));
        // The OK button has no action of its own; pressing it only closes the dialog.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}

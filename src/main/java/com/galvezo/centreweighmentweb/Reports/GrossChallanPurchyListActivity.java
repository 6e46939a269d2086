/*
 * Shows one of four server-fetched lists (gross slips, challans, tare slips or pending departures)
 * in a single RecyclerView, picked by boolean intent extras. onCreate reads the flags and the
 * date, keeps the first true flag in the order gross, pending departure, challan, tare, and shows
 * that section's header. It then creates the matching list and adapter and calls the matching
 * Get...API method. Each of those POSTs a JSON body of factory, season, device and centre
 * identifiers (plus the date for challan and tare), and its callback fills the list and attaches
 * the adapter. PrintReport later formats the challan or tare list through GalveZoUtils for a
 * built-in or Bluetooth printer, and the printer prompt answers back through the
 * DialogListenerPrinter methods.
 */
package com.galvezo.centreweighmentweb.Reports;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvezo.centreweighmentweb.Adapters.ChallanListAdapter;
import com.galvezo.centreweighmentweb.Adapters.GrossListAdapter;
import com.galvezo.centreweighmentweb.Adapters.PendingDepartureListAdapter;
import com.galvezo.centreweighmentweb.Adapters.TareListAdapter;
import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Model.ChallanListModel;
import com.galvezo.centreweighmentweb.Model.GrossListModel;
import com.galvezo.centreweighmentweb.Model.PendingDepartureModal;
import com.galvezo.centreweighmentweb.Model.TareListModel;
import com.galvezo.centreweighmentweb.Models.DialogListenerPrinter;
import com.galvezo.centreweighmentweb.Printer.BluetoothPrinterActivity;
import com.galvezo.centreweighmentweb.Printer.PrintSlip;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.databinding.ActivityGetTicketBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DialogListenerPrinter so the Bluetooth printer prompt raised from PrintReport can
 * hand the user's choice back to this activity.
 */
public class GrossChallanPurchyListActivity extends BaseActivity implements DialogListenerPrinter {

    View appBarLayout;
    ImageView backBtn;
    TextView headerText;
    LinearLayout grosslistview,challanlistview,tarelistview,pending_departurelistview;
    Button btprint;
    String centercode;
    /**
     * Set from intent extras in onCreate, which loads the first true one in the order gross,
     * pending departure, challan, tare, while PrintReport looks only at ChallanCheck and then
     * TareCheck.
     */
    boolean GrossCheck=false, ChallanCheck=false, TareCheck=false, PendingDepartureCheck = false;
    /**
     * Taken from the "date" extra; only the challan and tare requests send it, as chalanDate and
     * tareDate.
     */
    String date;
    /**
     * One RecyclerView is shared by all four reports; whichever request succeeds with rows
     * attaches its own adapter here.
     */
    private RecyclerView mRecyclerView;
    /**
     * Only the list for the report chosen in onCreate is created, and the others stay null; the
     * callbacks append to that instance and its adapter reads the same list.
     */
    private ArrayList<GrossListModel> mGrossList;
    private ArrayList<ChallanListModel> mChallanList;
    private ArrayList<TareListModel> mTareList;
    private ArrayList<PendingDepartureModal> mPendingDepartureList;
    private GrossListAdapter mGrossListAdapter;
    private ChallanListAdapter mChallanListAdapter;
    private TareListAdapter mTareListAdapter;
    private PendingDepartureListAdapter mPendingDepartureListAdapter;
    /**
     * Set to 305, 304 or 306 for the gross, challan and tare reports; the pending departure branch
     * leaves it at -1.
     */
    int type = -1;
    long request_id =0;

    ActivityGetTicketBinding binding;
    /**
     * Both point to this activity, so the yes and no buttons of the printer prompt land in
     * onConfirmClickedPrinteryes and onConfirmClickedPrinterno.
     */
    DialogListenerPrinter dialogListenerPrinteryes, dialogListenerPrinterno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gross_challan_purchy_list);
        dialogListenerPrinteryes = this;
        dialogListenerPrinterno = this;

        centercode = GalveZoUtils.readDataInSharedPreferences("centercode",getApplicationContext());
        appBarLayout = findViewById(R.id.appbarLayout);
        btprint = findViewById(R.id.btprint);
        grosslistview = findViewById(R.id.llgrosslistview);
        challanlistview = findViewById(R.id.llchallanlistview);
        tarelistview = findViewById(R.id.lltarelistview);
        pending_departurelistview = findViewById(R.id.llpendingDepartlistview);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // The vertical layout manager is set once here; each report later only swaps in its
        // adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Sections start hidden, and the chosen branch below makes its own section visible.
        grosslistview.setVisibility(View.GONE);
        challanlistview.setVisibility(View.GONE);
        tarelistview.setVisibility(View.GONE);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // Flags and date are read only when the intent carries extras; otherwise every flag stays
        // false, no branch below runs and the list stays empty.
        if(!getIntent().getExtras().isEmpty()){
            GrossCheck = getIntent().getBooleanExtra("get_gross_list",false);
            ChallanCheck = getIntent().getBooleanExtra("get_challan_list",false);
            TareCheck = getIntent().getBooleanExtra("get_purchy_list",false);
            PendingDepartureCheck = getIntent().getBooleanExtra("get_pending_departure_list",false);

            date = getIntent().getStringExtra("date");

        }
        // Because this is an else-if chain, only the first true flag in this order is loaded, even
        // if the caller set several.
        if(GrossCheck){
            headerText.setText(getResources().getString(R.string.get_gross_list));
            grosslistview.setVisibility(View.VISIBLE);
            challanlistview.setVisibility(View.GONE);
            tarelistview.setVisibility(View.GONE);
            pending_departurelistview.setVisibility(View.GONE);
            mGrossList = new ArrayList<>();
            mGrossListAdapter = new GrossListAdapter(getApplicationContext(), mGrossList);
            type = 305;
            GetGrossAPI();
        }else if(PendingDepartureCheck){
            headerText.setText(getResources().getString(R.string.get_departure_list));
            pending_departurelistview.setVisibility(View.VISIBLE);
            challanlistview.setVisibility(View.GONE);
            tarelistview.setVisibility(View.GONE);
            grosslistview.setVisibility(View.GONE);
            mPendingDepartureList = new ArrayList<>();
            mPendingDepartureListAdapter = new PendingDepartureListAdapter(getApplicationContext(), mPendingDepartureList);
            GetPendingDepartureAPI();

        }
        else if(ChallanCheck){
            // Challans always get the print button, unlike tares below.
            btprint.setVisibility(View.VISIBLE);
            headerText.setText(getResources().getString(R.string.get_challan_list));
            grosslistview.setVisibility(View.GONE);
            challanlistview.setVisibility(View.VISIBLE);
            tarelistview.setVisibility(View.GONE);
            pending_departurelistview.setVisibility(View.GONE);
            mChallanList = new ArrayList<>();
            mChallanListAdapter = new ChallanListAdapter(getApplicationContext(), mChallanList);
            type = 304;

            GetChallanAPI();
        }else if(TareCheck){

            // For tares the print button is shown only when Constants.INDIVIDUAL_FACTORY is false.
            if(!Constants.INDIVIDUAL_FACTORY)
                btprint.setVisibility(View.VISIBLE);

            headerText.setText(getResources().getString(R.string.get_purchy_list));
            grosslistview.setVisibility(View.GONE);
            challanlistview.setVisibility(View.GONE);
            tarelistview.setVisibility(View.VISIBLE);
            pending_departurelistview.setVisibility(View.GONE);
            mTareList = new ArrayList<>();
            mTareListAdapter = new TareListAdapter(getApplicationContext(), mTareList);
            type = 306;
            GetTareAPI();
        }
    }
    /**
     * Posts the factory, season, device and centre identifiers to Api/GetGrossList and turns each
     * returned row into a GrossListModel in mGrossList. It relies on onCreate having created
     * mGrossList and mGrossListAdapter, because the callback uses both. When Constants.Internet is
     * false, no request is made and a no-internet alert is shown instead.
     */
    public void GetGrossAPI(){
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject obj = new JSONObject();
            try {
                obj.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", GrossChallanPurchyListActivity.this));
                obj.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", GrossChallanPurchyListActivity.this));
                obj.put("androidID", ((Application) getApplication()).getAndroidId(this));
                obj.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", GrossChallanPurchyListActivity.this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(obj));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetGrossList", obj, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    // cancel_loader runs first, before any parsing, so it runs for every response;
                    // the later calls in the error paths repeat it.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject jr = new JSONObject(resp);
                        String success = jr.getString("success");
                        String message = jr.getString("message");


                        // The server's success value is compared as text, so only "true" takes
                        // this branch; anything else shows the server's message.
                        if (success.equals("true")) {

                            JSONArray dataArray = jr.getJSONArray("data");
                            // An empty data array leaves the adapter unattached, so the list area
                            // stays blank and no message is shown.
                            if(dataArray.length()>0) {
                                for (int i = 0; i < dataArray.length() ; i++)
                                {
                                    // Each getString throws JSONException on a missing key, and
                                    // the catch below then ends the loop before setAdapter, so
                                    // rows already added are never displayed.
                                    JSONObject row = dataArray.getJSONObject(i);

                                    String grossSlipNumber = row.getString("grossSlipNumber");
                                    String supplyTicketNo = row.getString("supplyTicketNo");
                                    String villageCode = row.getString("villageCode");
                                    String growerCode = row.getString("growerCode");
                                    String growerName = row.getString("growerName");
                                    String grossWeight = row.getString("grossWeight");
                                    String truckNumber = row.getString("truckNumber");

                                        // Gross rows get no serial number and no closing count
                                        // row, unlike the challan and tare reports.
                                        mGrossList.add(new GrossListModel(153,truckNumber,grossSlipNumber,supplyTicketNo,villageCode,growerCode,growerName,grossWeight));
                                }
                                // setAdapter comes after the loop, so the adapter binds the
                                // complete list at once.
                                mRecyclerView.setAdapter(mGrossListAdapter);
                                mGrossListAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An unsuccessful response shows the server's message field in an
                            // error alert and leaves the list unchanged.
                            GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), message, null);

                            GalveZoUtils.cancel_loader();
                        }
                    } catch (
                            JSONException e) {
                        // A malformed response or a missing field is only logged; the user sees no
                        // alert.
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            },Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }
    /**
     * Sends the same identifiers as GetGrossAPI plus chalanDate to Api/GetChalanList. It fills
     * mChallanList with numbered rows followed by one closing count row.
     */
    public void GetChallanAPI(){
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject obj = new JSONObject();
            try {
                obj.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", GrossChallanPurchyListActivity.this));
                obj.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", GrossChallanPurchyListActivity.this));
                obj.put("androidID", ((Application) getApplication()).getAndroidId(this));
                obj.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", GrossChallanPurchyListActivity.this));
                // org.json's put with a null value removes the key, so if the date extra was
                // absent the request simply goes out without chalanDate.
                obj.put("chalanDate",date);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(" chalan params", String.valueOf(obj));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetChalanList", obj, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject jr = new JSONObject(resp);
                        String success = jr.getString("success");
                        String message = jr.getString("message");


                        if (success.equals("true")) {

                            JSONArray dataArray = jr.getJSONArray("data");
                            if(dataArray.length()>0) {
                                for (int i = 0; i < dataArray.length() ; i++)
                                {
                                    JSONObject row = dataArray.getJSONObject(i);

                                    String truckNo = row.getString("truckNo");
                                    String arrivalTime = row.getString("arrivalTime");
                                    String departureTime = row.getString("departureTime");
                                    String chalanNumber = row.getString("chalanNumber");

                                    // Serial numbers come from the loop index plus one, so the
                                    // third row gets "3".
                                    mChallanList.add(new ChallanListModel(String.valueOf(i+1),chalanNumber,truckNo,arrivalTime,departureTime));
                                    // The summary row is added inside the loop at the last index,
                                    // so it exists only for a non-empty array and always ends the
                                    // list. With three rows the list holds serials "1" to "3",
                                    // then a row with an empty serial, "3" in the challan-number
                                    // slot and "COUNT" in the truck slot. PrintReport later
                                    // formats this row along with the rest.
                                    if(i == dataArray.length()-1){
                                        mChallanList.add(new ChallanListModel("",String.valueOf(dataArray.length()),"COUNT","",""));
                                    }
                                }
                                mRecyclerView.setAdapter(mChallanListAdapter);
                                mChallanListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), message, null);

                            GalveZoUtils.cancel_loader();
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            },Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }
    /**
     * Posts the same identifiers as GetGrossAPI, with no date, to Api/GetPendingDepartureList and
     * lists each row with a serial number starting at 1. No summary row is added.
     */
    public void GetPendingDepartureAPI(){
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject obj = new JSONObject();
            try {
                obj.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", GrossChallanPurchyListActivity.this));
                obj.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", GrossChallanPurchyListActivity.this));
                obj.put("androidID", ((Application) getApplication()).getAndroidId(this));
                obj.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", GrossChallanPurchyListActivity.this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(" chalan params", String.valueOf(obj));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetPendingDepartureList", obj, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject jr = new JSONObject(resp);
                        String success = jr.getString("success");
                        String message = jr.getString("message");


                        if (success.equals("true")) {

                            JSONArray dataArray = jr.getJSONArray("data");
                            if(dataArray.length()>0) {
                                for (int i = 0; i < dataArray.length() ; i++)
                                {
                                    JSONObject row = dataArray.getJSONObject(i);

                                    String truckNo = row.getString("truckNo");
                                    String chalanNumber = row.getString("chalanNumber");
                                    String arrivalDate = row.getString("arrivalDate");
                                    String grossCount = row.getString("grossCount");

                                    // grossCount is kept as the server's text; nothing here sums
                                    // or parses it.
                                    mPendingDepartureList.add(new PendingDepartureModal(String.valueOf(i+1),truckNo,chalanNumber,arrivalDate,grossCount));
                                }
                                mRecyclerView.setAdapter(mPendingDepartureListAdapter);
                                mPendingDepartureListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), message, null);

                            GalveZoUtils.cancel_loader();
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            },Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

/**
 * Posts the identifiers plus tareDate to Api/GetTareSlipList and lists each tare slip with a
 * serial number. It then appends a closing row holding the row count and the summed net weight.
 */
public void GetTareAPI()
{
    if (Constants.Internet) {
        Baseauthentication();
        JSONObject obj = new JSONObject();
        try {
            obj.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", GrossChallanPurchyListActivity.this));
            obj.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", GrossChallanPurchyListActivity.this));
            obj.put("androidID", ((Application) getApplication()).getAndroidId(this));
            obj.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", GrossChallanPurchyListActivity.this));
            obj.put("tareDate", date);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("purchase params", String.valueOf(obj));
        ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetTareSlipList", obj, new Callback() {
            @Override
            public void Responce(String resp) {
                Log.d("responce", resp);
                GalveZoUtils.cancel_loader();
                try {
                    JSONObject jr = new JSONObject(resp);
                    String success = jr.getString("success");
                    String message = jr.getString("message");


                    if (success.equals("true")) {

                        JSONArray dataArray = jr.getJSONArray("data");
                        if(dataArray.length()>0) {
                            // Declared inside the non-empty branch, so the total starts again at
                            // zero for each response.
                            double  total_weight = 0;
                            for (int i = 0; i < dataArray.length() ; i++)
                            {
                                JSONObject row = dataArray.getJSONObject(i);

                                String tareSlipNumber = row.getString("tareSlipNumber");
                                String supplyTicketNo = row.getString("supplyTicketNo");
                                String villageCode = row.getString("villageCode");
                                String growerCode = row.getString("growerCode");
                                String growerName = row.getString("growerName");
                                // netWeight must parse as a decimal number, because new BigDecimal
                                // throws NumberFormatException for non-numeric text, and that
                                // exception is not a JSONException.
                                String netWeight = row.getString("netWeight");

                                // Data rows pass 0 as the first argument and the summary row
                                // passes 1, so the two kinds of row differ there.
                                mTareList.add(new TareListModel(0,String.valueOf(i+1),tareSlipNumber,supplyTicketNo,villageCode,growerCode,growerName,"",netWeight));
                                // The total is kept as a double, each weight added in decimal so
                                // that "0.1" and "0.2" give 0.3. For example, net weights "12.5"
                                // and "7.25" give 19.75, shown as "19.75". Whole totals print with
                                // a trailing ".0", such as "20.0".
                                total_weight = BigDecimal.valueOf(total_weight).add(new BigDecimal(netWeight)).doubleValue();

                                // As with challans, the summary row is added at the last index, so
                                // it follows every data row and appears only when there is at
                                // least one.
                                if(i==dataArray.length()-1){

                                    // The summary row reuses the data columns: "COUNT " goes in
                                    // the slip-number slot, the count in the supply-ticket slot,
                                    // "NET WT. TOTAL " in the grower-name slot and the total in
                                    // the net-weight slot. For three rows weighing 10, 4.5 and
                                    // 0.25 the row shows count "3" and total "14.75".
                                    mTareList.add(new TareListModel(1,"","COUNT ",String.valueOf(dataArray.length()),"","","NET WT. TOTAL ","",String.valueOf(total_weight)));
                                }

                            }
                            mRecyclerView.setAdapter(mTareListAdapter);
                            mTareListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), message, null);

                        GalveZoUtils.cancel_loader();
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                    GalveZoUtils.cancel_loader();
                }
            }
        },Variables.methodPost);
    } else {
        GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
    }
}
    /**
     * Prints only the challan or tare report, whichever this screen loaded. For the gross and
     * pending departure reports this does nothing. The device type is compared case-insensitively
     * with string resources. The alvevex type prints directly. The mobile and
     * alvevex-with-external-BT types need the external printer flag "1" and a connected
     * Bluetooth socket. Any other type only gets a toast.
     */
    public void PrintReport(View view)
    {
        // Both values come from shared preferences; onConfirmClickedPrinterno sets the external
        // printer flag to "0", and the checks below compare it with "1".
        String print_device_type = GalveZoUtils.readDataInSharedPreferences("device_type", GrossChallanPurchyListActivity.this);
        String ext_printer_flag = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", GrossChallanPurchyListActivity.this);

        // The formatters receive the lists the callbacks filled, summary row included, so printing
        // before the response arrives formats an empty list.
        if(ChallanCheck){
            if(print_device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))){

                PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataChallanReport(mChallanList));
            }
            else if (print_device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || print_device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT)) ){
                if(ext_printer_flag.equalsIgnoreCase("1")){
                    // Bluetooth printing needs both a non-null socket and the shared status text
                    // "Connected", compared ignoring case; otherwise the user is asked to set up
                    // the printer.
                    if(Constants.mBluetoothSocket != null && Constants.BluetoothConnectivity.equalsIgnoreCase("Connected")) {

                        PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataChallanReport(mChallanList));
                    }
                    else {

                        // Both buttons of this prompt report back to this activity: yes opens the
                        // Bluetooth printer screen, and no stores the flag "0".
                        GalveZoUtils.showAlertBLPrint(GrossChallanPurchyListActivity.this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                    }
                }else{

                    GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), getString(R.string.printer_error), null);
                }
            }
            else{
                Toast.makeText(GrossChallanPurchyListActivity.this, "No printer connected", Toast.LENGTH_SHORT).show();
            }
        }else if(TareCheck){
            // The tare branch repeats the challan logic but formats with PrintDataPurchaseReport.
            if(print_device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex))){

                PrintSlip.PrintAtPrinter(GalveZoUtils.PrintDataPurchaseReport(mTareList));
            }
            else if (print_device_type.equalsIgnoreCase(getResources().getString(R.string.mobile)) || print_device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT)) ){
                if(ext_printer_flag.equalsIgnoreCase("1")){
                    if(Constants.mBluetoothSocket != null && Constants.BluetoothConnectivity.equalsIgnoreCase("Connected")) {


                        PrintSlip.PrintAtBTPrinter(GalveZoUtils.PrintDataPurchaseReport(mTareList));
                    }
                    else {

                        GalveZoUtils.showAlertBLPrint(GrossChallanPurchyListActivity.this, getString(R.string.printer), getString(R.string.ext_print_txt), dialogListenerPrinteryes, dialogListenerPrinterno);
                    }
                }else{
                    GalveZoUtils.showAlert(GrossChallanPurchyListActivity.this, getString(R.string.error), getString(R.string.printer_error), null);
                }
            }
            else{
                Toast.makeText(GrossChallanPurchyListActivity.this, "No printer connected", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Only opens BluetoothPrinterActivity; nothing here retries the print, so the user must press
     * print again after connecting.
     */
    @Override
    public void onConfirmClickedPrinteryes() {

        startActivity(new Intent(GrossChallanPurchyListActivity.this, BluetoothPrinterActivity.class));
    }

    /**
     * With the flag at "0", later PrintReport calls on mobile or external-Bluetooth devices show
     * the printer_error alert instead of this prompt, until the flag is set back to "1".
     */
    @Override
    public void onConfirmClickedPrinterno() {
        GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", "0", GrossChallanPurchyListActivity.this);
    }
}

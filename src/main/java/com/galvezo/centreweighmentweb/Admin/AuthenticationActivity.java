/*
 * Lets a device pick a factory and then loads that factory's server settings before opening the
 * Login screen. onCreate shows the Android ID, reads the saved "factory_id" and calls
 * getFactoryAPI. getFactoryAPI fills the spinner from the server and preselects the saved factory.
 * The submit button checks the user name and the spinner, then calls submit. submit posts the
 * choice to the config endpoint, stores the returned factory, season and URL values in shared
 * preferences, and starts Login in a new task. The spinner, factoryDisplay and factoryID all share
 * index positions, and submit depends on that.
 */
package com.galvezo.centreweighmentweb.Admin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity {
    Spinner dd_factory,dd_device;
    /**
     * Labels shown in the spinner. Index 0 is the placeholder, and index n matches factoryID index
     * n.
     */
    ArrayList<String> factoryDisplay = new ArrayList<>();
    /**
     * Server factory ids, in the same order as factoryDisplay. The spinner position is used
     * directly as an index into this list.
     */
    ArrayList<String> factoryID = new ArrayList<>();
    ArrayList<String> factoryURL = new ArrayList<>();
    ArrayAdapter<String> adapter;
    TextView submitBtn;
    /**
     * The factory id saved by an earlier submit. It stays "" until the preference is read in
     * onCreate, and it is only used to preselect the spinner once the list arrives.
     */
    String factorySaved="";
    SharedPreferences sp;
    EditText appuser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        dd_factory = findViewById(R.id.dd_Factory);
        appuser = findViewById(R.id.appuser);
        submitBtn = findViewById(R.id.submitBtn);

        TextView deviceid=findViewById(R.id.deviceidValue);
        // The id goes into the global Constants.DEVICEID and is also displayed, so the user can
        // read it off the screen.
        Constants.DEVICEID=((Application)getApplication()).getAndroidId(this);
        deviceid.setText(Constants.DEVICEID);
        // This must be read before getFactoryAPI runs, because the response callback compares it
        // against the downloaded ids.
        factorySaved = GalveZoUtils.readDataInSharedPreferences("factory_id",this);
        factoryDisplay = new ArrayList<>();

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner position 0 is the "Select your Factory" placeholder, and the spinner has
                // no position (-1) while no list has arrived, so either means no factory was chosen.
                if (appuser.getText().toString().isEmpty()){
                    GalveZoUtils.showAlert(AuthenticationActivity.this,getString(R.string.error),"Please enter User name.",null);
                }else if (dd_factory.getSelectedItemPosition()<=0){
                    GalveZoUtils.showAlert(AuthenticationActivity.this,getString(R.string.error),"Please select any one Factory.",null);
                }else {
                    submit();
                }
            }
        });
        // The request starts as soon as the screen is built. Until a successful response arrives,
        // the spinner has no adapter, and the submit click is rejected by the position check.
        getFactoryAPI();
    }
    public void getFactoryAPI(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Goes ahead only if the mobile or Wi-Fi network reports CONNECTED. The mobile entry is
        // null-checked first because getNetworkInfo returns null for a network type the device
        // does not have.
        if((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            JSONObject params = new JSONObject();
            Log.d("getFactoryAPI", "getFactoryAPI: "+Variables.GetFactory);
            ApiRequest.Call_Api(this, Variables.GetFactory, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    // The loader is dismissed before parsing, so it also goes away when the server
                    // reports failure.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject jsonRootObject = new JSONObject(resp);
                        // getString throws a JSONException if "success" or "message" is missing.
                        // That exception lands in the catch below, and the spinner is left
                        // untouched.
                        String success = jsonRootObject.getString("success");
                        String message = jsonRootObject.getString("message");
                        if (success.equals("true")) {
                            // Both lists are cleared before refilling, so a repeated response does
                            // not add duplicates. The two placeholders are then added together,
                            // which keeps both lists the same length.
                            factoryDisplay.clear();
                            factoryID.clear();
                            factoryDisplay.add("Select your Factory");
                            factoryID.add("Select your factory");
                            JSONArray data = jsonRootObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                String factoryNo = jsonObject.getString("factoryID");
                                String factoryName = jsonObject.getString("factoryName");
                                factoryDisplay.add(factoryName);
                                factoryID.add(factoryNo);
                                // After the last entry, bind the list and restore the saved factory
                                if (i == data.length()-1){

                                    // The adapter is created only inside the last-iteration
                                    // branch. An empty "data" array therefore leaves the spinner
                                    // without an adapter, and the click handler will not let the
                                    // user submit.
                                    adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.device_name, factoryDisplay);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    dd_factory.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // The saved id is restored only if the server still lists it.
                                    // For example, with factoryID ["Select your factory", "7",
                                    // "13"] and a saved id of "13", indexOf returns 2 and the
                                    // second real factory is selected. An empty saved id selects
                                    // the placeholder.
                                    if (factoryID.contains(factorySaved)){
                                        if (factorySaved.equalsIgnoreCase("")){
                                            dd_factory.setSelection(0);
                                        }else
                                            dd_factory.setSelection(factoryID.indexOf(factorySaved));
                                    }
                                }
                            }
                        }else {
                            // The server's own message is shown when success is not "true". The
                            // previous list, if any, stays in the spinner.
                            Toast.makeText(AuthenticationActivity.this,""+message,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        }else {
            // With no connection nothing is requested, and the spinner stays empty.
            GalveZoUtils.showAlertAPIRequest(AuthenticationActivity.this, getString(R.string.error), "Please connect to Internet and try again.");
        }
    }
    /**
     * Called only from the click handler after the user name and spinner checks pass. It sends the
     * selected factory id, user name, application id, Android ID and app version.
     */
    public void submit(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            JSONObject params = new JSONObject();
            try {
                // Spinner position indexes factoryID directly; onClick has already rejected
                // position 0 and no position.
                params.put("factoryID", factoryID.get(dd_factory.getSelectedItemPosition()));
                params.put("userName",appuser.getText().toString());
                params.put("applicationID",Constants.APPLICATIONID);
                // The machine id is fetched from the Application again rather than read from
                // Constants.DEVICEID. Both come from the same getAndroidId call.
                params.put("machineID", ((Application) getApplication()).getAndroidId(AuthenticationActivity.this));
                params.put("runningVersionOnMobile", Constants.VERSION);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(this, Variables.GetConfig, params, new Callback() {
                @Override
                public void Responce(String resp) {
                    // The raw response is logged before parsing, so a malformed reply can still be
                    // seen in the log.
                    Log.d("responce", resp);
                    try {
                        JSONObject jsonRootObject = new JSONObject(resp);
                        String success = jsonRootObject.getString("success");
                        String message = jsonRootObject.getString("message");
                        if (success.equals("true")){
                            String factoryGroup,factory_id,factoryName,seasonID,seasonName;
                            JSONArray data = jsonRootObject.getJSONArray("data");
                            // An empty "data" array saves nothing and does not navigate, so the
                            // user stays on this screen.
                            if (data.length() > 0){
                                // Each row writes the same preference keys and then starts Login.
                                // With several rows, later rows overwrite the values saved by
                                // earlier ones.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    factoryGroup = jsonObject.getString("factoryGroup");
                                    factory_id = jsonObject.getString("factoryID");
                                    factoryName = jsonObject.getString("factoryName");
                                    seasonID = jsonObject.getString("seasonID");
                                    seasonName = jsonObject.getString("seasonName");
                                    String developmentURL = jsonObject.getString("developmentURL");
                                    String stagingURL = jsonObject.getString("stagingURL");
                                    String production1URL = jsonObject.getString("production1URL");
                                    String production2URL = jsonObject.getString("production2URL");
                                    String production3URL = jsonObject.getString("production3URL");
                                    // The value is discarded, but getString still throws if
                                    // "apkCurrentVersion" is missing. That sends the whole
                                    // response to the catch before anything is saved for this row.
                                    jsonObject.getString("apkCurrentVersion");
                                    String implementationType = jsonObject.getString("implementationType");
                                    String factoryURL = jsonObject.getString("baseURL");
                                    // In individual mode the real id is kept under
                                    // "original_factory_id", and "factory_id" is fixed to "1". On
                                    // the next visit, the preselection in getFactoryAPI therefore
                                    // looks for id "1".
                                    if (Constants.IS_INDIVIDUAL){
                                        GalveZoUtils.saveDataInSharedPreferences("original_factory_id", factory_id, AuthenticationActivity.this);
                                        GalveZoUtils.saveDataInSharedPreferences("factory_id", "1", AuthenticationActivity.this);
                                    }else {
                                        GalveZoUtils.saveDataInSharedPreferences("factory_id", factory_id, AuthenticationActivity.this);
                                    }
                                    // All five environment URLs are stored under separate keys,
                                    // whatever implementationType says.
                                    GalveZoUtils.saveDataInSharedPreferences("serverurldev",developmentURL,AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("serverurlstage",stagingURL,AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("serverurlpro1",production1URL,AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("serverurlpro2",production2URL,AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("serverurlpro3",production3URL,AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("factory_group", factoryGroup, AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("factory_name", factoryName, AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("season_id", seasonID, AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("season_name", seasonName, AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("implementation_type", implementationType, AuthenticationActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("factory_url", factoryURL, AuthenticationActivity.this);
                                    // The same baseURL is stored under both "factory_url" and
                                    // "base_url". Constants.BASEURL is then taken from the value
                                    // just saved, so the running process uses the new server right
                                    // away.
                                    GalveZoUtils.saveDataInSharedPreferences("base_url", factoryURL, AuthenticationActivity.this);
                                    Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", AuthenticationActivity.this);
                                    // For implementation type "3", "appmodepro_default" is set to
                                    // "1" only when it is still empty, so an existing setting
                                    // survives a new submit.
                                    if (implementationType.equalsIgnoreCase("3")){
                                        String appmodepro_default = GalveZoUtils.readDataInSharedPreferences("appmodepro_default",AuthenticationActivity.this);
                                        if (appmodepro_default.isEmpty()){
                                            GalveZoUtils.saveDataInSharedPreferences("appmodepro_default", "1", AuthenticationActivity.this);
                                        }
                                    }
                                    Intent intent = new Intent(AuthenticationActivity.this, Login.class);
                                    // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                    // Back from Login cannot return to this screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                        }else {
                            // A failure reply shows the server's message in an alert, and the user
                            // can correct the input and submit again.
                            GalveZoUtils.showAlert(AuthenticationActivity.this,getString(R.string.error),message,null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        }else {
            // With no connection nothing is sent, and the fields keep their values so the user can
            // retry.
            GalveZoUtils.showAlert(AuthenticationActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }
}

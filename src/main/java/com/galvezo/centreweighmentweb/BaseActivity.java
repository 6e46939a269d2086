/*
 * Common superclass for the app's activities. In onCreate it installs the HttpsURLConnection
 * defaults from handleSSLHandshake, reads the server base URL and, up to Android 10, loads or
 * creates a device id file. While the activity is in the foreground it keeps a connectivity
 * receiver registered. It also runs an inactivity timer: once startHandler has been called, the
 * timer restarts on each user interaction and, when it runs out, sends the user to Login in a
 * cleared task. The server helpers share one sequence: check Constants.Internet, call
 * Baseauthentication, build a JSON body from SharedPreferences, post it through ApiRequest, and
 * handle the "success"/"message" reply in a Callback that writes SharedPreferences or SQLite
 * tables.
 */
package com.galvezo.centreweighmentweb;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.NetworkReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//
//this is the base activity, it does for every screen what BaseFragment does for the fragments
//
public class BaseActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and registered only between onResume and onPause, so each register
     * call is matched by exactly one unregister call.
     */
    private BroadcastReceiver networkReceiver;
    /**
     * Stays false until startHandler runs, so onUserInteraction never starts a timer on screens
     * that did not ask for auto logout.
     */
    private boolean handlerStarted = false;
    /**
     * Bound to the main looper, so the logout runnable runs on the UI thread. Each activity
     * instance has its own handler and its own pending timer.
     */
    private final Handler logoutHandler = new Handler(Looper.getMainLooper());

    // no user interaction for the time set from Admin: back to Login
    private final Runnable logoutRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(BaseActivity.this, Login.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task, so pressing
            // back on Login cannot return to the screen that timed out.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every activity creation and replaces the process-wide HttpsURLConnection socket
        // factory and host name verifier, so it affects every later connection made through that
        // class, not just this screen's.
        handleSSLHandshake();
        networkReceiver = new NetworkReceiver();

        // Reread from "factory_url" on every creation, so a URL saved in the configuration screens
        // is picked up by the next activity that opens.
        Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", this);
        // The id is kept in a public file only up to Android 10 (Q). On newer versions
        // Constants.DEVICEID is not touched here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isExternalStorageAvailableForRW()) {
                // An existing file wins. Only when the file is empty or missing is a new id
                // written and read back, so Constants.DEVICEID takes the file's contents. If the
                // write fails because permission is not granted yet, onRequestPermissionsResult
                // repeats these steps.
                String deviceId = readAndroidID();
                if (!deviceId.isEmpty())
                    Constants.DEVICEID = deviceId;
                else if (writeAndroidID())
                    Constants.DEVICEID = readAndroidID();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CONNECTIVITY_ACTION is delivered only while the activity is in the foreground, because
        // onPause unregisters the receiver.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a destroyed activity from opening Login later.
        logoutHandler.removeCallbacks(logoutRunnable);
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key press cancels the timer and posts it again, so the logout delay is
        // counted from the last interaction.
        if (handlerStarted) {
            startHandler();
        }
    }

    /**
     * The gateway, network, device type and external printer lines of the menu screens' header.
     */
    public void showStatus(TextView tvDefaultGateway, TextView tvInternet, TextView tvDeviceType, TextView tvBtExt, TextView tvUsbExt) {
        String device_type = GalveZoUtils.readDataInSharedPreferences("device_type", this);
        String implementation_type = GalveZoUtils.readDataInSharedPreferences("implementation_type", this);
        String appModePro = GalveZoUtils.readDataInSharedPreferences("appmodepro_default", this);
        // Types "0" and "1" both show Development. Type "3" shows a production label only for
        // appmodepro_default values "1" to "3"; any other value leaves the previous text.
        if (implementation_type.equalsIgnoreCase("0")) {
            tvDefaultGateway.setText("Development");
        } else if (implementation_type.equalsIgnoreCase("1")) {
            tvDefaultGateway.setText("Development");
        } else if (implementation_type.equalsIgnoreCase("2")) {
            tvDefaultGateway.setText("Staging");
        } else if (implementation_type.equalsIgnoreCase("3")) {
            if (appModePro.equalsIgnoreCase("1")) {
                tvDefaultGateway.setText("Production 1");
            } else if (appModePro.equalsIgnoreCase("2")) {
                tvDefaultGateway.setText("Production 2");
            } else if (appModePro.equalsIgnoreCase("3")) {
                tvDefaultGateway.setText("Production 3");
            }
        }

        // The connection line reads Constants.isConnected, which is a separate flag from the
        // Constants.Internet that the API methods check before sending.
        if (Constants.isConnected) {
            tvInternet.setText("Connected");
        } else {
            tvInternet.setText("Disconnected");
        }
        // The gateway line is made visible even when implementation_type matches none of "0" to
        // "3" and its text has been left unchanged.
        tvDefaultGateway.setVisibility(View.VISIBLE);

        // An empty device type is displayed as alvevex.
        if (device_type.isEmpty()) {
            tvDeviceType.setText(getResources().getString(R.string.alvevex));
        } else {
            tvDeviceType.setText(device_type);
        }

        // Bluetooth and USB status lines appear only for the device types that print through an
        // external printer.
        if (device_type.equalsIgnoreCase(getResources().getString(R.string.mobile))
                || device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
            tvBtExt.setText(Constants.BluetoothConnectivity);
            tvBtExt.setVisibility(View.VISIBLE);
            tvUsbExt.setText(Constants.USB_Connectivity);
            tvUsbExt.setVisibility(View.VISIBLE);
        } else {
            tvBtExt.setVisibility(View.GONE);
            tvUsbExt.setVisibility(View.GONE);
        }
    }

    //this method contains the fragment transactions of the screens that host fragments
    public void addFragment(Fragment fragment, @IdRes int containerViewId, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container. With addToBackStack, the back
        // button reverses the replacement; without it, the old fragment is discarded.
        transaction.replace(containerViewId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit only schedules the transaction to run later on the main thread, and it throws if
        // called after the activity has saved its state.
        transaction.commit();
    }

    //this method starts the auto logout timer, the minutes come from the Admin auto logout setting
    public void startHandler() {
        handlerStarted = true;
        // Removing any pending run first means at most one logout is queued, however often this
        // method is called.
        logoutHandler.removeCallbacks(logoutRunnable);
        String minutes = GalveZoUtils.readDataInSharedPreferences("auto_logout", this);
        // Example: "5" posts 5 * 60 * 1000 = 300000 ms, computed as a long because of the 1000L. A
        // value of "0" or "abc" posts nothing, so auto logout stays off while handlerStarted stays
        // true.
        if (StringUtils.isNumeric(minutes) && Integer.parseInt(minutes) > 0) {
            logoutHandler.postDelayed(logoutRunnable, Integer.parseInt(minutes) * 60 * 1000L);
        }
    }

    //the server uses a self signed certificate, so every certificate and host name is accepted
    public static void handleSSLHandshake() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                @Override
                public void checkClientTrusted(X509Certificate[] certs, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certs, String authType) {
                }
            }};

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        } catch (Exception e) {
            // A failure here is only printed, and whatever defaults were installed before stay in
            // place.
            e.printStackTrace();
        }
    }

    public static boolean isDeviceConnected(BluetoothDevice device) {
        try {
            // BluetoothDevice.isConnected() is hidden, so it is called through reflection
            Method method = device.getClass().getMethod("isConnected");
            return (boolean) method.invoke(device);
        } catch (Exception e) {
            // Any exception, whether from a null device, a missing method or a failed invoke, is
            // reported as not connected.
            return false;
        }
    }

    //this method contains the API request session into that we can get the Authentication token throw the API
    //it does not go through ApiRequest, which would drop the call the caller sends right after it
    public void Baseauthentication() {
        String tokenExpiration = GalveZoUtils.readDataInSharedPreferences("expiration", this);

        // With no stored expiration, the method returns without sending any request.
        if (!tokenExpiration.equalsIgnoreCase("")) {
            try {
                // The stored expiration must match dd-MM-yyyy HH:mm:ss. A value in any other form
                // throws ParseException, which only prints and skips the refresh.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.UK);

                Date expirationDate = sdf.parse(tokenExpiration);
                Calendar expiration = Calendar.getInstance();
                // If parse gives null, the calendar stays at the current time, the difference is
                // about zero, and a refresh is sent.
                if (expirationDate != null) {
                    expiration.setTime(expirationDate);
                }

                long difference = expiration.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                // Integer division truncates toward zero. With 90000 ms left, minutes is 1 and a
                // refresh is sent; with 150000 ms left it is 2 and none is sent. An expired token
                // gives a count of zero or less and is refreshed too.
                long minutes = difference / 1000 / 60;
                // refresh the token when it expires in less than two minutes
                if (minutes < 2) {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("username", Constants.AUTH_USERNAME);
                        params.put("password", Constants.AUTH_PASSWORD);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The request runs asynchronously on a newly created Volley queue, so this
                    // method returns before the new token and expiration are saved.
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Constants.BASEURL + "Api/Authenticate/login", params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject responseObject) {
                            try {
                                String token = responseObject.getString("token");
                                String expiration = responseObject.getString("expiration");
                                // An empty token leaves the stored jwttoken and expiration
                                // unchanged and only shows an alert. A reply without a token or
                                // expiration field throws and is only printed.
                                if (token.equalsIgnoreCase("")) {
                                    GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.error), "Token is not Valid.", null);
                                } else {
                                    GalveZoUtils.saveDataInSharedPreferences("jwttoken", token, BaseActivity.this);
                                    GalveZoUtils.saveDataInSharedPreferences("expiration", expiration, BaseActivity.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors are only logged. The stored expiration is unchanged, so the
                            // next call still finds it close to expiry and tries again.
                            Log.d("Baseauthentication", error.toString());
                        }
                    });
                    Volley.newRequestQueue(this).add(request);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    //this method contains the centre switch function for the Login side
    //we can call that then we will get the all default setting values from the server using API
    public void centerSwitchThreadStart(Context context) {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", context));
                // The AndroidID sent here comes from Application.getAndroidId, not from
                // Constants.DEVICEID.
                params.put("AndroidID", ((Application) getApplication()).getAndroidId(this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", context));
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
                        // "success" is compared case-sensitively with "true". Any other value,
                        // including "True", shows the server message and closes the loader.
                        if (success.equals("true")) {
                            centerSwitch(responseObject, context);
                        } else {
                            GalveZoUtils.showAlert(context, getString(R.string.error), message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or lacks success or message, is only
                        // printed, and no alert is shown.
                        e.printStackTrace();
                    }
                }
            };
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(context, (Constants.BASEURL + "Api/GetWeighmentAdminParameter"), params, callback, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(context, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    //this method contains the centre switch function: it stores the default setting values sent by the server
    public void centerSwitch(JSONObject responseObject, Context context) {
        try {
            // Each getString throws when its key is missing, so a single absent key stops the
            // method before any preference is written.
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

            // Any casing of "true" is saved as "1", and every other value, including "false", is
            // saved as "0".
            if (dontPrintQtyInChallan.equalsIgnoreCase("true")) {
                dontPrintQtyInChallan = "1";
            } else {
                dontPrintQtyInChallan = "0";
            }

            // Example: stored "12" and received "15" gives true. Receiving "0" or "A1" gives
            // false, so an unset or non-numeric code never counts as a change.
            boolean centreChanged = !GalveZoUtils.readDataInSharedPreferences("centercode", this).equals(centercode) && StringUtils.isNumeric(centercode) && !centercode.equalsIgnoreCase("0");
            // centercode and stop_weighment are written only when weighment is stopped or the
            // centre changed; otherwise both keep their stored values. When stopWeighment is "1",
            // the received centre code is saved whatever its form.
            if (stopWeighment.equalsIgnoreCase("1") || centreChanged) {
                GalveZoUtils.saveDataInSharedPreferences("centercode", centercode, this);
                GalveZoUtils.saveDataInSharedPreferences("stop_weighment", stopWeighment, this);
            }
            GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_allowed", purchase_reprint_allowed, this);
            GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_allowed", receiptReprintAllowed, this);
            GalveZoUtils.saveDataInSharedPreferences("purchase_reprint_password", purchaseReprintPassword, this);
            GalveZoUtils.saveDataInSharedPreferences("receipt_reprint_password", receiptReprintPassword, this);
            GalveZoUtils.saveDataInSharedPreferences("Flag_For_Reprint_Pass", Flag_For_Reprint_Pass, this);
            GalveZoUtils.saveDataInSharedPreferences("weighment_flag", weighment_flag, this);
            GalveZoUtils.saveDataInSharedPreferences("Weighment_Flag_For_Tare", Weighment_Flag_For_Tare, this);
            GalveZoUtils.saveDataInSharedPreferences("flag_for_zero_check", flag_for_zero_check, this);
            GalveZoUtils.saveDataInSharedPreferences("flag_for_gateway", flag_for_gateway, this);
            GalveZoUtils.saveDataInSharedPreferences("flag_for_tare_print", flag_for_tare_print, this);
            GalveZoUtils.saveDataInSharedPreferences("factory_ID", factoryID, this);
            GalveZoUtils.saveDataInSharedPreferences("free_date", strFreeDate, this);
            GalveZoUtils.saveDataInSharedPreferences("flag_dont_print_qty_in_challan", dontPrintQtyInChallan, this);

            // Stopping takes precedence over a centre change. Login is opened through the given
            // context with the "stop" extra and a cleared task.
            if (stopWeighment.equalsIgnoreCase("1")) {
                Intent intent = new Intent(context, Login.class);
                intent.putExtra("stop", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } else if (centreChanged) {
                // The new centre code was saved above, so GetTruckListAPI reads it for its
                // centreCode parameter. fill_truck stays true until that download succeeds.
                Constants.fill_truck = true;
                GetTruckListAPI();
                // Unlike the stop case, Login is started here without clearing the task.
                startActivity(new Intent(this, Login.class));
            } else {
                Constants.fill_truck = false;
            }
            Log.d("msg", "-----------------------weighment flag activity----------------------------------" + (GalveZoUtils.readDataInSharedPreferences("weighment_flag", this)));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the local variety list from the server. Existing rows are deleted only when at
     * least one row comes back, so an empty list keeps the old rows and shows no alert. The
     * success alert fires once, on the last row.
     */
    public void GetVarietyListAPI() {
        if (Constants.Internet) {
            // The helper is created before the request and used inside the callback, after the
            // response arrives.
            DatabaseOpenHelper db = new DatabaseOpenHelper(this);
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", BaseActivity.this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", BaseActivity.this));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(BaseActivity.this, Constants.BASEURL + "Api/GetCentrePurchaseVarietyList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    String status = "", msg = "";
                    // The loader is closed first, so it is dismissed whichever branch follows.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject json = new JSONObject(resp);
                        status = json.getString("success");
                        msg = json.getString("message");
                        if (status.equals("true")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                // Old rows are deleted only after the array is known to be
                                // non-empty, and new rows are then inserted in the order the
                                // server sent them.
                                if (db.getAllDataVariety().getCount() != 0) {
                                    db.DeleteAllVariety();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // A row missing varietyCode or varietyName throws partway
                                    // through the loop. Rows inserted before it stay, the old list
                                    // is already gone, and no success alert is shown.
                                    String varietyID = jsonObject.getString("varietyCode");
                                    String varietyName = jsonObject.getString("varietyName");
                                    db.insertDataVariety(varietyID, varietyName);
                                    if (i == jsonArray.length() - 1) {
                                        GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.success), "Variety added successfully.", null);
                                    }
                                }
                            }
                        } else {
                            GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.error), msg, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Same pattern as GetVarietyListAPI, for crop types: an empty list keeps the stored rows and
     * shows no alert.
     */
    public void GetCropTypeListAPI() {
        if (Constants.Internet) {
            DatabaseOpenHelper db = new DatabaseOpenHelper(this);
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                // The crop type endpoint takes a lower-case factoryID and no season, unlike the
                // variety request.
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", BaseActivity.this));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(BaseActivity.this, Constants.BASEURL + "Api/GetCentrePurchaseCropTypeList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    String status = "", msg = "";
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject json = new JSONObject(resp);
                        status = json.getString("success");
                        msg = json.getString("message");
                        if (status.equals("true")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                if (db.getAllDataCropType().getCount() != 0) {
                                    db.DeleteAllCropType();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // The server's cropTypeID is stored as the crop type code.
                                    String cropTypeCode = jsonObject.getString("cropTypeID");
                                    String cropTypeName = jsonObject.getString("cropTypeName");
                                    db.insertDataCropType(cropTypeCode, cropTypeName);
                                    if (i == jsonArray.length() - 1) {
                                        GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.success), "Crop type added successfully.", null);
                                    }
                                }
                            }
                        } else {
                            GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.error), msg, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    //this method calls the valid truck API and stores the data in the SQLite database so that we can show only valid trucks on screen
    public void GetTruckListAPI() {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", this));
                // The centre code comes from preferences, so the list follows the centre that was
                // last saved, for example by centerSwitch.
                params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Callback callback = new Callback() {
                @Override
                public void Responce(String responce) {
                    Log.d("responce", responce);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject responseObject = new JSONObject(responce);
                        String success = responseObject.getString("success");
                        String message = responseObject.getString("message");
                        DatabaseOpenHelper db = new DatabaseOpenHelper(BaseActivity.this);
                        Cursor res = db.getAllTruck();
                        //clear the previously stored trucks before storing the new list
                        if (res.getCount() != 0) {
                            // Clearing happens before success is checked, so a reply whose success
                            // is not "true" still leaves the truck table empty. A successful empty
                            // array also empties it and shows no alert.
                            db.DeleteAllTruck();
                        }
                        if (success.equals("true")) {
                            JSONArray array = responseObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject eachTruck = array.getJSONObject(i);
                                // Each row must carry truckNo, truckName and grossCount. The
                                // insert below takes them in the order number, gross count, name.
                                String truckNo = eachTruck.getString("truckNo");
                                String truckName = eachTruck.getString("truckName");
                                String grossCount = eachTruck.getString("grossCount");

                                //add data value into the truck table
                                db.insertDataTruck(truckNo, grossCount, truckName);
                                if (i == array.length() - 1) {
                                    GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.success), "Truck added successfully.", null);
                                }
                            }
                            // Reset only after a successful reply, so a failure leaves fill_truck
                            // as centerSwitch set it.
                            Constants.fill_truck = false;
                        } else {
                            GalveZoUtils.showAlert(BaseActivity.this, getString(R.string.error), message, null);
                        }
                    } catch (JSONException e) {
                        // The loader is already closed, so a parse error here ends silently apart
                        // from the printed trace.
                        e.printStackTrace();
                    }
                }
            };
            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(this, (Constants.BASEURL + "Api/GetTruckList"), params, callback, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    //the device id is kept in a file on Android 10 and lower, as BaseFragment does
    private String readAndroidID() {
        File f;
        // On devices whose Build.BRAND is "qti" the file is in Downloads, and on others it is in
        // Documents. writeAndroidID makes the same choice, so both methods address one file.
        if (Build.BRAND.equalsIgnoreCase("qti"))
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/credentials.txt");
        else
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/credentials.txt");

        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(f));
            // Lines are joined with no separator. A missing or unreadable file gives an empty
            // string, which callers treat as no id stored.
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private boolean writeAndroidID() {
        // The id is fetched before the permission check, and nothing is written when it is empty.
        String strAndroidID = ((Application) getApplication()).getAndroidIdOnce(this);
        boolean result = false;

        // isStoragePermissionGranted may open the permission dialog and return false. The write is
        // then retried from onRequestPermissionsResult under request code 100.
        if (isStoragePermissionGranted()) {
            if (!strAndroidID.equals("")) {
                File f;
                if (Build.BRAND.equalsIgnoreCase("qti"))
                    f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/credentials.txt");
                else
                    f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/credentials.txt");

                try {
                    // The result of mkdirs is ignored. If the directory cannot be made, opening
                    // the stream throws, and that exception is caught below.
                    f.getParentFile().mkdirs();
                    FileOutputStream fos = new FileOutputStream(f);
                    // Any earlier file contents are replaced, and the id is written in the
                    // platform's default charset.
                    fos.write(strAndroidID.getBytes());
                    fos.close();
                    result = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private boolean isStoragePermissionGranted() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // 100 is the request code that onRequestPermissionsResult checks before retrying the
            // device id.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return false;
        }
    }

    private boolean isExternalStorageAvailableForRW() {
        // Only MEDIA_MOUNTED counts. Read-only media reports MEDIA_MOUNTED_READ_ONLY and is
        // treated as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // only once granted, or a refusal would ask again from here without end
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && requestCode == 100
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // This repeats the read-then-write sequence from onCreate, now that writing is
            // allowed.
            String deviceId = readAndroidID();
            if (!deviceId.isEmpty())
                Constants.DEVICEID = deviceId;
            else if (writeAndroidID())
                Constants.DEVICEID = readAndroidID();
        }
    }
}

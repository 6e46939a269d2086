/*
 * Signs a weighment clerk in, and then opens the dashboard. Offline mode checks the typed code and
 * password against an operator row in the local database. Online mode requests a token and then
 * the clerk's credentials from the server at Constants.BASEURL. On start it fills an app-mode
 * spinner from shared preferences and sets BASEURL from the stored factory_url. When a network is
 * active it also asks a remote service whether a newer APK exists; a confirmed update prompt
 * downloads and installs it, while request failures and a false Success fall through to
 * authentication. Most state lives in shared preferences and static Constants fields. BASEURL must
 * be set by checkGateway or by a spinner choice before authentication builds its URLs. A
 * super-admin dialog changes the stored factory ID, and a refresh action re-fetches the server
 * URLs the spinner reads.
 */
package com.galvezo.centreweighmentweb.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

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
import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.DeviceConfig.DeviceConfig;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.Model.OperatorModal;
import com.galvezo.centreweighmentweb.Model.ParameterModal;
import com.galvezo.centreweighmentweb.Models.DialogListener;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Services.Variables;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.EDIT_TEXT_FILTER;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own DialogListener so that the update alert can hand the confirmation back to
 * onConfirmClicked, and as the spinner's selection listener so that picking a production server
 * rewrites factory_url.
 */
public class Login extends BaseActivity implements DialogListener, AdapterView.OnItemSelectedListener {

    /**
     * Local database helper. It supplies the parameter row read once in onCreate and the operator
     * lookup used by offline login.
     */
    DatabaseOpenHelper db;
    private TextView forgotPassword;
    EditText Password;
    private EditText Loginid;
    ImageView ivsuper;
    TextView tvsuper;
    ProgressBar pbLoading;
    Spinner dd_Appmode;
    ArrayAdapter ad;
    int type = -1;
    /**
     * Set to this in onCreate and passed only to the update alert in CheckApplicationUser, where
     * onConfirmClicked is this class's confirm handler.
     */
    DialogListener dialogListener;
    long request_id = 0;
    /**
     * Filled from preferences by checkGateway on every call. Production selection copies the
     * matching serverurlproN preference into factory_url directly rather than reading these
     * fields.
     */
    String strserverurldev, strserverurlstage, strserverurlpro1, strserverurlpro2, strserverurlpro3;
    /**
     * Backing list for the spinner adapter. checkGateway clears and refills this same instance in
     * place, so it must never be reassigned, or the adapter would keep showing the old list.
     */
    ArrayList<String> appmode_list = new ArrayList<>();

    /**
     * Holds the result of one offline lookup. It is cleared before each attempt, so only the
     * current typed code is matched.
     */
    List<OperatorModal> operatorModal = new ArrayList<>();
    /**
     * Receives the single parameter row in onCreate. Offline login reads element 0 for the admin
     * password and the centre code and name, so that element must exist before the button is
     * pressed.
     */
    List<ParameterModal> parameterModal = new ArrayList<>();

    /**
     * implementation_type selects the offered modes: "0" or "1" development, "2" staging, "3"
     * three production servers. appmodepro_default holds "1", "2" or "3" to mark which production
     * entry is the default.
     */
    String implementation_type = "", appmodepro_default = "";
    /**
     * These flags are only ever set to true, by checkGateway, and nothing in this class resets
     * them. Once raised they stay raised for the life of this activity, and onCreate reads them to
     * choose the initial spinner position.
     */
    boolean appmode1 = false, appmode2 = false, appmode3 = false, appmode4 = false, appmode5 = false, localappmode1 = false,
            localappmode2 = false, localappmode3 = false, localappmode4 = false, localappmode5 = false, appmodedev = false,
            appmodestage = false, appmodepro = false, appmodepro1_default = false, appmodepro2_default = false,
            appmodepro3_default = false;
    /**
     * Holds the APKFile value from the update check. onConfirmClicked appends it to the fixed
     * upload base to form the download address.
     */
    String apkurl = "";
    /**
     * Becomes true when the launching intent carries a "stop" extra. It only drives the alert
     * shown in onCreate.
     */
    boolean StopWeighment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        pbLoading = findViewById(R.id.pbLoading);
        TextView apkversion = findViewById(R.id.apkVersionValue);
        TextView deviceid = findViewById(R.id.deviceidValue);
        // Stores the device ID in the static Constants.DEVICEID before displaying it, so the value
        // is available beyond this screen.
        Constants.DEVICEID = ((Application) getApplication()).getAndroidId(Login.this);
        deviceid.setText(Constants.DEVICEID);
        apkversion.setText(Constants.VERSION);
        db = new DatabaseOpenHelper(this);

        dialogListener = this;
        Button loginButton = findViewById(R.id.button3);
        Loginid = findViewById(R.id.editText);
        // Restricts what can be typed into the login code field using the shared filter.
        Loginid.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        Password = findViewById(R.id.editText2);
        ivsuper = findViewById(R.id.ivsuper);
        tvsuper = findViewById(R.id.tvsuper);

        forgotPassword = findViewById(R.id.forgotPassword);
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only the presence of the "stop" extra is checked; its value is ignored.
        if (getIntent().hasExtra("stop")) {
            StopWeighment = true;
        }

        if (StopWeighment) {
            // The alert is informational only; nothing here disables the login button.
            GalveZoUtils.showAlert(Login.this, getString(R.string.error), "Weighment is stopped.\n\nPlease contact to Administration.", null);
        }

        // Reads the parameter row once per activity creation, so offline login uses the values
        // present at that moment.
        parameterModal.add(db.getAllParameter());

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GalveZoUtils.readDataInSharedPreferences("usercode", Login.this);
                GalveZoUtils.readDataInSharedPreferences("centercode", Login.this);

                // An empty "color" preference marks a first run. In that case the button does not
                // log in; it shows a theme picker that routes to DeviceConfig instead.
                if (GalveZoUtils.readDataInSharedPreferences("color", Login.this).equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.background_color_selection, null);
                    builder.setView(dialogLayout);

                    CardView defaultThemeCard = dialogLayout.findViewById(R.id.defaultThemeCard);
                    CardView whiteThemeCard = dialogLayout.findViewById(R.id.whiteThemeCard);

                    AlertDialog dialog = builder.create();

                    // Both theme cards follow the same steps. Each saves its theme name, stores
                    // the typed code as usercode, writes a fixed default device_type only when
                    // none is stored, then opens DeviceConfig and finishes this screen.
                    defaultThemeCard.setOnClickListener(v -> {
                        GalveZoUtils.saveDataInSharedPreferences("color", "default", Login.this);
                        GalveZoUtils.saveDataInSharedPreferences("usercode", Loginid.getText().toString(), Login.this);
                        // The if and else branches both open DeviceConfig; the check only decides
                        // whether the default device_type is written first.
                        if (GalveZoUtils.readDataInSharedPreferences("device_type", Login.this).isEmpty()) {
                            GalveZoUtils.saveDataInSharedPreferences("device_type", "alvevex", Login.this);
                            startActivity(new Intent(Login.this, DeviceConfig.class));
                            finish();
                        } else {

                            startActivity(new Intent(Login.this, DeviceConfig.class));
                            finish();
                        }
                    });

                    whiteThemeCard.setOnClickListener(v -> {
                        GalveZoUtils.saveDataInSharedPreferences("color", "white", Login.this);
                        GalveZoUtils.saveDataInSharedPreferences("usercode", Loginid.getText().toString(), Login.this);
                        if (GalveZoUtils.readDataInSharedPreferences("device_type", Login.this).isEmpty()) {
                            GalveZoUtils.saveDataInSharedPreferences("device_type", "alvevex", Login.this);
                            startActivity(new Intent(Login.this, DeviceConfig.class));
                            finish();
                        } else {

                            startActivity(new Intent(Login.this, DeviceConfig.class));
                            finish();
                        }
                    });
                    dialog.show();


                } else {
                    // Validation stops at the first empty field, so only one error is shown at a
                    // time: the code is checked first, then the password.
                    if ((Loginid.getText().toString().length() == 0)) {
                        Loginid.setError("Enter the code");
                        Loginid.requestFocus();
                    } else if ((Password.getText().toString().length() == 0)) {
                        Password.setError("Enter the code");
                        Password.requestFocus();
                    } else {
                        // The "Offline" preference is compared case-insensitively with "yes". Any
                        // other value, including an empty one, takes the online path.
                        if (GalveZoUtils.readDataInSharedPreferences("Offline", Login.this).equalsIgnoreCase("yes")) {
                            operatorModal.clear();
                            // Loads the operator whose code matches the typed code. The comparison
                            // below repeats the code check against each element of the list.
                            operatorModal.add(db.getOpertorLogin(Loginid.getText().toString()));

                            // The check is posted 20 ms later on the main-thread Handler, so the
                            // Toasts and activity starts inside run on the UI thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    boolean operatorFound = false;
                                    for (OperatorModal value : Objects.requireNonNull(operatorModal)) {
                                        // Code and password are both compared with exact,
                                        // case-sensitive equals. A matching code with a wrong
                                        // password shows "Wrong Password" and still counts as
                                        // found.
                                        if (Loginid.getText().toString().equals(value.getOP_CODE())) {
                                            operatorFound = true;
                                            if (value.getOP_PASS().equals(Password.getText().toString())) {

                                                // Offline login takes the admin password and the
                                                // centre code and name from the parameter row, and
                                                // the clerk code and name from the operator row.
                                                setDataForLogin("1",
                                                        "HHC Offline",
                                                        parameterModal.get(0).getC_Admin_password(),
                                                        value.getOP_CODE(),
                                                        value.getOp_Name(),
                                                        parameterModal.get(0).getC_code(),
                                                        parameterModal.get(0).getC_NAME()
                                                );

                                                // When a DayBeginDate is stored and differs from
                                                // today's yyyy-MM-dd string, the clerk is sent to
                                                // MiscMenu with offline="Date Changed" instead of
                                                // the dashboard. For example, a day begun yesterday
                                                // forces that screen, while an empty DayBeginDate or
                                                // today's date goes straight to DashBoard. This path
                                                // does not finish Login, so Back returns here.
                                                if (!GalveZoUtils.readDataInSharedPreferences("DayBeginDate", Login.this).isEmpty()) {
                                                    if (!GalveZoUtils.readDataInSharedPreferences("DayBeginDate", Login.this).equalsIgnoreCase(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) {
                                                        Intent intent = new Intent(Login.this, MiscMenu.class);
                                                        startActivity(intent.putExtra("offline", "Date Changed"));
                                                    } else {
                                                        Intent intent = new Intent(Login.this, DashBoard.class);
                                                        startActivity(intent);
                                                    }
                                                } else {
                                                    Intent intent = new Intent(Login.this, DashBoard.class);
                                                    startActivity(intent);
                                                }


                                            } else {
                                                Toast.makeText(Login.this, "Wrong Password", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                    // Reported once after the loop. The toast appears only if no
                                    // element's code matched the typed code.
                                    if (!operatorFound) {
                                        Toast.makeText(Login.this, "Operator Not Found", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 20L);

                        } else {

                            // Online login goes directly to the token request, which then chains
                            // into LoginAPI.
                            authentication();
                        }
                    }
                }
            }
        });
        // The listener is attached before the adapter is set. The selection the spinner reports
        // after layout therefore reaches onItemSelected, which runs checkGateway again.
        dd_Appmode = findViewById(R.id.dd_appmode);
        dd_Appmode.setOnItemSelectedListener(this);
        //Creating the ArrayAdapter instance having the app mode list
        ad = new ArrayAdapter(this, android.R.layout.simple_spinner_item, appmode_list);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        dd_Appmode.setAdapter(ad);
        dd_Appmode.setVisibility(View.VISIBLE);

        // Builds the mode list from preferences and sets Constants.BASEURL from factory_url before
        // any request URL is formed.
        checkGateway();

        // Development and staging lists hold one entry, so position 0 is chosen. Production
        // positions 0, 1 and 2 match appmodepro_default "1", "2" and "3". Selecting a production
        // position makes onItemSelected write the matching server URL into factory_url.
        if (!GalveZoUtils.readDataInSharedPreferences("Offline", Login.this).equalsIgnoreCase("yes")) {
            if (appmodedev) {
                dd_Appmode.setSelection(0);
            } else if (appmodestage) {
                dd_Appmode.setSelection(0);
            } else if (appmodepro) {
                if (appmodepro1_default) {
                    dd_Appmode.setSelection(0);
                } else if (appmodepro2_default) {
                    dd_Appmode.setSelection(1);
                } else if (appmodepro3_default) {
                    dd_Appmode.setSelection(2);
                }
            }
        }
        // Single-factory builds hide the super-admin entry point, which is the icon and its label.
        if (Constants.INDIVIDUAL_FACTORY) {
            ivsuper.setVisibility(View.GONE);
            tvsuper.setVisibility(View.GONE);
        }
        // Constants.Internet is set to true only here in this class, and LoginAPI refuses to run
        // while it is false. Without an active network the update check is skipped and login waits
        // for the button.
        if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            Constants.Internet = true;
            CheckApplicationUser();
        }
    }

    /**
     * Posts applicationID 3, the device ID and the current version as JSON to the update service.
     * An available update leads to a confirm prompt; request failures, a false Success or an
     * unreadable reply lead to authentication. When Success is true but UpdateStatus is not, the
     * loader is only cancelled and login waits for the button.
     */
    public void CheckApplicationUser() {
        if (Constants.Internet) {
            GalveZoUtils.Show_loader(this);
            JSONObject params = new JSONObject();
            try {
                params.put("applicationID", 3);
                params.put("machineID", ((Application) getApplication()).getAndroidId(Login.this));
                params.put("version", Constants.VERSION);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("CheckApplicationUser", "CheckApplicationUser: " + params);
            final String requestBody = params.toString();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://local.vendor.example/Api/CheckApplicationUser", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        Log.d("CheckApplicationUser", "CheckApplicationUser: " + obj);

                        // getString throws JSONException when a key is absent. A reply missing
                        // Success, Message or APKFile therefore lands in the catch block and goes
                        // to authentication even if an update was signalled.
                        String Success = obj.getString("Success");
                        String Message = obj.getString("Message");
                        apkurl = obj.getString("APKFile");

                        // Success is compared as text. org.json renders a JSON boolean true as
                        // "true", so both a boolean and a string value match here.
                        if (Success.equals("true")) {
                            GalveZoUtils.cancel_loader();
                            if (obj.getString("UpdateStatus").equalsIgnoreCase("true")) {
                                if (apkurl != null) {
                                    GalveZoUtils.cancel_loader();
                                    // The alert receives dialogListener, so confirming it reaches
                                    // onConfirmClicked, which starts the download.
                                    GalveZoUtils.showAlert(Login.this, getString(R.string.update), getString(R.string.update_txt) + " " + "New version available", dialogListener);
                                } else {
                                    authentication();
                                }
                            }
                        } else {
                            authentication();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        authentication();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley error leads to authentication first, whatever its type. The
                    // status and type checks below only classify the error and start no other
                    // action.
                    authentication();
                    NetworkResponse response = error.networkResponse;
                    // Timeouts and connection failures carry no network response
                    if (response == null) {
                    } else if (response.statusCode == 404) {
                    } else if (response.statusCode == 500) {
                    } else if (error instanceof TimeoutError || error instanceof NetworkError) {
                    } else if (error instanceof ParseError) {
                    } else if (error instanceof AuthFailureError) {
                    }
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON so the service parses the bytes from getBody as a
                    // JSON object.
                    return "application/json; charset=utf-8";
                }
            };
            // Each call creates a new request queue. The retry policy allows 10 seconds per
            // attempt with Volley's default retry count and backoff, and caching is off so every
            // check reaches the server.
            RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        } else {
            Toast.makeText(getApplicationContext(), "Please connect with the internet and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the full download URL straight to the downloader without changing it.
     */
    public void getDownloadPath(String url) {
        downloadAndInstallApk(url);
    }

    /**
     * Acts only in production mode. Position 0, 1 or 2 stores appmodepro_default "1", "2" or "3"
     * and copies serverurlpro1, 2 or 3 into factory_url and BASEURL. For example, picking position
     * 1 makes serverurlpro2 the base for every later request. In development or staging no
     * preference is written, and only checkGateway runs.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0 && appmodepro) {
            GalveZoUtils.saveDataInSharedPreferences("appmodepro_default", "1", Login.this);
            GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurlpro1", Login.this), Login.this);
            Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", Login.this);
        } else if (position == 1 && appmodepro) {
            GalveZoUtils.saveDataInSharedPreferences("appmodepro_default", "2", Login.this);
            GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurlpro2", Login.this), Login.this);
            Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", Login.this);
        } else if (position == 2 && appmodepro) {
            GalveZoUtils.saveDataInSharedPreferences("appmodepro_default", "3", Login.this);
            GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurlpro3", Login.this), Login.this);
            Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", Login.this);
        }
        // Rebuilds the list so the "(Default)" label moves to the entry just chosen, and re-reads
        // BASEURL from the factory_url just written.
        checkGateway();

    }

    public void checkGateway() {
        // The spinner starts disabled and is re-enabled only for production, where there is more
        // than one server to choose from.
        dd_Appmode.setEnabled(false);
        appmode_list.clear();
        implementation_type = GalveZoUtils.readDataInSharedPreferences("implementation_type", Login.this);
        appmodepro_default = GalveZoUtils.readDataInSharedPreferences("appmodepro_default", Login.this);
        strserverurldev = GalveZoUtils.readDataInSharedPreferences("serverurldev", Login.this);
        strserverurlstage = GalveZoUtils.readDataInSharedPreferences("serverurlstage", Login.this);
        strserverurlpro1 = GalveZoUtils.readDataInSharedPreferences("serverurlpro1", Login.this);
        strserverurlpro2 = GalveZoUtils.readDataInSharedPreferences("serverurlpro2", Login.this);
        strserverurlpro3 = GalveZoUtils.readDataInSharedPreferences("serverurlpro3", Login.this);

        // An implementation_type outside "0" to "3", including an empty one, leaves the list empty
        // and all mode flags unchanged.
        if (implementation_type.equalsIgnoreCase("0")) {
            appmode_list.add("development (Default)");
            appmodedev = true;
        } else if (implementation_type.equalsIgnoreCase("1")) {
            appmode_list.add("development (Default)");
            appmodedev = true;
        } else if (implementation_type.equalsIgnoreCase("2")) {
            appmode_list.add("staging (Default)");
            appmodestage = true;
        } else if (implementation_type.equalsIgnoreCase("3")) {
            // With type "3" but an appmodepro_default other than "1", "2" or "3", no entries are
            // added, yet the spinner is enabled and appmodepro is set. refresh writes "1" when the
            // value is empty, which avoids this case.
            dd_Appmode.setEnabled(true);
            if (appmodepro_default.equalsIgnoreCase("1")) {
                appmode_list.add("production 1 (Default)");
                appmode_list.add("production 2");
                appmode_list.add("production 3");
                appmodepro1_default = true;
            } else if (appmodepro_default.equalsIgnoreCase("2")) {
                appmode_list.add("production 1");
                appmode_list.add("production 2 (Default)");
                appmode_list.add("production 3");
                appmodepro2_default = true;
            } else if (appmodepro_default.equalsIgnoreCase("3")) {
                appmode_list.add("production 1");
                appmode_list.add("production 2");
                appmode_list.add("production 3 (Default)");
                appmodepro3_default = true;
            }
            appmodepro = true;
        }
        // Needed because the list was changed in place; the adapter only redraws after this
        // notification.
        ad.notifyDataSetChanged();

        // BASEURL always comes from factory_url, whatever mode was detected. For development or
        // staging that is the baseURL last stored by refresh.
        Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", Login.this);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows a non-cancelable 0 to 100 progress dialog, streams the file in the background, then
     * installs it. If the download fails, it falls back to authentication with a toast.
     */
    private void downloadAndInstallApk(String apkUrl) {
        // Create and show a ProgressDialog
        ProgressDialog progressDialog = new ProgressDialog(Login.this);
        progressDialog.setMessage("Please donot close application" + "\n\n" + "APK Downloading Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setIcon(R.drawable.baseline_update_24);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Download the APK
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                try {
                    URL url = new URL(apkUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // Content length comes from the response headers, and the progress percentage
                    // below is computed against it.
                    int totalLength = connection.getContentLength();
                    // Writes to the Download folder in external storage. mkdirs creates it when
                    // missing, and a file of the same name from an earlier download is
                    // overwritten.
                    String outputFilePath = Environment.getExternalStorageDirectory() + "/Download/";
                    File outputFile = new File(outputFilePath);
                    outputFile.mkdirs();

                    File file = new File(outputFile, "centre_purchase.apk");

                    FileOutputStream fileOutputStream = new FileOutputStream(file);

                    InputStream inputStream = connection.getInputStream();
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    int count;
                    // Progress is published after every chunk of up to 1024 bytes. total is a
                    // long, so total * 100 cannot overflow for large files. For example, 500,000
                    // of 2,000,000 bytes gives (500,000 * 100) / 2,000,000 = 25.
                    while ((count = inputStream.read(buffer)) != -1) {
                        total += count;
                        fileOutputStream.write(buffer, 0, count);
                        publishProgress((int) ((total * 100) / totalLength));
                    }

                    fileOutputStream.close();
                    inputStream.close();
                    return file;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                progressDialog.setProgress(values[0]); // Update ProgressDialog progress
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                progressDialog.dismiss(); // Dismiss ProgressDialog
                if (file != null) {
                    installApk(file);
                } else {
                    authentication();
                    Toast.makeText(getApplicationContext(), "Failed to download APK", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Nothing happens if the file is missing. The FileProvider authority is the package name plus
     * ".provider", which must match the provider declared for this app, and the read grant lets
     * the installer open the content URI. EXTRA_RETURN_RESULT asks the installer to report back
     * under request code 1.
     */
    private void installApk(File file) {
        if (file.exists()) {
            Uri apkUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onConfirmClicked() {
        // The APKFile name saved by CheckApplicationUser is appended to the fixed upload base, so
        // the update check must have succeeded first.
        getDownloadPath("https://local.vendor.example/upload/" + apkurl);
    }

    /**
     * Checks that mobile or Wi-Fi is connected, with the mobile entry null-guarded. It then posts
     * the fixed Constants credentials to BASEURL + "Api/Authenticate/login". BASEURL is
     * concatenated directly, so it must end with a slash.
     */
    public void authentication() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if ((connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            GalveZoUtils.Show_loader(this);
            JSONObject params = new JSONObject();
            try {
                params.put("username", Constants.AUTH_USERNAME);
                params.put("password", Constants.AUTH_PASSWORD);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("params", Constants.BASEURL + "Api/Authenticate/login");
            ApiRequest.Call_Api(Login.this, Constants.BASEURL + "Api/Authenticate/login", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    try {
                        JSONObject obj = new JSONObject(resp);
                        String token = obj.getString("token");
                        String expiration = obj.getString("expiration");
                        // An empty token stops the flow with an alert. A missing token or
                        // expiration key throws JSONException instead, and the catch only cancels
                        // the loader.
                        if (token.equalsIgnoreCase("")) {
                            GalveZoUtils.showAlert(Login.this, getString(R.string.error), "Token is not Valid.", null);
                        } else {
                            // The JWT and its expiration are saved before LoginAPI runs.
                            // showLoader is false there because this method already showed the
                            // loader.
                            GalveZoUtils.saveDataInSharedPreferences("jwttoken", token, Login.this);
                            GalveZoUtils.saveDataInSharedPreferences("expiration", expiration, Login.this);
                            LoginAPI(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Sends the stored factory_id, the device ID and the typed credentials, plus centreCode when
     * INDIVIDUAL_FACTORY is set. On success it stores the clerk data, resets daily totals when the
     * day has changed, and opens the dashboard.
     */
    public void LoginAPI(boolean showLoader) {
        if (Constants.Internet) {
            if (showLoader) {
                GalveZoUtils.Show_loader(this);
            }
            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", Login.this));
                params.put("AndroidID", ((Application) getApplication()).getAndroidId(Login.this));
                params.put("LoginUserCode", Loginid.getText().toString());
                params.put("LoginUserPassword", Password.getText().toString());
                if (Constants.INDIVIDUAL_FACTORY) {
                    params.put("centreCode", GalveZoUtils.readDataInSharedPreferences("centercode", Login.this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequest.Call_Api(Login.this, Constants.BASEURL + "Api/GetCentrePurchaseLoginCredential", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    // The loader is cancelled as soon as any response arrives, before the reply is
                    // parsed.
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject obj = new JSONObject(resp);
                        String Success = obj.getString("success");
                        String Message = obj.getString("message");
                        if (Success.equals("true")) {

                            // All six keys are read with getString, so a reply without centreCode
                            // or caneOfficerPass throws and aborts the login, even though those
                            // two values are not stored here.
                            String adminPassword = obj.getString("adminPassword");
                            String loginUserCode = obj.getString("loginUserCode");
                            String clerkName = obj.getString("clerkName");
                            String centreCode = obj.getString("centreCode");
                            String centreName = obj.getString("centreName");
                            String caneOfficerPass = obj.getString("caneOfficerPass");

                            // Each value is written both with saveDataInSharedPreferences and with
                            // savedata, so both stores hold the same admin password, user code,
                            // clerk name and centre name.
                            GalveZoUtils.saveDataInSharedPreferences("admin_pass", adminPassword, Login.this);
                            GalveZoUtils.saveDataInSharedPreferences("usercode", loginUserCode, Login.this);
                            GalveZoUtils.saveDataInSharedPreferences("clerk_name", clerkName, Login.this);

                            GalveZoUtils.savedata("admin_pass", adminPassword, Login.this);
                            GalveZoUtils.savedata("usercode", loginUserCode, Login.this);
                            GalveZoUtils.savedata("clerk_name", clerkName, Login.this);

                            GalveZoUtils.saveDataInSharedPreferences("center_name", centreName, Login.this);
                            GalveZoUtils.savedata("center_name", centreName, Login.this);

                            // Daily totals follow the stored Date. If it is empty or differs from
                            // today's yyyy-MM-dd, the four totals are set to "0" and Date becomes
                            // today. A login later on the same day leaves the totals as they are.
                            String datee = "";
                            if (!GalveZoUtils.readDataInSharedPreferences("Date", Login.this).isEmpty()) {
                                datee = GalveZoUtils.readDataInSharedPreferences("Date", Login.this);
                                if (!datee.equalsIgnoreCase(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) {
                                    datee = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                    GalveZoUtils.saveDataInSharedPreferences("Total_Gross", "0", Login.this);
                                    GalveZoUtils.saveDataInSharedPreferences("Total_Tare", "0", Login.this);
                                    GalveZoUtils.saveDataInSharedPreferences("Total_Arrival", "0", Login.this);
                                    GalveZoUtils.saveDataInSharedPreferences("Total_Departure", "0", Login.this);
                                }
                            } else {
                                datee = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                GalveZoUtils.saveDataInSharedPreferences("Total_Gross", "0", Login.this);
                                GalveZoUtils.saveDataInSharedPreferences("Total_Tare", "0", Login.this);
                                GalveZoUtils.saveDataInSharedPreferences("Total_Arrival", "0", Login.this);
                                GalveZoUtils.saveDataInSharedPreferences("Total_Departure", "0", Login.this);
                            }
                            GalveZoUtils.saveDataInSharedPreferences("Date", datee, Login.this);
                            centerSwitchThreadStart(Login.this);
                            // finish removes Login from the back stack, so Back from the dashboard
                            // does not return here.
                            startActivity(new Intent(Login.this, DashBoard.class));
                            finish();
                        } else {
                            // The server's message is shown as the error text for a failed login.
                            GalveZoUtils.showAlert(Login.this, getString(R.string.error), Message, null);
                            GalveZoUtils.cancel_loader();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        GalveZoUtils.cancel_loader();
                    }
                }
            }, Variables.methodPost);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Stores the same keys as a successful online login, and resets the daily totals in the same
     * way, for the offline path.
     */
    private void setDataForLogin(String DeviceType, String DeviceConnected, String adminPassword, String loginUserCode, String clerkName, String centreCode, String centreName) {

        GalveZoUtils.saveDataInSharedPreferences("admin_pass", adminPassword, Login.this);
        GalveZoUtils.saveDataInSharedPreferences("usercode", loginUserCode, Login.this);
        GalveZoUtils.saveDataInSharedPreferences("clerk_name", clerkName, Login.this);

        GalveZoUtils.savedata("admin_pass", adminPassword, Login.this);
        GalveZoUtils.savedata("usercode", loginUserCode, Login.this);
        GalveZoUtils.savedata("clerk_name", clerkName, Login.this);

        GalveZoUtils.saveDataInSharedPreferences("center_name", centreName, Login.this);
        GalveZoUtils.savedata("center_name", centreName, Login.this);

        String datee = "";
        if (!GalveZoUtils.readDataInSharedPreferences("Date", Login.this).isEmpty()) {
            datee = GalveZoUtils.readDataInSharedPreferences("Date", Login.this);
            if (!datee.equalsIgnoreCase(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) {
                datee = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                GalveZoUtils.saveDataInSharedPreferences("Total_Gross", "0", Login.this);
                GalveZoUtils.saveDataInSharedPreferences("Total_Tare", "0", Login.this);
                GalveZoUtils.saveDataInSharedPreferences("Total_Arrival", "0", Login.this);
                GalveZoUtils.saveDataInSharedPreferences("Total_Departure", "0", Login.this);
            }
        } else {
            datee = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            GalveZoUtils.saveDataInSharedPreferences("Total_Gross", "0", Login.this);
            GalveZoUtils.saveDataInSharedPreferences("Total_Tare", "0", Login.this);
            GalveZoUtils.saveDataInSharedPreferences("Total_Arrival", "0", Login.this);
            GalveZoUtils.saveDataInSharedPreferences("Total_Departure", "0", Login.this);
        }
        GalveZoUtils.saveDataInSharedPreferences("Date", datee, Login.this);

    }

    /**
     * Two-step dialog: the factory field and submit button stay disabled until the typed password
     * equals Constants.SUPER_ADMIN_PASS. Submit then saves any non-empty factory ID, which
     * LoginAPI sends as FactoryID and refresh sends when IS_INDIVIDUAL is false.
     */
    public void SuperAdmin(View view) {

        AlertDialog dialog = new AlertDialog.Builder(Login.this).create();

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.factory_change_alert, null);
        EditText edpass = dialogView.findViewById(R.id.edpassword);
        EditText edFactory = dialogView.findViewById(R.id.edFactory);
        Button btsubmit = dialogView.findViewById(R.id.btsubmit);
        Button btVerify = dialogView.findViewById(R.id.btVerify);
        ImageView ivclose = dialogView.findViewById(R.id.ivclose);
        edFactory.setEnabled(false);
        btsubmit.setEnabled(false);
        btsubmit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String factory_id = edFactory.getText().toString();
                        // Only emptiness is checked; any other text is saved as the factory ID.
                        if (factory_id.isEmpty()) {
                            edFactory.setError("Please enter Factory ID.");
                            edFactory.requestFocus();
                        } else {
                            dialog.cancel();
                            GalveZoUtils.saveDataInSharedPreferences("factory_id", factory_id, Login.this);
                            dialog.cancel();
                            GalveZoUtils.showAlert(Login.this, getString(R.string.success), "Factory " + factory_id + " Updated Successfully.", null);
                        }
                    }
                });
        ivclose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
        btVerify.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pass = edpass.getText().toString();
                        if (pass.isEmpty()) {
                            edpass.setError("Please enter password.");
                            edpass.requestFocus();
                        } else if (pass.equals(Constants.SUPER_ADMIN_PASS)) {
                            edFactory.setEnabled(true);
                            btsubmit.setEnabled(true);
                            edFactory.requestFocus();
                            Toast.makeText(Login.this, "Password matched.", Toast.LENGTH_SHORT).show();
                        } else {
                            GalveZoUtils.showAlert(Login.this, getString(R.string.error), "Wrong Password.", null);
                        }
                    }
                });
        dialog.setView(dialogView);
        // The transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Clears Constants.API_RUNNING, then asks for confirmation before re-fetching the server
     * configuration for the current factory.
     */
    public void refresh(View view) {
        Constants.API_RUNNING = false;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Login.this);
        builder.setTitle("Update Parameters");
        builder.setMessage("Do you want to update the Parameters.?");
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Uses the same connectivity rule as authentication: mobile connected,
                // null-guarded, or Wi-Fi connected.
                if ((connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                    JSONObject params = new JSONObject();
                    try {
                        String factory_key = "";
                        // Individual builds identify themselves with original_factory_id rather
                        // than the editable factory_id.
                        if (Constants.IS_INDIVIDUAL) {
                            factory_key = "original_factory_id";
                        } else {
                            factory_key = "factory_id";
                        }
                        params.put("factoryID", GalveZoUtils.readDataInSharedPreferences(factory_key, Login.this));
                        params.put("applicationID", Constants.APPLICATIONID);
                        params.put("machineID", ((Application) getApplication()).getAndroidId(Login.this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("params", String.valueOf(params));
                    ApiRequest.Call_Api(Login.this, Variables.GetRefreshConfig, params, new Callback() {
                        @Override
                        public void Responce(String resp) {
                            Log.d("responce", resp);
                            GalveZoUtils.cancel_loader();
                            try {
                                JSONObject obj = new JSONObject(resp);
                                String Success = obj.getString("success");
                                String Message = obj.getString("message");
                                if (Success.equals("true")) {
                                    JSONArray data = obj.getJSONArray("data");
                                    // An empty data array shows nothing at all. Each element
                                    // overwrites the same preference keys, so with several
                                    // elements the last one wins, and a success alert is shown for
                                    // each element.
                                    if (data.length() > 0) {
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject object = data.getJSONObject(i);
                                            String strseasonID = object.getString("seasonID");
                                            String strseasonName = object.getString("seasonName");
                                            String developmentURL = object.getString("developmentURL");
                                            String stagingURL = object.getString("stagingURL");
                                            String production1URL = object.getString("production1URL");
                                            String production2URL = object.getString("production2URL");
                                            String production3URL = object.getString("production3URL");
                                            String apkCurrentVersion = object.getString("apkCurrentVersion");
                                            String implementation_type = object.getString("implementationType");
                                            String base_url = object.getString("baseURL");
                                            GalveZoUtils.saveDataInSharedPreferences("season_id", strseasonID, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("season_name", strseasonName, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("serverurldev", developmentURL, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("serverurlstage", stagingURL, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("serverurlpro1", production1URL, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("serverurlpro2", production2URL, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("serverurlpro3", production3URL, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("implementation_type", implementation_type, Login.this);
                                            // The response's baseURL is stored under both
                                            // factory_url and base_url, and BASEURL follows
                                            // immediately. The spinner list is not rebuilt here;
                                            // the new values appear the next time checkGateway
                                            // runs.
                                            GalveZoUtils.saveDataInSharedPreferences("factory_url", base_url, Login.this);
                                            GalveZoUtils.saveDataInSharedPreferences("base_url", base_url, Login.this);
                                            Constants.BASEURL = GalveZoUtils.readDataInSharedPreferences("factory_url", Login.this);

                                            // For production, the default server is set to "1"
                                            // only when none is stored, so an earlier choice
                                            // survives a refresh.
                                            if (implementation_type.equalsIgnoreCase("3")) {
                                                if (GalveZoUtils.readDataInSharedPreferences("appmodepro_default", Login.this).isEmpty()) {
                                                    GalveZoUtils.saveDataInSharedPreferences("appmodepro_default", "1", Login.this);
                                                }
                                            }
                                            GalveZoUtils.showAlert(Login.this, getString(R.string.parameter_updated), "Parameters Updated successfully.", null);
                                        }
                                    }
                                } else {
                                    // A false success shows the server's message as an error.
                                    GalveZoUtils.showAlert(Login.this, getString(R.string.error), Message, null);
                                    GalveZoUtils.cancel_loader();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                GalveZoUtils.cancel_loader();
                            }
                        }
                    }, Variables.methodPost);
                } else {
                    GalveZoUtils.showAlert(Login.this, getString(R.string.error), getString(R.string.no_internet), null);
                }
            }
        });
        // NO only closes the dialog; no request is sent.
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

}

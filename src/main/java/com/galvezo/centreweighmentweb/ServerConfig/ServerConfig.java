/*
 * Lets the user pick which server the app talks to, then restarts the app at the login screen.
 * onCreate fills a spinner with a prompt and five modes and preselects the mode stored under
 * "app_mode". submit copies the chosen mode's stored server URL into "factory_url", saves the mode
 * number and the printer flag, and starts Login in a fresh task. The spinner position is the only
 * link between the two methods, so the list order and the stored numbers must stay in step.
 */
package com.galvezo.centreweighmentweb.ServerConfig;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import java.util.ArrayList;

public class ServerConfig extends AppCompatActivity {

    ArrayAdapter<String> adapter;
    ArrayAdapter<String> appmodeAdapter;
    ArrayList<String> deviceDisplay = new ArrayList<>();
    /**
     * Index 0 is a prompt and indices 1 to 5 are the modes. The preselect step and submit both
     * treat each index as the stored app_mode value, so inserting or reordering entries changes
     * which server URL a saved mode picks.
     */
    ArrayList<String> appmodeDisplay = new ArrayList<>();
    ArrayList<String> deviceID = new ArrayList<>();
    boolean checkOperator = false;
    Spinner dd_appmode;
    View appBarLayout;
    ImageView backBtn;
    TextView headerText;
    SharedPreferences sharedPreferences;
    String current_app_mode = "";
    String current_flag_for_printer = "";
    boolean StorageCheck = false;
    ConstraintLayout mainLayout;
    private Application application ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_config);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        dd_appmode = findViewById(R.id.dd_appmode);
        mainLayout = findViewById(R.id.mainLayout);
        // Only the stored background setting "white", in any letter case, gives a plain colour;
        // any other value uses the drawable background.
        if (((Application) getApplication()).getBackGroundColorOfApplication().equalsIgnoreCase("white")) {
            mainLayout.setBackgroundColor(this.getColor(R.color.colorWhite));
        } else {
            mainLayout.setBackground(getDrawable(R.drawable.background_color));
        }
        TextView deviceid = findViewById(R.id.deviceidValue);
        // The device id is also kept in the shared Constants.DEVICEID, so it stays available
        // through Constants after this screen closes.
        Constants.DEVICEID =  ((Application)getApplication()).getAndroidId(this) ;
        deviceid.setText(Constants.DEVICEID);


        appmodeDisplay.add("Select your App mode");
        appmodeDisplay.add("development");
        appmodeDisplay.add("staging");
        appmodeDisplay.add("production 1");
        appmodeDisplay.add("production 2");
        appmodeDisplay.add("production 3");


        // Closed spinner items use the app's device_name layout, while the open list uses the
        // platform's standard dropdown row.
        appmodeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.device_name, appmodeDisplay);
        appmodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dd_appmode.setAdapter(appmodeAdapter);

        // A stored mode of "1" to "5" selects that same position, so for example "3" shows
        // production 1. Any other value leaves the spinner on the prompt at position 0, and submit
        // then refuses until a mode is chosen.
        String app_mode = GalveZoUtils.readDataInSharedPreferences("app_mode", ServerConfig.this);
        if (app_mode.equalsIgnoreCase("1")) {
            dd_appmode.setSelection(1);
        } else if (app_mode.equalsIgnoreCase("2")) {
            dd_appmode.setSelection(2);
        } else if (app_mode.equalsIgnoreCase("3")) {
            dd_appmode.setSelection(3);
        } else if (app_mode.equalsIgnoreCase("4")) {
            dd_appmode.setSelection(4);
        } else if (app_mode.equalsIgnoreCase("5")) {
            dd_appmode.setSelection(5);
        }
        // Saving writes the external printer flag back as it is now.
        current_flag_for_printer = GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", ServerConfig.this);

        appBarLayout = findViewById(R.id.appbarLayout);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);
        headerText.setText("Server Configuration");

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Choosing an item has no effect by itself; submit reads the position when the user saves.
        dd_appmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    public void submit(View view) {
        // Position 0 is the prompt, so saving without a real choice only shows an alert and writes
        // nothing.
        if (dd_appmode.getSelectedItemPosition() == 0) {
            GalveZoUtils.showAlert(ServerConfig.this, getString(R.string.error), "Please select any one app mode.", null);
        } else {


            // Each mode copies its own stored URL into factory_url. For example, choosing staging
            // (position 2) copies serverurlstage and stores app_mode "2", which onCreate later
            // maps back to position 2.
            if (dd_appmode.getSelectedItemPosition() == 1) {
                GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurldev", ServerConfig.this), ServerConfig.this);
            } else if (dd_appmode.getSelectedItemPosition() == 2) {
                GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurlstage", ServerConfig.this), ServerConfig.this);
            } else if (dd_appmode.getSelectedItemPosition() == 3) {
                GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurlpro1", ServerConfig.this), ServerConfig.this);
            } else if (dd_appmode.getSelectedItemPosition() == 4) {
                GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurlpro2", ServerConfig.this), ServerConfig.this);
            } else if (dd_appmode.getSelectedItemPosition() == 5) {
                GalveZoUtils.saveDataInSharedPreferences("factory_url", GalveZoUtils.readDataInSharedPreferences("serverurlpro3", ServerConfig.this), ServerConfig.this);
            }

            // The mode is stored as its position number so the next onCreate can restore the
            // selection.
            GalveZoUtils.saveDataInSharedPreferences("app_mode", String.valueOf(dd_appmode.getSelectedItemPosition()), ServerConfig.this);
            GalveZoUtils.saveDataInSharedPreferences("flag_for_ext_printer", current_flag_for_printer, ServerConfig.this);
            Toast.makeText(ServerConfig.this, "Data Saved", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(ServerConfig.this, Login.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, so Login starts
            // as the only screen and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}

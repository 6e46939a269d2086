/*
 * Shows the device settings screen, loads each field and switch from shared preferences, and
 * writes them back when the user submits. Each switch is rebuilt from a stored string: a value
 * containing "0" turns the switch off, and any other value turns it on. On save, every switch is
 * stored as "1" or "0". The saved SBSF flag is also copied into a static field on Constants. The
 * screen then starts Login in a fresh task, so the user returns to login instead of to this
 * screen.
 */
package com.galvezo.centreweighmentweb.DeviceConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.Login.Login;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.EDIT_TEXT_FILTER;

public class DeviceConfig extends BaseActivity {

    ImageView backBtn;
    View appBarLayout;
    TextView headerText;
    LinearLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_config);

        mainLayout = findViewById(R.id.mainLayout);

        // The match is case-insensitive, so "White" also gives the plain colour; any other value
        // gives the drawable background.
        if (((Application) getApplication()).getBackGroundColorOfApplication().equalsIgnoreCase("white")) {
            mainLayout.setBackgroundColor(getColor(R.color.colorWhite));

        } else {
            mainLayout.setBackground(getDrawable(R.drawable.background_color));

        }

        final EditText usercode = findViewById(R.id.usercode);
        final EditText centercode = findViewById(R.id.centercode);
        // Both code fields share the same input filter, so typed characters are checked by
        // EDIT_TEXT_FILTER before they reach the text.
        usercode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        centercode.setFilters(new InputFilter[]{EDIT_TEXT_FILTER.EDIT_TEXT_FILTER});
        final TextView submitBtn = findViewById(R.id.submitBtn);

        appBarLayout = findViewById(R.id.appbarLayout);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);
        headerText.setText(getResources().getString(R.string.device_configuration));

        // The header back arrow acts the same as the system back action.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final Switch duplicate = findViewById(R.id.duplicateOrReprint);
        final Switch weighment_flag = findViewById(R.id.online_weight_for_gross);
        final Switch weighment_flag_for_tare = findViewById(R.id.online_weight_for_tare);
        final Switch sbsf_print = findViewById(R.id.sbsf_print);
        final Switch zero_check = findViewById(R.id.zero_check);

        // Only "Duplicate" in any letter case turns this switch on; every other stored value
        // leaves it off.
        if (GalveZoUtils.readDataInSharedPreferences("TopPrinting", DeviceConfig.this).equalsIgnoreCase("Duplicate")) {
            duplicate.setChecked(true);
        } else {
            duplicate.setChecked(false);
        }

        usercode.setText(GalveZoUtils.readDataInSharedPreferences("usercode", DeviceConfig.this));
        centercode.setText(GalveZoUtils.readDataInSharedPreferences("centercode", DeviceConfig.this));

        String weighment_flagStr = GalveZoUtils.readDataInSharedPreferences("weighment_flag", DeviceConfig.this);
        String Weighment_Flag_For_TareStr = GalveZoUtils.readDataInSharedPreferences("Weighment_Flag_For_Tare", DeviceConfig.this);
        String flag_for_sbsf_print = GalveZoUtils.readDataInSharedPreferences("flag_for_sbsf_print", DeviceConfig.this);

        GalveZoUtils.readDataInSharedPreferences("device_type", DeviceConfig.this);
        String flag_for_zero_check = GalveZoUtils.readDataInSharedPreferences("flag_for_zero_check", DeviceConfig.this);

        // The test is contains, not equals. A stored "0" turns the switch off, but so would "10".
        // A value with no 0 in it, such as "1" or an empty string, turns the switch on.
        if (weighment_flagStr.contains("0")) {
            weighment_flag.setChecked(false);

        } else {
            weighment_flag.setChecked(true);
        }

        if (Weighment_Flag_For_TareStr.contains("0")) {
            weighment_flag_for_tare.setChecked(false);

        } else {
            weighment_flag_for_tare.setChecked(true);
        }


        if (flag_for_sbsf_print.contains("0")) {
            sbsf_print.setChecked(false);

        } else {
            sbsf_print.setChecked(true);
        }


        if (flag_for_zero_check.contains("0")) {
            zero_check.setChecked(false);

        } else {
            zero_check.setChecked(true);
        }


        // The order of steps matters. TopPrinting is saved first, so it persists even when the
        // centre-code check below ends the click early.
        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String printing = duplicate.isChecked() ? "Duplicate" : "Reprint";
                GalveZoUtils.saveDataInSharedPreferences(
                        "TopPrinting",
                        printing, DeviceConfig.this);

                // An empty centre code blocks saving only when Constants.INDIVIDUAL_FACTORY is
                // true. In that case the field shows an error and takes focus, and no other value
                // is saved.
                if (centercode.getText().toString().length() == 0 && Constants.INDIVIDUAL_FACTORY) {
                    centercode.setError("Enter Centre Code");
                    centercode.requestFocus();
                    return;
                }
                // Each switch is written as "1" when on and "0" when off, which matches the
                // contains("0") test used when loading.
                String wflag = weighment_flag.isChecked() ? "1" : "0";
                String wflag_for_tare = weighment_flag_for_tare.isChecked() ? "1" : "0";
                String flagForSBSF = sbsf_print.isChecked() ? "1" : "0";
                String flagForZeroCheck = zero_check.isChecked() ? "1" : "0";

                GalveZoUtils.saveDataInSharedPreferences(
                        "usercode",
                        usercode.getText().toString(),
                        DeviceConfig.this);

                GalveZoUtils.saveDataInSharedPreferences("centercode",
                        centercode.getText().toString(),
                        DeviceConfig.this);

                GalveZoUtils.saveDataInSharedPreferences(
                        "weighment_flag",
                        wflag, DeviceConfig.this);

                GalveZoUtils.saveDataInSharedPreferences(
                        "Weighment_Flag_For_Tare",
                        wflag_for_tare, DeviceConfig.this);

                // flag_for_ext_printer has no switch here; its stored value is written back as it is.
                GalveZoUtils.saveDataInSharedPreferences(
                        "flag_for_ext_printer",
                        GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer", DeviceConfig.this), DeviceConfig.this);

                GalveZoUtils.saveDataInSharedPreferences(
                        "flag_for_sbsf_print",
                        flagForSBSF, DeviceConfig.this);

                GalveZoUtils.saveDataInSharedPreferences(
                        "flag_for_zero_check",
                        flagForZeroCheck, DeviceConfig.this);

                // The same centre-code text is also stored under flag_for_centrecode, so both keys
                // hold the value just entered.
                GalveZoUtils.saveDataInSharedPreferences(
                        "flag_for_centrecode",
                        centercode.getText().toString(), DeviceConfig.this);

                // This static field is updated in memory as well as in preferences, so code in the
                // same process that reads Constants sees the new SBSF flag without reloading
                // preferences.
                Constants.SBSF_PRINT = flagForSBSF;
                Toast.makeText(DeviceConfig.this, "Data Saved",
                        Toast.LENGTH_LONG).show();

                Intent intent = new Intent(DeviceConfig.this, Login.class);
                // NEW_TASK together with CLEAR_TASK removes the existing activities, so back from
                // Login does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        });
    }
}

/*
 * Admin hub screen. Each control does one of three things: it starts another activity, writes a
 * SharedPreferences key, or calls one of the list downloads inherited from BaseActivity. The theme
 * dialog stores "color", and the auto logout dialog stores "auto_logout", which
 * BaseActivity.startHandler reads to set the inactivity timer. The login and receipt buttons
 * replace this screen, while the other navigation buttons leave it on the back stack, and onResume
 * redraws the shared header each time the screen comes back to the front.
 */
package com.galvezo.centreweighmentweb.Admin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DeviceConfig.DeviceConfig;
import com.galvezo.centreweighmentweb.MiscMenu.ConsoleActivity;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.ReceiptMenu.ReceiptMenue;
import com.galvezo.centreweighmentweb.Reports.ReportMenu;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.databinding.ActivityAdminBinding;
import com.galvezo.centreweighmentweb.databinding.BackgroundColorSelectionBinding;


/**
 * Admin menu, opened after the admin password: device and server configuration, theme, the
 * truck, variety and crop type lists, the serial console and the auto logout time.
 */
public class Admin extends BaseActivity {

    ActivityAdminBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.deviceconfig.setOnClickListener(v -> startActivity(new Intent(this, DeviceConfig.class)));
        binding.serverconfig.setOnClickListener(v -> startActivity(new Intent(this, IndividualFactoryConfigActivity.class)));

        // The chosen theme is only saved under "color" and nothing on this screen re-applies it.
        // Tapping either card closes the dialog.
        binding.setTheme.setOnClickListener(v -> {
            BackgroundColorSelectionBinding themeBinding = BackgroundColorSelectionBinding.inflate(getLayoutInflater());
            AlertDialog dialog = new AlertDialog.Builder(this).setView(themeBinding.getRoot()).create();
            themeBinding.defaultThemeCard.setOnClickListener(view -> {
                GalveZoUtils.saveDataInSharedPreferences("color", "default", this);
                dialog.dismiss();
            });
            themeBinding.whiteThemeCard.setOnClickListener(view -> {
                GalveZoUtils.saveDataInSharedPreferences("color", "white", this);
                dialog.dismiss();
            });
            dialog.show();
        });

        // All three are BaseActivity methods. Each one shows a no-internet alert when
        // Constants.Internet is false, and otherwise replaces its local SQLite table from the
        // server.
        binding.FillTruck.setOnClickListener(v -> GetTruckListAPI());
        binding.FillVariety.setOnClickListener(v -> GetVarietyListAPI());
        binding.Croptype.setOnClickListener(v -> GetCropTypeListAPI());

        binding.writeSerial.setOnClickListener(v -> {
            // Both are static fields set before the launch, so code that reads them once
            // ConsoleActivity is running sees USB broadcasting on and write_gross off.
            Constants.usb_broadcast = true;
            Constants.write_gross = false;
            Intent intent = new Intent(this, ConsoleActivity.class);
            intent.putExtra("name", "Weight");
            startActivityForResult(intent, 1);
        });

        // The minutes are read by startHandler; 0 or empty means no auto logout.
        binding.autoLogout.setOnClickListener(v -> {
            // TYPE_CLASS_NUMBER limits the field to digits, which matches the
            // StringUtils.isNumeric check that startHandler makes on the saved value.
            EditText minutes = new EditText(this);
            minutes.setInputType(InputType.TYPE_CLASS_NUMBER);
            minutes.setHint("Minutes");
            // The field starts with the stored value, so the admin edits the current setting
            // instead of retyping it.
            minutes.setText(GalveZoUtils.readDataInSharedPreferences("auto_logout", this));
            new AlertDialog.Builder(this)
                    .setTitle(R.string.set_auto_logout)
                    .setView(minutes)
                    .setPositiveButton("OK", (dialog, which) -> {
                        // The value is saved trimmed, even when empty, and "Data Saved" is shown
                        // in every case. It takes effect the next time startHandler runs, which
                        // onUserInteraction triggers once a timer has been started.
                        GalveZoUtils.saveDataInSharedPreferences("auto_logout", minutes.getText().toString().trim(), this);
                        Toast.makeText(this, "Data Saved", Toast.LENGTH_SHORT).show();
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        });

        binding.btnLogin.setOnClickListener(v -> {
            // btnLogin and btnSignup finish Admin, so pressing back from the next screen does not
            // return here. The image buttons start screens without finishing it.
            startActivity(new Intent(this, DashBoard.class));
            finish();
        });
        binding.btnSignup.setOnClickListener(v -> {
            startActivity(new Intent(this, ReceiptMenue.class));
            finish();
        });
        binding.imageView1.setOnClickListener(v -> startActivity(new Intent(this, MiscMenu.class)));
        binding.imageView3.setOnClickListener(v -> GalveZoUtils.ShowVerificationAlert(this, getLayoutInflater(), "admin"));
        binding.imageView4.setOnClickListener(v -> startActivity(new Intent(this, ReportMenu.class)));
        // finishAffinity closes this activity and every activity below it in the same task.
        binding.imageView5.setOnClickListener(v -> finishAffinity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume rather than onCreate, so the header is rebuilt each time the admin
        // comes back from a configuration screen.
        DashBoard.showHeader(this, binding.date, binding.currentCenter, binding.currentUser, binding.tvDeviceType,
                binding.tvGateway, binding.tvNet, binding.tvBtExt, binding.tvUsbExt);
    }
}

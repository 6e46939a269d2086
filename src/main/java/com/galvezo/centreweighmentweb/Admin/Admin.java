package com.galvezo.centreweighmentweb.Admin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.DashBoard.DashBoard;
import com.galvezo.centreweighmentweb.DataBaseOpperations.DatabaseHandler.DatabaseOpenHelper;
import com.galvezo.centreweighmentweb.DeviceConfig.DeviceConfig;
import com.galvezo.centreweighmentweb.MiscMenu.ConsoleActivity;
import com.galvezo.centreweighmentweb.MiscMenu.MiscMenu;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.ReceiptMenu.ReceiptMenue;
import com.galvezo.centreweighmentweb.Reports.ReportMenu;
import com.galvezo.centreweighmentweb.Services.ApiRequest;
import com.galvezo.centreweighmentweb.Services.Callback;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.databinding.ActivityAdminBinding;
import com.galvezo.centreweighmentweb.databinding.BackgroundColorSelectionBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Admin menu, opened after the admin password: device and server configuration, theme, the
 * truck, variety and crop type lists, the serial console and the auto logout time.
 */
public class Admin extends BaseActivity {

    ActivityAdminBinding binding;
    DatabaseOpenHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        db = new DatabaseOpenHelper(this);

        binding.deviceconfig.setOnClickListener(v -> startActivity(new Intent(this, DeviceConfig.class)));
        binding.serverconfig.setOnClickListener(v -> startActivity(new Intent(this, IndividualFactoryConfigActivity.class)));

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

        binding.FillTruck.setOnClickListener(v -> GetTruckListAPI());
        binding.FillVariety.setOnClickListener(v -> GetVarietyListAPI());
        binding.Croptype.setOnClickListener(v -> GetCropTypeListAPI());

        binding.writeSerial.setOnClickListener(v -> {
            Constants.usb_broadcast = true;
            Constants.write_gross = false;
            Intent intent = new Intent(this, ConsoleActivity.class);
            intent.putExtra("name", "Weight");
            startActivityForResult(intent, 1);
        });

        // The minutes are read by startHandler; 0 or empty means no auto logout.
        binding.autoLogout.setOnClickListener(v -> {
            EditText minutes = new EditText(this);
            minutes.setInputType(InputType.TYPE_CLASS_NUMBER);
            minutes.setHint("Minutes");
            minutes.setText(GalveZoUtils.readDataInSharedPreferences("auto_logout", this));
            new AlertDialog.Builder(this)
                    .setTitle(R.string.set_auto_logout)
                    .setView(minutes)
                    .setPositiveButton("OK", (dialog, which) -> {
                        GalveZoUtils.saveDataInSharedPreferences("auto_logout", minutes.getText().toString().trim(), this);
                        Toast.makeText(this, "Data Saved", Toast.LENGTH_SHORT).show();
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        });

        binding.btnLogin.setOnClickListener(v -> {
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
        binding.imageView5.setOnClickListener(v -> finishAffinity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        DashBoard.showHeader(this, binding.date, binding.currentCenter, binding.currentUser, binding.tvDeviceType,
                binding.tvGateway, binding.tvNet, binding.tvBtExt, binding.tvUsbExt);
    }

    /**
     * Replaces the local variety list from the server, as MiscMenu does.
     */
    public void GetVarietyListAPI() {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("FactoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", this));
                params.put("seasonID", GalveZoUtils.readDataInSharedPreferences("season_id", this));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetCentrePurchaseVarietyList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject json = new JSONObject(resp);
                        String status = json.getString("success");
                        String msg = json.getString("message");
                        if (status.equals("true")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                if (db.getAllDataVariety().getCount() != 0) {
                                    db.DeleteAllVariety();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    db.insertDataVariety(jsonObject.getString("varietyCode"), jsonObject.getString("varietyName"));
                                }
                                GalveZoUtils.showAlert(Admin.this, getString(R.string.success), "Variety added successfully.", null);
                            }
                        } else {
                            GalveZoUtils.showAlert(Admin.this, getString(R.string.error), msg, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, 1);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }

    /**
     * Same as GetVarietyListAPI, for crop types.
     */
    public void GetCropTypeListAPI() {
        if (Constants.Internet) {
            Baseauthentication();
            JSONObject params = new JSONObject();
            try {
                params.put("factoryID", GalveZoUtils.readDataInSharedPreferences("factory_id", this));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.d("params", String.valueOf(params));
            ApiRequest.Call_Api(this, Constants.BASEURL + "Api/GetCentrePurchaseCropTypeList", params, new Callback() {
                @Override
                public void Responce(String resp) {
                    Log.d("responce", resp);
                    GalveZoUtils.cancel_loader();
                    try {
                        JSONObject json = new JSONObject(resp);
                        String status = json.getString("success");
                        String msg = json.getString("message");
                        if (status.equals("true")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                if (db.getAllDataCropType().getCount() != 0) {
                                    db.DeleteAllCropType();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    db.insertDataCropType(jsonObject.getString("cropTypeID"), jsonObject.getString("cropTypeName"));
                                }
                                GalveZoUtils.showAlert(Admin.this, getString(R.string.success), "Crop type added successfully.", null);
                            }
                        } else {
                            GalveZoUtils.showAlert(Admin.this, getString(R.string.error), msg, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, 1);
        } else {
            GalveZoUtils.showAlert(this, getString(R.string.error), getString(R.string.no_internet), null);
        }
    }
}

/*
 * Online gross or tare weighing screen built on CommPortActivity, so the serial port is opened for
 * the matching device types. It sets the header, the online or offline label and the background
 * from stored preferences, then loads GrossFragment or TareFragment according to the TYPE extra.
 * Weight bytes from the port are decoded to text on the UI thread and sent out as a broadcast
 * intent. A back press clears the usb_broadcast and write_gross flags in Constants.
 */
package com.galvezo.centreweighmentweb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvezo.centreweighmentweb.Gross.GrossFragment;
import com.galvezo.centreweighmentweb.Tare.TareFragment;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

public class HostActivity extends CommPortActivity {
    AlertDialog.Builder builder;
    Context context;
    RelativeLayout mainLayout;
    View appBarLayout;
    TextView headerText, onlineOrOfflineText;
    ImageView backBtn;
    /**
     * These hide the fields of the same name in CommPortActivity; both sets are read from the same
     * preferences, so they hold the same values.
     */
    String ext_printer="",device_type="";

    public static final String SERVER_IP = "203.0.113.10";
    public static final int SERVER_PORT =3020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        startHandler();
        context = this;

        device_type = GalveZoUtils.readDataInSharedPreferences("device_type",this);
        ext_printer= GalveZoUtils.readDataInSharedPreferences("flag_for_ext_printer",this);

        appBarLayout = findViewById(R.id.appbarLayout);
        backBtn = appBarLayout.findViewById(R.id.btnBack);
        headerText = appBarLayout.findViewById(R.id.tvHeader);
        onlineOrOfflineText = appBarLayout.findViewById(R.id.tvOnlineOrOffline);
        String offlineMode = GalveZoUtils.readDataInSharedPreferences("Offline",this);
        // Any stored value other than "yes", compared without case, shows the online label.
        onlineOrOfflineText.setText(getString(offlineMode.equalsIgnoreCase("yes") ? R.string.offline_mode : R.string.online_mode));

        String strBack=((Application)this.getApplication()).getBackGroundColorOfApplication();
        mainLayout=findViewById(R.id.mainLayout);
        // Only "white", compared without case, gives a plain colour; any other value gets the
        // drawable background.
        if (strBack.equalsIgnoreCase("white")) {
            mainLayout.setBackgroundColor(getColor(R.color.colorWhite));
        } else {
            mainLayout.setBackground(getDrawable(R.drawable.background_color));
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HostActivity.this.onBackPressed();
            }
        });

        String type = getIntent().getStringExtra(Constants.TYPE);
        assert type != null;
        // A type other than GROSS or TARE leaves the container empty and the header text unset.
        switch (type) {
            case "GROSS":

                headerText.setText(getResources().getString(R.string.purchase_gross));
                // withArguments comes from OfflineHostActivity, so both hosts add their fragments
                // with an arguments Bundle already set.
                addFragment(OfflineHostActivity.withArguments(new GrossFragment()), R.id.frameContainer, false);
                break;
            case "TARE":
                headerText.setText(getResources().getString(R.string.purchase_tare));
                addFragment(OfflineHostActivity.withArguments(new TareFragment()), R.id.frameContainer, false);
                break;
        }
    }

    @Override
    public void onDataReceived(byte[] buffer, int size) {
        // This runs on ReadThread, so the work is posted to the UI thread; capturing buffer is
        // possible because the reader allocates a new buffer for every read.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex)) ||
                        device_type.equalsIgnoreCase(getResources().getString(R.string.alvevex_with_external_BT))) {
                    // Bytes are decoded with the platform default charset into the "weight" extra;
                    // a reading split across reads goes out as several broadcasts.
                    sendBroadcast(new Intent().setAction("com.galvezo.CUSTOM_INTENT").putExtra("weight", new String(buffer, 0, size)));
                } else {
                    // A wizarpos device uses a different action and the extra name "weight2"; any
                    // other device type broadcasts nothing.
                    if (device_type.equalsIgnoreCase("wizarpos")){
                        sendBroadcast(new Intent().setAction("com.company.CUSTOM_INTENT").putExtra("weight2", new String(buffer, 0, size)));

                    }
                }


            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both flags are cleared on every back press, whether it comes from the system or from the
        // header button.
        Constants.usb_broadcast=false;
        Constants.write_gross=false;
    }
}

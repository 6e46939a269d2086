/*
 * Lets an operator watch raw digitizer output and send text back to it. Frames arrive by two
 * routes: onDataReceived for the serial device types, and the USB broadcast receiver for the
 * mobile type. Both routes are gated by the started flag, which the Start and Stop buttons toggle.
 * The receiver is registered in onCreate only for the mobile type, and onDestroy unregisters it
 * only when it was created.
 */
package com.galvezo.centreweighmentweb.MiscMenu;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import android_serialport_api.UsbService;

import com.galvezo.centreweighmentweb.CommPortActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.Utils.IncomingWeightUsb;
import com.galvezo.centreweighmentweb.databinding.ActivityConsoleBinding;

import java.io.IOException;

/**
 * Weight console. Frames from the digitizer are appended to EditTextReception while started, and
 * text entered in EditTextEmission is written to the serial port. The mobile device type gets its
 * frames from UsbService through the com.galvezo.CUSTOM_INTENT_USB broadcast.
 */
public class ConsoleActivity extends CommPortActivity {

    ActivityConsoleBinding binding;
    IncomingWeightUsb incomingWeightUsb;
    /**
     * Starts true, so frames are shown as soon as the screen opens. Stop only pauses appending and
     * does not detach any source.
     */
    boolean started = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsoleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("name"));

        binding.buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start clears the log before resuming, so each run shows only frames received
                // after the press.
                binding.EditTextReception.setText("");
                started = true;
            }
        });
        binding.buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                started = false;
            }
        });

        binding.EditTextEmission.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the serial device types have an output stream.
                if (mOutputStream != null) {
                    try {
                        // CR LF is appended to each line sent, and the text is encoded with the
                        // platform default charset.
                        mOutputStream.write((v.getText().toString() + "\r\n").getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        // An unset preference reads as an empty string, which does not match, so the USB path is
        // taken only when device_type equals the mobile string, ignoring case.
        if (GalveZoUtils.readDataInSharedPreferences("device_type", this).equalsIgnoreCase(getResources().getString(R.string.mobile))) {
            incomingWeightUsb = new IncomingWeightUsb();
            incomingWeightUsb.init(new IncomingWeightUsb.WeightReceiveListener() {
                @Override
                public void onWeightReceived(String weight) {
                    if (started) {
                        binding.EditTextReception.append(weight);
                    }
                }
            });
            registerReceiver(incomingWeightUsb, new IntentFilter("com.galvezo.CUSTOM_INTENT_USB"));
            // The service is started only when it reports no connection, so an already connected
            // service is left as it is.
            if (!UsbService.SERVICE_CONNECTED) {
                startService(new Intent(this, UsbService.class));
            }
        }
    }

    @Override
    protected void onDataReceived(final byte[] buffer, final int size) {
        // The append is posted to the UI thread because views may only be changed there. Only the
        // first size bytes of buffer are decoded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    binding.EditTextReception.append(new String(buffer, 0, size));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by Back clears these two shared flags.
        Constants.usb_broadcast = false;
        Constants.write_gross = false;
    }

    @Override
    protected void onDestroy() {
        if (incomingWeightUsb != null)
            unregisterReceiver(incomingWeightUsb);
        super.onDestroy();
    }
}

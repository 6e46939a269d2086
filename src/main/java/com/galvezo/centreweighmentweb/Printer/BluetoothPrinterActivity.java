/*
 * Lets the user pick a bonded Bluetooth printer and connect it for the rest of the app. Scan runs
 * the permission, adapter and enabled checks, then lists the bonded devices. Picking one stores
 * its address, sets the device field and starts a thread on run. run replaces the shared socket
 * and writes the outcome to Constants.BluetoothConnectivity and to the status line. The device
 * field is the hand-off between the click handler and run, so it must be set before the thread
 * starts.
 */
package com.galvezo.centreweighmentweb.Printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvezo.centreweighmentweb.Application;
import com.galvezo.centreweighmentweb.BaseActivity;
import com.galvezo.centreweighmentweb.Constants;
import com.galvezo.centreweighmentweb.R;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;
import com.galvezo.centreweighmentweb.databinding.ActivityBluetoothPrinterBinding;
import com.galvezo.centreweighmentweb.databinding.ActivityDeviceListBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Printer pairing screen. Scan lists the bonded Bluetooth devices; the one picked is saved as the
 * "printer" preference and connected on the SPP socket shared through Constants.mBluetoothSocket.
 */
public class BluetoothPrinterActivity extends BaseActivity implements Runnable {

    /**
     * The well-known Serial Port Profile service UUID, which the printer socket is created
     * against.
     */
    private UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    ActivityBluetoothPrinterBinding binding;
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice device;
    AlertDialog deviceListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothPrinterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appbarLayout.tvHeader.setText(getResources().getString(R.string.title_activity_scan_printer));
        binding.appbarLayout.tvOnlineOrOffline.setVisibility(View.INVISIBLE);
        binding.appbarLayout.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Application.requestPermissionsOfBT(this);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Shows the last status stored in Constants, so reopening the screen reflects an earlier
        // connection attempt.
        binding.bpstatus.setText(Constants.BluetoothConnectivity);

        binding.Scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPairedDevices();
            }
        });
    }

    private void showPairedDevices() {
        // From Android 12 the bonded list and the socket need BLUETOOTH_CONNECT, so ask again
        // instead of listing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            Application.requestPermissionsOfBT(this);
            return;
        }
        // A null default adapter means the device has no Bluetooth hardware.
        if (bluetoothAdapter == null) {
            binding.bpstatus.setText("Bluetooth not supported");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // This only asks the system to turn Bluetooth on. The user must press Scan again
            // afterwards to get the list.
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }

        // The list and the adapter are filled in the same order, so an item's position is its
        // index in devices.
        final ArrayList<BluetoothDevice> devices = new ArrayList<>(bluetoothAdapter.getBondedDevices());
        ArrayAdapter<String> devicesAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
        for (BluetoothDevice bondedDevice : devices) {
            devicesAdapter.add(bondedDevice.getName() + "\n" + bondedDevice.getAddress());
        }

        ActivityDeviceListBinding listBinding = ActivityDeviceListBinding.inflate(getLayoutInflater());
        listBinding.pairedDevices.setAdapter(devicesAdapter);
        listBinding.pairedDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // deviceListDialog is assigned when the dialog is shown below, which happens
                // before any item can be tapped, so it is set by the time this runs.
                deviceListDialog.dismiss();
                device = devices.get(position);
                // The address is stored before connecting, so it stays saved even when the
                // connection fails.
                GalveZoUtils.saveDataInSharedPreferences("printer", device.getAddress(), BluetoothPrinterActivity.this);
                binding.bpstatus.setText("Connecting " + device.getName());
                Thread printerThread = new Thread(BluetoothPrinterActivity.this);
                printerThread.start();
            }
        });
        deviceListDialog = new AlertDialog.Builder(this).setView(listBinding.getRoot()).show();
    }

    /**
     * Connects the picked device off the UI thread, as BaseFragment.run does, and shows the
     * result in bpstatus.
     */
    @Override
    public void run() {
        try {
            // Any earlier socket is closed before the new one replaces it in Constants, so only
            // one connection is held.
            if (Constants.mBluetoothSocket != null) {
                PrintSlip.closeSocket(Constants.mBluetoothSocket);
            }
            Constants.mBluetoothSocket = device.createRfcommSocketToServiceRecord(applicationUUID); //Socket connection
            // Discovery is cancelled before connecting because an ongoing discovery slows the
            // connection down.
            bluetoothAdapter.cancelDiscovery();
            // connect blocks until the link is made or fails, which is why run executes on its own
            // thread.
            Constants.mBluetoothSocket.connect(); //Connecting to socket
            Log.d("printer", "connected");
            Constants.BluetoothConnectivity = "Connected";
        } catch (IOException eConnectException) {
            Log.d("printer", "CouldNotConnectToSocket", eConnectException);
            // On failure the half-opened socket is closed and cleared, so other screens see no
            // socket and the Disconnected status.
            if (Constants.mBluetoothSocket != null) {
                PrintSlip.closeSocket(Constants.mBluetoothSocket);
            }
            Constants.mBluetoothSocket = null;
            Constants.BluetoothConnectivity = "Disconnected";
        }
        // The result is posted to the UI thread because run executes on a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.bpstatus.setText(Constants.BluetoothConnectivity);
            }
        });
    }
}

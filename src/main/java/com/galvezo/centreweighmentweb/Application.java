/*
 * Process-wide application object that owns one shared connection to the serial device /dev/ttySC1
 * at 1200 baud. getSerialPort opens it lazily and closeSerialPort releases it, so every screen
 * that asks for the port gets the same SerialPort until it is closed. It also reads the stored
 * background colour, supplies a device identifier, checks for a built-in printer on /dev/ttyHS0,
 * forces the light theme at start-up and requests Bluetooth permissions.
 */
package com.galvezo.centreweighmentweb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import android_serialport_api.SerialPort;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alvevex.Printer.PrinterLib;
import com.galvezo.centreweighmentweb.Utils.GalveZoUtils;

import java.io.File;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Application extends android.app.Application {

    /**
     * Shared port for all screens; null means not open, and the next getSerialPort call opens a
     * fresh one.
     */
    private SerialPort mSerialPort = null;
    private Calendar calProDate;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.CANADA);


    public SerialPort getSerialPort() throws SecurityException, IOException, InvalidParameterException {
        try{
            if (mSerialPort == null) {
                String path = "/dev/ttySC1";
                int baudrate = 1200;

                System.out.println("port::::"+path+"::"+baudrate);

                /* Open the serial port */
                File f = new File(path);
                mSerialPort = new SerialPort(f, baudrate, 0);
            }
            return mSerialPort;
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, including an IOException while opening, is rethrown as a bare
            // SecurityException with the cause only printed to the log, so callers can show only a
            // generic security error.
            throw new SecurityException();
        }

    }
    public String getBackGroundColorOfApplication() {
        return GalveZoUtils.readDataInSharedPreferences("color",this);
    }

    public String getAndroidIdOnce(Context context) {
        String androidId="";
        // String concatenation turns a null result into the text "null", so this method never
        // returns null.
        androidId=""+  Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);;
        return androidId;
    }
    public String getAndroidId(Context context) {
        String androidId="";
        // Above API 29 the system ANDROID_ID is read; on API 29 and below the value held in
        // Constants.DEVICEID is returned instead.
        if (Build.VERSION.SDK_INT > 29){
            androidId=""+  Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }else {
            androidId=""+ Constants.DEVICEID;
        }
        return androidId;
    }
    public void closeSerialPort() {
        if (mSerialPort != null) {
            mSerialPort.close();
            // Clearing the reference lets a later getSerialPort call reopen the device rather than
            // hand back the closed port.
            mSerialPort = null;
        }
    }


    public static String getPrinterDevice(Context context) {
        String printer="";
        PrinterLib printerLib = new PrinterLib();
        // The result is the string "true" or "false", not a boolean, according to whether
        // PrinterLib reports a printer on /dev/ttyHS0.
        if (printerLib.isPrinterSupportable("/dev/ttyHS0")) {
            printer="true";
        } else {
            printer="false";
        }
        return printer;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Every activity uses the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        calProDate = Calendar.getInstance();
    }
    /**
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12 (S). Below
     * that nothing is requested. The system takes one request at a time, so a missing
     * BLUETOOTH_CONNECT is asked for together with BLUETOOTH_SCAN, and BLUETOOTH_SCAN alone
     * otherwise. The request code is 100.
     */
    public static void requestPermissionsOfBT(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 100);
            }
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 100);
            }
        }
    }
}

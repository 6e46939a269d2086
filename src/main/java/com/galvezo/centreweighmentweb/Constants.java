/*
 * Process-wide static settings and state shared across screens: factory-variant flags for BCML,
 * BISWAN or individual behaviour, version strings, connection status flags, the held Bluetooth
 * socket, the base URL and printer line counts. Most fields are non-final statics, so any class
 * may change them and every later reader sees the change.
 */
package com.galvezo.centreweighmentweb;

import android.bluetooth.BluetoothSocket;

public class Constants {

    public static String AUTH_USERNAME="CentrePurchase";
    public static String AUTH_PASSWORD="YOUR_AUTH_PASSWORD";

    public static String VERSION_PRODUCTION="1.0.3";
    public static String VERSION_TEST="in debug mode";

    /**
     * Final and assigned once in the static block, unlike VERSION_PRODUCTION, which any code may
     * reassign.
     */
    public static final String VERSION;
    static {
        VERSION="1.0.3";
    }

    /**
     * Device id returned by Application.getAndroidId on API 29 and below.
     */
    public static String DEVICEID = "";

    public static final String BCML_VERSION="1.4.1";
    public static final String INDIVIDUAL_VERSION="1.0.3";
    public static final String BISWAN_VERSION="1.2.0";
    public static final String OFFLINE_MODE = "Offline";
    public static boolean API_RUNNING = false;
    public static final String TYPE = "type";
    /**
     * Single shared Bluetooth socket; null means no connection is held.
     */
    public static BluetoothSocket mBluetoothSocket = null;
    public static boolean IS_BCML = false;
    public static boolean IS_BISWAN=false;

    public static boolean IS_INDIVIDUAL=true;
    public static final String TOP_PRINTING = "TopPrinting";
    public static final String WRITE_DUPLICATE = "Duplicate";
    public static boolean IS_PRODUCTION = true;
    public static String SBSF_PRINT = "0";
    public static String BluetoothConnectivity = "Disconnected";
    public static String USB_Connectivity = "Not Connected";
    public static boolean usb_broadcast = false;
    public static boolean write_gross = false;
    public static String serial_writing = "";
    public static Boolean isConnected = false;
    public static Boolean Internet = false;
    public static Boolean fill_truck = false;
    public static  Boolean DashboardRunning=false;
    public static int PlantCode[] = {0, 2110, 2210, 2310, 2410, 2510, 2610, 2710, 2810, 2910, 3010};
    public static String BASEURL = "";
    public static  String SUPER_ADMIN_PASS="YOUR_SUPER_ADMIN_PASSWORD";
    public static int APPLICATIONID=3;
    /**
     * Computed once when the class initialises, so later changes to IS_INDIVIDUAL or IS_BISWAN do
     * not update it; with the defaults, true or false gives true.
     */
    public static boolean INDIVIDUAL_FACTORY=(IS_INDIVIDUAL||IS_BISWAN);
    /**
     * Also a one-time copy of IS_BISWAN, false with the defaults.
     */
    public static boolean SBSF_FACTORY=IS_BISWAN;
    public static boolean EXTERNAL_STORAGE_DB=false;
    public static boolean CLEAR_CACHE_AND_STORAGE=false;

    public static int ALVEVEX_DEVICE_PRINTER_LINES=24;
    public static int ALVEVEX_DEVICE_PRINTER_LINES_BISWAN=23;
    public static int AMIGOS_PRINTER_LINES=24;
    public static int ALVEVEX_PRINTER_LINES=23;
}

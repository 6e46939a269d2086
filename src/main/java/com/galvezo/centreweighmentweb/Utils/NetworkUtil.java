/*
 * Asks ConnectivityManager for an active network and records the answer in both Constants.Internet
 * and Constants.isConnected, as well as returning it; the receivers here call it on each
 * broadcast.
 */
package com.galvezo.centreweighmentweb.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvezo.centreweighmentweb.Constants;

class NetworkUtil {
    public static Boolean getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // An active network means a connection exists, not that a server is reachable; both flags
        // are still set to true.
        if (activeNetwork != null) { // a network is active
            Constants.Internet = true;
            Constants.isConnected = true;
            return true;
        } else {
            Constants.Internet = false;
            Constants.isConnected = false;
            return false;
        }
    }
}

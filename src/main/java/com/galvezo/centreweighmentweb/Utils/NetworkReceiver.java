/*
 * Broadcast receiver that re-runs the connectivity check on every intent it receives, updating the
 * flags in Constants; the result is discarded.
 */
package com.galvezo.centreweighmentweb.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        NetworkUtil.getConnectivityStatus(context);
    }
}

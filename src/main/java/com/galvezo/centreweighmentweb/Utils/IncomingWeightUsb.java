/*
 * Broadcast receiver that reads the string extra "weight" from every intent and passes it
 * unchanged to the one listener registered by init, which must happen before any broadcast; a
 * missing extra is passed as null.
 */
package com.galvezo.centreweighmentweb.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IncomingWeightUsb extends BroadcastReceiver {
    String weight = "";
    WeightReceiveListener weightReceiveListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        weight = intent.getStringExtra("weight");
        weightReceiveListener.onWeightReceived(weight);
    }

    public interface WeightReceiveListener {
        public void onWeightReceived(String weight);
    }

    public void init(WeightReceiveListener weightReceiveListener) {
        this.weightReceiveListener = weightReceiveListener;
    }
}

/*
 * Broadcast receiver that hands a "weight2" string to the single listener set through init, which
 * must be registered before any broadcast arrives.
 */
package com.galvezo.centreweighmentweb.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IncomingWeight2 extends BroadcastReceiver {
    String weight2 = "";
    WeightReceiveListener2 weightReceiveListener2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this custom action updates weight2, yet the listener is called for every intent, so
        // other actions resend the last value, or "" before the first match.
        if (intent.getAction().equals("com.company.CUSTOM_INTENT")) {
            weight2 = intent.getStringExtra("weight2");
        }
        weightReceiveListener2.onWeightReceived2(weight2);
    }

    public interface WeightReceiveListener2 {
        public void onWeightReceived2(String weight2);
    }

    public void init(WeightReceiveListener2 weightReceiveListener2) {
        this.weightReceiveListener2 = weightReceiveListener2;
    }
}

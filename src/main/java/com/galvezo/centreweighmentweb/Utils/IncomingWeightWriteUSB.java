/*
 * Broadcast receiver that reads the byte-array extra "weight" from each intent and passes those
 * raw bytes to the listener set by init, which must be registered first; an absent extra is
 * delivered as null.
 */
package com.galvezo.centreweighmentweb.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IncomingWeightWriteUSB extends BroadcastReceiver {
    byte[] weight;
    WeightReceiveListener weightReceiveListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        weight = intent.getByteArrayExtra("weight");
        weightReceiveListener.onWeightReceived(weight);
    }

    public interface WeightReceiveListener {
        public void onWeightReceived(byte[] weight);
    }

    public void init(WeightReceiveListener weightReceiveListener) {
        this.weightReceiveListener = weightReceiveListener;
    }
}

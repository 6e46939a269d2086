package com.galvezo.centreweighmentweb.Tare;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

/**
 * Tare screen with the weight typed by hand, for weighment without a digitizer. It is the
 * digitizer tare screen with the tare field opened for typing: the typed kilograms take the place
 * of the digitizer reading, and the tare is sent with tareWeighBridgeOnline "0".
 */
public class OfflineTareFragment extends TareFragment {

    public OfflineTareFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manualWeight = true;
        tareFlag = "0";
        // No digitizer frames reach this screen; the receivers are then neither registered nor
        // unregistered.
        incomingWeight = null;
        incomingWeightUsb = null;

        // "0" until something is typed, so an empty field is reported as "Enter Tare Weight".
        weightUnit = "0";
        mReception.setEnabled(true);
        mReception.setText("");
        mReception.setSingleLine();
        mReception.setInputType(InputType.TYPE_CLASS_NUMBER);
        mReception.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                weightUnit = s.length() == 0 ? "0" : s.toString();
            }
        });
    }
}

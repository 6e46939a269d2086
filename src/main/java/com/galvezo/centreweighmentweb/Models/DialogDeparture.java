package com.galvezo.centreweighmentweb.Models;

/**
 * Called when the user confirms the saved-departure dialog.
 */
public interface DialogDeparture {
    void onDepartureSaved();
}

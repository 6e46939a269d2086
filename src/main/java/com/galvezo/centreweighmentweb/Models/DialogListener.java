package com.galvezo.centreweighmentweb.Models;

/**
 * Called when the user confirms a dialog or form.
 */
public interface DialogListener {
    void onConfirmClicked();
}

package com.galvezo.centreweighmentweb.Models;

/**
 * Called when the user confirms the saved-tare dialog.
 */
public interface DialogTare {
    void onTareSaved();
}

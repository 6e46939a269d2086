package com.galvezo.centreweighmentweb.Models;

/**
 * Answers of the "connect external printer?" prompt.
 */
public interface DialogListenerPrinter {
    void onConfirmClickedPrinteryes();

    void onConfirmClickedPrinterno();
}

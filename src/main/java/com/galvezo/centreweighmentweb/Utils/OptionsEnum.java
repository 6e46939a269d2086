/*
 * Lists the weighment options, each with an order number and a display title. ConfirmDialog
 * compares its own title with these titles case-insensitively to choose its visible rows, and
 * toString returns the title so a constant can be shown directly in a list.
 */
package com.galvezo.centreweighmentweb.Utils;

import androidx.annotation.NonNull;

public enum OptionsEnum {
    TRUCK_DEPARTURE(0, "Truck Departure"),
    TRUCK_ARRIVAL(1, "Truck Arrival"),
    REPRINT_TARE(2, "Reprint Tare"),
    REPRINT_CHALLAN(3, "Reprint Challan"),
    CANCEL_GROSS(4, "Cancel Gross"),
    CANCEL_ARRIVAL(5, "Cancel Arrival"),
    CENTRE_SUMMARY(6,"Centre Summary");

    private int order;
    private String title;

    OptionsEnum(int order, String title) {
        this.title = title;
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    @Override
    public String toString() {
        return this.title;
    }
}

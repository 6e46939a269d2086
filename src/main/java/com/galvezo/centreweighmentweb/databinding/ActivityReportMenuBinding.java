/*
 * Binds the activity_report_menu layout, rooted at a RelativeLayout, to fifteen views: twelve
 * TextViews, two LinearLayouts and one ProgressBar. inflate creates the tree and defers to bind.
 * bind checks each ID in field order and stops at the first one that has no view; otherwise it
 * passes all fifteen views with the cast root to the private constructor. The binding holds only
 * these final references, so after a successful bind its fields never change or become null.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityReportMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnBack;

    /**
     * A public final TextView field, as are the six other members whose names start with get; they
     * are read as fields, not called.
     */
    @NonNull
    public final TextView getChallanList;

    @NonNull
    public final TextView getGrossList;

    @NonNull
    public final TextView getGrowerCode;

    @NonNull
    public final TextView getPendingDepartureList;

    @NonNull
    public final TextView getPurchyList;

    @NonNull
    public final TextView getTicketNo;

    @NonNull
    public final TextView getVillageCode;

    /**
     * A LinearLayout, unlike the TextViews around it; bind casts the view with this ID to that
     * class.
     */
    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final TextView lblName;

    @NonNull
    public final LinearLayout llBase;

    /**
     * Typed ProgressBar, so the view with ID pbLoading must be a ProgressBar or subclass for bind
     * to pass.
     */
    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView printSummaryReport;

    @NonNull
    public final TextView saveCsummary;

    @NonNull
    public final TextView seeAllDataOfToday;

    /**
     * Private; bind is its only caller, and it passes views in the same order the fields are
     * declared.
     */
    private ActivityReportMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
            @NonNull TextView getChallanList, @NonNull TextView getGrossList,
            @NonNull TextView getGrowerCode, @NonNull TextView getPendingDepartureList,
            @NonNull TextView getPurchyList, @NonNull TextView getTicketNo,
            @NonNull TextView getVillageCode, @NonNull LinearLayout layoutLoading,
            @NonNull TextView lblName, @NonNull LinearLayout llBase, @NonNull ProgressBar pbLoading,
            @NonNull TextView printSummaryReport, @NonNull TextView saveCsummary,
            @NonNull TextView seeAllDataOfToday) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.getChallanList = getChallanList;
        this.getGrossList = getGrossList;
        this.getGrowerCode = getGrowerCode;
        this.getPendingDepartureList = getPendingDepartureList;
        this.getPurchyList = getPurchyList;
        this.getTicketNo = getTicketNo;
        this.getVillageCode = getVillageCode;
        this.layoutLoading = layoutLoading;
        this.lblName = lblName;
        this.llBase = llBase;
        this.pbLoading = pbLoading;
        this.printSummaryReport = printSummaryReport;
        this.saveCsummary = saveCsummary;
        this.seeAllDataOfToday = seeAllDataOfToday;
    }

    /**
     * Narrows the return type to RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no LayoutParams are derived for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only to derive the root's LayoutParams; attachToRoot is false so the
        // explicit add below is the only attach.
        View root = inflater.inflate(R.layout.activity_report_menu, parent, false);
        // Needs a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any attach, so a failing bind leaves the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityReportMenuBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // Breaking out of this label from any check skips the return and reaches the throw; id
        // still holds the ID that failed.
        missingId: {
            id = R.id.btnBack;
            // Assigning the generic result casts it to TextView, so a view of another class with
            // this ID throws ClassCastException here.
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.getChallanList;
            TextView getChallanList = ViewBindings.findChildViewById(rootView, id);
            if (getChallanList == null) {
                break missingId;
            }

            id = R.id.getGrossList;
            TextView getGrossList = ViewBindings.findChildViewById(rootView, id);
            if (getGrossList == null) {
                break missingId;
            }

            id = R.id.getGrowerCode;
            TextView getGrowerCode = ViewBindings.findChildViewById(rootView, id);
            if (getGrowerCode == null) {
                break missingId;
            }

            // With getPendingDepartureList and seeAllDataOfToday both missing, the search stops
            // here and the message names only getPendingDepartureList.
            id = R.id.getPendingDepartureList;
            TextView getPendingDepartureList = ViewBindings.findChildViewById(rootView, id);
            if (getPendingDepartureList == null) {
                break missingId;
            }

            id = R.id.getPurchyList;
            TextView getPurchyList = ViewBindings.findChildViewById(rootView, id);
            if (getPurchyList == null) {
                break missingId;
            }

            id = R.id.getTicketNo;
            TextView getTicketNo = ViewBindings.findChildViewById(rootView, id);
            if (getTicketNo == null) {
                break missingId;
            }

            id = R.id.getVillageCode;
            TextView getVillageCode = ViewBindings.findChildViewById(rootView, id);
            if (getVillageCode == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.lblName;
            TextView lblName = ViewBindings.findChildViewById(rootView, id);
            if (lblName == null) {
                break missingId;
            }

            id = R.id.llBase;
            LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
            if (llBase == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.printSummaryReport;
            TextView printSummaryReport = ViewBindings.findChildViewById(rootView, id);
            if (printSummaryReport == null) {
                break missingId;
            }

            id = R.id.saveCsummary;
            TextView saveCsummary = ViewBindings.findChildViewById(rootView, id);
            if (saveCsummary == null) {
                break missingId;
            }

            id = R.id.seeAllDataOfToday;
            TextView seeAllDataOfToday = ViewBindings.findChildViewById(rootView, id);
            if (seeAllDataOfToday == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after every lookup, so a root of a different class
            // fails here with ClassCastException rather than earlier.
            return new ActivityReportMenuBinding((RelativeLayout) rootView, btnBack, getChallanList,
                    getGrossList, getGrowerCode, getPendingDepartureList, getPurchyList,
                    getTicketNo, getVillageCode, layoutLoading, lblName, llBase, pbLoading,
                    printSummaryReport, saveCsummary, seeAllDataOfToday);
        }
        // The message uses the full resource name, e.g.
        // "com.galvezo.centreweighmentweb:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it leaves inflate and bind without a throws clause and reaches whoever
        // asked for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

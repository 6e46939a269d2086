/*
 * Binds the activity_misc_menu layout to typed view fields. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up fourteen views by ID and hands
 * them, with the root cast to RelativeLayout, to the private constructor. Calling bind directly on
 * an existing tree goes through the same checks. A binding is returned only once every lookup has
 * found a view, so every field is non-null for the binding's whole life and getRoot always returns
 * the same root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

/**
 * Keeps only references to views; the fields are final, so they keep pointing at the views found
 * at bind time even if the layout tree is later changed.
 */
public final class ActivityMiscMenuBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot as the RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCheckWeightRJ11;

    @NonNull
    public final TextView btnTestPrinter;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final TextView lblName;

    @NonNull
    public final LinearLayout llBase;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView printBlankLines;

    /**
     * Typed as SwitchCompat, so the view carrying ID swlog must be that class or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final SwitchCompat swlog;

    @NonNull
    public final TextView tvDayBegin;

    @NonNull
    public final TextView tvDayEnd;

    @NonNull
    public final TextView tvFillCroptype;

    @NonNull
    public final TextView tvFillTruck;

    @NonNull
    public final TextView tvFillVariety;

    @NonNull
    public final TextView tvdevicePrinter;

    /**
     * Private so that instances come only from bind, after all fourteen lookups have returned a
     * view.
     */
    private ActivityMiscMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnCheckWeightRJ11, @NonNull TextView btnTestPrinter,
            @NonNull LinearLayout layoutLoading, @NonNull TextView lblName,
            @NonNull LinearLayout llBase, @NonNull ProgressBar pbLoading,
            @NonNull TextView printBlankLines, @NonNull SwitchCompat swlog,
            @NonNull TextView tvDayBegin, @NonNull TextView tvDayEnd,
            @NonNull TextView tvFillCroptype, @NonNull TextView tvFillTruck,
            @NonNull TextView tvFillVariety, @NonNull TextView tvdevicePrinter) {
        this.rootView = rootView;
        this.btnCheckWeightRJ11 = btnCheckWeightRJ11;
        this.btnTestPrinter = btnTestPrinter;
        this.layoutLoading = layoutLoading;
        this.lblName = lblName;
        this.llBase = llBase;
        this.pbLoading = pbLoading;
        this.printBlankLines = printBlankLines;
        this.swlog = swlog;
        this.tvDayBegin = tvDayBegin;
        this.tvDayEnd = tvDayEnd;
        this.tvFillCroptype = tvFillCroptype;
        this.tvFillTruck = tvFillTruck;
        this.tvFillVariety = tvFillVariety;
        this.tvdevicePrinter = tvdevicePrinter;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMiscMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no LayoutParams for the root, and the view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMiscMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root here; attachToRoot is false so the
        // add below is the single place the root joins the parent.
        View root = inflater.inflate(R.layout.activity_misc_menu, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a required view is missing the exception comes after the
        // root has already joined parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMiscMenuBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // break missingId from any failed check skips the return and lands on the throw below; the
        // return is reached only when all fourteen views were found.
        missingId: {
            id = R.id.btnCheckWeightRJ11;
            // The generic result is cast to TextView on assignment, so a view with this ID but
            // another class fails here with ClassCastException, not the missing-view message.
            TextView btnCheckWeightRJ11 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckWeightRJ11 == null) {
                break missingId;
            }

            id = R.id.btnTestPrinter;
            TextView btnTestPrinter = ViewBindings.findChildViewById(rootView, id);
            if (btnTestPrinter == null) {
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

            id = R.id.printBlankLines;
            TextView printBlankLines = ViewBindings.findChildViewById(rootView, id);
            if (printBlankLines == null) {
                break missingId;
            }

            id = R.id.swlog;
            SwitchCompat swlog = ViewBindings.findChildViewById(rootView, id);
            if (swlog == null) {
                break missingId;
            }

            // Checks run in field order and stop at the first gap: if tvDayBegin and tvDayEnd are
            // both absent, id still holds R.id.tvDayBegin at the break, so only that name is
            // reported.
            id = R.id.tvDayBegin;
            TextView tvDayBegin = ViewBindings.findChildViewById(rootView, id);
            if (tvDayBegin == null) {
                break missingId;
            }

            id = R.id.tvDayEnd;
            TextView tvDayEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvDayEnd == null) {
                break missingId;
            }

            id = R.id.tvFillCroptype;
            TextView tvFillCroptype = ViewBindings.findChildViewById(rootView, id);
            if (tvFillCroptype == null) {
                break missingId;
            }

            id = R.id.tvFillTruck;
            TextView tvFillTruck = ViewBindings.findChildViewById(rootView, id);
            if (tvFillTruck == null) {
                break missingId;
            }

            id = R.id.tvFillVariety;
            TextView tvFillVariety = ViewBindings.findChildViewById(rootView, id);
            if (tvFillVariety == null) {
                break missingId;
            }

            id = R.id.tvdevicePrinter;
            TextView tvdevicePrinter = ViewBindings.findChildViewById(rootView, id);
            if (tvdevicePrinter == null) {
                break missingId;
            }

            // The cast of the root comes after every lookup, so a root that is not a
            // RelativeLayout passes all checks and then throws ClassCastException here.
            return new ActivityMiscMenuBinding((RelativeLayout) rootView, btnCheckWeightRJ11,
                    btnTestPrinter, layoutLoading, lblName, llBase, pbLoading, printBlankLines,
                    swlog, tvDayBegin, tvDayEnd, tvFillCroptype, tvFillTruck, tvFillVariety,
                    tvdevicePrinter);
        }
        // getResourceName gives the full "package:type/entry" form, e.g.
        // "com.galvezo.centreweighmentweb:id/swlog".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it; the failure
        // shows at binding time instead of at a later field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

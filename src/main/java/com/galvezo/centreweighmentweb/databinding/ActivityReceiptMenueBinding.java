/*
 * Binds the activity_receipt_menue layout, whose root is a ConstraintLayout, to twenty typed view
 * fields of three kinds: AppCompatButton, FloatingActionButton and TextView. Both inflate
 * overloads end in bind, which looks up each field's view by ID in a fixed order and builds the
 * binding only when all twenty are found. The first absent ID ends the search and is named in a
 * NullPointerException. A view whose class does not match its field's type fails its lookup with a
 * ClassCastException instead.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds final references set once by the private constructor and keeps no other state.
 */
public final class ActivityReceiptMenueBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatButton btnSignup;

    @NonNull
    public final FloatingActionButton cancelArrival;

    @NonNull
    public final TextView currentCenter;

    @NonNull
    public final TextView currentUser;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView device;

    /**
     * Typed AppCompatButton, as are imageView3, imageView4 and imageView5, so the layout's views
     * with these IDs must be AppCompatButton or a subclass.
     */
    @NonNull
    public final AppCompatButton imageView1;

    @NonNull
    public final AppCompatButton imageView3;

    @NonNull
    public final AppCompatButton imageView4;

    @NonNull
    public final AppCompatButton imageView5;

    @NonNull
    public final FloatingActionButton reprintchalan;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final FloatingActionButton truckarrival;

    @NonNull
    public final FloatingActionButton truckdeparture;

    /**
     * Bound from R.id.tv_bt_ext; this field and the four after it carry camel-case forms of
     * underscored IDs, so the layout must be searched for the ID, not the field name.
     */
    @NonNull
    public final TextView tvBtExt;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvGateway;

    @NonNull
    public final TextView tvNet;

    @NonNull
    public final TextView tvUsbExt;

    /**
     * Private, so a binding can only come from bind after every lookup has succeeded; the order of
     * parameters matches the call in bind.
     */
    private ActivityReceiptMenueBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnSignup,
            @NonNull FloatingActionButton cancelArrival, @NonNull TextView currentCenter,
            @NonNull TextView currentUser, @NonNull TextView date, @NonNull TextView device,
            @NonNull AppCompatButton imageView1, @NonNull AppCompatButton imageView3,
            @NonNull AppCompatButton imageView4, @NonNull AppCompatButton imageView5,
            @NonNull FloatingActionButton reprintchalan, @NonNull TextView textView2,
            @NonNull FloatingActionButton truckarrival, @NonNull FloatingActionButton truckdeparture,
            @NonNull TextView tvBtExt, @NonNull TextView tvDeviceType, @NonNull TextView tvGateway,
            @NonNull TextView tvNet, @NonNull TextView tvUsbExt) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnSignup = btnSignup;
        this.cancelArrival = cancelArrival;
        this.currentCenter = currentCenter;
        this.currentUser = currentUser;
        this.date = date;
        this.device = device;
        this.imageView1 = imageView1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.reprintchalan = reprintchalan;
        this.textView2 = textView2;
        this.truckarrival = truckarrival;
        this.truckdeparture = truckdeparture;
        this.tvBtExt = tvBtExt;
        this.tvDeviceType = tvDeviceType;
        this.tvGateway = tvGateway;
        this.tvNet = tvNet;
        this.tvUsbExt = tvUsbExt;
    }

    /**
     * Returns ConstraintLayout in place of ViewBinding's View, saving callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiptMenueBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no LayoutParams from inflation and stays unattached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiptMenueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams for the root, while attachToRoot
        // stays false so attaching is left to the check below.
        View root = inflater.inflate(R.layout.activity_receipt_menue, parent, false);
        // When true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the add, so a missing view throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityReceiptMenueBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // Every failed check breaks out of this block to the throw below; the return inside it is
        // reached only when all twenty views exist.
        missingId: {
            id = R.id.btnLogin;
            // findChildViewById is generic, so the cast to AppCompatButton happens on this
            // assignment and a mismatched class throws ClassCastException before any null check.
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnSignup;
            AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
            if (btnSignup == null) {
                break missingId;
            }

            id = R.id.cancelArrival;
            // The first of four FloatingActionButton lookups; each needs the view with its ID to
            // be that Material class or a subclass.
            FloatingActionButton cancelArrival = ViewBindings.findChildViewById(rootView, id);
            if (cancelArrival == null) {
                break missingId;
            }

            id = R.id.currentCenter;
            TextView currentCenter = ViewBindings.findChildViewById(rootView, id);
            if (currentCenter == null) {
                break missingId;
            }

            id = R.id.currentUser;
            TextView currentUser = ViewBindings.findChildViewById(rootView, id);
            if (currentUser == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.device;
            TextView device = ViewBindings.findChildViewById(rootView, id);
            if (device == null) {
                break missingId;
            }

            id = R.id.imageView1;
            AppCompatButton imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            AppCompatButton imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            AppCompatButton imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            AppCompatButton imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.reprintchalan;
            FloatingActionButton reprintchalan = ViewBindings.findChildViewById(rootView, id);
            if (reprintchalan == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // If truckarrival and truckdeparture were both absent, id would still hold
            // R.id.truckarrival at the break, so only that name reaches the message.
            id = R.id.truckarrival;
            FloatingActionButton truckarrival = ViewBindings.findChildViewById(rootView, id);
            if (truckarrival == null) {
                break missingId;
            }

            id = R.id.truckdeparture;
            FloatingActionButton truckdeparture = ViewBindings.findChildViewById(rootView, id);
            if (truckdeparture == null) {
                break missingId;
            }

            id = R.id.tv_bt_ext;
            TextView tvBtExt = ViewBindings.findChildViewById(rootView, id);
            if (tvBtExt == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_gateway;
            TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
            if (tvGateway == null) {
                break missingId;
            }

            id = R.id.tv_net;
            TextView tvNet = ViewBindings.findChildViewById(rootView, id);
            if (tvNet == null) {
                break missingId;
            }

            id = R.id.tv_usb_ext;
            TextView tvUsbExt = ViewBindings.findChildViewById(rootView, id);
            if (tvUsbExt == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a layout rooted in a class other
            // than ConstraintLayout gets through every check and then fails here.
            return new ActivityReceiptMenueBinding((ConstraintLayout) rootView, btnLogin, btnSignup,
                    cancelArrival, currentCenter, currentUser, date, device, imageView1, imageView3,
                    imageView4, imageView5, reprintchalan, textView2, truckarrival, truckdeparture,
                    tvBtExt, tvDeviceType, tvGateway, tvNet, tvUsbExt);
        }
        // Resolves the ID to its "package:id/entry" name for the message, e.g.
        // "com.galvezo.centreweighmentweb:id/tv_net".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so the exception passes out of inflate to the caller without any throws
        // clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

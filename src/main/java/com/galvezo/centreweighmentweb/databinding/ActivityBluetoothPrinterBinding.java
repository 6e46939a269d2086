/*
 * Wraps R.layout.activity_bluetooth_printer, whose required views include an included app bar that
 * gets its own AppBarLayoutBinding. bind looks up the ids in order and binds the app bar as soon
 * as its view is found. It builds this binding only if the remaining lookups also succeed. The
 * first missing id ends in a NullPointerException that names it.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityBluetoothPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton Scan;

  @NonNull
  public final AppBarLayoutBinding appbarLayout;

  @NonNull
  public final AppCompatTextView bpstatus;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  /**
   * Holds the LinearLayout found under R.id.layout; the field name differs from the id, while the
   * constructor parameter keeps the id's name.
   */
  @NonNull
  public final LinearLayout layout_2;

  private ActivityBluetoothPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton Scan, @NonNull AppBarLayoutBinding appbarLayout,
      @NonNull AppCompatTextView bpstatus, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.Scan = Scan;
    this.appbarLayout = appbarLayout;
    this.bpstatus = bpstatus;
    this.l1 = l1;
    this.l2 = l2;
    this.layout_2 = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bluetooth_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.Scan;
      AppCompatButton Scan = ViewBindings.findChildViewById(rootView, id);
      if (Scan == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      // Fetched as a plain View because only the nested binding needs to look inside it.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs before bpstatus, l1, l2 and layout are looked up, so any exception from the nested
      // bind surfaces before those ids are checked.
      AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

      id = R.id.bpstatus;
      AppCompatTextView bpstatus = ViewBindings.findChildViewById(rootView, id);
      if (bpstatus == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The app bar goes in as its nested binding, so the appbarLayout field exposes that binding
      // rather than the raw view.
      return new ActivityBluetoothPrinterBinding((ConstraintLayout) rootView, Scan,
          binding_appbarLayout, bpstatus, l1, l2, layout);
    }
    // id holds whichever top-level lookup failed; an exception thrown inside
    // AppBarLayoutBinding.bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

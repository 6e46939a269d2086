/*
 * Binds R.layout.activity_config_device_printer, whose root is a LinearLayout holding three
 * Spinner views, a Switch, a CardView, a TextView and an included app bar. bind resolves these
 * views in order and wraps the app bar in its own AppBarLayoutBinding. It treats the root itself
 * as mainLayout rather than looking it up. The private constructor runs only after every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityConfigDevicePrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarLayout;

  @NonNull
  public final CardView cvPairedList;

  @NonNull
  public final Spinner ddDevice;

  @NonNull
  public final Spinner ddDigitizer;

  @NonNull
  public final Spinner ddPrinter;

  /**
   * Typed android.widget.Switch, so the view under R.id.externalPrinter must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch externalPrinter;

  /**
   * The same object as rootView and getRoot(), because bind assigns the root to it instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView submitBtn;

  private ActivityConfigDevicePrinterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayoutBinding appbarLayout, @NonNull CardView cvPairedList,
      @NonNull Spinner ddDevice, @NonNull Spinner ddDigitizer, @NonNull Spinner ddPrinter,
      @NonNull Switch externalPrinter, @NonNull LinearLayout mainLayout,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cvPairedList = cvPairedList;
    this.ddDevice = ddDevice;
    this.ddDigitizer = ddDigitizer;
    this.ddPrinter = ddPrinter;
    this.externalPrinter = externalPrinter;
    this.mainLayout = mainLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigDevicePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigDevicePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_device_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigDevicePrinterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an incomplete app bar fails there
      // even if later views are missing too.
      AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

      id = R.id.cvPairedList;
      CardView cvPairedList = ViewBindings.findChildViewById(rootView, id);
      if (cvPairedList == null) {
        break missingId;
      }

      id = R.id.dd_device;
      Spinner ddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ddDevice == null) {
        break missingId;
      }

      id = R.id.dd_digitizer;
      Spinner ddDigitizer = ViewBindings.findChildViewById(rootView, id);
      if (ddDigitizer == null) {
        break missingId;
      }

      id = R.id.dd_printer;
      Spinner ddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ddPrinter == null) {
        break missingId;
      }

      id = R.id.externalPrinter;
      Switch externalPrinter = ViewBindings.findChildViewById(rootView, id);
      if (externalPrinter == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only descendants; no id is
      // set, so this step cannot break out, but the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and mainLayout refer to one
      // view.
      return new ActivityConfigDevicePrinterBinding((LinearLayout) rootView, binding_appbarLayout,
          cvPairedList, ddDevice, ddDigitizer, ddPrinter, externalPrinter, mainLayout, submitBtn);
    }
    // Example: with every view present except submitBtn, id holds R.id.submitBtn rather than the
    // appbarLayout id set earlier, because each step overwrites it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

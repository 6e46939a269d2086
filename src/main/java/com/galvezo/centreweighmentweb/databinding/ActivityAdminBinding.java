/*
 * Holds typed references to the views that R.layout.activity_admin must contain, so callers reach
 * them as fields instead of repeating lookups. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from bind applied to a root that is already inflated. bind
 * looks up 24 ids in a fixed order and calls the private constructor only once all of them are
 * found, so every public field of an instance is non-null. A missing view aborts with a
 * NullPointerException naming the first absent id. A root that is not a ConstraintLayout fails the
 * cast at the very end.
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

public final class ActivityAdminBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant found under the matching R.id entry; ids with
   * underscores, such as auto_logout, set_theme and write_serial, appear here in camel case.
   */
  @NonNull
  public final FloatingActionButton Croptype;

  @NonNull
  public final FloatingActionButton FillTruck;

  @NonNull
  public final FloatingActionButton FillVariety;

  @NonNull
  public final FloatingActionButton autoLogout;

  /**
   * Typed as AppCompatButton, so the view under R.id.btnLogin must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final TextView currentCenter;

  @NonNull
  public final TextView currentUser;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView device;

  @NonNull
  public final FloatingActionButton deviceconfig;

  /**
   * imageView1, imageView3, imageView4 and imageView5 are all typed AppCompatButton, so the layout
   * must hold buttons of that class under those ids.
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
  public final FloatingActionButton serverconfig;

  @NonNull
  public final FloatingActionButton setTheme;

  @NonNull
  public final TextView textView2;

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

  @NonNull
  public final FloatingActionButton writeSerial;

  /**
   * Private, so bind is the only way to build an instance, and that is what keeps every field
   * non-null; the constructor itself only stores references and checks nothing.
   */
  private ActivityAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton Croptype, @NonNull FloatingActionButton FillTruck,
      @NonNull FloatingActionButton FillVariety, @NonNull FloatingActionButton autoLogout,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnSignup,
      @NonNull TextView currentCenter, @NonNull TextView currentUser, @NonNull TextView date,
      @NonNull TextView device, @NonNull FloatingActionButton deviceconfig,
      @NonNull AppCompatButton imageView1, @NonNull AppCompatButton imageView3,
      @NonNull AppCompatButton imageView4, @NonNull AppCompatButton imageView5,
      @NonNull FloatingActionButton serverconfig, @NonNull FloatingActionButton setTheme,
      @NonNull TextView textView2, @NonNull TextView tvBtExt, @NonNull TextView tvDeviceType,
      @NonNull TextView tvGateway, @NonNull TextView tvNet, @NonNull TextView tvUsbExt,
      @NonNull FloatingActionButton writeSerial) {
    this.rootView = rootView;
    this.Croptype = Croptype;
    this.FillTruck = FillTruck;
    this.FillVariety = FillVariety;
    this.autoLogout = autoLogout;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.currentCenter = currentCenter;
    this.currentUser = currentUser;
    this.date = date;
    this.device = device;
    this.deviceconfig = deviceconfig;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.serverconfig = serverconfig;
    this.setTheme = setTheme;
    this.textView2 = textView2;
    this.tvBtExt = tvBtExt;
    this.tvDeviceType = tvDeviceType;
    this.tvGateway = tvGateway;
    this.tvNet = tvNet;
    this.tvUsbExt = tvUsbExt;
    this.writeSerial = writeSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object given to bind; nothing is inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated from it; attaching
    // is done separately below so bind gets the inflated root, not the parent the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent throws here
      // before bind runs.
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.Croptype;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the id.
      FloatingActionButton Croptype = ViewBindings.findChildViewById(rootView, id);
      if (Croptype == null) {
        break missingId;
      }

      id = R.id.FillTruck;
      FloatingActionButton FillTruck = ViewBindings.findChildViewById(rootView, id);
      if (FillTruck == null) {
        break missingId;
      }

      id = R.id.FillVariety;
      FloatingActionButton FillVariety = ViewBindings.findChildViewById(rootView, id);
      if (FillVariety == null) {
        break missingId;
      }

      id = R.id.auto_logout;
      FloatingActionButton autoLogout = ViewBindings.findChildViewById(rootView, id);
      if (autoLogout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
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

      id = R.id.deviceconfig;
      FloatingActionButton deviceconfig = ViewBindings.findChildViewById(rootView, id);
      if (deviceconfig == null) {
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

      id = R.id.serverconfig;
      FloatingActionButton serverconfig = ViewBindings.findChildViewById(rootView, id);
      if (serverconfig == null) {
        break missingId;
      }

      id = R.id.set_theme;
      FloatingActionButton setTheme = ViewBindings.findChildViewById(rootView, id);
      if (setTheme == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.write_serial;
      FloatingActionButton writeSerial = ViewBindings.findChildViewById(rootView, id);
      if (writeSerial == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 24 lookups succeed, so a layout with every
      // id but a different root class fails with ClassCastException instead of the missing-view
      // error.
      return new ActivityAdminBinding((ConstraintLayout) rootView, Croptype, FillTruck, FillVariety,
          autoLogout, btnLogin, btnSignup, currentCenter, currentUser, date, device, deviceconfig,
          imageView1, imageView3, imageView4, imageView5, serverconfig, setTheme, textView2,
          tvBtExt, tvDeviceType, tvGateway, tvNet, tvUsbExt, writeSerial);
    }
    // id still holds the lookup that failed, so only the first missing view in the order above is
    // reported. The name has the package:type/entry form, for example
    // com.galvezo.centreweighmentweb:id/Croptype when Croptype is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although no dereference failed, so only its
    // message prefix tells a missing view apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

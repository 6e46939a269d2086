/*
 * Holds typed references to the dashboard layout's views, so callers read them as fields instead
 * of repeating lookups. An instance comes either from inflate, which builds
 * R.layout.activity_dash_board and then binds it, or from bind, which takes a view tree that
 * already exists. bind looks up each id in turn, stops at the first one that is absent and throws,
 * so any instance it returns has every field set. getRoot returns the ConstraintLayout that was
 * passed to bind, which is the view to show on screen.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances are immutable: every field is final and is assigned once, in the private constructor.
 */
public final class ActivityDashBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apkVersion;

  @NonNull
  public final TextView apkVersionValue;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final FloatingActionButton cancelgross;

  @NonNull
  public final TextView currentCenter;

  @NonNull
  public final TextView currentUser;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView device;

  @NonNull
  public final FloatingActionButton grossbutton;

  /**
   * The type comes from the lookup in bind, whose result is cast to AppCompatButton on assignment.
   * The layout must therefore hold a button under this id, whatever the field is called.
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
  public final ImageView ivsuper;

  @NonNull
  public final FloatingActionButton reprinttare;

  @NonNull
  public final CardView sync;

  @NonNull
  public final TextView syncdata;

  @NonNull
  public final FloatingActionButton tare;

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
  public final TextView tvsuper;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityDashBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apkVersion, @NonNull TextView apkVersionValue,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnSignup,
      @NonNull FloatingActionButton cancelgross, @NonNull TextView currentCenter,
      @NonNull TextView currentUser, @NonNull TextView date, @NonNull TextView device,
      @NonNull FloatingActionButton grossbutton, @NonNull AppCompatButton imageView1,
      @NonNull AppCompatButton imageView3, @NonNull AppCompatButton imageView4,
      @NonNull AppCompatButton imageView5, @NonNull ImageView ivsuper,
      @NonNull FloatingActionButton reprinttare, @NonNull CardView sync, @NonNull TextView syncdata,
      @NonNull FloatingActionButton tare, @NonNull TextView textView2, @NonNull TextView tvBtExt,
      @NonNull TextView tvDeviceType, @NonNull TextView tvGateway, @NonNull TextView tvNet,
      @NonNull TextView tvUsbExt, @NonNull TextView tvsuper) {
    this.rootView = rootView;
    this.apkVersion = apkVersion;
    this.apkVersionValue = apkVersionValue;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.cancelgross = cancelgross;
    this.currentCenter = currentCenter;
    this.currentUser = currentUser;
    this.date = date;
    this.device = device;
    this.grossbutton = grossbutton;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivsuper = ivsuper;
    this.reprinttare = reprinttare;
    this.sync = sync;
    this.syncdata = syncdata;
    this.tare = tare;
    this.textView2 = textView2;
    this.tvBtExt = tvBtExt;
    this.tvDeviceType = tvDeviceType;
    this.tvGateway = tvGateway;
    this.tvNet = tvNet;
    this.tvUsbExt = tvUsbExt;
    this.tvsuper = tvsuper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add it to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. Passing parent
    // still lets the inflater build the root's layout params for that parent's type.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout that lacks an expected id fails here,
    // right after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in a fixed order. When several are missing, the exception names only
      // the first one in this order.
      id = R.id.apkVersion;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it, which sends control to the throw below.
      TextView apkVersion = ViewBindings.findChildViewById(rootView, id);
      if (apkVersion == null) {
        break missingId;
      }

      id = R.id.apkVersionValue;
      TextView apkVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (apkVersionValue == null) {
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

      id = R.id.cancelgross;
      FloatingActionButton cancelgross = ViewBindings.findChildViewById(rootView, id);
      if (cancelgross == null) {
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

      id = R.id.grossbutton;
      FloatingActionButton grossbutton = ViewBindings.findChildViewById(rootView, id);
      if (grossbutton == null) {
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

      id = R.id.ivsuper;
      ImageView ivsuper = ViewBindings.findChildViewById(rootView, id);
      if (ivsuper == null) {
        break missingId;
      }

      id = R.id.reprinttare;
      FloatingActionButton reprinttare = ViewBindings.findChildViewById(rootView, id);
      if (reprinttare == null) {
        break missingId;
      }

      id = R.id.sync;
      CardView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.syncdata;
      TextView syncdata = ViewBindings.findChildViewById(rootView, id);
      if (syncdata == null) {
        break missingId;
      }

      id = R.id.tare;
      FloatingActionButton tare = ViewBindings.findChildViewById(rootView, id);
      if (tare == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Ids that contain underscores map to camel-case fields, for example tv_bt_ext becomes
      // tvBtExt.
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

      id = R.id.tvsuper;
      TextView tvsuper = ViewBindings.findChildViewById(rootView, id);
      if (tvsuper == null) {
        break missingId;
      }

      // Reached only after all 26 lookups have succeeded. The root is cast here, not checked
      // beforehand.
      return new ActivityDashBoardBinding((ConstraintLayout) rootView, apkVersion, apkVersionValue,
          btnLogin, btnSignup, cancelgross, currentCenter, currentUser, date, device, grossbutton,
          imageView1, imageView3, imageView4, imageView5, ivsuper, reprinttare, sync, syncdata,
          tare, textView2, tvBtExt, tvDeviceType, tvGateway, tvNet, tvUsbExt, tvsuper);
    }
    // Reached only through a break, with id holding the missing view's id. It is turned into the
    // full resource name for the message, for example "com.galvezo.centreweighmentweb:id/tv_net".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the full resource
    // name, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

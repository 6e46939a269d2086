/*
 * Binds the twelve views that R.layout.activity_authentication requires to typed fields on one
 * object; among them are two Spinner views, an EditText and a nested ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind looks up each id in order and stops at the
 * first absent one with a NullPointerException naming it; otherwise it builds the binding through
 * the private constructor. Because only bind can reach the constructor, each public field of an
 * instance is non-null.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; it is a different view from the field cl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText appuser;

  @NonNull
  public final ImageView btnBack;

  /**
   * A ConstraintLayout nested under the root and found by R.id.cl; it can never be the root
   * itself, since findChildViewById skips the root.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Spinner ddDevice;

  @NonNull
  public final Spinner ddFactory;

  @NonNull
  public final TextView deviceid;

  @NonNull
  public final TextView deviceidValue;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Only a TextView is required under R.id.submitBtn, so any TextView subclass, Button included,
   * satisfies the lookup.
   */
  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final RelativeLayout toolbar1;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOnlineOrOffline;

  private ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText appuser, @NonNull ImageView btnBack, @NonNull ConstraintLayout cl,
      @NonNull Spinner ddDevice, @NonNull Spinner ddFactory, @NonNull TextView deviceid,
      @NonNull TextView deviceidValue, @NonNull LinearLayout linearLayout5,
      @NonNull TextView submitBtn, @NonNull RelativeLayout toolbar1, @NonNull TextView tvHeader,
      @NonNull TextView tvOnlineOrOffline) {
    this.rootView = rootView;
    this.appuser = appuser;
    this.btnBack = btnBack;
    this.cl = cl;
    this.ddDevice = ddDevice;
    this.ddFactory = ddFactory;
    this.deviceid = deviceid;
    this.deviceidValue = deviceidValue;
    this.linearLayout5 = linearLayout5;
    this.submitBtn = submitBtn;
    this.toolbar1 = toolbar1;
    this.tvHeader = tvHeader;
    this.tvOnlineOrOffline = tvOnlineOrOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the new root comes back rather
    // than the parent, and bind searches the right view.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.appuser;
      EditText appuser = ViewBindings.findChildViewById(rootView, id);
      if (appuser == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // Field names follow the resource spelling, so dd_device becomes ddDevice and dd_Factory,
      // with its capital F, becomes ddFactory.
      id = R.id.dd_device;
      Spinner ddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ddDevice == null) {
        break missingId;
      }

      id = R.id.dd_Factory;
      Spinner ddFactory = ViewBindings.findChildViewById(rootView, id);
      if (ddFactory == null) {
        break missingId;
      }

      id = R.id.deviceid;
      TextView deviceid = ViewBindings.findChildViewById(rootView, id);
      if (deviceid == null) {
        break missingId;
      }

      id = R.id.deviceidValue;
      TextView deviceidValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceidValue == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      RelativeLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOnlineOrOffline;
      TextView tvOnlineOrOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineOrOffline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; casting the root to ConstraintLayout is
      // the last check and throws ClassCastException for any other root class.
      return new ActivityAuthenticationBinding((ConstraintLayout) rootView, appuser, btnBack, cl,
          ddDevice, ddFactory, deviceid, deviceidValue, linearLayout5, submitBtn, toolbar1, tvHeader,
          tvOnlineOrOffline);
    }
    // Example: if the layout lacks tvHeader, every earlier lookup succeeds, id stays
    // R.id.tvHeader, and the resource name ends in :id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

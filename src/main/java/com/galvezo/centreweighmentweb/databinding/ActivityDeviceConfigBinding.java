/*
 * Binds the device configuration screen: two text inputs, several switches, a submit view and a
 * nested app bar binding. inflate builds R.layout.activity_device_config and hands it to bind,
 * which checks each id in order and throws on the first one missing. appbarLayout is found as a
 * plain View and wrapped by AppBarLayoutBinding.bind, while mainLayout is not looked up at all
 * because it is the root view itself.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityDeviceConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view; its own views are reached through it.
   */
  @NonNull
  public final AppBarLayoutBinding appbarLayout;

  @NonNull
  public final EditText centercode;

  @NonNull
  public final Switch duplicateOrReprint;

  /**
   * The same object as rootView, so mainLayout and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Switch onlineWeightForGross;

  @NonNull
  public final Switch onlineWeightForTare;

  @NonNull
  public final Switch sbsfPrint;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final EditText usercode;

  @NonNull
  public final Switch zeroCheck;

  private ActivityDeviceConfigBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayoutBinding appbarLayout, @NonNull EditText centercode,
      @NonNull Switch duplicateOrReprint, @NonNull LinearLayout mainLayout,
      @NonNull Switch onlineWeightForGross, @NonNull Switch onlineWeightForTare,
      @NonNull Switch sbsfPrint, @NonNull TextView submitBtn, @NonNull EditText usercode,
      @NonNull Switch zeroCheck) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.centercode = centercode;
    this.duplicateOrReprint = duplicateOrReprint;
    this.mainLayout = mainLayout;
    this.onlineWeightForGross = onlineWeightForGross;
    this.onlineWeightForTare = onlineWeightForTare;
    this.sbsfPrint = sbsfPrint;
    this.submitBtn = submitBtn;
    this.usercode = usercode;
    this.zeroCheck = zeroCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      // Typed as a plain View because it only feeds the nested bind on the next step.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so an exception from
      // AppBarLayoutBinding.bind stops this method before they start.
      AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

      id = R.id.centercode;
      EditText centercode = ViewBindings.findChildViewById(rootView, id);
      if (centercode == null) {
        break missingId;
      }

      id = R.id.duplicateOrReprint;
      Switch duplicateOrReprint = ViewBindings.findChildViewById(rootView, id);
      if (duplicateOrReprint == null) {
        break missingId;
      }

      // Needs no lookup or null check, because the root view is itself the main layout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.online_weight_for_gross;
      Switch onlineWeightForGross = ViewBindings.findChildViewById(rootView, id);
      if (onlineWeightForGross == null) {
        break missingId;
      }

      id = R.id.online_weight_for_tare;
      Switch onlineWeightForTare = ViewBindings.findChildViewById(rootView, id);
      if (onlineWeightForTare == null) {
        break missingId;
      }

      id = R.id.sbsf_print;
      Switch sbsfPrint = ViewBindings.findChildViewById(rootView, id);
      if (sbsfPrint == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.usercode;
      EditText usercode = ViewBindings.findChildViewById(rootView, id);
      if (usercode == null) {
        break missingId;
      }

      id = R.id.zero_check;
      Switch zeroCheck = ViewBindings.findChildViewById(rootView, id);
      if (zeroCheck == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded.
      return new ActivityDeviceConfigBinding((LinearLayout) rootView, binding_appbarLayout,
          centercode, duplicateOrReprint, mainLayout, onlineWeightForGross, onlineWeightForTare,
          sbsfPrint, submitBtn, usercode, zeroCheck);
    }
    // id still holds the id whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

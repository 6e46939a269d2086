/*
 * Binds the fragment_offline_gross layout, a NestedScrollView root with eighteen id-bound
 * children: the same ids and widget classes FragmentGrossBinding binds, minus the cbUGC CheckBox.
 * Each child is kept in a non-null public final field. inflate hands the inflated root to bind,
 * which looks up each id in declaration order. It either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class FragmentOfflineGrossBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A TextView, separate from the EditText trucknumber; each has its own id.
   */
  @NonNull
  public final TextView Edtrucknumber;

  @NonNull
  public final TextView Edvarientycode;

  /**
   * The framework Switch; a layout widget of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final Switch badcaneFlag;

  /**
   * Only the id and the Spinner class are checked here; any adapter is set elsewhere.
   */
  @NonNull
  public final Spinner croptype;

  @NonNull
  public final TextView ddBadcane;

  /**
   * getData is a CardView and getDataText a separate TextView; bind requires both ids.
   */
  @NonNull
  public final CardView getData;

  @NonNull
  public final TextView getDataText;

  @NonNull
  public final TextView gnamedisplay;

  @NonNull
  public final EditText grossweight;

  @NonNull
  public final EditText growercode;

  @NonNull
  public final Switch smsFlag;

  /**
   * Typed TextView, so a Button or other TextView subclass in the layout also binds.
   */
  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final EditText ticketnumber;

  @NonNull
  public final EditText trucknumber;

  @NonNull
  public final TextView tvbadcane;

  @NonNull
  public final EditText varientycode;

  @NonNull
  public final EditText villagecode;

  @NonNull
  public final TextView vnamedisplay;

  /**
   * Private, so every instance comes from bind with all eighteen views already found.
   */
  private FragmentOfflineGrossBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView Edtrucknumber, @NonNull TextView Edvarientycode,
      @NonNull Switch badcaneFlag, @NonNull Spinner croptype, @NonNull TextView ddBadcane,
      @NonNull CardView getData, @NonNull TextView getDataText, @NonNull TextView gnamedisplay,
      @NonNull EditText grossweight, @NonNull EditText growercode, @NonNull Switch smsFlag,
      @NonNull TextView submitBtn, @NonNull EditText ticketnumber, @NonNull EditText trucknumber,
      @NonNull TextView tvbadcane, @NonNull EditText varientycode, @NonNull EditText villagecode,
      @NonNull TextView vnamedisplay) {
    this.rootView = rootView;
    this.Edtrucknumber = Edtrucknumber;
    this.Edvarientycode = Edvarientycode;
    this.badcaneFlag = badcaneFlag;
    this.croptype = croptype;
    this.ddBadcane = ddBadcane;
    this.getData = getData;
    this.getDataText = getDataText;
    this.gnamedisplay = gnamedisplay;
    this.grossweight = grossweight;
    this.growercode = growercode;
    this.smsFlag = smsFlag;
    this.submitBtn = submitBtn;
    this.ticketnumber = ticketnumber;
    this.trucknumber = trucknumber;
    this.tvbadcane = tvbadcane;
    this.varientycode = varientycode;
    this.villagecode = villagecode;
    this.vnamedisplay = vnamedisplay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineGrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineGrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true requires it non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_offline_gross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineGrossBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; with growercode and vnamedisplay both missing, the block
    // exits at growercode and only that id is reported.
    missingId: {
      id = R.id.Edtrucknumber;
      // The generic lookup casts at this assignment, so a view with this id but an incompatible
      // class throws ClassCastException rather than counting as missing.
      TextView Edtrucknumber = ViewBindings.findChildViewById(rootView, id);
      if (Edtrucknumber == null) {
        break missingId;
      }

      id = R.id.Edvarientycode;
      TextView Edvarientycode = ViewBindings.findChildViewById(rootView, id);
      if (Edvarientycode == null) {
        break missingId;
      }

      id = R.id.badcane_flag;
      Switch badcaneFlag = ViewBindings.findChildViewById(rootView, id);
      if (badcaneFlag == null) {
        break missingId;
      }

      id = R.id.croptype;
      Spinner croptype = ViewBindings.findChildViewById(rootView, id);
      if (croptype == null) {
        break missingId;
      }

      id = R.id.dd_badcane;
      TextView ddBadcane = ViewBindings.findChildViewById(rootView, id);
      if (ddBadcane == null) {
        break missingId;
      }

      id = R.id.getData;
      CardView getData = ViewBindings.findChildViewById(rootView, id);
      if (getData == null) {
        break missingId;
      }

      id = R.id.getDataText;
      TextView getDataText = ViewBindings.findChildViewById(rootView, id);
      if (getDataText == null) {
        break missingId;
      }

      id = R.id.gnamedisplay;
      TextView gnamedisplay = ViewBindings.findChildViewById(rootView, id);
      if (gnamedisplay == null) {
        break missingId;
      }

      id = R.id.grossweight;
      EditText grossweight = ViewBindings.findChildViewById(rootView, id);
      if (grossweight == null) {
        break missingId;
      }

      id = R.id.growercode;
      EditText growercode = ViewBindings.findChildViewById(rootView, id);
      if (growercode == null) {
        break missingId;
      }

      // The second Switch; as with badcane_flag, the id and the class must both match.
      id = R.id.sms_flag;
      Switch smsFlag = ViewBindings.findChildViewById(rootView, id);
      if (smsFlag == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.ticketnumber;
      EditText ticketnumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumber == null) {
        break missingId;
      }

      id = R.id.trucknumber;
      EditText trucknumber = ViewBindings.findChildViewById(rootView, id);
      if (trucknumber == null) {
        break missingId;
      }

      id = R.id.tvbadcane;
      TextView tvbadcane = ViewBindings.findChildViewById(rootView, id);
      if (tvbadcane == null) {
        break missingId;
      }

      id = R.id.varientycode;
      EditText varientycode = ViewBindings.findChildViewById(rootView, id);
      if (varientycode == null) {
        break missingId;
      }

      id = R.id.villagecode;
      EditText villagecode = ViewBindings.findChildViewById(rootView, id);
      if (villagecode == null) {
        break missingId;
      }

      id = R.id.vnamedisplay;
      TextView vnamedisplay = ViewBindings.findChildViewById(rootView, id);
      if (vnamedisplay == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the root must be a NestedScrollView or
      // the cast throws.
      return new FragmentOfflineGrossBinding((NestedScrollView) rootView, Edtrucknumber,
          Edvarientycode, badcaneFlag, croptype, ddBadcane, getData, getDataText, gnamedisplay,
          grossweight, growercode, smsFlag, submitBtn, ticketnumber, trucknumber, tvbadcane,
          varientycode, villagecode, vnamedisplay);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

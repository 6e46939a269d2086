/*
 * Binds the fragment_tare layout's twelve child views to typed fields under a NestedScrollView
 * root. It follows the same inflate-then-bind flow as FragmentOfflineTareBinding, with three more
 * views: cbUGC, gnamedisplay and vnamedisplay. inflate always creates the tree detached and
 * attaches it afterwards if asked. bind checks each id in turn, throws on the first missing one,
 * and only then calls the private constructor, so no field of a returned binding is null.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

@SuppressWarnings("ALL")
public final class FragmentTareBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. A caller hands it to the host, for example as the
   * fragment's content view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and assigned once. Because bind only constructs after all twelve
   * lookups succeed, these views are never null on a live instance.
   */
  @NonNull
  public final CheckBox cbUGC;

  @NonNull
  public final TextView getGrossText;

  @NonNull
  public final CardView getGrossWeight;

  @NonNull
  public final TextView gnamedisplay;

  @NonNull
  public final TextView grossWeight;

  @NonNull
  public final LinearLayout grossWeightLayout;

  @NonNull
  public final EditText growercode;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final EditText tareweight;

  @NonNull
  public final EditText ticketnumber;

  @NonNull
  public final EditText villagecode;

  @NonNull
  public final TextView vnamedisplay;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed a null check.
   */
  private FragmentTareBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbUGC,
      @NonNull TextView getGrossText, @NonNull CardView getGrossWeight,
      @NonNull TextView gnamedisplay, @NonNull TextView grossWeight,
      @NonNull LinearLayout grossWeightLayout, @NonNull EditText growercode,
      @NonNull TextView submitBtn, @NonNull EditText tareweight, @NonNull EditText ticketnumber,
      @NonNull EditText villagecode, @NonNull TextView vnamedisplay) {
    this.rootView = rootView;
    this.cbUGC = cbUGC;
    this.getGrossText = getGrossText;
    this.getGrossWeight = getGrossWeight;
    this.gnamedisplay = gnamedisplay;
    this.grossWeight = grossWeight;
    this.grossWeightLayout = grossWeightLayout;
    this.growercode = growercode;
    this.submitBtn = submitBtn;
    this.tareweight = tareweight;
    this.ticketnumber = ticketnumber;
    this.villagecode = villagecode;
    this.vnamedisplay = vnamedisplay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root therefore gets no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout's root and not the
    // parent. Adding it to parent is done separately so root stays the value that bind casts.
    View root = inflater.inflate(R.layout.fragment_tare, parent, false);
    // parent is used without a null check, so a caller must supply a container whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The order of lookups follows the field order, starting with cbUGC. id is updated before
      // each lookup so a break carries the id that failed.
      id = R.id.cbUGC;
      CheckBox cbUGC = ViewBindings.findChildViewById(rootView, id);
      if (cbUGC == null) {
        break missingId;
      }

      id = R.id.getGrossText;
      TextView getGrossText = ViewBindings.findChildViewById(rootView, id);
      if (getGrossText == null) {
        break missingId;
      }

      id = R.id.getGrossWeight;
      CardView getGrossWeight = ViewBindings.findChildViewById(rootView, id);
      if (getGrossWeight == null) {
        break missingId;
      }

      id = R.id.gnamedisplay;
      TextView gnamedisplay = ViewBindings.findChildViewById(rootView, id);
      if (gnamedisplay == null) {
        break missingId;
      }

      id = R.id.grossWeight;
      TextView grossWeight = ViewBindings.findChildViewById(rootView, id);
      if (grossWeight == null) {
        break missingId;
      }

      id = R.id.grossWeightLayout;
      LinearLayout grossWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (grossWeightLayout == null) {
        break missingId;
      }

      id = R.id.growercode;
      EditText growercode = ViewBindings.findChildViewById(rootView, id);
      if (growercode == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tareweight;
      EditText tareweight = ViewBindings.findChildViewById(rootView, id);
      if (tareweight == null) {
        break missingId;
      }

      id = R.id.ticketnumber;
      EditText ticketnumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumber == null) {
        break missingId;
      }

      id = R.id.villagecode;
      EditText villagecode = ViewBindings.findChildViewById(rootView, id);
      if (villagecode == null) {
        break missingId;
      }

      // vnamedisplay is checked last, so it is reported only when all eleven earlier views were
      // found.
      id = R.id.vnamedisplay;
      TextView vnamedisplay = ViewBindings.findChildViewById(rootView, id);
      if (vnamedisplay == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a NestedScrollView, such as when bind
      // receives a tree from another layout.
      return new FragmentTareBinding((NestedScrollView) rootView, cbUGC, getGrossText, getGrossWeight,
          gnamedisplay, grossWeight, grossWeightLayout, growercode, submitBtn, tareweight,
          ticketnumber, villagecode, vnamedisplay);
    }
    // Only reached by a break. For example, if cbUGC through grossWeight exist but
    // grossWeightLayout is missing, id is R.id.grossWeightLayout. The message then names that
    // resource in package:type/entry form, ending in id/grossWeightLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

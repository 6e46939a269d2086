/*
 * Binds the views of the fragment_offline_tare layout to typed fields, so callers can reach them
 * without searching the tree again. inflate builds the view tree and passes it to bind. bind looks
 * up all nine child views by id and reports the first one it cannot find. Only after every lookup
 * succeeds does it call the private constructor, so a returned binding always holds all views plus
 * the NestedScrollView root.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class FragmentOfflineTareBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot. Its NestedScrollView type
   * comes from the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All public view fields are final and set once in the constructor. bind only reaches the
   * constructor after every lookup returned non-null, so none of these fields is null on a built
   * instance.
   */
  @NonNull
  public final TextView getGrossText;

  @NonNull
  public final CardView getGrossWeight;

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

  /**
   * Private, so every instance comes through bind with views that have already been checked.
   */
  private FragmentOfflineTareBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView getGrossText, @NonNull CardView getGrossWeight,
      @NonNull TextView grossWeight, @NonNull LinearLayout grossWeightLayout,
      @NonNull EditText growercode, @NonNull TextView submitBtn, @NonNull EditText tareweight,
      @NonNull EditText ticketnumber, @NonNull EditText villagecode) {
    this.rootView = rootView;
    this.getGrossText = getGrossText;
    this.getGrossWeight = getGrossWeight;
    this.grossWeight = grossWeight;
    this.grossWeightLayout = grossWeightLayout;
    this.growercode = growercode;
    this.submitBtn = submitBtn;
    this.tareweight = tareweight;
    this.ticketnumber = ticketnumber;
    this.villagecode = villagecode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineTareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Without a container, the inflater has no parent to
    // derive layout parameters for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineTareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, which keeps root pointing at the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_offline_tare, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineTareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is set before each lookup, so when a check breaks out it still holds the id of the view
      // that was not found. Lookups run in field order, and only the first missing view is
      // reported.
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

      // Throws a ClassCastException if rootView is not a NestedScrollView, for example when bind
      // is handed the root of a different layout.
      return new FragmentOfflineTareBinding((NestedScrollView) rootView, getGrossText,
          getGrossWeight, grossWeight, grossWeightLayout, growercode, submitBtn, tareweight,
          ticketnumber, villagecode);
    }
    // Reached only through a break. For example, if every view up to grossWeightLayout is found
    // but growercode is not, id is R.id.growercode. The message then ends with that id's resource
    // name in package:type/entry form, ending in id/growercode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

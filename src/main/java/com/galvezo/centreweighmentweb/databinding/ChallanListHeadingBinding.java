/*
 * Gives typed access to the views of the challan_list_heading layout, following the same steps as
 * the row binding for challan_list. inflate builds the tree from the resource and passes its root
 * to bind. bind finds each of thirteen required children by id, in declaration order, and gives
 * them to the private constructor. A missing child ends bind with a NullPointerException whose
 * message names that id, so a returned binding never has an absent field.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ChallanListHeadingBinding implements ViewBinding {
  /**
   * Holds the inflated root, exposed through getRoot with the ConstraintLayout type that bind
   * casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvarrtimetxt;

  @NonNull
  public final TextView tvchallantxt;

  @NonNull
  public final TextView tvdeparttimetxt;

  @NonNull
  public final TextView tvsnotxt;

  @NonNull
  public final TextView tvtrucktxt;

  @NonNull
  public final View vieHw1;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view111;

  @NonNull
  public final View view1114;

  @NonNull
  public final View view22;

  /**
   * Only bind calls this constructor, and only after every argument has passed a null check, so no
   * field can be left unset.
   */
  private ChallanListHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvarrtimetxt, @NonNull TextView tvchallantxt,
      @NonNull TextView tvdeparttimetxt, @NonNull TextView tvsnotxt, @NonNull TextView tvtrucktxt,
      @NonNull View vieHw1, @NonNull View view1, @NonNull View view11, @NonNull View view111,
      @NonNull View view1114, @NonNull View view22) {
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvarrtimetxt = tvarrtimetxt;
    this.tvchallantxt = tvchallantxt;
    this.tvdeparttimetxt = tvdeparttimetxt;
    this.tvsnotxt = tvsnotxt;
    this.tvtrucktxt = tvtrucktxt;
    this.vieHw1 = vieHw1;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view1114 = view1114;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false; the caller attaches getRoot
   * wherever it is needed.
   */
  @NonNull
  public static ChallanListHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallanListHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view and makes it return the inflated root
    // rather than parent; parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.challan_list_heading, parent, false);
    // Attaching is done as a separate step after inflation; a true flag with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallanListHeadingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Each id assignment comes before its lookup so that, after a break, id names the view that
    // was not found; with several absent views, the first in this order, starting at card, is the
    // one reported.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tvarrtimetxt;
      TextView tvarrtimetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvarrtimetxt == null) {
        break missingId;
      }

      id = R.id.tvchallantxt;
      TextView tvchallantxt = ViewBindings.findChildViewById(rootView, id);
      if (tvchallantxt == null) {
        break missingId;
      }

      id = R.id.tvdeparttimetxt;
      TextView tvdeparttimetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvdeparttimetxt == null) {
        break missingId;
      }

      id = R.id.tvsnotxt;
      TextView tvsnotxt = ViewBindings.findChildViewById(rootView, id);
      if (tvsnotxt == null) {
        break missingId;
      }

      id = R.id.tvtrucktxt;
      TextView tvtrucktxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtrucktxt == null) {
        break missingId;
      }

      // The id is used exactly as spelled, vieHw1, and the field and constructor parameter carry
      // the same name.
      id = R.id.vieHw1;
      View vieHw1 = ViewBindings.findChildViewById(rootView, id);
      if (vieHw1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view111;
      View view111 = ViewBindings.findChildViewById(rootView, id);
      if (view111 == null) {
        break missingId;
      }

      id = R.id.view1114;
      View view1114 = ViewBindings.findChildViewById(rootView, id);
      if (view1114 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ChallanListHeadingBinding((ConstraintLayout) rootView, card, linearLayout3,
          tvarrtimetxt, tvchallantxt, tvdeparttimetxt, tvsnotxt, tvtrucktxt, vieHw1, view1, view11,
          view111, view1114, view22);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pending_departure_list_heading layout, whose root is a ConstraintLayout, to thirteen
 * typed child views: a ConstraintLayout, a LinearLayout, five TextViews and six plain Views. Both
 * inflate overloads create the tree and hand it to bind. bind looks up every child ID in a fixed
 * order and either returns a fully filled binding or throws on the first missing ID. The binding
 * keeps no state beyond these final references into the one tree.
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

public final class PendingDepartureListHeadingBinding implements ViewBinding {
  /**
   * Private root view, exposed through getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once by the constructor with a view bind has found, so none is
   * null and none is reassigned.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvarrtimetxt;

  @NonNull
  public final TextView tvchallannotxt;

  @NonNull
  public final TextView tvgrosscounttxt;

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
  public final View view19;

  @NonNull
  public final View view22;

  /**
   * Private so that only bind, after its null checks, can create a binding.
   */
  private PendingDepartureListHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvarrtimetxt, @NonNull TextView tvchallannotxt,
      @NonNull TextView tvgrosscounttxt, @NonNull TextView tvsnotxt, @NonNull TextView tvtrucktxt,
      @NonNull View vieHw1, @NonNull View view1, @NonNull View view11, @NonNull View view111,
      @NonNull View view19, @NonNull View view22) {
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvarrtimetxt = tvarrtimetxt;
    this.tvchallannotxt = tvchallannotxt;
    this.tvgrosscounttxt = tvgrosscounttxt;
    this.tvsnotxt = tvsnotxt;
    this.tvtrucktxt = tvtrucktxt;
    this.vieHw1 = vieHw1;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view19 = view19;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given at construction. Every public field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static PendingDepartureListHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingDepartureListHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every call. Attaching, when asked, happens on the next lines, so
    // this method always returns the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.pending_departure_list_heading, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already attached.
    return bind(root);
  }

  /**
   * Checks the thirteen child IDs in order and constructs the binding only if every lookup finds a
   * view. Otherwise it throws a NullPointerException naming the first one missing.
   */
  @NonNull
  public static PendingDepartureListHeadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup and the block is left by break on the first null, so id
    // then holds the failing ID. For example, if the first five lookups succeed but tvtrucktxt is
    // missing, the message names tvtrucktxt, and vieHw1 through view22 are not searched.
    missingId: {
      id = R.id.card;
      // findChildViewById searches the root's descendants only, not the root itself.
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

      id = R.id.tvchallannotxt;
      TextView tvchallannotxt = ViewBindings.findChildViewById(rootView, id);
      if (tvchallannotxt == null) {
        break missingId;
      }

      id = R.id.tvgrosscounttxt;
      TextView tvgrosscounttxt = ViewBindings.findChildViewById(rootView, id);
      if (tvgrosscounttxt == null) {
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

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PendingDepartureListHeadingBinding((ConstraintLayout) rootView, card, linearLayout3,
          tvarrtimetxt, tvchallannotxt, tvgrosscounttxt, tvsnotxt, tvtrucktxt, vieHw1, view1,
          view11, view111, view19, view22);
    }
    // getResourceName gives the failing ID as a name in the form package:id/name, which the
    // exception message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the tare_list_heading layout and exposes its ten text views, two containers and nine plain
 * views as final fields. Both inflate overloads build the view tree and route its root through
 * bind. bind finds each field's view under that root by the R.id of the same name, including the
 * mixed-case tvproductWastagetxt and vieHw1. If one is absent, no object is returned. A binding is
 * immutable once made, so re-binding the same layout means calling bind again on the root.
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

public final class TareListHeadingBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to ConstraintLayout; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvgnametxt;

  @NonNull
  public final TextView tvmillpurnotxt;

  @NonNull
  public final TextView tvnetweighttxt;

  @NonNull
  public final TextView tvproductWastagetxt;

  @NonNull
  public final TextView tvsnotxt;

  @NonNull
  public final TextView tvstnotxt;

  @NonNull
  public final TextView tvtareweighttxt;

  @NonNull
  public final TextView tvvcodetxt;

  @NonNull
  public final View vieHw1;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view111;

  @NonNull
  public final View view22;

  @NonNull
  public final View view33;

  @NonNull
  public final View view3fj3;

  @NonNull
  public final View view3g3;

  @NonNull
  public final View view3j3;

  private TareListHeadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvgnametxt,
      @NonNull TextView tvmillpurnotxt, @NonNull TextView tvnetweighttxt,
      @NonNull TextView tvproductWastagetxt, @NonNull TextView tvsnotxt, @NonNull TextView tvstnotxt,
      @NonNull TextView tvtareweighttxt, @NonNull TextView tvvcodetxt, @NonNull View vieHw1,
      @NonNull View view1, @NonNull View view11, @NonNull View view111, @NonNull View view22,
      @NonNull View view33, @NonNull View view3fj3, @NonNull View view3g3, @NonNull View view3j3) {
    // Only bind reaches this constructor, and only with non-null views, so no null checks are
    // needed here.
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvgnametxt = tvgnametxt;
    this.tvmillpurnotxt = tvmillpurnotxt;
    this.tvnetweighttxt = tvnetweighttxt;
    this.tvproductWastagetxt = tvproductWastagetxt;
    this.tvsnotxt = tvsnotxt;
    this.tvstnotxt = tvstnotxt;
    this.tvtareweighttxt = tvtareweighttxt;
    this.tvvcodetxt = tvvcodetxt;
    this.vieHw1 = vieHw1;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view22 = view22;
    this.view33 = view33;
    this.view3fj3 = view3fj3;
    this.view3g3 = view3g3;
    this.view3j3 = view3j3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the caller to add getRoot to a container
   * later.
   */
  @NonNull
  public static TareListHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TareListHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attach is false so the returned
    // view is the layout root, not the parent. Adding it is left to the lines below, which need a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tare_list_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root after any addView, so a missing view throws with the root already placed
    // in parent.
    return bind(root);
  }

  /**
   * Checks nineteen ids in a fixed order and builds the binding only if every one resolves. The
   * order decides which id an error names: if tvsnotxt and view33 are both absent, the seventh
   * lookup breaks first and view33 is never looked up.
   */
  @NonNull
  public static TareListHeadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.card;
      // Returns null when no view under rootView carries the id; a match of another class fails
      // with ClassCastException on assignment instead.
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tvgnametxt;
      TextView tvgnametxt = ViewBindings.findChildViewById(rootView, id);
      if (tvgnametxt == null) {
        break missingId;
      }

      id = R.id.tvmillpurnotxt;
      TextView tvmillpurnotxt = ViewBindings.findChildViewById(rootView, id);
      if (tvmillpurnotxt == null) {
        break missingId;
      }

      id = R.id.tvnetweighttxt;
      TextView tvnetweighttxt = ViewBindings.findChildViewById(rootView, id);
      if (tvnetweighttxt == null) {
        break missingId;
      }

      id = R.id.tvproductWastagetxt;
      TextView tvproductWastagetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvproductWastagetxt == null) {
        break missingId;
      }

      id = R.id.tvsnotxt;
      TextView tvsnotxt = ViewBindings.findChildViewById(rootView, id);
      if (tvsnotxt == null) {
        break missingId;
      }

      id = R.id.tvstnotxt;
      TextView tvstnotxt = ViewBindings.findChildViewById(rootView, id);
      if (tvstnotxt == null) {
        break missingId;
      }

      id = R.id.tvtareweighttxt;
      TextView tvtareweighttxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtareweighttxt == null) {
        break missingId;
      }

      id = R.id.tvvcodetxt;
      TextView tvvcodetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvvcodetxt == null) {
        break missingId;
      }

      // vieHw1 is the eleventh lookup, the first of the plain views; the ten before it are the
      // containers and text views.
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

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view3fj3;
      View view3fj3 = ViewBindings.findChildViewById(rootView, id);
      if (view3fj3 == null) {
        break missingId;
      }

      id = R.id.view3g3;
      View view3g3 = ViewBindings.findChildViewById(rootView, id);
      if (view3g3 == null) {
        break missingId;
      }

      id = R.id.view3j3;
      View view3j3 = ViewBindings.findChildViewById(rootView, id);
      if (view3j3 == null) {
        break missingId;
      }

      // Only reached after the last lookup succeeds; the cast requires the view passed to bind to
      // be a ConstraintLayout.
      return new TareListHeadingBinding((ConstraintLayout) rootView, card, linearLayout3,
          tvgnametxt, tvmillpurnotxt, tvnetweighttxt, tvproductWastagetxt, tvsnotxt, tvstnotxt,
          tvtareweighttxt, tvvcodetxt, vieHw1, view1, view11, view111, view22, view33, view3fj3,
          view3g3, view3j3);
    }
    // id still holds the value set just before the failing break. getResourceName turns it into a
    // readable package:type/entry name, or throws Resources.NotFoundException if the id is not
    // defined.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return of bind true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

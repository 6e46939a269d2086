/*
 * Gives typed access to the views of the challan_list layout. inflate builds the view tree from
 * that resource and hands its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor, so every binding holds all twelve child views. If a child
 * is absent, bind throws a NullPointerException naming its id instead of returning. getRoot
 * returns the ConstraintLayout that bind received.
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

public final class ChallanListBinding implements ViewBinding {
  /**
   * The top view of the layout, reached only through getRoot; it is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvarrtime;

  @NonNull
  public final TextView tvchallanno;

  @NonNull
  public final TextView tvdeparttime;

  @NonNull
  public final TextView tvsno;

  @NonNull
  public final TextView tvtruck;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view111;

  @NonNull
  public final View view1115;

  @NonNull
  public final View view22;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked are non-null and does no checks of its own.
   */
  private ChallanListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvarrtime,
      @NonNull TextView tvchallanno, @NonNull TextView tvdeparttime, @NonNull TextView tvsno,
      @NonNull TextView tvtruck, @NonNull View view1, @NonNull View view11, @NonNull View view111,
      @NonNull View view1115, @NonNull View view22) {
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvarrtime = tvarrtime;
    this.tvchallanno = tvchallanno;
    this.tvdeparttime = tvdeparttime;
    this.tvsno = tvsno;
    this.tvtruck = tvtruck;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view1115 = view1115;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so root layout_ attributes get no parent to apply
   * to, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ChallanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated view rather than parent; parent
    // still supplies layout params, and any attaching is done by addView below so that bind gets
    // the right root.
    View root = inflater.inflate(R.layout.challan_list, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallanListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // id is set before each lookup, so a break leaves it holding the view that failed. Lookups run
    // in a fixed order, so if both tvsno and tvtruck are absent, only tvsno is reported.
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

      id = R.id.tvarrtime;
      TextView tvarrtime = ViewBindings.findChildViewById(rootView, id);
      if (tvarrtime == null) {
        break missingId;
      }

      id = R.id.tvchallanno;
      TextView tvchallanno = ViewBindings.findChildViewById(rootView, id);
      if (tvchallanno == null) {
        break missingId;
      }

      id = R.id.tvdeparttime;
      TextView tvdeparttime = ViewBindings.findChildViewById(rootView, id);
      if (tvdeparttime == null) {
        break missingId;
      }

      id = R.id.tvsno;
      TextView tvsno = ViewBindings.findChildViewById(rootView, id);
      if (tvsno == null) {
        break missingId;
      }

      id = R.id.tvtruck;
      TextView tvtruck = ViewBindings.findChildViewById(rootView, id);
      if (tvtruck == null) {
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

      id = R.id.view1115;
      View view1115 = ViewBindings.findChildViewById(rootView, id);
      if (view1115 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChallanListBinding((ConstraintLayout) rootView, card, linearLayout3, tvarrtime,
          tvchallanno, tvdeparttime, tvsno, tvtruck, view1, view11, view111, view1115, view22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

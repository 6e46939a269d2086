/*
 * Binds the pending_departure_list layout to a ConstraintLayout root and twelve typed child views:
 * a ConstraintLayout, a LinearLayout, five TextViews and five plain Views. Callers either inflate
 * the layout through one of the two inflate overloads or pass an existing tree to bind. Either
 * way, bind checks each child ID in order and builds the binding only when all are present. The
 * fields are final and never reassigned, so the binding stays tied to the one tree it was built
 * from.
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

public final class PendingDepartureListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the root view to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are set only by the private constructor with views bind has already
   * null-checked, so callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvarrtime;

  @NonNull
  public final TextView tvchallanno;

  @NonNull
  public final TextView tvgrosscount;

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
  public final View view191;

  @NonNull
  public final View view22;

  /**
   * Private, so instances come only from bind.
   */
  private PendingDepartureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvarrtime, @NonNull TextView tvchallanno, @NonNull TextView tvgrosscount,
      @NonNull TextView tvsno, @NonNull TextView tvtruck, @NonNull View view1,
      @NonNull View view11, @NonNull View view111, @NonNull View view191, @NonNull View view22) {
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvarrtime = tvarrtime;
    this.tvchallanno = tvchallanno;
    this.tvgrosscount = tvgrosscount;
    this.tvsno = tvsno;
    this.tvtruck = tvtruck;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view191 = view191;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, which is the view to place in a hierarchy when
    // inflate was not asked to attach it.
    return rootView;
  }

  @NonNull
  public static PendingDepartureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment. The caller must
    // add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingDepartureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root. parent, if non-null,
    // is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.pending_departure_list, parent, false);
    // attachToParent true with a null parent fails here at addView, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the twelve child IDs one by one. It returns a binding when all are found, or
   * throws a NullPointerException naming the first one that is not.
   */
  @NonNull
  public static PendingDepartureListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id names the view
    // that failed. For example, if card, linearLayout3 and tvarrtime are found but tvchallanno is
    // not, the exception names tvchallanno, and the later IDs are never looked up.
    missingId: {
      id = R.id.card;
      // findChildViewById looks among the root's descendants. The root's own ID is not matched.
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

      id = R.id.tvgrosscount;
      TextView tvgrosscount = ViewBindings.findChildViewById(rootView, id);
      if (tvgrosscount == null) {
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

      id = R.id.view191;
      View view191 = ViewBindings.findChildViewById(rootView, id);
      if (view191 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // The root is cast only once all twelve children are found. A root of another type throws
      // ClassCastException here.
      return new PendingDepartureListBinding((ConstraintLayout) rootView, card, linearLayout3,
          tvarrtime, tvchallanno, tvgrosscount, tvsno, tvtruck, view1, view11, view111, view191,
          view22);
    }
    // Only a break reaches this line. The resource name makes the message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

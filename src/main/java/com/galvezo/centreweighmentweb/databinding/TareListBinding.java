/*
 * Holds direct references to the views of the tare_list layout so callers can fill its text views
 * without doing their own id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind can also wrap a view that was inflated elsewhere. It finds each child by the
 * R.id of the same name and passes them all to the private constructor. Each field is final and
 * assigned once, so a binding stays tied to the one view tree it was built from.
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

public final class TareListBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvgcode;

  @NonNull
  public final TextView tvgnametxt;

  @NonNull
  public final TextView tvmillpurno;

  @NonNull
  public final TextView tvnetweight;

  @NonNull
  public final TextView tvsno;

  @NonNull
  public final TextView tvstno;

  @NonNull
  public final TextView tvtareweight;

  @NonNull
  public final TextView tvvcode;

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
  public final View view3fj3k;

  @NonNull
  public final View view3j3;

  private TareListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvgcode,
      @NonNull TextView tvgnametxt, @NonNull TextView tvmillpurno, @NonNull TextView tvnetweight,
      @NonNull TextView tvsno, @NonNull TextView tvstno, @NonNull TextView tvtareweight,
      @NonNull TextView tvvcode, @NonNull View view1, @NonNull View view11, @NonNull View view111,
      @NonNull View view22, @NonNull View view33, @NonNull View view3fj3, @NonNull View view3fj3k,
      @NonNull View view3j3) {
    // Arguments are stored as given; bind calls this only after every lookup returned non-null,
    // which is what the @NonNull annotations rely on.
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvgcode = tvgcode;
    this.tvgnametxt = tvgnametxt;
    this.tvmillpurno = tvmillpurno;
    this.tvnetweight = tvnetweight;
    this.tvsno = tvsno;
    this.tvstno = tvstno;
    this.tvtareweight = tvtareweight;
    this.tvvcode = tvvcode;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view22 = view22;
    this.view33 = view33;
    this.view3fj3 = view3fj3;
    this.view3fj3k = view3fj3k;
    this.view3j3 = view3j3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not turned into layout params, because
   * there is no container to generate them from.
   */
  @NonNull
  public static TareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the
    // inflated view itself is returned; attaching is done by hand below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one not found, so only that id is
   * reported. For example, with tvsno and view22 both absent, the seventh lookup (tvsno) breaks
   * out and view22 is never searched.
   */
  @NonNull
  public static TareListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.card;
      // The generic result takes the type of the variable, so a view with this id but of another
      // class throws ClassCastException here rather than returning null.
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tvgcode;
      TextView tvgcode = ViewBindings.findChildViewById(rootView, id);
      if (tvgcode == null) {
        break missingId;
      }

      id = R.id.tvgnametxt;
      TextView tvgnametxt = ViewBindings.findChildViewById(rootView, id);
      if (tvgnametxt == null) {
        break missingId;
      }

      id = R.id.tvmillpurno;
      TextView tvmillpurno = ViewBindings.findChildViewById(rootView, id);
      if (tvmillpurno == null) {
        break missingId;
      }

      id = R.id.tvnetweight;
      TextView tvnetweight = ViewBindings.findChildViewById(rootView, id);
      if (tvnetweight == null) {
        break missingId;
      }

      id = R.id.tvsno;
      TextView tvsno = ViewBindings.findChildViewById(rootView, id);
      if (tvsno == null) {
        break missingId;
      }

      id = R.id.tvstno;
      TextView tvstno = ViewBindings.findChildViewById(rootView, id);
      if (tvstno == null) {
        break missingId;
      }

      id = R.id.tvtareweight;
      TextView tvtareweight = ViewBindings.findChildViewById(rootView, id);
      if (tvtareweight == null) {
        break missingId;
      }

      id = R.id.tvvcode;
      TextView tvvcode = ViewBindings.findChildViewById(rootView, id);
      if (tvvcode == null) {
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

      id = R.id.view3fj3k;
      View view3fj3k = ViewBindings.findChildViewById(rootView, id);
      if (view3fj3k == null) {
        break missingId;
      }

      id = R.id.view3j3;
      View view3j3 = ViewBindings.findChildViewById(rootView, id);
      if (view3j3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new TareListBinding((ConstraintLayout) rootView, card, linearLayout3, tvgcode,
          tvgnametxt, tvmillpurno, tvnetweight, tvsno, tvstno, tvtareweight, tvvcode, view1, view11,
          view111, view22, view33, view3fj3, view3fj3k, view3j3);
    }
    // Only reached through a break, so id holds the single lookup that failed. getResourceName
    // expands it to the package:type/entry form for the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing view when bind is called, not later when a field is first
    // read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

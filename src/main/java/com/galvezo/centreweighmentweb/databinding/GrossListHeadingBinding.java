/*
 * Holds typed references to the views of the gross_list_heading layout, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind. inflate builds the
 * view tree from R.layout.gross_list_heading and can add it to a parent, then bind looks up the
 * seventeen child views by ID. Once built, every field points at a view inside the tree returned
 * by getRoot, and the object holds no other state.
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

public final class GrossListHeadingBinding implements ViewBinding {
  /**
   * The inflated root, reached through getRoot. It is typed ConstraintLayout because bind casts
   * the root view to that type before passing it in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor from bind's lookups, so
   * none is null after construction and none changes later.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvgnametxt;

  @NonNull
  public final TextView tvgrossnotxt;

  @NonNull
  public final TextView tvgrossweighttxt;

  @NonNull
  public final TextView tvproductWastagetxt;

  @NonNull
  public final TextView tvsnotxt;

  @NonNull
  public final TextView tvstnotxt;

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
  public final View viewF33;

  @NonNull
  public final View viewG33;

  /**
   * Private, so bind is the only way to create an instance, and bind passes views here only after
   * checking each one is non-null.
   */
  private GrossListHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvgnametxt, @NonNull TextView tvgrossnotxt,
      @NonNull TextView tvgrossweighttxt, @NonNull TextView tvproductWastagetxt,
      @NonNull TextView tvsnotxt, @NonNull TextView tvstnotxt, @NonNull TextView tvvcodetxt,
      @NonNull View vieHw1, @NonNull View view1, @NonNull View view11, @NonNull View view111,
      @NonNull View view22, @NonNull View view33, @NonNull View viewF33, @NonNull View viewG33) {
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvgnametxt = tvgnametxt;
    this.tvgrossnotxt = tvgrossnotxt;
    this.tvgrossweighttxt = tvgrossweighttxt;
    this.tvproductWastagetxt = tvproductWastagetxt;
    this.tvsnotxt = tvsnotxt;
    this.tvstnotxt = tvstnotxt;
    this.tvvcodetxt = tvvcodetxt;
    this.vieHw1 = vieHw1;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view22 = view22;
    this.view33 = view33;
    this.viewF33 = viewF33;
    this.viewG33 = viewG33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to the constructor, which is the top of the tree that every field
    // lives in.
    return rootView;
  }

  @NonNull
  public static GrossListHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrossListHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. A parent, when given, still lets the inflater build layout params
    // for the root.
    View root = inflater.inflate(R.layout.gross_list_heading, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an ID is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and builds the binding only if all
   * seventeen are found. The first one missing ends the search with a NullPointerException naming
   * it.
   */
  @NonNull
  public static GrossListHeadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so when a lookup fails and breaks out of this block, id
    // still holds the ID that failed. For example, if card, linearLayout3 and tvgnametxt are found
    // but tvgrossnotxt is not, id is R.id.tvgrossnotxt at the break, and the message ends with its
    // name in the form package:id/tvgrossnotxt.
    missingId: {
      id = R.id.card;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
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

      id = R.id.tvgrossnotxt;
      TextView tvgrossnotxt = ViewBindings.findChildViewById(rootView, id);
      if (tvgrossnotxt == null) {
        break missingId;
      }

      id = R.id.tvgrossweighttxt;
      TextView tvgrossweighttxt = ViewBindings.findChildViewById(rootView, id);
      if (tvgrossweighttxt == null) {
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

      id = R.id.tvvcodetxt;
      TextView tvvcodetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvvcodetxt == null) {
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

      id = R.id.viewF33;
      View viewF33 = ViewBindings.findChildViewById(rootView, id);
      if (viewF33 == null) {
        break missingId;
      }

      id = R.id.viewG33;
      View viewG33 = ViewBindings.findChildViewById(rootView, id);
      if (viewG33 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with a missing-ID error.
      return new GrossListHeadingBinding((ConstraintLayout) rootView, card, linearLayout3,
          tvgnametxt, tvgrossnotxt, tvgrossweighttxt, tvproductWastagetxt, tvsnotxt, tvstnotxt,
          tvvcodetxt, vieHw1, view1, view11, view111, view22, view33, viewF33, viewG33);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

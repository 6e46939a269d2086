/*
 * Binds the sixteen child views of the gross_list layout to typed fields under a ConstraintLayout
 * root. Of these, seven TextViews, one ConstraintLayout and one LinearLayout are typed, and seven
 * are plain Views. inflate creates the tree without attaching, adds it to the parent only on
 * request, and hands it to bind. bind looks up each id in field order and throws on the first
 * missing one. It constructs the binding only after all sixteen are found, so a returned instance
 * holds every view.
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

@SuppressWarnings("ALL")
public final class GrossListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. Because bind casts the incoming view, the root of any tree
   * bound here must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * card is found by searching below rootView, so it is a separate ConstraintLayout nested inside
   * the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * All public fields are final and set once. None is null on a built instance, since bind checks
   * each before constructing.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvgcodetxt;

  @NonNull
  public final TextView tvgnametxt;

  @NonNull
  public final TextView tvgrossnotxt;

  @NonNull
  public final TextView tvgrossweighttxt;

  @NonNull
  public final TextView tvsnotxt;

  @NonNull
  public final TextView tvstnotxt;

  @NonNull
  public final TextView tvvcodetxt;

  /**
   * view1 and the six fields after it are typed as plain View. Their lookups succeed whatever
   * widget class sits at those ids, as long as the id exists.
   */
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
  public final View view3F3;

  @NonNull
  public final View viewH33;

  /**
   * Private, so bind is the only path to an instance, and it only passes views whose lookups
   * returned non-null.
   */
  private GrossListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvgcodetxt,
      @NonNull TextView tvgnametxt, @NonNull TextView tvgrossnotxt,
      @NonNull TextView tvgrossweighttxt, @NonNull TextView tvsnotxt, @NonNull TextView tvstnotxt,
      @NonNull TextView tvvcodetxt, @NonNull View view1, @NonNull View view11, @NonNull View view111,
      @NonNull View view22, @NonNull View view33, @NonNull View view3F3, @NonNull View viewH33) {
    this.rootView = rootView;
    this.card = card;
    this.linearLayout3 = linearLayout3;
    this.tvgcodetxt = tvgcodetxt;
    this.tvgnametxt = tvgnametxt;
    this.tvgrossnotxt = tvgrossnotxt;
    this.tvgrossweighttxt = tvgrossweighttxt;
    this.tvsnotxt = tvsnotxt;
    this.tvstnotxt = tvstnotxt;
    this.tvvcodetxt = tvvcodetxt;
    this.view1 = view1;
    this.view11 = view11;
    this.view111 = view111;
    this.view22 = view22;
    this.view33 = view33;
    this.view3F3 = view3F3;
    this.viewH33 = viewH33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrossListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching. The root therefore gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrossListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns this layout's root,
    // which bind then casts. When a parent is given, it still lets the inflater derive layout
    // parameters from it without attaching.
    View root = inflater.inflate(R.layout.gross_list, parent, false);
    // parent has no null check here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrossListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it holding the id that failed. Checks
      // stop at the first failure.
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

      id = R.id.tvgcodetxt;
      TextView tvgcodetxt = ViewBindings.findChildViewById(rootView, id);
      if (tvgcodetxt == null) {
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

      // From here the lookups target View fields, so only a missing id, never a type mismatch, can
      // stop them.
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

      id = R.id.view3F3;
      View view3F3 = ViewBindings.findChildViewById(rootView, id);
      if (view3F3 == null) {
        break missingId;
      }

      // viewH33 is the last lookup. Reaching past it means all sixteen views exist and the binding
      // can be built.
      id = R.id.viewH33;
      View viewH33 = ViewBindings.findChildViewById(rootView, id);
      if (viewH33 == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a ConstraintLayout, such as a tree inflated
      // from a different layout.
      return new GrossListBinding((ConstraintLayout) rootView, card, linearLayout3, tvgcodetxt,
          tvgnametxt, tvgrossnotxt, tvgrossweighttxt, tvsnotxt, tvstnotxt, tvvcodetxt, view1, view11,
          view111, view22, view33, view3F3, viewH33);
    }
    // Only reached by a break. For example, if card through tvvcodetxt are all present but view1
    // is missing, id is R.id.view1. The message then ends with that resource's package:type/entry
    // name, ending in id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the ticket_list layout, whose three text views sit under a CardView inside a
 * ConstraintLayout root. Either inflate overload builds the tree, optionally attaches it to
 * parent, then calls bind. bind resolves the five children by id and throws NullPointerException
 * naming the first one not found.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class TicketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvcount;

  @NonNull
  public final TextView tvvalue1;

  @NonNull
  public final TextView tvvalue2;

  private TicketListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull CardView cardView, @NonNull TextView tvcount, @NonNull TextView tvvalue1,
      @NonNull TextView tvvalue2) {
    this.rootView = rootView;
    this.card = card;
    this.cardView = cardView;
    this.tvcount = tvcount;
    this.tvvalue1 = tvvalue1;
    this.tvvalue2 = tvvalue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back even when parent is given; a true
    // attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups in fixed order: card, cardView, tvcount, tvvalue1, tvvalue2. Only the first
   * missing one is reported, so a layout lacking both cardView and tvvalue2 names cardView.
   */
  @NonNull
  public static TicketListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvcount;
      TextView tvcount = ViewBindings.findChildViewById(rootView, id);
      if (tvcount == null) {
        break missingId;
      }

      id = R.id.tvvalue1;
      TextView tvvalue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvvalue1 == null) {
        break missingId;
      }

      id = R.id.tvvalue2;
      TextView tvvalue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvvalue2 == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new TicketListBinding((ConstraintLayout) rootView, card, cardView, tvcount, tvvalue1,
          tvvalue2);
    }
    // Reached only by a break; getResourceName expands the failed id for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

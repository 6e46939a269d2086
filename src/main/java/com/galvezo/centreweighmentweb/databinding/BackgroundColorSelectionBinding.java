/*
 * Wraps the background_color_selection layout and exposes its two CardViews, defaultThemeCard and
 * whiteThemeCard, from a ConstraintLayout root. inflate loads the layout and passes its root to
 * bind, which looks up both cards and throws if either is absent.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class BackgroundColorSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView defaultThemeCard;

  @NonNull
  public final CardView whiteThemeCard;

  /**
   * Private, and bind is the only caller, so both card fields are always non-null.
   */
  private BackgroundColorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView defaultThemeCard, @NonNull CardView whiteThemeCard) {
    this.rootView = rootView;
    this.defaultThemeCard = defaultThemeCard;
    this.whiteThemeCard = whiteThemeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens separately below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.background_color_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundColorSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run defaultThemeCard first, then whiteThemeCard. A break leaves id at the card that
    // failed, so if both are absent the message names defaultThemeCard.
    missingId: {
      id = R.id.defaultThemeCard;
      CardView defaultThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (defaultThemeCard == null) {
        break missingId;
      }

      id = R.id.whiteThemeCard;
      CardView whiteThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (whiteThemeCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BackgroundColorSelectionBinding((ConstraintLayout) rootView, defaultThemeCard,
          whiteThemeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

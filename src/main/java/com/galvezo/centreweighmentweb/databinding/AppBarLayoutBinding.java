/*
 * Wraps the app_bar_layout layout: a ConstraintLayout root holding an ImageView, a RelativeLayout
 * and two TextViews. It can be used on its own through inflate. Other bindings in this package
 * also call bind on the view found under R.id.appbarLayout and keep the result as a nested
 * binding.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class AppBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout toolbar1;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOnlineOrOffline;

  /**
   * Only bind calls this, after checking every view, so the public fields are never null.
   */
  private AppBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout toolbar1, @NonNull TextView tvHeader,
      @NonNull TextView tvOnlineOrOffline) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar1 = toolbar1;
    this.tvHeader = tvHeader;
    this.tvOnlineOrOffline = tvOnlineOrOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with a false flag yields a detached root. A true flag needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.app_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, on the first null, the throw below reports
    // that exact view. With both btnBack and tvHeader missing, only btnBack is named.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      RelativeLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOnlineOrOffline;
      TextView tvOnlineOrOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineOrOffline == null) {
        break missingId;
      }

      return new AppBarLayoutBinding((ConstraintLayout) rootView, btnBack, toolbar1, tvHeader,
          tvOnlineOrOffline);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view, for example with a name ending in id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

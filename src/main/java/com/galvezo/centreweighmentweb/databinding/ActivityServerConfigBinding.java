/*
 * Wraps the activity_server_config layout, rooted in a ConstraintLayout, and hands out typed
 * references to its views so callers need no findViewById calls. inflate loads the layout and
 * passes its root to bind; callers that already hold a root can call bind directly. bind resolves
 * each required child once and throws if one is absent. The included app bar goes through
 * AppBarLayoutBinding.bind, so a failure inside that layout surfaces here too.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityServerConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appbarLayout;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * The layout id is dd_appmode while the field is ddAppmode, so a search for the field name will
   * not find the id.
   */
  @NonNull
  public final Spinner ddAppmode;

  @NonNull
  public final TextView deviceid;

  @NonNull
  public final TextView deviceidValue;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Not looked up by id: bind stores the root view itself here, so mainLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView submitBtn;

  private ActivityServerConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayoutBinding appbarLayout, @NonNull ConstraintLayout cl,
      @NonNull Spinner ddAppmode, @NonNull TextView deviceid, @NonNull TextView deviceidValue,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cl = cl;
    this.ddAppmode = ddAppmode;
    this.deviceid = deviceid;
    this.deviceidValue = deviceidValue;
    this.linearLayout5 = linearLayout5;
    this.mainLayout = mainLayout;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching the root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_server_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a check breaks out of this block id still names the
    // missing view. If several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The app bar must hold all of its own required children, or its bind throws before the
      // remaining lookups here run.
      AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.dd_appmode;
      Spinner ddAppmode = ViewBindings.findChildViewById(rootView, id);
      if (ddAppmode == null) {
        break missingId;
      }

      id = R.id.deviceid;
      TextView deviceid = ViewBindings.findChildViewById(rootView, id);
      if (deviceid == null) {
        break missingId;
      }

      id = R.id.deviceidValue;
      TextView deviceidValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceidValue == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityServerConfigBinding((ConstraintLayout) rootView, binding_appbarLayout, cl,
          ddAppmode, deviceid, deviceidValue, linearLayout5, mainLayout, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

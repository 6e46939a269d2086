/*
 * Binds the factory_change_alert layout: a ConstraintLayout root with two AppCompatButtons, two
 * EditTexts, an ImageView and a TextView, each held in a non-null public final field. Both inflate
 * overloads inflate the layout and pass the root to bind, the only caller of the private
 * constructor. bind looks up the six children in a fixed order and stops at the first absent one,
 * so a binding is either complete or never created.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class FactoryChangeAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btVerify;

  @NonNull
  public final AppCompatButton btsubmit;

  @NonNull
  public final EditText edFactory;

  @NonNull
  public final EditText edpassword;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final TextView ttFoodPreprationTime;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private FactoryChangeAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btVerify, @NonNull AppCompatButton btsubmit,
      @NonNull EditText edFactory, @NonNull EditText edpassword, @NonNull ImageView ivclose,
      @NonNull TextView ttFoodPreprationTime) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.btsubmit = btsubmit;
    this.edFactory = edFactory;
    this.edpassword = edpassword;
    this.ivclose = ivclose;
    this.ttFoodPreprationTime = ttFoodPreprationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryChangeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryChangeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.factory_change_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryChangeAlertBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The six lookups run in declaration order; if btsubmit and ivclose are both missing, the
    // block exits at btsubmit and only that id is reported.
    missingId: {
      id = R.id.btVerify;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment rather than being reported as missing.
      AppCompatButton btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.btsubmit;
      AppCompatButton btsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btsubmit == null) {
        break missingId;
      }

      id = R.id.edFactory;
      EditText edFactory = ViewBindings.findChildViewById(rootView, id);
      if (edFactory == null) {
        break missingId;
      }

      id = R.id.edpassword;
      EditText edpassword = ViewBindings.findChildViewById(rootView, id);
      if (edpassword == null) {
        break missingId;
      }

      id = R.id.ivclose;
      ImageView ivclose = ViewBindings.findChildViewById(rootView, id);
      if (ivclose == null) {
        break missingId;
      }

      id = R.id.tt_food_prepration_time;
      TextView ttFoodPreprationTime = ViewBindings.findChildViewById(rootView, id);
      if (ttFoodPreprationTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FactoryChangeAlertBinding((ConstraintLayout) rootView, btVerify, btsubmit,
          edFactory, edpassword, ivclose, ttFoodPreprationTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

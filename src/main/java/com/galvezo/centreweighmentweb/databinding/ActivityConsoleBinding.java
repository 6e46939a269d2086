/*
 * Gives typed access to the five views that R.layout.activity_console requires under a
 * LinearLayout root: two EditText fields, two AppCompatButton views and a TextView. inflate defers
 * to bind, which checks the ids in the order EditTextEmission, EditTextReception, buttonStart,
 * buttonStop, textLabel1. It then either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityConsoleBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed LinearLayout, so the final cast in bind fails for any other root
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EditTextEmission;

  @NonNull
  public final EditText EditTextReception;

  @NonNull
  public final AppCompatButton buttonStart;

  @NonNull
  public final AppCompatButton buttonStop;

  @NonNull
  public final TextView textLabel1;

  private ActivityConsoleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText EditTextEmission, @NonNull EditText EditTextReception,
      @NonNull AppCompatButton buttonStart, @NonNull AppCompatButton buttonStop,
      @NonNull TextView textLabel1) {
    this.rootView = rootView;
    this.EditTextEmission = EditTextEmission;
    this.EditTextReception = EditTextReception;
    this.buttonStart = buttonStart;
    this.buttonStop = buttonStop;
    this.textLabel1 = textLabel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below, so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsoleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.EditTextEmission;
      EditText EditTextEmission = ViewBindings.findChildViewById(rootView, id);
      if (EditTextEmission == null) {
        break missingId;
      }

      id = R.id.EditTextReception;
      EditText EditTextReception = ViewBindings.findChildViewById(rootView, id);
      if (EditTextReception == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      AppCompatButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonStop;
      AppCompatButton buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.textLabel1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, which keeps every @NonNull field of
      // the instance filled.
      return new ActivityConsoleBinding((LinearLayout) rootView, EditTextEmission, EditTextReception,
          buttonStart, buttonStop, textLabel1);
    }
    // Example: a layout lacking buttonStop breaks out with id equal to R.id.buttonStop, so the
    // message names that id even if textLabel1 is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

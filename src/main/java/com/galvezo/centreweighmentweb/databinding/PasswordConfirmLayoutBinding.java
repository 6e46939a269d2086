/*
 * Gives typed access to the four child views of the password_confirm_layout layout, whose root is
 * a LinearLayout. Both inflate overloads build the tree and end in bind. bind finds the EditText,
 * the ConstraintLayout and the two TextViews by ID and passes them to the private constructor, and
 * a missing one throws instead of leaving a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class PasswordConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final ConstraintLayout passwordLL;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvPassword;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private PasswordConfirmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordEdt, @NonNull ConstraintLayout passwordLL,
      @NonNull TextView submitBtn, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.passwordEdt = passwordEdt;
    this.passwordLL = passwordLL;
    this.submitBtn = submitBtn;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and no parent layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. When attachToParent is true, the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.password_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordConfirmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of each lookup in turn, so a break leaves it at the first view not found.
    // For example, passwordLL is only searched for after passwordEdt has been found.
    missingId: {
      id = R.id.passwordEdt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.passwordLL;
      ConstraintLayout passwordLL = ViewBindings.findChildViewById(rootView, id);
      if (passwordLL == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all four lookups, so a root of another type throws
      // ClassCastException even when every child exists.
      return new PasswordConfirmLayoutBinding((LinearLayout) rootView, passwordEdt, passwordLL,
          submitBtn, tvPassword);
    }
    // Builds the message from the failing ID's resource name, such as package:id/submitBtn when
    // that lookup is the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

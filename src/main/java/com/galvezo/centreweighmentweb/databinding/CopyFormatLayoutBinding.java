/*
 * Gives typed access to the copy_format_layout views, which are three check boxes and a TextView
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * the four children by id and passes them to the private constructor, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class CopyFormatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox growerCopy;

  @NonNull
  public final CheckBox millCopy;

  @NonNull
  public final TextView print;

  @NonNull
  public final CheckBox societyCopy;

  /**
   * Only bind calls this constructor, after all four views have been checked for null.
   */
  private CopyFormatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox growerCopy, @NonNull CheckBox millCopy, @NonNull TextView print,
      @NonNull CheckBox societyCopy) {
    this.rootView = rootView;
    this.growerCopy = growerCopy;
    this.millCopy = millCopy;
    this.print = print;
    this.societyCopy = societyCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated view rather than parent, and any attaching
    // happens below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.copy_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyFormatLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // Lookups run in the order growerCopy, millCopy, print, societyCopy, and id is set before each
    // one, so a break reports the first absent view in that order.
    missingId: {
      id = R.id.growerCopy;
      CheckBox growerCopy = ViewBindings.findChildViewById(rootView, id);
      if (growerCopy == null) {
        break missingId;
      }

      id = R.id.millCopy;
      CheckBox millCopy = ViewBindings.findChildViewById(rootView, id);
      if (millCopy == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.societyCopy;
      CheckBox societyCopy = ViewBindings.findChildViewById(rootView, id);
      if (societyCopy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CopyFormatLayoutBinding((ConstraintLayout) rootView, growerCopy, millCopy, print,
          societyCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

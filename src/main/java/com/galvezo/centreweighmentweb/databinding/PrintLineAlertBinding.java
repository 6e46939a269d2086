/*
 * Binds the print_line_alert layout, whose root is a RelativeLayout, to three children: an
 * EditText, a TextView and a CardView. The inflate overloads build the tree and pass it to bind.
 * bind finds each child by ID and builds the binding only when all three exist, otherwise throwing
 * with the missing view's name.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class PrintLineAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText linePrintEt;

  @NonNull
  public final TextView linePrintText;

  @NonNull
  public final CardView print;

  /**
   * Private, so only bind creates a binding, after each view has been checked for null.
   */
  private PrintLineAlertBinding(@NonNull RelativeLayout rootView, @NonNull EditText linePrintEt,
      @NonNull TextView linePrintText, @NonNull CardView print) {
    this.rootView = rootView;
    this.linePrintEt = linePrintEt;
    this.linePrintText = linePrintText;
    this.print = print;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintLineAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLineAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's. A non-null parent only
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.print_line_alert, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLineAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. For example,
    // if linePrintEt is found but linePrintText is not, the message names linePrintText and print
    // is never looked up.
    missingId: {
      id = R.id.linePrintEt;
      EditText linePrintEt = ViewBindings.findChildViewById(rootView, id);
      if (linePrintEt == null) {
        break missingId;
      }

      id = R.id.linePrintText;
      TextView linePrintText = ViewBindings.findChildViewById(rootView, id);
      if (linePrintText == null) {
        break missingId;
      }

      id = R.id.print;
      CardView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new PrintLineAlertBinding((RelativeLayout) rootView, linePrintEt, linePrintText,
          print);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

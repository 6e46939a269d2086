/*
 * Wraps the cancel_dialog layout: a ConstraintLayout root holding an included app bar, seven
 * EditTexts, seven ConstraintLayout containers, ten TextViews, one CardView and one LinearLayout.
 * inflate loads the layout and hands its root to bind. bind resolves all 27 children in a fixed
 * order, binds the app bar through AppBarLayoutBinding, and throws naming the first view it cannot
 * find. The object only holds references; reading and writing the inputs is left to the caller.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class CancelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included app bar's own binding rather than the raw view, so its children are reached
   * as appbarLayout.btnBack and so on.
   */
  @NonNull
  public final AppBarLayoutBinding appbarLayout;

  /**
   * The layout id here is balance_qty while the field is balanceQty; every other field in this
   * class matches its id exactly. No method here reads or writes any EditText, so validation of
   * input lives with the caller.
   */
  @NonNull
  public final EditText balanceQty;

  @NonNull
  public final ConstraintLayout balanceQtyLL;

  @NonNull
  public final EditText dispatch;

  @NonNull
  public final ConstraintLayout dispatchLL;

  @NonNull
  public final EditText driverName;

  @NonNull
  public final ConstraintLayout driverNameLL;

  @NonNull
  public final CardView getData;

  @NonNull
  public final TextView getDataText;

  @NonNull
  public final EditText growerCode;

  @NonNull
  public final ConstraintLayout growerCodeLL;

  @NonNull
  public final LinearLayout holderLL;

  @NonNull
  public final EditText standingVehicle;

  @NonNull
  public final ConstraintLayout standingVehicleLL;

  @NonNull
  public final TextView submitBtnDialog;

  @NonNull
  public final ConstraintLayout ticketLL;

  @NonNull
  public final EditText ticketNumber;

  @NonNull
  public final TextView tvBalanceQty;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvGrowerCode;

  @NonNull
  public final TextView tvLPname;

  @NonNull
  public final TextView tvStandingVehicle;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvVillageCode;

  @NonNull
  public final TextView tvdispatch;

  /**
   * Field names such as villageCodeLl and tvdispatch match their layout ids exactly, including
   * case, so any rename must keep the two in step.
   */
  @NonNull
  public final EditText villageCode;

  @NonNull
  public final ConstraintLayout villageCodeLl;

  /**
   * Reached only from bind, after all 27 references have passed their null checks. Because the
   * fields are final, each public field stays non-null for the object's lifetime.
   */
  private CancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayoutBinding appbarLayout, @NonNull EditText balanceQty,
      @NonNull ConstraintLayout balanceQtyLL, @NonNull EditText dispatch,
      @NonNull ConstraintLayout dispatchLL, @NonNull EditText driverName,
      @NonNull ConstraintLayout driverNameLL, @NonNull CardView getData,
      @NonNull TextView getDataText, @NonNull EditText growerCode,
      @NonNull ConstraintLayout growerCodeLL, @NonNull LinearLayout holderLL,
      @NonNull EditText standingVehicle, @NonNull ConstraintLayout standingVehicleLL,
      @NonNull TextView submitBtnDialog, @NonNull ConstraintLayout ticketLL,
      @NonNull EditText ticketNumber, @NonNull TextView tvBalanceQty, @NonNull TextView tvDriver,
      @NonNull TextView tvGrowerCode, @NonNull TextView tvLPname,
      @NonNull TextView tvStandingVehicle, @NonNull TextView tvTicket,
      @NonNull TextView tvVillageCode, @NonNull TextView tvdispatch, @NonNull EditText villageCode,
      @NonNull ConstraintLayout villageCodeLl) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.balanceQty = balanceQty;
    this.balanceQtyLL = balanceQtyLL;
    this.dispatch = dispatch;
    this.dispatchLL = dispatchLL;
    this.driverName = driverName;
    this.driverNameLL = driverNameLL;
    this.getData = getData;
    this.getDataText = getDataText;
    this.growerCode = growerCode;
    this.growerCodeLL = growerCodeLL;
    this.holderLL = holderLL;
    this.standingVehicle = standingVehicle;
    this.standingVehicleLL = standingVehicleLL;
    this.submitBtnDialog = submitBtnDialog;
    this.ticketLL = ticketLL;
    this.ticketNumber = ticketNumber;
    this.tvBalanceQty = tvBalanceQty;
    this.tvDriver = tvDriver;
    this.tvGrowerCode = tvGrowerCode;
    this.tvLPname = tvLPname;
    this.tvStandingVehicle = tvStandingVehicle;
    this.tvTicket = tvTicket;
    this.tvVillageCode = tvVillageCode;
    this.tvdispatch = tvdispatch;
    this.villageCode = villageCode;
    this.villageCodeLl = villageCodeLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout parameters without
    // attaching it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing view's id. The block
    // either returns a fully built binding or falls through to the throw, never a partial one.
    missingId: {
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // This nests a second set of checks. If the included layout lacks btnBack, toolbar1,
      // tvHeader or tvOnlineOrOffline, AppBarLayoutBinding.bind throws its own exception and no
      // later lookup here runs.
      AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

      // When several views are absent, only the earliest in this order is reported. For example,
      // if both ticketNumber and villageCode are missing, the break happens at ticketNumber and
      // the message names it.
      id = R.id.balance_qty;
      EditText balanceQty = ViewBindings.findChildViewById(rootView, id);
      if (balanceQty == null) {
        break missingId;
      }

      id = R.id.balanceQtyLL;
      ConstraintLayout balanceQtyLL = ViewBindings.findChildViewById(rootView, id);
      if (balanceQtyLL == null) {
        break missingId;
      }

      id = R.id.dispatch;
      EditText dispatch = ViewBindings.findChildViewById(rootView, id);
      if (dispatch == null) {
        break missingId;
      }

      id = R.id.dispatchLL;
      ConstraintLayout dispatchLL = ViewBindings.findChildViewById(rootView, id);
      if (dispatchLL == null) {
        break missingId;
      }

      id = R.id.driverName;
      EditText driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverNameLL;
      ConstraintLayout driverNameLL = ViewBindings.findChildViewById(rootView, id);
      if (driverNameLL == null) {
        break missingId;
      }

      // findChildViewById is generic, so the CardView type comes only from this local's
      // declaration. A view of another class under this id fails with ClassCastException at this
      // assignment.
      id = R.id.getData;
      CardView getData = ViewBindings.findChildViewById(rootView, id);
      if (getData == null) {
        break missingId;
      }

      id = R.id.getDataText;
      TextView getDataText = ViewBindings.findChildViewById(rootView, id);
      if (getDataText == null) {
        break missingId;
      }

      id = R.id.growerCode;
      EditText growerCode = ViewBindings.findChildViewById(rootView, id);
      if (growerCode == null) {
        break missingId;
      }

      id = R.id.growerCodeLL;
      ConstraintLayout growerCodeLL = ViewBindings.findChildViewById(rootView, id);
      if (growerCodeLL == null) {
        break missingId;
      }

      // The only LinearLayout among these lookups; a different view class under holderLL must be
      // matched by the declared type here and in the field.
      id = R.id.holderLL;
      LinearLayout holderLL = ViewBindings.findChildViewById(rootView, id);
      if (holderLL == null) {
        break missingId;
      }

      id = R.id.standingVehicle;
      EditText standingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (standingVehicle == null) {
        break missingId;
      }

      id = R.id.standingVehicleLL;
      ConstraintLayout standingVehicleLL = ViewBindings.findChildViewById(rootView, id);
      if (standingVehicleLL == null) {
        break missingId;
      }

      id = R.id.submitBtnDialog;
      TextView submitBtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnDialog == null) {
        break missingId;
      }

      id = R.id.ticketLL;
      ConstraintLayout ticketLL = ViewBindings.findChildViewById(rootView, id);
      if (ticketLL == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      EditText ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.tvBalanceQty;
      TextView tvBalanceQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceQty == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvGrowerCode;
      TextView tvGrowerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowerCode == null) {
        break missingId;
      }

      id = R.id.tvLPname;
      TextView tvLPname = ViewBindings.findChildViewById(rootView, id);
      if (tvLPname == null) {
        break missingId;
      }

      id = R.id.tvStandingVehicle;
      TextView tvStandingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandingVehicle == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tvVillageCode;
      TextView tvVillageCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageCode == null) {
        break missingId;
      }

      id = R.id.tvdispatch;
      TextView tvdispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvdispatch == null) {
        break missingId;
      }

      id = R.id.villageCode;
      EditText villageCode = ViewBindings.findChildViewById(rootView, id);
      if (villageCode == null) {
        break missingId;
      }

      id = R.id.villageCodeLl;
      ConstraintLayout villageCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (villageCodeLl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The argument order must match the constructor
      // exactly: many arguments share a type, so a swap would still compile but wire the wrong
      // views.
      return new CancelDialogBinding((ConstraintLayout) rootView, binding_appbarLayout, balanceQty,
          balanceQtyLL, dispatch, dispatchLL, driverName, driverNameLL, getData, getDataText,
          growerCode, growerCodeLL, holderLL, standingVehicle, standingVehicleLL, submitBtnDialog,
          ticketLL, ticketNumber, tvBalanceQty, tvDriver, tvGrowerCode, tvLPname,
          tvStandingVehicle, tvTicket, tvVillageCode, tvdispatch, villageCode, villageCodeLl);
    }
    // getResourceName converts the numeric id back to a package:type/entry name. With ticketNumber
    // missing, the message reads "Missing required view with ID: " followed by a name ending in
    // id/ticketNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

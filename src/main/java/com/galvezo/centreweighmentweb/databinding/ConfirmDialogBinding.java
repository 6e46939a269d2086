/*
 * Gives typed access to the views of the confirm_dialog layout: text inputs, their labels, the
 * ConstraintLayout rows that hold them, a check box, a CardView and an included app bar. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id and hands the
 * results to the private constructor. Two fields are not plain lookups. appbarLayout wraps the
 * found view in its own AppBarLayoutBinding, and clmain is the root itself. A missing child makes
 * bind throw a NullPointerException naming its id, so a returned binding has every field set.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ConfirmDialogBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and clmain refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Edtrucknumber;

  /**
   * Holds a nested binding, not a View: bind finds the included view by id and passes it to
   * AppBarLayoutBinding.bind, so the app bar's own children are reached through this field.
   */
  @NonNull
  public final AppBarLayoutBinding appbarLayout;

  /**
   * Backed by the id balance_qty, so an error for this view shows that name, not balanceQty.
   */
  @NonNull
  public final EditText balanceQty;

  @NonNull
  public final ConstraintLayout balanceQtyLL;

  @NonNull
  public final CheckBox cbUGC;

  /**
   * The same object as rootView, assigned from the cast root rather than found by id, so it needs
   * no null check.
   */
  @NonNull
  public final ConstraintLayout clmain;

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
  public final TextView gnamedisplay;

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

  @NonNull
  public final EditText villageCode;

  @NonNull
  public final ConstraintLayout villageCodeLl;

  @NonNull
  public final TextView vnamedisplay;

  /**
   * Private, so bind is the only way to build one; every argument has already been found or
   * derived by bind, and the constructor only stores them.
   */
  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Edtrucknumber,
      @NonNull AppBarLayoutBinding appbarLayout, @NonNull EditText balanceQty,
      @NonNull ConstraintLayout balanceQtyLL, @NonNull CheckBox cbUGC,
      @NonNull ConstraintLayout clmain, @NonNull EditText dispatch,
      @NonNull ConstraintLayout dispatchLL, @NonNull EditText driverName,
      @NonNull ConstraintLayout driverNameLL, @NonNull CardView getData,
      @NonNull TextView getDataText, @NonNull TextView gnamedisplay, @NonNull EditText growerCode,
      @NonNull ConstraintLayout growerCodeLL, @NonNull LinearLayout holderLL,
      @NonNull EditText standingVehicle, @NonNull ConstraintLayout standingVehicleLL,
      @NonNull TextView submitBtnDialog, @NonNull ConstraintLayout ticketLL,
      @NonNull EditText ticketNumber, @NonNull TextView tvBalanceQty, @NonNull TextView tvDriver,
      @NonNull TextView tvGrowerCode, @NonNull TextView tvLPname,
      @NonNull TextView tvStandingVehicle, @NonNull TextView tvTicket,
      @NonNull TextView tvVillageCode, @NonNull TextView tvdispatch, @NonNull EditText villageCode,
      @NonNull ConstraintLayout villageCodeLl, @NonNull TextView vnamedisplay) {
    this.rootView = rootView;
    this.Edtrucknumber = Edtrucknumber;
    this.appbarLayout = appbarLayout;
    this.balanceQty = balanceQty;
    this.balanceQtyLL = balanceQtyLL;
    this.cbUGC = cbUGC;
    this.clmain = clmain;
    this.dispatch = dispatch;
    this.dispatchLL = dispatchLL;
    this.driverName = driverName;
    this.driverNameLL = driverNameLL;
    this.getData = getData;
    this.getDataText = getDataText;
    this.gnamedisplay = gnamedisplay;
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
    this.vnamedisplay = vnamedisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; the caller is expected to place getRoot, for
   * example as a dialog's content, itself.
   */
  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root rather than parent, which bind needs;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    // The view is attached only after inflation; attachToParent true requires a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // id is assigned before each lookup so that, when a lookup returns null and the block is left,
    // id still names the failed view. The order is fixed: if both dispatch and driverName are
    // absent, the message names dispatch.
    missingId: {
      id = R.id.Edtrucknumber;
      TextView Edtrucknumber = ViewBindings.findChildViewById(rootView, id);
      if (Edtrucknumber == null) {
        break missingId;
      }

      // The included app bar is found as a plain View first, so its absence is reported under
      // appbarLayout before its own binding is attempted.
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so AppBarLayoutBinding.bind always receives a found
      // view; the raw view is not kept.
      AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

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

      id = R.id.cbUGC;
      CheckBox cbUGC = ViewBindings.findChildViewById(rootView, id);
      if (cbUGC == null) {
        break missingId;
      }

      // The id for clmain is the root's own id, so the root is reused here instead of being looked
      // up among its children; this step never breaks out.
      ConstraintLayout clmain = (ConstraintLayout) rootView;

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

      id = R.id.gnamedisplay;
      TextView gnamedisplay = ViewBindings.findChildViewById(rootView, id);
      if (gnamedisplay == null) {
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

      id = R.id.vnamedisplay;
      TextView vnamedisplay = ViewBindings.findChildViewById(rootView, id);
      if (vnamedisplay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root is cast again here, so a root that is
      // not a ConstraintLayout would already have failed at the clmain cast.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, Edtrucknumber,
          binding_appbarLayout, balanceQty, balanceQtyLL, cbUGC, clmain, dispatch, dispatchLL,
          driverName, driverNameLL, getData, getDataText, gnamedisplay, growerCode, growerCodeLL,
          holderLL, standingVehicle, standingVehicleLL, submitBtnDialog, ticketLL, ticketNumber,
          tvBalanceQty, tvDriver, tvGrowerCode, tvLPname, tvStandingVehicle, tvTicket,
          tvVillageCode, tvdispatch, villageCode, villageCodeLl, vnamedisplay);
    }
    // The numeric id is turned into its full resource name, of the form package:id/entry, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

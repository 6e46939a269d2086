/*
 * Binds the ticket lookup screen: text inputs for grower, village and code values, grouping
 * LinearLayouts, a progress bar, a RecyclerView, a submit view and a nested app bar binding.
 * inflate builds R.layout.activity_get_ticket and passes it to bind. bind checks each id in a
 * fixed order and throws on the first one missing, so a returned instance has no null fields.
 * clmain is not looked up because it is the root itself, while constraintLayout is a separate
 * child found by its own id.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityGetTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the id's capitalised spelling, since bind looks it up as R.id.GetsubmitBtn.
   */
  @NonNull
  public final TextView GetsubmitBtn;

  /**
   * A nested binding, built from the included app bar view inside bind.
   */
  @NonNull
  public final AppBarLayoutBinding appbarLayout;

  @NonNull
  public final CardView cardView2;

  /**
   * The same object as rootView, so clmain and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clmain;

  /**
   * A child ConstraintLayout under the root, distinct from clmain.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText fatherName;

  @NonNull
  public final EditText growerCode;

  @NonNull
  public final EditText growerName;

  @NonNull
  public final LinearLayout llgetGrowerCode;

  @NonNull
  public final LinearLayout llgetTicketno;

  @NonNull
  public final LinearLayout llgetVillageCode;

  @NonNull
  public final LinearLayout llor;

  @NonNull
  public final LinearLayout llugc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText ugcCode;

  @NonNull
  public final EditText villageCodeGc;

  @NonNull
  public final EditText villageCodeTn;

  @NonNull
  public final EditText villageName;

  /**
   * Private; only bind calls it, once all 19 views have been found.
   */
  private ActivityGetTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView GetsubmitBtn, @NonNull AppBarLayoutBinding appbarLayout,
      @NonNull CardView cardView2, @NonNull ConstraintLayout clmain,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText fatherName,
      @NonNull EditText growerCode, @NonNull EditText growerName,
      @NonNull LinearLayout llgetGrowerCode, @NonNull LinearLayout llgetTicketno,
      @NonNull LinearLayout llgetVillageCode, @NonNull LinearLayout llor,
      @NonNull LinearLayout llugc, @NonNull ProgressBar pbLoading, @NonNull RecyclerView recyclerView,
      @NonNull EditText ugcCode, @NonNull EditText villageCodeGc, @NonNull EditText villageCodeTn,
      @NonNull EditText villageName) {
    this.rootView = rootView;
    this.GetsubmitBtn = GetsubmitBtn;
    this.appbarLayout = appbarLayout;
    this.cardView2 = cardView2;
    this.clmain = clmain;
    this.constraintLayout = constraintLayout;
    this.fatherName = fatherName;
    this.growerCode = growerCode;
    this.growerName = growerName;
    this.llgetGrowerCode = llgetGrowerCode;
    this.llgetTicketno = llgetTicketno;
    this.llgetVillageCode = llgetVillageCode;
    this.llor = llor;
    this.llugc = llugc;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.ugcCode = ugcCode;
    this.villageCodeGc = villageCodeGc;
    this.villageCodeTn = villageCodeTn;
    this.villageName = villageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked, so bind always receives
    // the layout's own root view.
    View root = inflater.inflate(R.layout.activity_get_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if several ids are missing the exception names GetsubmitBtn.
      id = R.id.GetsubmitBtn;
      TextView GetsubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (GetsubmitBtn == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      // Looked up as a plain View because it is only handed to AppBarLayoutBinding.bind on the
      // next step.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Built before the later lookups, so an exception from the nested bind ends this method
      // before they run.
      AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // Needs no lookup or null check. The cast also means a root of another type fails here with
      // ClassCastException, before the checks that follow.
      ConstraintLayout clmain = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      // Searched under the root, so this must be a descendant of the root with this id, not the
      // root itself.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.father_name;
      EditText fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.grower_code;
      EditText growerCode = ViewBindings.findChildViewById(rootView, id);
      if (growerCode == null) {
        break missingId;
      }

      id = R.id.grower_name;
      EditText growerName = ViewBindings.findChildViewById(rootView, id);
      if (growerName == null) {
        break missingId;
      }

      id = R.id.llgetGrowerCode;
      LinearLayout llgetGrowerCode = ViewBindings.findChildViewById(rootView, id);
      if (llgetGrowerCode == null) {
        break missingId;
      }

      id = R.id.llgetTicketno;
      LinearLayout llgetTicketno = ViewBindings.findChildViewById(rootView, id);
      if (llgetTicketno == null) {
        break missingId;
      }

      id = R.id.llgetVillageCode;
      LinearLayout llgetVillageCode = ViewBindings.findChildViewById(rootView, id);
      if (llgetVillageCode == null) {
        break missingId;
      }

      id = R.id.llor;
      LinearLayout llor = ViewBindings.findChildViewById(rootView, id);
      if (llor == null) {
        break missingId;
      }

      id = R.id.llugc;
      LinearLayout llugc = ViewBindings.findChildViewById(rootView, id);
      if (llugc == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ugc_code;
      EditText ugcCode = ViewBindings.findChildViewById(rootView, id);
      if (ugcCode == null) {
        break missingId;
      }

      // The two village code inputs come from separate ids, village_code_gc and village_code_tn,
      // and each must be present.
      id = R.id.village_code_gc;
      EditText villageCodeGc = ViewBindings.findChildViewById(rootView, id);
      if (villageCodeGc == null) {
        break missingId;
      }

      id = R.id.village_code_tn;
      EditText villageCodeTn = ViewBindings.findChildViewById(rootView, id);
      if (villageCodeTn == null) {
        break missingId;
      }

      id = R.id.village_name;
      EditText villageName = ViewBindings.findChildViewById(rootView, id);
      if (villageName == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view.
      return new ActivityGetTicketBinding((ConstraintLayout) rootView, GetsubmitBtn,
          binding_appbarLayout, cardView2, clmain, constraintLayout, fatherName, growerCode,
          growerName, llgetGrowerCode, llgetTicketno, llgetVillageCode, llor, llugc, pbLoading,
          recyclerView, ugcCode, villageCodeGc, villageCodeTn, villageName);
    }
    // id still holds the id of the lookup that failed, and it is resolved to a full resource name
    // such as com.galvezo.centreweighmentweb:id/pbLoading for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

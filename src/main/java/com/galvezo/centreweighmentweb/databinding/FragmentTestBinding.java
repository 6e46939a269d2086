/*
 * Binds the fifteen child views of the fragment_test layout to typed fields under a RelativeLayout
 * root. Twelve are TextViews, two are LinearLayouts and one is a ProgressBar. inflate produces a
 * detached tree, optionally adds it to a parent, and always finishes in bind. bind looks each view
 * up by id in field order and throws on the first that is absent. Only after all fifteen lookups
 * succeed does it build the instance through the private constructor, so callers can use every
 * field without null checks.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

@SuppressWarnings("ALL")
public final class FragmentTestBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed through getRoot with its RelativeLayout type kept. That type
   * is enforced by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null. bind refuses to construct until each one was
   * found, so a binding never holds a partial set of views.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCheckWeightRJ11;

  @NonNull
  public final TextView btnTestPrinter;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final LinearLayout llBase;

  /**
   * Typed as ProgressBar, so the lookup for pbLoading must return a ProgressBar or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView printBlankLines;

  @NonNull
  public final TextView printSummaryReport;

  @NonNull
  public final TextView seeAllDataOfToday;

  @NonNull
  public final TextView setColorOfApplication;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView tvDayBegin;

  @NonNull
  public final TextView tvDayEnd;

  @NonNull
  public final TextView tvWriteSerial;

  /**
   * Private constructor, reached only from bind after each of the fifteen views has passed its
   * null check.
   */
  private FragmentTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnCheckWeightRJ11, @NonNull TextView btnTestPrinter,
      @NonNull LinearLayout layoutLoading, @NonNull TextView lblName, @NonNull LinearLayout llBase,
      @NonNull ProgressBar pbLoading, @NonNull TextView printBlankLines,
      @NonNull TextView printSummaryReport, @NonNull TextView seeAllDataOfToday,
      @NonNull TextView setColorOfApplication, @NonNull TextView settings,
      @NonNull TextView tvDayBegin, @NonNull TextView tvDayEnd, @NonNull TextView tvWriteSerial) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckWeightRJ11 = btnCheckWeightRJ11;
    this.btnTestPrinter = btnTestPrinter;
    this.layoutLoading = layoutLoading;
    this.lblName = lblName;
    this.llBase = llBase;
    this.pbLoading = pbLoading;
    this.printBlankLines = printBlankLines;
    this.printSummaryReport = printSummaryReport;
    this.seeAllDataOfToday = seeAllDataOfToday;
    this.setColorOfApplication = setColorOfApplication;
    this.settings = settings;
    this.tvDayBegin = tvDayBegin;
    this.tvDayEnd = tvDayEnd;
    this.tvWriteSerial = tvWriteSerial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a container and without attaching. The root then has
    // no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. Attaching
    // is handled below, and root stays the object passed to bind.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // parent is dereferenced without a check, so attachToParent set to true with a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each step records the id before looking it up. A break then leaves id naming the first
      // view that was not found.
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckWeightRJ11;
      TextView btnCheckWeightRJ11 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckWeightRJ11 == null) {
        break missingId;
      }

      id = R.id.btnTestPrinter;
      TextView btnTestPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPrinter == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.llBase;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      // If pbLoading is the first missing view, the six lookups before it have already succeeded,
      // and the ones after it never run. A layout lacking both pbLoading and tvDayEnd therefore
      // reports only pbLoading.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.printBlankLines;
      TextView printBlankLines = ViewBindings.findChildViewById(rootView, id);
      if (printBlankLines == null) {
        break missingId;
      }

      id = R.id.printSummaryReport;
      TextView printSummaryReport = ViewBindings.findChildViewById(rootView, id);
      if (printSummaryReport == null) {
        break missingId;
      }

      id = R.id.seeAllDataOfToday;
      TextView seeAllDataOfToday = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDataOfToday == null) {
        break missingId;
      }

      id = R.id.setColorOfApplication;
      TextView setColorOfApplication = ViewBindings.findChildViewById(rootView, id);
      if (setColorOfApplication == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tvDayBegin;
      TextView tvDayBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBegin == null) {
        break missingId;
      }

      id = R.id.tvDayEnd;
      TextView tvDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDayEnd == null) {
        break missingId;
      }

      // tvWriteSerial is the last check. Passing it means all fifteen views were found and
      // construction can go ahead.
      id = R.id.tvWriteSerial;
      TextView tvWriteSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteSerial == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws a ClassCastException if bind is given a root of any
      // other type.
      return new FragmentTestBinding((RelativeLayout) rootView, btnBack, btnCheckWeightRJ11,
          btnTestPrinter, layoutLoading, lblName, llBase, pbLoading, printBlankLines,
          printSummaryReport, seeAllDataOfToday, setColorOfApplication, settings, tvDayBegin,
          tvDayEnd, tvWriteSerial);
    }
    // Reached only through a break from the labelled block. getResourceName turns the numeric id
    // into a package:type/entry name, so the exception message shows a readable id such as one
    // ending in id/pbLoading rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

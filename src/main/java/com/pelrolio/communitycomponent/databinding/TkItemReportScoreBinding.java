/*
 * Wraps the report score row layout: a LinearLayout root holding three plain views and three
 * FontTextView children, each exposed as a final field. Both inflate overloads load the layout and
 * end in bind, and bind can also take a view the caller already has. bind looks up every child by
 * id in a fixed order. It either builds the holder with all six fields set or throws, naming the
 * first id it could not find.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemReportScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View irsLines1;

  @NonNull
  public final View irsLines2;

  @NonNull
  public final FontTextView irsName;

  @NonNull
  public final FontTextView irsScore;

  @NonNull
  public final View irsTopLines;

  @NonNull
  public final FontTextView irsTotal;

  private TkItemReportScoreBinding(@NonNull LinearLayout rootView, @NonNull View irsLines1,
      @NonNull View irsLines2, @NonNull FontTextView irsName, @NonNull FontTextView irsScore,
      @NonNull View irsTopLines, @NonNull FontTextView irsTotal) {
    this.rootView = rootView;
    this.irsLines1 = irsLines1;
    this.irsLines2 = irsLines2;
    this.irsName = irsName;
    this.irsScore = irsScore;
    this.irsTopLines = irsTopLines;
    this.irsTotal = irsTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemReportScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params, and the false flag means
    // addView below is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemReportScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params for the
    // root while the attach is left to the next step. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.tk_item_report_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemReportScoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below. If both irs_name and irs_total are missing,
    // id still holds irs_name's value at the break, so only that name is reported.
    missingId: {
      id = R.id.irs_lines_1;
      View irsLines1 = rootView.findViewById(id);
      if (irsLines1 == null) {
        break missingId;
      }

      id = R.id.irs_lines_2;
      View irsLines2 = rootView.findViewById(id);
      if (irsLines2 == null) {
        break missingId;
      }

      id = R.id.irs_name;
      FontTextView irsName = rootView.findViewById(id);
      if (irsName == null) {
        break missingId;
      }

      id = R.id.irs_score;
      FontTextView irsScore = rootView.findViewById(id);
      if (irsScore == null) {
        break missingId;
      }

      id = R.id.irs_top_lines;
      View irsTopLines = rootView.findViewById(id);
      if (irsTopLines == null) {
        break missingId;
      }

      id = R.id.irs_total;
      FontTextView irsTotal = rootView.findViewById(id);
      if (irsTotal == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed, and it throws ClassCastException if the
      // root is not a LinearLayout.
      return new TkItemReportScoreBinding((LinearLayout) rootView, irsLines1, irsLines2, irsName,
          irsScore, irsTopLines, irsTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

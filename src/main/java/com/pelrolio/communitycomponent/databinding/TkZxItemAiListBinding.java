/*
 * Binds the seven views of the layout tk_zx_item_ai_list, a LinearLayout root plus six children,
 * to final fields. inflate inflates that layout and passes its root to bind. bind finds each child
 * by ID or fails with the name of the first one missing.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkZxItemAiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Takes views that bind has already checked for null; no validation happens here.
   */
  private TkZxItemAiListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTips,
      @NonNull TextView tvAgain, @NonNull TextView tvContinue, @NonNull TextView tvDate,
      @NonNull TextView tvReport, @NonNull TextView tvStart, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.tvAgain = tvAgain;
    this.tvContinue = tvContinue;
    this.tvDate = tvDate;
    this.tvReport = tvReport;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxItemAiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached so that bind receives the layout's own LinearLayout
   * root; attaching is then done by hand and needs a non-null parent.
   */
  @NonNull
  public static TkZxItemAiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_zx_item_ai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_tips first and tv_title last; if several IDs are absent, the message names only the
   * earliest one in that order.
   */
  @NonNull
  public static TkZxItemAiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tips;
      LinearLayout llTips = (LinearLayout) rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = (TextView) rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = (TextView) rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = (FontTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a LinearLayout fails
      // here with ClassCastException after all six children were found.
      return new TkZxItemAiListBinding((LinearLayout) rootView, llTips, tvAgain, tvContinue, tvDate,
          tvReport, tvStart, tvTitle);
    }
    // Resolves the ID held by id at the break, for example the one for tv_date if that lookup
    // returned null, into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

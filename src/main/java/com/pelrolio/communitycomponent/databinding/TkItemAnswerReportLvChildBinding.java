/*
 * Holds typed references to the views of layout tk_item_answer_report_lv_child, so a list row can
 * set its icon and texts without looking each view up again. Both inflate overloads end in bind,
 * which resolves every child view once and builds the holder. A missing child stops construction
 * with a NullPointerException naming the resource, so a holder never has a null field. The
 * layout's root LinearLayout is held twice, as rootView and as iarlcRoot.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemAnswerReportLvChildBinding implements ViewBinding {
  /**
   * Returned by getRoot and set once from the view given to bind, which must be a LinearLayout or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iarlcIcon;

  @NonNull
  public final View iarlcLines;

  /**
   * Same object as rootView, because bind takes the root itself here instead of searching for it.
   */
  @NonNull
  public final LinearLayout iarlcRoot;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final FontTextView tvTitle;

  private TkItemAnswerReportLvChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iarlcIcon, @NonNull View iarlcLines,
      @NonNull LinearLayout iarlcRoot, @NonNull TextView tvBottom, @NonNull TextView tvMaster,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.iarlcIcon = iarlcIcon;
    this.iarlcLines = iarlcLines;
    this.iarlcRoot = iarlcRoot;
    this.tvBottom = tvBottom;
    this.tvMaster = tvMaster;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemAnswerReportLvChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with false, so parent only supplies layout params. The row is then
   * added with addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static TkItemAnswerReportLvChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_answer_report_lv_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemAnswerReportLvChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iarlc_icon;
      AppCompatImageView iarlcIcon = rootView.findViewById(id);
      if (iarlcIcon == null) {
        break missingId;
      }

      id = R.id.iarlc_lines;
      View iarlcLines = rootView.findViewById(id);
      if (iarlcLines == null) {
        break missingId;
      }

      // This entry needs no lookup and no null check: the root view fills it, so it can never be
      // the one reported missing.
      LinearLayout iarlcRoot = (LinearLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_master;
      TextView tvMaster = rootView.findViewById(id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TkItemAnswerReportLvChildBinding((LinearLayout) rootView, iarlcIcon, iarlcLines,
          iarlcRoot, tvBottom, tvMaster, tvTitle);
    }
    // id still holds the ID of the lookup that failed, because each step sets id before its
    // findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

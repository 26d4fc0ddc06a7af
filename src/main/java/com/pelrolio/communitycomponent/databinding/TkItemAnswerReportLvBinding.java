/*
 * Binds the answer report list item layout to typed fields. Besides the root LinearLayout, these
 * are a clickable ConstraintLayout, two FontTextViews, an image, a nested RecyclerView and a
 * bottom TextView. bind finds six of these by id in a fixed order and throws on the first one
 * missing; itemParent is not looked up but taken from the root. Every binding built therefore
 * holds all seven public fields non-null.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemAnswerReportLvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clickParent;

  @NonNull
  public final FontTextView iarlLawName;

  /**
   * Holds the same object as rootView; it is public, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final ImageView ivShowBottom;

  @NonNull
  public final RecyclerView lvChild;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final FontTextView tvTitle;

  private TkItemAnswerReportLvBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clickParent, @NonNull FontTextView iarlLawName,
      @NonNull LinearLayout itemParent, @NonNull ImageView ivShowBottom,
      @NonNull RecyclerView lvChild, @NonNull TextView tvBottom, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.clickParent = clickParent;
    this.iarlLawName = iarlLawName;
    this.itemParent = itemParent;
    this.ivShowBottom = ivShowBottom;
    this.lvChild = lvChild;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemAnswerReportLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemAnswerReportLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the root's layout params; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.tk_item_answer_report_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemAnswerReportLvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.click_parent;
      ConstraintLayout clickParent = rootView.findViewById(id);
      if (clickParent == null) {
        break missingId;
      }

      id = R.id.iarl_lawName;
      FontTextView iarlLawName = rootView.findViewById(id);
      if (iarlLawName == null) {
        break missingId;
      }

      // itemParent needs no null check because it is the root itself, cast to LinearLayout. A root
      // of another class therefore fails here with a ClassCastException before the later lookups
      // run.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.iv_show_bottom;
      ImageView ivShowBottom = rootView.findViewById(id);
      if (ivShowBottom == null) {
        break missingId;
      }

      id = R.id.lv_child;
      RecyclerView lvChild = rootView.findViewById(id);
      if (lvChild == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and itemParent receive the same view, so the two fields refer to one object.
      return new TkItemAnswerReportLvBinding((LinearLayout) rootView, clickParent, iarlLawName,
          itemParent, ivShowBottom, lvChild, tvBottom, tvTitle);
    }
    // Example: with lv_child absent, click_parent, iarl_lawName and iv_show_bottom are found, id
    // is left at lv_child and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated item layout and gives typed references to five of its child views, found once
 * so callers need not look them up again. Both inflate overloads build the view and end in bind,
 * or a caller can pass an already inflated view straight to bind. bind does all the checking: each
 * listed child must exist, or no binding is built and an exception names the first absent id. The
 * fields are final and set only in the private constructor, so an instance keeps the views it was
 * built with.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemPractiseReport2023Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetails;

  @NonNull
  public final TextView itemSubmitDate;

  @NonNull
  public final ImageView itemSubmitDateIcon;

  @NonNull
  public final TextView itemTips;

  @NonNull
  public final FontTextView itemTitle;

  private MineItemPractiseReport2023Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetails, @NonNull TextView itemSubmitDate,
      @NonNull ImageView itemSubmitDateIcon, @NonNull TextView itemTips,
      @NonNull FontTextView itemTitle) {
    this.rootView = rootView;
    this.itemDetails = itemDetails;
    this.itemSubmitDate = itemSubmitDate;
    this.itemSubmitDateIcon = itemSubmitDateIcon;
    this.itemTips = itemTips;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPractiseReport2023Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPractiseReport2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply the root's layout params, and the
    // view is added only on request; a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_item_practise_report_2023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPractiseReport2023Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_details;
      TextView itemDetails = rootView.findViewById(id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.item_submit_date;
      TextView itemSubmitDate = rootView.findViewById(id);
      if (itemSubmitDate == null) {
        break missingId;
      }

      id = R.id.item_submit_date_icon;
      ImageView itemSubmitDateIcon = rootView.findViewById(id);
      if (itemSubmitDateIcon == null) {
        break missingId;
      }

      id = R.id.item_tips;
      TextView itemTips = rootView.findViewById(id);
      if (itemTips == null) {
        break missingId;
      }

      id = R.id.item_title;
      FontTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineItemPractiseReport2023Binding((ConstraintLayout) rootView, itemDetails,
          itemSubmitDate, itemSubmitDateIcon, itemTips, itemTitle);
    }
    // Reached only through a break, so id holds the first absent view in lookup order; with both
    // item_submit_date and item_tips missing, the message names item_submit_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout tk_zx_item_report_list, a ConstraintLayout root and five children,
 * to final fields. inflate inflates the layout and hands its root to bind, which looks up each
 * child by ID in a fixed order. The first child that cannot be found ends the lookup with a
 * NullPointerException naming its resource ID.
 */
package com.pelrolio.communitycomponent.databinding;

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
import com.pelrolio.communitycomponent.R;

public final class TkZxItemReportListBinding implements ViewBinding {
  /**
   * The top of the tree; bind casts the passed view to ConstraintLayout, so that must be the
   * layout's top element.
   */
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

  private TkZxItemReportListBinding(@NonNull ConstraintLayout rootView,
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
  public static TkZxItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the root stays detached;
   * with it true, the root is added as the last child of parent, which must then be non-null.
   */
  @NonNull
  public static TkZxItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_zx_item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reuses id, so when a later view such as item_tips is missing, id holds item_tips
   * and not item_details.
   */
  @NonNull
  public static TkZxItemReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_details;
      TextView itemDetails = (TextView) rootView.findViewById(id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.item_submit_date;
      TextView itemSubmitDate = (TextView) rootView.findViewById(id);
      if (itemSubmitDate == null) {
        break missingId;
      }

      id = R.id.item_submit_date_icon;
      ImageView itemSubmitDateIcon = (ImageView) rootView.findViewById(id);
      if (itemSubmitDateIcon == null) {
        break missingId;
      }

      id = R.id.item_tips;
      TextView itemTips = (TextView) rootView.findViewById(id);
      if (itemTips == null) {
        break missingId;
      }

      id = R.id.item_title;
      FontTextView itemTitle = (FontTextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Only reached after all five children were found and cast; a child with the right ID but
      // the wrong view class would have failed earlier with ClassCastException.
      return new TkZxItemReportListBinding((ConstraintLayout) rootView, itemDetails, itemSubmitDate,
          itemSubmitDateIcon, itemTips, itemTitle);
    }
    // Runs only after a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an item layout to typed references for three child views, located once when the binding is
 * created. The inflate overloads create the view and pass it on to bind, while bind alone can wrap
 * a view inflated elsewhere. A binding exists only if every listed child is found. Otherwise bind
 * throws, naming the first id it could not find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.minecomponent.R;

public final class MineItemPractiseReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetails;

  @NonNull
  public final TextView itemSubmitDate;

  @NonNull
  public final FontTextView itemTitle;

  private MineItemPractiseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetails, @NonNull TextView itemSubmitDate,
      @NonNull FontTextView itemTitle) {
    this.rootView = rootView;
    this.itemDetails = itemDetails;
    this.itemSubmitDate = itemSubmitDate;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPractiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPractiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the choice with the caller, and the add below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_practise_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPractiseReportBinding bind(@NonNull View rootView) {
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

      id = R.id.item_title;
      FontTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout whose root has another type throws
      // ClassCastException.
      return new MineItemPractiseReportBinding((ConstraintLayout) rootView, itemDetails,
          itemSubmitDate, itemTitle);
    }
    // Only the breaks above reach this point, and id still holds the lookup that failed; if
    // item_details is absent, the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

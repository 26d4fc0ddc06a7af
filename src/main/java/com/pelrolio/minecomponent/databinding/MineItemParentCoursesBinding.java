/*
 * Binds the mine_item_parent_courses layout: two TextViews and a RecyclerView, stored as final
 * fields beside the LinearLayout root. Both inflate overloads hand their inflated root to bind,
 * and a root made elsewhere can be passed to bind directly. A missing child stops the binding with
 * a NullPointerException naming that view's resource.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemParentCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPlan;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final TextView mineItemDate;

  private MineItemParentCoursesBinding(@NonNull LinearLayout rootView, @NonNull TextView itemPlan,
      @NonNull RecyclerView itemRecyclerview, @NonNull TextView mineItemDate) {
    this.rootView = rootView;
    this.itemPlan = itemPlan;
    this.itemRecyclerview = itemRecyclerview;
    this.mineItemDate = mineItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemParentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemParentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards. The inflater is always told not
    // to attach, so the value given to bind is the layout root itself.
    View root = inflater.inflate(R.layout.mine_item_parent_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemParentCoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of whichever lookup ran last. A break leaves it at the failed view, for
    // example item_recyclerview if that view is absent, and getResourceName below turns it into
    // the text for the message.
    missingId: {
      id = R.id.item_plan;
      TextView itemPlan = rootView.findViewById(id);
      if (itemPlan == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = rootView.findViewById(id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.mine_item_date;
      TextView mineItemDate = rootView.findViewById(id);
      if (mineItemDate == null) {
        break missingId;
      }

      // The root cast to LinearLayout only succeeds for a LinearLayout root. Any other type throws
      // ClassCastException.
      return new MineItemParentCoursesBinding((LinearLayout) rootView, itemPlan, itemRecyclerview,
          mineItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

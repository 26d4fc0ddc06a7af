/*
 * Binds one row of the city list: a RelativeLayout root holding a check icon and a name label.
 * inflate creates R.layout.mine_dialog_city_pick_list_item, and bind resolves both children or
 * throws. The parent-taking inflate suits a list adapter, which passes its container without
 * attaching.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineDialogCityPickListItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvName;

  private MineDialogCityPickListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogCityPickListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogCityPickListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, callers pass the container with attachToParent false; the row gets the
    // container's layout params but is not added, so the list keeps control of placement.
    View root = inflater.inflate(R.layout.mine_dialog_city_pick_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogCityPickListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast needs the row layout to start with a RelativeLayout, or bind throws
      // ClassCastException.
      return new MineDialogCityPickListItemBinding((RelativeLayout) rootView, imgCheck, tvName);
    }
    // If img_check is missing, tv_name is never looked up, and the message names img_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

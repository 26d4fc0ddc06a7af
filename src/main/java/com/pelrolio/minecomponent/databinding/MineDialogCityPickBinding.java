/*
 * Binds the city picker dialog layout. inflate builds R.layout.mine_dialog_city_pick, and bind
 * then resolves the close icon, two RecyclerViews and the title into final fields. The two lists
 * are kept as separate fields, recycleCityTab and recycleCityList, so each can get its own
 * adapter. If any of the four views is missing, bind throws instead of returning a partly filled
 * holder.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLLinearLayout;

public final class MineDialogCityPickBinding implements ViewBinding {

  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recycleCityList;

  @NonNull
  public final RecyclerView recycleCityTab;

  @NonNull
  public final TextView title;

  private MineDialogCityPickBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recycleCityList, @NonNull RecyclerView recycleCityTab,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recycleCityList = recycleCityList;
    this.recycleCityTab = recycleCityTab;
    this.title = title;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogCityPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogCityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so that bind always gets the new root itself. Passing a real
    // parent still lets its layout params apply. Callers that pass attachToParent as true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_city_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogCityPickBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order: img_close, recycle_city_list, recycle_city_tab, title. If both
    // img_close and title are absent, the error names img_close.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycle_city_list;
      RecyclerView recycleCityList = rootView.findViewById(id);
      if (recycleCityList == null) {
        break missingId;
      }

      id = R.id.recycle_city_tab;
      RecyclerView recycleCityTab = rootView.findViewById(id);
      if (recycleCityTab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout, or the cast throws ClassCastException before the holder
      // is built.
      return new MineDialogCityPickBinding((BLLinearLayout) rootView, imgClose, recycleCityList,
          recycleCityTab, title);
    }
    // id still holds the value of the failed lookup, so the resource name matches the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

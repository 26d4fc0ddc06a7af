/*
 * Binds a layout that combines an image, a title TextView and a nested RecyclerView under a
 * LinearLayout root. bind looks the three children up in a fixed order and builds the binding only
 * when all are found. inflate produces the root view and delegates to bind, first adding the root
 * to a parent if asked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemMockTestRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private TkItemMockTestRvBinding(@NonNull LinearLayout rootView, @NonNull ImageView historyImg,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.historyImg = historyImg;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemMockTestRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemMockTestRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_mock_test_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemMockTestRvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, list, then title, and the first one that comes back null leaves the
    // block. So if both the list and the title are absent, only the list's id is reported.
    missingId: {
      id = R.id.history_img;
      ImageView historyImg = rootView.findViewById(id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new TkItemMockTestRvBinding((LinearLayout) rootView, historyImg, recyclerView,
          titleTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // An id unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

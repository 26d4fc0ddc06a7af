/*
 * Binds the tk_popupwindow_tablayout_list layout, whose LinearLayout root holds one required
 * RecyclerView, exposed as a final field. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the RecyclerView and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkPopupwindowTablayoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popupwindowListRecyclerview;

  private TkPopupwindowTablayoutListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popupwindowListRecyclerview) {
    this.rootView = rootView;
    this.popupwindowListRecyclerview = popupwindowListRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkPopupwindowTablayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkPopupwindowTablayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build LayoutParams for it while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.tk_popupwindow_tablayout_list, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkPopupwindowTablayoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.popupwindow_list_recyclerview;
      RecyclerView popupwindowListRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (popupwindowListRecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the RecyclerView is found, so a root of
      // another type fails with ClassCastException even when the child exists.
      return new TkPopupwindowTablayoutListBinding((LinearLayout) rootView,
          popupwindowListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

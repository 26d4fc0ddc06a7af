/*
 * Binds the mine_popup_window_list layout: a LinearLayout root, an inner LinearLayout and a
 * RecyclerView, with the root exposed a second time as popParent. inflate produces the tree and
 * passes it to bind, which looks up two ids and takes popParent straight from the root. A missing
 * id ends bind with a NullPointerException naming it, so a returned binding has every field set.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MinePopupWindowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout popParent;

  @NonNull
  public final RecyclerView recyclerView;

  private MinePopupWindowListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout popParent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.popParent = popParent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePopupWindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePopupWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here; attachment, if asked for, is a
    // separate addView call.
    View root = inflater.inflate(R.layout.mine_popup_window_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePopupWindowListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // popParent is the root view itself rather than a lookup, so it needs no null check and is
      // the same object getRoot returns.
      LinearLayout popParent = (LinearLayout) rootView;

      // id is reassigned only after popParent, so a failure here still reports the RecyclerView's
      // id, not an earlier one.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MinePopupWindowListBinding((LinearLayout) rootView, llRoot, popParent,
          recyclerView);
    }
    // Reached only through a break; id holds ll_root or recyclerView, whichever lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

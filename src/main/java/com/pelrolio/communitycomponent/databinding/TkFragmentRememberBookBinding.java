/*
 * Binds the remember-book layout to typed fields: two FrameLayouts, a RecyclerView and three
 * TextViews under a LinearLayout root. inflate builds the tree from the layout resource and passes
 * its root to bind. bind finds the six views by id in field order and returns them in one
 * instance. The first missing id ends the search with a NullPointerException carrying its resource
 * name, so no field of a returned binding is null.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * 背题本Fragment
 */
public final class TkFragmentRememberBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEditRoot;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOut;

  private TkFragmentRememberBookBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEditRoot, @NonNull FrameLayout flRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCheckAll, @NonNull TextView tvDelete,
      @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.flEditRoot = flEditRoot;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentRememberBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentRememberBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs for its
    // lookups and its LinearLayout cast. A true flag would return parent instead.
    View root = inflater.inflate(R.layout.tk_fragment_remember_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentRememberBookBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it on the missing view. If tv_delete
    // alone is absent, id is R.id.tv_delete when the block exits.
    missingId: {
      id = R.id.fl_edit_root;
      FrameLayout flEditRoot = rootView.findViewById(id);
      if (flEditRoot == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TkFragmentRememberBookBinding((LinearLayout) rootView, flEditRoot, flRoot,
          recyclerView, tvCheckAll, tvDelete, tvOut);
    }
    // getResourceName converts the int id into a package:id/name string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

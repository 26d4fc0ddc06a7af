/*
 * Binds the layout_empty layout, which holds an ImageView and a TextView inside a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind looks up the two children by id
 * and builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing id. The root is cast to LinearLayout and also stored as llNothing, so llNothing and
 * getRoot always refer to the same view.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNothing;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final TextView tvNothing;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNothing,
      @NonNull LinearLayout llNothing, @NonNull TextView tvNothing) {
    this.rootView = rootView;
    this.ivNothing = ivNothing;
    this.llNothing = llNothing;
    this.tvNothing = tvNothing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    // A null parent here causes an exception when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_nothing;
      ImageView ivNothing = rootView.findViewById(id);
      if (ivNothing == null) {
        break missingId;
      }

      // The root itself, not a lookup, so this step cannot fail and does not change id.
      LinearLayout llNothing = (LinearLayout) rootView;

      // If tv_nothing is missing, id holds this value when the break happens, so the message names
      // tv_nothing rather than iv_nothing.
      id = R.id.tv_nothing;
      TextView tvNothing = rootView.findViewById(id);
      if (tvNothing == null) {
        break missingId;
      }

      // rootView and llNothing receive the same object.
      return new LayoutEmptyBinding((LinearLayout) rootView, ivNothing, llNothing, tvNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

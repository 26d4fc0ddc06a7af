/*
 * Binds the fragment_ztss layout: inflate builds the view tree, bind looks up a RecyclerView and
 * three TextViews by ID and keeps them in final fields, and getRoot returns the LinearLayout at
 * the top.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class FragmentZtssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMn;

  @NonNull
  public final TextView tvZt;

  @NonNull
  public final TextView tvZx;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentZtssBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMn, @NonNull TextView tvZt, @NonNull TextView tvZx) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMn = tvMn;
    this.tvZt = tvZt;
    this.tvZx = tvZx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZtssBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZtssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, with attach set to false, and the root
    // is added by hand when asked. If attachToParent is true and parent is null, addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ztss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZtssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when the block breaks, id holds the view that was
    // missing and the message after the block names it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_mn;
      TextView tvMn = rootView.findViewById(id);
      if (tvMn == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      TextView tvZx = rootView.findViewById(id);
      if (tvZx == null) {
        break missingId;
      }

      return new FragmentZtssBinding((LinearLayout) rootView, recyclerView, tvMn, tvZt, tvZx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the mine_fragment_collect_news layout. Its ConstraintLayout root has no child bound by id,
 * so the binding holds only the root.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineFragmentCollectNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MineFragmentCollectNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView runs only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_collect_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCollectNewsBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root. A null root gets a
    // NullPointerException naming rootView, and a root that is not a ConstraintLayout fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineFragmentCollectNewsBinding((ConstraintLayout) rootView);
  }
}

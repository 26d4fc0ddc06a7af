/*
 * Binds the mine_activity_home layout, a LinearLayout root with a toolbar view and a FrameLayout,
 * to typed fields. inflate builds the view tree and hands it to bind. bind looks up common_toolbar
 * and then tab_content, and throws NullPointerException for the first one missing.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with the common_toolbar id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final FrameLayout tabContent;

  private MineActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull View commonToolbar,
      @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent. The
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root view is not a LinearLayout.
      return new MineActivityHomeBinding((LinearLayout) rootView, commonToolbar, tabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

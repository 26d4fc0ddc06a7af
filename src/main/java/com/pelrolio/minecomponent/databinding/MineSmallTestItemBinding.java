/*
 * Binds the mine_small_test_item layout, whose root is the library's BLLinearLayout, and keeps
 * typed references to its two text views. Both inflate overloads end in bind. bind looks up
 * tv_name and then tv_num, and either builds the binding or throws a NullPointerException with the
 * first absent ID's resource name.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLLinearLayout;

public final class MineSmallTestItemBinding implements ViewBinding {
  /**
   * The top element of the layout must be a BLLinearLayout or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private MineSmallTestItemBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSmallTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSmallTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent-aware inflation without attaching; addView below attaches only when asked, and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.mine_small_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSmallTestItemBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // tv_name is searched first, so if both text views are absent the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new MineSmallTestItemBinding((BLLinearLayout) rootView, tvName, tvNum);
    }
    // id still holds the last ID tried, which is the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

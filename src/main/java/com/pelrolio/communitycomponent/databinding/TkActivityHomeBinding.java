/*
 * Binds the tk_activity_home layout, whose RelativeLayout root is exposed both by getRoot and by
 * the linearLayout field. Unlike the other bind methods in this package, this bind does no child
 * lookups, so only the null check and the cast can make it fail.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout;

  private TkActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityHomeBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would be stored in both
    // fields instead of failing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearLayout refers to the root itself, not to a child, so for any binding b, b.linearLayout
    // == b.getRoot() holds.
    RelativeLayout linearLayout = (RelativeLayout) rootView;

    return new TkActivityHomeBinding((RelativeLayout) rootView, linearLayout);
  }
}

/*
 * Wraps the inflated tk_activity_new_my_vip layout so callers reach its LinearLayout root and its
 * single FrameLayout, tanmvFragment, as typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind, which resolves the child and constructs the
 * holder. bind can also be called on a view tree built elsewhere.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityNewMyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tanmvFragment;

  private TkActivityNewMyVipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tanmvFragment) {
    this.rootView = rootView;
    this.tanmvFragment = tanmvFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityNewMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityNewMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. Attaching is then
    // done by hand, so bind always receives the layout's own root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.tk_activity_new_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityNewMyVipBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tanmv_fragment;
      FrameLayout tanmvFragment = rootView.findViewById(id);
      if (tanmvFragment == null) {
        break missingId;
      }

      return new TkActivityNewMyVipBinding((LinearLayout) rootView, tanmvFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_yz_webview layout, a LinearLayout root holding one FrameLayout container.
 * inflate creates the view tree and delegates to bind, which finds the container by id and builds
 * the instance only when it is present. Otherwise bind throws with the resource name of the
 * missing id.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class ActivityYzWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout yzFragment;

  private ActivityYzWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout yzFragment) {
    this.rootView = rootView;
    this.yzFragment = yzFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYzWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYzWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment happens below, so the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_yz_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYzWebviewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    missingId: {
      id = R.id.yz_fragment;
      FrameLayout yzFragment = (FrameLayout) rootView.findViewById(id);
      if (yzFragment == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding a different root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityYzWebviewBinding((LinearLayout) rootView, yzFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

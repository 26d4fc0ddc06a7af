/*
 * Gives typed access to the mine_activity_error_web layout: a LinearLayout root containing one
 * WebView. inflate builds the tree and passes it to bind, which throws if the WebView id cannot be
 * found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityErrorWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mineWebview;

  private MineActivityErrorWebBinding(@NonNull LinearLayout rootView,
      @NonNull WebView mineWebview) {
    this.rootView = rootView;
    this.mineWebview = mineWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityErrorWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityErrorWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the flag below handles attaching; a null parent with
    // a true flag fails at addView.
    View root = inflater.inflate(R.layout.mine_activity_error_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityErrorWebBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, the labeled block still gives one path to the error message.
    missingId: {
      id = R.id.mine_webview;
      WebView mineWebview = rootView.findViewById(id);
      if (mineWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MineActivityErrorWebBinding((LinearLayout) rootView, mineWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root to its single ProgressWebView child. Callers inflate
 * through either overload or call bind on an existing view. bind checks the my_webview id and
 * throws a NullPointerException naming it when absent; otherwise it returns a binding holding the
 * root and the web view.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.minecomponent.R;

public final class MineActivityMineWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView myWebview;

  private MineActivityMineWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView myWebview) {
    this.rootView = rootView;
    this.myWebview = myWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMineWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMineWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_mine_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMineWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.my_webview;
      ProgressWebView myWebview = rootView.findViewById(id);
      if (myWebview == null) {
        break missingId;
      }

      return new MineActivityMineWebviewBinding((LinearLayout) rootView, myWebview);
    }
    // Reports the full resource name, ending in id/my_webview, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

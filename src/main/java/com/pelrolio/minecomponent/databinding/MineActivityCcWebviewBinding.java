/*
 * Holds the mine_activity_cc_webview layout: a LinearLayout root and the LiveWebView inside it.
 * Inflation goes through bind, which checks the one required child by id and then builds the
 * holder.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.LiveWebView;
import com.pelrolio.minecomponent.R;

public final class MineActivityCcWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed under its own name, so a change made through
   * either field affects one view.
   */
  @NonNull
  public final LinearLayout ccWebParent;

  @NonNull
  public final LiveWebView liveWebview;

  private MineActivityCcWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ccWebParent, @NonNull LiveWebView liveWebview) {
    this.rootView = rootView;
    this.ccWebParent = ccWebParent;
    this.liveWebview = liveWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_cc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCcWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The root itself serves as ccWebParent, so it needs no lookup. Because this cast runs
      // before the web view check, a root of another type throws ClassCastException even when
      // live_webview is present.
      LinearLayout ccWebParent = (LinearLayout) rootView;

      id = R.id.live_webview;
      LiveWebView liveWebview = rootView.findViewById(id);
      if (liveWebview == null) {
        break missingId;
      }

      return new MineActivityCcWebviewBinding((LinearLayout) rootView, ccWebParent, liveWebview);
    }
    // This is reached only when live_webview is absent. getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

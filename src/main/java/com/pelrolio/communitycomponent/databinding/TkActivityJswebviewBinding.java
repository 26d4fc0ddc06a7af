/*
 * Binds the tk_activity_jswebview layout. inflate creates the view tree and passes its root to
 * bind, which resolves a Button, a SmartRefreshLayout and a ProgressWebView by id and stores them
 * in final fields. If any of the three is missing, construction stops with a NullPointerException
 * naming the absent id.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.ProgressWebView;
import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkActivityJswebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mainJump;

  @NonNull
  public final SmartRefreshLayout mineRefresh;

  @NonNull
  public final ProgressWebView mineWebview;

  private TkActivityJswebviewBinding(@NonNull LinearLayout rootView, @NonNull Button mainJump,
      @NonNull SmartRefreshLayout mineRefresh, @NonNull ProgressWebView mineWebview) {
    this.rootView = rootView;
    this.mainJump = mainJump;
    this.mineRefresh = mineRefresh;
    this.mineWebview = mineWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityJswebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityJswebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params correct. The
    // optional addView happens before bind, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.tk_activity_jswebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityJswebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order main_jump, mine_refresh, mine_webview, and id always holds the id
    // tried last. If mine_refresh is missing, the message names mine_refresh and mine_webview is
    // never looked up.
    missingId: {
      id = R.id.main_jump;
      Button mainJump = rootView.findViewById(id);
      if (mainJump == null) {
        break missingId;
      }

      id = R.id.mine_refresh;
      SmartRefreshLayout mineRefresh = rootView.findViewById(id);
      if (mineRefresh == null) {
        break missingId;
      }

      id = R.id.mine_webview;
      ProgressWebView mineWebview = rootView.findViewById(id);
      if (mineWebview == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top element is not a LinearLayout
      // fails here with a ClassCastException.
      return new TkActivityJswebviewBinding((LinearLayout) rootView, mainJump, mineRefresh,
          mineWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

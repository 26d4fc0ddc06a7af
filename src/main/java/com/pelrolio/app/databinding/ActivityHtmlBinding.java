/*
 * Holds typed references to the web view and refresh container of the activity_html layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing root to bind. Both routes end in bind, which looks up each required child
 * once and hands the results to the private constructor, so a built instance always holds non-null
 * fields.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;
import com.pelrolio.app.widgets.ProgressWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView myWebview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityHtmlBinding(@NonNull LinearLayout rootView, @NonNull ProgressWebView myWebview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.myWebview = myWebview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params but returns the layout
    // root itself rather than parent, which is what bind needs. Attaching is done separately
    // below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the block with
    // id still naming that view. For example, if my_webview is found but refresh_layout is not,
    // the message names refresh_layout.
    missingId: {
      id = R.id.my_webview;
      ProgressWebView myWebview = (ProgressWebView) rootView.findViewById(id);
      if (myWebview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityHtmlBinding((LinearLayout) rootView, myWebview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

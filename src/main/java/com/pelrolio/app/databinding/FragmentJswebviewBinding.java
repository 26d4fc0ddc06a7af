/*
 * Binds the fragment_jswebview layout: a LinearLayout root holding a ProgressWebView and an
 * XSwipeRefreshLayout. It uses the same my_webview and refresh_layout ids as the html activity
 * binding, but the refresh view is a different class, so each layout must supply its own type
 * under that id. bind resolves the web view and then the refresh layout, and builds the instance
 * only when both are present.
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
import com.pelrolio.library.widgets.XSwipeRefreshLayout;

public final class FragmentJswebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWebView myWebview;

  /**
   * The field's type is fixed by the cast in bind; a view of another class under refresh_layout
   * throws ClassCastException there.
   */
  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  private FragmentJswebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWebView myWebview, @NonNull XSwipeRefreshLayout refreshLayout) {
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
  public static FragmentJswebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJswebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jswebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJswebviewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // If my_webview is missing, the block is left before refresh_layout is checked, so the message
    // names my_webview even when both views are absent.
    missingId: {
      id = R.id.my_webview;
      ProgressWebView myWebview = (ProgressWebView) rootView.findViewById(id);
      if (myWebview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      XSwipeRefreshLayout refreshLayout = (XSwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentJswebviewBinding((LinearLayout) rootView, myWebview, refreshLayout);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // shows a readable id such as refresh_layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

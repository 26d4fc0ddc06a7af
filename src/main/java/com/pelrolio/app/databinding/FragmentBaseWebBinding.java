/*
 * Binds the fragment_base_web layout: a FrameLayout root wrapping one BrowserLayout from the
 * library widgets package. Either inflate overload creates the tree and hands its root to bind,
 * which looks up the browser layout once. If the browser layout is absent, bind fails with the
 * resource name of common_web_browser_layout; otherwise getRoot and commonWebBrowserLayout give
 * the two views.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;
import com.pelrolio.library.widgets.BrowserLayout;

public final class FragmentBaseWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrowserLayout commonWebBrowserLayout;

  private FragmentBaseWebBinding(@NonNull FrameLayout rootView,
      @NonNull BrowserLayout commonWebBrowserLayout) {
    this.rootView = rootView;
    this.commonWebBrowserLayout = commonWebBrowserLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the container
    // while inflate still returns the FrameLayout itself.
    View root = inflater.inflate(R.layout.fragment_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    missingId: {
      id = R.id.common_web_browser_layout;
      BrowserLayout commonWebBrowserLayout = (BrowserLayout) rootView.findViewById(id);
      if (commonWebBrowserLayout == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root, so binding a view of another type throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new FragmentBaseWebBinding((FrameLayout) rootView, commonWebBrowserLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

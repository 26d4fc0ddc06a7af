/*
 * Binds the tab_tv layout: a RelativeLayout root whose single required child, a FontTextView, is
 * resolved once by id in bind, which both inflate overloads call.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;
import com.pelrolio.app.widgets.FontTextView;

public final class TabTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView ttTv;

  private TabTvBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView ttTv) {
    this.rootView = rootView;
    this.ttTv = ttTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the explicit addView. A null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.tab_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The only required lookup. If tt_tv is absent, the block exits and its resource name goes
    // into the exception; if it exists but is not a FontTextView, the assignment throws
    // ClassCastException.
    missingId: {
      id = R.id.tt_tv;
      FontTextView ttTv = rootView.findViewById(id);
      if (ttTv == null) {
        break missingId;
      }

      // The root is cast here, after the child lookup succeeds.
      return new TabTvBinding((RelativeLayout) rootView, ttTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

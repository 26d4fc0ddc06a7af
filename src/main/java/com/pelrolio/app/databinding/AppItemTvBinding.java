/*
 * Binds the app_item_tv layout: a RelativeLayout root with one TextView under the ait_tv id. That
 * is the same id and field name as the select item binding, but the views come from a different
 * layout resource. Callers use getRoot for the top view and aitTv for the text.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class AppItemTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aitTv;

  private AppItemTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView aitTv) {
    this.rootView = rootView;
    this.aitTv = aitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_tv, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own top view; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTvBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    missingId: {
      id = R.id.ait_tv;
      TextView aitTv = (TextView) rootView.findViewById(id);
      if (aitTv == null) {
        break missingId;
      }

      // Reaching this return means the lookup above succeeded, so the constructor never receives a
      // null text view.
      return new AppItemTvBinding((RelativeLayout) rootView, aitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_item_select layout, whose RelativeLayout root contains a single TextView. Both
 * inflate overloads end in bind, so the text view is looked up once per instance and the binding
 * cannot be created without it.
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

public final class AppItemSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aitTv;

  private AppItemSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView aitTv) {
    this.rootView = rootView;
    this.aitTv = aitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSelectBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // findViewById searches the root and its descendants; if ait_tv is absent, control leaves the
    // block and the exception text is built from the id's resource name.
    missingId: {
      id = R.id.ait_tv;
      TextView aitTv = (TextView) rootView.findViewById(id);
      if (aitTv == null) {
        break missingId;
      }

      return new AppItemSelectBinding((RelativeLayout) rootView, aitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

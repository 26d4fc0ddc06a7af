/*
 * Wraps the tk_activity_black_list layout, a LinearLayout root holding one FrameLayout, and
 * exposes both views as typed references. Callers either use one of the two inflate methods, which
 * end in bind, or call bind on a view tree they already have. Because bind looks the child up
 * once, later access needs no further lookups.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blackFragment;

  private TkActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blackFragment) {
    this.rootView = rootView;
    this.blackFragment = blackFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the step below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.tk_activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityBlackListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.black_fragment;
      FrameLayout blackFragment = rootView.findViewById(id);
      if (blackFragment == null) {
        break missingId;
      }

      return new TkActivityBlackListBinding((LinearLayout) rootView, blackFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

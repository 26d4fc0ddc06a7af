/*
 * Binds the tk_activity_error_question_ktl layout, a LinearLayout root with one FrameLayout, and
 * exposes that FrameLayout as errorFragment. The two inflate methods build the tree and pass its
 * root to bind, which also serves a tree inflated elsewhere. bind fails with a
 * NullPointerException naming error_fragment if that child is absent.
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

public final class TkActivityErrorQuestionKtlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorFragment;

  private TkActivityErrorQuestionKtlBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorFragment) {
    this.rootView = rootView;
    this.errorFragment = errorFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityErrorQuestionKtlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityErrorQuestionKtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_activity_error_question_ktl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityErrorQuestionKtlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.error_fragment;
      FrameLayout errorFragment = rootView.findViewById(id);
      if (errorFragment == null) {
        break missingId;
      }

      // The cast is not checked at compile time, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TkActivityErrorQuestionKtlBinding((LinearLayout) rootView, errorFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the tk_activity_question_data layout, exposing its RecyclerView and a RelativeLayout root.
 * inflate builds the tree and calls bind. bind looks up the list by id but takes rlRoot from the
 * root itself, so rlRoot and getRoot() return the same object.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityQuestionDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRoot;

  private TkActivityQuestionDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityQuestionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityQuestionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is done solely by addView, so a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.tk_activity_question_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityQuestionDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // recycler_view is the only id looked up, so any missing-view exception from this method
      // names it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or null check is needed because rlRoot is the root view cast to RelativeLayout.
      // A root of another class throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new TkActivityQuestionDataBinding((RelativeLayout) rootView, recyclerView, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

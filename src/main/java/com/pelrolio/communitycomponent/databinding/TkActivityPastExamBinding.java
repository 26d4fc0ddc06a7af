/*
 * Gives typed access to the tk_activity_past_exam layout: a FrameLayout root, a toolbar view and
 * the rv_past_exams RecyclerView. Both inflate overloads end in bind, which validates the two
 * children and builds the holder. bind also accepts a tree that was already inflated.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityPastExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * commonToolbar is held only as View, so callers needing toolbar-specific methods must cast it
   * themselves.
   */
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final RecyclerView rvPastExams;

  private TkActivityPastExamBinding(@NonNull FrameLayout rootView, @NonNull View commonToolbar,
      @NonNull RecyclerView rvPastExams) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.rvPastExams = rvPastExams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityPastExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityPastExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_activity_past_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityPastExamBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so the toolbar may sit at any
      // depth, for instance inside an included layout.
      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.rv_past_exams;
      RecyclerView rvPastExams = rootView.findViewById(id);
      if (rvPastExams == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast fails with ClassCastException even
      // after both lookups succeed.
      return new TkActivityPastExamBinding((FrameLayout) rootView, commonToolbar, rvPastExams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

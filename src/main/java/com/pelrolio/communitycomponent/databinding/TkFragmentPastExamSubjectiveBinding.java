/*
 * Binds the past-exam subjective list layout the same way as the objective list, but with its own
 * layout and ids. inflate creates the tree and passes the root to bind. bind searches the root's
 * subtree for the empty-state view, the refresh wrapper and the list, in that order, and returns
 * them in one instance. A missing view ends the search and raises a NullPointerException whose
 * message carries the resource name.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 历年真题主观题列表
 */
public final class TkFragmentPastExamSubjectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pastExamSubjectiveEmptyLayout;

  @NonNull
  public final SmartRefreshLayout pastExamSubjectiveRefresh;

  @NonNull
  public final RecyclerView pastExamSubjectiveRv;

  private TkFragmentPastExamSubjectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pastExamSubjectiveEmptyLayout,
      @NonNull SmartRefreshLayout pastExamSubjectiveRefresh,
      @NonNull RecyclerView pastExamSubjectiveRv) {
    this.rootView = rootView;
    this.pastExamSubjectiveEmptyLayout = pastExamSubjectiveEmptyLayout;
    this.pastExamSubjectiveRefresh = pastExamSubjectiveRefresh;
    this.pastExamSubjectiveRv = pastExamSubjectiveRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentPastExamSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentPastExamSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself. Attaching is then done by addView, and only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.tk_fragment_past_exam_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentPastExamSubjectiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id keeps the last
    // value tried, for example R.id.past_exam_subjective_rv when only the list is absent.
    missingId: {
      id = R.id.past_exam_subjective_emptyLayout;
      View pastExamSubjectiveEmptyLayout = rootView.findViewById(id);
      if (pastExamSubjectiveEmptyLayout == null) {
        break missingId;
      }

      id = R.id.past_exam_subjective_refresh;
      SmartRefreshLayout pastExamSubjectiveRefresh = rootView.findViewById(id);
      if (pastExamSubjectiveRefresh == null) {
        break missingId;
      }

      id = R.id.past_exam_subjective_rv;
      RecyclerView pastExamSubjectiveRv = rootView.findViewById(id);
      if (pastExamSubjectiveRv == null) {
        break missingId;
      }

      return new TkFragmentPastExamSubjectiveBinding((ConstraintLayout) rootView,
          pastExamSubjectiveEmptyLayout, pastExamSubjectiveRefresh, pastExamSubjectiveRv);
    }
    // getResourceName turns the integer id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

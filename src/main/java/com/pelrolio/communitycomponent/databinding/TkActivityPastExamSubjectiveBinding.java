/*
 * Wraps the tk_activity_past_exam_subjective layout, exposing its SmartRefreshLayout and
 * RecyclerView under a LinearLayout root. Callers either inflate through an overload, both of
 * which reach bind, or call bind on an existing tree. bind looks up the refresh layout first, then
 * the list, and builds the holder only if both exist.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TkActivityPastExamSubjectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout pastExamSubjectiveRefresh;

  @NonNull
  public final RecyclerView pastExamSubjectiveRv;

  private TkActivityPastExamSubjectiveBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout pastExamSubjectiveRefresh,
      @NonNull RecyclerView pastExamSubjectiveRv) {
    this.rootView = rootView;
    this.pastExamSubjectiveRefresh = pastExamSubjectiveRefresh;
    this.pastExamSubjectiveRv = pastExamSubjectiveRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityPastExamSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached, so the
    // caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityPastExamSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_activity_past_exam_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityPastExamSubjectiveBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The refresh layout is checked before the RecyclerView, so when both are absent the error
      // names past_exam_subjective_refresh.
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

      return new TkActivityPastExamSubjectiveBinding((LinearLayout) rootView,
          pastExamSubjectiveRefresh, pastExamSubjectiveRv);
    }
    // The message carries the resource name rather than the integer, so the failing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

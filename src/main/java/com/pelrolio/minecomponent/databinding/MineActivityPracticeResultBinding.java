/*
 * Binds the mine_activity_practice_result layout: three TextViews, a WrapHeightListView and an
 * inner LinearLayout under a LinearLayout root. Callers either inflate, which creates the tree and
 * forwards its root, or call bind directly on an existing tree; both paths end in the same checks.
 * bind resolves the five ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. So the constructor only ever receives views that
 * were found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;

public final class MineActivityPracticeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView practiceResultAnalysis;

  @NonNull
  public final TextView practiceResultAnalysisAll;

  @NonNull
  public final WrapHeightListView practiceResultLv;

  @NonNull
  public final LinearLayout practiceResultParent;

  @NonNull
  public final TextView practiceResultRightNum;

  /**
   * Private so that instances come only from bind, after every lookup has passed.
   */
  private MineActivityPracticeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView practiceResultAnalysis, @NonNull TextView practiceResultAnalysisAll,
      @NonNull WrapHeightListView practiceResultLv, @NonNull LinearLayout practiceResultParent,
      @NonNull TextView practiceResultRightNum) {
    this.rootView = rootView;
    this.practiceResultAnalysis = practiceResultAnalysis;
    this.practiceResultAnalysisAll = practiceResultAnalysisAll;
    this.practiceResultLv = practiceResultLv;
    this.practiceResultParent = practiceResultParent;
    this.practiceResultRightNum = practiceResultRightNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent while the inflater
    // still returns the root itself, which bind needs; with true it would return parent.
    View root = inflater.inflate(R.layout.mine_activity_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPracticeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if practice_result_lv is absent, the first two lookups pass and the third breaks
    // with id equal to R.id.practice_result_lv; the last two are never tried.
    missingId: {
      id = R.id.practice_result_analysis;
      TextView practiceResultAnalysis = rootView.findViewById(id);
      if (practiceResultAnalysis == null) {
        break missingId;
      }

      id = R.id.practice_result_analysis_all;
      TextView practiceResultAnalysisAll = rootView.findViewById(id);
      if (practiceResultAnalysisAll == null) {
        break missingId;
      }

      id = R.id.practice_result_lv;
      WrapHeightListView practiceResultLv = rootView.findViewById(id);
      if (practiceResultLv == null) {
        break missingId;
      }

      id = R.id.practice_result_parent;
      LinearLayout practiceResultParent = rootView.findViewById(id);
      if (practiceResultParent == null) {
        break missingId;
      }

      id = R.id.practice_result_right_num;
      TextView practiceResultRightNum = rootView.findViewById(id);
      if (practiceResultRightNum == null) {
        break missingId;
      }

      return new MineActivityPracticeResultBinding((LinearLayout) rootView, practiceResultAnalysis,
          practiceResultAnalysisAll, practiceResultLv, practiceResultParent, practiceResultRightNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_activity_subjective_my_work layout to typed references for sixteen required views
 * under a LinearLayout root. The flow is the same as in the other bindings here: inflate creates
 * the tree, bind resolves each id in a fixed order, and the private constructor stores the results
 * in final fields. Views found by bind are shared with the live tree, not copied, so code that
 * edits a field's text or visibility changes what is on screen. A single missing id aborts the
 * whole bind with an exception that names it; no partial holder is ever returned.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.RatingBarView;
import com.pelrolio.library.widgets.SplitView;
import com.pelrolio.minecomponent.R;

public final class MineActivitySubjectiveMyWorkBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleLine;

  /**
   * Typed as the RatingBarView widget from the shared library, so the view at rating_bar must be
   * that class or a subclass.
   */
  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  @NonNull
  public final SplitView splitView;

  @NonNull
  public final TextView subjectiveMyWorkAnalysis;

  @NonNull
  public final TextView subjectiveMyWorkAnswer;

  @NonNull
  public final TextView subjectiveMyWorkContent;

  @NonNull
  public final TextView subjectiveMyWorkCorrection;

  @NonNull
  public final TextView subjectiveMyWorkMaterial;

  @NonNull
  public final RelativeLayout subjectiveMyWorkParent;

  @NonNull
  public final TextView subjectiveMyWorkScoreCommit;

  @NonNull
  public final RelativeLayout subjectiveMyWorkScoreParent;

  @NonNull
  public final TextView subjectiveMyWorkScoreTv;

  @NonNull
  public final TextView subjectiveMyWorkTv;

  /**
   * Parameter order follows the field order and the lookup order in bind. A new view must be added
   * in all three places so the positional arguments still line up.
   */
  private MineActivitySubjectiveMyWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPull, @NonNull ImageView ivTitle, @NonNull ImageView ivTitleLine,
      @NonNull RatingBarView ratingBar, @NonNull RelativeLayout rlSbpTitle,
      @NonNull SplitView splitView, @NonNull TextView subjectiveMyWorkAnalysis,
      @NonNull TextView subjectiveMyWorkAnswer, @NonNull TextView subjectiveMyWorkContent,
      @NonNull TextView subjectiveMyWorkCorrection, @NonNull TextView subjectiveMyWorkMaterial,
      @NonNull RelativeLayout subjectiveMyWorkParent,
      @NonNull TextView subjectiveMyWorkScoreCommit,
      @NonNull RelativeLayout subjectiveMyWorkScoreParent,
      @NonNull TextView subjectiveMyWorkScoreTv, @NonNull TextView subjectiveMyWorkTv) {
    this.rootView = rootView;
    this.ivPull = ivPull;
    this.ivTitle = ivTitle;
    this.ivTitleLine = ivTitleLine;
    this.ratingBar = ratingBar;
    this.rlSbpTitle = rlSbpTitle;
    this.splitView = splitView;
    this.subjectiveMyWorkAnalysis = subjectiveMyWorkAnalysis;
    this.subjectiveMyWorkAnswer = subjectiveMyWorkAnswer;
    this.subjectiveMyWorkContent = subjectiveMyWorkContent;
    this.subjectiveMyWorkCorrection = subjectiveMyWorkCorrection;
    this.subjectiveMyWorkMaterial = subjectiveMyWorkMaterial;
    this.subjectiveMyWorkParent = subjectiveMyWorkParent;
    this.subjectiveMyWorkScoreCommit = subjectiveMyWorkScoreCommit;
    this.subjectiveMyWorkScoreParent = subjectiveMyWorkScoreParent;
    this.subjectiveMyWorkScoreTv = subjectiveMyWorkScoreTv;
    this.subjectiveMyWorkTv = subjectiveMyWorkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubjectiveMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment. The returned root has no parent and
    // carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectiveMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value equal to the layout's
    // own root, which bind casts to LinearLayout. Passing attachToParent through would make the
    // inflater return the parent instead.
    View root = inflater.inflate(R.layout.mine_activity_subjective_my_work, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectiveMyWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Sixteen lookups run in sequence. A break at any one of them skips straight to the exception
    // below, with id left at the lookup that failed. A tree missing both rating_bar and split_view
    // is reported as missing rating_bar, because that lookup comes first.
    missingId: {
      id = R.id.iv_pull;
      ImageView ivPull = rootView.findViewById(id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_line;
      ImageView ivTitleLine = rootView.findViewById(id);
      if (ivTitleLine == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // findViewById is generic, so the assignment casts the found view to RatingBarView. A
      // different view class at this id throws ClassCastException, not the missing-view exception.
      RatingBarView ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_sbp_title;
      RelativeLayout rlSbpTitle = rootView.findViewById(id);
      if (rlSbpTitle == null) {
        break missingId;
      }

      id = R.id.split_view;
      SplitView splitView = rootView.findViewById(id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_analysis;
      TextView subjectiveMyWorkAnalysis = rootView.findViewById(id);
      if (subjectiveMyWorkAnalysis == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_answer;
      TextView subjectiveMyWorkAnswer = rootView.findViewById(id);
      if (subjectiveMyWorkAnswer == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_content;
      TextView subjectiveMyWorkContent = rootView.findViewById(id);
      if (subjectiveMyWorkContent == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_correction;
      TextView subjectiveMyWorkCorrection = rootView.findViewById(id);
      if (subjectiveMyWorkCorrection == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_material;
      TextView subjectiveMyWorkMaterial = rootView.findViewById(id);
      if (subjectiveMyWorkMaterial == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_parent;
      RelativeLayout subjectiveMyWorkParent = rootView.findViewById(id);
      if (subjectiveMyWorkParent == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_score_commit;
      TextView subjectiveMyWorkScoreCommit = rootView.findViewById(id);
      if (subjectiveMyWorkScoreCommit == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_score_parent;
      RelativeLayout subjectiveMyWorkScoreParent = rootView.findViewById(id);
      if (subjectiveMyWorkScoreParent == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_score_tv;
      TextView subjectiveMyWorkScoreTv = rootView.findViewById(id);
      if (subjectiveMyWorkScoreTv == null) {
        break missingId;
      }

      id = R.id.subjective_my_work_tv;
      TextView subjectiveMyWorkTv = rootView.findViewById(id);
      if (subjectiveMyWorkTv == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. The cast requires the root to be a
      // LinearLayout, which is also why bind cannot be pointed at a child of this layout.
      return new MineActivitySubjectiveMyWorkBinding((LinearLayout) rootView, ivPull, ivTitle,
          ivTitleLine, ratingBar, rlSbpTitle, splitView, subjectiveMyWorkAnalysis,
          subjectiveMyWorkAnswer, subjectiveMyWorkContent, subjectiveMyWorkCorrection,
          subjectiveMyWorkMaterial, subjectiveMyWorkParent, subjectiveMyWorkScoreCommit,
          subjectiveMyWorkScoreParent, subjectiveMyWorkScoreTv, subjectiveMyWorkTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // so the failing view is named as it is declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

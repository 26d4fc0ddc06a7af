/*
 * Wraps the tree inflated from R.layout.mine_fragment_subjective_practice and exposes its
 * LinearLayout root plus six descendant views, among them a RecyclerView and a ScrollView, as
 * typed final fields. Both inflate overloads funnel into bind, which alone calls the private
 * constructor, so a binding exists only when all six ids were found under the root.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineFragmentSubjectivePracticeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineSubjectiveMaterialContent;

  @NonNull
  public final TextView mineSubjectiveMyScure;

  @NonNull
  public final TextView mineSubjectiveSubScure;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  @NonNull
  public final RecyclerView subjectiveQuestionList;

  @NonNull
  public final ScrollView svSubjectiveQuestionFoot;

  /**
   * Stores references unchanged; there are no checks here, since bind has already rejected any
   * null view.
   */
  private MineFragmentSubjectivePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineSubjectiveMaterialContent, @NonNull TextView mineSubjectiveMyScure,
      @NonNull TextView mineSubjectiveSubScure, @NonNull RelativeLayout rlSbpTitle,
      @NonNull RecyclerView subjectiveQuestionList, @NonNull ScrollView svSubjectiveQuestionFoot) {
    this.rootView = rootView;
    this.mineSubjectiveMaterialContent = mineSubjectiveMaterialContent;
    this.mineSubjectiveMyScure = mineSubjectiveMyScure;
    this.mineSubjectiveSubScure = mineSubjectiveSubScure;
    this.rlSbpTitle = rlSbpTitle;
    this.subjectiveQuestionList = subjectiveQuestionList;
    this.svSubjectiveQuestionFoot = svSubjectiveQuestionFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentSubjectivePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentSubjectivePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so LayoutInflater returns the root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.mine_fragment_subjective_practice, parent, false);
    // Adding after inflation keeps bind working on the root; passing true with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentSubjectivePracticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is updated before every lookup, so if only rl_sbp_title were absent, the first three
      // lookups would pass and the break at the fourth would leave id at R.id.rl_sbp_title.
      id = R.id.mine_subjective_materialContent;
      TextView mineSubjectiveMaterialContent = rootView.findViewById(id);
      if (mineSubjectiveMaterialContent == null) {
        break missingId;
      }

      id = R.id.mine_subjective_myScure;
      TextView mineSubjectiveMyScure = rootView.findViewById(id);
      if (mineSubjectiveMyScure == null) {
        break missingId;
      }

      id = R.id.mine_subjective_subScure;
      TextView mineSubjectiveSubScure = rootView.findViewById(id);
      if (mineSubjectiveSubScure == null) {
        break missingId;
      }

      id = R.id.rl_sbp_title;
      RelativeLayout rlSbpTitle = rootView.findViewById(id);
      if (rlSbpTitle == null) {
        break missingId;
      }

      id = R.id.subjective_question_list;
      // A view under this id that is not a RecyclerView throws ClassCastException here, because
      // the result of findViewById is cast to the declared type.
      RecyclerView subjectiveQuestionList = rootView.findViewById(id);
      if (subjectiveQuestionList == null) {
        break missingId;
      }

      id = R.id.sv_subjective_question_foot;
      ScrollView svSubjectiveQuestionFoot = rootView.findViewById(id);
      if (svSubjectiveQuestionFoot == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new MineFragmentSubjectivePracticeBinding((LinearLayout) rootView,
          mineSubjectiveMaterialContent, mineSubjectiveMyScure, mineSubjectiveSubScure,
          rlSbpTitle, subjectiveQuestionList, svSubjectiveQuestionFoot);
    }
    // Converts the failing numeric id to its resource name, such as package:id/rl_sbp_title in the
    // case above, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

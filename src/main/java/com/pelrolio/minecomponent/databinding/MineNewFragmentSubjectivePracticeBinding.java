/*
 * Binds the views of the mine_new_fragment_subjective_practice layout to typed final fields, so
 * callers can reach eighteen child views without their own findViewById calls. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up every child by id in a
 * fixed order and hands them all to the private constructor; a caller that already has an inflated
 * root can call bind directly. The first id that is not found stops binding with a
 * NullPointerException naming that id, so an instance never holds a null field.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.NewSplitView;
import com.pelrolio.minecomponent.R;

public final class MineNewFragmentSubjectivePracticeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view it receives to RelativeLayout only
   * after every child lookup has succeeded, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor. It is non-null because bind rejects any
   * missing id before construction, so callers can read it directly instead of searching the view
   * tree again.
   */
  @NonNull
  public final TextView analysisPageNum;

  @NonNull
  public final TextView analysisText;

  @NonNull
  public final TextView analysisTip2;

  @NonNull
  public final RelativeLayout analysisZtTimeRoot;

  @NonNull
  public final LinearLayout doQuestionTimeParent;

  @NonNull
  public final ConstraintLayout optionParent;

  @NonNull
  public final NestedScrollView questionBottomParent;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionMark;

  @NonNull
  public final TextView questionMaterial;

  @NonNull
  public final ConstraintLayout questionMaterialParent;

  @NonNull
  public final TextView questionMySortText;

  @NonNull
  public final RecyclerView questionOptions;

  /**
   * Typed as the library's NewSplitView, so the layout must use that class for this id. Any other
   * view class under the same id fails the implicit cast when findViewById assigns its result in
   * bind.
   */
  @NonNull
  public final NewSplitView questionParentLayout;

  @NonNull
  public final TextView questionSort;

  @NonNull
  public final TextView questionSortText;

  @NonNull
  public final NestedScrollView questionTopParent;

  @NonNull
  public final TextView questionType;

  /**
   * Private, so bind is the only way to build an instance; the arguments follow the order in which
   * bind looks them up.
   */
  private MineNewFragmentSubjectivePracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView analysisPageNum, @NonNull TextView analysisText,
      @NonNull TextView analysisTip2, @NonNull RelativeLayout analysisZtTimeRoot,
      @NonNull LinearLayout doQuestionTimeParent, @NonNull ConstraintLayout optionParent,
      @NonNull NestedScrollView questionBottomParent, @NonNull TextView questionContent,
      @NonNull TextView questionMark, @NonNull TextView questionMaterial,
      @NonNull ConstraintLayout questionMaterialParent, @NonNull TextView questionMySortText,
      @NonNull RecyclerView questionOptions, @NonNull NewSplitView questionParentLayout,
      @NonNull TextView questionSort, @NonNull TextView questionSortText,
      @NonNull NestedScrollView questionTopParent, @NonNull TextView questionType) {
    this.rootView = rootView;
    this.analysisPageNum = analysisPageNum;
    this.analysisText = analysisText;
    this.analysisTip2 = analysisTip2;
    this.analysisZtTimeRoot = analysisZtTimeRoot;
    this.doQuestionTimeParent = doQuestionTimeParent;
    this.optionParent = optionParent;
    this.questionBottomParent = questionBottomParent;
    this.questionContent = questionContent;
    this.questionMark = questionMark;
    this.questionMaterial = questionMaterial;
    this.questionMaterialParent = questionMaterialParent;
    this.questionMySortText = questionMySortText;
    this.questionOptions = questionOptions;
    this.questionParentLayout = questionParentLayout;
    this.questionSort = questionSort;
    this.questionSortText = questionSortText;
    this.questionTopParent = questionTopParent;
    this.questionType = questionType;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static MineNewFragmentSubjectivePracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNewFragmentSubjectivePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because passing true makes
    // LayoutInflater return the parent instead of the layout root, and bind would then search the
    // wrong view. The parent is still passed so the root's layout params are built for that parent
    // type.
    View root = inflater.inflate(R.layout.mine_new_fragment_subjective_practice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNewFragmentSubjectivePracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it; only a
    // complete set of views reaches the return inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id, so the error names only
      // that id even if later ones are missing too.
      id = R.id.analysis_pageNum;
      TextView analysisPageNum = rootView.findViewById(id);
      if (analysisPageNum == null) {
        break missingId;
      }

      id = R.id.analysis_text;
      TextView analysisText = rootView.findViewById(id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.analysis_tip2;
      TextView analysisTip2 = rootView.findViewById(id);
      if (analysisTip2 == null) {
        break missingId;
      }

      id = R.id.analysis_ztTime_root;
      RelativeLayout analysisZtTimeRoot = rootView.findViewById(id);
      if (analysisZtTimeRoot == null) {
        break missingId;
      }

      id = R.id.do_question_time_parent;
      LinearLayout doQuestionTimeParent = rootView.findViewById(id);
      if (doQuestionTimeParent == null) {
        break missingId;
      }

      id = R.id.option_parent;
      ConstraintLayout optionParent = rootView.findViewById(id);
      if (optionParent == null) {
        break missingId;
      }

      id = R.id.question_bottom_parent;
      NestedScrollView questionBottomParent = rootView.findViewById(id);
      if (questionBottomParent == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_mark;
      TextView questionMark = rootView.findViewById(id);
      if (questionMark == null) {
        break missingId;
      }

      id = R.id.question_material;
      TextView questionMaterial = rootView.findViewById(id);
      if (questionMaterial == null) {
        break missingId;
      }

      id = R.id.question_material_parent;
      ConstraintLayout questionMaterialParent = rootView.findViewById(id);
      if (questionMaterialParent == null) {
        break missingId;
      }

      id = R.id.question_mySort_text;
      TextView questionMySortText = rootView.findViewById(id);
      if (questionMySortText == null) {
        break missingId;
      }

      id = R.id.question_options;
      RecyclerView questionOptions = rootView.findViewById(id);
      if (questionOptions == null) {
        break missingId;
      }

      id = R.id.question_parentLayout;
      NewSplitView questionParentLayout = rootView.findViewById(id);
      if (questionParentLayout == null) {
        break missingId;
      }

      id = R.id.question_sort;
      TextView questionSort = rootView.findViewById(id);
      if (questionSort == null) {
        break missingId;
      }

      id = R.id.question_sort_text;
      TextView questionSortText = rootView.findViewById(id);
      if (questionSortText == null) {
        break missingId;
      }

      id = R.id.question_top_parent;
      NestedScrollView questionTopParent = rootView.findViewById(id);
      if (questionTopParent == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = rootView.findViewById(id);
      if (questionType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new MineNewFragmentSubjectivePracticeBinding((RelativeLayout) rootView,
          analysisPageNum, analysisText, analysisTip2, analysisZtTimeRoot, doQuestionTimeParent,
          optionParent, questionBottomParent, questionContent, questionMark, questionMaterial,
          questionMaterialParent, questionMySortText, questionOptions, questionParentLayout,
          questionSort, questionSortText, questionTopParent, questionType);
    }
    // Worked trace: if analysis_pageNum and analysis_text exist but analysis_tip2 does not, id
    // still holds R.id.analysis_tip2 at the break. getResourceName then turns it into a name of
    // the form package:id/analysis_tip2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

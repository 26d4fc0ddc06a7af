/*
 * Wraps the tree inflated from R.layout.mine_fragment_subjective_practice_2023 and exposes its
 * RelativeLayout root plus twenty-two descendant views as typed final fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * comes from a successful lookup of all twenty-two ids. bind walks the ids in a fixed order and
 * stops at the first one absent from the tree. It then turns that numeric id into a resource name
 * for the exception message. No other state is kept: the binding only holds references to views
 * that live in the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.library.widgets.Split2023View;
import com.pelrolio.minecomponent.R;

public final class MineFragmentSubjectivePractice2023Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is set once by the constructor and is never null, since
   * bind throws rather than build a binding with any view absent.
   */
  @NonNull
  public final LinearLayout analysisScoreParent;

  @NonNull
  public final FontTextView analysisText;

  @NonNull
  public final FontTextView analysisTextAfter;

  @NonNull
  public final LinearLayout analysisZtTimeParent;

  @NonNull
  public final LinearLayout analysisZtTimeRoot;

  @NonNull
  public final View fspLines1;

  @NonNull
  public final ImageView mfspQaIcon;

  @NonNull
  public final LinearLayout mfspQaParent;

  @NonNull
  public final View mfspQaPre;

  @NonNull
  public final TextView mfspQaTv;

  @NonNull
  public final LinearLayout optionParent;

  @NonNull
  public final TextView questionMaterial;

  @NonNull
  public final LinearLayout questionMaterialParent;

  @NonNull
  public final View questionMySortPoint;

  @NonNull
  public final TextView questionMySortText;

  @NonNull
  public final TextView questionMySortTextMid;

  @NonNull
  public final FreedomSlidingTabLayout questionOptionsTab;

  @NonNull
  public final ViewPager questionOptionsVp;

  @NonNull
  public final Split2023View questionParentLayout;

  @NonNull
  public final TextView questionSort;

  @NonNull
  public final View questionTimeLines;

  @NonNull
  public final NestedScrollView questionTopParent;

  /**
   * Stores the arguments as given without checking them; the null checks live in bind, which is
   * why the constructor is private.
   */
  private MineFragmentSubjectivePractice2023Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout analysisScoreParent, @NonNull FontTextView analysisText,
      @NonNull FontTextView analysisTextAfter, @NonNull LinearLayout analysisZtTimeParent,
      @NonNull LinearLayout analysisZtTimeRoot, @NonNull View fspLines1,
      @NonNull ImageView mfspQaIcon, @NonNull LinearLayout mfspQaParent, @NonNull View mfspQaPre,
      @NonNull TextView mfspQaTv, @NonNull LinearLayout optionParent,
      @NonNull TextView questionMaterial, @NonNull LinearLayout questionMaterialParent,
      @NonNull View questionMySortPoint, @NonNull TextView questionMySortText,
      @NonNull TextView questionMySortTextMid, @NonNull FreedomSlidingTabLayout questionOptionsTab,
      @NonNull ViewPager questionOptionsVp, @NonNull Split2023View questionParentLayout,
      @NonNull TextView questionSort, @NonNull View questionTimeLines,
      @NonNull NestedScrollView questionTopParent) {
    this.rootView = rootView;
    this.analysisScoreParent = analysisScoreParent;
    this.analysisText = analysisText;
    this.analysisTextAfter = analysisTextAfter;
    this.analysisZtTimeParent = analysisZtTimeParent;
    this.analysisZtTimeRoot = analysisZtTimeRoot;
    this.fspLines1 = fspLines1;
    this.mfspQaIcon = mfspQaIcon;
    this.mfspQaParent = mfspQaParent;
    this.mfspQaPre = mfspQaPre;
    this.mfspQaTv = mfspQaTv;
    this.optionParent = optionParent;
    this.questionMaterial = questionMaterial;
    this.questionMaterialParent = questionMaterialParent;
    this.questionMySortPoint = questionMySortPoint;
    this.questionMySortText = questionMySortText;
    this.questionMySortTextMid = questionMySortTextMid;
    this.questionOptionsTab = questionOptionsTab;
    this.questionOptionsVp = questionOptionsVp;
    this.questionParentLayout = questionParentLayout;
    this.questionSort = questionSort;
    this.questionTimeLines = questionTimeLines;
    this.questionTopParent = questionTopParent;
  }

  /**
   * Returns the same view object that bind received, so getRoot() and the View passed to bind are
   * identical.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentSubjectivePractice2023Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentSubjectivePractice2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: LayoutInflater then uses the
    // parent only to build layout params for the root and returns the root itself. With true it
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.mine_fragment_subjective_practice_2023, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind; a true flag with a
    // null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentSubjectivePractice2023Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Assigning id before each lookup makes the value at a break name the view that failed; if
      // both analysis_text and question_sort are absent, the break comes at analysis_text and only
      // that id is reported.
      id = R.id.analysis_score_parent;
      // findViewById is generic, so a view found under this id but of another class fails here
      // with ClassCastException instead of the missing-view message.
      LinearLayout analysisScoreParent = rootView.findViewById(id);
      if (analysisScoreParent == null) {
        break missingId;
      }

      id = R.id.analysis_text;
      FontTextView analysisText = rootView.findViewById(id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.analysis_text_after;
      FontTextView analysisTextAfter = rootView.findViewById(id);
      if (analysisTextAfter == null) {
        break missingId;
      }

      id = R.id.analysis_ztTime_parent;
      LinearLayout analysisZtTimeParent = rootView.findViewById(id);
      if (analysisZtTimeParent == null) {
        break missingId;
      }

      id = R.id.analysis_ztTime_root;
      LinearLayout analysisZtTimeRoot = rootView.findViewById(id);
      if (analysisZtTimeRoot == null) {
        break missingId;
      }

      id = R.id.fsp_lines_1;
      View fspLines1 = rootView.findViewById(id);
      if (fspLines1 == null) {
        break missingId;
      }

      id = R.id.mfsp_qa_icon;
      ImageView mfspQaIcon = rootView.findViewById(id);
      if (mfspQaIcon == null) {
        break missingId;
      }

      id = R.id.mfsp_qa_parent;
      LinearLayout mfspQaParent = rootView.findViewById(id);
      if (mfspQaParent == null) {
        break missingId;
      }

      id = R.id.mfsp_qa_pre;
      View mfspQaPre = rootView.findViewById(id);
      if (mfspQaPre == null) {
        break missingId;
      }

      id = R.id.mfsp_qa_tv;
      TextView mfspQaTv = rootView.findViewById(id);
      if (mfspQaTv == null) {
        break missingId;
      }

      id = R.id.option_parent;
      LinearLayout optionParent = rootView.findViewById(id);
      if (optionParent == null) {
        break missingId;
      }

      id = R.id.question_material;
      TextView questionMaterial = rootView.findViewById(id);
      if (questionMaterial == null) {
        break missingId;
      }

      id = R.id.question_material_parent;
      LinearLayout questionMaterialParent = rootView.findViewById(id);
      if (questionMaterialParent == null) {
        break missingId;
      }

      id = R.id.question_mySort_point;
      View questionMySortPoint = rootView.findViewById(id);
      if (questionMySortPoint == null) {
        break missingId;
      }

      id = R.id.question_mySort_text;
      TextView questionMySortText = rootView.findViewById(id);
      if (questionMySortText == null) {
        break missingId;
      }

      id = R.id.question_mySort_text_mid;
      TextView questionMySortTextMid = rootView.findViewById(id);
      if (questionMySortTextMid == null) {
        break missingId;
      }

      id = R.id.question_options_tab;
      FreedomSlidingTabLayout questionOptionsTab = rootView.findViewById(id);
      if (questionOptionsTab == null) {
        break missingId;
      }

      id = R.id.question_options_vp;
      ViewPager questionOptionsVp = rootView.findViewById(id);
      if (questionOptionsVp == null) {
        break missingId;
      }

      id = R.id.question_parentLayout;
      Split2023View questionParentLayout = rootView.findViewById(id);
      if (questionParentLayout == null) {
        break missingId;
      }

      id = R.id.question_sort;
      TextView questionSort = rootView.findViewById(id);
      if (questionSort == null) {
        break missingId;
      }

      id = R.id.question_time_lines;
      View questionTimeLines = rootView.findViewById(id);
      if (questionTimeLines == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; falling through it means every field argument below is
      // non-null.
      id = R.id.question_top_parent;
      NestedScrollView questionTopParent = rootView.findViewById(id);
      if (questionTopParent == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is some other view type,
      // even when all ids were found.
      return new MineFragmentSubjectivePractice2023Binding((RelativeLayout) rootView,
          analysisScoreParent, analysisText, analysisTextAfter, analysisZtTimeParent,
          analysisZtTimeRoot, fspLines1, mfspQaIcon, mfspQaParent, mfspQaPre, mfspQaTv,
          optionParent, questionMaterial, questionMaterialParent, questionMySortPoint,
          questionMySortText, questionMySortTextMid, questionOptionsTab, questionOptionsVp,
          questionParentLayout, questionSort, questionTimeLines, questionTopParent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, of the form package:id/analysis_text for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the NullPointerException message shows
    // which id was absent, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

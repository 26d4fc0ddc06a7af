/*
 * Binds the mine_fragment_practice_ing_material layout to a holder with a RelativeLayout root and
 * eight typed views beneath it. Either inflate overload builds the view tree and passes its root
 * to bind, and bind can also be called on a tree that already exists. bind checks each id in
 * declaration order and throws on the first miss. Otherwise it fills the final fields once through
 * the private constructor.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.SplitView;
import com.pelrolio.minecomponent.R;

public final class MineFragmentPracticeIngMaterialBinding implements ViewBinding {
  /**
   * getRoot returns this with its type narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final TextView materialPracticeCategory;

  @NonNull
  public final TextView materialPracticeMaterial;

  @NonNull
  public final TextView materialPracticeQuestionNum;

  /**
   * rlSbpTitle is a second RelativeLayout found beneath the root and is a different view from
   * rootView, which is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rlSbpTitle;

  /**
   * SplitView comes from the shared widgets library, and bind assigns the lookup result to that
   * type directly.
   */
  @NonNull
  public final SplitView splitView;

  private MineFragmentPracticeIngMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPull, @NonNull ImageView ivTitle, @NonNull ImageView ivTitleLine,
      @NonNull TextView materialPracticeCategory, @NonNull TextView materialPracticeMaterial,
      @NonNull TextView materialPracticeQuestionNum, @NonNull RelativeLayout rlSbpTitle,
      @NonNull SplitView splitView) {
    this.rootView = rootView;
    this.ivPull = ivPull;
    this.ivTitle = ivTitle;
    this.ivTitleLine = ivTitleLine;
    this.materialPracticeCategory = materialPracticeCategory;
    this.materialPracticeMaterial = materialPracticeMaterial;
    this.materialPracticeQuestionNum = materialPracticeQuestionNum;
    this.rlSbpTitle = rlSbpTitle;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentPracticeIngMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentPracticeIngMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. The parent, when given, only
    // supplies LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.mine_fragment_practice_ing_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static MineFragmentPracticeIngMaterialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The success path returns from inside this block, so reaching its end means a lookup returned
    // null.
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

      id = R.id.material_practice_category;
      TextView materialPracticeCategory = rootView.findViewById(id);
      if (materialPracticeCategory == null) {
        break missingId;
      }

      id = R.id.material_practice_material;
      TextView materialPracticeMaterial = rootView.findViewById(id);
      if (materialPracticeMaterial == null) {
        break missingId;
      }

      id = R.id.material_practice_question_num;
      TextView materialPracticeQuestionNum = rootView.findViewById(id);
      if (materialPracticeQuestionNum == null) {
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

      // The cast requires the inflated root itself to be a RelativeLayout.
      return new MineFragmentPracticeIngMaterialBinding((RelativeLayout) rootView, ivPull, ivTitle,
          ivTitleLine, materialPracticeCategory, materialPracticeMaterial,
          materialPracticeQuestionNum, rlSbpTitle, splitView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message. A layout that lacks split_view, after the other seven ids resolve, reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tk_fragment_objective_practice_material layout, with a RelativeLayout root, to four
 * typed views: an ImageView, a LinearLayout, a RelativeLayout and a plain View. Callers get an
 * instance from either inflate overload, which inflates and delegates to bind, or from bind on a
 * view already inflated. bind checks the four ids in order and throws a NullPointerException
 * naming the first missing one.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkFragmentObjectivePracticeMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final LinearLayout objectiveQuestionParent;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  /**
   * Typed as a plain View, so a view of any class with the spilt_bg id satisfies the lookup.
   */
  @NonNull
  public final View spiltBg;

  private TkFragmentObjectivePracticeMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPull, @NonNull LinearLayout objectiveQuestionParent,
      @NonNull RelativeLayout rlSbpTitle, @NonNull View spiltBg) {
    this.rootView = rootView;
    this.ivPull = ivPull;
    this.objectiveQuestionParent = objectiveQuestionParent;
    this.rlSbpTitle = rlSbpTitle;
    this.spiltBg = spiltBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentObjectivePracticeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentObjectivePracticeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters fit that container;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tk_fragment_objective_practice_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentObjectivePracticeMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Suppose iv_pull and objective_question_parent are found but rl_sbp_title is not: id stays
    // R.id.rl_sbp_title, spilt_bg is never searched, and the message names rl_sbp_title.
    missingId: {
      id = R.id.iv_pull;
      ImageView ivPull = rootView.findViewById(id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.objective_question_parent;
      LinearLayout objectiveQuestionParent = rootView.findViewById(id);
      if (objectiveQuestionParent == null) {
        break missingId;
      }

      id = R.id.rl_sbp_title;
      RelativeLayout rlSbpTitle = rootView.findViewById(id);
      if (rlSbpTitle == null) {
        break missingId;
      }

      id = R.id.spilt_bg;
      View spiltBg = rootView.findViewById(id);
      if (spiltBg == null) {
        break missingId;
      }

      // The root cast must succeed, so bind accepts only a RelativeLayout root.
      return new TkFragmentObjectivePracticeMaterialBinding((RelativeLayout) rootView, ivPull,
          objectiveQuestionParent, rlSbpTitle, spiltBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

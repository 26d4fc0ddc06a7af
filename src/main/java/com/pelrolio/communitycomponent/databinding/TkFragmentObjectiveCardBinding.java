/*
 * Binds the tk_fragment_objective_card layout to nineteen typed views under a ConstraintLayout
 * root. Ten views carry the foc prefix. The other nine form three fov groups (indefinite,
 * multiple, single), each made of a container, a RecyclerView and a TextView. An instance comes
 * from either inflate overload or from bind on an existing view; bind searches the ids in a fixed
 * order and calls the private constructor only when all are present. Any absent id ends the lookup
 * with a NullPointerException naming it.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkFragmentObjectiveCardBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot; only bind sets it, by casting its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView focHasAnswerText;

  /**
   * Declared as a plain View, so whatever view class the layout uses for this id is accepted
   * without a type check; focLines1 and focNoAnswerView work the same way.
   */
  @NonNull
  public final View focHasAnswerView;

  @NonNull
  public final View focLines1;

  @NonNull
  public final TextView focNoAnswerText;

  @NonNull
  public final View focNoAnswerView;

  @NonNull
  public final LinearLayout focParent;

  @NonNull
  public final LinearLayout focQuestionLayout;

  @NonNull
  public final NestedScrollView focScroll;

  @NonNull
  public final TextView focSubmit;

  @NonNull
  public final LinearLayout focSubmitLayout;

  /**
   * Three sibling groups follow, each a container, a RecyclerView and a TextView. The single
   * group's container is a ConstraintLayout while the other two are LinearLayouts, so the XML and
   * these field types must agree or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fovIndefiniteLayout;

  @NonNull
  public final RecyclerView fovIndefiniteRv;

  @NonNull
  public final TextView fovIndefiniteText;

  @NonNull
  public final LinearLayout fovMultipleLayout;

  @NonNull
  public final RecyclerView fovMultipleRv;

  @NonNull
  public final TextView fovMultipleText;

  @NonNull
  public final ConstraintLayout fovSingleLayout;

  @NonNull
  public final RecyclerView fovSingleRv;

  @NonNull
  public final TextView fovSingleText;

  /**
   * The twenty parameters arrive in the order bind looked them up, root first. Swapping two of the
   * same type would still compile but would bind the wrong views.
   */
  private TkFragmentObjectiveCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView focHasAnswerText, @NonNull View focHasAnswerView, @NonNull View focLines1,
      @NonNull TextView focNoAnswerText, @NonNull View focNoAnswerView,
      @NonNull LinearLayout focParent, @NonNull LinearLayout focQuestionLayout,
      @NonNull NestedScrollView focScroll, @NonNull TextView focSubmit,
      @NonNull LinearLayout focSubmitLayout, @NonNull LinearLayout fovIndefiniteLayout,
      @NonNull RecyclerView fovIndefiniteRv, @NonNull TextView fovIndefiniteText,
      @NonNull LinearLayout fovMultipleLayout, @NonNull RecyclerView fovMultipleRv,
      @NonNull TextView fovMultipleText, @NonNull ConstraintLayout fovSingleLayout,
      @NonNull RecyclerView fovSingleRv, @NonNull TextView fovSingleText) {
    this.rootView = rootView;
    this.focHasAnswerText = focHasAnswerText;
    this.focHasAnswerView = focHasAnswerView;
    this.focLines1 = focLines1;
    this.focNoAnswerText = focNoAnswerText;
    this.focNoAnswerView = focNoAnswerView;
    this.focParent = focParent;
    this.focQuestionLayout = focQuestionLayout;
    this.focScroll = focScroll;
    this.focSubmit = focSubmit;
    this.focSubmitLayout = focSubmitLayout;
    this.fovIndefiniteLayout = fovIndefiniteLayout;
    this.fovIndefiniteRv = fovIndefiniteRv;
    this.fovIndefiniteText = fovIndefiniteText;
    this.fovMultipleLayout = fovMultipleLayout;
    this.fovMultipleRv = fovMultipleRv;
    this.fovMultipleText = fovMultipleText;
    this.fovSingleLayout = fovSingleLayout;
    this.fovSingleRv = fovSingleRv;
    this.fovSingleText = fovSingleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentObjectiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root tag are not resolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentObjectiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build the root's layout parameters
    // for that container without adding it. The attach happens in the next step and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.tk_fragment_objective_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentObjectiveCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null. Suppose every foc view is present but
    // fov_indefinite_layout is absent: the eleventh lookup breaks, id is
    // R.id.fov_indefinite_layout, and the eight remaining fov lookups are skipped.
    missingId: {
      id = R.id.foc_has_answer_text;
      // A view with this id but another class throws ClassCastException at the assignment, because
      // findViewById returns whatever type the caller expects without checking it.
      TextView focHasAnswerText = rootView.findViewById(id);
      if (focHasAnswerText == null) {
        break missingId;
      }

      id = R.id.foc_has_answer_view;
      View focHasAnswerView = rootView.findViewById(id);
      if (focHasAnswerView == null) {
        break missingId;
      }

      id = R.id.foc_lines_1;
      View focLines1 = rootView.findViewById(id);
      if (focLines1 == null) {
        break missingId;
      }

      id = R.id.foc_no_answer_text;
      TextView focNoAnswerText = rootView.findViewById(id);
      if (focNoAnswerText == null) {
        break missingId;
      }

      id = R.id.foc_no_answer_view;
      View focNoAnswerView = rootView.findViewById(id);
      if (focNoAnswerView == null) {
        break missingId;
      }

      id = R.id.foc_parent;
      LinearLayout focParent = rootView.findViewById(id);
      if (focParent == null) {
        break missingId;
      }

      id = R.id.foc_question_layout;
      LinearLayout focQuestionLayout = rootView.findViewById(id);
      if (focQuestionLayout == null) {
        break missingId;
      }

      id = R.id.foc_scroll;
      NestedScrollView focScroll = rootView.findViewById(id);
      if (focScroll == null) {
        break missingId;
      }

      id = R.id.foc_submit;
      TextView focSubmit = rootView.findViewById(id);
      if (focSubmit == null) {
        break missingId;
      }

      id = R.id.foc_submit_layout;
      LinearLayout focSubmitLayout = rootView.findViewById(id);
      if (focSubmitLayout == null) {
        break missingId;
      }

      id = R.id.fov_indefinite_layout;
      LinearLayout fovIndefiniteLayout = rootView.findViewById(id);
      if (fovIndefiniteLayout == null) {
        break missingId;
      }

      id = R.id.fov_indefinite_rv;
      RecyclerView fovIndefiniteRv = rootView.findViewById(id);
      if (fovIndefiniteRv == null) {
        break missingId;
      }

      id = R.id.fov_indefinite_text;
      TextView fovIndefiniteText = rootView.findViewById(id);
      if (fovIndefiniteText == null) {
        break missingId;
      }

      id = R.id.fov_multiple_layout;
      LinearLayout fovMultipleLayout = rootView.findViewById(id);
      if (fovMultipleLayout == null) {
        break missingId;
      }

      id = R.id.fov_multiple_rv;
      RecyclerView fovMultipleRv = rootView.findViewById(id);
      if (fovMultipleRv == null) {
        break missingId;
      }

      id = R.id.fov_multiple_text;
      TextView fovMultipleText = rootView.findViewById(id);
      if (fovMultipleText == null) {
        break missingId;
      }

      id = R.id.fov_single_layout;
      // Must be a ConstraintLayout, unlike the other two fov containers, which are looked up as
      // LinearLayout.
      ConstraintLayout fovSingleLayout = rootView.findViewById(id);
      if (fovSingleLayout == null) {
        break missingId;
      }

      id = R.id.fov_single_rv;
      RecyclerView fovSingleRv = rootView.findViewById(id);
      if (fovSingleRv == null) {
        break missingId;
      }

      id = R.id.fov_single_text;
      TextView fovSingleText = rootView.findViewById(id);
      if (fovSingleText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the ConstraintLayout cast fails if bind
      // was given a different root type.
      return new TkFragmentObjectiveCardBinding((ConstraintLayout) rootView, focHasAnswerText,
          focHasAnswerView, focLines1, focNoAnswerText, focNoAnswerView, focParent,
          focQuestionLayout, focScroll, focSubmit, focSubmitLayout, fovIndefiniteLayout,
          fovIndefiniteRv, fovIndefiniteText, fovMultipleLayout, fovMultipleRv, fovMultipleText,
          fovSingleLayout, fovSingleRv, fovSingleText);
    }
    // Runs only after a break; getResourceName turns the int id into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

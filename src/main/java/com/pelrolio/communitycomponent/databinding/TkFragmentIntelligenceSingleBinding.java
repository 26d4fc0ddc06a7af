/*
 * Binds the views of the tk_fragment_intelligence_single layout to typed, non-null fields so
 * callers can reach them without their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. Bind finds 22 views by id below that root in a fixed order and
 * passes them, with the root, to the private constructor. If any lookup comes back null, bind
 * stops at that id and throws instead of returning a partial binding. After construction the
 * object only holds references; it keeps no other state and does no work of its own.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.view.CustomRadioGroupFlowLayout;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * every instance has passed all of bind's null checks.
 */
public final class TkFragmentIntelligenceSingleBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view, returned by getRoot; bind casts it to RelativeLayout,
   * so it must be that type or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bind looks up the three radio buttons, the RadioGroup and the label in the next fields
   * independently; it does not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton inteQuestionNum20;

  @NonNull
  public final RadioButton inteQuestionNum30;

  @NonNull
  public final RadioButton inteQuestionNum50;

  @NonNull
  public final RadioGroup inteQuestionNumRg;

  @NonNull
  public final TextView inteQuestionNumText;

  @NonNull
  public final CheckBox inteQuestionSourceMn;

  @NonNull
  public final TextView inteQuestionSourceText;

  @NonNull
  public final CheckBox inteQuestionSourceZt;

  @NonNull
  public final CheckBox inteQuestionSourceZx;

  @NonNull
  public final RadioButton inteQuestionSubjectsLl;

  @NonNull
  public final RadioButton inteQuestionSubjectsMf;

  @NonNull
  public final RadioButton inteQuestionSubjectsMs;

  /**
   * The field is declared as the module's CustomRadioGroupFlowLayout, so the view with this id
   * must be that class or a subclass, or the lookup in bind fails.
   */
  @NonNull
  public final CustomRadioGroupFlowLayout inteQuestionSubjectsRg;

  @NonNull
  public final RadioButton inteQuestionSubjectsSg;

  @NonNull
  public final RadioButton inteQuestionSubjectsSj;

  @NonNull
  public final TextView inteQuestionSubjectsText;

  @NonNull
  public final RadioButton inteQuestionSubjectsXf;

  @NonNull
  public final RadioButton inteQuestionSubjectsXs;

  @NonNull
  public final RadioButton inteQuestionSubjectsXz;

  /**
   * The field is typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View inteSingleLine1;

  @NonNull
  public final AppCompatImageView intelligenceSingleIcon;

  @NonNull
  public final FontTextView intelligenceSingleText;

  private TkFragmentIntelligenceSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton inteQuestionNum20, @NonNull RadioButton inteQuestionNum30,
      @NonNull RadioButton inteQuestionNum50, @NonNull RadioGroup inteQuestionNumRg,
      @NonNull TextView inteQuestionNumText, @NonNull CheckBox inteQuestionSourceMn,
      @NonNull TextView inteQuestionSourceText, @NonNull CheckBox inteQuestionSourceZt,
      @NonNull CheckBox inteQuestionSourceZx, @NonNull RadioButton inteQuestionSubjectsLl,
      @NonNull RadioButton inteQuestionSubjectsMf, @NonNull RadioButton inteQuestionSubjectsMs,
      @NonNull CustomRadioGroupFlowLayout inteQuestionSubjectsRg,
      @NonNull RadioButton inteQuestionSubjectsSg, @NonNull RadioButton inteQuestionSubjectsSj,
      @NonNull TextView inteQuestionSubjectsText, @NonNull RadioButton inteQuestionSubjectsXf,
      @NonNull RadioButton inteQuestionSubjectsXs, @NonNull RadioButton inteQuestionSubjectsXz,
      @NonNull View inteSingleLine1, @NonNull AppCompatImageView intelligenceSingleIcon,
      @NonNull FontTextView intelligenceSingleText) {
    this.rootView = rootView;
    this.inteQuestionNum20 = inteQuestionNum20;
    this.inteQuestionNum30 = inteQuestionNum30;
    this.inteQuestionNum50 = inteQuestionNum50;
    this.inteQuestionNumRg = inteQuestionNumRg;
    this.inteQuestionNumText = inteQuestionNumText;
    this.inteQuestionSourceMn = inteQuestionSourceMn;
    this.inteQuestionSourceText = inteQuestionSourceText;
    this.inteQuestionSourceZt = inteQuestionSourceZt;
    this.inteQuestionSourceZx = inteQuestionSourceZx;
    this.inteQuestionSubjectsLl = inteQuestionSubjectsLl;
    this.inteQuestionSubjectsMf = inteQuestionSubjectsMf;
    this.inteQuestionSubjectsMs = inteQuestionSubjectsMs;
    this.inteQuestionSubjectsRg = inteQuestionSubjectsRg;
    this.inteQuestionSubjectsSg = inteQuestionSubjectsSg;
    this.inteQuestionSubjectsSj = inteQuestionSubjectsSj;
    this.inteQuestionSubjectsText = inteQuestionSubjectsText;
    this.inteQuestionSubjectsXf = inteQuestionSubjectsXf;
    this.inteQuestionSubjectsXs = inteQuestionSubjectsXs;
    this.inteQuestionSubjectsXz = inteQuestionSubjectsXz;
    this.inteSingleLine1 = inteSingleLine1;
    this.intelligenceSingleIcon = intelligenceSingleIcon;
    this.intelligenceSingleText = intelligenceSingleText;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout to match the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout parameters from, so layout_*
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static TkFragmentIntelligenceSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentIntelligenceSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters fit it. Because attachToRoot is false,
    // the inflater returns the layout root itself rather than the parent; attaching, if wanted,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.tk_fragment_intelligence_single, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the required ids, not only one inflated here, so callers
   * can bind a view they inflated themselves.
   */
  @NonNull
  public static TkFragmentIntelligenceSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break inside this block skips the return and falls through to the exception below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.inte_question_num_20;
      // findViewById searches rootView itself and then its descendants and returns the first
      // match, so if an id is duplicated the binding gets whichever view that search reaches
      // first.
      RadioButton inteQuestionNum20 = rootView.findViewById(id);
      if (inteQuestionNum20 == null) {
        break missingId;
      }

      id = R.id.inte_question_num_30;
      RadioButton inteQuestionNum30 = rootView.findViewById(id);
      if (inteQuestionNum30 == null) {
        break missingId;
      }

      id = R.id.inte_question_num_50;
      RadioButton inteQuestionNum50 = rootView.findViewById(id);
      if (inteQuestionNum50 == null) {
        break missingId;
      }

      id = R.id.inte_question_num_rg;
      RadioGroup inteQuestionNumRg = rootView.findViewById(id);
      if (inteQuestionNumRg == null) {
        break missingId;
      }

      id = R.id.inte_question_num_text;
      TextView inteQuestionNumText = rootView.findViewById(id);
      if (inteQuestionNumText == null) {
        break missingId;
      }

      id = R.id.inte_question_source_mn;
      CheckBox inteQuestionSourceMn = rootView.findViewById(id);
      if (inteQuestionSourceMn == null) {
        break missingId;
      }

      id = R.id.inte_question_source_text;
      TextView inteQuestionSourceText = rootView.findViewById(id);
      if (inteQuestionSourceText == null) {
        break missingId;
      }

      id = R.id.inte_question_source_zt;
      CheckBox inteQuestionSourceZt = rootView.findViewById(id);
      if (inteQuestionSourceZt == null) {
        break missingId;
      }

      id = R.id.inte_question_source_zx;
      CheckBox inteQuestionSourceZx = rootView.findViewById(id);
      if (inteQuestionSourceZx == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_ll;
      RadioButton inteQuestionSubjectsLl = rootView.findViewById(id);
      if (inteQuestionSubjectsLl == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_mf;
      RadioButton inteQuestionSubjectsMf = rootView.findViewById(id);
      if (inteQuestionSubjectsMf == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_ms;
      RadioButton inteQuestionSubjectsMs = rootView.findViewById(id);
      if (inteQuestionSubjectsMs == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_rg;
      // The generic findViewById casts its result to the variable's type, so a view of another
      // class under this id throws ClassCastException here rather than reaching the null check.
      CustomRadioGroupFlowLayout inteQuestionSubjectsRg = rootView.findViewById(id);
      if (inteQuestionSubjectsRg == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_sg;
      RadioButton inteQuestionSubjectsSg = rootView.findViewById(id);
      if (inteQuestionSubjectsSg == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_sj;
      RadioButton inteQuestionSubjectsSj = rootView.findViewById(id);
      if (inteQuestionSubjectsSj == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_text;
      TextView inteQuestionSubjectsText = rootView.findViewById(id);
      if (inteQuestionSubjectsText == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_xf;
      RadioButton inteQuestionSubjectsXf = rootView.findViewById(id);
      if (inteQuestionSubjectsXf == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_xs;
      RadioButton inteQuestionSubjectsXs = rootView.findViewById(id);
      if (inteQuestionSubjectsXs == null) {
        break missingId;
      }

      id = R.id.inte_question_subjects_xz;
      RadioButton inteQuestionSubjectsXz = rootView.findViewById(id);
      if (inteQuestionSubjectsXz == null) {
        break missingId;
      }

      id = R.id.inte_single_line_1;
      View inteSingleLine1 = rootView.findViewById(id);
      if (inteSingleLine1 == null) {
        break missingId;
      }

      id = R.id.intelligence_single_icon;
      AppCompatImageView intelligenceSingleIcon = rootView.findViewById(id);
      if (intelligenceSingleIcon == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds is every one of the 22 views known to be
      // non-null.
      id = R.id.intelligence_single_text;
      FontTextView intelligenceSingleText = rootView.findViewById(id);
      if (intelligenceSingleText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root throws
      // ClassCastException even when all 22 views were found.
      return new TkFragmentIntelligenceSingleBinding((RelativeLayout) rootView, inteQuestionNum20,
          inteQuestionNum30, inteQuestionNum50, inteQuestionNumRg, inteQuestionNumText,
          inteQuestionSourceMn, inteQuestionSourceText, inteQuestionSourceZt, inteQuestionSourceZx,
          inteQuestionSubjectsLl, inteQuestionSubjectsMf, inteQuestionSubjectsMs,
          inteQuestionSubjectsRg, inteQuestionSubjectsSg, inteQuestionSubjectsSj,
          inteQuestionSubjectsText, inteQuestionSubjectsXf, inteQuestionSubjectsXs,
          inteQuestionSubjectsXz, inteSingleLine1, intelligenceSingleIcon, intelligenceSingleText);
    }
    // Turns the failed numeric id into its full resource name. For example, if
    // inte_question_num_30 is absent, the message ends with a name of the form
    // package:id/inte_question_num_30. Only the first missing id is reported, since the lookups
    // stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the mine_activity_object_answer_report_2023 layout, whose root is a LinearLayout, and
 * exposes thirty required descendant views as public final fields: text views, linear layouts, a
 * NestedScrollView and several views kept as plain View. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass the root to bind. bind searches for each view
 * by ID in a fixed order that follows the field order. The first ID it cannot find stops the
 * search and is named in a NullPointerException. When every lookup succeeds, bind passes all
 * thirty views to the private constructor, which stores each once.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityObjectAnswerReport2023Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aoarQuestionCard;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View aoarQuestionPre;

  @NonNull
  public final LinearLayout maoarBtnParent;

  /**
   * The six line views are plain View fields, which bind looks up in order from 1 to 6.
   */
  @NonNull
  public final View maoarLines1;

  @NonNull
  public final View maoarLines2;

  @NonNull
  public final View maoarLines3;

  @NonNull
  public final View maoarLines4;

  @NonNull
  public final View maoarLines5;

  @NonNull
  public final View maoarLines6;

  /**
   * A descendant found by ID, not the root; getRoot returns the outer LinearLayout, so this
   * NestedScrollView is reachable only through this field.
   */
  @NonNull
  public final NestedScrollView maoarRoot;

  /**
   * The three maoar_tip views are plain View, unlike the three maoar_tip_txt fields below, which
   * are TextView.
   */
  @NonNull
  public final View maoarTip1;

  @NonNull
  public final View maoarTip2;

  @NonNull
  public final View maoarTip3;

  @NonNull
  public final TextView maoarTipTxt1;

  @NonNull
  public final TextView maoarTipTxt2;

  @NonNull
  public final TextView maoarTipTxt3;

  @NonNull
  public final TextView reportAnalyzeAll;

  @NonNull
  public final TextView reportAnalyzeError;

  @NonNull
  public final LinearLayout reportQuestionParent;

  @NonNull
  public final TextView reportRound1Text;

  @NonNull
  public final TextView reportRound2Text;

  @NonNull
  public final TextView reportRound3Text;

  @NonNull
  public final LinearLayout reportRoundLayout;

  @NonNull
  public final TextView reportSubmitTime;

  @NonNull
  public final TextView reportSubmitTimeTip1;

  @NonNull
  public final TextView reportSubmitUseTime;

  @NonNull
  public final TextView reportUseTime;

  @NonNull
  public final TextView tvUseRoundTip1;

  @NonNull
  public final TextView tvUseRoundTip2;

  @NonNull
  public final TextView tvUseRoundTip3;

  /**
   * Parameters must stay in the same order as the arguments bind passes. Many share the type View
   * or TextView, so swapping two of them would still compile but store each view in the wrong
   * field.
   */
  private MineActivityObjectAnswerReport2023Binding(@NonNull LinearLayout rootView,
      @NonNull TextView aoarQuestionCard, @NonNull View aoarQuestionPre,
      @NonNull LinearLayout maoarBtnParent, @NonNull View maoarLines1, @NonNull View maoarLines2,
      @NonNull View maoarLines3, @NonNull View maoarLines4, @NonNull View maoarLines5,
      @NonNull View maoarLines6, @NonNull NestedScrollView maoarRoot, @NonNull View maoarTip1,
      @NonNull View maoarTip2, @NonNull View maoarTip3, @NonNull TextView maoarTipTxt1,
      @NonNull TextView maoarTipTxt2, @NonNull TextView maoarTipTxt3,
      @NonNull TextView reportAnalyzeAll, @NonNull TextView reportAnalyzeError,
      @NonNull LinearLayout reportQuestionParent, @NonNull TextView reportRound1Text,
      @NonNull TextView reportRound2Text, @NonNull TextView reportRound3Text,
      @NonNull LinearLayout reportRoundLayout, @NonNull TextView reportSubmitTime,
      @NonNull TextView reportSubmitTimeTip1, @NonNull TextView reportSubmitUseTime,
      @NonNull TextView reportUseTime, @NonNull TextView tvUseRoundTip1,
      @NonNull TextView tvUseRoundTip2, @NonNull TextView tvUseRoundTip3) {
    this.rootView = rootView;
    this.aoarQuestionCard = aoarQuestionCard;
    this.aoarQuestionPre = aoarQuestionPre;
    this.maoarBtnParent = maoarBtnParent;
    this.maoarLines1 = maoarLines1;
    this.maoarLines2 = maoarLines2;
    this.maoarLines3 = maoarLines3;
    this.maoarLines4 = maoarLines4;
    this.maoarLines5 = maoarLines5;
    this.maoarLines6 = maoarLines6;
    this.maoarRoot = maoarRoot;
    this.maoarTip1 = maoarTip1;
    this.maoarTip2 = maoarTip2;
    this.maoarTip3 = maoarTip3;
    this.maoarTipTxt1 = maoarTipTxt1;
    this.maoarTipTxt2 = maoarTipTxt2;
    this.maoarTipTxt3 = maoarTipTxt3;
    this.reportAnalyzeAll = reportAnalyzeAll;
    this.reportAnalyzeError = reportAnalyzeError;
    this.reportQuestionParent = reportQuestionParent;
    this.reportRound1Text = reportRound1Text;
    this.reportRound2Text = reportRound2Text;
    this.reportRound3Text = reportRound3Text;
    this.reportRoundLayout = reportRoundLayout;
    this.reportSubmitTime = reportSubmitTime;
    this.reportSubmitTimeTip1 = reportSubmitTimeTip1;
    this.reportSubmitUseTime = reportSubmitUseTime;
    this.reportUseTime = reportUseTime;
    this.tvUseRoundTip1 = tvUseRoundTip1;
    this.tvUseRoundTip2 = tvUseRoundTip2;
    this.tvUseRoundTip3 = tvUseRoundTip3;
  }

  /**
   * Returns the outer LinearLayout that bind received, under which every field's view was found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityObjectAnswerReport2023Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result gets no parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityObjectAnswerReport2023Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout parameters, and
    // the addView below attaches when asked.
    View root = inflater.inflate(R.layout.mine_activity_object_answer_report_2023, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityObjectAnswerReport2023Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the ID that found nothing. For
    // example, if maoar_root is the first absent view, the nine lookups before it succeed, id
    // equals R.id.maoar_root, and the twenty later views are never searched.
    missingId: {
      id = R.id.aoar_question_card;
      TextView aoarQuestionCard = (TextView) rootView.findViewById(id);
      if (aoarQuestionCard == null) {
        break missingId;
      }

      id = R.id.aoar_question_pre;
      // No cast here, so any view type with this ID passes; only its absence breaks out.
      View aoarQuestionPre = rootView.findViewById(id);
      if (aoarQuestionPre == null) {
        break missingId;
      }

      id = R.id.maoar_btn_parent;
      LinearLayout maoarBtnParent = (LinearLayout) rootView.findViewById(id);
      if (maoarBtnParent == null) {
        break missingId;
      }

      id = R.id.maoar_lines_1;
      View maoarLines1 = rootView.findViewById(id);
      if (maoarLines1 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_2;
      View maoarLines2 = rootView.findViewById(id);
      if (maoarLines2 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_3;
      View maoarLines3 = rootView.findViewById(id);
      if (maoarLines3 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_4;
      View maoarLines4 = rootView.findViewById(id);
      if (maoarLines4 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_5;
      View maoarLines5 = rootView.findViewById(id);
      if (maoarLines5 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_6;
      View maoarLines6 = rootView.findViewById(id);
      if (maoarLines6 == null) {
        break missingId;
      }

      id = R.id.maoar_root;
      // A view with this ID of another type throws ClassCastException here, which does not go
      // through the missing-ID path.
      NestedScrollView maoarRoot = (NestedScrollView) rootView.findViewById(id);
      if (maoarRoot == null) {
        break missingId;
      }

      id = R.id.maoar_tip_1;
      View maoarTip1 = rootView.findViewById(id);
      if (maoarTip1 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_2;
      View maoarTip2 = rootView.findViewById(id);
      if (maoarTip2 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_3;
      View maoarTip3 = rootView.findViewById(id);
      if (maoarTip3 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_1;
      TextView maoarTipTxt1 = (TextView) rootView.findViewById(id);
      if (maoarTipTxt1 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_2;
      TextView maoarTipTxt2 = (TextView) rootView.findViewById(id);
      if (maoarTipTxt2 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_3;
      TextView maoarTipTxt3 = (TextView) rootView.findViewById(id);
      if (maoarTipTxt3 == null) {
        break missingId;
      }

      id = R.id.report_analyze_all;
      TextView reportAnalyzeAll = (TextView) rootView.findViewById(id);
      if (reportAnalyzeAll == null) {
        break missingId;
      }

      id = R.id.report_analyze_error;
      TextView reportAnalyzeError = (TextView) rootView.findViewById(id);
      if (reportAnalyzeError == null) {
        break missingId;
      }

      id = R.id.report_question_parent;
      LinearLayout reportQuestionParent = (LinearLayout) rootView.findViewById(id);
      if (reportQuestionParent == null) {
        break missingId;
      }

      // The rounds are searched from 1 to 3; if only round 2 is absent, round 1 has already been
      // found and the message names report_round_2_text.
      id = R.id.report_round_1_text;
      TextView reportRound1Text = (TextView) rootView.findViewById(id);
      if (reportRound1Text == null) {
        break missingId;
      }

      id = R.id.report_round_2_text;
      TextView reportRound2Text = (TextView) rootView.findViewById(id);
      if (reportRound2Text == null) {
        break missingId;
      }

      id = R.id.report_round_3_text;
      TextView reportRound3Text = (TextView) rootView.findViewById(id);
      if (reportRound3Text == null) {
        break missingId;
      }

      id = R.id.report_round_layout;
      LinearLayout reportRoundLayout = (LinearLayout) rootView.findViewById(id);
      if (reportRoundLayout == null) {
        break missingId;
      }

      id = R.id.report_submit_time;
      TextView reportSubmitTime = (TextView) rootView.findViewById(id);
      if (reportSubmitTime == null) {
        break missingId;
      }

      id = R.id.report_submit_time_tip1;
      TextView reportSubmitTimeTip1 = (TextView) rootView.findViewById(id);
      if (reportSubmitTimeTip1 == null) {
        break missingId;
      }

      id = R.id.report_submit_use_time;
      TextView reportSubmitUseTime = (TextView) rootView.findViewById(id);
      if (reportSubmitUseTime == null) {
        break missingId;
      }

      id = R.id.report_use_time;
      TextView reportUseTime = (TextView) rootView.findViewById(id);
      if (reportUseTime == null) {
        break missingId;
      }

      id = R.id.tv_use_round_tip1;
      TextView tvUseRoundTip1 = (TextView) rootView.findViewById(id);
      if (tvUseRoundTip1 == null) {
        break missingId;
      }

      id = R.id.tv_use_round_tip2;
      TextView tvUseRoundTip2 = (TextView) rootView.findViewById(id);
      if (tvUseRoundTip2 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty views were found
      // and every @NonNull field gets a real view.
      id = R.id.tv_use_round_tip3;
      TextView tvUseRoundTip3 = (TextView) rootView.findViewById(id);
      if (tvUseRoundTip3 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new MineActivityObjectAnswerReport2023Binding((LinearLayout) rootView, aoarQuestionCard,
          aoarQuestionPre, maoarBtnParent, maoarLines1, maoarLines2, maoarLines3, maoarLines4,
          maoarLines5, maoarLines6, maoarRoot, maoarTip1, maoarTip2, maoarTip3, maoarTipTxt1,
          maoarTipTxt2, maoarTipTxt3, reportAnalyzeAll, reportAnalyzeError, reportQuestionParent,
          reportRound1Text, reportRound2Text, reportRound3Text, reportRoundLayout, reportSubmitTime,
          reportSubmitTimeTip1, reportSubmitUseTime, reportUseTime, tvUseRoundTip1, tvUseRoundTip2,
          tvUseRoundTip3);
    }
    // The numeric ID is turned into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the mine_activity_object_answer_report layout to typed public fields. Either
 * inflate builds the view tree from that layout, optionally attaches it to a parent, and then
 * passes the root to bind. bind looks up eighteen child views by id in a fixed order and stops at
 * the first one that is absent. Only when all eighteen are found does it call the private
 * constructor, which stores each reference once in a final field. An instance is therefore a fixed
 * set of references into one tree, and getRoot returns that tree's root.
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
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityObjectAnswerReportBinding implements ViewBinding {
  /**
   * This holds the view given to bind, cast to LinearLayout there. getRoot returns this same
   * instance; it does not look the root up again.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportAnalyzeAll;

  @NonNull
  public final TextView reportAnalyzeError;

  @NonNull
  public final TextView reportQuestionNum;

  @NonNull
  public final LinearLayout reportQuestionParent;

  @NonNull
  public final TextView reportQuestionScore;

  /**
   * Each RelativeLayout round field has a TextView field with the same number (report_round_N and
   * report_round_N_text). bind finds every id separately, so nothing here checks that a text view
   * sits inside its round layout.
   */
  @NonNull
  public final RelativeLayout reportRound1;

  @NonNull
  public final TextView reportRound1Text;

  @NonNull
  public final RelativeLayout reportRound2;

  @NonNull
  public final TextView reportRound2Text;

  @NonNull
  public final RelativeLayout reportRound3;

  @NonNull
  public final TextView reportRound3Text;

  @NonNull
  public final ConstraintLayout reportRoundLayout;

  @NonNull
  public final TextView reportSubmitTime;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final TextView reportUseTime;

  @NonNull
  public final TextView tvUseRoundTip1;

  @NonNull
  public final TextView tvUseRoundTip2;

  @NonNull
  public final TextView tvUseRoundTip3;

  private MineActivityObjectAnswerReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportAnalyzeAll, @NonNull TextView reportAnalyzeError,
      @NonNull TextView reportQuestionNum, @NonNull LinearLayout reportQuestionParent,
      @NonNull TextView reportQuestionScore, @NonNull RelativeLayout reportRound1,
      @NonNull TextView reportRound1Text, @NonNull RelativeLayout reportRound2,
      @NonNull TextView reportRound2Text, @NonNull RelativeLayout reportRound3,
      @NonNull TextView reportRound3Text, @NonNull ConstraintLayout reportRoundLayout,
      @NonNull TextView reportSubmitTime, @NonNull TextView reportTitle,
      @NonNull TextView reportUseTime, @NonNull TextView tvUseRoundTip1,
      @NonNull TextView tvUseRoundTip2, @NonNull TextView tvUseRoundTip3) {
    this.rootView = rootView;
    this.reportAnalyzeAll = reportAnalyzeAll;
    this.reportAnalyzeError = reportAnalyzeError;
    this.reportQuestionNum = reportQuestionNum;
    this.reportQuestionParent = reportQuestionParent;
    this.reportQuestionScore = reportQuestionScore;
    this.reportRound1 = reportRound1;
    this.reportRound1Text = reportRound1Text;
    this.reportRound2 = reportRound2;
    this.reportRound2Text = reportRound2Text;
    this.reportRound3 = reportRound3;
    this.reportRound3Text = reportRound3Text;
    this.reportRoundLayout = reportRoundLayout;
    this.reportSubmitTime = reportSubmitTime;
    this.reportTitle = reportTitle;
    this.reportUseTime = reportUseTime;
    this.tvUseRoundTip1 = tvUseRoundTip1;
    this.tvUseRoundTip2 = tvUseRoundTip2;
    this.tvUseRoundTip3 = tvUseRoundTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityObjectAnswerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML get no LayoutParams. Use the
    // three-argument form when the view will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityObjectAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it. Attach is always
    // false here, so any attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.mine_activity_object_answer_report, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException. A
    // caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If bind then throws for a missing view, the root stays attached to
    // the parent.
    return bind(root);
  }

  /**
   * bind accepts any existing tree, not only one built by inflate. findViewById matches the root
   * itself or a descendant and takes the first view it finds for each id.
   */
  @NonNull
  public static MineActivityObjectAnswerReportBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The lookups run in this order and stop at the first null, so only one missing id is ever
    // reported. For example, if report_title and report_use_time are both absent, the error names
    // report_title because it is checked first.
    missingId: {
      id = R.id.report_analyze_all;
      // findViewById infers its type from the variable. A view of another class at this id throws
      // ClassCastException here instead of producing null.
      TextView reportAnalyzeAll = rootView.findViewById(id);
      if (reportAnalyzeAll == null) {
        break missingId;
      }

      id = R.id.report_analyze_error;
      TextView reportAnalyzeError = rootView.findViewById(id);
      if (reportAnalyzeError == null) {
        break missingId;
      }

      id = R.id.report_question_num;
      TextView reportQuestionNum = rootView.findViewById(id);
      if (reportQuestionNum == null) {
        break missingId;
      }

      id = R.id.report_question_parent;
      LinearLayout reportQuestionParent = rootView.findViewById(id);
      if (reportQuestionParent == null) {
        break missingId;
      }

      id = R.id.report_question_score;
      TextView reportQuestionScore = rootView.findViewById(id);
      if (reportQuestionScore == null) {
        break missingId;
      }

      id = R.id.report_round_1;
      RelativeLayout reportRound1 = rootView.findViewById(id);
      if (reportRound1 == null) {
        break missingId;
      }

      id = R.id.report_round_1_text;
      TextView reportRound1Text = rootView.findViewById(id);
      if (reportRound1Text == null) {
        break missingId;
      }

      id = R.id.report_round_2;
      RelativeLayout reportRound2 = rootView.findViewById(id);
      if (reportRound2 == null) {
        break missingId;
      }

      id = R.id.report_round_2_text;
      TextView reportRound2Text = rootView.findViewById(id);
      if (reportRound2Text == null) {
        break missingId;
      }

      id = R.id.report_round_3;
      RelativeLayout reportRound3 = rootView.findViewById(id);
      if (reportRound3 == null) {
        break missingId;
      }

      id = R.id.report_round_3_text;
      TextView reportRound3Text = rootView.findViewById(id);
      if (reportRound3Text == null) {
        break missingId;
      }

      id = R.id.report_round_layout;
      ConstraintLayout reportRoundLayout = rootView.findViewById(id);
      if (reportRoundLayout == null) {
        break missingId;
      }

      id = R.id.report_submit_time;
      TextView reportSubmitTime = rootView.findViewById(id);
      if (reportSubmitTime == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = rootView.findViewById(id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.report_use_time;
      TextView reportUseTime = rootView.findViewById(id);
      if (reportUseTime == null) {
        break missingId;
      }

      id = R.id.tv_use_round_tip1;
      TextView tvUseRoundTip1 = rootView.findViewById(id);
      if (tvUseRoundTip1 == null) {
        break missingId;
      }

      id = R.id.tv_use_round_tip2;
      TextView tvUseRoundTip2 = rootView.findViewById(id);
      if (tvUseRoundTip2 == null) {
        break missingId;
      }

      id = R.id.tv_use_round_tip3;
      TextView tvUseRoundTip3 = rootView.findViewById(id);
      if (tvUseRoundTip3 == null) {
        break missingId;
      }

      // At this point all eighteen views were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout, and that check happens only after every lookup has
      // succeeded.
      return new MineActivityObjectAnswerReportBinding((LinearLayout) rootView, reportAnalyzeAll,
          reportAnalyzeError, reportQuestionNum, reportQuestionParent, reportQuestionScore,
          reportRound1, reportRound1Text, reportRound2, reportRound2Text, reportRound3,
          reportRound3Text, reportRoundLayout, reportSubmitTime, reportTitle, reportUseTime,
          tvUseRoundTip1, tvUseRoundTip2, tvUseRoundTip3);
    }
    // getResourceName turns the numeric id into a "package:type/name" string. For example, a
    // missing report_analyze_error gives a message ending in ":id/report_analyze_error".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning null or a partly filled binding, which matches its
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

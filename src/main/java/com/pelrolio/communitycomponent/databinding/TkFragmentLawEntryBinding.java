/*
 * Binds the views of the tk_fragment_law_entry layout to 15 typed, non-null fields. The inflate
 * overloads create the view tree and pass its root to bind. Bind looks up each id below that root
 * in a fixed order and hands the results to the private constructor. The first null lookup aborts
 * bind with an exception naming that id, so no partly filled binding is ever returned.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has been
 * checked non-null.
 */
public final class TkFragmentLawEntryBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout llAnalysisParent;

  @NonNull
  public final LinearLayout llInputParent;

  @NonNull
  public final TextView notesDelete;

  @NonNull
  public final LinearLayout parentBg;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * This view is looked up by its own id, separately from the root. findViewById also checks the
   * root itself, so the two can be the same view only if the root carries this id.
   */
  @NonNull
  public final RelativeLayout rlEditParent;

  @NonNull
  public final Button tkBtnLawInputText;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnalysisTip;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesTip;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor keeps the references as given. All fields are final, so the binding always
   * points at the views found when it was built.
   */
  private TkFragmentLawEntryBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout llAnalysisParent, @NonNull LinearLayout llInputParent,
      @NonNull TextView notesDelete, @NonNull LinearLayout parentBg, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlEditParent, @NonNull Button tkBtnLawInputText,
      @NonNull TextView tvAnalysis, @NonNull TextView tvAnalysisTip, @NonNull TextView tvNotes,
      @NonNull TextView tvNotesTip, @NonNull TextView tvQuestion, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.llAnalysisParent = llAnalysisParent;
    this.llInputParent = llInputParent;
    this.notesDelete = notesDelete;
    this.parentBg = parentBg;
    this.ratingBar = ratingBar;
    this.rlEditParent = rlEditParent;
    this.tkBtnLawInputText = tkBtnLawInputText;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisTip = tvAnalysisTip;
    this.tvNotes = tvNotes;
    this.tvNotesTip = tvNotesTip;
    this.tvQuestion = tvQuestion;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentLawEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentLawEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.tk_fragment_law_entry, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails if any of the 15 ids is absent below rootView, or if rootView is not a RelativeLayout.
   */
  @NonNull
  public static TkFragmentLawEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      // The generic findViewById casts its result to EditText, so a view of another class under
      // this id throws ClassCastException here.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ll_analysis_parent;
      LinearLayout llAnalysisParent = rootView.findViewById(id);
      if (llAnalysisParent == null) {
        break missingId;
      }

      id = R.id.ll_input_parent;
      LinearLayout llInputParent = rootView.findViewById(id);
      if (llInputParent == null) {
        break missingId;
      }

      id = R.id.notes_delete;
      TextView notesDelete = rootView.findViewById(id);
      if (notesDelete == null) {
        break missingId;
      }

      id = R.id.parent_bg;
      LinearLayout parentBg = rootView.findViewById(id);
      if (parentBg == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_edit_parent;
      RelativeLayout rlEditParent = rootView.findViewById(id);
      if (rlEditParent == null) {
        break missingId;
      }

      id = R.id.tk_btn_law_input_text;
      Button tkBtnLawInputText = rootView.findViewById(id);
      if (tkBtnLawInputText == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_analysis_tip;
      TextView tvAnalysisTip = rootView.findViewById(id);
      if (tvAnalysisTip == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_tip;
      TextView tvNotesTip = rootView.findViewById(id);
      if (tvNotesTip == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 15 views exist.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed in is not a RelativeLayout.
      return new TkFragmentLawEntryBinding((RelativeLayout) rootView, editText, llAnalysisParent,
          llInputParent, notesDelete, parentBg, ratingBar, rlEditParent, tkBtnLawInputText,
          tvAnalysis, tvAnalysisTip, tvNotes, tvNotesTip, tvQuestion, tvTip, tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup; for example, a missing
    // tv_notes gives a name ending in id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

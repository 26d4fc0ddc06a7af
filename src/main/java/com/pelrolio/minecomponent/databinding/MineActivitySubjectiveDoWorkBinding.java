/*
 * Binds the mine_activity_subjective_do_work layout to typed references for twelve required views
 * under a LinearLayout root. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * looks up each required id in a fixed order and builds the holder only when every one is found;
 * otherwise it throws and names the first absent id. Every field is final, so a holder keeps
 * pointing at the tree it was bound to for its whole life.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.SplitView;
import com.pelrolio.minecomponent.R;

public final class MineActivitySubjectiveDoWorkBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which is the root that
   * callers pass to setContentView or add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout etParent;

  @NonNull
  public final TextView inputTextNum;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  @NonNull
  public final SplitView splitView;

  @NonNull
  public final TextView subjectiveDoWorkCommit;

  @NonNull
  public final TextView subjectiveDoWorkContent;

  @NonNull
  public final EditText subjectiveDoWorkInputEt;

  @NonNull
  public final TextView subjectiveDoWorkMaterial;

  @NonNull
  public final RelativeLayout subjectiveDoWorkParent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private MineActivitySubjectiveDoWorkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout etParent, @NonNull TextView inputTextNum, @NonNull ImageView ivPull,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTitleLine,
      @NonNull RelativeLayout rlSbpTitle, @NonNull SplitView splitView,
      @NonNull TextView subjectiveDoWorkCommit, @NonNull TextView subjectiveDoWorkContent,
      @NonNull EditText subjectiveDoWorkInputEt, @NonNull TextView subjectiveDoWorkMaterial,
      @NonNull RelativeLayout subjectiveDoWorkParent) {
    this.rootView = rootView;
    this.etParent = etParent;
    this.inputTextNum = inputTextNum;
    this.ivPull = ivPull;
    this.ivTitle = ivTitle;
    this.ivTitleLine = ivTitleLine;
    this.rlSbpTitle = rlSbpTitle;
    this.splitView = splitView;
    this.subjectiveDoWorkCommit = subjectiveDoWorkCommit;
    this.subjectiveDoWorkContent = subjectiveDoWorkContent;
    this.subjectiveDoWorkInputEt = subjectiveDoWorkInputEt;
    this.subjectiveDoWorkMaterial = subjectiveDoWorkMaterial;
    this.subjectiveDoWorkParent = subjectiveDoWorkParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySubjectiveDoWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is not attached
    // anywhere; the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySubjectiveDoWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. With false, LayoutInflater returns the layout's own
    // root instead of the parent, and bind needs that root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.mine_activity_subjective_do_work, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySubjectiveDoWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // while id still holds the failing resource id. Lookups after the first missing view never
    // run.
    missingId: {
      id = R.id.et_parent;
      FrameLayout etParent = rootView.findViewById(id);
      if (etParent == null) {
        break missingId;
      }

      id = R.id.input_text_num;
      TextView inputTextNum = rootView.findViewById(id);
      if (inputTextNum == null) {
        break missingId;
      }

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

      id = R.id.rl_sbp_title;
      RelativeLayout rlSbpTitle = rootView.findViewById(id);
      if (rlSbpTitle == null) {
        break missingId;
      }

      id = R.id.split_view;
      // Assigning to the SplitView local casts the found view, so a view of another class at
      // split_view throws ClassCastException instead of reaching the missing-view path.
      SplitView splitView = rootView.findViewById(id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.subjective_do_work_commit;
      TextView subjectiveDoWorkCommit = rootView.findViewById(id);
      if (subjectiveDoWorkCommit == null) {
        break missingId;
      }

      id = R.id.subjective_do_work_content;
      TextView subjectiveDoWorkContent = rootView.findViewById(id);
      if (subjectiveDoWorkContent == null) {
        break missingId;
      }

      id = R.id.subjective_do_work_input_et;
      EditText subjectiveDoWorkInputEt = rootView.findViewById(id);
      if (subjectiveDoWorkInputEt == null) {
        break missingId;
      }

      id = R.id.subjective_do_work_material;
      TextView subjectiveDoWorkMaterial = rootView.findViewById(id);
      if (subjectiveDoWorkMaterial == null) {
        break missingId;
      }

      id = R.id.subjective_do_work_parent;
      RelativeLayout subjectiveDoWorkParent = rootView.findViewById(id);
      if (subjectiveDoWorkParent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child id is present.
      return new MineActivitySubjectiveDoWorkBinding((LinearLayout) rootView, etParent, inputTextNum,
          ivPull, ivTitle, ivTitleLine, rlSbpTitle, splitView, subjectiveDoWorkCommit,
          subjectiveDoWorkContent, subjectiveDoWorkInputEt, subjectiveDoWorkMaterial,
          subjectiveDoWorkParent);
    }
    // Reached only through a break. getResourceName expands the int id into its full
    // package:type/entry name, so a layout without input_text_num is reported by that name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tk_item_question_submit layout to five looked-up child views plus the root itself. The
 * root is exposed both by getRoot and as the submitParent field. The inflate overloads create the
 * tree and pass it to bind. bind checks each required ID in order and throws on the first missing
 * one; otherwise it builds the holder.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemQuestionSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final View submitLine;

  @NonNull
  public final TextView submitNum;

  /**
   * The same object as rootView, because bind takes it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout submitParent;

  @NonNull
  public final TextView submitSize;

  @NonNull
  public final TextView submitTip;

  private TkItemQuestionSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView submitButton, @NonNull View submitLine, @NonNull TextView submitNum,
      @NonNull RelativeLayout submitParent, @NonNull TextView submitSize,
      @NonNull TextView submitTip) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.submitLine = submitLine;
    this.submitNum = submitNum;
    this.submitParent = submitParent;
    this.submitSize = submitSize;
    this.submitTip = submitTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the manual addView below does the attaching. A true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.tk_item_question_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemQuestionSubmitBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.submit_button;
      TextView submitButton = (TextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_line;
      View submitLine = rootView.findViewById(id);
      if (submitLine == null) {
        break missingId;
      }

      id = R.id.submit_num;
      TextView submitNum = (TextView) rootView.findViewById(id);
      if (submitNum == null) {
        break missingId;
      }

      // The root view itself is the submit_parent layout.
      RelativeLayout submitParent = (RelativeLayout) rootView;

      // id is set again only here, because the submitParent step does no lookup. That step can
      // fail only with a ClassCastException, never with the missing-view exception.
      id = R.id.submit_size;
      TextView submitSize = (TextView) rootView.findViewById(id);
      if (submitSize == null) {
        break missingId;
      }

      id = R.id.submit_tip;
      TextView submitTip = (TextView) rootView.findViewById(id);
      if (submitTip == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as submitParent, so both fields refer
      // to the same layout.
      return new TkItemQuestionSubmitBinding((RelativeLayout) rootView, submitButton, submitLine,
          submitNum, submitParent, submitSize, submitTip);
    }
    // Reached only after a break. The message names the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

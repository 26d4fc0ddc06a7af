/*
 * Binds the views of the tk_activity_question_feed layout to typed fields so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up five required
 * children by id in a fixed order and hands them to the private constructor. The root must be a
 * LinearLayout, and every field is set once in the constructor and never reassigned.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkActivityQuestionFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText maqfEt;

  @NonNull
  public final TextView maqfSelect;

  @NonNull
  public final FontTextView maqfTv2;

  @NonNull
  public final TextView maqfTxtNum;

  @NonNull
  public final TextView questionSubmitAgain;

  private TkActivityQuestionFeedBinding(@NonNull LinearLayout rootView, @NonNull EditText maqfEt,
      @NonNull TextView maqfSelect, @NonNull FontTextView maqfTv2, @NonNull TextView maqfTxtNum,
      @NonNull TextView questionSubmitAgain) {
    this.rootView = rootView;
    this.maqfEt = maqfEt;
    this.maqfSelect = maqfSelect;
    this.maqfTv2 = maqfTv2;
    this.maqfTxtNum = maqfTxtNum;
    this.questionSubmitAgain = questionSubmitAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityQuestionFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityQuestionFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, yet parent still supplies LayoutParams during inflation.
    // Attaching is done separately with addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tk_activity_question_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityQuestionFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.maqf_et;
      EditText maqfEt = rootView.findViewById(id);
      if (maqfEt == null) {
        // Breaking out skips every later lookup, so only the first missing id in this order is
        // reported.
        break missingId;
      }

      id = R.id.maqf_select;
      TextView maqfSelect = rootView.findViewById(id);
      if (maqfSelect == null) {
        break missingId;
      }

      id = R.id.maqf_tv_2;
      FontTextView maqfTv2 = rootView.findViewById(id);
      if (maqfTv2 == null) {
        break missingId;
      }

      id = R.id.maqf_txt_num;
      TextView maqfTxtNum = rootView.findViewById(id);
      if (maqfTxtNum == null) {
        break missingId;
      }

      id = R.id.question_submit_again;
      TextView questionSubmitAgain = rootView.findViewById(id);
      if (questionSubmitAgain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new TkActivityQuestionFeedBinding((LinearLayout) rootView, maqfEt, maqfSelect,
          maqfTv2, maqfTxtNum, questionSubmitAgain);
    }
    // Example: if maqf_et is found but maqf_select is not, id still equals R.id.maqf_select, and
    // the message ends with that view's full resource name, ending in id/maqf_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

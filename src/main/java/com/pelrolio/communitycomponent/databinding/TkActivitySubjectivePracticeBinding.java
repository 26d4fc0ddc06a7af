/*
 * Binds tk_activity_subjective_practice to a holder with two required children, a FloatingBallView
 * and an XViewPager, plus the LinearLayout root. inflate creates the tree and passes it to bind.
 * bind finds both children by id, in that order, and throws a NullPointerException naming the
 * first one absent.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.widget.FloatingBallView;
import com.pelrolio.library.widgets.XViewPager;

public final class TkActivitySubjectivePracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingBallView subjectiveQuestionFloatBall;

  @NonNull
  public final XViewPager subjectiveVp;

  private TkActivitySubjectivePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingBallView subjectiveQuestionFloatBall, @NonNull XViewPager subjectiveVp) {
    this.rootView = rootView;
    this.subjectiveQuestionFloatBall = subjectiveQuestionFloatBall;
    this.subjectiveVp = subjectiveVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivitySubjectivePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivitySubjectivePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.tk_activity_subjective_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivitySubjectivePracticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first lookup; if it fails, the second is never tried.
      id = R.id.subjective_question_floatBall;
      FloatingBallView subjectiveQuestionFloatBall = rootView.findViewById(id);
      if (subjectiveQuestionFloatBall == null) {
        break missingId;
      }

      id = R.id.subjective_vp;
      XViewPager subjectiveVp = rootView.findViewById(id);
      if (subjectiveVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TkActivitySubjectivePracticeBinding((LinearLayout) rootView,
          subjectiveQuestionFloatBall, subjectiveVp);
    }
    // Example: with subjective_vp absent, id equals R.id.subjective_vp and the message carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

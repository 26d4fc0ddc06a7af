/*
 * Binds the mine_activity_feedback layout into typed fields: an EditText, a LinearLayout and two
 * TextViews under a LinearLayout root. inflate produces the tree and passes it to bind. bind
 * checks the four ids in order and builds the binding only when all are present; otherwise it
 * throws naming the first missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mineFeedbackEt;

  @NonNull
  public final LinearLayout mineFeedbackLoading;

  @NonNull
  public final TextView mineFeedbackSubmit;

  @NonNull
  public final TextView mineFeedbackTip;

  /**
   * Reached only from bind after every lookup succeeded, so each stored view is non-null for the
   * binding's lifetime.
   */
  private MineActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mineFeedbackEt, @NonNull LinearLayout mineFeedbackLoading,
      @NonNull TextView mineFeedbackSubmit, @NonNull TextView mineFeedbackTip) {
    this.rootView = rootView;
    this.mineFeedbackEt = mineFeedbackEt;
    this.mineFeedbackLoading = mineFeedbackLoading;
    this.mineFeedbackSubmit = mineFeedbackSubmit;
    this.mineFeedbackTip = mineFeedbackTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then attaching only on request separates layout-parameter resolution,
    // which uses parent, from attachment. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mine_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, so no partly filled
    // binding is ever built.
    missingId: {
      id = R.id.mine_feedback_et;
      // The lookup type is chosen by the assignment. If the view with this id is not an EditText,
      // a ClassCastException is thrown instead of the missing-view error.
      EditText mineFeedbackEt = rootView.findViewById(id);
      if (mineFeedbackEt == null) {
        break missingId;
      }

      id = R.id.mine_feedback_loading;
      LinearLayout mineFeedbackLoading = rootView.findViewById(id);
      if (mineFeedbackLoading == null) {
        break missingId;
      }

      id = R.id.mine_feedback_submit;
      TextView mineFeedbackSubmit = rootView.findViewById(id);
      if (mineFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.mine_feedback_tip;
      TextView mineFeedbackTip = rootView.findViewById(id);
      if (mineFeedbackTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even though only the children
      // were checked above.
      return new MineActivityFeedbackBinding((LinearLayout) rootView, mineFeedbackEt,
          mineFeedbackLoading, mineFeedbackSubmit, mineFeedbackTip);
    }
    // The first absent id in lookup order is reported. If mine_feedback_submit and
    // mine_feedback_tip are both missing, the message names mine_feedback_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

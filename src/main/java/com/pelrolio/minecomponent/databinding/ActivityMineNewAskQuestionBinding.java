/*
 * Gives typed access to the activity_mine_new_ask_question layout: its LinearLayout root and the
 * FrameLayout with ID amnaq_fl. Either inflate overload leads into bind, and bind also accepts a
 * root inflated elsewhere. It returns an instance only when the FrameLayout is found.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class ActivityMineNewAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout amnaqFl;

  private ActivityMineNewAskQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout amnaqFl) {
    this.rootView = rootView;
    this.amnaqFl = amnaqFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineNewAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineNewAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_new_ask_question, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineNewAskQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.amnaq_fl;
      FrameLayout amnaqFl = rootView.findViewById(id);
      if (amnaqFl == null) {
        break missingId;
      }

      return new ActivityMineNewAskQuestionBinding((LinearLayout) rootView, amnaqFl);
    }
    // The ID is turned into its resource name for the message, for example a name ending in
    // id/amnaq_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_activity_question_card layout: a RecyclerView and a TextView under a LinearLayout
 * root. inflate creates the tree, optionally adds it to parent, and passes the root to bind. bind
 * finds both views by id before calling the private constructor, so both public fields are set
 * once an instance exists. A missing id ends in a NullPointerException that names it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityQuestionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionCardRecyclerView;

  @NonNull
  public final TextView questionCardSubmit;

  private MineActivityQuestionCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionCardRecyclerView, @NonNull TextView questionCardSubmit) {
    this.rootView = rootView;
    this.questionCardRecyclerView = questionCardRecyclerView;
    this.questionCardSubmit = questionCardSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root, not parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.mine_activity_question_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it is only reached when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityQuestionCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If question_card_recyclerView is found but question_card_submit is not, id holds
    // R.id.question_card_submit at the break and the throw names it.
    missingId: {
      id = R.id.question_card_recyclerView;
      RecyclerView questionCardRecyclerView = rootView.findViewById(id);
      if (questionCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.question_card_submit;
      TextView questionCardSubmit = rootView.findViewById(id);
      if (questionCardSubmit == null) {
        break missingId;
      }

      return new MineActivityQuestionCardBinding((LinearLayout) rootView, questionCardRecyclerView,
          questionCardSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

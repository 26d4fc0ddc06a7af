/*
 * Wraps a subjective past-exam row holding a start image, a count text and a title text, plus the
 * RelativeLayout root exposed again as rlParent. inflate creates the tree and delegates to bind,
 * which checks the three child views in turn. bind builds the holder only when all three are
 * present. Any absent child ends in a NullPointerException carrying its resource name.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * A view binding class for the layout R.layout.tk_item_past_exam_subjective.
 */
public final class TkItemPastExamSubjectiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExamTitle;

  private TkItemPastExamSubjectiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStart, @NonNull RelativeLayout rlParent, @NonNull TextView tvCount,
      @NonNull TextView tvExamTitle) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.rlParent = rlParent;
    this.tvCount = tvCount;
    this.tvExamTitle = tvExamTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemPastExamSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemPastExamSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Because attachToRoot is false, bind
    // receives the inflated row's own root rather than the parent.
    View root = inflater.inflate(R.layout.tk_item_past_exam_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemPastExamSubjectiveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      // rlParent is taken from the root, not found by ID, so it sits between lookups without a
      // check of its own and leaves id unchanged.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_title;
      TextView tvExamTitle = rootView.findViewById(id);
      if (tvExamTitle == null) {
        break missingId;
      }

      // rootView and rlParent end up as the same object, cast twice from the one root.
      return new TkItemPastExamSubjectiveBinding((RelativeLayout) rootView, ivStart, rlParent,
          tvCount, tvExamTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

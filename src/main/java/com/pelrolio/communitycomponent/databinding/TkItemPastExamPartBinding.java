/*
 * Wraps the row layout for a past-exam part item so callers reach its image, its container and its
 * three text views through typed final fields. Either inflate overload builds the view tree and
 * hands it to bind, which looks up each required child, casts the root and constructs the holder.
 * bind can also be called directly on a view inflated elsewhere. A missing child stops
 * construction with an exception naming its resource ID.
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
 * A view binding class for the layout R.layout.tk_item_past_exam_part.
 */
public final class TkItemPastExamPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout rlPartRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private TkItemPastExamPartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStart,
      @NonNull RelativeLayout rlPartRoot, @NonNull TextView tvCount,
      @NonNull TextView tvExamTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.rlPartRoot = rlPartRoot;
    this.tvCount = tvCount;
    this.tvExamTitle = tvExamTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemPastExamPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemPastExamPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it but
    // returns the new row rather than the parent. A true attachToParent therefore needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.tk_item_past_exam_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemPastExamPartBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in a fixed order, so if tv_count and tv_right are both absent, the exception
    // names tv_count.
    missingId: {
      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.rl_part_root;
      RelativeLayout rlPartRoot = rootView.findViewById(id);
      if (rlPartRoot == null) {
        break missingId;
      }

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

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new TkItemPastExamPartBinding((RelativeLayout) rootView, ivStart, rlPartRoot, tvCount,
          tvExamTitle, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

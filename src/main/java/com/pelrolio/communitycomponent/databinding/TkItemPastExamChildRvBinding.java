/*
 * Binds the tk_item_past_exam_child_rv layout, a FrameLayout root holding two TextViews. The
 * inflate overloads create the tree and delegate to bind. bind uses the root itself for
 * flPastExamRoot and then looks up tv_num and tv_title, throwing a NullPointerException that names
 * the first one missing. flPastExamRoot and getRoot() therefore return the same object.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemPastExamChildRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPastExamRoot;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private TkItemPastExamChildRvBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPastExamRoot, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPastExamRoot = flPastExamRoot;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemPastExamChildRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemPastExamChildRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_past_exam_child_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemPastExamChildRvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a FrameLayout fails with
      // ClassCastException even if both text views are present.
      FrameLayout flPastExamRoot = (FrameLayout) rootView;

      id = R.id.tv_num;
      // tv_num is checked before tv_title, so when both are absent the message names tv_num.
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TkItemPastExamChildRvBinding((FrameLayout) rootView, flPastExamRoot, tvNum,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

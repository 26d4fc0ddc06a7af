/*
 * Wraps the tk_item_past_exam_list layout, a LinearLayout root holding a title TextView and a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind. bind finds both
 * views by id and throws a NullPointerException naming the first one missing. Otherwise it returns
 * a binding whose fields stay fixed to those views.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemPastExamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partTitle;

  @NonNull
  public final RecyclerView rvExamPart;

  private TkItemPastExamListBinding(@NonNull LinearLayout rootView, @NonNull TextView partTitle,
      @NonNull RecyclerView rvExamPart) {
    this.rootView = rootView;
    this.partTitle = partTitle;
    this.rvExamPart = rvExamPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemPastExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemPastExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_past_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemPastExamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.part_title;
      TextView partTitle = rootView.findViewById(id);
      if (partTitle == null) {
        break missingId;
      }

      id = R.id.rv_exam_part;
      RecyclerView rvExamPart = rootView.findViewById(id);
      if (rvExamPart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException once both lookups
      // succeed.
      return new TkItemPastExamListBinding((LinearLayout) rootView, partTitle, rvExamPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five required views of the tk_item_objective_list layout, whose root
 * is a RelativeLayout. The inflate overloads build the tree and pass it to bind. bind resolves a
 * LinearLayout, a plain View, two TextViews and a FontTextView by id. The first null lookup ends
 * in a NullPointerException naming that id; otherwise a binding with final fields is returned.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemObjectiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed only as View, so any widget with the top_tag id satisfies the lookup.
   */
  @NonNull
  public final View topTag;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final FontTextView tvTitle;

  private TkItemObjectiveListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull View topTag, @NonNull TextView tvProgress,
      @NonNull TextView tvRemark, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.topTag = topTag;
    this.tvProgress = tvProgress;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemObjectiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemObjectiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_objective_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemObjectiveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.top_tag;
      View topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The assignment needs the view found under tv_title to be a FontTextView; another type
      // fails with ClassCastException rather than the missing-view error.
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TkItemObjectiveListBinding((RelativeLayout) rootView, llRoot, topTag, tvProgress,
          tvRemark, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

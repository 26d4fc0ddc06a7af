/*
 * Wraps layout tk_item_history_new, a LinearLayout root holding a FrameLayout and three text
 * views, one of them a FontTextView. Every inflate path ends in bind, which finds the four
 * children in order. bind throws a NullPointerException naming the first one absent, so callers
 * never get a partly filled holder.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root and typed as a FrameLayout, so it is a different view from
   * rootView, which must be a LinearLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FontTextView tvTitle;

  private TkItemHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so parent only shapes the layout params. The view is attached by the
   * addView below when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static TkItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemHistoryNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException only once every child has been found.
      return new TkItemHistoryNewBinding((LinearLayout) rootView, flRoot, tvNum, tvTime, tvTitle);
    }
    // id still names the failed lookup; for example, it is R.id.tv_time when only the time view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

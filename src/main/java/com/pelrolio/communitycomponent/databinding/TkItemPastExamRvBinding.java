/*
 * Wraps a layout holding a title text view and a nested RecyclerView, exposing both as typed
 * fields over a LinearLayout root. Inflation hands the new tree to bind, which looks up both
 * children in order. It then either constructs the holder or throws naming the first missing ID.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

/**
 * A view binding class for the layout R.layout.tk_item_past_exam_rv.
 */
public final class TkItemPastExamRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final FontTextView tvTitle;

  private TkItemPastExamRvBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemRv,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.itemRv = itemRv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemPastExamRvBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemPastExamRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the view is added afterwards,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.tk_item_past_exam_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemPastExamRvBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_rv;
      RecyclerView itemRv = rootView.findViewById(id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type fails with ClassCastException
      // even when both children were found.
      return new TkItemPastExamRvBinding((LinearLayout) rootView, itemRv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

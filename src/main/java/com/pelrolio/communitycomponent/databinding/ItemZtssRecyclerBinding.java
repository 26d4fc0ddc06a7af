/*
 * Binds item_ztss_recycler, whose root is a RelativeLayout: bind finds an ImageView, a
 * SimpleRatingBar, a plain View and three text views and stores them with the root. rlZtssItem is
 * not looked up but taken as the root itself, so it and getRoot() return the same object. inflate
 * builds the tree and passes it to bind.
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

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class ItemZtssRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * The same object as rootView; bind sets it by casting the root, not by finding a child.
   */
  @NonNull
  public final RelativeLayout rlZtssItem;

  @NonNull
  public final View spiltView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FontTextView tvTitle;

  private ItemZtssRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SimpleRatingBar ratingBar, @NonNull RelativeLayout rlZtssItem,
      @NonNull View spiltView, @NonNull TextView tvContinue, @NonNull TextView tvNum,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ratingBar = ratingBar;
    this.rlZtssItem = rlZtssItem;
    this.spiltView = spiltView;
    this.tvContinue = tvContinue;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZtssRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZtssRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the root is added afterwards when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ztss_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZtssRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup so that an exit names the missing view; for example, a missing
    // tv_num gives "Missing required view with ID: " plus the resource name of tv_num.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // There is no findViewById and no null check here, and id stays on rating_bar. The cast
      // throws ClassCastException if the root is not a RelativeLayout, before spilt_view is
      // checked.
      RelativeLayout rlZtssItem = (RelativeLayout) rootView;

      id = R.id.spilt_view;
      View spiltView = rootView.findViewById(id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root again, so rootView and rlZtssItem are passed as the same reference.
      return new ItemZtssRecyclerBinding((RelativeLayout) rootView, ivIcon, ratingBar, rlZtssItem,
          spiltView, tvContinue, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tk_item_remember_book_child layout, rooted in a RelativeLayout, to a checkbox image
 * and two TextViews. The root is also exposed as rlRoot. The inflate overloads create the tree and
 * hand it to bind. bind looks up the three child IDs and throws, naming the first missing one;
 * otherwise it builds the holder.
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

public final class TkItemRememberBookChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckboxChild;

  /**
   * The same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private TkItemRememberBookChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckboxChild, @NonNull RelativeLayout rlRoot, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckboxChild = ivCheckboxChild;
    this.rlRoot = rlRoot;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemRememberBookChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemRememberBookChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then adds the view to parent only when asked. parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.tk_item_remember_book_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemRememberBookChildBinding bind(@NonNull View rootView) {
    int id;
    // There are only three lookups. rl_root is taken from the root between them and never sets id,
    // so a failed tv_num lookup is reported as tv_num.
    missingId: {
      id = R.id.iv_checkbox_child;
      ImageView ivCheckboxChild = (ImageView) rootView.findViewById(id);
      if (ivCheckboxChild == null) {
        break missingId;
      }

      // The root view itself is the rl_root layout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a
      // RelativeLayout. rootView is passed both as the root and as rlRoot.
      return new TkItemRememberBookChildBinding((RelativeLayout) rootView, ivCheckboxChild, rlRoot,
          tvNum, tvTitle);
    }
    // Reached only after a break, and names the first missing ID in the order iv_checkbox_child,
    // tv_num, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

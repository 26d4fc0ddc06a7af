/*
 * Gives typed access to the children of the mine_item_detail_question layout: a RelativeLayout
 * root holding an icon, a collect image, a divider view and four text views. Both inflate
 * overloads inflate that layout and pass the root to bind, which looks up every child by id and
 * builds an instance only when all seven are found. Instances never change after construction;
 * callers read the public fields and getRoot.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemDetailQuestionBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as the RelativeLayout that bind
   * cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemIcon;

  @NonNull
  public final ImageView itemIvCollect;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView itemTvTitle;

  /**
   * Private, so every instance comes from bind after each view argument has been checked for null.
   */
  private MineItemDetailQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemIcon, @NonNull ImageView itemIvCollect, @NonNull View itemLine,
      @NonNull TextView itemTvContent, @NonNull TextView itemTvName, @NonNull TextView itemTvTime,
      @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemIvCollect = itemIvCollect;
    this.itemLine = itemLine;
    this.itemTvContent = itemTvContent;
    this.itemTvName = itemTvName;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // stays false and attaching is left to the addView below, so both paths hand bind the layout's
    // own root.
    View root = inflater.inflate(R.layout.mine_item_detail_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemDetailQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if item_icon is found but
    // item_iv_collect is not, the break skips the remaining five lookups and the exception names
    // item_iv_collect.
    missingId: {
      id = R.id.item_icon;
      RoundImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_iv_collect;
      ImageView itemIvCollect = rootView.findViewById(id);
      if (itemIvCollect == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_tv_content;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other view passed to bind fails this cast
      // with ClassCastException.
      return new MineItemDetailQuestionBinding((RelativeLayout) rootView, itemIcon, itemIvCollect,
          itemLine, itemTvContent, itemTvName, itemTvTime, itemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a LinearLayout whose children are one RoundImageView and two TextViews.
 * The inflate overloads build the layout and delegate to bind. bind resolves all three children by
 * ID and throws a NullPointerException naming the first one absent. Otherwise it returns a holder
 * whose final fields and root stay fixed for its whole life.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemSuggest1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView itemIcon;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final TextView itemTvContent;

  private MineItemSuggest1Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView itemIcon, @NonNull TextView itemTv1, @NonNull TextView itemTvContent) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTv1 = itemTv1;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSuggest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSuggest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the flag says, so bind receives the item root and not
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_suggest_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSuggest1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The order matters only for the error text. If item_icon and item_tv_content are both
      // missing, the message names item_icon because it is checked first.
      id = R.id.item_icon;
      RoundImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_tv_1;
      TextView itemTv1 = rootView.findViewById(id);
      if (itemTv1 == null) {
        break missingId;
      }

      id = R.id.item_tv_content;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, while the three views found above may sit anywhere
      // beneath it.
      return new MineItemSuggest1Binding((LinearLayout) rootView, itemIcon, itemTv1, itemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

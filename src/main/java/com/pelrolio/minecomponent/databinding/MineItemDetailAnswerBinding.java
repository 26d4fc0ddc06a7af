/*
 * Keeps references to the round icon image and the content, name and time TextViews of the detail
 * answer item, whose root is a LinearLayout. Inflation goes through bind, which looks up
 * item_icon, item_tv_content, item_tv_name and item_tv_time in that order. It builds the binding
 * only if all four exist; otherwise it throws NullPointerException with the missing view's
 * resource name.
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

public final class MineItemDetailAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView itemIcon;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvTime;

  private MineItemDetailAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView itemIcon, @NonNull TextView itemTvContent,
      @NonNull TextView itemTvName, @NonNull TextView itemTvTime) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTvContent = itemTvContent;
    this.itemTvName = itemTvName;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemDetailAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips any parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemDetailAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the item root comes back even when a parent is given,
    // and attaching is done by addView below. That call throws NullPointerException if the flag is
    // true and parent is null.
    View root = inflater.inflate(R.layout.mine_item_detail_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemDetailAnswerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id on that view. For example, a layout lacking item_tv_name
    // leaves id at R.id.item_tv_name, and item_tv_time is never looked up.
    missingId: {
      id = R.id.item_icon;
      RoundImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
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

      return new MineItemDetailAnswerBinding((LinearLayout) rootView, itemIcon, itemTvContent,
          itemTvName, itemTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

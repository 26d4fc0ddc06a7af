/*
 * Gives typed access to a RelativeLayout holding a RoundImageView and a TextView. inflate builds
 * the layout and hands its root to bind. bind resolves both children by ID, throws a
 * NullPointerException naming the first one not found, and otherwise returns a holder with fixed,
 * non-null fields.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemSuggest2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemIcon;

  @NonNull
  public final TextView itemTvContent;

  private MineItemSuggest2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemIcon, @NonNull TextView itemTvContent) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSuggest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSuggest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_item_suggest_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSuggest2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // These IDs are also used by MineItemSuggest1Binding. Any view can bind here if both IDs
      // resolve beneath it and its root passes the RelativeLayout cast.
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

      // Throws a ClassCastException if the root is not a RelativeLayout, for example a view
      // inflated for the LinearLayout-rooted suggest item.
      return new MineItemSuggest2Binding((RelativeLayout) rootView, itemIcon, itemTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

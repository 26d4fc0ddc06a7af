/*
 * Binds the mine_item_my_collect layout: two ImageViews, three TextViews and a ConstraintLayout
 * root. The root is exposed both through getRoot and as the public mineItemMyCollectRoot field.
 * bind resolves the five child ids in order and throws, naming the first missing one. The root
 * field needs no lookup because it is the view passed to bind.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemMyCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineItemMyCollectCollect;

  @NonNull
  public final ImageView mineItemMyCollectImg;

  @NonNull
  public final TextView mineItemMyCollectPrice;

  @NonNull
  public final TextView mineItemMyCollectPricePrefix;

  /**
   * Refers to the same object as rootView. It is filled by casting the root, not by a search, so
   * it cannot be reported as missing.
   */
  @NonNull
  public final ConstraintLayout mineItemMyCollectRoot;

  @NonNull
  public final TextView mineItemMyCollectTitle;

  private MineItemMyCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mineItemMyCollectCollect, @NonNull ImageView mineItemMyCollectImg,
      @NonNull TextView mineItemMyCollectPrice, @NonNull TextView mineItemMyCollectPricePrefix,
      @NonNull ConstraintLayout mineItemMyCollectRoot, @NonNull TextView mineItemMyCollectTitle) {
    this.rootView = rootView;
    this.mineItemMyCollectCollect = mineItemMyCollectCollect;
    this.mineItemMyCollectImg = mineItemMyCollectImg;
    this.mineItemMyCollectPrice = mineItemMyCollectPrice;
    this.mineItemMyCollectPricePrefix = mineItemMyCollectPricePrefix;
    this.mineItemMyCollectRoot = mineItemMyCollectRoot;
    this.mineItemMyCollectTitle = mineItemMyCollectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams unless attachToParent is true, and then it must not
   * be null.
   */
  @NonNull
  public static MineItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMyCollectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this order: collect, img, price, price_prefix, title. The first null result
    // decides the reported id.
    missingId: {
      id = R.id.mine_item_my_collect_collect;
      ImageView mineItemMyCollectCollect = rootView.findViewById(id);
      if (mineItemMyCollectCollect == null) {
        break missingId;
      }

      id = R.id.mine_item_my_collect_img;
      ImageView mineItemMyCollectImg = rootView.findViewById(id);
      if (mineItemMyCollectImg == null) {
        break missingId;
      }

      id = R.id.mine_item_my_collect_price;
      TextView mineItemMyCollectPrice = rootView.findViewById(id);
      if (mineItemMyCollectPrice == null) {
        break missingId;
      }

      id = R.id.mine_item_my_collect_price_prefix;
      TextView mineItemMyCollectPricePrefix = rootView.findViewById(id);
      if (mineItemMyCollectPricePrefix == null) {
        break missingId;
      }

      // No id is assigned or checked here. If the title lookup below then fails, the reported id
      // is still the title's. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the title is checked.
      ConstraintLayout mineItemMyCollectRoot = (ConstraintLayout) rootView;

      id = R.id.mine_item_my_collect_title;
      TextView mineItemMyCollectTitle = rootView.findViewById(id);
      if (mineItemMyCollectTitle == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and mineItemMyCollectRoot return the same view.
      return new MineItemMyCollectBinding((ConstraintLayout) rootView, mineItemMyCollectCollect,
          mineItemMyCollectImg, mineItemMyCollectPrice, mineItemMyCollectPricePrefix,
          mineItemMyCollectRoot, mineItemMyCollectTitle);
    }
    // Only reached through a break, so id always holds one of the five child ids and never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

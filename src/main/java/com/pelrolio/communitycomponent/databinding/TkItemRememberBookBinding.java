/*
 * Binds the tk_item_remember_book layout, rooted in a FrameLayout, to typed fields, including a
 * nested RecyclerView and a ShadowView. The root is exposed both by getRoot and as flRoot. The
 * inflate overloads build the tree and delegate to bind. bind checks the remaining IDs in order
 * and throws on the first missing one; otherwise it builds the holder.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.library.widgets.shadow.ShadowView;

public final class TkItemRememberBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Nested RecyclerView. This binding only finds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final LinearLayout llRecyclerRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FontTextView tvTitle;

  private TkItemRememberBookBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull RecyclerView itemRv, @NonNull ImageView ivArrow, @NonNull ImageView ivCheckBox,
      @NonNull LinearLayout llRecyclerRoot, @NonNull RelativeLayout rlTitle,
      @NonNull ShadowView shadowView, @NonNull TextView tvNum, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.itemRv = itemRv;
    this.ivArrow = ivArrow;
    this.ivCheckBox = ivCheckBox;
    this.llRecyclerRoot = llRecyclerRoot;
    this.rlTitle = rlTitle;
    this.shadowView = shadowView;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemRememberBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemRememberBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below. The parent, when given,
    // supplies layout params. A true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.tk_item_remember_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemRememberBookBinding bind(@NonNull View rootView) {
    // Not assigned until the item_rv lookup. The flRoot step comes first and needs no ID, because
    // it can fail only with a ClassCastException when the root is not a FrameLayout.
    int id;
    missingId: {
      // The root view itself is the fl_root layout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.item_rv;
      RecyclerView itemRv = (RecyclerView) rootView.findViewById(id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The entry name is camel-case, unlike the other IDs. If this view is missing, item_rv and
      // iv_arrow have already been found, id is R.id.iv_checkBox, and the exception names it.
      id = R.id.iv_checkBox;
      ImageView ivCheckBox = (ImageView) rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_recycler_root;
      LinearLayout llRecyclerRoot = (LinearLayout) rootView.findViewById(id);
      if (llRecyclerRoot == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      ShadowView shadowView = (ShadowView) rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = (FontTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as flRoot, so both fields refer to the same
      // FrameLayout.
      return new TkItemRememberBookBinding((FrameLayout) rootView, flRoot, itemRv, ivArrow,
          ivCheckBox, llRecyclerRoot, rlTitle, shadowView, tvNum, tvTitle);
    }
    // Runs only after a break, converting the stored ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

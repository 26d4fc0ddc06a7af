/*
 * Binds the mine_refund_commodity_item layout: a LinearLayout root with one image view, a
 * WrapHeightListView and four text views. inflate creates the tree and passes it to bind. bind
 * finds the six children by ID in a fixed order, stops at the first absent one, and reports its
 * resource name in a NullPointerException. Once built, the public final fields give direct access
 * to those views for as long as the caller keeps the binding.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;

public final class MineRefundCommodityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Declared as the library's WrapHeightListView, so the view with ID lv must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapHeightListView lv;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private MineRefundCommodityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull WrapHeightListView lv, @NonNull TextView tvIntroduce, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lv = lv;
    this.tvIntroduce = tvIntroduce;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRefundCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRefundCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, and addView below does the attaching, so passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mine_refund_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRefundCommodityItemBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Lookups run iv_img, lv, tv_introduce, tv_money, tv_name, tv_num; if tv_money is missing,
    // tv_name and tv_num are never searched and the message names tv_money.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lv;
      WrapHeightListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // All six children were found, so only the cast to LinearLayout can still fail here.
      return new MineRefundCommodityItemBinding((LinearLayout) rootView, ivImg, lv, tvIntroduce,
          tvMoney, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds ten child views of the mine_order_detail_item layout, under a LinearLayout root, to typed
 * final fields. These include text views, an image, a nested LinearLayout, a plain View and the
 * library's WrapHeightListView. inflate creates the layout and hands the root to bind, which looks
 * up each id in turn and builds the instance only when all are present. The first missing id ends
 * binding with a NullPointerException that names it.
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

public final class MineOrderDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llFunction;

  /**
   * Declared as the library's WrapHeightListView, so the layout must use that class for id lv, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WrapHeightListView lv;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvJurisdiction;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRefund;

  /**
   * Kept as a plain View, so any view class under v_line satisfies bind without a cast failure.
   */
  @NonNull
  public final View vLine;

  private MineOrderDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llFunction, @NonNull WrapHeightListView lv,
      @NonNull TextView tvIntroduce, @NonNull TextView tvJurisdiction, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRefund,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llFunction = llFunction;
    this.lv = lv;
    this.tvIntroduce = tvIntroduce;
    this.tvJurisdiction = tvJurisdiction;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRefund = tvRefund;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; parent, if given,
    // only shapes its layout params until addView below.
    View root = inflater.inflate(R.layout.mine_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so at a break id identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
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

      id = R.id.tv_jurisdiction;
      TextView tvJurisdiction = rootView.findViewById(id);
      if (tvJurisdiction == null) {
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

      id = R.id.tv_refund;
      TextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.v_line;
      // findViewById returns a View here, so only absence, not type, can make this check fail.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new MineOrderDetailItemBinding((LinearLayout) rootView, ivImg, llFunction, lv,
          tvIntroduce, tvJurisdiction, tvMoney, tvName, tvNum, tvRefund, vLine);
    }
    // A missing tv_refund, for instance, leaves id as R.id.tv_refund, and getResourceName turns
    // that into the readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds eleven child views of the mine_order_recycle_item layout, under a LinearLayout root, to
 * typed final fields. These include several text views, a LinearLayout, a RelativeLayout and the
 * library's WrapHeightListView. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up every id in a fixed order and calls the private constructor only when all
 * are found; otherwise it throws a NullPointerException with the resource name of the first
 * missing id. Every field of a built instance is therefore non-null.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;

public final class MineOrderRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a WrapHeightListView in the layout, since bind assigns the lookup result to this type
   * and a different class throws ClassCastException.
   */
  @NonNull
  public final WrapHeightListView list;

  /**
   * Typed as LinearLayout, so the layout's rl_other view must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout rlOther;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvCancleOrder;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvState;

  private MineOrderRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightListView list, @NonNull LinearLayout rlOther, @NonNull RelativeLayout rlPay,
      @NonNull TextView tvAffirm, @NonNull TextView tvAllOrder, @NonNull TextView tvCancleOrder,
      @NonNull TextView tvFreight, @NonNull TextView tvMoney, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPay, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.list = list;
    this.rlOther = rlOther;
    this.rlPay = rlPay;
    this.tvAffirm = tvAffirm;
    this.tvAllOrder = tvAllOrder;
    this.tvCancleOrder = tvCancleOrder;
    this.tvFreight = tvFreight;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvPay = tvPay;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOrderRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind searches the inflated root; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.mine_order_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderRecycleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; views later in the sequence are never searched once one is
    // missing.
    missingId: {
      id = R.id.list;
      WrapHeightListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rl_other;
      LinearLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = rootView.findViewById(id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = rootView.findViewById(id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancle_order;
      TextView tvCancleOrder = rootView.findViewById(id);
      if (tvCancleOrder == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The id tv_orderNum uses mixed case, and the lookup must match the layout's id exactly.
      id = R.id.tv_orderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast then requires a LinearLayout root.
      return new MineOrderRecycleItemBinding((LinearLayout) rootView, list, rlOther, rlPay,
          tvAffirm, tvAllOrder, tvCancleOrder, tvFreight, tvMoney, tvOrderNum, tvPay, tvState);
    }
    // Example: if list and rl_other are found but rl_pay is not, id holds R.id.rl_pay here, and
    // the exception message carries the resource name for rl_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

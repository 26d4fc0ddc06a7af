/*
 * Binds the views of the mine_activity_refund layout to typed final fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind searches for each of fourteen ids under the root in a fixed order and calls the private
 * constructor only when all are found. The first id that finds nothing ends the search with a
 * NullPointerException naming that id. The root itself must be a LinearLayout, and getRoot later
 * returns it.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;

public final class MineActivityRefundBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view passed to bind, cast to LinearLayout,
   * not a view found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind has already
   * checked, so none of them is null on a built binding.
   */
  @NonNull
  public final EditText etSendBack;

  @NonNull
  public final EditText etSendNum;

  @NonNull
  public final FrameLayout flRefundCancle;

  @NonNull
  public final WrapHeightListView listviewCommodities;

  @NonNull
  public final LinearLayout llRefundMoney;

  @NonNull
  public final LinearLayout llRefundNum;

  @NonNull
  public final LinearLayout llRefundPostage;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvBohui;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundBtn;

  @NonNull
  public final TextView tvRefundCancleBtn;

  @NonNull
  public final EditText tvRemarks;

  /**
   * Private so every instance comes from bind, which supplies the non-null arguments; the
   * constructor only stores references and checks nothing itself.
   */
  private MineActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull EditText etSendBack,
      @NonNull EditText etSendNum, @NonNull FrameLayout flRefundCancle,
      @NonNull WrapHeightListView listviewCommodities, @NonNull LinearLayout llRefundMoney,
      @NonNull LinearLayout llRefundNum, @NonNull LinearLayout llRefundPostage,
      @NonNull ScrollView svRoot, @NonNull TextView tvBohui, @NonNull TextView tvPostage,
      @NonNull TextView tvReason, @NonNull TextView tvRefundBtn, @NonNull TextView tvRefundCancleBtn,
      @NonNull EditText tvRemarks) {
    this.rootView = rootView;
    this.etSendBack = etSendBack;
    this.etSendNum = etSendNum;
    this.flRefundCancle = flRefundCancle;
    this.listviewCommodities = listviewCommodities;
    this.llRefundMoney = llRefundMoney;
    this.llRefundNum = llRefundNum;
    this.llRefundPostage = llRefundPostage;
    this.svRoot = svRoot;
    this.tvBohui = tvBohui;
    this.tvPostage = tvPostage;
    this.tvReason = tvReason;
    this.tvRefundBtn = tvRefundBtn;
    this.tvRefundCancleBtn = tvRefundCancleBtn;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout parameters in the root's XML are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the returned view is the layout root rather than the
    // parent; passing parent still lets the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.mine_activity_refund, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRefundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup sets id before searching, so when a break leaves this labelled block, id still
    // holds the resource that was not found; reaching the return inside means all fourteen views
    // exist.
    missingId: {
      id = R.id.et_send_back;
      // The cast assumes the view with this id is an EditText; a view of another type under that
      // id fails with ClassCastException, not with the missing-view error.
      EditText etSendBack = (EditText) rootView.findViewById(id);
      if (etSendBack == null) {
        break missingId;
      }

      id = R.id.et_send_num;
      EditText etSendNum = (EditText) rootView.findViewById(id);
      if (etSendNum == null) {
        break missingId;
      }

      id = R.id.fl_refund_cancle;
      FrameLayout flRefundCancle = (FrameLayout) rootView.findViewById(id);
      if (flRefundCancle == null) {
        break missingId;
      }

      id = R.id.listview_commodities;
      WrapHeightListView listviewCommodities = (WrapHeightListView) rootView.findViewById(id);
      if (listviewCommodities == null) {
        break missingId;
      }

      id = R.id.ll_refund_money;
      LinearLayout llRefundMoney = (LinearLayout) rootView.findViewById(id);
      if (llRefundMoney == null) {
        break missingId;
      }

      id = R.id.ll_refund_num;
      LinearLayout llRefundNum = (LinearLayout) rootView.findViewById(id);
      if (llRefundNum == null) {
        break missingId;
      }

      id = R.id.ll_refund_postage;
      LinearLayout llRefundPostage = (LinearLayout) rootView.findViewById(id);
      if (llRefundPostage == null) {
        break missingId;
      }

      id = R.id.sv_root;
      ScrollView svRoot = (ScrollView) rootView.findViewById(id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_bohui;
      TextView tvBohui = (TextView) rootView.findViewById(id);
      if (tvBohui == null) {
        break missingId;
      }

      id = R.id.tv_postage;
      TextView tvPostage = (TextView) rootView.findViewById(id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_btn;
      TextView tvRefundBtn = (TextView) rootView.findViewById(id);
      if (tvRefundBtn == null) {
        break missingId;
      }

      id = R.id.tv_refund_cancle_btn;
      TextView tvRefundCancleBtn = (TextView) rootView.findViewById(id);
      if (tvRefundCancleBtn == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      EditText tvRemarks = (EditText) rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after every lookup has passed.
      return new MineActivityRefundBinding((LinearLayout) rootView, etSendBack, etSendNum,
          flRefundCancle, listviewCommodities, llRefundMoney, llRefundNum, llRefundPostage, svRoot,
          tvBohui, tvPostage, tvReason, tvRefundBtn, tvRefundCancleBtn, tvRemarks);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:id/name form,
    // so a missing tv_reason is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if both et_send_num and tv_remarks
    // were absent, the message names et_send_num alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

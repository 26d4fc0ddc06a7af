/*
 * Wraps the order-detail layout's root LinearLayout and keeps a typed, final reference to each of
 * nineteen child views found by id, so callers read fields instead of searching the tree. Both
 * inflate overloads end in bind. bind looks up every id in a fixed order and builds the object
 * only when all of them are found. If an id is missing, bind throws a NullPointerException that
 * names it, so a layout edit that drops or renames one of these views fails at bind time rather
 * than at first use.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.library.widgets.WrapHeightListView;
import com.pelrolio.minecomponent.R;

/**
 * Instances are immutable and tied to one view tree; holding the binding also holds every
 * referenced view.
 */
public final class MineActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapHeightListView listview;

  @NonNull
  public final LinearLayout llNonPayment;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllRefund;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvInterestPaid;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout waitPay;

  private MineActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightListView listview, @NonNull LinearLayout llNonPayment,
      @NonNull LinearLayout llRoot, @NonNull ScrollView svRoot, @NonNull TextView tvAddress,
      @NonNull TextView tvAllRefund, @NonNull TextView tvCancle, @NonNull TextView tvContact,
      @NonNull TextView tvDiscount, @NonNull TextView tvFreight, @NonNull TextView tvInterestPaid,
      @NonNull TextView tvLogistics, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPay, @NonNull TextView tvPhone, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvUserName, @NonNull LinearLayout waitPay) {
    this.rootView = rootView;
    this.listview = listview;
    this.llNonPayment = llNonPayment;
    this.llRoot = llRoot;
    this.svRoot = svRoot;
    this.tvAddress = tvAddress;
    this.tvAllRefund = tvAllRefund;
    this.tvCancle = tvCancle;
    this.tvContact = tvContact;
    this.tvDiscount = tvDiscount;
    this.tvFreight = tvFreight;
    this.tvInterestPaid = tvInterestPaid;
    this.tvLogistics = tvLogistics;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUserName = tvUserName;
    this.waitPay = waitPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root's layout_ attributes, and
    // the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams from the root's
    // layout_ attributes; false keeps the view detached so attachment is decided below.
    View root = inflater.inflate(R.layout.mine_activity_order_detail, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the view was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static MineActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing resource; the
    // only other way out is the return at its end.
    missingId: {
      // The lookup order decides which id is reported: if both tv_pay and tv_phone are absent,
      // tv_pay is checked first, so the message names tv_pay.
      id = R.id.listview;
      // findViewById searches rootView and its descendants. A view found under this id but of
      // another class fails here with ClassCastException, not the missing-view exception.
      WrapHeightListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_non_payment;
      LinearLayout llNonPayment = rootView.findViewById(id);
      if (llNonPayment == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sv_root;
      ScrollView svRoot = rootView.findViewById(id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_refund;
      TextView tvAllRefund = rootView.findViewById(id);
      if (tvAllRefund == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_interest_paid;
      TextView tvInterestPaid = rootView.findViewById(id);
      if (tvInterestPaid == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.wait_pay;
      LinearLayout waitPay = rootView.findViewById(id);
      if (waitPay == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups pass; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new MineActivityOrderDetailBinding((LinearLayout) rootView, listview, llNonPayment,
          llRoot, svRoot, tvAddress, tvAllRefund, tvCancle, tvContact, tvDiscount, tvFreight,
          tvInterestPaid, tvLogistics, tvOrderNum, tvOrderTime, tvPay, tvPhone, tvTotalMoney,
          tvUserName, waitPay);
    }
    // Turns the numeric id into its full resource name, ending for example in id/tv_pay, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, and nothing here catches it, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

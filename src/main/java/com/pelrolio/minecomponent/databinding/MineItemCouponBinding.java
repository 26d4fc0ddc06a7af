/*
 * Gives typed access to the mine_item_coupon layout: a ConstraintLayout root, one background
 * image, ten text views and two Group helpers. Callers get an instance from an inflate method,
 * which inflates the layout and passes its root to bind, or from bind alone on a root they already
 * hold. bind resolves the thirteen children by resource id in declaration order. It returns a
 * populated binding only when every lookup succeeds and otherwise throws with the name of the
 * first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemCouponBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; private, so callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineItemBackgroundImg;

  @NonNull
  public final TextView mineItemCouponClassCondition;

  @NonNull
  public final TextView mineItemCouponClassDate;

  @NonNull
  public final TextView mineItemCouponClassPrice;

  @NonNull
  public final TextView mineItemCouponClassTextDate;

  @NonNull
  public final TextView mineItemCouponClassTextM;

  @NonNull
  public final TextView mineItemCouponName;

  @NonNull
  public final TextView mineItemCouponUsed;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting this
   * one field shows or hides a set of views together. Which views belong to it is decided by the
   * layout, not here.
   */
  @NonNull
  public final Group mineItemGroupClass;

  /**
   * Second Group; this class sets no visibility on either group, so each keeps the layout's state
   * until a caller changes it.
   */
  @NonNull
  public final Group mineItemGroupOther;

  @NonNull
  public final TextView mineItemGroupOtherDate;

  @NonNull
  public final TextView mineItemGroupOtherDateText;

  @NonNull
  public final TextView mineItemGroupOtherTextDate;

  private MineItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mineItemBackgroundImg,
      @NonNull TextView mineItemCouponClassCondition, @NonNull TextView mineItemCouponClassDate,
      @NonNull TextView mineItemCouponClassPrice, @NonNull TextView mineItemCouponClassTextDate,
      @NonNull TextView mineItemCouponClassTextM, @NonNull TextView mineItemCouponName,
      @NonNull TextView mineItemCouponUsed, @NonNull Group mineItemGroupClass,
      @NonNull Group mineItemGroupOther, @NonNull TextView mineItemGroupOtherDate,
      @NonNull TextView mineItemGroupOtherDateText, @NonNull TextView mineItemGroupOtherTextDate) {
    this.rootView = rootView;
    this.mineItemBackgroundImg = mineItemBackgroundImg;
    this.mineItemCouponClassCondition = mineItemCouponClassCondition;
    this.mineItemCouponClassDate = mineItemCouponClassDate;
    this.mineItemCouponClassPrice = mineItemCouponClassPrice;
    this.mineItemCouponClassTextDate = mineItemCouponClassTextDate;
    this.mineItemCouponClassTextM = mineItemCouponClassTextM;
    this.mineItemCouponName = mineItemCouponName;
    this.mineItemCouponUsed = mineItemCouponUsed;
    this.mineItemGroupClass = mineItemGroupClass;
    this.mineItemGroupOther = mineItemGroupOther;
    this.mineItemGroupOtherDate = mineItemGroupOtherDate;
    this.mineItemGroupOtherDateText = mineItemGroupOtherDateText;
    this.mineItemGroupOtherTextDate = mineItemGroupOtherTextDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater, which would then return the parent instead of
    // the layout root; the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.mine_item_coupon, parent, false);
    // When the flag is true the parent must be non-null despite its annotation, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every null lookup breaks out of this labeled block and skips the return, so control falls to
    // the throw below; a full pass never leaves the block normally.
    missingId: {
      id = R.id.mine_item_background_img;
      // findViewById is generic, so the cast to ImageView happens at this assignment; a view of
      // another type under this id throws ClassCastException rather than reaching the null check.
      ImageView mineItemBackgroundImg = rootView.findViewById(id);
      if (mineItemBackgroundImg == null) {
        break missingId;
      }

      id = R.id.mine_item_coupon_class_condition;
      TextView mineItemCouponClassCondition = rootView.findViewById(id);
      if (mineItemCouponClassCondition == null) {
        break missingId;
      }

      id = R.id.mine_item_coupon_class_date;
      TextView mineItemCouponClassDate = rootView.findViewById(id);
      if (mineItemCouponClassDate == null) {
        break missingId;
      }

      id = R.id.mine_item_coupon_class_price;
      TextView mineItemCouponClassPrice = rootView.findViewById(id);
      if (mineItemCouponClassPrice == null) {
        break missingId;
      }

      id = R.id.mine_item_coupon_class_text_date;
      TextView mineItemCouponClassTextDate = rootView.findViewById(id);
      if (mineItemCouponClassTextDate == null) {
        break missingId;
      }

      id = R.id.mine_item_coupon_class_text_m;
      TextView mineItemCouponClassTextM = rootView.findViewById(id);
      if (mineItemCouponClassTextM == null) {
        break missingId;
      }

      id = R.id.mine_item_coupon_name;
      TextView mineItemCouponName = rootView.findViewById(id);
      if (mineItemCouponName == null) {
        break missingId;
      }

      id = R.id.mine_item_coupon_used;
      TextView mineItemCouponUsed = rootView.findViewById(id);
      if (mineItemCouponUsed == null) {
        break missingId;
      }

      id = R.id.mine_item_group_class;
      Group mineItemGroupClass = rootView.findViewById(id);
      if (mineItemGroupClass == null) {
        break missingId;
      }

      id = R.id.mine_item_group_other;
      Group mineItemGroupOther = rootView.findViewById(id);
      if (mineItemGroupOther == null) {
        break missingId;
      }

      id = R.id.mine_item_group_other_date;
      TextView mineItemGroupOtherDate = rootView.findViewById(id);
      if (mineItemGroupOtherDate == null) {
        break missingId;
      }

      id = R.id.mine_item_group_other_date_text;
      TextView mineItemGroupOtherDateText = rootView.findViewById(id);
      if (mineItemGroupOtherDateText == null) {
        break missingId;
      }

      id = R.id.mine_item_group_other_text_date;
      TextView mineItemGroupOtherTextDate = rootView.findViewById(id);
      if (mineItemGroupOtherTextDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups pass.
      return new MineItemCouponBinding((ConstraintLayout) rootView, mineItemBackgroundImg,
          mineItemCouponClassCondition, mineItemCouponClassDate, mineItemCouponClassPrice,
          mineItemCouponClassTextDate, mineItemCouponClassTextM, mineItemCouponName,
          mineItemCouponUsed, mineItemGroupClass, mineItemGroupOther, mineItemGroupOtherDate,
          mineItemGroupOtherDateText, mineItemGroupOtherTextDate);
    }
    // Resources.getResourceName turns the int id into its package:type/entry form so the message
    // is readable. This line is reached only from a break, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

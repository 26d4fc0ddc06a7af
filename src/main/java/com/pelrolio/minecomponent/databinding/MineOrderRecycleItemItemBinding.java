/*
 * Binds the mine_order_recycle_item_item layout: a LinearLayout root and six child views, each
 * found once by id so callers read fields instead of searching the tree. Both inflate overloads
 * end in bind, which is also the entry point for a view that already exists. bind looks up the ids
 * in a fixed order and throws on the first one that is absent, so a half-filled binding is never
 * built. The fields are final and set only by the private constructor, so a binding keeps the same
 * views for its lifetime.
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

import com.pelrolio.minecomponent.R;

public final class MineOrderRecycleItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvJurisdiction;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private MineOrderRecycleItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView introduce, @NonNull ImageView ivImg, @NonNull TextView tvJurisdiction,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.introduce = introduce;
    this.ivImg = ivImg;
    this.tvJurisdiction = tvJurisdiction;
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
  public static MineOrderRecycleItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, so layout attributes on the
    // layout's root element are ignored until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderRecycleItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies LayoutParams and the
    // inflated root itself is returned; any attaching is done separately just below.
    View root = inflater.inflate(R.layout.mine_order_recycle_item_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly and
    // would throw NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderRecycleItemItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.introduce;
      // findViewById searches rootView and all its descendants, so the id may sit at any depth; if
      // an id appears twice, only one match comes back.
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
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

      // The cast assumes the layout's root element is a LinearLayout; binding any other view type
      // throws ClassCastException, but only after all six lookups succeed.
      return new MineOrderRecycleItemItemBinding((LinearLayout) rootView, introduce, ivImg,
          tvJurisdiction, tvMoney, tvName, tvNum);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tv_money, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

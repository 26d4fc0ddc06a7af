/*
 * Typed view holder for tk_activity_my_vip, covering eleven child views under a LinearLayout root.
 * One of them, the task card, is exposed through its own TkItemTaskcardBinding. bind resolves
 * every id in a fixed order and stops at the first missing one, throwing with that view's resource
 * name. Otherwise it builds the holder in a single constructor call. inflate creates the tree,
 * optionally attaches it to a parent, and then calls bind, so both paths apply the same checks.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkActivityMyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout myvipBackToNow;

  @NonNull
  public final ImageView myvipBackToNowImg;

  @NonNull
  public final TextView myvipBackToNowText;

  @NonNull
  public final TextView myvipBrushPlan;

  @NonNull
  public final NestedScrollView myvipNestedScrollView;

  @NonNull
  public final ConstraintLayout myvipParentLayout;

  @NonNull
  public final RecyclerView myvipRecycler;

  @NonNull
  public final TextView myvipRecyclerIsNull;

  @NonNull
  public final SwipeRefreshLayout myvipRefresh;

  @NonNull
  public final TextView myvipSujectName;

  /**
   * Nested binding for the task card. Its inner views are reached through this object rather than
   * as fields of this class.
   */
  @NonNull
  public final TkItemTaskcardBinding myvipTaskCard;

  /**
   * Parameters follow the field order, and bind passes them in that same order only after every
   * lookup has succeeded.
   */
  private TkActivityMyVipBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout myvipBackToNow, @NonNull ImageView myvipBackToNowImg,
      @NonNull TextView myvipBackToNowText, @NonNull TextView myvipBrushPlan,
      @NonNull NestedScrollView myvipNestedScrollView,
      @NonNull ConstraintLayout myvipParentLayout, @NonNull RecyclerView myvipRecycler,
      @NonNull TextView myvipRecyclerIsNull, @NonNull SwipeRefreshLayout myvipRefresh,
      @NonNull TextView myvipSujectName, @NonNull TkItemTaskcardBinding myvipTaskCard) {
    this.rootView = rootView;
    this.myvipBackToNow = myvipBackToNow;
    this.myvipBackToNowImg = myvipBackToNowImg;
    this.myvipBackToNowText = myvipBackToNowText;
    this.myvipBrushPlan = myvipBrushPlan;
    this.myvipNestedScrollView = myvipNestedScrollView;
    this.myvipParentLayout = myvipParentLayout;
    this.myvipRecycler = myvipRecycler;
    this.myvipRecyclerIsNull = myvipRecyclerIsNull;
    this.myvipRefresh = myvipRefresh;
    this.myvipSujectName = myvipSujectName;
    this.myvipTaskCard = myvipTaskCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. With attachToParent true, parent must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.tk_activity_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkActivityMyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, and each sets id first, so a break leaves id on the
    // failing view. For example, if myvip_recyclerIsNull is missing, the seven earlier lookups
    // succeed and the exception names myvip_recyclerIsNull. myvip_refresh and the lookups after it
    // are never searched.
    missingId: {
      id = R.id.myvip_backToNow;
      ConstraintLayout myvipBackToNow = rootView.findViewById(id);
      if (myvipBackToNow == null) {
        break missingId;
      }

      id = R.id.myvip_backToNow_img;
      ImageView myvipBackToNowImg = rootView.findViewById(id);
      if (myvipBackToNowImg == null) {
        break missingId;
      }

      id = R.id.myvip_backToNow_text;
      TextView myvipBackToNowText = rootView.findViewById(id);
      if (myvipBackToNowText == null) {
        break missingId;
      }

      id = R.id.myvip_brushPlan;
      TextView myvipBrushPlan = rootView.findViewById(id);
      if (myvipBrushPlan == null) {
        break missingId;
      }

      id = R.id.myvip_nestedScrollView;
      NestedScrollView myvipNestedScrollView = rootView.findViewById(id);
      if (myvipNestedScrollView == null) {
        break missingId;
      }

      id = R.id.myvip_parentLayout;
      ConstraintLayout myvipParentLayout = rootView.findViewById(id);
      if (myvipParentLayout == null) {
        break missingId;
      }

      id = R.id.myvip_recycler;
      RecyclerView myvipRecycler = rootView.findViewById(id);
      if (myvipRecycler == null) {
        break missingId;
      }

      id = R.id.myvip_recyclerIsNull;
      TextView myvipRecyclerIsNull = rootView.findViewById(id);
      if (myvipRecyclerIsNull == null) {
        break missingId;
      }

      id = R.id.myvip_refresh;
      SwipeRefreshLayout myvipRefresh = rootView.findViewById(id);
      if (myvipRefresh == null) {
        break missingId;
      }

      id = R.id.myvip_sujectName;
      TextView myvipSujectName = rootView.findViewById(id);
      if (myvipSujectName == null) {
        break missingId;
      }

      // Looked up as a plain View because only TkItemTaskcardBinding.bind uses it. It is
      // null-checked like the others before being bound.
      id = R.id.myvip_taskCard;
      View myvipTaskCard = rootView.findViewById(id);
      if (myvipTaskCard == null) {
        break missingId;
      }
      // Binding the task card here gives callers typed access to its children through the stored
      // binding instead of the raw view.
      TkItemTaskcardBinding binding_myvipTaskCard = TkItemTaskcardBinding.bind(myvipTaskCard);

      // Passes the nested binding, not the myvipTaskCard view itself, to match the constructor's
      // TkItemTaskcardBinding parameter.
      return new TkActivityMyVipBinding((LinearLayout) rootView, myvipBackToNow, myvipBackToNowImg,
          myvipBackToNowText, myvipBrushPlan, myvipNestedScrollView, myvipParentLayout,
          myvipRecycler, myvipRecyclerIsNull, myvipRefresh, myvipSujectName, binding_myvipTaskCard);
    }
    // Reached only by a break. getResourceName renders the failing id as package:type/entry for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

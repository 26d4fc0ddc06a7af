/*
 * Binds the adjust-score layout's LinearLayout root and its five required children to typed final
 * fields: a swipe-menu list, three text views and a BL-background text view. Both inflate
 * overloads end in bind, and callers may also pass an already inflated root straight to bind. bind
 * looks up each id once, and the holder then keeps those references for as long as it is used.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;
import com.noober.background.view.BLTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class MineActivityAdjustScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final BLTextView tvSure;

  private MineActivityAdjustScoreBinding(@NonNull LinearLayout 
      rootView, @NonNull SwipeMenuRecyclerView recyclerView, @NonNull TextView tvCustom,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull BLTextView tvSure) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCustom = tvCustom;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAdjustScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAdjustScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_adjust_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAdjustScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the error path with id still holding the id that
    // failed. Lookups run in field order, so if two views are missing, the one checked first is
    // reported.
    missingId: {
      id = R.id.recyclerView;
      SwipeMenuRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new MineActivityAdjustScoreBinding((LinearLayout) rootView, recyclerView, tvCustom,
          tvName, tvScore, tvSure);
    }
    // getResourceName turns the failing int id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the mine_item_evaluate_rv layout, a LinearLayout root holding a RecyclerView and a text
 * view. The inflate overloads inflate it and hand the root to bind, which returns an instance only
 * when both children are found and otherwise throws naming the missing id.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemEvaluateRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineEvaluateItemRv;

  @NonNull
  public final TextView mineEvaluateItemTypeTv;

  private MineItemEvaluateRvBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineEvaluateItemRv, @NonNull TextView mineEvaluateItemTypeTv) {
    this.rootView = rootView;
    this.mineEvaluateItemRv = mineEvaluateItemRv;
    this.mineEvaluateItemTypeTv = mineEvaluateItemTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemEvaluateRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemEvaluateRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent, while the explicit addView decides whether it is added.
    View root = inflater.inflate(R.layout.mine_item_evaluate_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemEvaluateRvBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error message.
    int id;
    // The RecyclerView is looked up first, so if both children are absent the exception names
    // mine_evaluate_item_rv, not the text view.
    missingId: {
      id = R.id.mine_evaluate_item_rv;
      RecyclerView mineEvaluateItemRv = rootView.findViewById(id);
      if (mineEvaluateItemRv == null) {
        break missingId;
      }

      id = R.id.mine_evaluate_item_type_tv;
      TextView mineEvaluateItemTypeTv = rootView.findViewById(id);
      if (mineEvaluateItemTypeTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else the cast throws ClassCastException.
      return new MineItemEvaluateRvBinding((LinearLayout) rootView, mineEvaluateItemRv,
          mineEvaluateItemTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_activity_evaluate layout into typed fields: a LinearLayout root, an inner
 * LinearLayout, a RecyclerView and a TextView. Both inflate overloads lead to bind. bind looks up
 * the three children in a fixed order and returns the binding only if all are present; otherwise
 * it throws with the resource name of the first id not found.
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

public final class MineActivityEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineEvaluateLoading;

  @NonNull
  public final RecyclerView mineEvaluateRecycler;

  @NonNull
  public final TextView mineEvaluateTips;

  private MineActivityEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineEvaluateLoading, @NonNull RecyclerView mineEvaluateRecycler,
      @NonNull TextView mineEvaluateTips) {
    this.rootView = rootView;
    this.mineEvaluateLoading = mineEvaluateLoading;
    this.mineEvaluateRecycler = mineEvaluateRecycler;
    this.mineEvaluateTips = mineEvaluateTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that has no parent layout parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached whatever the flag says, so the addView below is the only
    // place it joins parent. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEvaluateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when a check breaks out, id names exactly the
    // view that was missing.
    missingId: {
      id = R.id.mine_evaluate_loading;
      LinearLayout mineEvaluateLoading = rootView.findViewById(id);
      if (mineEvaluateLoading == null) {
        break missingId;
      }

      id = R.id.mine_evaluate_recycler;
      RecyclerView mineEvaluateRecycler = rootView.findViewById(id);
      if (mineEvaluateRecycler == null) {
        break missingId;
      }

      id = R.id.mine_evaluate_tips;
      TextView mineEvaluateTips = rootView.findViewById(id);
      if (mineEvaluateTips == null) {
        break missingId;
      }

      // The LinearLayout cast is a precondition on the layout's root element; it is checked only
      // after all three children are found.
      return new MineActivityEvaluateBinding((LinearLayout) rootView, mineEvaluateLoading,
          mineEvaluateRecycler, mineEvaluateTips);
    }
    // If mine_evaluate_loading is present but mine_evaluate_recycler is missing, the break leaves
    // id at mine_evaluate_recycler, and this turns it into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds mine_activity_activation_history, a LinearLayout root holding one RecyclerView. It follows
 * the same path as the other activity bindings: inflate the root detached, optionally add it to a
 * parent, then look up the list by ID in bind.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineActivityActivationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind throws before construction if the layout lacks this ID, so it is never null on a built
   * binding.
   */
  @NonNull
  public final RecyclerView mineActivationHistoryRecycler;

  private MineActivityActivationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineActivationHistoryRecycler) {
    this.rootView = rootView;
    this.mineActivationHistoryRecycler = mineActivationHistoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityActivationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityActivationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.mine_activity_activation_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityActivationHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.mine_activation_history_recycler;
      RecyclerView mineActivationHistoryRecycler = rootView.findViewById(id);
      if (mineActivationHistoryRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookup and then fails this cast with
      // ClassCastException.
      return new MineActivityActivationHistoryBinding((LinearLayout) rootView,
          mineActivationHistoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

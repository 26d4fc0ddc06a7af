/*
 * Pairs the ConstraintLayout root of the mine_item_activation_history layout with its two text
 * views. inflate creates the tree and hands it to bind, which looks both children up by ID and
 * either builds the holder or throws, naming the first ID it could not find.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemActivationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineActivationHistoryDate;

  @NonNull
  public final TextView mineActivationHistoryName;

  private MineItemActivationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineActivationHistoryDate, @NonNull TextView mineActivationHistoryName) {
    this.rootView = rootView;
    this.mineActivationHistoryDate = mineActivationHistoryDate;
    this.mineActivationHistoryName = mineActivationHistoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemActivationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemActivationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. addView below does the
    // attaching, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_activation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemActivationHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.mine_activation_history_date;
      TextView mineActivationHistoryDate = rootView.findViewById(id);
      if (mineActivationHistoryDate == null) {
        break missingId;
      }

      // Reached only if mine_activation_history_date was found. If this lookup fails, id already
      // names mine_activation_history_name for the message below.
      id = R.id.mine_activation_history_name;
      TextView mineActivationHistoryName = rootView.findViewById(id);
      if (mineActivationHistoryName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MineItemActivationHistoryBinding((ConstraintLayout) rootView,
          mineActivationHistoryDate, mineActivationHistoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

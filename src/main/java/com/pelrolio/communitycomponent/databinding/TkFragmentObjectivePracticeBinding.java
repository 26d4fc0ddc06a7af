/*
 * Binds the tk_fragment_objective_practice layout to one field, the LinearLayout objective_parent,
 * under a RelativeLayout root. Both inflate overloads inflate that layout and pass the root to
 * bind, which throws a NullPointerException naming objective_parent if it is absent.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkFragmentObjectivePracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout objectiveParent;

  private TkFragmentObjectivePracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout objectiveParent) {
    this.rootView = rootView;
    this.objectiveParent = objectiveParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentObjectivePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentObjectivePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout parameters can be resolved. Attaching, when asked, comes
    // next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.tk_fragment_objective_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentObjectivePracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can reach the exception is R.id.objective_parent.
    missingId: {
      id = R.id.objective_parent;
      LinearLayout objectiveParent = rootView.findViewById(id);
      if (objectiveParent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new TkFragmentObjectivePracticeBinding((RelativeLayout) rootView, objectiveParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

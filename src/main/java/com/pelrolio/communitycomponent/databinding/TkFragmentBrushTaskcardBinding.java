/*
 * Wraps tk_fragment_brush_taskcard, a ConstraintLayout holding a RecyclerView and a
 * SwipeRefreshLayout, and exposes them as two required final fields. inflate inflates the layout
 * and forwards to bind, which looks up both ids, throws on the first one missing, and otherwise
 * builds the binding.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkFragmentBrushTaskcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are found anywhere under the root by findViewById, so nesting one inside the other
   * does not affect binding.
   */
  @NonNull
  public final RecyclerView brushTaskCardRecycler;

  @NonNull
  public final SwipeRefreshLayout brushTaskCardRefresh;

  private TkFragmentBrushTaskcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView brushTaskCardRecycler,
      @NonNull SwipeRefreshLayout brushTaskCardRefresh) {
    this.rootView = rootView;
    this.brushTaskCardRecycler = brushTaskCardRecycler;
    this.brushTaskCardRefresh = brushTaskCardRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkFragmentBrushTaskcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkFragmentBrushTaskcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below; a non-null parent still guides the root's
    // layout params.
    View root = inflater.inflate(R.layout.tk_fragment_brush_taskcard, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkFragmentBrushTaskcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The refresh lookup runs only after the recycler was found, so when both are missing the
    // message names brushTaskCard_recycler.
    missingId: {
      id = R.id.brushTaskCard_recycler;
      RecyclerView brushTaskCardRecycler = rootView.findViewById(id);
      if (brushTaskCardRecycler == null) {
        break missingId;
      }

      id = R.id.brushTaskCard_refresh;
      SwipeRefreshLayout brushTaskCardRefresh = rootView.findViewById(id);
      if (brushTaskCardRefresh == null) {
        break missingId;
      }

      return new TkFragmentBrushTaskcardBinding((ConstraintLayout) rootView,
          brushTaskCardRecycler, brushTaskCardRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a popup tab item holding a single text view under a ConstraintLayout root. With only one
 * required child, bind checks that lookup inline instead of using a labelled block, and throws
 * with the resource name if the view is absent.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

/**
 * A view binding class for the layout R.layout.tk_item_popupwindow_tablayout.
 */
public final class TkItemPopupwindowTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tablayoutLowText;

  private TkItemPopupwindowTablayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tablayoutLowText) {
    this.rootView = rootView;
    this.tablayoutLowText = tablayoutLowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemPopupwindowTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemPopupwindowTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is returned because attachToRoot is false. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.tk_item_popupwindow_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemPopupwindowTablayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tablayout_lowText;
    TextView tablayoutLowText = rootView.findViewById(id);
    if (tablayoutLowText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new TkItemPopupwindowTablayoutBinding((ConstraintLayout) rootView, tablayoutLowText);
  }
}

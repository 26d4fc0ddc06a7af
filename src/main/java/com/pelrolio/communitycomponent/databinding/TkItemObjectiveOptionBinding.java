/*
 * Binds the tk_item_objective_option layout, a ConstraintLayout root holding one TextView and one
 * FontTextView. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * ioo_option_content and then ioo_option_xx by id. A missing child ends in a NullPointerException
 * naming it; otherwise bind returns an immutable binding.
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

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

public final class TkItemObjectiveOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iooOptionContent;

  @NonNull
  public final FontTextView iooOptionXx;

  private TkItemObjectiveOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iooOptionContent, @NonNull FontTextView iooOptionXx) {
    this.rootView = rootView;
    this.iooOptionContent = iooOptionContent;
    this.iooOptionXx = iooOptionXx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemObjectiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemObjectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_objective_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemObjectiveOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ioo_option_content;
      TextView iooOptionContent = rootView.findViewById(id);
      if (iooOptionContent == null) {
        break missingId;
      }

      id = R.id.ioo_option_xx;
      // The view found here must be a FontTextView, or the assignment throws ClassCastException.
      FontTextView iooOptionXx = rootView.findViewById(id);
      if (iooOptionXx == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException here.
      return new TkItemObjectiveOptionBinding((ConstraintLayout) rootView, iooOptionContent,
          iooOptionXx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

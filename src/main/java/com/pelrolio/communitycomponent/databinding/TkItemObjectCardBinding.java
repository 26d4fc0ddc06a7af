/*
 * Wraps the tk_item_object_card layout, exposing its image view and number text view as final
 * fields on top of a ConstraintLayout root. The inflate overloads build the tree and delegate to
 * bind, which resolves both children by id. If either child is missing, bind throws a
 * NullPointerException naming the first absent id instead of returning a partly filled binding.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.communitycomponent.R;

public final class TkItemObjectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iocMark;

  @NonNull
  public final TextView iocNum;

  private TkItemObjectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iocMark, @NonNull TextView iocNum) {
    this.rootView = rootView;
    this.iocMark = iocMark;
    this.iocNum = iocNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkItemObjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkItemObjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tk_item_object_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkItemObjectCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ioc_mark;
      AppCompatImageView iocMark = rootView.findViewById(id);
      if (iocMark == null) {
        break missingId;
      }

      id = R.id.ioc_num;
      TextView iocNum = rootView.findViewById(id);
      if (iocNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new TkItemObjectCardBinding((ConstraintLayout) rootView, iocMark, iocNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

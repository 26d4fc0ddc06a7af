/*
 * Gives typed access to a LinearLayout holding a RoundImageView, a SpannableFoldTextView and three
 * TextViews. The inflate overloads create the layout and pass its root to bind. bind looks up all
 * five children once, so callers can then use the fields directly. A lookup that comes back empty
 * ends with a NullPointerException carrying the resource name of that ID.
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

import com.pelrolio.app.widgets.SpannableFoldTextView;
import com.pelrolio.library.widgets.RoundImageView;
import com.pelrolio.minecomponent.R;

public final class MineItemTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final SpannableFoldTextView tvDetail;

  @NonNull
  public final TextView tvLaw;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYy;

  private MineItemTeachersBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivImg,
      @NonNull SpannableFoldTextView tvDetail, @NonNull TextView tvLaw, @NonNull TextView tvName,
      @NonNull TextView tvYy) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDetail = tvDetail;
    this.tvLaw = tvLaw;
    this.tvName = tvName;
    this.tvYy = tvYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the returned root is the item itself. parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.mine_item_teachers, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. Otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemTeachersBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_img;
      RoundImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // tv_detail must resolve to a SpannableFoldTextView. The assignment casts the found view, so
      // a different view type under that ID fails with a ClassCastException.
      id = R.id.tv_detail;
      SpannableFoldTextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_law;
      TextView tvLaw = rootView.findViewById(id);
      if (tvLaw == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yy;
      TextView tvYy = rootView.findViewById(id);
      if (tvYy == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws a ClassCastException
      // here.
      return new MineItemTeachersBinding((LinearLayout) rootView, ivImg, tvDetail, tvLaw, tvName,
          tvYy);
    }
    // id is left at the failed lookup, so the message points at the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

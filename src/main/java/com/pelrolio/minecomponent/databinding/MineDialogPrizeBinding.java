/*
 * Binds the prize dialog layout, R.layout.mine_dialog_prize. inflate creates a LinearLayout tree
 * that holds a button, a cancel image button, an image and two text labels, and bind resolves all
 * five into final fields. Every field is non-null once bind returns; otherwise it throws before
 * building the holder. getRoot returns the LinearLayout for the dialog to display.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineDialogPrizeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageButton ibCancle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private MineDialogPrizeBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull ImageButton ibCancle, @NonNull ImageView ivImg, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btn = btn;
    this.ibCancle = ibCancle;
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind always receives it directly. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogPrizeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checked in order: btn, ib_cancle, iv_img, tv_name, tv_type. The first ID not found ends the
    // block, and later IDs are never checked.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ib_cancle;
      // findViewById is generic, so a view with this ID that is not an ImageButton throws
      // ClassCastException at this assignment, not a missing-view error.
      ImageButton ibCancle = rootView.findViewById(id);
      if (ibCancle == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails with ClassCastException.
      return new MineDialogPrizeBinding((LinearLayout) rootView, btn, ibCancle, ivImg, tvName,
          tvType);
    }
    // The exception message uses the full resource name of the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six child views of one inflated item layout, rooted in a LinearLayout.
 * Views come either from an inflate overload, which inflates and optionally attaches before
 * calling bind, or from a caller handing bind a ready view. bind looks the children up in a fixed
 * order and builds the binding only when all six are present. If any is absent, it throws at once
 * with that view's resource name.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MineItemPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnMptye;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvResidue;

  private MineItemPrizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView btnMptye, @NonNull ImageView ivImg, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvResidue) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnMptye = btnMptye;
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvResidue = tvResidue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type itself, narrowing the interface's View return, so callers can
    // use layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static MineItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is left detached and inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens in
    // the next step and fails with NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.mine_item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_mptye;
      TextView btnMptye = rootView.findViewById(id);
      if (btnMptye == null) {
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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_residue;
      TextView tvResidue = rootView.findViewById(id);
      if (tvResidue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or it throws ClassCastException.
      return new MineItemPrizeBinding((LinearLayout) rootView, btnCommit, btnMptye, ivImg, tvName,
          tvNum, tvResidue);
    }
    // id is left at the failing lookup, so the message names the first absent view in the order
    // above; with tv_name and tv_residue both missing, it names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

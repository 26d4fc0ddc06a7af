/*
 * Binds the mine_permision_gv_item layout: a ConstraintLayout root with two ImageViews and one
 * TextView as final fields. Callers either inflate a new tree or pass an existing one to bind;
 * both inflate overloads end in bind. bind resolves the three ids in declaration order and stops
 * at the first missing one, throwing with that view's resource name, so a returned binding always
 * holds three non-null children.
 */
package com.pelrolio.minecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.minecomponent.R;

public final class MinePermisionGvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView minePermisionRedDot;

  @NonNull
  public final ImageView minePermisionServiceImg;

  @NonNull
  public final TextView minePermisionServiceTv;

  private MinePermisionGvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView minePermisionRedDot, @NonNull ImageView minePermisionServiceImg,
      @NonNull TextView minePermisionServiceTv) {
    this.rootView = rootView;
    this.minePermisionRedDot = minePermisionRedDot;
    this.minePermisionServiceImg = minePermisionServiceImg;
    this.minePermisionServiceTv = minePermisionServiceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePermisionGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePermisionGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it; attachment is
    // never done by the inflater here.
    View root = inflater.inflate(R.layout.mine_permision_gv_item, parent, false);
    // When true, parent must not be null; the root is added as its last child before the binding
    // is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePermisionGvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Each lookup assigns id first, so if the view is absent the break leaves the failing id
      // behind for the error message.
      id = R.id.mine_permision_red_dot;
      ImageView minePermisionRedDot = rootView.findViewById(id);
      if (minePermisionRedDot == null) {
        break missingId;
      }

      id = R.id.mine_permision_service_img;
      // The declared type is only checked when findViewById's result is assigned, so a view with
      // this id but of another class throws ClassCastException rather than breaking out.
      ImageView minePermisionServiceImg = rootView.findViewById(id);
      if (minePermisionServiceImg == null) {
        break missingId;
      }

      id = R.id.mine_permision_service_tv;
      TextView minePermisionServiceTv = rootView.findViewById(id);
      if (minePermisionServiceTv == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast requires the layout root to be
      // a ConstraintLayout.
      return new MinePermisionGvItemBinding((ConstraintLayout) rootView, minePermisionRedDot,
          minePermisionServiceImg, minePermisionServiceTv);
    }
    // Only reachable through a break, with id holding the last one tried, for example
    // mine_permision_service_tv if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_item_picture_pre layout: two ImageViews and one TextView inside a
 * ConstraintLayout root, all held in final fields. The inflate overloads create the tree and pass
 * its root on to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class MineItemPicturePreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mippImg;

  @NonNull
  public final ImageView mippVideoIcon;

  @NonNull
  public final TextView mippVideoTime;

  private MineItemPicturePreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mippImg,
      @NonNull ImageView mippVideoIcon, @NonNull TextView mippVideoTime) {
    this.rootView = rootView;
    this.mippImg = mippImg;
    this.mippVideoIcon = mippVideoIcon;
    this.mippVideoTime = mippVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPicturePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPicturePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters and returns the root itself. The optional addView then attaches that same view.
    View root = inflater.inflate(R.layout.mine_item_picture_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPicturePreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, so a break carries the ID of the missing view out of
    // the block. Views found before it are simply discarded.
    missingId: {
      id = R.id.mipp_img;
      ImageView mippImg = rootView.findViewById(id);
      if (mippImg == null) {
        break missingId;
      }

      id = R.id.mipp_video_icon;
      ImageView mippVideoIcon = rootView.findViewById(id);
      if (mippVideoIcon == null) {
        break missingId;
      }

      id = R.id.mipp_video_time;
      TextView mippVideoTime = rootView.findViewById(id);
      if (mippVideoTime == null) {
        break missingId;
      }

      // This root is cast to ConstraintLayout, not LinearLayout. Binding a root of another type
      // throws ClassCastException.
      return new MineItemPicturePreBinding((ConstraintLayout) rootView, mippImg, mippVideoIcon,
          mippVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

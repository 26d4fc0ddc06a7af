/*
 * Binds the spinner_layout layout. It keeps the root RelativeLayout and four descendants (two
 * ImageViews, a TextView and a LinearLayout) in final fields after a single id lookup each. Either
 * inflate overload passes the inflated root to bind. bind checks each required child in order,
 * then builds the holder or throws naming the first missing id.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id.iv_menu as SearchTitleLayoutBinding. findViewById only searches within the
   * given root, so each binding finds its own view.
   */
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView mediaDownArrow;

  @NonNull
  public final TextView mediaTitle;

  /**
   * Declared as LinearLayout, so the view at media_title_parent must be that class or a subclass.
   * Otherwise the checked cast during assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout mediaTitleParent;

  private SpinnerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView mediaDownArrow, @NonNull TextView mediaTitle,
      @NonNull LinearLayout mediaTitleParent) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.mediaDownArrow = mediaDownArrow;
    this.mediaTitle = mediaTitle;
    this.mediaTitleParent = mediaTitleParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params for the root; attaching happens only through the
    // explicit addView below. A null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so with media_title and media_title_parent both absent, the
    // message names media_title.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.media_down_arrow;
      ImageView mediaDownArrow = rootView.findViewById(id);
      if (mediaDownArrow == null) {
        break missingId;
      }

      id = R.id.media_title;
      TextView mediaTitle = rootView.findViewById(id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.media_title_parent;
      LinearLayout mediaTitleParent = rootView.findViewById(id);
      if (mediaTitleParent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new SpinnerLayoutBinding((RelativeLayout) rootView, ivMenu, mediaDownArrow, mediaTitle,
          mediaTitleParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the media control views and builds them by looking each one up by ID
 * under a root view. inflate adds the tk_media_control layout straight into a parent supplied by
 * the caller and then binds against that parent, so the parent itself becomes the root. bind can
 * also be called on its own when the views are already in a hierarchy. It checks the required
 * views in a fixed order and stops at the first one it cannot find, throwing with that view's
 * resource name. Otherwise it passes all thirteen views to the private constructor, which only
 * stores them.
 */
package com.pelrolio.communitycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.communitycomponent.R;

import java.util.Objects;

public final class TkMediaControlBinding implements ViewBinding {
  /**
   * The view the lookups were made under; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack15Ver;

  @NonNull
  public final ImageView ivFast15Ver;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final ProgressBar kCtrlLayerPartBuffer;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final LinearLayout kCtrlLayerPartTop;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final TextView partTipsTv;

  @NonNull
  public final FontTextView tkPartTitle;

  /**
   * Only bind calls this, and it does so after checking that every argument is non-null.
   */
  private TkMediaControlBinding(@NonNull View rootView, @NonNull ImageView ivBack15Ver,
      @NonNull ImageView ivFast15Ver, @NonNull LinearLayout kCtrlLayerPartBottom,
      @NonNull ProgressBar kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull LinearLayout kCtrlLayerPartTop, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull TextView partTipsTv, @NonNull FontTextView tkPartTitle) {
    this.rootView = rootView;
    this.ivBack15Ver = ivBack15Ver;
    this.ivFast15Ver = ivFast15Ver;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.partTipsTv = partTipsTv;
    this.tkPartTitle = tkPartTitle;
  }

  /**
   * Returns the same object that was passed to bind, so after inflate it is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are always attached to it, and each call adds
   * another set of those views to parent.
   */
  @NonNull
  public static TkMediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" before inflating, because with a null parent the views
    // would not be attached anywhere and bind would have no root to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.tk_media_control, parent);
    return bind(parent);
  }

  @NonNull
  public static TkMediaControlBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below; the return at its end
    // runs only when all thirteen views are found.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth below the root.
      id = R.id.iv_back_15_ver;
      ImageView ivBack15Ver = rootView.findViewById(id);
      if (ivBack15Ver == null) {
        break missingId;
      }

      id = R.id.iv_fast_15_ver;
      ImageView ivFast15Ver = rootView.findViewById(id);
      if (ivFast15Ver == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = rootView.findViewById(id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_buffer;
      ProgressBar kCtrlLayerPartBuffer = rootView.findViewById(id);
      if (kCtrlLayerPartBuffer == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = rootView.findViewById(id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_top;
      LinearLayout kCtrlLayerPartTop = rootView.findViewById(id);
      if (kCtrlLayerPartTop == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = rootView.findViewById(id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = rootView.findViewById(id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = rootView.findViewById(id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = rootView.findViewById(id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = rootView.findViewById(id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.part_tips_tv;
      TextView partTipsTv = rootView.findViewById(id);
      if (partTipsTv == null) {
        break missingId;
      }

      id = R.id.tk_part_title;
      FontTextView tkPartTitle = rootView.findViewById(id);
      if (tkPartTitle == null) {
        break missingId;
      }

      return new TkMediaControlBinding(rootView, ivBack15Ver, ivFast15Ver, kCtrlLayerPartBottom,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPartTop, kDurationTv, kPause,
          kPlay, kPositionTv, kProgressBar, partTipsTv, tkPartTitle);
    }
    // Example: if k_play is absent while the eight views before it exist, id still holds
    // R.id.k_play and the message ends with its full name in package:id/k_play form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the thirteen views of the media_ctrl_layer_custom_main layout, plus
 * the view they were found under. Unlike a binding that builds a detached root, inflate adds the
 * layout's contents straight into the caller's parent and then runs bind on that parent, so
 * getRoot returns the parent itself. bind checks the required IDs in field order. It either builds
 * the binding from views that were all found or throws for the first ID that is absent.
 */
package com.pelrolio.minecomponent.databinding;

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

import com.pelrolio.minecomponent.R;

import java.util.Objects;

public final class MediaCtrlLayerCustomMainBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because bind stores whatever view it is given without
   * a cast. After inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAdvertisementGif;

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
  public final ImageView kSwitchControlLayer;

  @NonNull
  public final TextView partTipsTv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private MediaCtrlLayerCustomMainBinding(@NonNull View rootView,
      @NonNull ImageView ivAdvertisementGif, @NonNull ImageView ivBack15Ver,
      @NonNull ImageView ivFast15Ver, @NonNull LinearLayout kCtrlLayerPartBottom,
      @NonNull ProgressBar kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull ImageView kSwitchControlLayer, @NonNull TextView partTipsTv) {
    this.rootView = rootView;
    this.ivAdvertisementGif = ivAdvertisementGif;
    this.ivBack15Ver = ivBack15Ver;
    this.ivFast15Ver = ivFast15Ver;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
    this.partTipsTv = partTipsTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCtrlLayerCustomMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and bind searches it. A null
    // parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root to this two-argument overload attaches the inflated views to parent,
    // so no separate addView is needed and the returned view is not kept.
    inflater.inflate(R.layout.media_ctrl_layer_custom_main, parent);
    // Binding the parent rather than an inflated root means every lookup searches the whole
    // parent, including any views it already held before this call.
    return bind(parent);
  }

  @NonNull
  public static MediaCtrlLayerCustomMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.iv_advertisement_gif;
      ImageView ivAdvertisementGif = rootView.findViewById(id);
      if (ivAdvertisementGif == null) {
        break missingId;
      }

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

      id = R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = rootView.findViewById(id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      id = R.id.part_tips_tv;
      TextView partTipsTv = rootView.findViewById(id);
      if (partTipsTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, which is what lets every field be
      // marked @NonNull.
      return new MediaCtrlLayerCustomMainBinding(rootView, ivAdvertisementGif, ivBack15Ver,
          ivFast15Ver, kCtrlLayerPartBottom, kCtrlLayerPartBuffer, kCtrlLayerPartMiddle,
          kDurationTv, kPause, kPlay, kPositionTv, kProgressBar, kSwitchControlLayer, partTipsTv);
    }
    // Example: if kPause is found but kPlay is not, id was last set to R.id.k_play. The later IDs
    // are never checked, and getResourceName gives the package:id/k_play form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a missing-view
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

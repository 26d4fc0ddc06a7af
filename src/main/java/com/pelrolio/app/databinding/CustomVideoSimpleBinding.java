/*
 * Binds the custom_video_simple layout, whose root is a PlayerView holding a control layer with
 * middle and bottom parts, play and pause images, position and duration labels and a seek bar.
 * bind looks up the eight children in a fixed order and stops at the first one missing, so the
 * exception always names the earliest absent id in that order and never lists several. A
 * successful bind passes all eight, plus the root, to the private constructor, and the final
 * fields stay fixed for the life of the instance.
 */
package com.pelrolio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolio.app.R;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

public final class CustomVideoSimpleBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final LinearLayout kCtrlLayerPartMiddle;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final TextView kDurationTv;

  /**
   * kPause and kPlay are separate views; the binding only holds them and sets no visibility or
   * listeners on either.
   */
  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * Being a SeekBar, this view can take user drags as well as show progress; no listener is
   * attached here.
   */
  @NonNull
  public final SeekBar kProgressBar;

  private CustomVideoSimpleBinding(@NonNull PlayerView rootView,
      @NonNull LinearLayout kCtrlLayerPartBottom, @NonNull LinearLayout kCtrlLayerPartMiddle,
      @NonNull ControlLayerView kCtrlLayerPort, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar) {
    this.rootView = rootView;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only because attaching is left to addView, and the
    // PlayerView cast in bind depends on receiving that root.
    View root = inflater.inflate(R.layout.custom_video_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoSimpleBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    // Lookup order matters only for the error. If k_duration_tv and k_play are both missing, id is
    // left at k_duration_tv because that lookup comes first and the later lookups never run.
    missingId: {
      id = R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = (LinearLayout) rootView.findViewById(id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      LinearLayout kCtrlLayerPartMiddle = (LinearLayout) rootView.findViewById(id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = (ControlLayerView) rootView.findViewById(id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = (TextView) rootView.findViewById(id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = (ImageView) rootView.findViewById(id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = (ImageView) rootView.findViewById(id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = (TextView) rootView.findViewById(id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = (SeekBar) rootView.findViewById(id);
      if (kProgressBar == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a PlayerView; a root of another type
      // throws ClassCastException, not the missing-view exception.
      return new CustomVideoSimpleBinding((PlayerView) rootView, kCtrlLayerPartBottom,
          kCtrlLayerPartMiddle, kCtrlLayerPort, kDurationTv, kPause, kPlay, kPositionTv,
          kProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
